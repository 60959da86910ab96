/*
 * Wraps an item view, and setItemClickListen wires the adapter's click and long-click listeners
 * onto it, passing the holder's adapter position as read at click time.
 */
package dratenia.app.com.ui.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {


    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void setItemClickListen(View itemView, final BaseAdapter adapter) {
        // A handler is attached only if the adapter already holds a listener when this runs.
        if (itemView != null && adapter.mItemClickListen != null) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.mItemClickListen.onItemClick(itemView, getAdapterPosition());
                }
            });
        }

        if (itemView != null && adapter.mLongItemClickListen != null) {
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    adapter.mLongItemClickListen.onLongItemClick(v, getAdapterPosition());
                    // Returning true consumes the long press, so a normal click does not also
                    // fire.
                    return true;
                }
            });
        }
    }

}
