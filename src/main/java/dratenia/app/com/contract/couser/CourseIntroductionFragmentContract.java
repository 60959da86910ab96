/*
 * Declares three lookups keyed by a course id string: other teachers, student cases and
 * certificates. Each lookup delivers a List to its success callback or an error string to its
 * error callback.
 */
package dratenia.app.com.contract.couser;

import java.util.List;

import dratenia.app.com.bean.square.CouCertificate;
import dratenia.app.com.bean.square.CouOtherTeacherInfo;
import dratenia.app.com.bean.square.CouStudentCaseInfo;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.base.IView;

public interface CourseIntroductionFragmentContract {
    /**
     * Callbacks come in success/error pairs, one pair for each presenter method and in the same
     * order.
     */
    interface View extends IView {

        void selectCourseOtherTeacherSucces(List<CouOtherTeacherInfo> couOtherTeacherInfo);
        void selectCourseOtherTeacherError(String error);

        void selctStudentCaseSuccess(List<CouStudentCaseInfo> couStudentCaseInfo);
        void selctStudentCaseError(String error);

        void selectCourseCertificateSucces(List<CouCertificate> couCertificates);
        void selectCourseCertificateError(String error);

    }

    interface Presenter extends IPresenter<View> {

        void selectCourseOtherTeacher(String courseId);
        void selctStudentCase(String courserId);
        void selectCourseCertificate(String courserId);

    }
}
