/*
 * Binds a StarMeInfo to a question card, but only the title comes from the item. The content text,
 * author, project name, like and comment counts and all four images are fixed literals, so every
 * row looks the same apart from its title. Glide loads one circular head image and three content
 * images with 10 px rounded corners.
 */
package dratenia.app.com.ui.adapter.square;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dratenia.app.com.R;
import dratenia.app.com.bean.star.StarMeInfo;

public class HotQaAdapter extends BaseQuickAdapter<StarMeInfo, BaseViewHolder> {
    Context context;

    public HotQaAdapter(int layoutResId, List data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StarMeInfo item) {
        // Each setText returns the helper, which lets all six text fields be set in one chain.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, "今天上课学到了很多有用的知识，希望可以顺利考试过关，当初选择这条路的时候没想那么多，既然有这么好的学习平台，当然要好好珍惜啦！跟着老师")
                .setText(R.id.tv_name, "刘一凡")
                .setText(R.id.tv_project_name, "能源电力师")
                .setText(R.id.tv_like, "102")
                .setText(R.id.tv_comment, "52");

        // 通过RequestOptions扩展功能
        RequestOptions options = new RequestOptions().dontAnimate();
        options.apply(RequestOptions.circleCropTransform()); // 圆形图片
        Glide.with(context).load("https://cdn.example/course/1%E7%99%BE%E7%A7%91%E5%A4%B4%E9%83%A8%E5%9B%BE.jpg").
                apply(options).into((ImageView) helper.getView(R.id.iv_head));

        // A separate options object is built so the circle crop used for the head does not carry
        // over. The three content images share this one and its rounded-corner transform.
        RequestOptions optionsImg = new RequestOptions().dontAnimate();
        optionsImg.transform(new RoundedCorners(10));
        Glide.with(context).load("https://cdn.example/course/2%E7%99%BE%E7%A7%91%E5%A4%B4%E9%83%A8%E5%9B%BE.jpg").
                apply(optionsImg).into((ImageView) helper.getView(R.id.iv_img1));
        Glide.with(context).load("https://cdn.example/course/WechatIMG143.jpeg").
                apply(optionsImg).into((ImageView) helper.getView(R.id.iv_img2));
        Glide.with(context).load("https://cdn.example/course/WechatIMG140.jpeg").
                apply(optionsImg).into((ImageView) helper.getView(R.id.iv_img3));
    }
}
