/*
 * Binds a topic as a feed row with author, date, tag, text, like and reply counts, and up to six
 * image slots; a second group, item_img1, appears only past three images. Section visibility is
 * chosen from the URL count first, then each slot is loaded or cleared in turn. Like, comment and
 * more taps are forwarded as child clicks to whatever listener the screen registers on the
 * adapter.
 */
package dratenia.app.com.ui.adapter.star;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dratenia.app.com.R;
import dratenia.app.com.bean.star.PlanetTopic;
import dratenia.app.com.util.TimeUtils;
import dratenia.app.com.util.ZwLog;

public class StarFollowDynamicAdapter extends BaseQuickAdapter<PlanetTopic, BaseViewHolder> {

    Context context;

    public StarFollowDynamicAdapter(int layoutResId, @Nullable List<PlanetTopic> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanetTopic item) {
        try {
            // throws on a too-short time, which skips setting the date
            item.getCreateTime().substring(0, 10);
            // Parsing uses DEFAULT_DATE_FORMAT and output uses DATE_FORMAT_DATE_CHINESE; a failure
            // is logged and the earlier date text stays.
            helper.setText(R.id.tv_tiaozao_uptime, TimeUtils.dateFormatToString(TimeUtils.stringFormatToDate(item.getCreateTime(), TimeUtils.DEFAULT_DATE_FORMAT), TimeUtils.DATE_FORMAT_DATE_CHINESE));        } catch (Exception e) {
            ZwLog.e(e.toString());
        }
        // A missing author shows an empty name rather than keeping a recycled one, and tv_tag
        // takes the topic's name.
        helper.setText(R.id.tv_username, item.getAccountInfo() == null ? "" : item.getAccountInfo().getNickname())
                .setText(R.id.item_content, item.getContent())
                .setText(R.id.tv_tag, item.getName())
                .setText(R.id.tv_like, item.getCountLike() + "")
                .setText(R.id.tv_comment, item.getCountReply() + "");

        helper.addOnClickListener(R.id.tv_like).addOnClickListener(R.id.tv_comment).addOnClickListener(R.id.tv_item_more);

        // A null author passes a null model, so Glide clears the avatar instead of keeping the
        // previous row's.
        Glide.with(context)
                .load(item.getAccountInfo() == null ? null : item.getAccountInfo().getAvatar())
                .apply(RequestOptions.circleCropTransform()) //转换为圆形
                .into((ImageView) helper.getView(R.id.iv_userheader));

        // Rounded corners of radius 10 pixels with no transition animation, shared by all six
        // slots.
        RequestOptions requestOptions = new RequestOptions()
                .dontAnimate()
                .transform(new RoundedCorners(10));

        // getUrlList must not be null here. With 5 images, item_img and item_img1 are shown, slots
        // 1 to 5 load and slot 6 is cleared. With 2 images, only item_img is shown, slots 1 and 2
        // load and slots 3, 5 and 6 are cleared.
        int urlCount = item.getUrlList().size();
        if (urlCount > 0) {
            helper.getView(R.id.item_img).setVisibility(View.VISIBLE);
            // The second group appears only from the fourth image on.
            if (urlCount > 3) {
                helper.getView(R.id.item_img1).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.item_img1).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.item_img).setVisibility(View.GONE);
        }

        // Slots fill in order; each guard keeps get(i) within the list size. A shown slot past the
        // last image is cleared, or a recycled row would keep the picture of the post it held before.
        if (urlCount > 0) {
            Glide.with(context)
                    .load(item.getUrlList().get(0).getUrl())
                    .apply(requestOptions)
                    .into((ImageView) helper.getView(R.id.iv_img1));
        }
        if (urlCount > 1) {
            Glide.with(context)
                    .load(item.getUrlList().get(1).getUrl())
                    .apply(requestOptions)
                    .into((ImageView) helper.getView(R.id.iv_img2));
        } else {
            Glide.with(context).clear((ImageView) helper.getView(R.id.iv_img2));
        }
        if (urlCount > 2) {
            Glide.with(context)
                    .load(item.getUrlList().get(2).getUrl())
                    .apply(requestOptions)
                    .into((ImageView) helper.getView(R.id.iv_img3));
        } else {
            Glide.with(context).clear((ImageView) helper.getView(R.id.iv_img3));
        }
        if (urlCount > 3) {
            Glide.with(context)
                    .load(item.getUrlList().get(3).getUrl())
                    .apply(requestOptions)
                    .into((ImageView) helper.getView(R.id.iv_img4));
        }
        if (urlCount > 4) {
            Glide.with(context)
                    .load(item.getUrlList().get(4).getUrl())
                    .apply(requestOptions)
                    .into((ImageView) helper.getView(R.id.iv_img5));
        } else {
            Glide.with(context).clear((ImageView) helper.getView(R.id.iv_img5));
        }
        // Images past the sixth are never shown.
        if (urlCount > 5) {
            Glide.with(context)
                    .load(item.getUrlList().get(5).getUrl())
                    .apply(requestOptions)
                    .into((ImageView) helper.getView(R.id.iv_img6));
        } else {
            Glide.with(context).clear((ImageView) helper.getView(R.id.iv_img6));
        }

    }
}
