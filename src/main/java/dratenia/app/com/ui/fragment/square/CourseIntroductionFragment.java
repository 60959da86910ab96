/*
 * Fills a course detail tab with the course description, certificates, other teachers and, for
 * type 1 courses, student cases. When the view is set up it asks
 * CourseIntroductionFragmentPresenter for certificates and other teachers of the course id taken
 * from the host activity; each success callback copies the results into a list owned by the
 * fragment and shows or hides its section. The description arrives separately as a sticky
 * RefreshCourseDetail event on the main thread, which also decides whether the student case
 * section is shown and, if so, requests its data. View fields are bound in onCreateView and
 * released in onDestroyView.
 */
package dratenia.app.com.ui.fragment.square;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dratenia.app.com.R;
import dratenia.app.com.bean.square.CouCertificate;
import dratenia.app.com.bean.square.CouCourseMain;
import dratenia.app.com.bean.square.CouOtherTeacherInfo;
import dratenia.app.com.bean.square.CouStudentCaseInfo;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.couser.CourseIntroductionFragmentContract;
import dratenia.app.com.event.RefreshCourseDetail;
import dratenia.app.com.presenter.couser.CourseIntroductionFragmentPresenter;
import dratenia.app.com.ui.BaseFragment;
import dratenia.app.com.ui.activity.square.SchoolDetailsActivity;
import dratenia.app.com.ui.adapter.square.CommonProblemAdapter;
import dratenia.app.com.ui.adapter.square.CourseCertificateAdapter;
import dratenia.app.com.ui.adapter.square.CourseOtherTeacherAdapter;
import dratenia.app.com.ui.adapter.square.CourseStudentCaseAdapter;
import dratenia.app.com.util.AppUtils;

public class CourseIntroductionFragment extends BaseFragment implements CourseIntroductionFragmentContract.View {
    @BindView(R.id.rcl_certificate)
    RecyclerView rclCertificate;
    @BindView(R.id.rcl_teacher)
    RecyclerView rclTeacher;
    @BindView(R.id.rcl_student_case)
    RecyclerView rclStudentCase;
    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;
    @BindView(R.id.tv_teacher)
    TextView tvTeacher;
    @BindView(R.id.tv_student_case)
    TextView tvStudentCase;
    @BindView(R.id.tv_common_problem)
    TextView tvCommonProblem;
    @BindView(R.id.rcl_common_problem)
    RecyclerView rclCommonProblem;

    Unbinder unbinder;
    /**
     * Set only when the host is a SchoolDetailsActivity; the adapters and the width lookup receive
     * it.
     */
    SchoolDetailsActivity context;
    private ArrayList<CouCertificate> mCouCertificates;
    private CourseCertificateAdapter mCourseCertificateAdapter;
    private int mWidth;
    private ArrayList<CouOtherTeacherInfo> mCouOtherTeacherInfos;
    private CourseOtherTeacherAdapter mTeacherAdapter;
    /**
     * Course id read from the host in onAttach and sent with every presenter request in this
     * fragment.
     */
    private String mCourseId;
    private ArrayList<CouStudentCaseInfo> couStudentCaseInfos;
    private CourseStudentCaseAdapter studentCaseAdapter;
    CourseIntroductionFragmentPresenter presenter;
    private CommonProblemAdapter mCommonProblemAdapter;
    private List<CouCourseMain.ProblemListBean> mCouCourseProblemInfos;

    @Override
    public int getLayoutId() {
        return R.layout.course_introduction_fragment;
    }

    @Override
    public IPresenter createPresenter() {
        if (presenter == null) {
            presenter = new CourseIntroductionFragmentPresenter();
        }
        return presenter;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SchoolDetailsActivity)
            this.context = (SchoolDetailsActivity) context;
        // Casts getActivity() without checking, so this fragment must be hosted by a
        // SchoolDetailsActivity or onAttach throws ClassCastException.
        mCourseId = ((SchoolDetailsActivity) getActivity()).getCourseId();
    }

    @Override
    public void initViews(View view) {
        mCouCertificates = new ArrayList<>();
        mCouOtherTeacherInfos = new ArrayList<>();
        couStudentCaseInfos = new ArrayList<>();
        mWidth = AppUtils.getWidth(context);
        // Both requests rely on presenter from createPresenter and mCourseId from onAttach;
        // results come back through selectCourseCertificateSucces and
        // selectCourseOtherTeacherSucces.
        presenter.selectCourseCertificate(mCourseId);
        presenter.selectCourseOtherTeacher(mCourseId);

        // Only the certificate list scrolls sideways; the teacher and student case lists get
        // vertical managers.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        //横向
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        rclCertificate.setLayoutManager(manager);
        rclTeacher.setLayoutManager(new LinearLayoutManager(context));
        rclStudentCase.setLayoutManager(new LinearLayoutManager(context));
        AppUtils.getWidth(context);
        mCouCourseProblemInfos = new ArrayList<>();

    }

    /**
     * Being sticky, this handler also receives the most recent RefreshCourseDetail posted before
     * the fragment registered, so the description appears even if the course detail loaded first.
     * Type 1 shows the student case title and list and requests their data; any other type hides
     * both.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void eventBusEvent(RefreshCourseDetail refreshCourseDetail) {
        CouCourseMain couCourseMain = refreshCourseDetail.getmCouCourseMain();
        tvIntroduction.setText(Html.fromHtml(couCourseMain.getContent(), null, null));
        tvStudentCase.setVisibility(couCourseMain.getType() == 1 ? View.VISIBLE : View.GONE);
        rclStudentCase.setVisibility(couCourseMain.getType() == 1 ? View.VISIBLE : View.GONE);
        if (couCourseMain.getType() == 1)
            presenter.selctStudentCase(mCourseId);
    }

    @Override
    public void selectCourseCertificateSucces(List<CouCertificate> couCertificates) {
        // An empty result hides only rclCertificate.
        if (couCertificates.size() > 0) {
            rclCertificate.setVisibility(View.VISIBLE);
            mCouCertificates.clear();
            mCouCertificates.addAll(couCertificates);
            // The adapter is created on the first non-empty result over the fragment's own list,
            // so later responses just replace that list's contents and notify.
            if (mCourseCertificateAdapter == null) {
                mCourseCertificateAdapter = new CourseCertificateAdapter(R.layout.course_certificate_item, mCouCertificates, context, mWidth);
                rclCertificate.setAdapter(mCourseCertificateAdapter);
            }
            mCourseCertificateAdapter.notifyDataSetChanged();
        } else {

            rclCertificate.setVisibility(View.GONE);
        }
    }

    @Override
    public void selectCourseCertificateError(String msg) {
        showMsg(msg);
    }

    @Override
    public void selectCourseOtherTeacherSucces(List<CouOtherTeacherInfo> couOtherTeacherInfos) {
        // Non-empty results show the teacher title and list; an empty result hides both.
        if (couOtherTeacherInfos.size() > 0) {
            tvTeacher.setVisibility(View.VISIBLE);
            rclTeacher.setVisibility(View.VISIBLE);
            mCouOtherTeacherInfos.clear();
            mCouOtherTeacherInfos.addAll(couOtherTeacherInfos);
            if (mTeacherAdapter == null) {
                mTeacherAdapter = new CourseOtherTeacherAdapter(R.layout.couser_other_teacher_item, mCouOtherTeacherInfos, context);
                rclTeacher.setAdapter(mTeacherAdapter);
            }
            mTeacherAdapter.notifyDataSetChanged();
            mTeacherAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });
        } else {
            tvTeacher.setVisibility(View.GONE);
            rclTeacher.setVisibility(View.GONE);

        }

    }

    @Override
    public void selectCourseOtherTeacherError(String msg) {
        showMsg(msg);
    }

    @Override
    public void selctStudentCaseError(String msg) {
        showMsg(msg);
    }

    @Override
    public void selctStudentCaseSuccess(List<CouStudentCaseInfo> couStudentCaseInfos) {
        // this.couStudentCaseInfos is the fragment's list bound to the adapter; the parameter of
        // the same name holds the new results being copied in.
        if (couStudentCaseInfos.size() > 0) {
            tvStudentCase.setVisibility(View.VISIBLE);
            rclStudentCase.setVisibility(View.VISIBLE);
            this.couStudentCaseInfos.clear();
            this.couStudentCaseInfos.addAll(couStudentCaseInfos);
            if (studentCaseAdapter == null) {
                studentCaseAdapter = new CourseStudentCaseAdapter(R.layout.couser_student_case_item, this.couStudentCaseInfos, context);
                rclStudentCase.setAdapter(studentCaseAdapter);
            }
            studentCaseAdapter.notifyDataSetChanged();
            studentCaseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });
        } else {
            // An empty result hides the section even though eventBusEvent made it visible for a
            // type 1 course.
            tvStudentCase.setVisibility(View.GONE);
            rclStudentCase.setVisibility(View.GONE);

        }
    }



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view inflated by the base class; the returned unbinder is released in
        // onDestroyView.
        unbinder = ButterKnife.bind(this, inflate);

        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through CourseIntroductionFragment_ViewBinding; a second
        // unbind on the same binding throws IllegalStateException.
        unbinder.unbind();
    }

}
