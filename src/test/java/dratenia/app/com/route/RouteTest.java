/*
 * Robolectric tests for routing between a Flutter container and native screens, and for the
 * answers of the custom method channel. Each test starts a Flutter page through AppHost. It then
 * sends a method call over the engine's Dart executor, or calls PageRouter or AppUtils directly,
 * and inspects the intent that the shadow application recorded as the next started activity. The
 * helpers share the application field and the FlutterBoost engine, so a route must be triggered
 * before next() is read. The assertions check the target class and the extras that carry ids, urls
 * and the NotToken flag.
 */
package dratenia.app.com.route;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.webkit.WebView;

import com.custom.CustomPlugin;
import com.custom.UserInfo;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.BoostFlutterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dratenia.app.com.AppHost;
import dratenia.app.com.PageRouter;
import dratenia.app.com.R;
import dratenia.app.com.TestServer;
import dratenia.app.com.ui.MainTabActivity;
import dratenia.app.com.ui.activity.EmptyWebViewActivity;
import dratenia.app.com.ui.activity.shop.ShopDetailActivity;
import dratenia.app.com.ui.activity.square.SchoolDetailsActivity;
import dratenia.app.com.util.AppUtils;
import dratenia.app.com.util.SpUtil;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RouteTest {
    /**
     * The Robolectric application; its shadow records the activities started through it, and
     * next() drains them one intent at a time.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Starts a Flutter container on a new engine at the shop home route, giving the routes a real
     * Activity to launch from.
     */
    private Activity flutterPage() {
        return AppHost.start(BoostFlutterActivity.withNewEngine().url("FLUTTER://shopHomePage").build(app));
    }

    /**
     * Returns and removes the oldest started intent not yet read, or null when none is left, which
     * the last check of routesByPrefix relies on.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Builds a map from alternating key and value arguments: params("id", 701) gives {id=701}.
     * Keys must be Strings, an odd count fails on the last key, and a repeated key keeps its last
     * value.
     */
    private static Map<String, Object> params(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    /**
     * The list fills only from replies given during the send call, which is why tests read get(0)
     * at once. A notImplemented reply is stored as the string notImplemented so it can be compared
     * like any other result.
     */
    private static List<Object> send(String channel, String method, Object args) {
        List<Object> answers = new ArrayList<>();
        FlutterBoost.instance().engine().getDartExecutor().send(channel, new MethodCall(method, args), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                answers.add(result);
            }

            @Override
            public void notImplemented() {
                answers.add("notImplemented");
            }
        });
        return answers;
    }

    @Test
    public void flutterPageOpensNativePage() {
        flutterPage();
        send("flutter_boost", "openPage", params("url", "NATIVE://GoodsDetailPage", "urlParams", params("id", 701)));
        Intent goods = next();
        assertEquals(ShopDetailActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals("701", goods.getStringExtra("id"));
    }

    @Test
    public void routesByPrefix() {
        Activity from = flutterPage();
        assertTrue(PageRouter.openPageByUrl(from, "FLUTTER://CourseTypePage?showAppbar=true", params("showAppbar", "true")));
        Intent flutter = next();
        assertEquals(BoostFlutterActivity.class.getName(), flutter.getComponent().getClassName());
        assertEquals("FLUTTER://CourseTypePage", flutter.getStringExtra(BoostFlutterActivity.EXTRA_URL));
        assertEquals(params("showAppbar", "true"), flutter.getSerializableExtra(BoostFlutterActivity.EXTRA_PARAMS));

        // Named routes map to native activities; the course route renames id to course_id and
        // turns 101 into "101".
        PageRouter.openPageByUrl(from, PageRouter.homePage);
        assertEquals(MainTabActivity.class.getName(), next().getComponent().getClassName());

        PageRouter.openPageByUrl(from, PageRouter.courseDetaillPage, params("id", 101));
        Intent course = next();
        assertEquals(SchoolDetailsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("101", course.getStringExtra("course_id"));

        // Other urls go to the web view screen, where the title decides the page. This title
        // builds a job post url from id 5 with NotToken false, and the next builds a company url
        // from id 7 with NotToken true.
        PageRouter.openPageByUrl(from, "https://x.example/a", params("title", "职位详情", "id", 5));
        Intent job = next();
        assertEquals(EmptyWebViewActivity.class.getName(), job.getComponent().getClassName());
        assertEquals("https://m.jobsite.example/post/detail.html?id=5", job.getStringExtra("url"));
        assertFalse(job.getBooleanExtra("NotToken", false));

        PageRouter.openPageByUrl(from, "https://x.example/a", params("title", "公司信息", "id", 7));
        Intent company = next();
        assertEquals("https://m.jobsite.example/user/my_company.html?company_id=7", company.getStringExtra("url"));
        assertTrue(company.getBooleanExtra("NotToken", false));

        // A title with no special case keeps the given url unchanged, query included.
        PageRouter.openPageByUrl(from, "https://x.example/study?id=3", params("title", "学习记录"));
        assertEquals("https://x.example/study?id=3", next().getStringExtra("url"));

        // Routing from the Application context, rather than from an Activity, returns false and
        // starts nothing.
        assertFalse(PageRouter.openPageByUrl(app, PageRouter.homePage));
        assertNull(next());
    }

    @Test
    public void webPageShowsTitleAndLoadsUrlWithToken() {
        // The token stored under the Token key is what the web screen appends as WEB_TOKEN, so the
        // expected url below depends on this login.
        String token = TestServer.get().login("13911000002");
        new SpUtil(app).setValue("Token", token);
        Activity from = flutterPage();
        AppUtils.openUrl(from, "关于我们", "https://m.portal.example//user/about.html", "");
        Activity page = AppHost.start(next());
        assertTrue(AppHost.texts(page).contains("关于我们"));
        WebView web = page.findViewById(R.id.webview);
        // The double slash in the path is kept as given, and the token follows a question mark.
        assertEquals("https://m.portal.example//user/about.html?WEB_TOKEN=" + token, shadowOf(web).getLastLoadedUrl());
        // The back button finishes the web screen.
        page.findViewById(R.id.return_btn).performClick();
        assertTrue(page.isFinishing());

        // Started directly with NotToken true, the web screen loads the url without the token.
        Activity company = AppHost.start(new Intent(app, EmptyWebViewActivity.class).putExtra("title", "公司信息")
                .putExtra("url", "https://m.jobsite.example/user/my_company.html?company_id=7").putExtra("NotToken", true));
        assertEquals("https://m.jobsite.example/user/my_company.html?company_id=7",
                shadowOf((WebView) company.findViewById(R.id.webview)).getLastLoadedUrl());

        // For this title the page opens and stays open, but its web view loads no url.
        PageRouter.openPageByUrl(from, "https://x.example/b", params("title", "其他"));
        Activity other = AppHost.start(next());
        assertFalse(other.isFinishing());
        assertNull(shadowOf((WebView) other.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void customPluginAnswers() {
        // Before any plugin is added, the channel answers getPlatformVersion with the Android
        // release, unknown methods with notImplemented, and the user info and token calls with
        // null.
        assertEquals("Android " + Build.VERSION.RELEASE, send("custom", "getPlatformVersion", null).get(0));
        assertEquals("notImplemented", send("custom", "noSuchMethod", null).get(0));
        assertEquals(Collections.singletonList(null), send("custom", "com.zhuwang/userInfoChanged", null));
        assertEquals(Collections.singletonList(null), send("custom", "getUserToken", null));
        // Once a plugin registered with a user whose token is t1 is added to the engine, the user
        // info call answers that user as JSON with faceFlag 0, and the token call answers t1.
        UserInfo user = new UserInfo();
        user.token = "t1";
        CustomPlugin plugin = new CustomPlugin();
        plugin.registerCustomPlugin(true, user);
        FlutterBoost.instance().engine().getPlugins().add(plugin);
        assertEquals("{\"faceFlag\":0,\"token\":\"t1\"}", send("custom", "com.zhuwang/userInfoChanged", null).get(0));
        assertEquals("t1", send("custom", "getUserToken", null).get(0));
    }
}
