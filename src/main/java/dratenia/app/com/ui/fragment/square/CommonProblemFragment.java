/*
 * Shows a course's common questions in a vertical list. When the view is set up, an adapter is
 * built over an initially empty list, and that same list is then filled from the CouCourseMain
 * passed in the arguments under "couCourseMain" before the adapter is refreshed. It has no
 * presenter and starts no network request; its view bindings are created in onCreateView and
 * released in onDestroyView.
 */
package dratenia.app.com.ui.fragment.square;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import dratenia.app.com.R;
import dratenia.app.com.bean.square.CouCourseMain;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.ui.BaseFragment;
import dratenia.app.com.ui.activity.square.SchoolDetailsActivity;
import dratenia.app.com.ui.adapter.square.CommonProblemAdapter;

public class CommonProblemFragment extends BaseFragment{
    @BindView(R.id.rcl_common_problem)
    RecyclerView rclCommonProblem;
    Unbinder unbinder;
    private List<CouCourseMain.ProblemListBean> mCouCourseProblemInfos;
    private CommonProblemAdapter mCommonProblemAdapter;
    private CouCourseMain mCouCourseMain;
    /**
     * Set only when the host is a SchoolDetailsActivity; otherwise it stays null and the adapter
     * receives null.
     */
    SchoolDetailsActivity context;


    @Override
    public int getLayoutId() {
        return R.layout.common_problem_fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SchoolDetailsActivity)
            this.context= (SchoolDetailsActivity) context;
    }

    @Override
    public void initViews(View view) {
        mCouCourseProblemInfos =new ArrayList<>();
        rclCommonProblem.setLayoutManager(new LinearLayoutManager(getActivity()));
        mCommonProblemAdapter=new CommonProblemAdapter(R.layout.common_problem_item,mCouCourseProblemInfos,context);
        rclCommonProblem.setAdapter(mCommonProblemAdapter);
        // Requires arguments to be set; a missing "couCourseMain" entry leaves the list empty and
        // the adapter showing nothing.
        mCouCourseMain= (CouCourseMain) getArguments().getSerializable("couCourseMain");
        if (mCouCourseMain==null)
            return;
        // The adapter holds this same list object, so its contents are replaced in place before
        // notifying rather than swapped for a new list.
        mCouCourseProblemInfos.clear();
        mCouCourseProblemInfos.addAll(mCouCourseMain.getProblemList());
        mCommonProblemAdapter.notifyDataSetChanged();
    }



    @Override
    public IPresenter createPresenter() {
        return null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = super.onCreateView(inflater, container, savedInstanceState);
        // Binding needs the view the base class inflated; the returned unbinder is released again
        // in onDestroyView.
        unbinder=ButterKnife.bind(this,inflate);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
