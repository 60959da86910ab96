/*
 * Declares one course-type request keyed by an int, answered by a list of CouCourseType or by an
 * error string.
 */
package dratenia.app.com.contract.couser;

import java.util.List;

import dratenia.app.com.bean.square.CouCourseType;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.base.IView;

public interface SchoolFragmentContract {
    interface View extends IView {

        void loadSuccess(List<CouCourseType> couCourseTypes);
        void loadError(String err);

    }

    interface Presenter extends IPresenter<View> {
        void getCourseType(int couCourseType);
    }
}
