/*
 * Shows one image full screen in a zoomable PhotoView. The image URL arrives as the "image" string
 * extra, which ShopDetailActivity sets when a banner page is tapped. Glide loads it with a
 * fallback drawable and disk caching, and ButterKnife binds the view in onCreate.
 */
package dratenia.app.com.ui.activity.shop;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import dratenia.app.com.R;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.ui.BaseActivity2;

public class BigImageActivity extends BaseActivity2 {

    @BindView(R.id.photoview)
    PhotoView photoview;
    @Override
    protected int getCurrentTitle() {
        return super.getCurrentTitle();
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // Turns on PhotoView's gesture zooming for the bound view before any image is loaded into
        // it.
        photoview.enable();
        // If the extra is missing this is null, and Glide then shows the error drawable instead of
        // loading anything.
        String image = getIntent().getStringExtra("image");
        // The same drawable is used while loading and on failure. Both the fetched data and the
        // decoded result are kept in Glide's disk cache.
        RequestOptions requestOptions = new RequestOptions()
                .error(R.mipmap.default_rectangle_big)
                .placeholder(R.mipmap.default_rectangle_big)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        // The application context ties the request to the app's lifecycle rather than this
        // activity's.
        Glide.with(getApplicationContext())
                .load(image)
                .apply(requestOptions)
                .into(photoview);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_big_image;
    }
}
