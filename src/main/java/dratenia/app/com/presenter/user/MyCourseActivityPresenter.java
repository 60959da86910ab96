/*
 * Loads pages of CouCourseMain entries through UserInteractor.selectMyCourse and forwards the list
 * or the error text to the MyCourseContract.View captured when the request starts; a null view
 * drops the result.
 */
package dratenia.app.com.presenter.user;

import java.util.List;

import dratenia.app.com.bean.square.CouCourseMain;
import dratenia.app.com.callBack.RequestCallBack;
import dratenia.app.com.contract.base.BasePresenter;
import dratenia.app.com.contract.user.MyCourseContract;
import dratenia.app.com.interactor.UserInteractor;

public class MyCourseActivityPresenter extends BasePresenter<MyCourseContract.View,CouCourseMain> implements MyCourseContract.Presenter{
    private UserInteractor interactor;

    public MyCourseActivityPresenter(){
        interactor = new UserInteractor();
    }
    @Override
    public void selectMyCourse(int pageNo) {
        MyCourseContract.View view = getView();
        // The page size is fixed at 10 and pageNo is passed through unchanged, so the page
        // numbering rules belong to the interactor and the server, not to this presenter.
        interactor.selectMyCourse(pageNo,10,new RequestCallBack<List<CouCourseMain>>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onError(String error) {
                if(view!=null){
                    view.selectMyCourseError(error);
                }
            }

            @Override
            public void onSuccess(List<CouCourseMain> data) {
                if(view!=null){
                    view.selectMyCourseSuccess(data);
                }
            }
        });
    }
}
