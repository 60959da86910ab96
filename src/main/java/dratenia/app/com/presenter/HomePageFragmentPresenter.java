/*
 * Feeds the home page fragment with banners, course lists by recommend type, user info and course
 * types, each fetched through HomePageFragmentInteractor. Every method captures the attached view
 * first and forwards success or error to matching view methods, dropping the result if no view was
 * attached at call time. Banner and course results are returned together with the typeCode or type
 * they were requested with, so one view can tell apart responses to several requests made at once.
 */
package dratenia.app.com.presenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dratenia.app.com.bean.Ads;
import dratenia.app.com.bean.BaseBean;
import dratenia.app.com.bean.CourseTypeBean;
import dratenia.app.com.bean.ListResultBean;
import dratenia.app.com.bean.ZhaopinBean;
import dratenia.app.com.bean.square.CouCourseMain;
import dratenia.app.com.callBack.RequestCallBack;
import dratenia.app.com.contract.HomePageFragmentContract;
import dratenia.app.com.contract.base.BasePresenter;
import dratenia.app.com.interactor.HomePageFragmentInteractor;

public class HomePageFragmentPresenter extends BasePresenter<HomePageFragmentContract.View, BaseBean> implements HomePageFragmentContract.Presenter {

    private HomePageFragmentInteractor interactor;

    public HomePageFragmentPresenter() {
        interactor = new HomePageFragmentInteractor();
    }

    @Override
    public void getBanner(final String typeCode) {
        final HomePageFragmentContract.View view = getView();
        interactor.getAdvertiseList(typeCode, new RequestCallBack<ListResultBean<Ads>>() {

            @Override
            public void onSuccess(ListResultBean<Ads> adsBean) {
                if(view != null) {
                    // Only pageList reaches the view; any other ListResultBean fields are
                    // discarded.
                    view.getAdsSuccess(typeCode, adsBean.pageList);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if(view != null) {
                    view.getAdsError(errorMsg);
                }
            }

            @Override
            public void beforeRequest() {
            }
        });
    }

    @Override
    public void getCourseMainPage(int page, final String type) {
        final HomePageFragmentContract.View view = getView();
        // All values are sent as strings, so the page number is turned into text by concatenation.
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("pageIndex", page + "");
        // FREE lists use 6 items per page and every other type 10; for example page 2 with type
        // FREE sends pageIndex "2" and pagesize "6". equals is called on the literal, so a null
        // type does not throw and gets 10.
        paramsMap.put("pagesize", "FREE".equals(type) ? "6" : "10");
        // The same type is captured by the callback and handed back with the list.
        paramsMap.put("courseRecommendType", type);
        interactor.getCourseMainPage(paramsMap, new RequestCallBack<ListResultBean<CouCourseMain>>() {
            @Override
            public void onSuccess(ListResultBean<CouCourseMain> listResultBean) {
                if(view != null) {
                    view.getCourseMainPageSuccess(type, listResultBean.pageList);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if(view != null) {
                    view.getCourseMainPageError(errorMsg);
                }
            }

            @Override
            public void beforeRequest() {
            }
        });
    }

    @Override
    public void getUserInfo() {
        final HomePageFragmentContract.View view = getView();
        // No arguments are passed; the interactor builds the whole request.
        interactor.getUserInfo(new RequestCallBack<ZhaopinBean>() {
            @Override
            public void onSuccess(ZhaopinBean zhaopinBean) {
                if(view != null) {
                    view.getUserInfoSuccess(zhaopinBean);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if(view != null) {
                    view.getUserInfoError(errorMsg);
                }
            }

            @Override
            public void beforeRequest() {
            }
        });
    }

    @Override
    public void getCourseType() {
        final HomePageFragmentContract.View view = getView();
        // The list is forwarded as received, with no filtering or sorting here.
        interactor.getCourseType(new RequestCallBack<List<CourseTypeBean>>() {
            @Override
            public void onSuccess(List<CourseTypeBean> typeBeans) {
                if(view != null) {
                    view.getCourseTypeSuccess(typeBeans);
                }
            }

            @Override
            public void onError(String errorMsg) {
                if(view != null) {
                    view.getCourseTypeError(errorMsg);
                }
            }

            @Override
            public void beforeRequest() {
            }
        });
    }
}
