/*
 * Loads the course types under a parent id and passes the list or error message to the screen.
 */
package dratenia.app.com.presenter.couser;

import java.util.List;

import dratenia.app.com.bean.square.CouCourseType;
import dratenia.app.com.callBack.RequestCallBack;
import dratenia.app.com.contract.base.BasePresenter;
import dratenia.app.com.contract.couser.SchoolFragmentContract;
import dratenia.app.com.interactor.CourseInteractor;

public class SchoolFragmentPresenter extends BasePresenter<SchoolFragmentContract.View, CouCourseType> implements SchoolFragmentContract.Presenter {
    private CourseInteractor interactor = new CourseInteractor();

    @Override
    public void getCourseType(int parentId) {
        final SchoolFragmentContract.View view = getView();
        // With no view attached the request is never sent, so nothing reaches any view later. Once
        // sent, the reply goes to the captured view without checking whether it is still the
        // attached one.
        if (view != null) {
            interactor.getCourseType(parentId, new RequestCallBack<List<CouCourseType>>() {
                @Override
                public void beforeRequest() {

                }

                @Override
                public void onSuccess(List<CouCourseType> data) {
                    if (view != null) {
                        view.loadSuccess(data);
                    }
                }

                @Override
                public void onError(String msg) {
                    if (view != null) {
                        view.loadError(msg);
                    }
                }
            });
        }
    }
}
