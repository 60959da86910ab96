/*
 * Lists a course's question and answer pairs: each CouCourseMain.ProblemListBean becomes one row,
 * with the problem in the question view and the answer in the answer view.
 */
package dratenia.app.com.ui.adapter.square;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import dratenia.app.com.R;
import dratenia.app.com.bean.square.CouCourseMain;

public class CommonProblemAdapter  extends BaseQuickAdapter<CouCourseMain.ProblemListBean, BaseViewHolder> {
    Context context;
    public CommonProblemAdapter(int layoutResId, List<CouCourseMain.ProblemListBean> data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CouCourseMain.ProblemListBean item) {
        // Both texts are written on every bind, so a recycled row never keeps an older question or
        // answer.
        helper.setText(R.id.tv_question,item.getProblem()).setText(R.id.tv_answer,item.getAnswer());
    }
}
