/*
 * Binds a two-level course list to a RecyclerView. Level 0 rows are chapter headers that show a
 * name and an icon chosen by their expanded state. Level 1 rows are lessons whose title colour,
 * status badge and date line follow the lesson's fields. Each item's type selects the layout
 * registered in the constructor, and convert casts the item by that type, so headers must be
 * CouCourseList and lessons CouCourseListDetail.
 */
package dratenia.app.com.aliyun;

import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import dratenia.app.com.R;
import dratenia.app.com.bean.square.CouCourseList;
import dratenia.app.com.bean.square.CouCourseListDetail;
import dratenia.app.com.ui.adapter.square.CourseListAdapter;

public class AliyunCourseListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    private static final String TAG = CourseListAdapter.class.getSimpleName();


    /**
     * BaseMultiItemQuickAdapter maps each item's getItemType to one of these layouts; an item
     * whose type has no registered layout has no row to bind.
     */
    public AliyunCourseListAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.aliyun_class_title_item);
        addItemType(TYPE_LEVEL_1, R.layout.aliyun_class_content_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        // The view type equals the item's type, so the cast in each case relies on the data
        // putting the matching class under each type.
        switch (holder.getItemViewType()) {
            case TYPE_LEVEL_0:
                CouCourseList lv0 = (CouCourseList) item;
                holder.setText(R.id.title, lv0.getCourseListName())
                        .setImageResource(R.id.iv, lv0.isExpanded() ? R.mipmap.course_icon_fold : R.mipmap.course_icon_unfold);
                break;
            case TYPE_LEVEL_1:
                CouCourseListDetail couCourseListDetail = (CouCourseListDetail) item;

                // A true flag shows the v_space spacer; the else branch hides it again on recycled
                // rows.
                if (couCourseListDetail.isFist()) {
                    holder.getView(R.id.v_space).setVisibility(View.VISIBLE);
                } else {
                    holder.getView(R.id.v_space).setVisibility(View.GONE);
                }
                // A playing lesson gets the accent colour; every other lesson gets white.
                if (couCourseListDetail.isPlaying()) {
                    holder.setTextColor(R.id.title, Color.parseColor("#11B891"));
                } else {
                    holder.setTextColor(R.id.title, Color.parseColor("#FFFFFF"));
                }
                holder.setText(R.id.title, couCourseListDetail.getCourseDetailName());
                holder.setText(R.id.tv_type_name, couCourseListDetail.getTypeName());
                // Cleared first, so a recycled row keeps nothing of the lesson it showed before.
                holder.setText(R.id.tv_play_status, "").setTextColor(R.id.tv_play_status, Color.parseColor("#FFFFFF"))
                        .setBackgroundRes(R.id.tv_play_status, 0);
                // Status 1 with playType 1 shows text by playing state, status 1 with any other
                // playType shows only the course_suo_icon background, status 4 shows the live
                // label, and any other status keeps the blank badge set above.
                if (couCourseListDetail.getStatus() == 1) {
                    if (couCourseListDetail.getPlayType() == 1) {
                        if (couCourseListDetail.isPlaying()) {
                            holder.setText(R.id.tv_play_status, "播放中");
                            holder.setTextColor(R.id.tv_play_status, Color.parseColor("#11B891"));
                        } else {
                            holder.setText(R.id.tv_play_status, "可试看");
                            holder.setTextColor(R.id.tv_play_status, Color.parseColor("#FFFFFF"));
                        }
                    } else {
                        holder.setText(R.id.tv_play_status, "").setBackgroundRes(R.id.tv_play_status, R.mipmap.course_suo_icon);
                    }
                } else if (couCourseListDetail.getStatus() == 4) {
                    // Text colour stays white from the reset, since this branch sets only the
                    // text.
                    holder.setText(R.id.tv_play_status, "直播中");
                }
                // Types 1 and 2 hide the date view; the others show it with its text.
                if (couCourseListDetail.getType() == 1 || couCourseListDetail.getType() == 2) {
                    holder.getView(R.id.tv_date_time).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.tv_date_time).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_date_time, couCourseListDetail.getTypeName() + ":" + couCourseListDetail.getDateTime());
                }
                break;
        }
    }
}
