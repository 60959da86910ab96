package dratenia.app.com.ui.activity;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import dratenia.app.com.AppConfig;
import dratenia.app.com.R;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.ui.BaseActivity2;

/**
 * Web page screen: extras title and url; the stored token is added to the url as WEB_TOKEN unless
 * the boolean extra NotToken is true.
 */
public class EmptyWebViewActivity extends BaseActivity2 {

    @Override
    public IPresenter createPresenter() {
        // There is no presenter: this page only loads a url.
        return null;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        String url = getIntent().getStringExtra("url");
        if (url == null) return; // PageRouter sends a route with another title without a url: the page stays blank
        String token = spUtil.getStringValue("Token");
        // The token is skipped when NotToken is true or no token is stored. An empty token counts
        // as none.
        if (!getIntent().getBooleanExtra("NotToken", false) && !TextUtils.isEmpty(token)) {
            // Example: "a.html" becomes "a.html?" + TOKEN + "=" + token, while "a.html?x=1" gets
            // "&" instead. The token is not URL-encoded.
            url += (url.contains("?") ? "&" : "?") + AppConfig.TOKEN + "=" + token;
        }
        webView.loadUrl(url);
    }

    @Override
    public int getLayoutId() {
        return R.layout.empty_webview_activity;
    }
}
