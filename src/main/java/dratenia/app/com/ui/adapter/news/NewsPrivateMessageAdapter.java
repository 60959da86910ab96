/*
 * Fills private-message rows. Each bind writes a fixed sender name, message and date and loads one
 * fixed image address into the avatar, cropped to a circle, whatever StarMeInfo is passed in. The
 * constructor's Context is the one Glide binds the load to.
 */
package dratenia.app.com.ui.adapter.news;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dratenia.app.com.R;
import dratenia.app.com.bean.star.StarMeInfo;

public class NewsPrivateMessageAdapter extends BaseQuickAdapter<StarMeInfo, BaseViewHolder> {

    Context context;

    public NewsPrivateMessageAdapter(int layoutResId, List<StarMeInfo> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StarMeInfo item) {
        helper.setText(R.id.tv_username,"陈舟")
                .setText(R.id.tv_content,"同学，可以把你的学习方法给我说说吗？")
                .setText(R.id.tv_time,"2018/12/04")
                ;
        RequestOptions options = new RequestOptions().dontAnimate();
        // Merging circleCropTransform into the dontAnimate options gives a round avatar that is
        // shown without a crossfade once it has loaded.
        RequestOptions circleCropTransform = options.apply(RequestOptions.circleCropTransform());

        Glide.with(context).load("https://files.example/course/1%E7%99%BE%E7%A7%91%E5%A4%B4%E9%83%A8%E5%9B%BE.jpg").apply(circleCropTransform).into((ImageView) helper.getView(R.id.iv_item_img));

    }
}
