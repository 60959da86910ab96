/*
 * Loads three separate lists for one course: certificates, other teachers and student cases, each
 * by its own request keyed on the course id. Every method has the same shape. It captures the
 * current view, starts the request through the presenter's CourseInteractor, and forwards the list
 * or error message only if that view is non-null and still the one getView returns. Nothing here
 * orders the three calls, so the view must handle each result on its own.
 */
package dratenia.app.com.presenter.couser;

import java.util.List;

import dratenia.app.com.bean.square.CouCertificate;
import dratenia.app.com.bean.square.CouOtherTeacherInfo;
import dratenia.app.com.bean.square.CouStudentCaseInfo;
import dratenia.app.com.callBack.RequestCallBack;
import dratenia.app.com.contract.base.BasePresenter;
import dratenia.app.com.contract.couser.CourseIntroductionFragmentContract;
import dratenia.app.com.interactor.CourseInteractor;

public class CourseIntroductionFragmentPresenter extends BasePresenter<CourseIntroductionFragmentContract.View, CouCertificate> implements CourseIntroductionFragmentContract.Presenter {
    /**
     * One interactor per presenter instance, used by all three requests.
     */
    private CourseInteractor interactor = new CourseInteractor();

    @Override
    public void selectCourseCertificate(String courseId) {
        // Captured before the request; each callback uses it only while it is still the attached
        // view, so replies to a detached screen are dropped.
        final CourseIntroductionFragmentContract.View view = getView();
        interactor.selectCourseCertificate(courseId, new RequestCallBack<List<CouCertificate>>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(List<CouCertificate> data) {
                // A null capture means no view was attached when the request began, so neither
                // success nor error reaches any view, even one that attaches later.
                if (view != null && view == getView()) {
                    view.selectCourseCertificateSucces(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null && view == getView()) {
                    view.selectCourseCertificateError(msg);
                }
            }
        });
    }

    @Override
    public void selectCourseOtherTeacher(String courseId) {
        final CourseIntroductionFragmentContract.View view = getView();
        // Same guard as the certificate request; an error goes to the teacher-specific error
        // callback, not a shared one.
        interactor.selectCourseOtherTeacher(courseId, new RequestCallBack<List<CouOtherTeacherInfo>>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(List<CouOtherTeacherInfo> data) {
                if (view != null && view == getView()) {
                    view.selectCourseOtherTeacherSucces(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null && view == getView()) {
                    view.selectCourseOtherTeacherError(msg);
                }
            }
        });
    }

    @Override
    public void selctStudentCase(String courseId) {
        final CourseIntroductionFragmentContract.View view = getView();
        // Same capture-and-compare pattern; success and error both go only to the student-case
        // callbacks.
        interactor.selctStudentCase(courseId, new RequestCallBack<List<CouStudentCaseInfo>>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(List<CouStudentCaseInfo> data) {
                if (view != null && view == getView()) {
                    view.selctStudentCaseSuccess(data);
                }
            }

            @Override
            public void onError(String msg) {
                if (view != null && view == getView()) {
                    view.selctStudentCaseError(msg);
                }
            }
        });
    }
}
