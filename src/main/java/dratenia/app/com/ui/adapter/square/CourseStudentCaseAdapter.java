/*
 * Lists student case entries as rows, each with a title and an image loaded without animation; the
 * divider is hidden under the final row.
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
import dratenia.app.com.bean.square.CouStudentCaseInfo;

public class CourseStudentCaseAdapter extends BaseQuickAdapter<CouStudentCaseInfo, BaseViewHolder> {

    Context context;

    public CourseStudentCaseAdapter(int layoutResId, List<CouStudentCaseInfo> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouStudentCaseInfo item) {
        helper.setText(R.id.tv_title, item.getTitle());
        RequestOptions options = new RequestOptions().dontAnimate();

        Glide.with(context).load(item.getImage()).apply(options).into((ImageView) helper.getView(R.id.iv_img));
        // With five cases, only position 4 hides v_line. The explicit VISIBLE in the else branch
        // undoes a GONE left on a recycled holder.
        if (helper.getLayoutPosition() == getData().size() - 1) {
            helper.getView(R.id.v_line).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.v_line).setVisibility(View.VISIBLE);
        }
    }
}
