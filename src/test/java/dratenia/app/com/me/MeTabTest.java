/*
 * Robolectric tests of the account tab, holding MainTabActivity in an ActivityController so tests
 * can send new intents and tear the screen down. open() stores a token from TestServer together
 * with a stale nickname and avatar, starts the screen on TAB_ME and waits for Career_Objective. It
 * then clears earlier starts and returns page(), the visible fragment for the stored userType.
 * close() destroys the screen after each test, and tests also call it to reopen as another user.
 * Assertions read the shown texts, stored values, toasts, dialogs, permission requests and started
 * intents.
 */
package dratenia.app.com.me;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.idlefish.flutterboost.containers.BoostFlutterActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.HashMap;

import dratenia.app.com.R;
import dratenia.app.com.TestServer;
import dratenia.app.com.event.RefreshUserInfo;
import dratenia.app.com.ui.MainTabActivity;
import dratenia.app.com.ui.activity.EmptyWebViewActivity;
import dratenia.app.com.ui.activity.RegisterActivity;
import dratenia.app.com.ui.fragment.EnterpriseFragment;
import dratenia.app.com.ui.fragment.MeFragment;
import dratenia.app.com.util.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The 我的 tab of MainTabActivity: MeFragment for a job seeker, EnterpriseFragment for userType 2. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {
    /**
     * The toast expected by notBuilt for rows that do nothing else.
     */
    private static final String DEV = "程序员小哥哥正在加紧开发中，敬请期待";
    private final Application app = RuntimeEnvironment.getApplication();
    private final SpUtil sp = new SpUtil(app);
    /**
     * The controller for the current screen; it is null between close() and the next open().
     */
    private ActivityController<MainTabActivity> main;

    /** Logs the phone in as the login screen stores it and opens the main screen on the 我的 tab. */
    private Fragment open(String phone, int userType) {
        sp.setValue("Token", TestServer.get().login(phone));
        sp.setValue("telephone", phone);
        // Stale nickname and avatar values, so the refresh tests can see them replaced.
        sp.setValue("nickname", "旧名字");
        sp.setValue("avatar", TestServer.get().url() + "/img/old.png");
        // userType is stored as an int here, and page() reads it back with getIntegerValue.
        sp.setValue("userType", userType);
        main = Robolectric.buildActivity(MainTabActivity.class,
                new Intent(app, MainTabActivity.class).putExtra("showTab", MainTabActivity.TAB_ME)).setup();
        TestServer.waitFor(() -> sp.getStringValue("Career_Objective") != null);
        // Drops starts made during setup, so started() returns only starts caused by the test.
        shadowOf(app).clearNextStartedActivities();
        return page();
    }

    @After
    public void close() {
        // Idles before the lifecycle teardown so that posted work runs first. The null check lets
        // a test call close() itself, leaving the @After call as a no-op.
        shadowOf(Looper.getMainLooper()).idle();
        if (main != null) main.pause().stop().destroy();
        main = null;
    }

    private Fragment page() {
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment type follows the currently stored userType, so after an identity switch
        // page() finds the other page; hidden instances are skipped.
        Class<?> type = sp.getIntegerValue("userType") == 2 ? EnterpriseFragment.class : MeFragment.class;
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && !f.isHidden()) return f;
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    private static View view(Fragment page, int id) {
        return page.getView().findViewById(id);
    }

    private static String text(Fragment page, int id) {
        return ((TextView) view(page, id)).getText().toString();
    }

    private void click(Fragment page, int id) {
        // Idles before the click rather than after it. Callers then read synchronous starts
        // straight away with started(), or wait for asynchronous results.
        shadowOf(Looper.getMainLooper()).idle();
        view(page, id).performClick();
    }

    private Intent started() {
        // Consumes the next started intent, returning null when none is queued.
        return shadowOf(app).getNextStartedActivity();
    }

    /** A finger dragging the page down; Robolectric draws no frames, so the spinner's end of animation is given by hand. */
    private void pull(SwipeRefreshLayout swipe) throws Exception {
        long t = SystemClock.uptimeMillis();
        // A finger goes down at y=10, moves through 40 and 300 to 600 and lifts there, 10 ms apart
        // at x=50, dragging far enough to start a refresh.
        int[] ys = {10, 40, 300, 600, 600};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, 50, ys[i], 0));
        }
        assertTrue(swipe.isRefreshing());
        // onAnimationEnd is not public, so it is called by reflection on each ImageView child of
        // the layout.
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        for (int i = 0; i < swipe.getChildCount(); i++) {
            if (swipe.getChildAt(i) instanceof ImageView) end.invoke(swipe.getChildAt(i));
        }
    }

    @Test
    public void pullToRefreshShowsAndStoresTheAccount() throws Exception {
        Fragment page = open("13920000001", 1);
        assertEquals("旧名字", text(page, R.id.tv_user_name));
        pull((SwipeRefreshLayout) view(page, R.id.swipe_refresh_layout));
        // The server's default nickname ends with the last four digits, so 13920000001 gives
        // "0001".
        TestServer.waitFor(() -> "用户0001".equals(text(page, R.id.tv_user_name)));
        assertEquals("用户0001", sp.getStringValue("nickname"));
        assertEquals(TestServer.get().url() + "/img/avatar.png", sp.getStringValue("avatar"));
    }

    @Test
    public void refreshUserInfoEventReloadsTheEnterpriseAccount() {
        TestServer.get().setUserType("13920000002", 2);
        Fragment page = open("13920000002", 2);
        // Posting RefreshUserInfo on the default bus makes the enterprise page reload the account.
        EventBus.getDefault().post(new RefreshUserInfo());
        TestServer.waitFor(() -> "用户0002".equals(text(page, R.id.tv_user_name)));
        assertEquals("用户0002", sp.getStringValue("nickname"));
    }

    @Test
    public void bindingFaceIdMarksTheRowBoundAndKeepsIt() {
        Fragment page = open("13920000003", 1);
        click(page, R.id.ll_face);
        TestServer.waitFor(() -> "开启人脸识别成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("已绑定", text(page, R.id.tv_open_face));
        assertFalse(view(page, R.id.ll_face).isEnabled());
        close();
        // After close() and a fresh open() the row still shows bound and stays disabled, so the
        // state survives a new screen.
        Fragment again = open("13920000003", 1);
        assertEquals("已绑定", text(again, R.id.tv_open_face));
        assertFalse(view(again, R.id.ll_face).isEnabled());
    }

    @Test
    public void faceRowHidesTheLoadingOnAFailedTokenAndGoesOnAfterTheCameraGrant() {
        // The loop uses phone "1392000001" plus type+1: type 1 gives 13920000012 and type 2 gives
        // 13920000013, which is made an enterprise here.
        TestServer.get().setUserType("13920000013", 2);
        for (int type = 1; type <= 2; type++) {
            Fragment page = open("1392000001" + (type + 1), type);
            TestServer.get().fail("/user/user/get_face_id_token", 1);
            ShadowToast.reset();
            click(page, R.id.ll_face);
            TestServer.waitFor(() -> ShadowToast.shownToastCount() > 0);
            // After the failed token request the loading dialog is no longer showing.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            ShadowActivity.PermissionsRequest asked = shadowOf(main.get()).getLastRequestedPermission();
            assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
            // Granting the camera request leads to a request for storage access.
            main.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(main.get()).getLastRequestedPermission().requestedPermissions[0]);
            close();
        }
    }

    @Test
    public void switchingIdentityReopensTheTabAsTheOtherPage() {
        // With a company on record, the certification row switches this job seeker to userType 2.
        TestServer.get().setCompany("13920000004", true);
        Fragment page = open("13920000004", 1);
        click(page, R.id.tv_me_certification_file);
        TestServer.waitFor(() -> sp.getIntegerValue("userType") == 2);
        Intent intent = started();
        assertEquals(MainTabActivity.class.getName(), intent.getComponent().getClassName());
        // The switch restarts MainTabActivity with showTab set to TAB_ME.
        assertEquals(MainTabActivity.TAB_ME, intent.getIntExtra("showTab", 0));
        // The intent is delivered to the same controller, so the existing screen swaps pages.
        main.newIntent(intent);
        Fragment company = page();
        click(company, R.id.tv_me_certification_file);
        TestServer.waitFor(() -> sp.getIntegerValue("userType") == 1);
        main.newIntent(started());
        // Switching back shows the very same MeFragment instance as before.
        assertEquals(page, page());
    }

    @Test
    public void refusedSwitchShowsTheBlacklistOrOpensCertification() {
        TestServer.get().setCompany("13920000005", true);
        // A blacklisted company gives a toast and no switch.
        TestServer.get().setBlacklisted("13920000005", true);
        click(open("13920000005", 1), R.id.tv_me_certification_file);
        TestServer.waitFor(() -> "企业已被拉黑，请联系管理员".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(started());
        close();
        // A phone with no company opens the certification web page instead, and userType stays 1.
        click(open("13920000006", 1), R.id.tv_me_certification_file);
        TestServer.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent web = started();
        assertEquals(EmptyWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("企业认证", web.getStringExtra("title"));
        assertEquals("https://m.portal.example//user/company_certification.html", web.getStringExtra("url"));
        assertEquals(1, sp.getIntegerValue("userType"));
    }

    @Test
    public void myResumeOpensTheResumeOrTheNoRecruitPage() {
        // 13800000001 is a number the server gives a resume to (see hasResume in MainTabTest), so
        // it opens the resume page; 13920000007 gets the no-recruit page.
        click(open("13800000001", 1), R.id.tv_me_resume);
        TestServer.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("FLUTTER://MyResume", started().getStringExtra(BoostFlutterActivity.EXTRA_URL));
        close();
        click(open("13920000007", 1), R.id.tv_me_resume);
        TestServer.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("FLUTTER://NoRecruitPage", started().getStringExtra(BoostFlutterActivity.EXTRA_URL));
    }

    @Test
    public void rowsOpenTheirPagesOrSayNotYetBuilt() {
        Fragment page = open("13920000008", 1);
        String m = "https://m.portal.example//user/";
        web(page, R.id.ll_head, "个人信息", m + "user_info.html");
        web(page, R.id.tv_about, "关于我们", m + "about.html");
        flutter(page, R.id.tv_me_order, "FLUTTER://UserOrderPage", -1);
        flutter(page, R.id.tv_me_class, "FLUTTER://MyCoursePage", null);
        notBuilt(page, R.id.contact_us);
        close();
        TestServer.get().setUserType("13920000009", 2);
        Fragment company = open("13920000009", 2);
        // Enterprise rows use a different web base from job seeker rows; the company page URL has
        // a single slash after the host.
        String j = "https://m.jobsite.example//user/";
        web(company, R.id.tv_me_company, "我的公司", "https://m.jobsite.example/user/my_company.html");
        web(company, R.id.ll_head, "个人信息", j + "user_info.html");
        // The order page receives index 1 for an enterprise and -1 for a job seeker.
        flutter(company, R.id.tv_me_order, "FLUTTER://UserOrderPage", 1);
        notBuilt(company, R.id.contact_us);
    }

    private void web(Fragment page, int id, String title, String url) {
        click(page, id);
        Intent intent = started();
        assertEquals(EmptyWebViewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra("title"));
        assertEquals(url, intent.getStringExtra("url"));
    }

    private void flutter(Fragment page, int id, String url, Integer index) {
        click(page, id);
        Intent intent = started();
        assertEquals(BoostFlutterActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra(BoostFlutterActivity.EXTRA_URL));
        HashMap<?, ?> params = (HashMap<?, ?>) intent.getSerializableExtra(BoostFlutterActivity.EXTRA_PARAMS);
        // A missing params map counts as a null index, which is what the course row expects.
        assertEquals(index, params == null ? null : params.get("index"));
    }

    private void notBuilt(Fragment page, int id) {
        // Clears earlier toasts so that only a toast from this click can match DEV.
        ShadowToast.reset();
        click(page, id);
        assertEquals(DEV, ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }

    @Test
    public void logOutClearsTheLoginAndOpensTheLoginScreen() {
        TestServer.get().setUserType("13920000011", 2);
        for (int type = 1; type <= 2; type++) {
            // The phone is "1392000001" plus type-1: type 1 gives 13920000010 and type 2 gives
            // 13920000011, which is made an enterprise above.
            Fragment page = open("1392000001" + (type - 1), type);
            // faceFlag and userId are set first so that clearing them is visible.
            sp.setValue("faceFlag", "2");
            sp.setValue("userId", "1");
            click(page, R.id.tv_login_out);
            Intent intent = started();
            assertEquals(RegisterActivity.class.getName(), intent.getComponent().getClassName());
            int flags = Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK;
            // The mask checks that both NEW_TASK and CLEAR_TASK are set and ignores any other
            // flags.
            assertEquals(flags, intent.getFlags() & flags);
            // Each of the listed keys must read back as an empty string after logout.
            for (String key : new String[]{"Token", "nickname", "avatar", "faceFlag", "userId"}) {
                assertEquals(key, "", sp.getStringValue(key));
            }
            close();
        }
    }
}
