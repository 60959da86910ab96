/*
 * Fetches the hot entries for one date through a SquareInteractor and passes the list, or the
 * error message, to the view that was attached when the request started.
 */
package dratenia.app.com.presenter.squear;

import java.util.List;

import dratenia.app.com.bean.square.EntryInfo;
import dratenia.app.com.callBack.RequestCallBack;
import dratenia.app.com.contract.base.BasePresenter;
import dratenia.app.com.contract.squear.HotSearchTermFragmentContract;
import dratenia.app.com.interactor.SquareInteractor;

public class HotSearchTermFragmentPresenter extends BasePresenter<HotSearchTermFragmentContract.View,EntryInfo> implements HotSearchTermFragmentContract.Presenter {
    private SquareInteractor interactor = new SquareInteractor();
    @Override
    public void getHotEntry(String date) {
        final  HotSearchTermFragmentContract.View view =  getView();
        // date is passed to the interactor as given, with no parsing or checks here. If no view
        // was attached at call time, the request still runs but its result is dropped.
        interactor.getHotEntry(date, new RequestCallBack<List<EntryInfo>>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(List<EntryInfo> entryInfos) {
                if (view!=null){
                    view.getHotEntrySuccess(entryInfos);
                }
            }

            @Override
            public void onError(String msg) {
                if (view!=null){
                    view.getHotEntryError(msg);
                }
            }
        });
    }
}
