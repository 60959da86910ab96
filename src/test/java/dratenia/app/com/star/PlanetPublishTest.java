/*
 * Robolectric tests of publishing a topic through PushPlanetActivity against TestServer. One test
 * starts from a joined planet's detail screen, picks two pictures, gets one failed server call,
 * and then sees the topic first under Latest. Another has blank text refused on the screen. A
 * third has MyPushActivity list the published topic, and its row opens a web page. Each test logs
 * in with its own phone number.
 */
package dratenia.app.com.star;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import dratenia.app.com.AppHost;
import dratenia.app.com.R;
import dratenia.app.com.TestServer;
import dratenia.app.com.bean.star.PlanetResource;
import dratenia.app.com.bean.star.PlanetTopic;
import dratenia.app.com.ui.activity.EmptyWebViewActivity;
import dratenia.app.com.ui.activity.me.MyPushActivity;
import dratenia.app.com.ui.activity.star.PushPlanetActivity;
import dratenia.app.com.ui.activity.star.StarFollowDetailActivity;
import dratenia.app.com.ui.adapter.star.StarFollowDetailAdapter;
import dratenia.app.com.util.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a topic with pictures, and the user's own topics. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class PlanetPublishTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Grants the storage permission on the shadow application before the activity is built, so the
     * check made during setup() finds it granted; setup() takes the activity through create, start
     * and resume.
     */
    private PushPlanetActivity push(Intent intent) {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return Robolectric.buildActivity(PushPlanetActivity.class, intent).setup().get();
    }

    /**
     * Writes a real 40x30 PNG at quality 100 into the app's files directory and returns a file
     * Uri, so the picker result points at a decodable image; reusing a name overwrites the earlier
     * file.
     */
    private Uri picture(String name) throws Exception {
        File file = new File(app.getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /**
     * Fills the text, taps publish and waits until the screen finishes before checking the toast
     * and result code 100, the same number the detail screen uses as its request code.
     */
    private static void publish(PushPlanetActivity push, String text) {
        ((EditText) push.findViewById(R.id.et_content)).setText(text);
        push.findViewById(R.id.action_btn).performClick();
        TestServer.waitFor(push::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals(100, shadowOf(push).getResultCode());
    }

    @Test
    public void publishesTextWithPicturesAndTheDetailShowsItUnderLatest() throws Exception {
        StarFollowDetailActivity detail = PlanetDetailTest.open(app, "13970000011", "207");
        // Joining is what makes the publish button visible, so the test waits for it before
        // tapping.
        detail.findViewById(R.id.tv_is_join).performClick();
        TestServer.waitFor(() -> detail.findViewById(R.id.fab_push).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.fab_push).performClick();
        // The intent captured here is used to build PushPlanetActivity, so it carries the extras
        // the detail screen put on it.
        ShadowActivity.IntentForResult toPush = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(100, toPush.requestCode);
        PushPlanetActivity push = push(toPush.intent);

        RecyclerView grid = push.findViewById(R.id.rcl_addimg);
        // Before any pick the grid holds one child, the tile whose click opens the
        // ACTION_GET_CONTENT picker.
        assertEquals(1, grid.getChildCount());
        grid.getChildAt(0).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(push).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // Both pictures come back as ClipData items, the multiple-selection form, not through
        // setData; the grid then has three children, one more than the pictures, as it had one
        // with none.
        ClipData clip = ClipData.newRawUri("", picture("a.png"));
        clip.addItem(new ClipData.Item(picture("b.png")));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(push).receiveResult(picker.intent, Activity.RESULT_OK, picked);
        TestServer.waitFor(() -> grid.getChildCount() == 3);
        // The create_topic call is set to fail once, so this first tap only needs to produce some
        // new toast; publish() below then retries with the same text and pictures and must
        // succeed.
        TestServer.get().fail("/planet/planet/topic/create_topic", 1);
        ((EditText) push.findViewById(R.id.et_content)).setText("组件清洗经验分享");
        // Counting toasts first lets the wait notice a new one even if its text matches an earlier
        // toast.
        int toasts = ShadowToast.shownToastCount();
        push.findViewById(R.id.action_btn).performClick();
        TestServer.waitFor(() -> ShadowToast.shownToastCount() > toasts);

        publish(push, "组件清洗经验分享");
        // The result is handed to the detail screen by hand, with 100 as the result code that
        // publish() checked, since the two activities were built separately.
        shadowOf(detail).receiveResult(toPush.intent, 100, null);
        TestServer.waitFor(() -> PlanetDetailTest.topics(detail).get(0).equals("组件清洗经验分享"));
        assertTrue(((RadioButton) detail.findViewById(R.id.rb_news)).isChecked());
        // If several fragments are visible, the last one in the manager's order wins.
        RecyclerView list = null;
        for (androidx.fragment.app.Fragment f : detail.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden() && f.getView() != null) list = f.getView().findViewById(R.id.rcl_common);
        }
        // The first topic has two pictures, and the second one's URL lies under the test server's
        // /upload/image/ path rather than being a file Uri.
        List<PlanetResource> urls = ((StarFollowDetailAdapter) list.getAdapter()).getData().get(0).getUrlList();
        assertEquals(2, urls.size());
        assertTrue(urls.get(1).getUrl().startsWith(TestServer.get().url() + "/upload/image/"));
    }

    @Test
    public void emptyTextIsRefused() {
        new SpUtil(app).setValue("Token", TestServer.get().login("13970000012"));
        PushPlanetActivity push = push(new Intent(app, PushPlanetActivity.class).putExtra("planetId", "208"));
        ((EditText) push.findViewById(R.id.et_content)).setText("  ");
        push.findViewById(R.id.action_btn).performClick();
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(push.isFinishing());
    }

    @Test
    public void myTopicsListsWhatIPublishedAndOpensItsPage() {
        new SpUtil(app).setValue("Token", TestServer.get().login("13970000013"));
        publish(push(new Intent(app, PushPlanetActivity.class).putExtra("planetId", "208")), "我的第一条话题");
        Activity mine = AppHost.start(new Intent(app, MyPushActivity.class));
        RecyclerView list = mine.findViewById(R.id.rcl_common);
        // One row is expected, the topic just published, and its id is then checked in the page
        // URL.
        TestServer.waitFor(() -> list.getChildCount() == 1);
        PlanetTopic topic = ((StarFollowDetailAdapter) list.getAdapter()).getData().get(0);
        assertEquals("我的第一条话题", topic.getContent());
        list.getChildAt(0).performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(EmptyWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("社群详情", web.getStringExtra("title"));
        assertTrue(web.getStringExtra("url").endsWith("/planet/detail.html?id=" + topic.getId()));
    }
}
