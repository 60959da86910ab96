/*
 * Shows a fixed, locally built list of question entries in a RecyclerView through HotQaAdapter,
 * with no presenter or network fetch. initViews fills the list with setDate before creating the
 * adapter over it. Every row click opens EmptyWebViewActivity with the same title and detail-page
 * address. Views are bound in onCreateView and released in onDestroyView.
 */
package dratenia.app.com.ui.fragment.square;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;

import dratenia.app.com.R;
import dratenia.app.com.bean.star.StarMeInfo;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.ui.BaseFragment;
import dratenia.app.com.ui.MainTabActivity;
import dratenia.app.com.ui.activity.EmptyWebViewActivity;
import dratenia.app.com.ui.adapter.square.HotQaAdapter;

public class StudentReviewFragment2 extends BaseFragment {


    @BindView(R.id.rcl_common)
    RecyclerView rclCommon;
    Unbinder unbinder;
    /**
     * Filled by setDate, which appends without clearing, so each call adds two more entries.
     */
    private ArrayList<StarMeInfo> mSchoolTeacherListInfos =new ArrayList<>();
    /**
     * Null unless the host is a MainTabActivity; it is passed to the adapter either way.
     */
    private MainTabActivity context;

    @Override
    public IPresenter createPresenter() {
        // Returns null because this fragment has no presenter.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_only_recyclerview;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainTabActivity){
            this.context = (MainTabActivity) context;
        }
    }

    @Override
    public void initViews(View view) {
        rclCommon.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Runs before the adapter is built, so the rows are already in the list when the adapter
        // is created over it.
        setDate();
        HotQaAdapter hotQaAdapter = new HotQaAdapter(R.layout.square_hot_qa_item,mSchoolTeacherListInfos,context);
        rclCommon.setAdapter(hotQaAdapter);
        // The position argument is not read, so every row leads to the same page.
        hotQaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), EmptyWebViewActivity.class);
                // The page title and address are passed as extras under the keys "title" and
                // "url".
                intent.putExtra("title","问答详情");
                intent.putExtra("url","http://m.qa-portal.example/ask/detail.html");
                mContext.startActivity(intent);
            }
        });
    }

    private void setDate() {

        // The loop runs for i = 0 and 1 only, so two entries are added, with ids "0" and "1" built
        // by string concatenation.
        for (int i = 0; i < 2; i++) {
            StarMeInfo info = new StarMeInfo();
            if (i==0){
                info.setId(i+"");
                info.setName("李明");
                info.setTitle("什么是能源互联网？");
                info.setHeadUrl("https://files.example/course/%E9%A6%96%E9%A1%B5%E5%A4%B4%E5%83%8F%E6%9B%BF%E6%8D%A2.png");
                mSchoolTeacherListInfos.add(info);
            }else if (i==1){
                info.setId(i+"");
                info.setName("李明");
                info.setTitle("造价工程有人考试过了吗 ？想知道在哪里查询考试成绩啊？");
                info.setHeadUrl("https://files.example/course/%E6%A4%AD%E5%9C%86%E5%BD%A2%E5%A4%8D%E5%88%B6.png");
                mSchoolTeacherListInfos.add(info);
            }else if (i==2){
                info.setId(i+"");
                info.setName("李明");
                info.setTitle("什么是好的学习方法呢？在线等！");
                info.setHeadUrl("https://files.example/course/%E6%A4%AD%E5%9C%86%E5%BD%A2%E5%A4%8D%E5%88%B6%206.png");
                mSchoolTeacherListInfos.add(info);
            }else if (i==3){
                info.setId(i+"");
                info.setName("李明");
                info.setTitle("什么是能源互联网？");
                info.setHeadUrl("https://files.example/course/%E6%A4%AD%E5%9C%86%E5%BD%A2%E5%A4%8D%E5%88%B6%2013.png");
                mSchoolTeacherListInfos.add(info);
            }else if (i==4){
                info.setId(i+"");
                info.setName("李明");
                info.setTitle("什么是好的学习方法呢？在线等！");
                info.setHeadUrl("https://files.example/course/%E9%A6%96%E9%A1%B5%E5%A4%B4%E5%83%8F%E6%9B%BF%E6%8D%A2.png");
                mSchoolTeacherListInfos.add(info);
            }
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
        unbinder.unbind();
    }
}
