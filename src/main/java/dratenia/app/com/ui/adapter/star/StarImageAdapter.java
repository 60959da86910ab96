/*
 * Fills the nested picture grid inside a topic row. Each cell is sized from a width read once from
 * AppUtils.getWidth at construction, and the resource URL is loaded with center crop and rounded
 * corners.
 */
package dratenia.app.com.ui.adapter.star;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dratenia.app.com.R;
import dratenia.app.com.bean.star.PlanetResource;
import dratenia.app.com.util.AppUtils;
import dratenia.app.com.util.Utils;

public class StarImageAdapter extends BaseQuickAdapter<PlanetResource, BaseViewHolder> {

    Context context;
    private int width;

    public StarImageAdapter(int layoutResId, @Nullable List<PlanetResource> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        width = AppUtils.getWidth(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanetResource item) {
        // Each cell is square with side (width − 40dp) / 3; with width 1080 and dip2px(context,
        // 40) returning 120, that is 320 pixels. Top and right margins of 5dp separate the cells,
        // and the params type requires a LinearLayout parent.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((width - Utils.dip2px(context, 40)) / 3, (width - Utils.dip2px(context, 40)) / 3);
        layoutParams.setMargins(0, Utils.dip2px(context, 5), Utils.dip2px(context, 5), 0);
        helper.getView(R.id.iv_img).setLayoutParams(layoutParams);

        // Center crop runs before rounding, so the corners are cut from the final cell image.
        RequestOptions requestOptions = new RequestOptions()
                .dontAnimate()
                .transform(new CenterCrop(), new RoundedCorners(8));
        Glide.with(context)
                .load(item.getUrl())
                .apply(requestOptions)
                .into((ImageView) helper.getView(R.id.iv_img));
    }
}
