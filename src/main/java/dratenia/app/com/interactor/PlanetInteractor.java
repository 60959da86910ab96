/*
 * Handles planet and topic requests through the shared ApiService: own and joined planet lists,
 * topic feeds, likes, joining, cancelling follows, creating topics and uploading a base64 image
 * map. Most calls send the token read from SpUtil when the instance was created;
 * getRecommendPlanet and upload_base64img send none. List and detail lookups map through
 * ResultFilter into ListResultBean or PlanetInfo, while the actions hand the raw BaseBean to the
 * callback. Each method subscribes immediately and returns the Subscription.
 */
package dratenia.app.com.interactor;

import java.util.Map;

import rx.Subscription;

import dratenia.app.com.AppContext;
import dratenia.app.com.bean.BaseBean;
import dratenia.app.com.bean.ListResultBean;
import dratenia.app.com.bean.star.PlanetInfo;
import dratenia.app.com.bean.star.PlanetTopic;
import dratenia.app.com.biz.ApiService;
import dratenia.app.com.biz.RetrofitManager;
import dratenia.app.com.callBack.RequestCallBack;
import dratenia.app.com.rx.DefaultHttpSubscriber;
import dratenia.app.com.rx.ResultFilter;
import dratenia.app.com.rx.TransformUtils;
import dratenia.app.com.util.SpUtil;

public class PlanetInteractor {
    /**
     * Initialised before the constructor body runs, so token below can read from it.
     */
    SpUtil sp = new SpUtil(AppContext.getAppContext().getApplicationContext());
    /**
     * Captured once per instance, so later changes to the stored value are not seen. Every
     * token-taking call here passes it as the first argument.
     */
    String token = sp.getStringValue("Token");
    private final ApiService apiService;

    public PlanetInteractor() {
        apiService = RetrofitManager.getInstance().getApiService();
    }

    /**
     * Sends only the token; the ResultFilter result arrives as a ListResultBean of PlanetInfo.
     */
    public Subscription getMyPlanetList(final RequestCallBack<ListResultBean<PlanetInfo>> callBack) {
        return apiService.getMyPlanetList(token).map(new ResultFilter<>())
                .compose(TransformUtils.<ListResultBean<PlanetInfo>>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    public Subscription getJoinPlanetList(final RequestCallBack<ListResultBean<PlanetInfo>> callBack) {
        return apiService.getJoinPlanetList(token).map(new ResultFilter<>())
                .compose(TransformUtils.<ListResultBean<PlanetInfo>>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    /**
     * The token goes first, followed by the paging values and type in the order the service
     * declares.
     */
    public Subscription getFollowTopicList(int pageNo, int pageSize, String type, final RequestCallBack<ListResultBean<PlanetTopic>> callBack) {
        return apiService.getFollowTopicList(token, pageNo, pageSize, type).map(new ResultFilter<>())
                .compose(TransformUtils.<ListResultBean<PlanetTopic>>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    /**
     * Named getTopicLike, but calls apiService.topicLike with the token and topicId and hands the
     * raw BaseBean to the callback.
     */
    public Subscription getTopicLike(String topicId,final RequestCallBack<BaseBean> callBack) {
        return apiService.topicLike(token,topicId)
                .compose(TransformUtils.<BaseBean>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    /**
     * planetId comes before topicType in the call. Swapping the two String arguments would still
     * compile.
     */
    public Subscription getPlanetTopicList(int pageNo, int pageSize, String planetId, String topicType, final RequestCallBack<ListResultBean<PlanetTopic>> callBack) {
        return apiService.getPlanetTopicList(token, pageNo, pageSize, planetId, topicType).map(new ResultFilter<>())
                .compose(TransformUtils.<ListResultBean<PlanetTopic>>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    /**
     * id follows the token, and the callback receives a single PlanetInfo after ResultFilter.
     */
    public Subscription getPlanetById(String id, final RequestCallBack<PlanetInfo> callBack) {
        return apiService.getPlanetById(token, id).map(new ResultFilter<>())
                .compose(TransformUtils.<PlanetInfo>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    /**
     * joinPlanet and cancelFollow below share the same shape: token, then planetId, then the
     * unfiltered BaseBean.
     */
    public Subscription joinPlanet(String planetId, final RequestCallBack<BaseBean> callBack) {
        return apiService.joinPlanet(token, planetId)
                .compose(TransformUtils.<BaseBean>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    /**
     * Besides upload_base64img, this is the only request here that sends no token.
     */
    public Subscription getRecommendPlanet(final RequestCallBack<ListResultBean<PlanetInfo>> callBack) {
        return apiService.getRecommendPlanet().map(new ResultFilter<>())
                .compose(TransformUtils.<ListResultBean<PlanetInfo>>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    public Subscription getRecommendPlantTopic(final RequestCallBack<ListResultBean<PlanetTopic>> callBack) {
        // The literals 1 and 15 follow the token; this method has no parameters to change them, so
        // every call sends the same pair.
        return apiService.getRecommendPlantTopic(token, 1, 15).map(new ResultFilter<>())
                .compose(TransformUtils.<ListResultBean<PlanetTopic>>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    public Subscription cancelFollow(String planetId, final RequestCallBack<BaseBean> callBack) {
        return apiService.cancelFollow(token, planetId)
                .compose(TransformUtils.<BaseBean>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    /**
     * The raw Map is forwarded after the token without inspection, and the callback gets the
     * BaseBean as returned.
     */
    public Subscription createTopic(Map map,final RequestCallBack<BaseBean> callBack) {
        return apiService.createTopic(token, map)
                .compose(TransformUtils.<BaseBean>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(callBack));
    }

    /**
     * Forwards the raw map with no token, unlike createTopic.
     */
    public Subscription upload_base64img(Map map,final RequestCallBack<BaseBean> callBack) {
        return apiService.upload_base64img(map)
                .compose(TransformUtils.<BaseBean>defaultSchedulers())
                .subscribe(new DefaultHttpSubscriber<>(callBack));
    }
}
