/*
 * Fills system-notice rows with a fixed title, content and time and a fixed cover image, without
 * reading the StarMeInfo item. The cover goes through Glide with CenterCrop followed by
 * RoundedCorners and no load animation.
 */
package dratenia.app.com.ui.adapter.news;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dratenia.app.com.R;
import dratenia.app.com.bean.star.StarMeInfo;

public class NewsSystemInfoAdapter extends BaseQuickAdapter<StarMeInfo, BaseViewHolder> {

    Context context;

    public NewsSystemInfoAdapter(int layoutResId, List<StarMeInfo> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StarMeInfo item) {
        helper.setText(R.id.tv_title,"造价工程师课程优惠大放送啦…")
                .setText(R.id.tv_content,"考试的秘诀是什么？顺利过关的秘诀是什么？看看超级学霸是怎么学习吧！")
                .setText(R.id.tv_time,"昨天 14:00")
        ;
        //设置圆角

        RequestOptions options = new RequestOptions().dontAnimate();
        // The order of the two transforms matters: CenterCrop fits the bitmap to the view first,
        // then RoundedCorners rounds the cropped result by 8 pixels, so the corners that are shown
        // are actually round.
        RequestOptions roundedCornersTransform = options.transforms(new CenterCrop(),

                new RoundedCorners(8));
        Glide.with(context).load("https://files.example/course/1%E7%99%BE%E7%A7%91%E5%A4%B4%E9%83%A8%E5%9B%BE.jpg").apply(roundedCornersTransform).into((ImageView) helper.getView(R.id.iv_img));

    }
}
