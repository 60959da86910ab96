/*
 * Loads the data for a course-listing screen through a CourseInteractor and hands each result to
 * the View captured when the call began: the first page of courses filtered by type and status,
 * the list of course types, and banner ads for a type code. Each method reads getView() once
 * before the request, and the asynchronous callbacks use that captured reference. A view that was
 * null at call time therefore gets nothing back. The three requests share no state beyond the
 * single interactor.
 */
package dratenia.app.com.presenter.couser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dratenia.app.com.bean.Ads;
import dratenia.app.com.bean.ListResultBean;
import dratenia.app.com.bean.square.CouCourseMain;
import dratenia.app.com.bean.square.CouCourseType;
import dratenia.app.com.callBack.RequestCallBack;
import dratenia.app.com.contract.base.BasePresenter;
import dratenia.app.com.contract.couser.SchoolRightFragmentContract;
import dratenia.app.com.interactor.CourseInteractor;

public class SchoolRightFragmentPresenter extends BasePresenter<SchoolRightFragmentContract.View,CouCourseMain>
        implements SchoolRightFragmentContract.Presenter {
    /**
     * One interactor per presenter, reused by all three requests.
     */
    private CourseInteractor interactor = new CourseInteractor();
    @Override
    public void getCourseMainPage(String loaction, String courseType, int status, int type) {
        final SchoolRightFragmentContract.View view = getView();
        Map<String, String> params = new HashMap<String, String>();
        params.put("pageIndex", "1");
        params.put("pagesize", "30");
        params.put("courseType", courseType);
        params.put("status", status + "");
        params.put("type", type + "");
        interactor.getCourseMainPage(params, new RequestCallBack<ListResultBean<CouCourseMain>>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(ListResultBean<CouCourseMain> couCourseMainListResultBean) {
                if (view!=null){
                    view.loadSuccess(couCourseMainListResultBean.pageList,loaction);
                }
            }

            @Override
            public void onError(String msg) {
                if (view!=null){
                    view.loadError(msg);
                }
            }
        });
    }

    @Override
    public void getCourseType(int type) {
        final SchoolRightFragmentContract.View view = getView();
        // Unlike the other two methods, no request is made at all when no view is attached. The
        // callbacks therefore skip the null check, since view is known to be non-null.
        if (view!=null){
            interactor.getCourseType(type, new RequestCallBack<List<CouCourseType>>() {
                @Override
                public void beforeRequest() {

                }

                @Override
                public void onSuccess(List<CouCourseType> couCourseTypes) {
                    view.getCourseTypeSuccess(couCourseTypes);
                }

                @Override
                public void onError(String msg) {
                    view.getCourseTypeError(msg);
                }
            });
        }
    }

    @Override
    public void getBanner(final String typeCode) {
        final SchoolRightFragmentContract.View view = getView();
        interactor.getAdvertiseList(typeCode, new RequestCallBack<ListResultBean<Ads>>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(ListResultBean<Ads> adsListResultBean) {
                // An empty ad list produces neither getAdsSuccess nor getAdsError, so the view
                // hears nothing for that request.
                if (view!=null&&adsListResultBean.pageList.size()>0){
                    view.getAdsSuccess(typeCode,adsListResultBean.pageList);
                }
            }

            @Override
            public void onError(String msg) {
                if (view!=null){
                    view.getAdsError(msg);
                }
            }
        });
    }
}
