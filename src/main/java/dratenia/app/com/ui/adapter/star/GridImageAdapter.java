/*
 * Shows the chosen LocalMedia items as fixed-height cells in a grid, followed by an add cell while
 * the list holds fewer than selectMax items. The delete button removes items from the very list
 * passed to setList, so the caller's list changes too. setList must be called before the adapter
 * is used, because counting and binding dereference list. selectMax defaults to 0, which hides the
 * add cell.
 */
package dratenia.app.com.ui.adapter.star;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import dratenia.app.com.R;
import dratenia.luck.picture.lib.entity.LocalMedia;

/**
 * Square cells of the chosen pictures, each with a delete button, then an add cell while fewer
 * than selectMax are chosen. Deleting removes the picture from the list given to setList.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private final Context context;
    private final onAddPicClickListener mOnAddPicClickListener;
    private final int mCellSize;
    private List<LocalMedia> list;
    private int selectMax;
    private OnItemClickListener mItemClickListener;

    /**
     * width is the width of the grid, three cells to a row.
     */
    public GridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener, int width) {
        this.context = context;
        mOnAddPicClickListener = onAddPicClickListener;
        // Integer division; for example, a width of 1080 gives cells 360 px high.
        mCellSize = width / 3;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, 4 pictures give 5 items (the last is the add cell), and 9 pictures
        // give 9 items with no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.grid_image_item, parent, false);
        // Only the height is set from mCellSize; the width comes from the layout file and the
        // grid.
        view.getLayoutParams().height = mCellSize;
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The add cell sits at index list.size(), which exists only when getItemCount counted one
        // extra item.
        boolean addCell = position == list.size();
        holder.tvAdd.setVisibility(addCell ? View.VISIBLE : View.GONE);
        holder.tvDel.setVisibility(addCell ? View.GONE : View.VISIBLE);
        // INVISIBLE, unlike GONE, keeps the image's space so the add cell stays the same size.
        holder.ivImg.setVisibility(addCell ? View.INVISIBLE : View.VISIBLE);
        if (addCell) {
            // Both branches set itemView's click listener, so a recycled holder never keeps the
            // other branch's action.
            holder.itemView.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            return;
        }
        Glide.with(context).load(list.get(position).getPath()).apply(RequestOptions.centerCropTransform()).into(holder.ivImg);
        holder.tvDel.setOnClickListener(v -> {
            // The position is read at click time because earlier removals shift positions;
            // notifyDataSetChanged then rebinds every cell and can bring the add cell back.
            list.remove(holder.getAdapterPosition());
            notifyDataSetChanged();
        });
        // mItemClickListener must be set before any picture is tapped, since it is called without
        // a null check.
        holder.itemView.setOnClickListener(v -> mItemClickListener.onItemClick(holder.getAdapterPosition(), v));
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        TextView tvDel;
        TextView tvAdd;

        ViewHolder(View view) {
            super(view);
            ivImg = view.findViewById(R.id.iv_img);
            tvDel = view.findViewById(R.id.tv_del);
            tvAdd = view.findViewById(R.id.tv_add_img);
        }
    }
}
