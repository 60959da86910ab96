/*
 * Shows an animated GIF from a drawable resource inside the layout and title given to
 * BaseActivity2. onCreate lets the superclass run first and then binds ivGif and actionBtn through
 * ButterKnife. initView starts a Glide GIF load into ivGif with a listener that passes every
 * outcome on to Glide. No presenter is created, and the refresh and load-page hooks do nothing.
 */
package dratenia.app.com.ui.activity.user;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import dratenia.app.com.R;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.ui.BaseActivity2;

public class OnlineTestActivity extends BaseActivity2 {


    @BindView(R.id.iv_gif)
    ImageView ivGif;

    @BindView(R.id.action_btn)
    RelativeLayout actionBtn;


    /**
     * Returning false from both callbacks marks the event as not handled, so Glide still puts the
     * drawable into the target on success and runs its own failure handling.
     */
    private RequestListener listener = new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            return false;
        }
    } ;

    @Override
    public void initView() {
        // asGif makes Glide decode the resource as an animated GIF drawable rather than a still
        // image.
        Glide.with(this).asGif()
                .listener(listener)
                .load(R.drawable.online_test)
                .into(ivGif);
    }

    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    protected int getCurrentTitle() {
        return R.string.online_test;
    }

    @Override
    public int getLayoutId() {
        return R.layout.online_test_activity;
    }

    @Override
    public void showRefreshPage() {

    }

    @Override
    public void hideRefreshPage() {

    }

    @Override
    public void showLoadPage() {

    }

    @Override
    public void hideLoadPage() {

    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife finds ivGif and actionBtn by id in the activity's window and assigns them;
        // an id missing from the layout makes this call throw.
        ButterKnife.bind(this);
    }


}
