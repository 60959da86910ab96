/*
 * Requests one page of course listings for a page index and a set of filters, then hands the page
 * list and the caller's loaction value back to the view. The view is read once when the request
 * starts, and both callbacks deliver to that same object whenever it was non-null.
 */
package dratenia.app.com.presenter.couser;

import java.util.HashMap;
import java.util.Map;

import dratenia.app.com.bean.ListResultBean;
import dratenia.app.com.bean.square.CouCourseMain;
import dratenia.app.com.callBack.RequestCallBack;
import dratenia.app.com.contract.base.BasePresenter;
import dratenia.app.com.contract.couser.AllCourseContract;
import dratenia.app.com.interactor.CourseInteractor;

public class AllCoursePresenter extends BasePresenter<AllCourseContract.View, CouCourseMain> implements AllCourseContract.Presenter {
    private CourseInteractor interactor = new CourseInteractor();

    @Override
    public void getCourseMainPage(String loaction, int index, String courseType, int status,int type) {
        final AllCourseContract.View view = getView();
        Map<String, String> params = new HashMap<>();
        params.put("pageIndex", "" + index);
        params.put("pagesize", "30");
        params.put("courseType", courseType);
        params.put("status", status+"");
        params.put("type", type+"");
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
}
