/*
 * Starts the app in Robolectric against the test server and checks where it lands. A refused
 * request leads to the login screen, a stored token leads to the home tab, and two screens opened
 * directly show their titles.
 */
package dratenia.app.com;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dratenia.app.com.ui.MainTabActivity;
import dratenia.app.com.ui.activity.RegisterActivity;
import dratenia.app.com.ui.activity.user.MeOrderActivity;
import dratenia.app.com.ui.activity.user.OnlineTestActivity;
import dratenia.app.com.ui.fragment.HomePageFragment;
import dratenia.app.com.util.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app opens through the manifest's application and launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void withoutLoginTheServerRefusesAndTheLoginScreenShows() {
        TestServer.get();
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppContext);
        Activity main = AppHost.launch();
        assertTrue(main instanceof MainTabActivity);
        // Peeks rather than takes, so the started intent is still there for AppHost.next() to
        // start.
        TestServer.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity login = AppHost.next();
        assertTrue(login instanceof RegisterActivity);
        assertNotNull(login.findViewById(R.id.et_code));
    }

    @Test
    public void withLoginTheMainScreenOpensOnTheHomeTab() {
        String token = TestServer.get().login("13900000601");
        // Stored before launch so the activity finds the token from its first start.
        new SpUtil(RuntimeEnvironment.getApplication()).setValue("Token", token);
        Activity main = AppHost.launch();
        // The appearance of Career_Objective in preferences is the sign used here that the
        // start-up replies have been applied.
        TestServer.waitFor(() -> new SpUtil(main).getStringValue("Career_Objective") != null);
        Fragment home = null;
        // Of the visible fragments, the last one found is the one checked.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                home = f;
            }
        }
        assertTrue(home instanceof HomePageFragment);
        // No activity start was requested, so the logged-in user is not sent to the login screen.
        assertNull(AppHost.next());
    }

    @Test
    public void screensThatNothingStartsOpenWithTheirTitles() {
        TestServer.get();
        for (Class<?> screen : new Class<?>[]{OnlineTestActivity.class, MeOrderActivity.class}) {
            Activity a = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), screen));
            // Each screen has its own title string, which is compared with the text of its
            // tv_title view.
            int title = screen == MeOrderActivity.class ? R.string.my_order : R.string.online_test;
            assertEquals(a.getString(title), ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        }
    }
}
