/*
 * Binds course category beans into BaseQuickAdapter items, showing a shortened name and an icon
 * loaded with Glide. An item whose name equals the literal in the check shows a bundled mipmap in
 * place of its image URL. Any failed load shows a default rectangle.
 */
package dratenia.app.com.ui.adapter.course;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dratenia.app.com.R;
import dratenia.app.com.bean.CourseTypeBean;

public class CourseTypeAdapter extends BaseQuickAdapter<CourseTypeBean, BaseViewHolder> {


    Context context;

    private int width;

    public CourseTypeAdapter(int layoutResId, List data, Context context, int width) {
        super(layoutResId, data);
        this.context = context;
        this.width = width;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CourseTypeBean coureTypeBean) {
        // Names longer than four characters are cut to their first four, so a six-character name
        // shows four characters; getName must not return null here.
        baseViewHolder.setText(R.id.tv_name, coureTypeBean.getName().length()>4 ? coureTypeBean.getName().substring(0,4) : coureTypeBean.getName());
        // The error placeholder is shared by both load branches below.
        RequestOptions options = new RequestOptions()
                .error(R.mipmap.default_rectangle_min);
        //监测是否为“更多”
        if(coureTypeBean.getName().equals("更多")){
            Glide.with(context)
                    .load(R.mipmap.item_more)
                    .apply(options)
                    .into((ImageView) baseViewHolder.getView(R.id.img_main));
        }else{
            Glide.with(context)
                    .load(coureTypeBean.getImgUrl())
                    .apply(options)
                    .into((ImageView) baseViewHolder.getView(R.id.img_main));
        }

    }

}
