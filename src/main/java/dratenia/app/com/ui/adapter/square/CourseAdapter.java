/*
 * Binds CouCourseMain courses to tiles that show the title, the learner count with a suffix, and a
 * cover loaded by Glide. When the cover cannot be loaded, Glide shows a bundled rectangle image
 * instead.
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
import dratenia.app.com.bean.square.CouCourseMain;

public class CourseAdapter extends BaseQuickAdapter<CouCourseMain, BaseViewHolder> {
    Context context;
    public CourseAdapter(int layoutResId, List<CouCourseMain> data, Context context,int width) {
        super(layoutResId, data);
        this.context = context;
        this.width=width;
    }
    private int width;

    @Override
    protected void convert(BaseViewHolder helper, CouCourseMain item) {
        // Both branches give the count followed by the same suffix: 0 gives "0" plus the suffix,
        // and 12 gives "12" plus the suffix.
        if (item.getStudyNum()==0){
            helper.setText(R.id.tv_study_num,"0人加入学习");
        }else {
            helper.setText(R.id.tv_study_num,item.getStudyNum()+"人加入学习");

        }
        helper.setText(R.id.tv_tabs, item.getTitle());
        // Glide shows the error drawable when the load fails, and also for a null cover address
        // when no fallback is set.
        RequestOptions options = new RequestOptions().error(R.mipmap.default_rectangle_min);
        Glide.with(context).load(item.getCoverImage()).apply(options).into((ImageView) helper.getView(R.id.iv_tabs));
    }
}
