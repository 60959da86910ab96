/*
 * Fills notice rows. Each bind writes fixed username, content, time and reply text and loads one
 * fixed image address into the avatar view, cropped to a circle. The StarMeInfo item is not read,
 * and the Context from the constructor scopes the Glide load.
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

public class NewsNoticeAdapter extends BaseQuickAdapter<StarMeInfo, BaseViewHolder> {

    Context context;

    public NewsNoticeAdapter(int layoutResId, List<StarMeInfo> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StarMeInfo item) {
        helper.setText(R.id.tv_username,"林雨")
                .setText(R.id.tv_content,"希望可以顺利考试过关，当初选择这条路的时候没想那么多，就想好好学习先把……")
                .setText(R.id.tv_time,"15:20")
                .setText(R.id.tv_reply," 回复了你的评论")
                ;

        RequestOptions options = new RequestOptions().dontAnimate();
        // apply merges the circle crop into the no-animation options, so the avatar appears as a
        // circle at once, without a fade.
        RequestOptions circleCropTransform = options.apply(RequestOptions.circleCropTransform());

        Glide.with(context).load("https://files.example/course/1%E7%99%BE%E7%A7%91%E5%A4%B4%E9%83%A8%E5%9B%BE.jpg").apply(circleCropTransform).into((ImageView) helper.getView(R.id.iv_item_img));

    }
}
