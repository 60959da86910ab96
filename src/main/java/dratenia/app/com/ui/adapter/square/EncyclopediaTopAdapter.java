/*
 * Binds each Ads item to a grid cell sized from a passed-in width. The image and the title bar get
 * the same computed width, and the title is pinned to the bottom of the cell. Glide loads the ad
 * image center-cropped with rounded corners.
 */
package dratenia.app.com.ui.adapter.square;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dratenia.app.com.R;
import dratenia.app.com.bean.Ads;
import dratenia.app.com.util.Utils;

public class EncyclopediaTopAdapter extends BaseQuickAdapter<Ads, BaseViewHolder> {
    Context context;
    private int width;

    public EncyclopediaTopAdapter(int layoutResId, List data, Context context, int width) {
        super(layoutResId, data);
        this.context = context;
        this.width = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, Ads item) {
        // Three cells share the width once 50dp of spacing is taken off. If dip2px gives 150, a
        // width of 1080 yields 310 px per cell.
        int widthA = (width - Utils.dip2px(context, 50)) / 3;
        // With integer math, 310 gives an image height of 193 here and a title height of 71 on the
        // next line.
        RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(widthA, widthA * 5 / 8);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(widthA, widthA * 25 / 109);
        titleParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        helper.getView(R.id.iv_img).setLayoutParams(imgParams);
        helper.getView(R.id.tv_title).setLayoutParams(titleParams);
        helper.setText(R.id.tv_title, item.getTitle());
        // 通过RequestOptions扩展功能
        RequestOptions options = new RequestOptions().dontAnimate();
        options.transforms(new CenterCrop(), new RoundedCorners(8));
        Glide.with(context).load(item.getImg()).
                apply(options).into((ImageView) helper.getView(R.id.iv_img));
    }
}
