/*
 * Uploads images as base64 strings and publishes planet topics, passing each outcome to the view
 * contract. uploadBase64img hands back the position it was called with, so the view can match each
 * upload result to its slot. createTopic sends the text, an image count and an image URL string
 * together in one form map. Both methods capture the view at call time and check it inside the
 * callbacks.
 */
package dratenia.app.com.presenter.star;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import dratenia.app.com.bean.BaseBean;
import dratenia.app.com.callBack.RequestCallBack;
import dratenia.app.com.contract.base.BasePresenter;
import dratenia.app.com.contract.star.PushPlanetActivityContract;
import dratenia.app.com.interactor.PlanetInteractor;
import dratenia.app.com.util.ZwLog;

public class PushPlanetActivityPresenter extends BasePresenter<PushPlanetActivityContract.View, BaseBean> implements PushPlanetActivityContract.Presenter {

    private PlanetInteractor interactor= new PlanetInteractor();

    @Override
    public void uploadBase64img(final int postion,String url, String base64Img) {
        final PushPlanetActivityContract.View view = getView();

        // Form fields for upload_base64img: the folder value is fixed, and the image data is sent
        // as given.
        Map<String ,String>map=new HashMap<>();
        map.put("folder","image/");
        map.put("base64Img",base64Img);
        interactor.upload_base64img(map, new RequestCallBack<BaseBean>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(BaseBean bean) {
                ZwLog.e("上传图片返回",bean.code+":"+bean.message);

                if (view == null) {
                    return;
                }

                // The response message is the value handed to the view. A null or empty message is
                // reported as a failure with a fixed text; otherwise it goes out with postion, so
                // postion 2 and message "m" give uploadBase64imgSuccess(2, "m").
                if (TextUtils.isEmpty(bean.message)){
                    view.uploadBase64imgError("上传图片失败");
                }else{
                    view.uploadBase64imgSuccess(postion , bean.message);
                }
            }

            @Override
            public void onError(String errorMsg) {
                // A request error uses the same fixed text as an empty message, so the view cannot
                // tell the two cases apart.
                if (view != null) {
                    view.uploadBase64imgError("上传图片失败");
                }
            }
        });
    }

    @Override
    public void createTopic(String planetUid, String content, int imgCount,String imgUrls) {
        final PushPlanetActivityContract.View view = getView();

        Map<String ,String>map=new HashMap<>();
        map.put("planetId",planetUid);
        map.put("content",content);
        // imgCount is sent as its decimal string under "type"; for example, 3 becomes "3".
        map.put("type",""+imgCount);
        // imgUrls is sent as one string exactly as passed; no joining or splitting happens here.
        map.put("url",imgUrls);

        interactor.createTopic(map, new RequestCallBack<BaseBean>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(BaseBean bean) {
                if (view == null) {
                    return;
                }

                // A null bean ends the call with no view callback at all, neither success nor
                // error.
                if (bean!=null){
                    view.createTopicSuccess(bean);
                }

            }

            @Override
            public void onError(String errorMsg) {
                if (view == null) {
                    return;
                }
                // Unlike the upload path, the interactor's error message is passed on unchanged.
                view.createTopicError(errorMsg);
            }
        });
    }
}
