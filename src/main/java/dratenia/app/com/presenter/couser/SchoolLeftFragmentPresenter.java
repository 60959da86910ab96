/*
 * Supplies a course category screen with three independent loads: a 30-item first page of courses
 * for a type and filters, the teachers for a type id, and the advert banners for a type code. Each
 * method captures the current view and forwards results to it whenever it was non-null. It does
 * not compare that view with the one attached when the reply arrives.
 */
package dratenia.app.com.presenter.couser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dratenia.app.com.bean.Ads;
import dratenia.app.com.bean.ListResultBean;
import dratenia.app.com.bean.square.CouCourseMain;
import dratenia.app.com.bean.square.TeacherInfo;
import dratenia.app.com.callBack.RequestCallBack;
import dratenia.app.com.contract.base.BasePresenter;
import dratenia.app.com.contract.couser.SchoolLeftFragmentContract;
import dratenia.app.com.interactor.CourseInteractor;

public class SchoolLeftFragmentPresenter extends BasePresenter<SchoolLeftFragmentContract.View, CouCourseMain> implements SchoolLeftFragmentContract.Presenter {
    private CourseInteractor interactor = new CourseInteractor();

    @Override
    public void getCourseMainPage(String loaction, String couType, int status, int type) {
        final SchoolLeftFragmentContract.View view = getView();
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", "" + 1);
        params.put("pagesize", "30");
        params.put("courseType", couType);
        params.put("status", status + "");
        params.put("type", type + "");
        interactor.getCourseMainPage(params, new RequestCallBack<ListResultBean<CouCourseMain>>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(ListResultBean<CouCourseMain> data) {
                if (view != null) {
                    view.loadSuccess(data.pageList, loaction);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.loadError(msg);
                }
            }
        });
    }

    @Override
    public void selectTeacherByType(String typeId) {
        final SchoolLeftFragmentContract.View view = getView();
        // typeId goes unchanged to the interactor, and the teacher list is forwarded whole, even
        // when it is empty.
        interactor.selectTeacherByType( typeId, new RequestCallBack<List<TeacherInfo>>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(List<TeacherInfo> data) {
                if (view != null) {
                    view.selectTeacherByTypeSuccess(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.selectTeacherByTypeError(msg);
                }
            }
        });
    }

    @Override
    public void getBanner(final String typeCode) {
        final SchoolLeftFragmentContract.View view = getView();
        interactor.getAdvertiseList(typeCode, new RequestCallBack<ListResultBean<Ads>>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(ListResultBean<Ads> data) {
                // An empty ad list produces no callback at all: neither getAdsSuccess nor
                // getAdsError is called, so the view hears nothing for that request.
                if (view != null&&data.pageList.size()>0) {
                    view.getAdsSuccess(typeCode,data.pageList);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null) {
                    view.getAdsError(msg);
                }
            }
        });
    }
}
