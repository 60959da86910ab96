/*
 * Binds each PlanetInfo to a row, showing its name in tv_title and loading its image URL into
 * iv_img through Glide.
 */
package dratenia.app.com.ui.adapter.star;

import android.content.Context;
import android.widget.ImageView;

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

public class AllPlanetAdapter extends BaseQuickAdapter<PlanetInfo, BaseViewHolder> {

    Context context;

    public AllPlanetAdapter(int layoutResId, @Nullable List<PlanetInfo> data, Context context) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, PlanetInfo item) {
        helper.setText(R.id.tv_title, item.getName());

        // Center crop runs before rounding, so the 8-pixel corners are cut from the already
        // cropped bitmap; dontAnimate sets the image with no transition.
        RequestOptions requestOptions = new RequestOptions()
                .dontAnimate()
                .transform(new CenterCrop(), new RoundedCorners(8));
        Glide.with(context)
                .load(item.getUrl())
                .apply(requestOptions)
                .into((ImageView) helper.getView(R.id.iv_img));
    }
}
