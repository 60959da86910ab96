/*
 * Fills a recommended-course item from a CouCourseMain: title, price, introduction and learner
 * count go in through chained setText calls. A free or price label is picked by play type, and
 * Glide loads the cover image with a default rectangle on error.
 */
package dratenia.app.com.ui.adapter.course;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dratenia.app.com.R;
import dratenia.app.com.bean.square.CouCourseMain;

public class RecommedAdapter extends BaseQuickAdapter<CouCourseMain, BaseViewHolder> {


    Context context;

    private int width;

    public RecommedAdapter(int layoutResId, List data, Context context, int width) {
        super(layoutResId, data);
        this.context = context;
        this.width = width;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CouCourseMain couCourseMain) {
        // Each setText returns the holder so the four calls chain. The price is the currency sign
        // plus getPrice's string, and the count is the number followed by a fixed suffix.
        baseViewHolder.setText(R.id.tv_name,couCourseMain.getTitle())
                      .setText(R.id.tv_class_price,"￥"+couCourseMain.getPrice())
                      .setText(R.id.tv_desc,couCourseMain.getIntroduction())
                      .setText(R.id.course_study_num,couCourseMain.getStudyNum() + "人在学");

        // Play type 2 shows tv_class_price and hides the free label, and any other value flips
        // them. Setting both views every time clears state left by a recycled holder.
        if(couCourseMain.getPlayType() == 2){
            baseViewHolder.getView(R.id.tv_class_free).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.tv_class_price).setVisibility(View.VISIBLE);

        }else{
            baseViewHolder.getView(R.id.tv_class_free).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.tv_class_price).setVisibility(View.GONE);

        }
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_rectangle_min);
        // Unlike LatestCourseAdapter, no crop or rounding transform is applied here.
        Glide.with(context)
                .load(couCourseMain.getCoverImage())
                .apply(options)
                .into((ImageView) baseViewHolder.getView(R.id.main_img));
    }

}
