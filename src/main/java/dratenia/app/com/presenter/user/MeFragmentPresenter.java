/*
 * Fetches data for a user profile screen through a UserInteractor and passes each result or error
 * message to the attached MeFragmentContract.View. Every public method follows one pattern. It
 * reads the view once when the request starts and hands the interactor a new RequestCallBack. That
 * callback's onError or onSuccess then forwards to the matching view method. The callbacks use the
 * captured view reference rather than calling getView() again, so a response goes to the view that
 * was current when the request was made. No callback does anything in beforeRequest.
 */
package dratenia.app.com.presenter.user;

import dratenia.app.com.bean.BaseBean;
import dratenia.app.com.bean.ZhaopinBean;
import dratenia.app.com.bean.user.MyCountInfo;
import dratenia.app.com.bean.user.UserInfo;
import dratenia.app.com.callBack.RequestCallBack;
import dratenia.app.com.contract.base.BasePresenter;
import dratenia.app.com.contract.user.MeFragmentContract;
import dratenia.app.com.interactor.UserInteractor;

public class MeFragmentPresenter extends BasePresenter<MeFragmentContract.View,MyCountInfo> implements MeFragmentContract.Presenter{

    /**
     * Created in the constructor and shared by all requests of this presenter; each method gives
     * it a fresh anonymous callback.
     */
    private UserInteractor interactor;

    public MeFragmentPresenter(){
        interactor = new UserInteractor();
    }

    @Override
    public void getCount() {
        // Read once and held as final so the anonymous callback can use it; if getView() returned
        // null, both callbacks skip delivery instead of calling through a null reference.
        final MeFragmentContract.View view = getView();
        interactor.getCount(new RequestCallBack<MyCountInfo>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onError(String error) {
                if(view!=null){
                    view.getCountError(error);
                }
            }

            @Override
            public void onSuccess(MyCountInfo data) {
                if(view!=null){
                    view.getCountSuccess(data);
                }
            }
        });
    }


    @Override
    public void getFaceIdToken(String phone) {
        MeFragmentContract.View view = getView();
        interactor.getFaceIdToken(phone,new RequestCallBack<BaseBean>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onError(String error) {
                if(view != null) {
                    view.getFaceIdTokenError(error);
                }
            }

            @Override
            public void onSuccess(BaseBean data) {
                    // Unlike getCount, a null payload is dropped here: with a view present but
                    // null data, neither the success nor the error method is called.
                    if(view == null) {
                        return;
                    }
                    if(data != null) {
                        view.getFaceIdTokenSucccess(data);
                    }
            }
        });
    }

    @Override
    public void openFaceId(String token) {
        MeFragmentContract.View view = getView();
        interactor.openFaceId(token,new RequestCallBack<BaseBean>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onError(String error) {
                if(view != null){
                    view.openFaceIdError(error);
                }
            }

            @Override
            public void onSuccess(BaseBean data) {
                // As in getFaceIdToken, a null response body is ignored rather than reported, so
                // the view may hear nothing back.
                if(view == null) {
                    return;
                }
                if(data != null) {
                    view.openFaceIdSuccess(data);
                }
            }
        });
    }

    @Override
    public void getAccountInfoBytoken() {
        MeFragmentContract.View view = getView();
        interactor.getAccountInfoBytoken(new RequestCallBack<UserInfo>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onError(String error) {
                if(view != null) {
                    view.getAccountInfoBytokenError(error);
                }
            }

            @Override
            public void onSuccess(UserInfo data) {
                  // Unlike the face ID calls, a null UserInfo is still forwarded to
                  // getAccountInfoBytokenSuccess, so the view must accept null.
                  if(view == null) {
                      return;
                  }
                  view.getAccountInfoBytokenSuccess(data);
            }
        });
    }

    @Override
    public void switchUserCompany() {
        MeFragmentContract.View view = getView();
        // The success data goes to the view unchecked, including null; getUserInfo below handles
        // its ZhaopinBean result the same way.
        interactor.switchUserCompany(new RequestCallBack<ZhaopinBean>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onError(String error) {
                if(view != null) {
                    view.switchUserCompanyError(error);
                }
            }

            @Override
            public void onSuccess(ZhaopinBean data) {
                if(view != null) {
                    view.switchUserCompanySuccess(data);
                }
            }
        });
    }

    @Override
    public void getUserInfo() {
        MeFragmentContract.View view = getView();
        interactor.getUserInfo(new RequestCallBack<ZhaopinBean>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onError(String error) {
                if(view != null) {
                    view.getUserInfoError(error);
                }
            }

            @Override
            public void onSuccess(ZhaopinBean data) {
                 if(view != null) {
                     view.getUserInfoSuccess(data);
                 }
            }
        });
    }

}
