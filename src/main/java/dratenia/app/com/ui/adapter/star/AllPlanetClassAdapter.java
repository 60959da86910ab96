/*
 * Shows category names as a selectable list with at most one row highlighted, tracked by a Boolean
 * list kept parallel to the data. initLineState has to run before any row binds, because convert
 * reads that list by layout position. lineStateListChange moves the highlight, but neither method
 * notifies the adapter, so the caller must refresh the rows.
 */
package dratenia.app.com.ui.adapter.star;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import dratenia.app.com.R;

public class AllPlanetClassAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    Context context;
    private int width;
    private ArrayList<Boolean> mLineStateList;

    public AllPlanetClassAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title,item);

        // The selected row shows the is_class marker on white; every other row hides it and uses
        // item_bg_color.
        int position=helper.getLayoutPosition();
        helper.setVisible(R.id.is_class,mLineStateList.get(position));
        helper.setBackgroundRes(R.id.ll_item,mLineStateList.get(position)? R.color.white:R.color.item_bg_color);
    }

    /**
     * An index outside the list leaves every row unselected; before initLineState this does
     * nothing.
     */
    public void lineStateListChange(int poistion) {
        if (null != mLineStateList) {
            int size = mLineStateList.size();
            for (int p = 0; p < size; p++) {
                if (p == poistion) {
                    mLineStateList.set(p, true);
                } else {
                    mLineStateList.set(p, false);
                }
            }
        }
    }

    /**
     * Entry 0 starts selected, so initLineState(4) gives true, false, false, false.
     */
    public void initLineState(int Length) {
        mLineStateList = new ArrayList<>(Length);
        for (int p = 0; p < Length; p++) {
            if (p == 0) {
                mLineStateList.add(p, true);
            } else {
                mLineStateList.add(p, false);
            }

        }
    }
}
