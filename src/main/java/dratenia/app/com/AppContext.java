/*
 * Sets up app-wide services when the process starts. onCreate configures FlutterBoost with a
 * router that hands Flutter page requests to PageRouter. It then saves itself for getAppContext
 * and gives OkHttpUtils timeouts and a persistent cookie store. attachBaseContext runs before
 * onCreate, so the public sContext is set before the instance that getAppContext returns.
 * initAfterPermission runs initConfig at most once, guarded by a flag.
 */
package dratenia.app.com;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.alivc.live.pusher.LogUtil;
import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.Platform;
import com.idlefish.flutterboost.Utils;
import com.idlefish.flutterboost.interfaces.INativeRouter;
import com.lzy.okhttputils.OkHttpUtils;
import com.lzy.okhttputils.cookie.store.PersistentCookieStore;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.flutter.embedding.android.FlutterView;

import java.util.Map;

public class AppContext extends Application {
    private static final String LOG_TAG = "AppContext";
    /**
     * Returns the instance saved in onCreate. It stays null until FlutterBoost setup has finished,
     * including while that setup is running.
     */
    public static AppContext getAppContext() {
        return context;
    }
    public static String CHANNEL = "com.zhuwang/userInfoChanged";

    private static AppContext context;
    private boolean mIsInitAfterPermission;

    @Override
    public void onCreate() {
        super.onCreate();

        // 在合适的时机执行FlutterBoost初始化
        INativeRouter router = new INativeRouter() {

            @Override
            public void openContainer(Context context, String url, Map<String, Object> urlParams, int requestCode, Map<String, Object> exts) {
                // The URL and its parameters are joined with FlutterBoost's Utils and passed to
                // PageRouter together with the same map. requestCode and exts are ignored.
                String assembleUrl = Utils.assembleUrl(url, urlParams);
                PageRouter.openPageByUrl(context, assembleUrl, urlParams);
            }
        };

        // Every engine lifecycle hook is empty, so the listener does nothing when the hooks are
        // called.
        FlutterBoost.BoostLifecycleListener lifecycleListener = new FlutterBoost.BoostLifecycleListener() {
            @Override
            public void beforeCreateEngine() {

            }

            @Override
            public void onEngineCreated() {

            }

            @Override
            public void onPluginsRegistered() {

            }

            @Override
            public void onEngineDestroy() {

            }
        };
        //自定义FlutterBoost的相关配置
        Platform platform = new FlutterBoost
                .ConfigBuilder(this, router)
                .isDebug(true)
                .whenEngineStart(FlutterBoost.ConfigBuilder.IMMEDIATELY)
                .renderMode(FlutterView.RenderMode.texture)
                .lifecycleListener(lifecycleListener)
                .build();
        FlutterBoost.instance().init(platform);

        context = this;
        this.mIsInitAfterPermission = false;
        LogUtil.disableDebug();
        OkHttpUtils.init(this);
        // 10000 ms means 10-second connect, read and write timeouts.
        OkHttpUtils.getInstance().setConnectTimeout(10000).setReadTimeOut(10000).setWriteTimeOut(10000).setCookieStore(new PersistentCookieStore());
    }

    public void initAfterPermission() {
        // Only the first call runs initConfig, and later calls do nothing.
        if (!mIsInitAfterPermission) {
            initConfig();
            mIsInitAfterPermission = true;
        }
    }

    private void initConfig() {
    }

    private void initUser() {
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        sContext = this;
    }

    public static Context sContext;
    private static final String APP_ID = "wx88888888";
    // IWXAPI 是微信开放SDK的入口，建议在离用户最近的地方注册到微信
    private IWXAPI api;


    /**
     * Creates the WeChat SDK client for APP_ID and registers the app. It then registers again each
     * time the ACTION_REFRESH_WXAPP broadcast arrives.
     */
    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
        // 将应用的appId注册到微信
        api.registerApp(APP_ID);
        //建议动态监听微信启动广播进行注册到微信
        registerReceiver(new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                // 将该app注册到微信
                api.registerApp(APP_ID);
            }
        }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
    }
}
