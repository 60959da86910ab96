/*
 * Declares one paged comment request for a course id string. On success the view receives only the
 * nested PageListBean items, not the surrounding StudentCommentBean.
 */
package dratenia.app.com.contract.couser;

import java.util.List;

import dratenia.app.com.bean.course.StudentCommentBean;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.base.IView;

public interface StudentReviewContract {
    interface View extends IView {

        void  getCommentListSuccess(List<StudentCommentBean.PageListBean> pageListBeanList);
        void  getCommentListError(String err);

    }

    interface Presenter extends IPresenter<View> {

        void getCommentList(int page,String courseIds);

    }
}
