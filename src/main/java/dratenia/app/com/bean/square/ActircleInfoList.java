/*
 * Article list item for a multi-type list adapter: getItemType hands the adapter the itemType read
 * from the reply, alongside the id, title, image, creation time and read count the row shows.
 */
package dratenia.app.com.bean.square;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * The JSON key "itemType" (1 text with right picture, 2 video, 3 pictures) picks the row layout.
 */
public class ActircleInfoList implements MultiItemEntity {

    private String id;
    private String title;
    private String img;
    private String createTime;
    private int readCount;
    private int itemType;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getReadCount() {
        return readCount;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
