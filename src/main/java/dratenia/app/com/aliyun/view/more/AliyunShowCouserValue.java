/*
 * Holds three ids set only by the constructor; with no setters, an instance always names the same
 * item and can be passed around without being changed.
 */
package dratenia.app.com.aliyun.view.more;

/*
 *播放中的课程: 课程、课表和课节的id
 */
public class AliyunShowCouserValue {

    private String courseMainId;
    private String courseListId;
    private String id;

    public AliyunShowCouserValue(String courseMainId, String courseListId, String id) {
        this.courseMainId = courseMainId;
        this.courseListId = courseListId;
        this.id = id;
    }

    public String getCourseMainId() {
        return courseMainId;
    }

    public String getCourseListId() {
        return courseListId;
    }

    public String getId() {
        return id;
    }
}
