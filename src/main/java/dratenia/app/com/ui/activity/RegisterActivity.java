/*
 * Phone-number sign-in screen. The number the user types is shown in 3-4-4 groups separated by
 * spaces and validated; it is then used to request an SMS code, and once six code digits are
 * typed, login runs through LoginPresenter, whose callbacks (getCodeSuccess, loadSuccess,
 * loginFail, getCodeError) come back to this activity. A second path signs in by face: the face
 * button fetches a biz token, the token initialises the face SDK, init success starts detection,
 * and detection success asks the presenter for the face result. Both successful paths store
 * session values through SpUtil and open MainTabActivity. Every number sent to the presenter or to
 * the next screen has its spaces removed.
 */
package dratenia.app.com.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.idlefish.flutterboost.FlutterBoost;
import com.megvii.meglive_sdk.sdk.listener.FaceIdDetectListener;
import com.megvii.meglive_sdk.sdk.listener.FaceIdInitListener;
import com.megvii.meglive_sdk.sdk.manager.FaceIdManager;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dratenia.app.com.AppManager;
import dratenia.app.com.R;
import dratenia.app.com.bean.BaseBean;
import dratenia.app.com.bean.UserBean;
import dratenia.app.com.contract.LoginContract;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.presenter.LoginPresenter;
import dratenia.app.com.ui.BaseActivity2;
import dratenia.app.com.ui.MainTabActivity;
import dratenia.app.com.util.AppUtils;
import dratenia.app.com.util.SpUtil;
import dratenia.app.com.util.ZwLog;

/**
 * Acts as the LoginContract view: presenter results come back here through the overridden
 * callbacks below, which hide the loading indicator and then update the UI or move on.
 */
public class RegisterActivity extends BaseActivity2 implements LoginContract.View {
    @BindView(R.id.tv_getcode)
    TextView tvGetcode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.textView6)
    View textView6;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.clear_login_phone)
    ImageView clearLoginPhone;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.tv_face)
    TextView tvFace;
    @BindView(R.id.tv_agree)
    CheckBox tvAgree;
    @BindView(R.id.tv_use_Agreement)
    TextView tvUseAgreement;
    @BindView(R.id.privacy_agreement)
    TextView privacyAgreement;

    @BindView(R.id.phone_line)
    View phoneLine;
    @BindView(R.id.password_line)
    View passwordLine;
    /**
     * Created in createPresenter and used directly for getCode, login, getFaceIdToken and
     * getFaceIdResult, so it is assumed to be set before any listener fires.
     */
    LoginPresenter mLoginPresenter;
    @BindView(R.id.tv_user_agreement)
    TextView tvUserAgreement;

    private SpUtil spUtil1;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.textView5)
    TextView textView5;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.constraintLayout2)
    ConstraintLayout constraintLayout2;
    private boolean isSelect;
    private TimeCount time;
    /**
     * Token returned by getFaceIdTokenSucccess; the same value is passed to the face SDK init and
     * later to getFaceIdResult, so both must refer to one verification session.
     */
    private String bizToken;
    private String mName;
    private String mNum;
    private String mSign;
    private String mSignVersion;
    private String livenessType;
    private int comparisonType;

    @Override
    public IPresenter createPresenter() {
        mLoginPresenter = new LoginPresenter();
        return mLoginPresenter;
    }

    private static final int CAMERA_PERMISSION_REQUEST_CODE = 100;
    private static final int EXTERNAL_STORAGE_REQ_WRITE_EXTERNAL_STORAGE_CODE = 101;


    // 以下是人脸识别必需的6个权限动态请求
    private final String[] permissionManifest = {
            Manifest.permission.CAMERA,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    /**
     * Tip string ids parallel permissionManifest by index, so the two arrays must keep the same
     * order and length.
     */
    private final int[] noPermissionTip = {
            R.string.no_camera_permission,
            R.string.no_record_bluetooth_permission,
            R.string.no_record_audio_permission,
            R.string.no_read_phone_state_permission,
            R.string.no_write_external_storage_permission,
            R.string.no_read_external_storage_permission
    };
    private int mNoPermissionIndex = 0;
    /**
     * Request code for the batch request made in initView; it is separate from the
     * single-permission codes used by the camera and storage requests.
     */
    private final int PERMISSION_REQUEST_CODE = 1;

    private boolean permissionCheck() {
        // 检查权限
        int permissionCode = 0;
        // 遍历每个权限，检查授权状态
        for (int i = 0; i < permissionManifest.length; i++) {
            String permission = permissionManifest[i];
            // 获得授权状态
            int permissionResult = PermissionChecker.checkSelfPermission
                    (this, permission);
            // Ends the loop holding the index of the last missing permission, and the pre-M tip is
            // read from that index.
            if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                mNoPermissionIndex = i;
            }
            // PERMISSION_GRANTED is 0 and the denied results are negative, so OR-ing them leaves 0
            // only when every permission was granted; a single -1 makes the total non-zero.
            permissionCode |= permissionResult;
        }
        // 都得到授权  返回true
        return (permissionCode == PackageManager.PERMISSION_GRANTED);
    }

    private void showNoPermissionTip(String permission) {
        toast(permission);
    }

    @Override
    public void initView() {
        // Reads the telephone that loadSuccess or getFaceIdResultSuccess saved, so a returning
        // user sees the number prefilled.
        spUtil1 = new SpUtil(this);
        String telePhone = spUtil1.getStringValue("telephone");
        if (!TextUtils.isEmpty(telePhone)) {
            StringBuilder builder = new StringBuilder(telePhone);
            // Turns the 11-digit "13812345678" into "138 1234 5678" (13 chars): the first insert
            // shifts later digits, so the second space goes at index 8, not 7.
            builder.insert(3, " ");
            builder.insert(8, " ");
            String tele = builder.toString();
            etLoginPhone.setText(tele);
            tvGetcode.setClickable(true);
            tvGetcode.setTextColor(this.getResources().getColor(R.color.line_color));
            clearLoginPhone.setVisibility(View.VISIBLE);
            tvNext.setClickable(true);
            tvNext.setBackgroundResource(R.drawable.common_blue_round_button);
        }

        // On M and later, the missing permissions are requested and the screen stays open; on
        // earlier versions they cannot be asked for at runtime, so the tip is shown and the
        // activity closes.
        if (!permissionCheck()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ActivityCompat.requestPermissions(this, permissionManifest, PERMISSION_REQUEST_CODE);
            } else {
                // 如果没有权限，提示开启授权页面
                showNoPermissionTip(getString(noPermissionTip[mNoPermissionIndex]));
                finish();
            }
        }

        etLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // count == 1 means a single character was typed, so pasted text and this watcher's
                // own setText (which replaces the whole text, count > 1) are ignored, which stops
                // the append from looping.
                if (count == 1) {
                    int length = s.toString().length();
                    // Lengths 3 and 8 are the ends of the first and second digit groups, so typing
                    // "138" becomes "138 " and typing "138 1234" becomes "138 1234 ".
                    if (length == 3 || length == 8) {
                        etLoginPhone.setText(s + " ");
                        // setText moves the cursor to the start, so it is put back at the end to
                        // let typing continue.
                        etLoginPhone.setSelection(etLoginPhone.getText().toString().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        //获取焦点
        etLoginPhone.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                phoneLine.setBackgroundColor(Color.parseColor("#FFE6E6E6"));
            } else {
                phoneLine.setBackgroundColor(Color.parseColor("#dfdfdf"));

            }
        });
        etLoginPhone.requestFocus();
        etLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs for every change, including the setText in the formatting watcher above, so
                // the clear icon and button states follow the formatted text.
                if (s.length() > 0) {
                    clearLoginPhone.setVisibility(View.VISIBLE);
                } else {
                    clearLoginPhone.setVisibility(View.GONE);
                }
                // 13 is the length of 11 digits plus the two inserted spaces; any other length
                // disables the code and next buttons.
                if (s.length() == 13) {
                    String phoneNo = s.toString().trim();
                    String matchStr = "1\\d{10}$";//手机号正则表达式
                    Pattern pattern = Pattern.compile(matchStr);
                    // The pattern is checked against the digits only, so the formatted "138 1234
                    // 5678" is tested as "13812345678".
                    String realPhoneNo = phoneNo.replaceAll(" ", "");
                    Matcher matcher = pattern.matcher(realPhoneNo);
                    if (matcher.matches()) {
                        tvGetcode.setClickable(true);
                        tvGetcode.setTextColor(RegisterActivity.this.getResources().getColor(R.color.common_color_green));
                        tvNext.setClickable(true);
                        tvNext.setBackgroundResource(R.drawable.common_blue_round_button);
                    } else {
                        showMsg("您输入的手机号不存在");
                    }
                } else {
                    tvGetcode.setClickable(false);
                    tvGetcode.setTextColor(RegisterActivity.this.getResources().getColor(R.color.common_color_gray));
                    tvNext.setClickable(false);
                    tvNext.setBackgroundResource(R.drawable.common_blue_round_button_noclick);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Six characters trigger login at once, with the space-free phone number; a later
                // edit that brings the length back to 6 sends another login.
                if (s.length() == 6) {
                    showLoading();
                    mLoginPresenter.login(etLoginPhone.getText().toString().trim().replaceAll(" ", ""), etCode.getText().toString(), "3", "2");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    passwordLine.setBackgroundColor(Color.parseColor("#0FB891"));
                } else {
                    passwordLine.setBackgroundColor(Color.parseColor("#dfdfdf"));

                }

            }
        });
        // Both listeners are registered before any face flow can start, so a token arriving
        // through getFaceIdTokenSucccess always has a listener to report to.
        FaceIdManager.getInstance(this).setFaceIdInitListener(mInitListener);
        FaceIdManager.getInstance(this).setFaceIdDetectListener(mDetectListener);

        tvGetcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // checkPhoneNum shows its own toast on failure, so nothing is sent when it returns
                // false.
                if (checkPhoneNum(etLoginPhone.getText().toString().trim().replaceAll(" ", ""))) {
                    showLoading();
                    mLoginPresenter.getCode(etLoginPhone.getText().toString().trim().replaceAll(" ", ""));
                }
            }
        });

        tvUserAgreement.setText(Html.fromHtml("登录注册即代表同意智网<font color='#11B891'>《用户协议》</font>"));
        HashMap params = new HashMap<>();
        // Sends a user-info-changed event with an empty map over the FlutterBoost channel each
        // time initView runs.
        FlutterBoost.instance().channel().sendEvent("com.zhuwang/userInfoChanged", params);
    }

    /**
     * Countdown for the code button: onTick keeps it disabled and shows the seconds left; onFinish
     * restores the label, colour and enabled state.
     */
    private class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {

            tvGetcode.setTextColor(Color.parseColor("#666666"));
            tvGetcode.setText(getString(R.string.text_get_verify_code));
            tvGetcode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetcode.setEnabled(false);
            // Integer division, so 59,400 ms left shows as "59s"; the first tick starts close to
            // 60.
            tvGetcode.setText("获取验证码(" + millisUntilFinished / 1000 + "s)");
        }
    }

    /**
     * First step of a chain: camera permission, then write-storage permission, then enterNextPage.
     * When a permission has to be requested, the method returns without reaching enterNextPage.
     * Before M there are no runtime permissions, so it goes straight to enterNextPage.
     */
    private void requestCameraPerm() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.CAMERA},
                        CAMERA_PERMISSION_REQUEST_CODE);
            } else {
                requestWriteExternalPerm();
            }
        } else {
            enterNextPage();
        }
    }

    private void requestWriteExternalPerm() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        EXTERNAL_STORAGE_REQ_WRITE_EXTERNAL_STORAGE_CODE);
            } else {
                enterNextPage();
            }
        } else {
            enterNextPage();
        }
    }

    private void enterNextPage() {
        // 初始化人脸识别参数
        init();

    }

    /**
     * Sets the face SDK language and service host; called from enterNextPage once the permission
     * chain has passed.
     */
    private void init() {
        FaceIdManager.getInstance(this).setLanguage(this, "zh");

        FaceIdManager.getInstance(this).setHost(this, "https://openapi.faceid.com");
    }

    @Override
    public void loadData() {
        super.loadData();
    }

    /**
     * parseLong rejects letters and spaces, so the caller must strip spaces first; after that the
     * number must start with "1" and have exactly 11 characters, e.g. "13812345678" passes and
     * "2381234567" fails.
     */
    private boolean isPhoneNum(String phone) {
        boolean flag = false;
        try {
            Long.parseLong(phone);
        } catch (Exception e) {
            return false;
        }
        if (!TextUtils.isEmpty(phone)) {
            if (phone.startsWith("1") && phone.trim().length() == 11) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Empty input gets a prompt to enter a number, and a malformed number gets the phone_num_error
     * toast; only a valid number returns true.
     */
    private boolean checkPhoneNum(String phoneNum) {
        if (!TextUtils.isEmpty(phoneNum)) {
            if (!isPhoneNum(phoneNum)) {
                toast(getString(R.string.phone_num_error));
                return false;
            }
            return true;
        }
        toast("请输入手机号");
        return false;
    }


    @Override
    public void getCodeSuccess(String str) {
        hideLoading();
        // 60,000 ms total with 1,000 ms steps gives a 60-second lockout before the code can be
        // requested again; the timer is kept in the field so onDestroy can cancel it.
        time = new TimeCount(60000, 1000);
        time.start();
        tvGetcode.setTextColor(RegisterActivity.this.getResources().getColor(R.color.common_color_gray));

    }

    @Override
    public void loadSuccess(UserBean userBean) {
        hideLoading();

        ZwLog.e("登录个人信息", userBean.getUserInfo().toString());
        // These keys are the session read elsewhere through SpUtil; "telephone" is also what
        // initView prefills next time.
        spUtil1.setValue("Token", userBean.getWebToken());
        spUtil1.setValue("telephone", userBean.getTelephone());
        spUtil1.setValue("avatar", userBean.getUserInfo().getAvatar());
        spUtil1.setValue("nickname", userBean.getUserInfo().getNickname());
        ZwLog.e("登录个人信息userType", userBean.getUserInfo().getZpUserType());
        spUtil1.setValue("userId", userBean.getUserInfo().getId());
        spUtil1.setValue("faceFlag", userBean.getFaceFlag() + "");
        spUtil1.setValue("userType", userBean.getUserInfo().getZpUserType());
        // The main screen opens and this activity closes, so Back from the main screen does not
        // return to login.
        skip(MainTabActivity.class);
        finish();
    }

    @Override
    public void loginFail(String msg) {
        hideLoading();
        showMsg(msg);
    }

    @Override
    public void getCodeError(String msg) {
        hideLoading();
        showMsg(msg);
    }

    @Override
    public void getFaceIdTokenSucccess(BaseBean baseBean) {
        hideLoading();
        // A blank token stops the flow here, so the face SDK is never initialised and no detection
        // starts.
        if (!TextUtils.isEmpty(baseBean.data.toString())) {
            bizToken = baseBean.data.toString();
            // 拉起人脸识别
            FaceIdManager.getInstance(this).init(bizToken);
        }
    }

    @Override
    public void getFaceIdResultSuccess(UserBean userBean) {
        // 登录成功 跳转主页面
        if (userBean.getResultCode() == 1000) {
            spUtil1.setValue("Token", userBean.getWebToken());
            spUtil1.setValue("telephone", userBean.getTelephone());
            spUtil1.setValue("avatar", userBean.getUserInfo().getAvatar());
            spUtil1.setValue("nickname", userBean.getUserInfo().getNickname());
            spUtil1.setValue("faceFlag", userBean.getFaceFlag() + "");
            spUtil1.setValue("userId", userBean.getUserInfo().getId());
            skip(MainTabActivity.class);
            finish();
        } else {
            toast("扫脸登录失败");
        }
    }

    // 人脸识别sdk  init监听
    private FaceIdInitListener mInitListener = new FaceIdInitListener() {
        @Override
        public void onSuccess() {
            FaceIdManager.getInstance(RegisterActivity.this).startDetect();
        }

        @Override
        public void onFailed(int results, String message) {
        }
    };

    // 人脸识别sdk  检测监听器
    private FaceIdDetectListener mDetectListener = new FaceIdDetectListener() {

        @Override
        public void onSuccess(int results, String message) {
            // 检测成功  走扫脸登录接口
            ZwLog.e("扫脸返回值成功", results + "  " + message);
            // The phone number is read again at detection time, so an edit made while scanning
            // changes the number sent with bizToken; an empty field ends with a failure toast
            // instead of a request.
            String phoneNum = etLoginPhone.getText().toString().trim().replaceAll(" ", "");
            if (TextUtils.isEmpty(phoneNum)) {
                toast("扫脸登录失败");
            } else {
                mLoginPresenter.getFaceIdResult(etLoginPhone.getText().toString().trim().replaceAll(" ", ""), bizToken);
            }
        }

        @Override
        public void onFailed(int results, String message) {
            ZwLog.e("扫脸返回值失败", results + "  " + message);
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding links the @BindView fields and @OnClick handlers to views in the activity's
        // content, so it has to come after super.onCreate.
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick/onFinish calls, which would otherwise update tvGetcode
        // after the activity is destroyed.
        if (time != null) {
            time.cancel();
            time = null;
        }
    }

    @OnClick({R.id.tv_next, R.id.clear_login_phone, R.id.tv_use_Agreement, R.id.tv_face, R.id.tv_wechat, R.id.close,
            R.id.textView6, R.id.privacy_agreement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // The agreement box must be checked before moving on; the next screen receives the
                // number with its spaces removed.
                if (!tvAgree.isChecked()) {
                    showMsg("请选择协议");
                    return;
                }
                Intent intent = new Intent(RegisterActivity.this, GetCodeActivity.class);
                intent.putExtra("login_phone", etLoginPhone.getText().toString().trim().replaceAll(" ", ""));
                startActivity(intent);
                break;
            case R.id.clear_login_phone:
                etLoginPhone.setText("");
                etLoginPhone.requestFocus();
                break;
            case R.id.tv_face: {
                // The permission chain and the token request start from the same click; detection
                // only begins once the token arrives through getFaceIdTokenSucccess and the SDK
                // init succeeds.
                requestCameraPerm();
                showLoading();
                mLoginPresenter.getFaceIdToken(etLoginPhone.getText().toString().trim().replaceAll(" ", ""));
            }
            break;
            // Both ids fall through to the same exit: close this screen, exit the app through
            // AppManager, and play the slide-out animation.
            case R.id.tv_wechat:
            case R.id.close:
                finish();
                AppManager.getAppManager().AppExit(getApplicationContext());
                overridePendingTransition(0, R.anim.wipeup_out);
                break;
            case R.id.tv_use_Agreement:
            // Both agreement links open the same user agreement page.
            case R.id.privacy_agreement: {
                AppUtils.openUrl(RegisterActivity.this, "用户协议", "https://m.portal.example//user/agreement.html",
                        "user_agreement");
            }
            break;
        }
    }


    @OnClick({R.id.tv_user_agreement})
    public void onViewClicked() {
        AppUtils.openUrl(RegisterActivity.this, "用户协议", "https://m.portal.example//user/agreement.html",
                "user_agreement");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the activity and exits the app before the key is passed on to the base
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            {
                finish();
                AppManager.getAppManager().AppExit(getApplicationContext());
                overridePendingTransition(0, R.anim.wipeup_out);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        // Layout inflated for this screen; it must contain every view id bound above.
        return R.layout.register_activity;
    }
}
