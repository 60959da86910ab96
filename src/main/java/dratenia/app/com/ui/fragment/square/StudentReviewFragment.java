/*
 * Lists the student comments of one course, fetched through StudentReviewPresenter. onAttach reads
 * the course id from the hosting SchoolDetailsActivity. initViews sets up the adapter over a list
 * owned by this fragment and asks the presenter for the page held in page. The presenter answers
 * through getCommentListSuccess, which replaces or extends the list and switches between the list
 * and the empty-state text, or through getCommentListError. Views are bound in onCreateView and
 * released in onDestroyView.
 */
package dratenia.app.com.ui.fragment.square;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import dratenia.app.com.R;
import dratenia.app.com.bean.course.StudentCommentBean;
import dratenia.app.com.bean.square.SchooleListInfo;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.couser.StudentReviewContract;
import dratenia.app.com.presenter.couser.StudentReviewPresenter;
import dratenia.app.com.ui.BaseFragment;
import dratenia.app.com.ui.activity.square.SchoolDetailsActivity;
import dratenia.app.com.ui.adapter.square.StudentReviewAdapter;

/**
 * 學生評論頁面
 */
public class StudentReviewFragment extends BaseFragment implements StudentReviewContract.View {


    @BindView(R.id.rcl_student_review)
    RecyclerView rclStudentReview;
    @BindView(R.id.no_comment)
    TextView noComment;
    private ArrayList<SchooleListInfo> mSchoolTeacherListInfos =new ArrayList<>();
    Unbinder unbinder;
    private StudentReviewAdapter studentReviewAdapter;
    /**
     * Handed to the adapter in initViews; the success callback changes this same instance in place
     * and then calls notifyDataSetChanged.
     */
    ArrayList<StudentCommentBean.PageListBean> studentCommentArrayList;
    private String mCourseId;
    private StudentReviewPresenter presenter;
    /**
     * One-based page number; page 1 clears old rows on success, and only page 1 can show the
     * empty-state text.
     */
    private int page = 1;
    SchoolDetailsActivity context;

    @Override
    public IPresenter createPresenter() {
        // Created once and reused, since initViews calls getCommentList on this field.
        if (presenter==null){
            presenter = new StudentReviewPresenter();
        }
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.student_review_fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SchoolDetailsActivity){
            this.context = (SchoolDetailsActivity) context;
        }
        // The host must be a SchoolDetailsActivity: this cast is unconditional, unlike the checked
        // one above, so any other host throws ClassCastException here.
        mCourseId = ((SchoolDetailsActivity)getActivity()).getCourseId();
    }

    @Override
    public void initViews(View view) {
        studentCommentArrayList = new ArrayList<>();
        rclStudentReview.setLayoutManager(new LinearLayoutManager(getActivity()));
        studentReviewAdapter = new StudentReviewAdapter(R.layout.student_review_item,studentCommentArrayList,context);
        rclStudentReview.setAdapter(studentReviewAdapter);
        presenter.getCommentList(page,mCourseId);
    }

    private void setDate() {
        for (int i = 0; i < 2; i++) {
            SchooleListInfo info = new SchooleListInfo();
            mSchoolTeacherListInfos.add(info);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; unbinding twice throws IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void getCommentListSuccess(List<StudentCommentBean.PageListBean> pageList) {
        // Example: page 1 with 3 comments clears old rows, adds the 3 and shows the list; page 1
        // with none hides the list and shows noComment; an empty later page changes nothing.
        if (pageList.size()>0) {
            rclStudentReview.setVisibility(View.VISIBLE);
            noComment.setVisibility(View.GONE);
            if (page == 1) {
                studentCommentArrayList.clear();
            }
            studentCommentArrayList.addAll(pageList);
            studentReviewAdapter.notifyDataSetChanged();
        }else {
            if (page==1){
                rclStudentReview.setVisibility(View.GONE);
                noComment.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getCommentListError(String e) {
        showMsg(e);
    }
}
