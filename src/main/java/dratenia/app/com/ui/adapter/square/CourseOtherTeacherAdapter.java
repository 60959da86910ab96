/*
 * Lists other teachers of a course. Each row shows the name, professional title and content, loads
 * the avatar as a circle without animation, and hides the divider under the final row so the list
 * ends without a line.
 */
package dratenia.app.com.ui.adapter.square;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dratenia.app.com.R;
import dratenia.app.com.bean.square.CouOtherTeacherInfo;

public class CourseOtherTeacherAdapter extends BaseQuickAdapter<CouOtherTeacherInfo, BaseViewHolder> {

    Context context;

    public CourseOtherTeacherAdapter(int layoutResId, List<CouOtherTeacherInfo> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouOtherTeacherInfo item) {
        helper.setText(R.id.tv_teacher_name, item.getName()).setText(R.id.tv_type_name, item.getProfessionalName())
                .setText(R.id.tv_content, item.getContent());
        RequestOptions options = new RequestOptions().dontAnimate();
        RequestOptions circleCropTransform = options.apply(RequestOptions.circleCropTransform());
        Glide.with(context).load(item.getAvatarImage()).apply(circleCropTransform).into((ImageView) helper.getView(R.id.iv_teacher_head));
        // The final row is the one whose layout position equals the data size minus one; with
        // three teachers, only position 2 hides v_line. The else branch restores the divider
        // because holders are recycled, and one that was last may later show a middle row.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.getView(R.id.v_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.v_line).setVisibility(View.VISIBLE);
        }
    }
}
