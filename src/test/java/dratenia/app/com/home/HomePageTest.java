/*
 * Checks the home tab of the main screen against the test server. It covers the banner and picture
 * block, the course type tiles, and the recommended, latest and free course sections. It also
 * covers pull to refresh and the entries that open a course detail or Flutter pages. Each test
 * logs in through open(), which waits until every list has laid out its rows. open() then discards
 * the activity starts made so far, so each later check sees only the starts its own clicks ask
 * for. Some checks feed data straight into the fragment's success callbacks to try cases the
 * server does not give.
 */
package dratenia.app.com.home;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import dratenia.app.com.AppHost;
import dratenia.app.com.R;
import dratenia.app.com.TestServer;
import dratenia.app.com.bean.Ads;
import dratenia.app.com.bean.CourseTypeBean;
import dratenia.app.com.bean.square.CouCourseMain;
import dratenia.app.com.ui.MainTabActivity;
import dratenia.app.com.ui.activity.square.SchoolDetailsActivity;
import dratenia.app.com.ui.fragment.HomePageFragment;
import dratenia.app.com.util.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The tall screen lets every list lay out all its rows, which the child counts in open() rely on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class HomePageTest {
    private MainTabActivity main;

    private void open(String phone) {
        Application app = RuntimeEnvironment.getApplication();
        new SpUtil(app).setValue("Token", TestServer.get().login(phone));
        main = (MainTabActivity) AppHost.start(new Intent(app, MainTabActivity.class));
        // Nine free rows are eight courses plus the end footer. The three type tiles and four
        // latest courses come from the server data.
        TestServer.waitFor(() -> list(R.id.rcl_course).getChildCount() == 9 && list(R.id.recl_type).getChildCount() == 3
                && list(R.id.rcl_course_recommend).getChildCount() > 0 && list(R.id.rcl_course_new).getChildCount() == 4);
        // Drops the starts made during loading, so flutterPage() reads the one a click asks for.
        shadowOf(app).clearNextStartedActivities();
    }

    private RecyclerView list(int id) {
        return main.findViewById(id);
    }

    private List<String> texts(int id) {
        List<String> out = new ArrayList<>();
        collect(main.findViewById(id), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts are kept too, unlike in AppHost.texts.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    private void click(View v) {
        v.performClick();
        // Idles the main looper so that work the click posts has run before the check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void clickItem(int listId, int position) {
        // The row must already be laid out, or no view holder is found.
        click(list(listId).findViewHolderForAdapterPosition(position).itemView);
    }

    /** The Flutter page the app asked for last: url, then params. */
    private Object[] flutterPage() {
        // Takes the start out of the queue, so each call reads the next one.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BoostFlutterActivity.class.getName(), intent.getComponent().getClassName());
        return new Object[]{intent.getStringExtra(BoostFlutterActivity.EXTRA_URL), intent.getSerializableExtra(BoostFlutterActivity.EXTRA_PARAMS)};
    }

    private HomePageFragment home() {
        // Takes the home page to be the first fragment of the main screen.
        return (HomePageFragment) main.getSupportFragmentManager().getFragments().get(0);
    }

    @Test
    public void bannerShowsIndexAdsAndPictureBlockTheFirstJgqAd() {
        open("13909090001");
        // The Banner adds its ViewPager as its first child.
        ViewPager pages = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, pages.getAdapter().getCount());
        View block = main.findViewById(R.id.rl_banner);
        assertEquals(View.VISIBLE, block.getVisibility());

        // An empty reply for the ad slot of the picture block hides the whole block.
        home().getAdsSuccess("app_index_jgq", new ArrayList<Ads>());
        assertEquals(View.GONE, block.getVisibility());
    }

    @Test
    public void courseTypeOpensItsChildPageAndMoreOpensAllTypes() {
        open("13909090001");
        assertEquals("[能源动力, 机电维修, 健康管理]", texts(R.id.recl_type).toString());
        clickItem(R.id.recl_type, 0);
        Object[] page = flutterPage();
        assertEquals("FLUTTER://CourseTypeChildPage", page[0]);
        Map<?, ?> params = (Map<?, ?>) page[1];
        assertEquals("2", params.get("id"));
        assertEquals("能源动力", params.get("title"));
        assertTrue(params.get("childrens").toString().contains("光伏"));

        List<CourseTypeBean> many = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            CourseTypeBean type = new CourseTypeBean();
            type.setName("类别" + i);
            many.add(type);
        }
        // With twelve types, nine tiles are shown and the tenth tile is the more entry.
        home().getCourseTypeSuccess(many);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> tiles = texts(R.id.recl_type);
        assertEquals(10, tiles.size());
        assertEquals("更多", tiles.get(9));
        clickItem(R.id.recl_type, 9);
        page = flutterPage();
        assertEquals("FLUTTER://CourseTypePage", page[0]);
        assertEquals("true", ((Map<?, ?>) page[1]).get("showAppbar"));
        // a refresh with no types keeps the tiles, once
        home().getCourseTypeSuccess(new ArrayList<>());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(tiles, texts(R.id.recl_type));
    }

    @Test
    public void sectionsShowRecommendedLatestAndAllFreePages() {
        open("13909090001");
        RecyclerView cards = list(R.id.rcl_course_recommend);
        LinearLayout dots = main.findViewById(R.id.img_layout);
        assertEquals(5, cards.getAdapter().getItemCount());
        assertEquals(5, dots.getChildCount());
        assertEquals(R.mipmap.blue_circle, shadowOf(((ImageView) dots.getChildAt(0)).getDrawable()).getCreatedFromResId());
        View card = cards.getChildAt(0);
        // Scrolls two card steps, each taken as the card width plus twice the left margin for
        // margins on both sides, so the third dot becomes the selected one.
        cards.scrollBy(2 * (card.getWidth() + 2 * ((RecyclerView.LayoutParams) card.getLayoutParams()).leftMargin), 0);
        assertEquals(R.mipmap.gry_circle, shadowOf(((ImageView) dots.getChildAt(0)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.blue_circle, shadowOf(((ImageView) dots.getChildAt(2)).getDrawable()).getCreatedFromResId());
        // a refresh that brings one more recommended course: a dot for each card
        ArrayList<CouCourseMain> more = new ArrayList<>(((BaseQuickAdapter<CouCourseMain, ?>) cards.getAdapter()).getData());
        more.add(more.get(0));
        // Feeding six recommended courses rebuilds the dots to match, while the selected dot stays
        // at index 2.
        home().getCourseMainPageSuccess("RECOMMEND", more);
        assertEquals(6, cards.getAdapter().getItemCount());
        assertEquals(6, dots.getChildCount());
        assertEquals(R.mipmap.blue_circle, shadowOf(((ImageView) dots.getChildAt(2)).getDrawable()).getCreatedFromResId());

        assertTrue(texts(R.id.rcl_course_new).containsAll(Arrays.asList("高压电工考证班", "光伏设计高级班", "健康管理师认证班", "通信线路施工")));
        // 8 free courses: a page of 6, then a short page of 2 that ends loading, then the end footer
        assertEquals(9, list(R.id.rcl_course).getAdapter().getItemCount());
        List<String> free = texts(R.id.rcl_course);
        assertTrue(free.contains("通信线路施工"));
        // The last text of the free list is its end footer.
        assertEquals("没有更多数据", free.get(free.size() - 1));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_recommend).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_new).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_free).getVisibility());
    }

    @Test
    public void pullToRefreshReloadsFromTheFirstPage() throws Exception {
        open("13909090001");
        SwipeRefreshLayout swipe = main.findViewById(R.id.swipe_refresh_layout);
        // The refresh listener is private, so it is read by reflection and called as a pull would
        // call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // An array so that the observer can count the full reloads of the free list.
        int[] reloads = {0};
        list(R.id.rcl_course).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                reloads[0]++;
            }
        });
        // Set first, as a pull shows the spinner, and the wait below expects the app to turn it
        // off.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        // free pages 1 and 2 again: page 1 replaces the list, page 2 is appended
        TestServer.waitFor(() -> !swipe.isRefreshing() && reloads[0] == 2 && list(R.id.rcl_course).getChildCount() == 9);
        // After the reload the free list holds the same nine rows, and the latest section keeps
        // four courses.
        assertEquals(9, list(R.id.rcl_course).getAdapter().getItemCount());
        assertEquals(4, list(R.id.rcl_course_new).getAdapter().getItemCount());
    }

    @Test
    public void courseOpensItsDetail() {
        open("13909090001");
        // Row 1 of the free list is course 102, which is passed to the detail screen as course_id.
        clickItem(R.id.rcl_course, 1);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SchoolDetailsActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("102", intent.getStringExtra("course_id"));
    }

    @Test
    public void quickEntriesOpenTheirFlutterPages() {
        open("13909090001");
        click(main.findViewById(R.id.ll_tab_course));
        assertEquals("FLUTTER://CourseTypePage", flutterPage()[0]);
        click(main.findViewById(R.id.ll_tab_exam));
        assertEquals("FLUTTER://examInfoPage", flutterPage()[0]);
        click(main.findViewById(R.id.title_serch));
        assertEquals("FLUTTER://SearchCoursePage", flutterPage()[0]);
    }

    @Test
    public void recruitingOpensJobsForASeekerAndResumesForAnEnterprise() {
        open("13909090001");
        assertEquals("FLUTTER://zhaopinPage", recruitPage());
        // The second phone is an enterprise account. Its recruiting entry opens the resume list,
        // and the app stores userType 2.
        open("13800000002");
        assertEquals("FLUTTER://ResumeListPage", recruitPage());
        assertEquals(2, new SpUtil(main).getIntegerValue("userType"));
    }

    private Object recruitPage() {
        click(main.findViewById(R.id.zhaopin));
        Application app = RuntimeEnvironment.getApplication();
        // Waits for the start to be requested, since it may come after a reply rather than
        // directly from the click.
        TestServer.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Object[] page = flutterPage();
        // Both recruiting pages are asked for with showTitle set to true.
        assertEquals("true", ((Map<?, ?>) page[1]).get("showTitle"));
        return page[0];
    }
}
