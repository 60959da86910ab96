/*
 * Fetches one page of a planet's topics, by uuid and sort key, and hands the list to the view
 * contract. The request is sent only when a view is attached, and the callbacks then use that
 * captured view directly.
 */
package dratenia.app.com.presenter.star;

import dratenia.app.com.AppConfig;
import dratenia.app.com.bean.ListResultBean;
import dratenia.app.com.bean.star.PlanetTopic;
import dratenia.app.com.callBack.RequestCallBack;
import dratenia.app.com.contract.base.BasePresenter;
import dratenia.app.com.contract.star.StarFollowDetailFragmentContract;
import dratenia.app.com.interactor.PlanetInteractor;

public class StarFollowDetailFragmentPresenter extends BasePresenter<StarFollowDetailFragmentContract.View, ListResultBean<PlanetTopic>> implements StarFollowDetailFragmentContract.Presenter {

    private PlanetInteractor interactor = new PlanetInteractor();

    @Override
    public void getPlanetTopicList(String uuid, String sort) {
        final StarFollowDetailFragmentContract.View view = getView();
        // When getView() returns null, no request is made; the unchecked view calls below depend
        // on this.
        if (view != null) {
            // Page index and size are read from AppConfig's static fields at call time, so each
            // call requests whatever page those fields hold then.
            interactor.getPlanetTopicList(AppConfig.pageIndex, AppConfig.pageSize, uuid, sort, new RequestCallBack<ListResultBean<PlanetTopic>>() {
                @Override
                public void beforeRequest() {

                }

                @Override
                public void onSuccess(ListResultBean<PlanetTopic> planetTopicListResultBean) {
                    // A null result bean becomes loadError with a fixed text. For a non-null bean,
                    // pageList is passed on without a null check.
                    if (planetTopicListResultBean != null) {
                        view.loadSuccess(planetTopicListResultBean.pageList);
                    } else {
                        view.loadError("加载失败");
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    view.loadError(errorMsg);
                }
            });
        }

    }
}
