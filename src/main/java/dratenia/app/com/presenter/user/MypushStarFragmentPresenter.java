/*
 * Fetches a list of PlanetTopic items through UserInteractor.getPushStarList, which takes no
 * paging arguments, and forwards either the list or the error message to the
 * MypushStarFragmentContract.View.
 */
package dratenia.app.com.presenter.user;

import java.util.List;

import dratenia.app.com.bean.star.PlanetTopic;
import dratenia.app.com.callBack.RequestCallBack;
import dratenia.app.com.contract.base.BasePresenter;
import dratenia.app.com.contract.user.MypushStarFragmentContract;
import dratenia.app.com.interactor.UserInteractor;

public class MypushStarFragmentPresenter extends BasePresenter<MypushStarFragmentContract.View,PlanetTopic> implements MypushStarFragmentContract.Presenter {

    private UserInteractor interactor;

    public MypushStarFragmentPresenter(){
        interactor = new UserInteractor();
    }

    @Override
    public void getPushStarList() {
        // Read once before the request; the callbacks use this captured reference and drop the
        // result when it was null, so nothing reaches a view attached after the call started.
        MypushStarFragmentContract.View view = getView();
        interactor.getPushStarList(new RequestCallBack<List<PlanetTopic>>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onError(String error) {
                if(view != null) {
                    view.getPushStarListError(error);
                }
            }

            @Override
            public void onSuccess(List<PlanetTopic> data) {
                 if(view != null) {
                     view.getPushStarListSuccess(data);
                 }
            }
        });
    }
}
