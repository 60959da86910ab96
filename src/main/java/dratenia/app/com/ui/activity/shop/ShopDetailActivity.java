package dratenia.app.com.ui.activity.shop;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import dratenia.app.com.PageRouter;
import dratenia.app.com.R;
import dratenia.app.com.bean.GoodDetailBean;
import dratenia.app.com.contract.GoodsDetailContract;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.presenter.GoodsDetailPresenter;
import dratenia.app.com.ui.BaseActivity2;
import dratenia.app.com.util.AppUtils;
import dratenia.app.com.util.GlideImageLoader;
import dratenia.app.com.util.UiUtils;
import dratenia.youth.banner.Banner;
import dratenia.youth.banner.listener.OnBannerListener;

public class ShopDetailActivity extends BaseActivity2 implements GoodsDetailContract.View {

    @BindView(R.id.tv_back1)
    TextView tvBack1;
    @BindView(R.id.title)
    RelativeLayout title;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.goods_desc)
    TextView goodsDesc;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.btn_common_buy)
    TextView btnCommonBuy;
    @BindView(R.id.tv_stock)
    TextView tvStock;

    /**
     * The same list instance is handed to the banner in initView and refilled when the detail
     * arrives.
     */
    private List<String> mBannerImages;
    private GoodsDetailPresenter goodsDetailPresenter;
    /**
     * The goods id from the intent, sent unchanged to the presenter.
     */
    private String id ;
    private int width;
    /**
     * Null until getDetailSuccess runs. It is read by the buy-button handler.
     */
    private GoodDetailBean goodDetail;

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public IPresenter createPresenter() {
        // A typed reference is kept because initData calls getDetail on it. createPresenter must
        // therefore have run before initData.
        goodsDetailPresenter = new GoodsDetailPresenter();
        return goodsDetailPresenter;
    }

    @Override
    public void initView() {
        id = getIntent().getStringExtra("id");
        mBannerImages = new ArrayList<>();
        width = AppUtils.getWidth(this);
        // The banner height is the screen width, so the banner is square. On a 1080 px wide screen
        // the banner is 1080 × 1080 px.
        LinearLayout.LayoutParams parames = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, width);
        parames.setMargins(0, UiUtils.dip2px(15), 0, 0);
        banner.setLayoutParams(parames);
        // The banner starts with an empty image list and does not page automatically. Images are
        // added later in getDetailSuccess.
        banner.isAutoPlay(false);
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.setPageMargin(UiUtils.dip2px(20));
        banner.setImages(mBannerImages);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Taps while no images are loaded are ignored, so get(position) is never called on
                // an empty list.
                if (mBannerImages.size() > 0) {
                    Intent intent = new Intent(ShopDetailActivity.this, BigImageActivity.class);
                    intent.putExtra("image", mBannerImages.get(position));
                    startActivity(intent);
                }
            }
        });
        banner.start();

        WebSettings webSettings = webView.getSettings();
        // setMixedContentMode only exists from API 21 on, so older devices keep the WebView
        // default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setSupportZoom(false);//设置WebView是否支持缩放
        webSettings.setBuiltInZoomControls(false);//设置是否使用其内置的变焦机制
        webSettings.setDisplayZoomControls(false);//用于控制内置变焦控件的显示

        // Sends the detail request as soon as the views are configured.
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        // The result comes back through getDetailSuccess or getDetailError.
        goodsDetailPresenter.getDetail(id);
    }

    /**
     * Wraps the description fragment in a full page. Its viewport meta fixes the width to the
     * device and disables zoom. Its CSS stretches every img to full width with proportional height
     * and removes all margins. For example, "<p>x</p>" becomes head +
     * "<body><p>x</p></body></html>".
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style></head>";
        return head + "<body>" + bodyHTML + "</body></html>";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_goods_detail;
    }

    @OnClick({R.id.tv_back1, R.id.btn_common_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back1:
                finish();
                break;
            case R.id.btn_common_buy:
                // Until getDetailSuccess has stored goodDetail (or when the request failed) there
                // is nothing to buy yet.
                if (goodDetail == null) {
                    break;
                }
                Map<String, Object> params = new HashMap<>();
                // The order page receives the goods id plus type 1.
                params.put("id", goodDetail.getInfo().getId());
                params.put("type", 1);
                PageRouter.openPageByUrl(this, "FLUTTER://CommitOrderPage", params);
                break;
        }
    }

    @Override
    public void getDetailSuccess(GoodDetailBean goodDetailBean) {
        // The bean is stored before anything else, which also enables the buy button.
        this.goodDetail = goodDetailBean;
        if (goodDetailBean != null & goodDetailBean.getInfo().getAttachmentEntityList().size() > 0) {
            // Clearing first means a repeated success replaces the images instead of appending to
            // them.
            mBannerImages.clear();
            for(int i= 0;i<goodDetailBean.getInfo().getAttachmentEntityList().size();i++){
                mBannerImages.add(goodDetailBean.getInfo().getAttachmentEntityList().get(i).getUrl());
                Log.e("详情banner",goodDetailBean.getInfo().getAttachmentEntityList().get(i).getUrl());
            }
            // The banner is given the refilled list and restarted so it shows the new pages.
            banner.setImages(mBannerImages);
            banner.start();
        }
        goodsDesc.setText(goodDetailBean.getInfo().getName());
        // Appending "" converts the numeric price to text.
        tvGoodsPrice.setText(goodDetailBean.getInfo().getRetailPrice() + "");
        tvStock.setText("库存 " + goodDetailBean.getInfo().getGoodsNumber());

        // With a null base URL, relative links in the description have no host to resolve against.
        webView.loadDataWithBaseURL(null, getHtmlData(goodDetailBean.getInfo().getGoodsDesc()), "text/html", "utf-8", null);

    }

    @Override
    public void getDetailError(String err) {

    }

}
