/*
 * Renders a news list with several row layouts. The item's type picks one of the layouts
 * registered in the constructor, and convert fills the views of that layout. Type 1 rows take
 * their image, date, read count and title from the item, while type 3 rows show fixed images and
 * fixed text.
 */
package dratenia.app.com.ui.adapter.square;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dratenia.app.com.R;
import dratenia.app.com.bean.square.ActircleInfoList;

public class NewsLetterAdapter extends BaseMultiItemQuickAdapter<ActircleInfoList, BaseViewHolder> {
    private Context context;

    public NewsLetterAdapter(List<ActircleInfoList> data, Context context) {
        super(data);
        this.context = context;
        // Each addItemType ties a type number to a layout, and the switch in convert must use the
        // same numbers to find the views it expects.
        addItemType(1, R.layout.newsletter_pic_right_item);
        addItemType(2, R.layout.newsletter_text_video_item);
        addItemType(3, R.layout.newsletter_multiple_pictures_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActircleInfoList item) {
        switch (helper.getItemViewType()) {
            case 1://文本+右图
                // The error drawable is shown when the image fails to load. Center crop runs
                // before rounding, so the corners are cut on the already cropped image.
                RequestOptions options = new RequestOptions()
                        .error(R.mipmap.default_square_min);
                options.transforms(new CenterCrop(), new RoundedCorners(8));
                Glide.with(context).load(item.getImg()).
                        apply(options).into((ImageView) helper.getView(R.id.iv_img));
                // substring(0,10) keeps the first ten characters of createTime and throws if the
                // string is shorter, so the value must have at least ten.
                helper.setText(R.id.tv_time_read, item.getCreateTime().substring(0,10) + "   " + item.getReadCount() + "人阅读")
                        .setText(R.id.tv_title, item.getTitle());
                break;
            case 2://文本+视频

                break;
            case 3://多图
                // Type 3 rows ignore the item. The three images and the time and title text are
                // the same literals for every row, and they share one options object with the same
                // error image and transforms.
                RequestOptions options3 = new RequestOptions()
                        .error(R.mipmap.default_square_min);
                options3.transforms(new CenterCrop(), new RoundedCorners(8));
                Glide.with(context).load("https://cdn.example/course/3%E7%99%BE%E7%A7%91%E5%A4%B4%E9%83%A8%E5%9B%BE.jpg").
                        apply(options3).into((ImageView) helper.getView(R.id.iv_img1));
                Glide.with(context).load("https://cdn.example/course/WechatIMG140.jpeg").
                        apply(options3).into((ImageView) helper.getView(R.id.iv_img2));
                Glide.with(context).load("https://cdn.example/course/WechatIMG140.jpeg").
                        apply(options3).into((ImageView) helper.getView(R.id.iv_img3));
                helper.setText(R.id.tv_time_read, "1天前     2434人阅读")
                        .setText(R.id.tv_title, "电力电缆故障在线监测装置及诊断技术的研究数字化电气设备局部放电检测系统的研究");
                break;
        }

    }


}
