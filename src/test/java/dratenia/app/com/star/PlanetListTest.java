/*
 * Robolectric tests of the planet screens: the list grouped by label, its joined-only variant,
 * likes in the recommended feed, the eighth tile of the recommended grid, and the loading dialog
 * when the push list fails. Each test logs a different account into the test server and stores its
 * token under the Token key, so the tests run as separate users. The recommended page is hosted in
 * MainTabActivity's content container and driven through its views. Likes are checked by calling
 * the refresh listener taken from SwipeRefreshLayout again and again until the count rises.
 */
package dratenia.app.com.star;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dratenia.app.com.AppHost;
import dratenia.app.com.R;
import dratenia.app.com.TestServer;
import dratenia.app.com.ui.MainTabActivity;
import dratenia.app.com.ui.activity.me.MyPushActivity;
import dratenia.app.com.ui.activity.star.AllPlanetActivity;
import dratenia.app.com.ui.activity.star.StarFollowDetailActivity;
import dratenia.app.com.ui.adapter.star.StarFollowAdapter;
import dratenia.app.com.ui.fragment.star.StarRecommendFragment;
import dratenia.app.com.util.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** All planets by label, and liking a topic of the recommended list. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class PlanetListTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads tv_title from each laid-out row; the tall screen lets every row be a child.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return out;
    }

    @Test
    public void planetsAreGroupedByLabelAndOpenTheirDetail() {
        new SpUtil(app).setValue("Token", TestServer.get().login("13970000021"));
        Activity a = AppHost.start(new Intent(app, AllPlanetActivity.class));
        RecyclerView labels = a.findViewById(R.id.rcl_planet_class), planets = a.findViewById(R.id.rcl_planet);
        // Three labels load, and the first label's planets show first.
        TestServer.waitFor(() -> labels.getChildCount() == 3);
        assertEquals(Arrays.asList("能源", "健康", "技能"), titles(labels));
        assertEquals(Arrays.asList("光伏之家", "风电圈", "储能研究所"), titles(planets));
        // Clicking the second label loads its planets and moves the is_class marker from the first
        // row to the second.
        labels.getChildAt(1).performClick();
        TestServer.waitFor(() -> titles(planets).get(0).equals("健康生活"));
        assertEquals(Arrays.asList("健康生活", "护理交流", "营养学堂"), titles(planets));
        assertEquals(View.INVISIBLE, labels.getChildAt(0).findViewById(R.id.is_class).getVisibility());
        assertEquals(View.VISIBLE, labels.getChildAt(1).findViewById(R.id.is_class).getVisibility());
        // The third planet of that label opens its detail with planetId 206.
        planets.getChildAt(2).performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(StarFollowDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("206", detail.getStringExtra("planetId"));
    }

    @Test
    public void joinedPlanetsListOnlyThoseTheUserJoined() {
        // Joins planet 205 from its detail screen; the push button becoming visible shows that the
        // join took effect.
        StarFollowDetailActivity detail = PlanetDetailTest.open(app, "13970000022", "205");
        detail.findViewById(R.id.tv_is_join).performClick();
        TestServer.waitFor(() -> detail.findViewById(R.id.fab_push).getVisibility() == View.VISIBLE);
        // planet_type 1 lists only joined planets: one label with the one planet just joined.
        Activity a = AppHost.start(new Intent(app, AllPlanetActivity.class).putExtra("planet_type", "1"));
        RecyclerView labels = a.findViewById(R.id.rcl_planet_class);
        TestServer.waitFor(() -> labels.getChildCount() == 1);
        assertEquals(Arrays.asList("健康"), titles(labels));
        assertEquals(Arrays.asList("护理交流"), titles(a.findViewById(R.id.rcl_planet)));
    }

    /**
     * Returns the like count view of the bound row whose content matches, or null while no such
     * row is bound.
     */
    private static TextView likeOf(RecyclerView list, String content) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (content.equals(((TextView) row.findViewById(R.id.item_content)).getText().toString())) {
                return row.findViewById(R.id.tv_like);
            }
        }
        return null;
    }

    @Test
    public void aLikeShowsInTheTopicsCountOnTheNextLoad() throws Exception {
        new SpUtil(app).setValue("Token", TestServer.get().login("13970000023"));
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        // No tab of the main screen shows the planets: the page goes where the tabs' pages go.
        StarRecommendFragment page = new StarRecommendFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_content, page).commitNow();
        RecyclerView list = page.getView().findViewById(R.id.rcl_dynamic);
        String topic = "风机齿轮箱保养周期是多久？";
        TestServer.waitFor(() -> likeOf(list, topic) != null);
        // The count before liking, parsed from the like view's text.
        int before = Integer.parseInt(likeOf(list, topic).getText().toString());

        TextView like = likeOf(list, topic);
        // The click is sent to the list as a down and an up at the like view's centre, converted
        // into the list's coordinates, so it passes through the list's touch handling.
        Rect r = new Rect();
        like.getDrawingRect(r);
        list.offsetDescendantRectToMyCoords(like, r);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));

        // The refresh listener is read from SwipeRefreshLayout's private mListener field by
        // reflection, so a refresh can be fired without a pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener pull = (SwipeRefreshLayout.OnRefreshListener) listener.get(page.getView().findViewById(R.id.swipe_refresh_layout));
        // A one-element array lets the lambda update the next refresh time. Refreshes are fired at
        // most every 500 ms until the count reads before + 1, for example 3 becoming 4.
        long[] next = {0};
        TestServer.waitFor(() -> {
            if (System.currentTimeMillis() > next[0]) {
                pull.onRefresh();
                next[0] = System.currentTimeMillis() + 500;
            }
            return String.valueOf(before + 1).equals(likeOf(list, topic).getText().toString());
        });
    }

    @Test
    public void theEighthRecommendedPlanetOpensAllPlanetsOnlyWhenMoreFollow() {
        new SpUtil(app).setValue("Token", TestServer.get().login("13970000024"));
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        StarRecommendFragment page = new StarRecommendFragment();
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_content, page).commitNow();
        RecyclerView grid = page.getView().findViewById(R.id.rcl_follow_star);
        TestServer.waitFor(() -> grid.getChildCount() == 8);
        // Earlier starts are dropped, so the next intent read comes from this click.
        shadowOf(app).clearNextStartedActivities();
        // With more planets than the eight shown, the eighth tile opens the all planets screen.
        grid.getChildAt(7).performClick();
        assertEquals(AllPlanetActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // exactly eight planets: the eighth is a planet like the others
        page.getRecommendPlanetSuccess(new ArrayList<>(((StarFollowAdapter) grid.getAdapter()).getData()));
        // Idling lets the grid rebind with exactly the eight planets copied from its adapter.
        shadowOf(Looper.getMainLooper()).idle();
        grid.getChildAt(7).performClick();
        // The eighth tile is now planet 208 and opens its detail.
        assertEquals("208", shadowOf(app).getNextStartedActivity().getStringExtra("planetId"));
    }

    @Test
    public void aFailedPushListHidesTheLoading() {
        new SpUtil(app).setValue("Token", TestServer.get().login("13970000025"));
        // The push list request fails once, and toasts are reset so that the wait counts only
        // toasts from this screen.
        TestServer.get().fail("/planet/personal_center/release_list", 1);
        ShadowToast.reset();
        AppHost.start(new Intent(app, MyPushActivity.class));
        TestServer.waitFor(() -> ShadowToast.shownToastCount() > 0);
        // Once the failure's toast appears, the loading dialog is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
