/*
 * Robolectric tests that drive the login screen, RegisterActivity, through its views against
 * TestServer. They cover phone formatting, code requests, SMS and face login, the agreement links
 * and the redirect after a lost token. Each test opens the screen with open() and then types or
 * clicks through helpers that run pending main-looper work. Results are read from toasts, from
 * started-activity intents and from the values SpUtil keeps. The server's stored SMS codes and its
 * forced failures let a test pick a right or wrong input, and TestServer.waitFor polls for results
 * that arrive asynchronously.
 */
package dratenia.app.com.login;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.ComponentName;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import dratenia.app.com.AppHost;
import dratenia.app.com.R;
import dratenia.app.com.TestServer;
import dratenia.app.com.ui.MainTabActivity;
import dratenia.app.com.ui.activity.EmptyWebViewActivity;
import dratenia.app.com.ui.activity.GetCodeActivity;
import dratenia.app.com.ui.activity.RegisterActivity;
import dratenia.app.com.util.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * JUnit builds a new instance for each test method, so app and sp are set up again for every test.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The tests read and write login state through the app's own SpUtil over the Robolectric
     * Application, which is how assertLoggedIn checks the result and lostTokenBringsOneLoginScreen
     * plants a token.
     */
    private final SpUtil sp = new SpUtil(app);

    /**
     * TestServer.get() runs before the screen starts. The start that follows the screen's creation
     * is then drained so it cannot satisfy a later assertNull(nextStart()) or assertLoggedIn.
     */
    private Activity open() {
        TestServer.get();
        Activity a = AppHost.start(new Intent(app, RegisterActivity.class));
        nextStart();
        return a;
    }

    /**
     * Appends one character per call, so the text watchers see every intermediate value just as
     * they would with keystrokes.
     */
    private static void type(Activity a, int id, String chars) {
        EditText et = a.findViewById(id);
        for (char c : chars.toCharArray()) {
            et.append(String.valueOf(c));
        }
    }

    /**
     * Idling the main looper after the click lets posted work, such as toasts and activity starts,
     * finish before the caller asserts.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity start the app asked for, past its permission requests. */
    private Intent nextStart() {
        Intent i = shadowOf(app).getNextStartedActivity();
        // Recurses past every started intent that has no component. It returns the first explicit
        // intent, or null once the queue is empty.
        return i == null || i.getComponent() != null ? i : nextStart();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Consumes the next explicit start, which must be MainTabActivity. The expected nickname is
     * the prefix plus substring(7) of the 11-digit phone, so 13910000003 gives "0003".
     */
    private void assertLoggedIn(String phone, String faceFlag) {
        assertEquals(phone, sp.getStringValue("telephone"));
        assertFalse(sp.getStringValue("Token").isEmpty());
        assertFalse(sp.getStringValue("userId").isEmpty());
        assertEquals("用户" + phone.substring(7), sp.getStringValue("nickname"));
        assertTrue(sp.getStringValue("avatar").endsWith("/img/avatar.png"));
        assertEquals(faceFlag, sp.getStringValue("faceFlag"));
        assertEquals(MainTabActivity.class.getName(), nextStart().getComponent().getClassName());
    }

    @Test
    public void phoneIsSpacedAndEnablesButtonsWhenValid() {
        Activity a = open();
        TextView getCode = a.findViewById(R.id.tv_getcode), next = a.findViewById(R.id.tv_next);
        EditText phone = a.findViewById(R.id.et_login_phone);
        // Eleven digits are shown in groups of 3, 4 and 4, so 13910000001 appears as "139 1000
        // 0001".
        type(a, R.id.et_login_phone, "13910000001");
        assertEquals("139 1000 0001", phone.getText().toString());
        assertTrue(getCode.isClickable() && next.isClickable());
        assertEquals(a.getResources().getColor(R.color.common_color_green), getCode.getCurrentTextColor());
        // Deleting index 12 removes the last digit of the 13-character spaced text, which leaves
        // ten digits and disables both buttons.
        phone.getText().delete(12, 13);
        assertFalse(getCode.isClickable() || next.isClickable());
        phone.setText("");
        // A full-length number that starts with 2 is rejected with a toast rather than enabling
        // the buttons.
        type(a, R.id.et_login_phone, "23910000001");
        assertEquals("您输入的手机号不存在", toast());
        assertFalse(next.isClickable());
    }

    @Test
    public void getCodeChecksThePhone() {
        Activity a = open();
        // The first click with an empty field and the second with the three digits "123" each give
        // a different toast.
        click(a, R.id.tv_getcode);
        assertEquals("请输入手机号", toast());
        type(a, R.id.et_login_phone, "123");
        click(a, R.id.tv_getcode);
        assertEquals(a.getString(R.string.phone_num_error), toast());
    }

    @Test
    public void getCodeCountsDownSixtySeconds() {
        Activity a = open();
        TextView getCode = a.findViewById(R.id.tv_getcode);
        type(a, R.id.et_login_phone, "13910000002");
        click(a, R.id.tv_getcode);
        // The button text gains a countdown suffix once the server accepts the request.
        TestServer.waitFor(() -> getCode.getText().toString().startsWith("获取验证码("));
        assertTrue(TestServer.get().smsCode("13910000002") != null);
        assertFalse(getCode.isEnabled());
        // Idling 61 seconds goes one second past the 60-second countdown, so the last tick has run
        // and the button has reset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(a.getString(R.string.text_get_verify_code), getCode.getText().toString());
        assertTrue(getCode.isEnabled());
    }

    @Test
    public void sixDigitsLogInAndWrongCodeShowsServerMessage() {
        String phone = "13910000003";
        Activity a = open();
        type(a, R.id.et_login_phone, phone);
        click(a, R.id.tv_getcode);
        TestServer.waitFor(() -> TestServer.get().smsCode(phone) != null);
        String code = TestServer.get().smsCode(phone);
        EditText et = a.findViewById(R.id.et_code);
        // The wrong code is picked so that it can never equal the real one: "111111" if the server
        // sent "000000", otherwise "000000".
        et.setText("000000".equals(code) ? "111111" : "000000");
        // Setting six digits submits the code with no button press; the server's error text comes
        // back as a toast.
        TestServer.waitFor(() -> "验证码错误".equals(toast()));
        // After a rejected code the screen stays open.
        assertFalse(a.isFinishing());
        et.setText(code);
        // The screen finishing is the sign that the login succeeded.
        TestServer.waitFor(a::isFinishing);
        assertLoggedIn(phone, "1");
        assertEquals("1", sp.getStringValue("userType"));
    }

    @Test
    public void nextNeedsAgreementThenCodePageLogsIn() {
        String phone = "13910000004";
        Activity a = open();
        type(a, R.id.et_login_phone, phone);
        click(a, R.id.tv_next);
        assertEquals("请选择协议", toast());
        // Without the agreement box ticked, no activity is started.
        assertNull(nextStart());
        ((CheckBox) a.findViewById(R.id.tv_agree)).setChecked(true);
        click(a, R.id.tv_next);
        // AppHost.next() returns the activity that the tap on next started.
        Activity page = AppHost.next();
        assertTrue(page instanceof GetCodeActivity);
        assertEquals(phone, page.getIntent().getStringExtra("login_phone"));
        assertTrue(AppHost.texts(page).contains("验证码已发送至 " + phone));
        TextView getCode = page.findViewById(R.id.tv_getcode);
        // The code page requests an SMS code on its own; its countdown shows that the code exists
        // on the server.
        TestServer.waitFor(() -> getCode.getText().toString().startsWith("获取验证码("));
        ((EditText) page.findViewById(R.id.et_code)).setText(TestServer.get().smsCode(phone));
        TestServer.waitFor(page::isFinishing);
        assertLoggedIn(phone, "1");
    }

    @Test
    public void agreementsOpenTheWebPage() {
        Activity a = open();
        // Both links are expected to carry the same title and URL.
        for (int id : new int[]{R.id.privacy_agreement, R.id.tv_user_agreement}) {
            click(a, id);
            Intent i = nextStart();
            assertEquals(EmptyWebViewActivity.class.getName(), i.getComponent().getClassName());
            assertEquals("用户协议", i.getStringExtra("title"));
            assertEquals("https://m.portal.example//user/agreement.html", i.getStringExtra("url"));
        }
    }

    /**
     * Makes a blocking GET to the test server and parses the UTF-8 body as one JSON object;
     * try-with-resources closes the reader.
     */
    private static JsonObject get(String path) throws Exception {
        try (InputStreamReader r = new InputStreamReader(new URL(TestServer.get().url() + path).openStream(), "UTF-8")) {
            return new Gson().fromJson(r, JsonObject.class);
        }
    }

    @Test
    public void faceLoginNeedsABoundFace() throws Exception {
        Activity a = open();
        // This number has no face bound, so face login fails with a toast and starts nothing.
        type(a, R.id.et_login_phone, "13910000006");
        click(a, R.id.tv_face);
        TestServer.waitFor(() -> "扫脸登录失败".equals(toast()));
        assertNull(nextStart());

        String phone = "13910000005";
        String token = TestServer.get().login(phone);
        // Binds a face for the second number by calling the server directly: it fetches a
        // bizToken, then opens face ID with that token and the login token, and expects data
        // "1000".
        String biz = get("/user/user/get_face_id_token?telephone=" + phone).get("data").getAsString();
        assertEquals("1000", get("/user/user/open_face_Id?bizToken=" + biz + "&WEB_TOKEN=" + token).get("data").getAsString());
        Activity b = open();
        type(b, R.id.et_login_phone, phone);
        click(b, R.id.tv_face);
        TestServer.waitFor(b::isFinishing);
        // Face login must issue a fresh token rather than reuse the one from TestServer.login.
        assertNotEquals(token, sp.getStringValue("Token"));
        assertLoggedIn(phone, "2");
    }

    @Test
    public void lostTokenBringsOneLoginScreen() throws Exception {
        TestServer.get();
        // A made-up token that TestServer never issued.
        sp.setValue("Token", "0123456789abcdef");
        AppHost.launch();
        List<Intent> starts = new ArrayList<>();
        // Keeps draining starts until at least two have been requested.
        TestServer.waitFor(() -> {
            for (Intent i = nextStart(); i != null; i = nextStart()) {
                starts.add(i);
            }
            return starts.size() >= 2;
        });
        ComponentName login = new ComponentName(app, RegisterActivity.class);
        for (Intent i : starts) {
            assertEquals(login.getClassName(), i.getComponent().getClassName());
        }
        // All starts name RegisterActivity, and its singleTask launch mode makes them resolve to a
        // single screen instance.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, app.getPackageManager().getActivityInfo(login, 0).launchMode);
        assertTrue(AppHost.start(starts.get(0)) instanceof RegisterActivity);
    }

    @Test
    public void faceLoginServerErrorsShowAMessage() {
        Activity a = open();
        type(a, R.id.et_login_phone, "13910000007");
        for (String path : new String[]{"/user/user/get_face_id_token", "/user/user/get_face_id_result"}) {
            // Resetting before each path stops the toast from the previous iteration from
            // satisfying waitFor.
            ShadowToast.reset();
            TestServer.get().fail(path, 1);
            click(a, R.id.tv_face);
            TestServer.waitFor(() -> "服务器异常，请稍后重试".equals(toast()));
        }
    }
}
