/*
 * Shows each BaikeClassInfo as a cell whose only bound view is the title, set to the item's name.
 */
package dratenia.app.com.ui.adapter.square;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dratenia.app.com.R;
import dratenia.app.com.bean.square.BaikeClassInfo;

public class BaikeHorizontalAdapter extends BaseQuickAdapter<BaikeClassInfo, BaseViewHolder> {
    Context context;

    public BaikeHorizontalAdapter(int layoutResId, List<BaikeClassInfo> data) {
        super(layoutResId, data);
        context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BaikeClassInfo item) {
        // Only tv_title is bound; every other view in the item layout keeps what its layout file
        // gives it.
        helper.setText(R.id.tv_title, item.getName());
    }
}
