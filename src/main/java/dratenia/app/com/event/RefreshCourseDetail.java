/*
 * Event object carrying a CouCourseMain and, optionally, a problem list. The constructor sets only
 * the course, so mProblemList stays null until setmProblemList is called, and receivers must check
 * it before use.
 */
package dratenia.app.com.event;

import java.util.List;

import dratenia.app.com.bean.square.CouCourseMain;

/*
 *更新课程详情
 */
public class RefreshCourseDetail {

    private CouCourseMain mCouCourseMain;
    private List<CouCourseMain.ProblemListBean> mProblemList;

    public RefreshCourseDetail(CouCourseMain couCourseMain) {
        mCouCourseMain = couCourseMain;
    }

    public CouCourseMain getmCouCourseMain() {
        return mCouCourseMain;
    }

    public void setmCouCourseMain(CouCourseMain mCouCourseMain) {
        this.mCouCourseMain = mCouCourseMain;
    }

    public List<CouCourseMain.ProblemListBean> getmProblemList() {
        return mProblemList;
    }

    public void setmProblemList(List<CouCourseMain.ProblemListBean> mProblemList) {
        this.mProblemList = mProblemList;
    }
}
