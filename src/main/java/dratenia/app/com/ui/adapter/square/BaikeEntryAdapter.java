/*
 * Shows each EntryDetailInfo as a row, with its name in the title view and its digest in the
 * content view.
 */
package dratenia.app.com.ui.adapter.square;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dratenia.app.com.R;
import dratenia.app.com.bean.square.EntryDetailInfo;

public class BaikeEntryAdapter extends BaseQuickAdapter<EntryDetailInfo, BaseViewHolder> {
    Context context;

    public BaikeEntryAdapter(int layoutResId, List<EntryDetailInfo> data) {
        super(layoutResId, data);
        context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, EntryDetailInfo item) {
        // Both values are set again on every bind, so a recycled row always shows the current
        // entry.
        helper.setText(R.id.tv_title, item.getName()).setText(R.id.tv_content, item.getDigest());
    }
}
