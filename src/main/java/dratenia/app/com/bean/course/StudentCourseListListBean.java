/*
 * Wraps one list of CouCourseList items named studentCourseListList; it stays null until set, and
 * the setter stores the given reference.
 */
package dratenia.app.com.bean.course;

import java.util.List;

import dratenia.app.com.bean.square.CouCourseList;

public class StudentCourseListListBean {

    private List<CouCourseList> studentCourseListList;

    public List<CouCourseList> getStudentCourseListList() {
        return studentCourseListList;
    }

    public void setStudentCourseListList(List<CouCourseList> studentCourseListList) {
        this.studentCourseListList = studentCourseListList;
    }
}
