/*
 * Lists planets with name, description, follower count and image, drawing a divider under every
 * row but the last.
 */
package dratenia.app.com.ui.adapter.star;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dratenia.app.com.R;
import dratenia.app.com.bean.star.PlanetInfo;

public class StarMeAdapter extends BaseQuickAdapter<PlanetInfo, BaseViewHolder> {

    Context context;

    public StarMeAdapter(int layoutResId, @Nullable List<PlanetInfo> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanetInfo item) {
        // The follower count gets a fixed suffix, so 3 followers shows "3人".
        helper.setText(R.id.tv_title, item.getName())
        .setText(R.id.tv_depict, item.getPlanetDescription())
        .setText(R.id.tv_num,item.getFollowCount()+"人");

        // The last row hides v_line by comparing its layout position with the data size. Both
        // branches set visibility, so a recycled row gets its divider back after the list grows.
        if (helper.getLayoutPosition()==getData().size()-1){
            helper.getView(R.id.v_line).setVisibility(View.GONE);
        }else {
            helper.getView(R.id.v_line).setVisibility(View.VISIBLE);
        }

        // Rounded corners of radius 10 pixels with no transition animation.
        RequestOptions requestOptions = new RequestOptions()
                .dontAnimate()
                .transform(new RoundedCorners(10));
        Glide.with(context)
                .load(item.getUrl())
                .apply(requestOptions)
                .into((ImageView) helper.getView(R.id.iv_item_img));

    }
}
