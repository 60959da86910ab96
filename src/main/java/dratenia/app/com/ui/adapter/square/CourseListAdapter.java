/*
 * Renders a two-level expandable course outline in which chapter headers (CouCourseList) and
 * lesson rows (CouCourseListDetail) share one MultiItemEntity list. The constructor maps each view
 * type to its layout, and convert switches on the holder's view type to cast and fill the item.
 * Each item must report type 0 or 1 to match its class, because the cast depends on the type.
 */
package dratenia.app.com.ui.adapter.square;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import dratenia.app.com.R;
import dratenia.app.com.aliyun.utils.TimeUtil;
import dratenia.app.com.bean.square.CouCourseList;
import dratenia.app.com.bean.square.CouCourseListDetail;

public class CourseListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                CouCourseList couCourseList = (CouCourseList) item;
                helper.setText(R.id.title, couCourseList.getCourseListName())
                        .setImageResource(R.id.iv, couCourseList.isExpanded() ? R.mipmap.arrow_t : R.mipmap.arrow_b);
                break;
            case TYPE_LEVEL_1:
                CouCourseListDetail level1Item = (CouCourseListDetail) item;
                helper.setText(R.id.title, level1Item.getCourseDetailName());
                String time = TimeUtil.minuteToSeconds(level1Item.getPlayedTime());
                // Remaining time is total minus played, and zero or less shows the finished label.
                // For example, total 300 and played 300 gives 0, which is finished; played 120
                // gives 180, which is shown after the played amount, with both values formatted by
                // TimeUtil.
                if (level1Item.getTotalTime() - level1Item.getPlayedTime() <= 0) {
                    helper.setText(R.id.tv_date_time, "已完成");
                } else {
                    helper.setText(R.id.tv_date_time, "已学" + time + " 剩余" + TimeUtil.minuteToSeconds(level1Item.getTotalTime() - level1Item.getPlayedTime()));
                }
                break;
        }
    }

    private static final String TAG = CourseListAdapter.class.getSimpleName();
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    /**
     * Each addItemType call ties a view type constant to the layout that is inflated for rows of
     * that type.
     */
    public CourseListAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.class_title_item);
        addItemType(TYPE_LEVEL_1, R.layout.class_content_item);
    }

}
