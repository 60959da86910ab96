/*
 * Requests the planet list through the interactor's getMyPlanetList and gives its pageList to the
 * view contract. The view is captured at call time, a success needs both a view and a body, and
 * errors are forwarded unchanged.
 */
package dratenia.app.com.presenter.star;

import dratenia.app.com.bean.ListResultBean;
import dratenia.app.com.bean.star.PlanetInfo;
import dratenia.app.com.callBack.RequestCallBack;
import dratenia.app.com.contract.base.BasePresenter;
import dratenia.app.com.contract.star.StarMeFragmentContract;
import dratenia.app.com.interactor.PlanetInteractor;
import dratenia.app.com.util.ZwLog;

public class StarMeFragmentPresenter extends BasePresenter<StarMeFragmentContract.View, ListResultBean<PlanetInfo>> implements StarMeFragmentContract.Presenter {

    private PlanetInteractor interactor = new PlanetInteractor();

    @Override
    public void getMyPlanetList() {

        final StarMeFragmentContract.View view = getView();
        interactor.getMyPlanetList(new RequestCallBack<ListResultBean<PlanetInfo>>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(ListResultBean<PlanetInfo> planetInfoListResultBean) {
                // A null bean produces no callback, and pageList is passed without a null check.
                // The log line is written only after the view has received the list.
                if (view != null && planetInfoListResultBean != null) {
                    view.loadSuccess(planetInfoListResultBean.pageList);
                    ZwLog.e("请求成功");
                }

            }

            @Override
            public void onError(String errorMsg) {

                // The error message goes to the view exactly as the interactor supplied it.
                if (view != null) {
                    view.loadError(errorMsg);
                }
            }
        });
    }
}
