/*
 * Event object carrying one CouCourseListDetail. A setter lets the detail be replaced after the
 * event is built.
 */
package dratenia.app.com.event;

import dratenia.app.com.bean.square.CouCourseListDetail;

/*
 *选择答案
 */
public class OnItemEvent {

    private CouCourseListDetail couCourseListDetail;

    public OnItemEvent(CouCourseListDetail couCourseListDetail) {
        this.couCourseListDetail = couCourseListDetail;
    }

    public CouCourseListDetail getCouCourseListDetail() {
        return couCourseListDetail;
    }

    public void setCouCourseListDetail(CouCourseListDetail couCourseListDetail) {
        this.couCourseListDetail = couCourseListDetail;
    }
}
