/*
 * Fetches the comment list for one course through a CourseInteractor and passes its page list to
 * the view, ignoring results that arrive after the view has changed.
 */
package dratenia.app.com.presenter.couser;

import java.util.HashMap;
import java.util.Map;

import dratenia.app.com.bean.course.StudentCommentBean;
import dratenia.app.com.bean.square.CouCourseMain;
import dratenia.app.com.callBack.RequestCallBack;
import dratenia.app.com.contract.base.BasePresenter;
import dratenia.app.com.contract.couser.StudentReviewContract;
import dratenia.app.com.interactor.CourseInteractor;

public class StudentReviewPresenter extends BasePresenter<StudentReviewContract.View,CouCourseMain> implements StudentReviewContract.Presenter {
    private CourseInteractor interactor = new CourseInteractor();

    @Override
    public void getCommentList(int pageIndex, String courseId) {
        final StudentReviewContract.View view = getView();
        Map<String, Object> params = new HashMap<>();
        params.put("pageIndex",1);
        params.put("pageSize",10);
        params.put("pagesize",10);
        params.put("foreignKey", courseId);
        params.put("orderType", "time");
        // Page size is fixed at 10 in both size arguments and comments are ordered by time, while
        // the caller's pageIndex and courseId are passed through unchanged.
        interactor.getCommentList(pageIndex, 10, 10, courseId, "time", new RequestCallBack<StudentCommentBean>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(StudentCommentBean studentCommentBean) {
                // The view captured at call time must still be the one getView() returns when the
                // response arrives. If it was detached or replaced in between, the result or error
                // is dropped.
                if (view != null && view == getView()) {
                    view.getCommentListSuccess(studentCommentBean.getPageList());
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null && view == getView()) {
                    view.getCommentListError(msg);
                }
            }
        });
    }
}
