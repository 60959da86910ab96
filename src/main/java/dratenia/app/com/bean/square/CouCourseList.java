package dratenia.app.com.bean.square;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A chapter: item type 0 at level 0, its lessons are added as sub-items.
 */
public class CouCourseList extends AbstractExpandableItem<CouCourseListDetail> implements MultiItemEntity {

    private String id;
    private String courseListName;

    public String getId() {
        return id;
    }

    public String getCourseListName() {
        return courseListName;
    }

    /**
     * Fixed at 0 so every chapter shares one layout. Lessons return 1.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
