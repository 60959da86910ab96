/*
 * Robolectric tests of the encyclopedia home screen and its tabs, run against the test server.
 * texts() flattens every TextView under a view into a list, parent before children, so a row gives
 * its title before its summary, and the tests compare those lists as strings. Each test sets the
 * activity field directly or through openOnTab(), and texts() and clickRow() read from it. Clicks
 * on a hot entry or the top ad are checked for the web view screen's title and url.
 */
package dratenia.app.com.square;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import dratenia.app.com.AppHost;
import dratenia.app.com.R;
import dratenia.app.com.TestServer;
import dratenia.app.com.ui.activity.EmptyWebViewActivity;
import dratenia.app.com.ui.activity.baike.EncyclopediaActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class EncyclopediaTest {
    private EncyclopediaActivity activity;

    private List<String> texts(int id) {
        List<String> out = new ArrayList<>();
        collect(activity.findViewById(id), out);
        return out;
    }

    /**
     * Depth first, in child order, so texts come in the order of the view hierarchy.
     */
    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /**
     * The child index equals the adapter position only while the list is at its top; returns the
     * intent the click started, or null.
     */
    private Intent clickRow(int listId, int position) {
        ((RecyclerView) activity.findViewById(listId)).getChildAt(position).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void homeShowsCountsGroupsAdsAndHotEntries() {
        TestServer.get();
        Application app = RuntimeEnvironment.getApplication();
        activity = (EncyclopediaActivity) AppHost.start(new Intent(app, EncyclopediaActivity.class));
        // Waits for every section: eight hot texts, which are four entries each with a title and a
        // summary, one top item, two groups and a filled count line.
        TestServer.waitFor(() -> texts(R.id.rcl_hot_search).size() == 8 && texts(R.id.rcl_top).size() == 1
                && texts(R.id.rcl_group).size() == 2 && texts(R.id.tv_entry_count).get(0).length() > 0);
        assertEquals("已收录5个词条 · 6次编辑 · 3位编辑者", texts(R.id.tv_entry_count).get(0));
        assertEquals("[能源百科, 健康百科]", texts(R.id.rcl_group).toString());
        assertEquals("[光伏组件, 将光能转为电能的器件, 逆变器, 直流变交流的设备, 膳食纤维, 不能被消化的多糖, 风电机组, 风能发电装置]",
                texts(R.id.rcl_hot_search).toString());

        // A hot entry opens the entry detail page, whose url ends with the entry's id 601.
        Intent entry = clickRow(R.id.rcl_hot_search, 0);
        assertEquals(EmptyWebViewActivity.class.getName(), entry.getComponent().getClassName());
        assertEquals("词条详情", entry.getStringExtra("title"));
        assertTrue(entry.getStringExtra("url").endsWith("id=601"));
        Intent ad = clickRow(R.id.rcl_top, 0);
        assertEquals("词条征集", ad.getStringExtra("title"));
        // The ad carries a url under the test server's address.
        assertEquals(TestServer.get().url() + "/page/baike", ad.getStringExtra("url"));
    }

    private void openOnTab(int item) {
        TestServer.get();
        activity = (EncyclopediaActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), EncyclopediaActivity.class));
        ((ViewPager) activity.findViewById(R.id.vp_content)).setCurrentItem(item);
        // Idling lets the chosen tab's page be created and bound before the test reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tryTabButtonsAnswerNotOpenYet() {
        // On the third tab, the entry button only shows a not-yet-open toast.
        openOnTab(2);
        activity.findViewById(R.id.tv_Entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("暂未开放", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void usersTabListsEachUserOnce() {
        openOnTab(1);
        // Each user appears once, as a name, a team and a third text that is empty; the first name
        // keeps its trailing space.
        assertEquals("[王明 , 造价工程团, , 李华, 海洋能源团, ]", texts(R.id.rcl_user).toString());
    }
}
