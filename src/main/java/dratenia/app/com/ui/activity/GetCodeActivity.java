/*
 * Opening the screen calls loadData, which asks the presenter to send a code to the phone; tapping
 * the resend label does the same. A successful send starts a 60-second countdown that keeps the
 * label disabled, and reaching six characters calls login. On success the reply's token and user
 * fields are saved and the main tab screen replaces this one; errors only hide the spinner and
 * show the message.
 */
package dratenia.app.com.ui.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import dratenia.app.com.R;
import dratenia.app.com.bean.UserBean;
import dratenia.app.com.contract.GetCodeActivityContract;
import dratenia.app.com.presenter.GetCodeActivityPresenter;
import dratenia.app.com.ui.BaseActivity2;
import dratenia.app.com.ui.MainTabActivity;

/**
 * Code page opened by RegisterActivity's "next" with extra login_phone: sends the SMS code and logs
 * in once six digits are typed.
 */
public class GetCodeActivity extends BaseActivity2<GetCodeActivityContract.View, GetCodeActivityContract.Presenter>
        implements GetCodeActivityContract.View {
    private TextView tvGetcode;
    private String phone;
    /**
     * Kept so onDestroy can stop the countdown; stays null until a send succeeds.
     */
    private CountDownTimer time;

    @Override
    public GetCodeActivityContract.Presenter createPresenter() {
        return new GetCodeActivityPresenter();
    }

    @Override
    public void initView() {
        phone = getIntent().getStringExtra("login_phone");
        ((TextView) findViewById(R.id.tv_phone)).setText("验证码已发送至 " + phone);
        tvGetcode = findViewById(R.id.tv_getcode);
        tvGetcode.setOnClickListener(v -> getCode());
        EditText etCode = findViewById(R.id.et_code);
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Fires on every change that leaves exactly six characters, e.g. pasting 123456
                // logs in once, while deleting one digit and retyping it logs in again.
                if (s.length() == 6) {
                    showLoading();
                    mPresenter.login(phone, s.toString(), "3", "2");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void loadData() {
        getCode();
    }

    private void getCode() {
        showLoading();
        mPresenter.getCode(phone);
    }

    @Override
    public void getCodeSuccess(String msg) {
        hideLoading();
        // 60000 ms in 1000 ms ticks; integer division turns 59400 ms left into a label of 59s.
        time = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Disabled on every tick, so resend is unavailable while the countdown runs.
                tvGetcode.setEnabled(false);
                tvGetcode.setText("获取验证码(" + millisUntilFinished / 1000 + "s)");
            }

            @Override
            public void onFinish() {
                tvGetcode.setText(R.string.text_get_verify_code);
                tvGetcode.setEnabled(true);
            }
        }.start();
    }

    @Override
    public void getCodeError(String err) {
        hideLoading();
        showMsg(err);
    }

    @Override
    public void loginSuccess(UserBean userBean) {
        hideLoading();
        // Token is the key RetrofitManager's interceptor reads, so later API calls carry this
        // login.
        spUtil.setValue("Token", userBean.getWebToken());
        spUtil.setValue("telephone", userBean.getTelephone());
        // getUserInfo must not be null here, or this line throws before the main screen opens.
        spUtil.setValue("avatar", userBean.getUserInfo().getAvatar());
        spUtil.setValue("nickname", userBean.getUserInfo().getNickname());
        spUtil.setValue("userId", userBean.getUserInfo().getId());
        // The int flag is stored as text, e.g. 1 becomes "1".
        spUtil.setValue("faceFlag", userBean.getFaceFlag() + "");
        spUtil.setValue("userType", userBean.getUserInfo().getZpUserType());
        skip(MainTabActivity.class);
        // Finishing means back from the main screen does not return to the code page.
        finish();
    }

    @Override
    public void loginFail(String err) {
        hideLoading();
        showMsg(err);
    }

    @Override
    protected int getCurrentTitle() {
        return R.string.input_verify_code;
    }

    @Override
    public int getLayoutId() {
        return R.layout.get_code_activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from updating the label after the screen is gone.
        if (time != null) {
            time.cancel();
        }
    }
}
