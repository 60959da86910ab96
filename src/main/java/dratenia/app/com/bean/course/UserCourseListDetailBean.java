/*
 * Wraps the CouCourseListDetail records under userCourseListDetailRecords; the getter returns the
 * same list the setter received, so changes through either reference show in both.
 */
package dratenia.app.com.bean.course;

import java.util.List;

import dratenia.app.com.bean.square.CouCourseListDetail;

public class UserCourseListDetailBean {

    private List<CouCourseListDetail> userCourseListDetailRecords;

    public List<CouCourseListDetail> getUserCourseListDetailRecords() {
        return userCourseListDetailRecords;
    }

    public void setUserCourseListDetailRecords(List<CouCourseListDetail> userCourseListDetailRecords) {
        this.userCourseListDetailRecords = userCourseListDetailRecords;
    }
}
