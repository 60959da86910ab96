/*
 * Builds one Retrofit ApiService on an OkHttp client with ten-second connect, read and write
 * timeouts and an interceptor that rewrites requests bound for BASE_URL's host. getInstance
 * creates the manager lazily, so the client and service are shared by all callers.
 */
package dratenia.app.com.biz;

import java.util.concurrent.TimeUnit;

import dratenia.app.com.AppConfig;
import dratenia.app.com.AppContext;
import dratenia.app.com.util.SpUtil;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * The server's address is the system property "dratenia.server.url" (AppConfig.BASE_URL when
 * unset), read on every request: requests for BASE_URL's host, absolute URLs included, go there.
 */
public class RetrofitManager {

    public static final String SERVER_URL_PROPERTY = "dratenia.server.url";
    /**
     * Null until the first getInstance call.
     */
    private static RetrofitManager instance;
    private final ApiService apiService;

    private RetrofitManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(serverInterceptor())
                .build();
        apiService = new Retrofit.Builder()
                .baseUrl(AppConfig.BASE_URL)
                .client(client)
                .addConverterFactory(CustomGsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Synchronized so two threads calling at once cannot each build a client.
     */
    public static synchronized RetrofitManager getInstance() {
        if (instance == null) {
            instance = new RetrofitManager();
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }

    /**
     * Sends BASE_URL's host to the configured server and adds the stored token as WEB_TOKEN where
     * the request has none (the recruit calls).
     */
    private static Interceptor serverInterceptor() {
        return chain -> {
            Request request = chain.request();
            HttpUrl url = request.url();
            // Requests to any other host pass through untouched and get no token.
            if (!url.host().equals(HttpUrl.get(AppConfig.BASE_URL).host())) {
                return chain.proceed(request);
            }
            HttpUrl server = HttpUrl.get(System.getProperty(SERVER_URL_PROPERTY, AppConfig.BASE_URL));
            // Only scheme, host and port change, so path and query survive; if the property omits
            // a port, HttpUrl reports the scheme's default, 80 for http or 443 for https.
            HttpUrl.Builder builder = url.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port());
            // Read inside the interceptor, so a token saved after login reaches later calls
            // without rebuilding the client.
            String token = new SpUtil(AppContext.getAppContext()).getStringValue("Token");
            // An existing WEB_TOKEN query parameter wins, and with no stored token the request
            // goes out without one.
            if (url.queryParameter(AppConfig.TOKEN) == null && token != null) {
                builder.addQueryParameter(AppConfig.TOKEN, token);
            }
            return chain.proceed(request.newBuilder().url(builder.build()).build());
        };
    }
}
