/*
 * Holds a RecyclerView adapter's backing list and two optional click listeners for subclasses,
 * which supply the view holders and the binding. The constructor stores the given list itself, not
 * a copy, so outside changes to it show up in getItemCount. The plain addData methods only change
 * the list and leave the RecyclerView notification to the caller. The AndNotify, remove and clean
 * methods send a matching notify call themselves.
 */
package dratenia.app.com.ui.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<DataType,VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {

    protected ArrayList<DataType> mData;
    protected OnItemClickListen mItemClickListen;
    protected OnLongItemClickListen mLongItemClickListen;
    protected Context context;



    protected BaseAdapter(Context context,ArrayList<DataType> data) {
        mData = data;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }


    public interface OnItemClickListen {
        void onItemClick(View view, int position);
    }

    public interface OnLongItemClickListen {
        void onLongItemClick(View view, int position);
    }

    public List<DataType> getData() {
        return mData;
    }

    public DataType getData(int position) {
        // Positions at or past the end return null instead of throwing.
        if (position >= mData.size()) {
            return null;
        }
        return mData.get(position);
    }

    public void addData(DataType data) {
        mData.add(data);
    }

    public void addData(List<DataType> dataList) {
        mData.addAll(dataList);
    }


    public void addDataAndNotify(List<DataType> dataList) {
        // start is read before addAll: with 3 items and 2 added, positions 3 and 4 are reported as
        // inserted.
        int start = mData.size();
        mData.addAll(dataList);
        notifyItemRangeInserted(start, dataList.size());
    }

    public void addDataAndNotify(DataType data) {
        mData.add(data);
        notifyItemInserted(mData.size() - 1);
    }

    public void addDataAndNotify(int index, DataType data) {
        // index must lie between 0 and the current size, otherwise List.add throws before any
        // notification is sent.
        mData.add(index, data);
        notifyItemInserted(index);
    }

    public boolean removeDataAndNotify(int index) {
        if (index >= mData.size()) {
            return false;
        }
        mData.remove(index);
        notifyItemRemoved(index);
        return true;
    }

    public boolean removeDataAndNotify(DataType data) {
        // indexOf matches with equals, so only the first equal element is removed.
        int index = mData.indexOf(data);
        if (index < 0) {
            return false;
        }
        return removeDataAndNotify(index);
    }

    public boolean removeDataAndNotify(List<DataType> dataList) {
        // removeAll drops every equal element, possibly at scattered positions, so the whole list
        // is refreshed instead of ranges.
        if (mData.removeAll(dataList)) {
            notifyDataSetChanged();
            return true;
        }
        return false;
    }


    public void cleanData() {
        mData.clear();
        notifyDataSetChanged();
    }


    /**
     * Returns this so calls can be chained; BaseViewHolder.setItemClickListen reads the listener
     * when it wires an item view.
     */
    public BaseAdapter<DataType,VH> setItemClickListen(OnItemClickListen listen) {
        mItemClickListen = listen;
        return this;
    }

    public BaseAdapter<DataType,VH> setLongItemClickListen(OnLongItemClickListen listen) {
        mLongItemClickListen = listen;
        return this;
    }

}
