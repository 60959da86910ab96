/*
 * Robolectric tests of the main tab screen. They check its four tabs, their icons and colours, and
 * the fragment each tab shows for a job seeker (userType 1) or an enterprise (userType 2). They
 * also check tab choice from intent extras or a ChangeTabEvent, the storage of user info after
 * login, and exit on a second back press. open() logs a phone in on TestServer, stores the token
 * and userType as text, starts the activity and waits until Career_Objective is stored, taken as
 * the end of the user info load. shown() then returns the single visible fragment, and Flutter
 * tabs are identified by the route text in their FlutterFragment view.
 */
package dratenia.app.com.main;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.FlutterFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import dratenia.app.com.AppHost;
import dratenia.app.com.R;
import dratenia.app.com.TestServer;
import dratenia.app.com.event.ChangeTabEvent;
import dratenia.app.com.ui.MainTabActivity;
import dratenia.app.com.ui.fragment.EnterpriseFragment;
import dratenia.app.com.ui.fragment.HomePageFragment;
import dratenia.app.com.ui.fragment.MeFragment;
import dratenia.app.com.util.AppUtils;
import dratenia.app.com.util.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTabTest {
    /**
     * TITLES, ACT and NOR are parallel arrays indexed by tab position 0 to 3; ACT holds the
     * selected icons and NOR the unselected ones.
     */
    private static final String[] TITLES = {"首页", "课程", "招聘", "我的"};
    private static final int[] ACT = {R.mipmap.tab_home_act, R.mipmap.tab_course_act, R.mipmap.tab_zhaopin_act, R.mipmap.tab_mine_act};
    private static final int[] NOR = {R.mipmap.tab_home_nor, R.mipmap.tab_course_nor, R.mipmap.tab_zhaopin_nor, R.mipmap.tab_mine_nor};
    private final Application app = RuntimeEnvironment.getApplication();
    private final SpUtil sp = new SpUtil(app);

    /** Logs the phone in as the login screen stores it (userType as text), then opens the main screen. */
    private Activity open(String phone, int userType, Intent intent) {
        String token = TestServer.get().login(phone);
        TestServer.get().setUserType(phone, userType);
        sp.setValue("Token", token);
        sp.setValue("userType", String.valueOf(userType));
        // When no intent is given, the package's launcher intent is used.
        Activity a = AppHost.start(intent != null ? intent : app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        TestServer.waitFor(() -> sp.getStringValue("Career_Objective") != null);
        return a;
    }

    private static Fragment shown(Activity a) {
        // Idles first so that pending fragment transactions are committed; hidden fragments kept
        // in the manager do not count toward the single visible one.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> visible = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                visible.add(f);
            }
        }
        assertEquals(1, visible.size());
        return visible.get(0);
    }

    private static String flutterRoute(Activity a) {
        Fragment f = shown(a);
        assertTrue(f instanceof FlutterFragment);
        // Casts the FlutterFragment's view to a TextView and uses its text as the route name.
        return ((TextView) f.getView()).getText().toString();
    }

    private static View tab(Activity a, int i) {
        // Tab i is the i-th child of the tab bar.
        return ((ViewGroup) a.findViewById(R.id.ll_tab_content)).getChildAt(i);
    }

    private static void tap(Activity a, int i) {
        tab(a, i).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * For each of the four tabs it checks the title, the drawable's source resource and the text
     * colour. The selected tab expects its ACT icon and black text; every other tab expects its
     * NOR icon and the normal colour.
     */
    private static void assertMarked(Activity a, int selected) {
        for (int i = 0; i < 4; i++) {
            ImageView img = tab(a, i).findViewById(R.id.img);
            TextView title = tab(a, i).findViewById(R.id.title);
            assertEquals(TITLES[i], title.getText().toString());
            assertEquals(i == selected ? ACT[i] : NOR[i], shadowOf(img.getDrawable()).getCreatedFromResId());
            assertEquals(a.getResources().getColor(i == selected ? R.color.common_color_black : R.color.tab_text_normal),
                    title.getCurrentTextColor());
        }
    }

    @Test
    public void jobSeekerTabs() {
        Activity a = open("13910000101", 1, null);
        assertEquals(4, ((ViewGroup) a.findViewById(R.id.ll_tab_content)).getChildCount());
        // Each of the four tabs gets a quarter of the screen width.
        assertEquals(AppUtils.getWidth(a) / 4, tab(a, 0).getLayoutParams().width);
        assertTrue(shown(a) instanceof HomePageFragment);
        assertMarked(a, 0);
        tap(a, 1);
        assertEquals("courseTypeFragment", flutterRoute(a));
        assertMarked(a, 1);
        tap(a, 2);
        assertEquals("flutterZhaoPinFragment", flutterRoute(a));
        Fragment zp = shown(a);
        // Tapping the selected tab again keeps the same fragment instance.
        tap(a, 2);
        assertSame(zp, shown(a));
        tap(a, 3);
        assertTrue(shown(a) instanceof MeFragment);
        assertMarked(a, 3);
        tap(a, 0);
        assertTrue(shown(a) instanceof HomePageFragment);
        tap(a, 2);
        // The fragment for tab 2 is reused after switching away and back, not recreated.
        assertSame(zp, shown(a));
    }

    @Test
    public void enterpriseTabs() {
        Activity a = open("13910000102", 2, null);
        // For userType 2, tab 3 shows EnterpriseFragment and tab 2 shows the resume list route.
        tap(a, 3);
        assertTrue(shown(a) instanceof EnterpriseFragment);
        tap(a, 2);
        assertEquals("flutterResumeListFragment", flutterRoute(a));
    }

    @Test
    public void extrasChooseTheFirstTab() {
        Activity a = open("13910000103", 1, new Intent(app, MainTabActivity.class).putExtra("showTab", 3));
        assertTrue(shown(a) instanceof MeFragment);
        assertMarked(a, 3);
        // The "tab" extra selects the first tab in the same way as "showTab".
        Activity b = open("13910000103", 1, new Intent(app, MainTabActivity.class).putExtra("tab", 1));
        assertEquals("courseTypeFragment", flutterRoute(b));
    }

    @Test
    public void changeTabEventSwitchesTabs() {
        Activity a = open("13910000104", 1, null);
        EventBus.getDefault().post(new ChangeTabEvent(2));
        assertEquals("flutterZhaoPinFragment", flutterRoute(a));
        assertMarked(a, 2);
    }

    @Test
    public void userInfoIsStoredAndTokenSentToFlutter() {
        List<Map> events = new ArrayList<>();
        // The listener is registered before open(), so the userInfoChanged event from that login
        // is captured; the last event's token is compared with the stored one.
        FlutterBoost.instance().channel().addEventListener("com.zhuwang/userInfoChanged", (name, args) -> events.add(args));
        TestServer.get().login("13910000105");
        TestServer.get().setCompany("13910000105", true);
        open("13910000105", 2, null);
        assertEquals(sp.getStringValue("Token"), events.get(events.size() - 1).get("token"));
        // Read back with getIntegerValue, although open() wrote the value as text.
        assertEquals(2, sp.getIntegerValue("userType"));
        assertEquals("false", sp.getStringValue("hasJob"));
        assertEquals("0", sp.getStringValue("Career_Objective"));

        open("13800000001", 1, null);
        // A second wait is needed because the first login left Career_Objective at "0", which
        // already satisfies open()'s non-null check.
        TestServer.waitFor(() -> "1".equals(sp.getStringValue("Career_Objective")));
        assertEquals(1, sp.getIntegerValue("userType"));
        assertTrue(sp.getBoolValue("hasResume"));
    }

    @Test
    public void backTwiceExits() {
        Activity a = open("13910000106", 1, null);
        // The first back press only shows a toast; the second press within the window finishes the
        // screen.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次返回键退出智网", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(a.isFinishing());
    }
}
