/*
 * Fills a user row from a StarMeInfo: the title goes in as the user name, the content as the tag,
 * and the url is loaded by Glide as a circular avatar.
 */
package dratenia.app.com.ui.adapter.square;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dratenia.app.com.R;
import dratenia.app.com.bean.star.StarMeInfo;

public class EncyclopediaUsersAdapter extends BaseQuickAdapter<StarMeInfo, BaseViewHolder> {
    Context context;

    public EncyclopediaUsersAdapter(int layoutResId, List data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StarMeInfo item) {
        // tv_entry_num is set to an empty string on every bind, so a recycled row never keeps text
        // from the item it showed before.
        helper.setText(R.id.tv_user_name, item.getTitle())
                .setText(R.id.tv_entry_num, "")
                .setText(R.id.tv_tag, item.getContent());
        // 通过RequestOptions扩展功能
        RequestOptions options = new RequestOptions().dontAnimate();
        options.apply(RequestOptions.circleCropTransform()); // 圆形图片
        // The request is tied to the adapter's context, and dontAnimate keeps images from fading
        // in when rows are rebound.
        Glide.with(context).load(item.getUrl()).
                apply(options).into((ImageView) helper.getView(R.id.iv_img));
    }
}
