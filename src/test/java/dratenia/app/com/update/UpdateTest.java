/*
 * Robolectric tests of the app update flow. MainTabActivity's version check, answered from
 * versions set on TestServer, either opens DownloadDialogActivity at once or offers an
 * AlertDialog. DownloadingService then downloads the APK with progress broadcasts and starts the
 * installer, and a failed download offers retry from the screen and from a notification. The back
 * key asks for confirmation, and UpdateUtils.compareVersion is checked on its own. Robolectric
 * only records started services, so the tests run each service themselves from the recorded
 * intent.
 */
package dratenia.app.com.update;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import dratenia.app.com.AppHost;
import dratenia.app.com.R;
import dratenia.app.com.TestServer;
import dratenia.app.com.ui.MainTabActivity;
import dratenia.app.com.ui.update.DownloadDialogActivity;
import dratenia.app.com.ui.update.DownloadingService;
import dratenia.app.com.ui.update.UpdateUtils;
import dratenia.app.com.util.SpUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens the main screen logged in and waits for its version check to be answered. */
    private void openMain() {
        // Clears the log first so the wait below sees only this start's entry.
        ShadowLog.clear();
        new SpUtil(app).setValue("Token", TestServer.get().login("13911000001"));
        AppHost.start(new Intent(app, MainTabActivity.class));
        // A log line under this tag is taken as the sign that the check got its answer.
        TestServer.waitFor(() -> !ShadowLog.getLogsForTag("测试检测版本号").isEmpty());
    }

    /**
     * Pops the next service intent recorded on the application, or null when none was started.
     */
    private Intent nextService() {
        return shadowOf(app).getNextStartedService();
    }

    private NotificationManager notifications() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void forcedUpdateDownloadsAndInstalls() {
        // These versions make the check open the download screen at once; the finally restores the
        // usual versions before any assertion, so a failing openMain does not leave them for other
        // tests.
        TestServer.get().setVersion("1.2.0", "1.1.0", "0");
        try {
            openMain();
        } finally {
            TestServer.get().setVersion("1.2.0", "1.0.0", "0");
        }
        Activity screen = AppHost.next();
        assertTrue(screen instanceof DownloadDialogActivity);
        List<String> sizes = new ArrayList<>();
        // Registered before the service runs, the receiver copies the size text on each progress
        // broadcast, keeping intermediate values the final screen no longer shows.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                sizes.add(text(screen, R.id.appSize));
            }
        }, new IntentFilter("com.shenghuojia.update.downloadBroadcast"));
        Intent start = nextService();
        assertEquals(TestServer.get().url() + "/download/app.apk", start.getStringExtra("url"));
        // Runs the recorded start by hand with flags 0 and start id 1.
        Robolectric.buildService(DownloadingService.class, start).create().startCommand(0, 1);
        Button button = screen.findViewById(R.id.button);
        TestServer.waitFor(() -> "安装应用".equals(button.getText().toString()));

        // The file is 307200 bytes, which is 0.3M at one decimal whether M means 1,000,000 or
        // 1,048,576 bytes; 0.1M must have been shown on the way.
        assertTrue(sizes.contains("0.1M/0.3M"));
        assertEquals("100%", text(screen, R.id.precent));
        assertEquals("0.3M/0.3M", text(screen, R.id.appSize));
        File apk = new File(UpdateUtils.getCacheDir(app), "app.apk");
        assertEquals(307200, apk.length());
        // The installer was started with an APK-typed VIEW intent whose URI comes from the app's
        // FileProvider authority.
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("dratenia.app.com.fileprovider", install.getData().getAuthority());
        // Notification 10 is the one a failed download posts; after success none is present.
        assertNull(shadowOf(notifications()).getNotification(10));
        button.performClick();
        assertEquals(install.getData(), shadowOf(app).getNextStartedActivity().getData());
    }

    @Test
    public void versionRecordPicksTheOffer() {
        try {
            // With 1 as the third value the download screen starts straight away; with 0 below, a
            // dialog titled with the new version asks first.
            TestServer.get().setVersion("1.2.0", "1.0.0", "1");
            openMain();
            assertEquals(DownloadDialogActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

            TestServer.get().setVersion("1.2.0", "1.0.0", "0");
            openMain();
            assertNull(shadowOf(app).getNextStartedActivity());
            AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(ask.isShowing());
            assertEquals("发现新版本 1.2.0", shadowOf(ask).getTitle().toString());
            ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // Idling the main looper lets anything the button posted run before the service intent
            // is read.
            shadowOf(Looper.getMainLooper()).idle();
            Intent start = nextService();
            assertEquals(DownloadingService.class.getName(), start.getComponent().getClassName());
            assertEquals(0, start.getIntExtra("action", -1));
            assertEquals(TestServer.get().url() + "/download/app.apk", start.getStringExtra("url"));

            // Neither a new version equal to the second value nor an empty one starts a screen or
            // shows a dialog.
            for (String[] v : new String[][]{{"1.0.0", "1.0.0", "1"}, {"", "1.0.0", "1"}}) {
                TestServer.get().setVersion(v[0], v[1], v[2]);
                // Reset so a dialog from an earlier openMain is not read as the latest.
                ShadowAlertDialog.reset();
                openMain();
                assertNull(shadowOf(app).getNextStartedActivity());
                assertNull(ShadowAlertDialog.getLatestAlertDialog());
            }
        } finally {
            TestServer.get().setVersion("1.2.0", "1.0.0", "0");
        }
    }

    @Test
    public void failedDownloadOffersRetry() {
        String url = TestServer.get().url() + "/download/none.apk";
        Activity screen = AppHost.start(new Intent(app, DownloadDialogActivity.class).putExtra("url", url));
        ServiceController<DownloadingService> service = Robolectric.buildService(DownloadingService.class, nextService());
        service.create().startCommand(0, 1);
        Button button = screen.findViewById(R.id.button);
        TestServer.waitFor(() -> "重新下载".equals(button.getText().toString()));
        // Failure shows on the screen and as notification 10, whose tap intent carries the same
        // url.
        assertEquals("下载失败，请重试", text(screen, R.id.hit));
        Notification failed = shadowOf(notifications()).getNotification(10);
        assertEquals("下载失败！点击重新下载", shadowOf(failed).getContentTitle().toString());
        assertEquals(url, shadowOf(failed.contentIntent).getSavedIntent().getStringExtra("url"));

        button.performClick();
        Intent again = nextService();
        assertEquals(url, again.getStringExtra("url"));
        // The retry starts the service again with action 0, as the offer's positive button did.
        assertEquals(0, again.getIntExtra("action", -1));
    }

    @Test
    public void backAsksBeforeLeaving() {
        Activity screen = AppHost.start(new Intent(app, DownloadDialogActivity.class)
                .putExtra("url", TestServer.get().url() + "/download/app.apk"));
        // The first back press is consumed and shows a confirm dialog; its left button only closes
        // the dialog, while the right button, after a second back press, finishes the screen.
        assertTrue(screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("确定退出吗？", ((TextView) ask.findViewById(R.id.tv_title)).getText().toString());
        ask.findViewById(R.id.left_button).performClick();
        assertFalse(ask.isShowing());
        assertFalse(screen.isFinishing());

        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.right_button).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void compareVersionRules() {
        assertTrue(UpdateUtils.compareVersion("1.0.0", "1.2.0") < 0);
        // 1.10.0 beats 1.9.0, so parts compare as numbers, not text; 1.2 equals 1.2.0 and is below
        // 1.2.1, so a missing part counts as 0.
        assertTrue(UpdateUtils.compareVersion("1.10.0", "1.9.0") > 0);
        assertEquals(0, UpdateUtils.compareVersion("1.2", "1.2.0"));
        assertTrue(UpdateUtils.compareVersion("1.2", "1.2.1") < 0);
    }
}
