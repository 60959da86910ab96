/*
 * Binds a topic post row: author name and avatar, post date, text, like and reply counts, up to
 * three formatted replies, up to five liker avatars, and a nested three-column image grid. Like,
 * comment and more taps are registered as child clicks, so the hosting screen handles them through
 * the adapter's child-click listener. Each bind resets per-row visibility from the item, since
 * rows are recycled between topics. The avatar, liker and image-grid work runs only when a Context
 * was supplied.
 */
package dratenia.app.com.ui.adapter.star;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import dratenia.app.com.R;
import dratenia.app.com.bean.star.PlanetResource;
import dratenia.app.com.bean.star.PlanetTopic;
import dratenia.app.com.bean.star.PlanetTopicReply;
import dratenia.app.com.util.TimeUtils;
import dratenia.app.com.util.ZwLog;

public class StarFollowDetailAdapter extends BaseQuickAdapter<PlanetTopic, BaseViewHolder> {

    Context context;
    StarImageAdapter starImageAdapter;
    List<PlanetResource> urlList;
    private int width;

    public StarFollowDetailAdapter(int layoutResId, @Nullable List<PlanetTopic> data, Context context) {
        super(layoutResId, data);
        this.context = context;
        urlList = new ArrayList<>();
    }

    @Override
    protected void convert(BaseViewHolder helper, PlanetTopic item) {
        if (item.getAccountInfo() != null)
            helper.setText(R.id.tv_username, item.getAccountInfo().getNickname());
        try {
            // throws on a too-short time, which skips setting the date
            item.getCreateTime().substring(0, 10);
            // The creation time is parsed with DEFAULT_DATE_FORMAT and rewritten in
            // DATE_FORMAT_DATE_CHINESE; any failure is logged and the date text is left as it was.
            helper.setText(R.id.tv_tiaozao_uptime, TimeUtils.dateFormatToString(TimeUtils.stringFormatToDate(item.getCreateTime(), TimeUtils.DEFAULT_DATE_FORMAT), TimeUtils.DATE_FORMAT_DATE_CHINESE));
        } catch (Exception e) {
            ZwLog.e(e.toString());
        }
        // Counts become text by string concatenation, and tv_likenum appends a fixed suffix, so 12
        // likes gives "12人点赞".
        helper.setText(R.id.item_content, item.getContent())
                .setText(R.id.tv_like, item.getCountLike() + "")
                .setText(R.id.tv_comment, item.getCountReply() + "")
                .setText(R.id.tv_likenum, item.getCountLike() + "人点赞");

        // Registered child clicks reach the adapter's OnItemChildClickListener with the row
        // position, so the screen can act on like, comment and more without the views holding the
        // topic.
        helper.addOnClickListener(R.id.tv_like).addOnClickListener(R.id.tv_comment).addOnClickListener(R.id.tv_item_more);

        // The like strip is hidden when the count is zero or below.
        if (item.getCountLike() <= 0) {
            helper.getView(R.id.ll_like).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.ll_like).setVisibility(View.VISIBLE);
        }

        if (item.getPlanetTopicReplies() != null && item.getPlanetTopicReplies().size() > 0) {
            helper.getView(R.id.ll_comment).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_comment).setVisibility(View.GONE);
        }

        // A null reply list counts as zero replies. Every reply is formatted, but only indexes 0
        // to 2 have a slot, so a topic with 5 replies fills the three lines and leaves the rest to
        // the show-more link.
        int commentDataIze = item.getPlanetTopicReplies() == null ? 0 : item.getPlanetTopicReplies().size();
        List<PlanetTopicReply> itemList = item.getPlanetTopicReplies();
        // A recycled row may still show the replies of the topic it held before.
        helper.getView(R.id.tv_comment2).setVisibility(commentDataIze > 1 ? View.VISIBLE : View.GONE);
        helper.getView(R.id.tv_comment3).setVisibility(commentDataIze > 2 ? View.VISIBLE : View.GONE);
        if (commentDataIze > 0) {
            for (int j = 0; j < commentDataIze; j++) {
                String content;
                // A reply id of "0" marks a direct reply, rendered as "nick: text"; any other id
                // renders "nick 回复 target: text" using the reply target's nickname. Each user
                // string is HTML-escaped before being wrapped in font tags, so markup typed by
                // users shows as text and Html.fromHtml only colours the names.
                if ("0".equals(itemList.get(j).getReplyId())) {
                    content = "<font color='#1A2936'>" + TextUtils.htmlEncode(String.valueOf(itemList.get(j).getAccountInfo().getNickname())) + ": " + "</font>" + TextUtils.htmlEncode(String.valueOf(itemList.get(j).getContent()));
                } else {
                    content = "<font color='#1A2936'>" + TextUtils.htmlEncode(String.valueOf(itemList.get(j).getAccountInfo().getNickname())) + "</font>" + " 回复 " +
                            "<font color='#1A2936'>" + TextUtils.htmlEncode(String.valueOf(itemList.get(j).getReplyUserInfo().getNickname())) + ": " + "</font>" + TextUtils.htmlEncode(String.valueOf(itemList.get(j).getContent()));
                }
                if (j == 0) {
                    helper.getView(R.id.tv_comment1).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_comment1, Html.fromHtml(content));
                } else if (j == 1) {
                    helper.getView(R.id.tv_comment2).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_comment2, Html.fromHtml(content));
                } else if (j == 2) {
                    helper.getView(R.id.tv_comment3).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_comment3, Html.fromHtml(content));
                }
            }
        }

        // More than three replies adds a link with the total, so 7 replies gives "查看7条全部评论".
        if (commentDataIze > 3) {
            helper.getView(R.id.tv_show_more_comment).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_show_more_comment, "查看" + commentDataIze + "条全部评论");
        } else {
            helper.getView(R.id.tv_show_more_comment).setVisibility(View.GONE);
        }

        if (context != null) {
            // A null author passes a null model, so Glide clears the avatar instead of loading
            // anything.
            Glide.with(context)
                    .load(item.getAccountInfo() == null ? null : item.getAccountInfo().getAvatar())
                    .apply(RequestOptions.circleCropTransform()) //转换为圆形
                    .into((ImageView) helper.getView(R.id.iv_userheader));

            int likenum = item.getLikeUserInfo().size();
            // One options object is shared by all five liker avatars: circle crop and no
            // transition animation.
            RequestOptions requestOptions = new RequestOptions()
                    .dontAnimate()
                    .apply(RequestOptions.circleCropTransform());
            // A recycled row may still show likers of the topic it held before.
            helper.getView(R.id.user_head_2).setVisibility(View.GONE);
            helper.getView(R.id.user_head_3).setVisibility(View.GONE);
            helper.getView(R.id.user_head_4).setVisibility(View.GONE);
            helper.getView(R.id.user_head_5).setVisibility(View.GONE);
            // Each guard keeps get(i) inside the liker list, so 3 likers fill heads 1 to 3, and no
            // more than five avatars appear whatever the count.
            if (likenum > 0) {
                helper.getView(R.id.user_head_1).setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(item.getLikeUserInfo().get(0).getAvatar())
                        .apply(requestOptions)
                        .into((ImageView) helper.getView(R.id.user_head_1));
            }
            if (likenum > 1) {
                helper.getView(R.id.user_head_2).setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(item.getLikeUserInfo().get(1).getAvatar())
                        .apply(requestOptions)
                        .into((ImageView) helper.getView(R.id.user_head_2));
            }
            if (likenum > 2) {
                helper.getView(R.id.user_head_3).setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(item.getLikeUserInfo().get(2).getAvatar())
                        .apply(requestOptions)
                        .into((ImageView) helper.getView(R.id.user_head_3));
            }
            if (likenum > 3) {
                helper.getView(R.id.user_head_4).setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(item.getLikeUserInfo().get(3).getAvatar())
                        .apply(requestOptions)
                        .into((ImageView) helper.getView(R.id.user_head_4));
            }
            if (likenum > 4) {
                helper.getView(R.id.user_head_5).setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(item.getLikeUserInfo().get(4).getAvatar())
                        .apply(requestOptions)
                        .into((ImageView) helper.getView(R.id.user_head_5));
            }
            // The image grid gets a new layout manager and StarImageAdapter on every bind,
            // replacing whatever a recycled row held; the field keeps only the adapter from the
            // latest bind. Nested scrolling is off so the grid moves with the outer list rather
            // than scrolling on its own.
            RecyclerView rcl_img = helper.getView(R.id.rcl_img);
            rcl_img.setLayoutManager(new GridLayoutManager(context, 3));
            starImageAdapter = new StarImageAdapter(R.layout.star_image_item, item.getUrlList(), context);
            rcl_img.setAdapter(starImageAdapter);
            rcl_img.setNestedScrollingEnabled(false);
        }
    }

}
