/*
 * Drives two lists whose rows are reused and checks what each reused row shows. In planet 206's
 * Latest list, a newly published topic pushes the others down, so the row views move to different
 * topics. On the followed-planets page, leaving one of two joined planets shrinks the feed to a
 * single row. In both cases the remaining rows are checked for views left over from the topic they
 * showed before.
 */
package dratenia.app.com.star;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import dratenia.app.com.AppHost;
import dratenia.app.com.R;
import dratenia.app.com.TestServer;
import dratenia.app.com.ui.MainTabActivity;
import dratenia.app.com.ui.activity.star.PushPlanetActivity;
import dratenia.app.com.ui.activity.star.StarFollowDetailActivity;
import dratenia.app.com.ui.fragment.star.StarFollowFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Topic rows bound again to another topic show that topic's likers, replies and pictures only. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class PlanetTopicListTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Uses the first visible fragment and returns null if none is visible; children are laid-out
     * rows, so positions match the data only while every row fits, which the 2000dp-high screen
     * leaves room for.
     */
    private static View row(StarFollowDetailActivity a, int position) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden() && f.getView() != null) {
                return ((RecyclerView) f.getView().findViewById(R.id.rcl_common)).getChildAt(position);
            }
        }
        return null;
    }

    @Test
    public void aRowBoundToATopicWithFewerRepliesShowsOnlyItsOwn() {
        StarFollowDetailActivity a = PlanetDetailTest.open(app, "13970000271", "206");
        a.findViewById(R.id.rb_news).performClick();
        String oneReply = "晚饭后多久能运动？", twoReplies = "早餐怎么搭配更营养？";
        // Before the publish the order is the one-reply topic then the two-reply topic, so row 1
        // shows the second liker's avatar.
        TestServer.waitFor(() -> PlanetDetailTest.topics(a).equals(Arrays.asList(oneReply, twoReplies)));
        assertEquals(View.VISIBLE, row(a, 1).findViewById(R.id.user_head_2).getVisibility());

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PushPlanetActivity push = Robolectric.buildActivity(PushPlanetActivity.class,
                new Intent(app, PushPlanetActivity.class).putExtra("planetId", "206")).setup().get();
        ((EditText) push.findViewById(R.id.et_content)).setText("午饭吃什么？");
        push.findViewById(R.id.action_btn).performClick();
        // The test waits on the detail list, not on the publish screen: three topics mean the new
        // one has arrived.
        TestServer.waitFor(() -> PlanetDetailTest.topics(a).size() == 3);
        View row = row(a, 1);
        // Traced: the list goes from [one reply, two replies] to [new, one reply, two replies], so
        // row 1, which showed two replies, now holds the one-reply topic.
        assertEquals(oneReply, ((TextView) row.findViewById(R.id.item_content)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.tv_comment2).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.user_head_2).getVisibility());
    }

    @Test
    public void aRowBoundToATopicWithFewerPicturesShowsNoneOfTheOldOnes() {
        StarFollowDetailActivity solar = PlanetDetailTest.open(app, "13970000272", "201");
        StarFollowDetailActivity wind = (StarFollowDetailActivity) AppHost.start(
                new Intent(app, StarFollowDetailActivity.class).putExtra("planetId", "202"));
        for (StarFollowDetailActivity a : Arrays.asList(solar, wind)) {
            // Each planet is joined only after its name has loaded, and each join is confirmed by
            // the publish button showing.
            TestServer.waitFor(() -> PlanetDetailTest.text(a, R.id.tv_planet_name).length() > 0);
            a.findViewById(R.id.tv_is_join).performClick();
            TestServer.waitFor(() -> a.findViewById(R.id.fab_push).getVisibility() == View.VISIBLE);
        }
        MainTabActivity main = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        StarFollowFragment page = new StarFollowFragment();
        // commitNow adds the page at once, so its view exists on the next line.
        main.getSupportFragmentManager().beginTransaction().add(R.id.fl_content, page).commitNow();
        RecyclerView list = page.getView().findViewById(R.id.rcl_dynamic);
        TestServer.waitFor(() -> list.getChildCount() == 3
                && ((ImageView) list.getChildAt(0).findViewById(R.id.iv_img2)).getDrawable() != null);

        // A second tap on join leaves the solar planet; the page drops to one row, the wind
        // planet's topic, which must not keep the picture the row showed before.
        solar.findViewById(R.id.tv_is_join).performClick();
        TestServer.waitFor(() -> list.getChildCount() == 1);
        View row = list.getChildAt(0);
        assertEquals("风机齿轮箱保养周期是多久？", ((TextView) row.findViewById(R.id.item_content)).getText().toString());
        assertNull(((ImageView) row.findViewById(R.id.iv_img2)).getDrawable());
    }
}
