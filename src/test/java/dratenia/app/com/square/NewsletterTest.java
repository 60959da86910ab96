/*
 * Robolectric tests of the news screen, whose tabs are ContentFragment pages that each hold their
 * own list. list() finds a tab's fragment among the activity's fragments by its persion argument.
 * rows() collects the visible texts of the bound rows, scrolling first when the footer must bind.
 * On the first tab, binding the footer asks for the next page; one test points the server property
 * at an unreachable address to make that request fail, then retries from the footer.
 */
package dratenia.app.com.square;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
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
import dratenia.app.com.ui.activity.kuaixun.NewsletterActivity;
import dratenia.app.com.ui.fragment.square.ContentFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class NewsletterTest {
    private FragmentActivity activity;

    /**
     * The second tab's fragment exists before it is shown, with an empty adapter; null is returned
     * until a matching fragment has a view.
     */
    private RecyclerView list(int tab) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments())
            if (f instanceof ContentFragment && f.getArguments().getInt("persion") == tab && f.getView() != null)
                return f.getView().findViewById(R.id.rcl_news_letter);
        return null;
    }

    /** Texts of the rows bound now, from the top; scrolls to the end first when asked. */
    private static List<String> rows(RecyclerView list, boolean toEnd) {
        if (toEnd) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // Idling lets the scroll and any rebinding finish before the children are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) collect(list.getChildAt(i), out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Hidden TextViews are skipped, so only what a reader sees is compared.
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Opens the page; the first tab has its banner header, 15 articles and the load-more footer. */
    private RecyclerView open() {
        TestServer.get();
        activity = (FragmentActivity) AppHost.start(new Intent(RuntimeEnvironment.getApplication(), NewsletterActivity.class));
        // 17 is the banner header plus 15 articles plus the footer.
        TestServer.waitFor(() -> list(0).getAdapter().getItemCount() == 17);
        return list(0);
    }

    private static String footer(RecyclerView list) {
        List<String> rows = rows(list, true);
        // After scrolling to the end, the last text collected belongs to the footer row.
        return rows.get(rows.size() - 1);
    }

    @Test
    public void hotTabShowsBannerPagesArticlesAndOpensOne() {
        Application app = RuntimeEnvironment.getApplication();
        RecyclerView hot = open();
        // The banner sits in the header row at position 0, and its pager is the banner's first
        // child.
        ViewPager banner = (ViewPager) ((ViewGroup) hot.getChildAt(0).findViewById(R.id.banner)).getChildAt(0);
        TestServer.waitFor(() -> banner.getAdapter().getCount() == 2);
        List<String> top = rows(hot, false);
        // newest first; only rows of type 1 show their article (18 is type 3, 17 type 2)
        assertTrue(top.contains("行业资讯第16期"));
        // The date and the read count share one text, separated by spaces.
        assertTrue(top.contains("2024-04-16   205人阅读"));

        // the footer bound at the end asks for page 2: the 3 oldest, then the list ends
        rows(hot, true);
        // 20 is the header, 18 articles and the footer, once the second page has been appended.
        TestServer.waitFor(() -> hot.getAdapter().getItemCount() == 20);
        assertTrue(rows(hot, true).contains("行业资讯第1期"));
        assertEquals("没有更多数据", footer(hot));

        hot.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Adapter position 1 is the first article below the banner; its page carries id 518.
        hot.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(EmptyWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("资讯详情", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("id=518"));
    }

    @Test
    public void failedSecondPageIsAskedForAgainFromTheFooter() {
        RecyclerView hot = open();
        // The server address is read from this system property. Port 1 on localhost makes the next
        // page request fail to connect, and the finally block puts the address back so that the
        // retry reaches the server.
        String server = System.getProperty("dratenia.server.url");
        System.setProperty("dratenia.server.url", "http://127.0.0.1:1");
        try {
            rows(hot, true);
            TestServer.waitFor(() -> "加载失败，点击重试".equals(footer(hot)));
        } finally {
            System.setProperty("dratenia.server.url", server);
        }
        // The failure also shows a network error toast.
        assertEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
        // Position 16 is the footer below the 15 articles; clicking it in its failed state asks
        // for page 2 again.
        hot.findViewHolderForAdapterPosition(16).itemView.performClick();
        TestServer.waitFor(() -> hot.getAdapter().getItemCount() == 20);
        assertTrue(rows(hot, true).contains("行业资讯第1期"));
    }

    @Test
    public void otherTabLoadsItsOwnCodeWithoutBannerWhenShown() {
        open();
        // The second tab loads nothing until its page is shown.
        assertEquals(0, list(1).getAdapter().getItemCount());
        ((ViewPager) activity.findViewById(R.id.vp_content)).setCurrentItem(1);
        // The 5 items are 4 articles and the footer, with no banner header, so the first text is
        // the newest article's title.
        TestServer.waitFor(() -> list(1).getAdapter().getItemCount() == 5);
        List<String> rows = rows(list(1), false);
        assertEquals("政策资讯第4期", rows.get(0));
        assertEquals("没有更多数据", rows.get(rows.size() - 1));
    }
}
