/*
 * Lesson row paired with CouCourseList: chapters report item type 0 and lessons 1, so a multi-type
 * expandable adapter gives them different layouts. Reply fields carry ids linking the lesson to
 * its course detail and chapter, plus status, type, play type and two int times; fist and playing
 * change only through their setters.
 */
package dratenia.app.com.bean.square;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A lesson row (item type 1); fist and playing are set on the client only.
 */
public class CouCourseListDetail implements MultiItemEntity {

    private String id;
    private String courseDetailId;
    private String courseDetailName;
    private String courseListId;
    private String typeName;
    private String dateTime;
    private int playType;
    private int status;
    private int type;
    private int playedTime;
    private int totalTime;
    /**
     * Both client flags are false on a new instance until their setters run.
     */
    private boolean fist;
    private boolean playing;

    public String getId() {
        return id;
    }

    public String getCourseDetailId() {
        return courseDetailId;
    }

    public String getCourseDetailName() {
        return courseDetailName;
    }

    public String getCourseListId() {
        return courseListId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getDateTime() {
        return dateTime;
    }

    public int getPlayType() {
        return playType;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public int getPlayedTime() {
        return playedTime;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public boolean isFist() {
        return fist;
    }

    public void setFist(boolean fist) {
        this.fist = fist;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    /**
     * Fixed at 1 for every lesson, matching the 0 returned for chapters.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
