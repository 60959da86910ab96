/*
 * Shows a hot search entry with its name, its digest turned from HTML into one line of plain text,
 * and an up or down icon chosen from its hot number.
 */
package dratenia.app.com.ui.adapter.square;

import android.content.Context;
import android.text.Html;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dratenia.app.com.R;
import dratenia.app.com.bean.square.EntryInfo;

public class HotSearchTermAdapter extends BaseQuickAdapter<EntryInfo, BaseViewHolder> {
    Context context;


    public HotSearchTermAdapter(int layoutResId, List data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EntryInfo item) {
        // Html.fromHtml drops the markup, then newlines are removed so the digest stays on a
        // single line.
        helper.setText(R.id.tv_title, item.getEntryName())
                .setText(R.id.tv_content, Html.fromHtml(item.getEntryDigest()).toString().replace("\n", ""));
        // Zero and negative hot numbers both get the down icon; only a positive one gets the up
        // icon.
        int resourceIcon = item.getHotNumber() > 0 ? R.mipmap.hot_up_icon : R.mipmap.hot_down_icon;
        Glide.with(context)
                .load(context.getResources().getDrawable(resourceIcon, null)).apply(new RequestOptions()).into((ImageView) helper.getView(R.id.iv_icon));
    }
}
