/*
 * Robolectric tests of the goods detail screen, which is reached the way the shop's Flutter page
 * reaches it and is filled from the test server. start() opens the Flutter container and routes to
 * goods 701, and open() also waits until the description has arrived. The tests read views by id
 * or click them, then check the intent that follows or whether the screen is finishing. The screen
 * qualifier fixes a 360 by 800 dp display so that layout sizes can be compared. The last test
 * makes the detail request fail and checks that buy does nothing while no detail is loaded.
 */
package dratenia.app.com.shop;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bm.library.PhotoView;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import dratenia.app.com.AppHost;
import dratenia.app.com.R;
import dratenia.app.com.TestServer;
import dratenia.app.com.ui.activity.shop.BigImageActivity;
import dratenia.app.com.ui.activity.shop.ShopDetailActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ShopDetailTest {

    /** Opens goods 701 the way the shop's Flutter page does: route NATIVE://GoodsDetailPage with id. */
    private ShopDetailActivity open() {
        // A non-empty description means the detail response has been bound; tests that need the
        // server's data come through here rather than through start().
        ShopDetailActivity detail = start();
        TestServer.waitFor(() -> text(detail, R.id.goods_desc).length() > 0);
        return detail;
    }

    private ShopDetailActivity start() {
        TestServer.get();
        Application app = RuntimeEnvironment.getApplication();
        Activity shop = AppHost.start(new Intent(app, BoostFlutterActivity.class).putExtra(BoostFlutterActivity.EXTRA_URL, "shopHomePage"));
        Map<String, Object> params = new HashMap<>();
        params.put("id", 701);
        FlutterBoost.instance().openNative(shop, "NATIVE://GoodsDetailPage", params, 0);
        return (ShopDetailActivity) AppHost.next();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static ViewPager pages(Activity a) {
        // The banner wraps its ViewPager as its first child; the tests reach the picture pages
        // through it.
        return (ViewPager) ((ViewGroup) a.findViewById(R.id.banner)).getChildAt(0);
    }

    @Test
    public void detailShowsPicturesNamePriceStockAndDescription() {
        ShopDetailActivity detail = open();
        assertEquals("万用表套装", text(detail, R.id.goods_desc));
        assertEquals("199.0", text(detail, R.id.tv_goods_price));
        assertEquals("库存 50", text(detail, R.id.tv_stock));
        View banner = detail.findViewById(R.id.banner);
        // The banner is laid out square, with its height equal to its width.
        assertEquals(banner.getWidth(), banner.getHeight());
        assertEquals(2, pages(detail).getAdapter().getCount());
        // After ten seconds of main looper time the pager is expected to still show the first of
        // its two pages.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(0, pages(detail).getCurrentItem());
        // The description HTML reaches the web view through loadDataWithBaseURL, and its markup
        // must arrive intact.
        String html = shadowOf((WebView) detail.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html.contains("数字万用表，<b>带表笔</b>"));
    }

    @Test
    public void pictureOpensBigImageWithZoom() {
        ShopDetailActivity detail = open();
        pages(detail).getChildAt(0).performClick();
        // peek leaves the intent queued so that AppHost.next() can start the big image screen from
        // it; the image extra is the first picture's url.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertTrue(intent.getStringExtra("image").endsWith("/img/g701a.png"));
        BigImageActivity big = (BigImageActivity) AppHost.next();
        PhotoView photo = big.findViewById(R.id.photoview);
        assertTrue(photo.getDrawable() != null);
        // A copy is taken so that the comparison is against the state before the taps.
        Matrix before = new Matrix(photo.getImageMatrix());
        long t = SystemClock.uptimeMillis();
        // Down, up, then a second down 150 ms after the first fall inside Android's double tap
        // window, and this gesture is what zooms the PhotoView; no second up is needed.
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(t + 150, t + 150, MotionEvent.ACTION_DOWN, 100, 100, 0));
        assertNotEquals(before, photo.getImageMatrix());
    }

    @Test
    public void buyOpensCommitOrderAndBackCloses() {
        ShopDetailActivity detail = open();
        detail.findViewById(R.id.btn_common_buy).performClick();
        // Idling runs the main looper's pending work before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Buying opens the order page in the Flutter container with the goods id as the string
        // "701" and type 1.
        assertEquals("FLUTTER://CommitOrderPage", intent.getStringExtra(BoostFlutterActivity.EXTRA_URL));
        Map<?, ?> params = (Map<?, ?>) intent.getSerializableExtra(BoostFlutterActivity.EXTRA_PARAMS);
        assertEquals("701", params.get("id"));
        assertEquals(1, params.get("type"));
        // The back control finishes the detail screen.
        detail.findViewById(R.id.tv_back1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void buyBeforeTheDetailArrivesOpensNothing() {
        // Failures are armed on the detail request so that no detail is loaded when buy is
        // clicked; the count is set back to 0 at the end.
        TestServer.get().fail("/ecommerce/app/goods/detail", 2);
        ShopDetailActivity detail = start();
        detail.findViewById(R.id.btn_common_buy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(detail.isFinishing());
        TestServer.get().fail("/ecommerce/app/goods/detail", 0);
    }
}
