/*
 * Drives a "me" screen for an enterprise account: it fills a profile header from saved
 * preferences, refreshes it through a presenter, routes menu taps to web pages, Flutter pages or a
 * logout, and lets the user bind face recognition. The face flow is a chain of callbacks. A tap on
 * the face row registers two SDK listeners, walks the runtime permission steps and asks the
 * presenter for a token. The token's success callback initialises the SDK, whose init listener
 * starts detection, whose detect listener sends the same token back through the presenter. Shared
 * preferences carry state between runs, so a "faceFlag" of "2" keeps the row shown as bound and
 * disabled on the next start.
 */
package dratenia.app.com.ui.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Outline;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.megvii.meglive_sdk.sdk.listener.FaceIdDetectListener;
import com.megvii.meglive_sdk.sdk.listener.FaceIdInitListener;
import com.megvii.meglive_sdk.sdk.manager.FaceIdManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dratenia.app.com.PageRouter;
import dratenia.app.com.R;
import dratenia.app.com.bean.BaseBean;
import dratenia.app.com.bean.ZhaopinBean;
import dratenia.app.com.bean.user.MyCountInfo;
import dratenia.app.com.bean.user.UserInfo;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.user.MeFragmentContract;
import dratenia.app.com.event.RefreshUserInfo;
import dratenia.app.com.presenter.user.MeFragmentPresenter;
import dratenia.app.com.ui.BaseFragment;
import dratenia.app.com.ui.MainTabActivity;
import dratenia.app.com.ui.activity.EmptyWebViewActivity;
import dratenia.app.com.ui.activity.RegisterActivity;
import dratenia.app.com.util.AppUtils;
import dratenia.app.com.util.SpUtil;
import dratenia.app.com.util.ZwLog;

/**
 * Implements the presenter's view contract; each Success/Error method is a callback the presenter
 * calls with the result of a request made here.
 */
public class EnterpriseFragment extends BaseFragment implements MeFragmentContract.View {
    @BindView(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.me_tv_issue)
    TextView meTvIssue;
    @BindView(R.id.ll_head)
    RelativeLayout llHead;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.contact_us)
    TextView contactUs;
    @BindView(R.id.redemption_code)
    TextView redemptionCode;
    @BindView(R.id.jifen)
    TextView jifen;
    @BindView(R.id.follow_num)
    TextView followNum;
    @BindView(R.id.head)
    RelativeLayout head;
    @BindView(R.id.fan_num)
    TextView fanNum;
    @BindView(R.id.invite_friends)
    TextView inviteFriends;
    @BindView(R.id.parallax_scroll_view)
    NestedScrollView parallaxScrollView;
    /**
     * Read from the "telephone" preference in initViews and sent as the argument of the face token
     * request.
     */
    private String phoneNum;
    private MeFragmentPresenter presenter;
    /**
     * Set only in onAttach when the host is a MainTabActivity; used as the context for
     * preferences, Glide, permission checks, the face SDK and page opening.
     */
    private MainTabActivity context;
    @BindView(R.id.tv_me_company)
    TextView tvMeCompany;
    @BindView(R.id.tv_me_order)
    TextView tvMeOrder;
    @BindView(R.id.tv_me_data)
    TextView tvMeData;


    @BindView(R.id.tv_me_class)
    TextView tvMeClass;
    @BindView(R.id.tv_me_certification_file)
    TextView tvMeCertificationFile;
    @BindView(R.id.tv_me_purse)
    TextView tvMePurse;
    @BindView(R.id.tv_me_collection)
    TextView tvMeCollection;
    @BindView(R.id.tv_me_comment)
    TextView tvMeComment;


    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;
    @BindView(R.id.tv_open_face)
    TextView tvOpenFace;
    @BindView(R.id.tv_face_login)
    TextView tvFaceLogin;
    @BindView(R.id.iv_face_right)
    ImageView ivFaceRight;
    @BindView(R.id.ll_face)
    LinearLayout llFace;
    /**
     * Created in initViews and used by the callbacks to read and write login, profile and
     * face-binding values.
     */
    private SpUtil spUtil1;
    /**
     * onRequestPermissionsResult uses these codes to tell which step of the permission chain just
     * answered.
     */
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 100;
    private static final int EXTERNAL_STORAGE_REQ_WRITE_EXTERNAL_STORAGE_CODE = 101;
    /**
     * Token from the last successful token request; it initialises the SDK and is sent again with
     * openFaceId after a successful scan.
     */
    private String bizToken;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any other host leaves the field unchanged.
        if (context instanceof MainTabActivity) {
            this.context = (MainTabActivity) context;
        }
    }


    @Override
    public IPresenter createPresenter() {
        // Creates the presenter once and returns the same instance on later calls, so the field
        // used by the click handlers and callbacks refers to that presenter.
        if (presenter == null) {
            presenter = new MeFragmentPresenter();
        }
        return presenter;
    }

    @Override
    public void initViews(View view) {
        spUtil1 = new SpUtil(context);
        // Each label starts with a count of 0 wrapped in a coloured font tag.
        followNum.setText(Html.fromHtml("关注 " + "<font color= '#3B5EFF'>" + "0" + "</font>"));
        fanNum.setText(Html.fromHtml("粉丝 " + "<font color= '#3B5EFF'>" + "0" + "</font>"));
        // A stored "faceFlag" of "2" is what openFaceIdSuccess writes after a bind, so the row
        // shows the bound text and is disabled; any other value, including the empty string logout
        // writes, leaves the row clickable.
        if ("2".equals(spUtil1.getStringValue("faceFlag"))) {
            tvOpenFace.setText("已绑定");
            tvOpenFace.setVisibility(View.VISIBLE);
            ivFaceRight.setVisibility(View.GONE);
            llFace.setEnabled(false);
        } else {
            tvOpenFace.setVisibility(View.GONE);
            ivFaceRight.setVisibility(View.VISIBLE);
            llFace.setEnabled(true);
        }
        phoneNum = spUtil1.getStringValue("telephone");
        //下拉刷新
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull to refresh requests the counts and the account info again; the spinner is
                // stopped right after the requests are sent, without waiting for their callbacks.
                initData();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.common_color_green);
        // Shows the cached name and avatar at once; getAccountInfoBytokenSuccess later overwrites
        // both with the server values.
        String avatar = spUtil1.getStringValue("avatar");
        String nickname = spUtil1.getStringValue("nickname");
        tvUserName.setText(nickname);
        // The default head image is used while loading and when the load fails, and the circle
        // crop matches the oval outline set below.
        RequestOptions options = new RequestOptions().dontAnimate().placeholder(R.mipmap.defaul_head_img).error(R.mipmap.defaul_head_img).apply(RequestOptions.circleCropTransform());
        Glide.with(context).load(avatar).apply(options).into(ivUserHead);
        ViewOutlineProvider viewOutlineProvider = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Recomputed from the view's current size, so the outline stays an oval that fills
                // the view at any size.
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        };
        ivUserHead.setOutlineProvider(viewOutlineProvider);
        llFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listeners are registered before the token reply can reach the SDK init, so
                // the SDK's init and detect results arrive at mInitListener and mDetectListener.
                FaceIdManager.getInstance(mContext).setFaceIdInitListener(mInitListener);
                FaceIdManager.getInstance(mContext).setFaceIdDetectListener(mDetectListener);
                // The permission chain and the token request both start from this tap; the chain
                // ends in init, which sets language and host, while the token reply leads to the
                // SDK init.
                requestCameraPerm();
                // The loading state is cleared in getFaceIdTokenSucccess or getFaceIdTokenError.
                showLoading();
                presenter.getFaceIdToken(phoneNum);
            }
        });
    }


    public void initData() {
        presenter.getCount();
        presenter.getAccountInfoBytoken();
    }

    @Override
    public int getLayoutId() {
        return R.layout.enterprise_fragment;
    }


    //第一步：加载SDK时初始化
    private FaceIdInitListener mInitListener = new FaceIdInitListener() {
        @Override
        public void onSuccess() { //SDK初始化成功 开始扫脸 初始成功有返回 就可以直接调扫脸了
            // Detection starts only after the SDK reports a successful init with the token passed
            // in getFaceIdTokenSucccess.
            FaceIdManager.getInstance(context).startDetect();
        }

        @Override
        public void onFailed(int errCode, String errMsg) { //SDK初始化失败

        }
    };
    //第二步：扫脸返回监听
    private FaceIdDetectListener mDetectListener = new FaceIdDetectListener() {
        @Override
        public void onSuccess(int code, String msg) {
            ZwLog.e("扫脸返回值成功", code + "  " + msg);
            // A successful scan sends the stored bizToken to the presenter; openFaceIdSuccess then
            // decides whether the binding took effect.
            presenter.openFaceId(bizToken);
        }

        @Override
        public void onFailed(int error, String msg) {
            // A failed scan is only logged; the row stays enabled, so the user can tap it again.
            ZwLog.e("扫脸返回值失败", error + "  " + msg);
        }
    };

    /**
     * Chain: camera permission, then storage permission, then SDK language and host setup. When a
     * dialog is shown, onRequestPermissionsResult continues the chain once the user grants it.
     */
    private void requestCameraPerm() {
        // Below Android 6.0 permissions are granted at install, so both checks are skipped and the
        // chain goes straight to enterNextPage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int result = context.checkSelfPermission(Manifest.permission.CAMERA);
            if (result != PackageManager.PERMISSION_GRANTED) {
                // 没有获得授权，申请授权
                // 弹出权限申请对话框
                requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
            } else {
                // 已经获得授权，直接下一步操作
                requestWriteExternalPerm();
            }
        } else {
            // 无需检查权限，直接下一步操作
            enterNextPage();
        }
    }

    private void requestWriteExternalPerm() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Same pattern as the camera step: a held permission continues at once, and a missing
            // one raises the dialog whose answer arrives with
            // EXTERNAL_STORAGE_REQ_WRITE_EXTERNAL_STORAGE_CODE.
            if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        EXTERNAL_STORAGE_REQ_WRITE_EXTERNAL_STORAGE_CODE);
            } else {
                enterNextPage();
            }
        } else {
            enterNextPage();
        }
    }


    /**
     * Reached when the needed permissions are held, granted or not required at runtime.
     */
    private void enterNextPage() {
        // 在这个方法中进行初始化操作
        init();
    }

    private void init() {
        // Sets the SDK's language and request host; both calls take the host activity as context.
        FaceIdManager.getInstance(context).setLanguage(context, "zh");
        // 支持更换请求的域名
        FaceIdManager.getInstance(context).setHost(context, "https://openapi.faceid.com");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each request asks for one permission, so only the first result is checked. A denial, or
        // an empty result from a cancelled dialog, stops the chain here. For example, camera
        // granted leads to the storage request, and storage granted leads to enterNextPage.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
                requestWriteExternalPerm();
            } else if (requestCode == EXTERNAL_STORAGE_REQ_WRITE_EXTERNAL_STORAGE_CODE) {
                enterNextPage();
            }
        }
    }

    @Override
    public void openFaceIdSuccess(BaseBean data) {
        // Binding counts as done only when data.data equals the string "1000". The flag is then
        // saved, so initViews shows the bound state on later starts. Any other value leaves the
        // row and the flag as they were and shows no message.
        if ("1000".equals(data.data)) {
            showMsg("开启人脸识别成功");
            spUtil1.setValue("faceFlag", "2");
            tvOpenFace.setText("已绑定");
            tvOpenFace.setVisibility(View.VISIBLE);
            ivFaceRight.setVisibility(View.GONE);
            llFace.setEnabled(false);
        }
    }

    @Override
    public void openFaceIdError(String error) {
        showMsg(error);
    }

    @Override
    public void getCountSuccess(MyCountInfo data) {
        // The returned counts are not shown; the callback only clears the loading state.
        hideLoading();
    }

    @Override
    public void getCountError(String error) {
        hideLoading();
        showMsg(error);
    }

    @Override
    public void getFaceIdTokenSucccess(BaseBean data) {
        hideLoading();
        // A non-empty token is kept in bizToken and passed to the SDK init, which answers through
        // mInitListener; an empty one ends the flow once the loading state is cleared.
        if (!TextUtils.isEmpty(data.data.toString())) {
            bizToken = data.data.toString();
            FaceIdManager.getInstance(mContext).init(bizToken);
        }
    }

    @Override
    public void getFaceIdTokenError(String error) {
        hideLoading();
        showMsg(error);
    }

    @Override
    public void getAccountInfoBytokenSuccess(UserInfo data) {
        // Saves the server profile so the next initViews shows it before any request returns; this
        // avatar load sets no placeholder, unlike the one in initViews.
        spUtil1.setValue("avatar", data.getAvatar());
        spUtil1.setValue("nickname", data.getNickname());
        spUtil1.setValue("userId", data.getId());
        tvUserName.setText(data.getNickname());
        RequestOptions options = new RequestOptions().dontAnimate();
        options = options.apply(RequestOptions.circleCropTransform());
        Glide.with(context).load(data.getAvatar()).apply(options).into(ivUserHead);
    }

    @Override
    public void getAccountInfoBytokenError(String error) {
        showMsg(error);
    }

    @Override
    public void switchUserCompanySuccess(ZhaopinBean data) {
        hideLoading();
        // These writes go through spUtil rather than the spUtil1 field this class creates.
        spUtil.setValue("userType", data.getUserType());
        Log.e("切换为个人：", "" + data.getUserType());
        // hasResume and hasJob are written only when the matching part of the reply is present, so
        // a missing part keeps the previously stored value. Career_Objective becomes "1" when a
        // personal part exists and "0" otherwise.
        if (data.getZpUserVo() != null)
            spUtil.setValue("hasResume", data.getZpUserVo().isHasResume());//动态是否存在简历
        if (data.getZpCompanyInfoVo() != null)
            spUtil.setValue("hasJob", data.getZpCompanyInfoVo().isHasJob());//动态是否存在职位

        //先判断是否存在个人信息在判断简历
        if (data.getZpUserVo() != null) {
            spUtil.setValue("Career_Objective", "1");
            spUtil.setValue("hasResume", data.getZpUserVo().isHasResume());
        } else {
            spUtil.setValue("Career_Objective", "0");
        }
        hideLoading();
        // The loading shown by the certification tap is cleared before MainTabActivity is opened
        // with the "showTab" extra set to 3.
        Intent intent = new Intent(getContext(), MainTabActivity.class);
        intent.putExtra("showTab", 3);
        startActivity(intent);

    }

    @Override
    public void switchUserCompanyError(String error) {
        hideLoading();
        showMsg(error);
    }

    @Override
    public void getUserInfoSuccess(ZhaopinBean data) {
        // Same preference updates as switchUserCompanySuccess, but without hiding loading or
        // opening a page.
        spUtil.setValue("userType", data.getUserType());
        if (data.getZpUserVo() != null)
            spUtil.setValue("hasResume", data.getZpUserVo().isHasResume());//动态是否存在简历
        if (data.getZpCompanyInfoVo() != null)
            spUtil.setValue("hasJob", data.getZpCompanyInfoVo().isHasJob());//动态是否存在职位
        //先判断是否存在个人信息在判断简历
        if (data.getZpUserVo() != null) {
            spUtil.setValue("Career_Objective", "1");
            spUtil.setValue("hasResume", data.getZpUserVo().isHasResume());
        } else {
            spUtil.setValue("Career_Objective", "0");
        }
    }

    /**
     * An error leaves the stored values unchanged and shows nothing.
     */
    @Override
    public void getUserInfoError(String error) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the one the header click passes when opening the profile web page;
        // this case asks for the account info again.
        switch (requestCode) {
            case 100:
                //回调事件
                presenter.getAccountInfoBytoken();
                break;
            default:
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusEvent(RefreshUserInfo refreshUserInfo) {
        // Any RefreshUserInfo event posted on the bus reloads the account info. ThreadMode.MAIN
        // delivers it on the main thread, where the success callback can update views.
        presenter.getAccountInfoBytoken();
    }

    /**
     * Ids bound here without a case below, namely tv_me_purse, contact_us and redemption_code,
     * fall to default and show the in-development message.
     */
    @OnClick({R.id.tv_me_order, R.id.tv_me_data, R.id.me_tv_issue, R.id.tv_me_certification_file, R.id.tv_me_company, R.id.tv_me_delivery, R.id.tv_me_purse, R.id.tv_me_comment, R.id.tv_me_class, R.id.tv_about, R.id.tv_help, R.id.ll_head, R.id.tv_login_out,R.id.contact_us,R.id.redemption_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_me_order:
                // The Flutter order page receives an "index" of 1 in its argument map.
                Map<Object, Object> map = new HashMap<>();
                map.put("index", 1);
                PageRouter.openPageByUrl(getActivity(), "FLUTTER://UserOrderPage", map);
                break;
            case R.id.tv_me_data:
                AppUtils.openUrl(context, "数据后台", "https://data.jobsite.example/mobile/","");
                break;
            case R.id.ll_head:
                // Started through the host activity with request code 100, the same code
                // onActivityResult checks.
                Intent intent = new Intent(context, EmptyWebViewActivity.class);
                intent.putExtra("title", "个人信息");
                intent.putExtra("url", "https://m.jobsite.example//user/user_info.html");
                context.startActivityForResult(intent, 100);
                break;
            case R.id.me_tv_issue:
                AppUtils.openUrl(context, "我的发布", "https://m.jobsite.example//user/release_detail.html", "");
                break;
            case R.id.tv_me_company:
                // Unlike the other web entries, this one passes "new_toke" as the last argument to
                // AppUtils.openUrl.
                AppUtils.openUrl(context, "我的公司", "https://m.jobsite.example/user/my_company.html", "new_toke");
                break;
            case R.id.tv_me_delivery:
                PageRouter.openPageByUrl(getActivity(), "FLUTTER://MyDeliveryPage");
                break;
            case R.id.tv_me_certification_file:
                // The loading state is cleared in switchUserCompanySuccess or
                // switchUserCompanyError.
                showLoading();
                presenter.switchUserCompany();
                break;
            case R.id.tv_help:
                AppUtils.openUrl(context, "意见反馈", "https://m.jobsite.example//user/feedback.html", "");
                break;
            case R.id.tv_about:
                AppUtils.openUrl(context, "关于我们", "https://m.jobsite.example//user/about.html", "");
                break;
            case R.id.tv_me_class:
                PageRouter.openPageByUrl(getActivity(),"FLUTTER://MyCoursePage");
                break;
            case R.id.tv_me_comment:
                AppUtils.openUrl(context, "我的评论", "https://m.jobsite.example//user/my_comments.html", "");
                break;


            case R.id.tv_login_out:
                // Clears the saved token, profile and face flag, so the next initViews shows the
                // face row as unbound. The new-task and clear-task flags drop the existing task,
                // so back navigation cannot return to this screen.
                SpUtil spUtil = new SpUtil(getContext());
                spUtil.setValue("Token", "");
                spUtil.setValue("avatar", "");
                spUtil.setValue("nickname", "");
                spUtil.setValue("faceFlag", "");
                spUtil1.setValue("userId", "");
                intent = new Intent(getContext(), RegisterActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            default:
                showMsg("程序员小哥哥正在加紧开发中，敬请期待");
                break;
        }
    }

}
