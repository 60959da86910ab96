/*
 * Binds followed planets as square tiles whose side comes from a width passed in at construction,
 * so four fit across. An item flagged as show-more becomes a plain more tile with no image load.
 * Any other item loads its planet image with center crop and rounded corners.
 */
package dratenia.app.com.ui.adapter.star;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dratenia.app.com.R;
import dratenia.app.com.bean.star.PlanetInfo;
import dratenia.app.com.util.Utils;

public class StarFollowAdapter extends BaseQuickAdapter<PlanetInfo, BaseViewHolder> {

    Context context;
    private int width;

    public StarFollowAdapter(int layoutResId, @Nullable List<PlanetInfo> data, Context context, int width) {
        super(layoutResId, data);
        this.context = context;
        this.width = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanetInfo item) {

        // Side length is (width − 60dp) / 4 in pixels; with width 1080 and Utils.dip2px(context,
        // 60) returning 180, each side is 225. One RelativeLayout params instance sizes the image,
        // title and more views alike, so all three must sit in a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((width - Utils.dip2px(context, 60)) / 4, (width - Utils.dip2px(context, 60)) / 4);
        helper.getView(R.id.item_satr_bg).setLayoutParams(layoutParams);
        helper.getView(R.id.tv_title).setLayoutParams(layoutParams);
        helper.getView(R.id.iv_more_planet).setLayoutParams(layoutParams);
        helper.setText(R.id.tv_title, item.getName());
        // Only one of the more icon and the planet image is visible at a time, and the title is
        // set in both cases.
        if (item.getShowMore()) {
            helper.getView(R.id.iv_more_planet).setVisibility(View.VISIBLE);
            helper.getView(R.id.item_satr_bg).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.iv_more_planet).setVisibility(View.GONE);
            helper.getView(R.id.item_satr_bg).setVisibility(View.VISIBLE);
            RequestOptions requestOptions = new RequestOptions()
                    .dontAnimate()
                    .transform(new CenterCrop(), new RoundedCorners(8));
            Glide.with(context)
                    .load(item.getUrl())
                    .apply(requestOptions)
                    .into((ImageView) helper.getView(R.id.item_satr_bg));
        }


    }
}
