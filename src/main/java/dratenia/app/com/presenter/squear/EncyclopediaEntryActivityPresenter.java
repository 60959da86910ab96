/*
 * Runs two lookups for an encyclopedia entry screen through a SquareInteractor: the BaikeClassInfo
 * list for a group and class code, and the entries under one class id. Each method captures
 * getView() before its request, and the callbacks forward the result or error message to that
 * captured view only if it was non-null. The two calls are independent and share only the
 * interactor.
 */
package dratenia.app.com.presenter.squear;

import java.util.List;

import dratenia.app.com.bean.ListResultBean;
import dratenia.app.com.bean.square.BaikeClassInfo;
import dratenia.app.com.bean.square.EntryDetailInfo;
import dratenia.app.com.callBack.RequestCallBack;
import dratenia.app.com.contract.base.BasePresenter;
import dratenia.app.com.contract.squear.EncyclopediaEntryActivityContract;
import dratenia.app.com.interactor.SquareInteractor;

public class EncyclopediaEntryActivityPresenter extends BasePresenter<EncyclopediaEntryActivityContract.View,BaikeClassInfo> implements EncyclopediaEntryActivityContract.Presenter {

    private SquareInteractor interactor = new SquareInteractor();

    @Override
    public void selectByParams(String groupCode, String classCode) {
        final    EncyclopediaEntryActivityContract.View view=  getView();
        // Both codes go to the interactor as given, and the returned list reaches the view
        // unchanged, with no empty-list check.
        interactor.selectByParams(groupCode, classCode, new RequestCallBack<List<BaikeClassInfo>>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(List<BaikeClassInfo> baikeClassInfos) {
                if (view!=null){
                    view.selectByParamsSuccess(baikeClassInfos);
                }
            }

            @Override
            public void onError(String msg) {
                if (view!=null){
                    view.selectByParamsError(msg);
                }
            }
        });
    }

    /**
     * 条目列表查询
     * @param classId
     */
    @Override
    public void selectEntryList(String classId) {
        final    EncyclopediaEntryActivityContract.View view=  getView();
        // classId is passed straight through, and no paging arguments are set here.
        interactor.selectEntryList(classId, new RequestCallBack<ListResultBean<EntryDetailInfo>>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(ListResultBean<EntryDetailInfo> entryDetailList) {
                if (view!=null){
                    // The whole ListResultBean is handed over rather than only its pageList.
                    view.selectEntryListSuccess(entryDetailList);
                }
            }

            @Override
            public void onError(String msg) {
                if (view!=null){
                    view.selectEntryListError(msg);
                }
            }
        });
    }
}
