/*
 * Binds CouCourseMain items into a course card: learner count, title, price, a free or price label
 * chosen by play type, and a cover image. Glide crops and rounds the cover and falls back to a
 * default rectangle on error.
 */
package dratenia.app.com.ui.adapter.course;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dratenia.app.com.R;
import dratenia.app.com.bean.square.CouCourseMain;
import dratenia.app.com.util.Utils;

public class LatestCourseAdapter extends BaseQuickAdapter<CouCourseMain, BaseViewHolder> {



    Context context;

    private int width;

    public LatestCourseAdapter(int layoutResId, List data, Context context, int width) {
        super(layoutResId, data);
        this.context = context;
        this.width = width;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CouCourseMain couCourseMain) {
        if(couCourseMain.getStudyNum()==0){
            baseViewHolder.setText(R.id.course_study_num,0+"人在学");
        }else{
            baseViewHolder.setText(R.id.course_study_num, couCourseMain.getStudyNum() + "人在学");
        }
        baseViewHolder.setText(R.id.tv_rourse_title, couCourseMain.getTitle());
        // The currency sign is put before getPrice's string form, so a price of 99 shows as ￥99.
        baseViewHolder.setText(R.id.course_price, "￥"+couCourseMain.getPrice());
        // Play type 2 shows the price and hides the free label, and every other value does the
        // reverse. Both views are set each time because a recycled holder keeps the visibility of
        // the item it showed before.
        if(couCourseMain.getPlayType() == 2){
            baseViewHolder.getView(R.id.tv_class_free).setVisibility(View.GONE);
            baseViewHolder.getView(R.id.course_price).setVisibility(View.VISIBLE);

        }else{
            baseViewHolder.getView(R.id.tv_class_free).setVisibility(View.VISIBLE);
            baseViewHolder.getView(R.id.course_price).setVisibility(View.GONE);

        }
        // Center-crop is listed before rounding so the corners are cut on the cropped bitmap.
        // Utils.dip2px converts the 8dp radius to pixels for the current screen.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_rectangle_min)
                .transforms(new CenterCrop(), new RoundedCorners(Utils.dip2px(context, 8)));

        // A failed load into main_img shows the default rectangle set in options.
        Glide.with(context)
                .load(couCourseMain.getCoverImage())
                .centerCrop()
                .apply(options)
                .into((ImageView) baseViewHolder.getView(R.id.main_img));

    }

}
