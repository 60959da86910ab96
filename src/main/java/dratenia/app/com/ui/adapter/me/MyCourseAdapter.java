/*
 * Binds each CouCourseMain to a course row with its title, its lesson count and learner count each
 * followed by a text suffix, and its cover image loaded through Glide. BaseQuickAdapter calls
 * convert every time a row is bound, so every field of a recycled row is written again.
 */
package dratenia.app.com.ui.adapter.me;

import android.content.Context;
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

public class MyCourseAdapter extends BaseQuickAdapter<CouCourseMain, BaseViewHolder> {

    Context context;

    public MyCourseAdapter(int layoutResId, List<CouCourseMain> data, Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouCourseMain item) {
        // Each BaseViewHolder setter returns the holder, which lets the three texts be set in one
        // chain.
        helper.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_class_num,item.getListNum()+"课时")
                .setText(R.id.tv_study_num,item.getStudyNum()+"人在上")
                ;
        //设置圆角
        RequestOptions options = new RequestOptions().dontAnimate();
        // CenterCrop first scales and trims the bitmap to the view's shape, then RoundedCorners
        // rounds that result by 8 pixels, so the rounded edges are those of the visible image.
        RequestOptions roundedCornersTransform = options.transforms(new CenterCrop(),

                new RoundedCorners(8));
        Glide.with(context).load(item.getCoverImage()).apply(roundedCornersTransform).into((ImageView) helper.getView(R.id.iv_img));
    }
}
