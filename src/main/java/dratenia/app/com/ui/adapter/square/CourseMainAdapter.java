/*
 * Lays out course cards in two columns using a screen width passed at construction. Each bind
 * computes a column width and gives the cover, the card body and two text views new layout params.
 * It then sets the count, title, description and price, and shows either the price or the free
 * label depending on play type. Glide loads the cover and shows a placeholder on error.
 */
package dratenia.app.com.ui.adapter.square;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dratenia.app.com.R;
import dratenia.app.com.bean.square.CouCourseMain;
import dratenia.app.com.util.Utils;

public class CourseMainAdapter extends BaseQuickAdapter<CouCourseMain, BaseViewHolder> {
    Context context;
    public CourseMainAdapter(int layoutResId, List<CouCourseMain> data, Context context,int width) {
        super(layoutResId, data);
        this.context = context;
        this.width=width;
    }
    private int width;

    @Override
    protected void convert(BaseViewHolder helper, CouCourseMain item) {
        // The column width is half of what remains after 45dp of spacing, in whole pixels. For
        // example, 1080 px at density 3 gives (1080 − 135) / 2 = 472.
        int width1 = (int) ((width - Utils.dip2px(context, 45)) / 2);
        // The cover keeps a 165:78 ratio, so 472 × 78 / 165 = 223. The params class must match the
        // parent's type, which here is LinearLayout.
        LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams( width1,width1*78/165);
        mLayoutParams.setMargins(0, 0, 0, 0);
        helper.getView(R.id.iv_tabs).setLayoutParams(mLayoutParams);

        // The card body uses a 165:246 ratio, so 472 × 246 / 165 = 703, with a 15dp margin above
        // it.
        LinearLayout.LayoutParams mLayoutParams2 = new LinearLayout.LayoutParams(width1,width1*246/165);
        mLayoutParams2.setMargins(0, Utils.dip2px(context, 15), 0, 0);
        helper.getView(R.id.ll_main).setLayoutParams(mLayoutParams2);

        // titles longer than 10 characters push the description further down
        RelativeLayout.LayoutParams mLayoutParams3 = new RelativeLayout.LayoutParams(width1,ViewGroup.LayoutParams.WRAP_CONTENT);
        // A title of 11 or more characters gets a 52dp top margin instead of 38dp. getTitle() must
        // not return null here, or length() throws.
        if (item.getTitle().length()>10){
            mLayoutParams3.setMargins(Utils.dip2px(context, 10),Utils.dip2px(context, 52),Utils.dip2px(context, 30),0);
        }else {
            mLayoutParams3.setMargins(Utils.dip2px(context, 10),Utils.dip2px(context, 38),Utils.dip2px(context, 30),0);
        }

        helper.getView(R.id.tv_desc).setLayoutParams(mLayoutParams3);

        // The title view is as wide as the column, with 10dp on the left and 20dp on the right.
        RelativeLayout.LayoutParams mLayoutParams4 = new RelativeLayout.LayoutParams(width1,ViewGroup.LayoutParams.WRAP_CONTENT);
        mLayoutParams4.setMargins(Utils.dip2px(context, 10),Utils.dip2px(context, 0),Utils.dip2px(context, 20),0);
        helper.getView(R.id.tv_tabs).setLayoutParams(mLayoutParams4);


        if (item.getStudyNum()==0){
            helper.setText(R.id.tv_study_num,"0人在学");
        }else {
            helper.setText(R.id.tv_study_num,item.getStudyNum()+"人在学");

        }
        helper.setText(R.id.tv_tabs, item.getTitle())
                .setText(R.id.tv_desc,item.getIntroduction());

        // The price text is set on every bind, even when the free label is the view that ends up
        // shown.
        helper.setText(R.id.tv_class_price,"￥"+item.getPrice());
        // only play type 2 shows the price instead of the free label
        if (item.getPlayType()==2){
            helper.getView(R.id.tv_class_free).setVisibility(View.GONE);
            helper.getView(R.id.tv_class_price).setVisibility(View.VISIBLE);
        }else {
            // Each branch sets both views' visibility, so a recycled card never keeps the state of
            // the course it showed before.
            helper.getView(R.id.tv_class_free).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_class_price).setVisibility(View.GONE);
        }
        RequestOptions options = new RequestOptions().error(R.mipmap.default_rectangle_min);
        Glide.with(context).load(item.getCoverImage()).apply(options).into((ImageView) helper.getView(R.id.iv_tabs));
    }
}
