/*
 * Shows the signed-in user's profile page: it fills the header and the face-binding row from
 * values cached in SpUtil, then refreshes them through MeFragmentPresenter, whose results come
 * back through the MeFragmentContract.View callbacks below. Face binding runs as a chain. A click
 * asks for camera and storage permissions and, at the same time, requests a face-ID token. When
 * the token arrives it initialises the face-ID SDK, whose init listener starts detection, and a
 * successful detection sends the token back through openFaceId, whose success stores faceFlag "2".
 * Most menu rows open web pages or Flutter routes, the résumé and company rows first fetch user
 * state and route on it, and logout clears the stored session keys.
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
import butterknife.Unbinder;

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

public class MeFragment extends BaseFragment implements MeFragmentContract.View {

    Unbinder unbinder;
    /**
     * Host activity, set only in onAttach when it is a MainTabActivity. It stays null otherwise,
     * and most methods here use it without checking.
     */
    private MainTabActivity context;
    private MeFragmentPresenter presenter;

    /**
     * Preference store built in initViews from context. It holds faceFlag, telephone, avatar,
     * nickname and userId.
     */
    private SpUtil spUtil1;
    /**
     * Also used as the request code of the profile page opened from the header, and
     * onActivityResult matches this code for that result.
     */
    private static final int CAMERA_PERMISSION_REQUEST_CODE = 100;
    private static final int EXTERNAL_STORAGE_REQ_WRITE_EXTERNAL_STORAGE_CODE = 101;
    /**
     * Called by the face-ID SDK after init(bizToken) in getFaceIdTokenSucccess. A success moves
     * straight on to detection.
     */
    private FaceIdInitListener mInitListener = new FaceIdInitListener() {
        @Override
        public void onSuccess() {
            FaceIdManager.getInstance(context).startDetect();
        }

        @Override
        public void onFailed(int failedType, String desc) {

        }
    };

    /**
     * Read from the telephone preference in initViews and sent when asking for a face-ID token.
     */
    private String phoneNum;
    /**
     * Set in getFaceIdTokenSucccess, passed to the SDK's init, and later to openFaceId, so it must
     * be set before detection succeeds.
     */
    private String bizToken;

    /**
     * Final step of the face chain. A detection success reports the stored bizToken to the server,
     * and a failure is only logged, leaving the row enabled.
     */
    private FaceIdDetectListener mDetectListener = new FaceIdDetectListener() {
        @Override
        public void onSuccess(int resultCode, String desc) {
            ZwLog.e("扫脸返回值成功", resultCode + "  " + desc);
            //开启人脸识别
            presenter.openFaceId(bizToken);
        }

        @Override
        public void onFailed(int resultCode, String desc) {
            ZwLog.e("扫脸返回值失败", resultCode + "  " + desc);
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainTabActivity) {
            this.context = (MainTabActivity) context;
        }
    }

    @Override
    public IPresenter createPresenter() {
        // Created once and reused, so repeated calls return the same presenter whose results reach
        // the callbacks below.
        if (presenter == null) {
            presenter = new MeFragmentPresenter();
        }
        return presenter;
    }

    @Override
    public void initViews(View mRootView) {
        spUtil1 = new SpUtil(context);

        // Counts start at 0, with the number wrapped in a font tag so only the number takes the
        // blue color, as in "关注 0".
        followNum.setText(Html.fromHtml("关注 <font color= '#3B5EFF'>" + 0 + "</font>"));
        fanNum.setText(Html.fromHtml("粉丝 <font color= '#3B5EFF'>" + 0 + "</font>"));

        // A faceFlag of "2" means bound. For example, after openFaceIdSuccess has stored "2", a
        // new view shows the label and disables the row. Any other value, including the empty one
        // written at logout, leaves the row clickable.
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
        swipeRefreshLayout.setEnabled(true);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
                // Called right after the requests are issued, not in their callbacks, so the
                // spinner stops before the data returns.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
        // 设置下拉圆圈的颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.common_color_green);


        // Cached values draw the header at once, and getAccountInfoBytokenSuccess later overwrites
        // them with server data.
        String avatarUrl = spUtil1.getStringValue("avatar");
        String name = spUtil1.getStringValue("nickname");
        tvUserName.setText(name);
        //Glide加载图片形状处理
        RequestOptions requestOptions = new RequestOptions().dontAnimate().placeholder(R.mipmap.defaul_head_img).error(R.mipmap.defaul_head_img).apply(new RequestOptions().circleCropTransform());
        Glide.with(context).load(avatarUrl).apply(requestOptions).into(ivUserHead);
        // Clips the head image's outline to an oval that matches the view's current width and
        // height.
        ViewOutlineProvider viewOutlineProvider = new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setOval(0, 0, view.getWidth(), view.getHeight());
            }
        };
        ivUserHead.setOutlineProvider(viewOutlineProvider);

        llFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both listeners are set before the token request, so they are in place when init
                // and detection report back.
                FaceIdManager.getInstance(mContext).setFaceIdInitListener(mInitListener);
                FaceIdManager.getInstance(mContext).setFaceIdDetectListener(mDetectListener);
                // The permission chain and the token request start together. The loading shown
                // here is hidden in either token callback.
                requestCameraPerm();
                showLoading();
                presenter.getFaceIdToken(phoneNum);
            }
        });
    }


    /**
     * Reloads counts and account info. Pull-to-refresh calls it.
     */
    public void initData() {

        presenter.getCount();
        presenter.getAccountInfoBytoken();
    }

    private void requestCameraPerm() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The permissions are asked one at a time: camera first, then storage, and only with
            // both granted is the language and host set. A granted request goes on in
            // onRequestPermissionsResult; a denied one stops the chain.
            if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
            } else {
                requestWriteExternalPerm();
            }
        } else {
            // Below Android 6.0 permissions are granted at install, so the SDK setup runs at once.
            enterNextPage();
        }
    }


    /**
     * Second link of the chain. It runs directly when camera is already granted, or from
     * onRequestPermissionsResult after camera is granted.
     */
    private void requestWriteExternalPerm() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, EXTERNAL_STORAGE_REQ_WRITE_EXTERNAL_STORAGE_CODE);
            } else {
                enterNextPage();
            }
        } else {
            enterNextPage();
        }
    }

    private void enterNextPage() {
        init();
    }

    /**
     * Sets the face-ID SDK's language and service host. It is reached only after both permissions
     * pass.
     */
    private void init() {
        FaceIdManager.getInstance(context).setLanguage(context, "zh");
        FaceIdManager.getInstance(context).setHost(context, "https://openapi.faceid.com");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each request asks for one permission, so only the first result is read. A denial, or an
        // empty result from a cancelled dialog, ends the chain without setting up the SDK.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
                requestWriteExternalPerm();
            } else if (requestCode == EXTERNAL_STORAGE_REQ_WRITE_EXTERNAL_STORAGE_CODE) {
                enterNextPage();
            }
        }
    }

    @Override
    public void getCountSuccess(MyCountInfo myCountInfo) {
        // Only ends the loading state. The follow and fan texts keep the values initViews set.
        hideLoading();
    }

    @Override
    public void getCountError(String msg) {
        hideLoading();
        showMsg(msg);
    }

    @Override
    public void getFaceIdTokenSucccess(BaseBean baseBean) {
        hideLoading();
        // Expects non-null data. When its string form is non-empty it becomes bizToken and starts
        // SDK init, whose listener begins detection. An empty token stops the chain here.
        if (!TextUtils.isEmpty(baseBean.data.toString())) {
            bizToken = baseBean.data.toString();
            FaceIdManager.getInstance(mContext).init(bizToken);
        }
    }

    @Override
    public void getFaceIdTokenError(String msg) {
        hideLoading();
        showMsg(msg);
    }

    @Override
    public void openFaceIdSuccess(BaseBean baseBean) {
        //开启人脸识别成功
        if ("1000".equals(baseBean.data)) {
            // Runs only when data equals the string "1000". Any other value shows nothing and
            // leaves the row clickable. On success faceFlag "2" is stored, so later views start in
            // the bound state.
            showMsg("开启人脸识别成功");
            spUtil1.setValue("faceFlag", "2");
            tvOpenFace.setText("已绑定");
            tvOpenFace.setVisibility(View.VISIBLE);
            ivFaceRight.setVisibility(View.GONE);
            llFace.setEnabled(false);
        }
    }

    @Override
    public void openFaceIdError(String msg) {
        showMsg(msg);
    }

    @Override
    public int getLayoutId() {
        return R.layout.me_fragment1;
    }

    @Override
    public void getAccountInfoBytokenSuccess(UserInfo info) {
        // Stores the server profile, so the next initViews shows it from cache.
        spUtil1.setValue("avatar", info.getAvatar());
        spUtil1.setValue("nickname", info.getNickname());
        spUtil1.setValue("userId", info.getId());
        tvUserName.setText(info.getNickname());
        RequestOptions opts = new RequestOptions();
        // Unlike initViews, no placeholder or error image is set here.
        opts = opts.dontAnimate().apply(new RequestOptions().circleCropTransform());
        Glide.with(context).load(info.getAvatar()).apply(opts).into(ivUserHead);
    }

    @Override
    public void getAccountInfoBytokenError(String msg) {
        showMsg(msg);
    }

    @Override
    public void switchUserCompanySuccess(ZhaopinBean zhaopinBean) {
        hideLoading();
        // Stores the user type and flags through spUtil, not spUtil1.
        spUtil.setValue("userType", zhaopinBean.getUserType());
        Log.e("切换为企业：", zhaopinBean.getUserType() + "");
        if (zhaopinBean.getZpUserVo() != null) {
            spUtil.setValue("hasResume", zhaopinBean.getZpUserVo().isHasResume());
        }
        if (zhaopinBean.getZpCompanyInfoVo() != null) {
            spUtil.setValue("hasJob", zhaopinBean.getZpCompanyInfoVo().isHasJob());
        }
        ////////简历//////
        if (zhaopinBean.getZpUserVo() != null) {
            // Career_Objective is "1" when a user record came back and "0" otherwise.
            spUtil.setValue("Career_Objective", "1");
            spUtil.setValue("hasResume", zhaopinBean.getZpUserVo().isHasResume());
        } else {
            spUtil.setValue("Career_Objective", "0");
        }
        // Opens MainTabActivity with showTab set to 3.
        Intent intent = new Intent(getContext(), MainTabActivity.class);
        intent.putExtra("showTab", 3);
        startActivity(intent);
    }

    @Override
    public void switchUserCompanyError(String msg) {
        hideLoading();
        // Only this exact message is shown. Any other error opens the company certification page
        // instead.
        if ("企业已被拉黑，请联系管理员".equals(msg)) {
            showMsg(msg);
        } else {
            AppUtils.openUrl(context, "企业认证", "https://m.portal.example//user/company_certification.html", "new_toke");
        }
    }

    @Override
    public void getUserInfoSuccess(ZhaopinBean zhaopinBean) {
        spUtil.setValue("userType", zhaopinBean.getUserType());
        if (zhaopinBean.getZpUserVo() != null) {
            spUtil.setValue("hasResume", zhaopinBean.getZpUserVo().isHasResume());
        }
        if (zhaopinBean.getZpCompanyInfoVo() != null) {
            spUtil.setValue("hasJob", zhaopinBean.getZpCompanyInfoVo().isHasJob());
        }
        ////////简历//////
        if (zhaopinBean.getZpUserVo() != null) {
            spUtil.setValue("Career_Objective", "1");
            spUtil.setValue("hasResume", zhaopinBean.getZpUserVo().isHasResume());
        } else {
            spUtil.setValue("Career_Objective", "0");
        }
        // Routes to the résumé page only when a user record exists and reports a résumé.
        // Otherwise, including when the record is missing, it routes to the no-recruit page.
        if (zhaopinBean.getZpUserVo() != null) {
            spUtil.setValue("hasResume", zhaopinBean.getZpUserVo().isHasResume());

            if (zhaopinBean.getZpUserVo().isHasResume()) {
                PageRouter.openPageByUrl(getActivity(), "FLUTTER://MyResume");
            } else {
                PageRouter.openPageByUrl(getActivity(), "FLUTTER://NoRecruitPage");
            }
        } else {
            PageRouter.openPageByUrl(getActivity(), "FLUTTER://NoRecruitPage");
        }
    }

    @Override
    public void getUserInfoError(String msg) {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Matches the header's profile page, launched with code 100, and reloads account info when
        // it returns. resultCode is not checked.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            presenter.getAccountInfoBytoken();
        }

    }

    /**
     * Each posted RefreshUserInfo event reloads account info on the main thread, where the result
     * updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusEvent(RefreshUserInfo userInfo) {
        presenter.getAccountInfoBytoken();
    }


    /**
     * ButterKnife routes clicks on each listed view id here. An id must be both listed and handled
     * in the switch to do anything.
     */
    @OnClick({R.id.tv_me_data, R.id.tv_me_purse, R.id.tv_me_delivery, R.id.tv_me_collection, R.id.tv_me_class, R.id.me_tv_issue, R.id.tv_me_resume, R.id.tv_me_certification_file, R.id.tv_me_comment, R.id.tv_me_order, R.id.tv_about, R.id.tv_help, R.id.contact_us, R.id.tv_login_out, R.id.redemption_code, R.id.ll_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_head:
                Intent intent = new Intent(context, EmptyWebViewActivity.class);
                intent.putExtra("title", "个人信息");
                intent.putExtra("url", "https://m.portal.example//user/user_info.html");
                // Started through the host activity with code 100, so the result is delivered to
                // that activity.
                context.startActivityForResult(intent, CAMERA_PERMISSION_REQUEST_CODE);


                break;
            case R.id.me_tv_issue:
                AppUtils.openUrl(context, "我的发布", "https://m.portal.example//user/release_detail.html", "");
                break;
            case R.id.tv_me_data:
                AppUtils.openUrl(context, "数据后台", "https://data.portal.example/mobile/", "");
                break;
            case R.id.tv_me_order:
                Map<String, Object> params = new HashMap<String, Object>();
                // Passes index -1 to the Flutter order page as its only parameter.
                params.put("index", -1);
                PageRouter.openPageByUrl(getActivity(), "FLUTTER://UserOrderPage",params);
                break;
            case R.id.tv_about:
                AppUtils.openUrl(context, "关于我们", "https://m.portal.example//user/about.html", "");
                break;
            case R.id.tv_help:
                AppUtils.openUrl(context, "意见反馈", "https://m.portal.example//user/feedback.html", "");
                break;
            case R.id.contact_us:
                showMsg("程序员小哥哥正在加紧开发中，敬请期待");
                break;
            case R.id.tv_login_out:
                // Clears the session keys, resetting the booleans to false and the strings to
                // empty. It then opens RegisterActivity in a new task, with the old task cleared.
                SpUtil sp = new SpUtil(getContext());
                sp.setValue("Token", "");
                sp.setValue("avatar", "");
                sp.setValue("nickname", "");
                sp.setValue("faceFlag", "");
                sp.setValue("userType", "");
                sp.setValue("hasJob", false);
                sp.setValue("hasResume", false);
                sp.setValue("Career_Objective", "");
                spUtil1.setValue("userId", "");
                Intent registerIntent = new Intent(getContext(), RegisterActivity.class);
                registerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(registerIntent);
                break;
            case R.id.tv_me_delivery:
                PageRouter.openPageByUrl(getActivity(), "FLUTTER://MyDeliveryPage");
                break;
            case R.id.tv_me_collection:
                showMsg("程序员小哥哥正在加紧开发中，敬请期待");
                break;
            case R.id.tv_me_class:
                PageRouter.openPageByUrl(getActivity(), "FLUTTER://MyCoursePage");
                break;
            case R.id.tv_me_purse:
                showMsg("程序员小哥哥正在加紧开发中，敬请期待");
                break;
            case R.id.redemption_code:
                showMsg("程序员小哥哥正在加紧开发中，敬请期待");
                break;
            case R.id.tv_me_resume:
                // Fetches user state, and getUserInfoSuccess stores it and picks the page.
                presenter.getUserInfo();
                break;
            case R.id.tv_me_certification_file:
                // Loading ends in either switchUserCompany callback.
                showLoading();
                presenter.switchUserCompany();
                break;
            case R.id.tv_me_comment:
                AppUtils.openUrl(context, "我的评论", "https://m.portal.example//user/my_comments.html", "");
                break;
        }
    }

    /**
     * Views bound by ButterKnife from me_fragment1. initViews and the callbacks use them, so
     * binding must happen first.
     */
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.parallax_scroll_view)
    NestedScrollView parallaxScrollView;

    @BindView(R.id.head)
    RelativeLayout head;
    @BindView(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.follow_num)
    TextView followNum;
    @BindView(R.id.fan_num)
    TextView fanNum;
    @BindView(R.id.tv_open_face)
    TextView tvOpenFace;
    @BindView(R.id.tv_face_login)
    TextView tvFaceLogin;
    @BindView(R.id.ll_face)
    LinearLayout llFace;
    @BindView(R.id.me_tv_issue)
    TextView meTvIssue;
    @BindView(R.id.ll_head)
    RelativeLayout llHead;
    @BindView(R.id.tv_me_resume)
    TextView tvMeResume;
    @BindView(R.id.tv_me_certification_file)
    TextView tvMeCertificationFile;

    @BindView(R.id.iv_face_right)
    ImageView ivFaceRight;

    @BindView(R.id.tv_me_comment)
    TextView tvMeComment;
    @BindView(R.id.tv_me_order)
    TextView tvMeOrder;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.tv_me_data)
    TextView tvMeData;
    @BindView(R.id.tv_me_purse)
    TextView tvMePurse;
    @BindView(R.id.tv_me_delivery)
    TextView tvMeDelivery;
    @BindView(R.id.tv_me_collection)
    TextView tvMeCollection;
    @BindView(R.id.tv_me_class)
    TextView tvMeClass;

    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.contact_us)
    TextView contactUs;
    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;

    @BindView(R.id.redemption_code)
    TextView redemptionCode;


}
