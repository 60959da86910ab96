package dratenia.app.com.star;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dratenia.app.com.AppHost;
import dratenia.app.com.R;
import dratenia.app.com.TestServer;
import dratenia.app.com.ui.activity.star.StarFollowDetailActivity;
import dratenia.app.com.ui.fragment.star.StarFollowNewFragment;
import dratenia.app.com.util.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A planet's detail: head, join / leave, the 热门 and 最新 topic tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class PlanetDetailTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Stores the login token first so the page's requests run as that user. Each test uses its own
     * phone, so join state does not carry over. Returns once the planet name has arrived.
     */
    static StarFollowDetailActivity open(Application app, String phone, String planetId) {
        new SpUtil(app).setValue("Token", TestServer.get().login(phone));
        StarFollowDetailActivity a = (StarFollowDetailActivity) AppHost.start(
                new Intent(app, StarFollowDetailActivity.class).putExtra("planetId", planetId));
        TestServer.waitFor(() -> text(a, R.id.tv_planet_name).length() > 0);
        return a;
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The topics that the shown tab's list has bound, top first. */
    static List<String> topics(StarFollowDetailActivity a) {
        // Idles first so the rows are bound. Hidden fragments are skipped so only the shown tab
        // counts.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.isHidden() || f.getView() == null) continue;
            RecyclerView list = f.getView().findViewById(R.id.rcl_common);
            for (int i = 0; i < list.getChildCount(); i++) {
                out.add(((TextView) list.getChildAt(i).findViewById(R.id.item_content)).getText().toString());
            }
        }
        return out;
    }

    /**
     * Triggers the refresh a swipe would by calling SwipeRefreshLayout's private mListener through
     * reflection. This depends on that field name.
     */
    private static void refresh(StarFollowDetailActivity a) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(a.findViewById(R.id.srl))).onRefresh();
    }

    @Test
    public void showsThePlanetAndItsTopicsByHotAndByTime() {
        StarFollowDetailActivity a = open(app, "13970000001", "201");
        assertEquals("光伏之家", text(a, R.id.tv_planet_name));
        assertEquals("光伏之家的交流社区", text(a, R.id.tv_planet_content));
        assertEquals("成员人数2", text(a, R.id.tv_followCount));
        assertEquals("加入", text(a, R.id.tv_is_join));
        // With 2 members, user_head_2 is shown and user_head_3 is gone.
        assertEquals(View.VISIBLE, a.findViewById(R.id.user_head_2).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.user_head_3).getVisibility());
        // The post button stays hidden until the user has joined.
        assertEquals(View.GONE, a.findViewById(R.id.fab_push).getVisibility());
        String hot = "今天巡检发现组件热斑，大家怎么处理？", late = "分享一份运维检查表";
        // The 热门 tab lists the hot topic first. 最新 lists the same two in the reverse order.
        TestServer.waitFor(() -> topics(a).size() == 2);
        assertEquals(Arrays.asList(hot, late), topics(a));
        a.findViewById(R.id.rb_news).performClick();
        TestServer.waitFor(() -> topics(a).size() == 2);
        assertEquals(Arrays.asList(late, hot), topics(a));

        AppBarLayout bar = a.findViewById(R.id.app_bar_layout);
        // Collapsing without animation hides the head, and expanding shows it again.
        bar.setExpanded(false, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, a.findViewById(R.id.head_layout).getVisibility());
        bar.setExpanded(true, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.head_layout).getVisibility());
    }

    @Test
    public void aPlanetWithoutTopicsShowsTheBlankPage() {
        StarFollowDetailActivity a = open(app, "13970000002", "209");
        TestServer.waitFor(() -> AppHost.texts(a).contains("啥也没有呢"));
    }

    @Test
    public void joinsAndLeavesAndARefreshShowsTheServersState() throws Exception {
        StarFollowDetailActivity a = open(app, "13970000003", "205");
        assertEquals("成员人数1", text(a, R.id.tv_followCount));
        // The toast is checked at once, while the post button is awaited.
        a.findViewById(R.id.tv_is_join).performClick();
        assertEquals("加入星球成功", ShadowToast.getTextOfLatestToast());
        TestServer.waitFor(() -> a.findViewById(R.id.fab_push).getVisibility() == View.VISIBLE);
        // The refresh reloads from the server: count 2, button "退出", add icon hidden.
        refresh(a);
        TestServer.waitFor(() -> "成员人数2".equals(text(a, R.id.tv_followCount)));
        assertEquals("退出", text(a, R.id.tv_is_join));
        assertEquals(View.GONE, a.findViewById(R.id.iv_star_add).getVisibility());

        a.findViewById(R.id.tv_is_join).performClick();
        assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
        TestServer.waitFor(() -> a.findViewById(R.id.fab_push).getVisibility() != View.VISIBLE);
        refresh(a);
        TestServer.waitFor(() -> "成员人数1".equals(text(a, R.id.tv_followCount)));
        assertEquals("加入", text(a, R.id.tv_is_join));
        // Refreshing has stopped once the reload is shown.
        assertFalse(((SwipeRefreshLayout) a.findViewById(R.id.srl)).isRefreshing());
        assertTrue(a.findViewById(R.id.iv_star_add).isShown());
    }

    @Test
    public void aJoinRefusedAsAlreadyJoinedLeavesTheButtonOnLeave() {
        // Two screens of one user on planet 203. The other one joins, so the stale screen's join
        // is refused with "您已加入该星球" and its button must switch to "退出".
        StarFollowDetailActivity stale = open(app, "13970000004", "203");
        StarFollowDetailActivity other = (StarFollowDetailActivity) AppHost.start(
                new Intent(app, StarFollowDetailActivity.class).putExtra("planetId", "203"));
        TestServer.waitFor(() -> text(other, R.id.tv_planet_name).length() > 0);
        other.findViewById(R.id.tv_is_join).performClick();
        TestServer.waitFor(() -> other.findViewById(R.id.fab_push).getVisibility() == View.VISIBLE);
        stale.findViewById(R.id.tv_is_join).performClick();
        TestServer.waitFor(() -> "您已加入该星球".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("退出", text(stale, R.id.tv_is_join));
    }

    @Test
    public void aFailedJoinOrLeaveShowsTheServersStateAgain() {
        StarFollowDetailActivity a = open(app, "13970000005", "204");
        // The join fails once, so the button goes back to "加入" and the next join succeeds.
        TestServer.get().fail("/planet/planet/planet_info/join_planet", 1);
        a.findViewById(R.id.tv_is_join).performClick();
        TestServer.waitFor(() -> "加入".equals(text(a, R.id.tv_is_join)));
        a.findViewById(R.id.tv_is_join).performClick();
        assertEquals("加入星球成功", ShadowToast.getTextOfLatestToast());
        TestServer.waitFor(() -> a.findViewById(R.id.fab_push).getVisibility() == View.VISIBLE);
        // A failed leave keeps the button on "退出".
        TestServer.get().fail("/planet/planet/planet_info/cancel_follow", 1);
        a.findViewById(R.id.tv_is_join).performClick();
        TestServer.waitFor(() -> "退出".equals(text(a, R.id.tv_is_join)));
    }

    @Test
    public void aRecreatedScreenShowsOneFeedOnItsTab() {
        new SpUtil(app).setValue("Token", TestServer.get().login("13970000006"));
        // After switching to 最新 and recreating, exactly one feed fragment is visible. It is the 最新
        // one, and it still loads its two topics.
        ActivityController<StarFollowDetailActivity> c = Robolectric.buildActivity(StarFollowDetailActivity.class,
                new Intent(app, StarFollowDetailActivity.class).putExtra("planetId", "201")).setup();
        c.get().findViewById(R.id.rb_news).performClick();
        StarFollowDetailActivity a = c.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> shown = new ArrayList<>();
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (f.isVisible()) shown.add(f);
        assertEquals(1, shown.size());
        assertTrue(shown.get(0) instanceof StarFollowNewFragment);
        TestServer.waitFor(() -> topics(a).size() == 2);
    }
}
