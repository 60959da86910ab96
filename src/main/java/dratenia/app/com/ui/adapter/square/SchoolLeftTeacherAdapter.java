/*
 * Lays out teacher cards in a row whose item size comes from a passed-in width. Margins depend on
 * whether a card is first, last or in between. Each card then shows the focus count, professional
 * name and name, and its avatar is loaded as a circle.
 */
package dratenia.app.com.ui.adapter.square;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dratenia.app.com.R;
import dratenia.app.com.bean.square.TeacherInfo;
import dratenia.app.com.util.Utils;

public class SchoolLeftTeacherAdapter extends BaseQuickAdapter<TeacherInfo, BaseViewHolder> {
    Context context;
    private int width;

    public SchoolLeftTeacherAdapter(int layoutResId, List data, Context context, int width) {
        super(layoutResId, data);
        this.context = context;
        this.width = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherInfo item) {
        // Card width is two fifths of the width less 45dp, and card height is 11/25 of the full
        // width. If dip2px gives 135, a width of 1080 yields a card of 378 by 475 px.
        LinearLayout.LayoutParams headParams = new LinearLayout.LayoutParams((width - Utils.dip2px(context, 45)) * 2 / 5, width * 11 / 25);
        // The first card gets a 15dp left margin and the last card a 15dp right margin, while the
        // others get a 10dp right margin only. With a single card, only the first branch runs.
        if (helper.getLayoutPosition() == 0) {
            headParams.setMargins(Utils.dip2px(context, 15), Utils.dip2px(context, 10),
                    Utils.dip2px(context, 10), Utils.dip2px(context, 10));
        } else if (helper.getLayoutPosition() == getData().size() - 1) {
            headParams.setMargins(0, Utils.dip2px(context, 10),
                    Utils.dip2px(context, 15), Utils.dip2px(context, 10));
        } else {
            headParams.setMargins(0, Utils.dip2px(context, 10),
                    Utils.dip2px(context, 10), Utils.dip2px(context, 10));
        }
        helper.getView(R.id.ll_item).setLayoutParams(headParams);
        helper.setText(R.id.tv_attention, item.getFocusNum() + "人关注")
                .setText(R.id.tv_job_title, item.getProfessionalName())
                .setText(R.id.iv_teacher_name, item.getName());
        // 通过RequestOptions扩展功能
        RequestOptions options = new RequestOptions().dontAnimate();
        options.apply(RequestOptions.circleCropTransform()); // 圆形图片
        Glide.with(context).load(item.getAvatarImage()).
                apply(options).into((ImageView) helper.getView(R.id.item_teacher_head));
    }
}
