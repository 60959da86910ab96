/*
 * Binds a student comment row. The nickname and avatar come from the comment's account info, and
 * the creation time and content are shown as they are.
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
import dratenia.app.com.bean.course.StudentCommentBean;

public class StudentReviewAdapter extends BaseQuickAdapter<StudentCommentBean.PageListBean, BaseViewHolder> {
    Context context;

    public StudentReviewAdapter(int layoutResId, List data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentCommentBean.PageListBean item) {
        // getAccountInfo is read for both the nickname and the avatar, so every item needs
        // non-null account info.
        helper.setText(R.id.tv_username, item.getAccountInfo().getNickname())
                .setText(R.id.tv_time, item.getCreateTime())
                .setText(R.id.tv_content, item.getContent());
        // 通过RequestOptions扩展功能
        RequestOptions options = new RequestOptions().dontAnimate();
        options.apply(RequestOptions.circleCropTransform()); // 圆形图片
        // The avatar is circle-cropped without a fade, so a recycled row switches straight to the
        // new image.
        Glide.with(context).load(item.getAccountInfo().getAvatar()).
                apply(options).into((ImageView) helper.getView(R.id.iv_item_img));
    }
}
