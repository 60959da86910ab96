/*
 * Shows two fixed sample questions in a vertical RecyclerView, built locally with no presenter or
 * network call. onAttach keeps the host MainTabActivity, which the adapter receives. initViews
 * fills the list, creates the adapter and registers a click listener; a click on any row opens
 * EmptyWebViewActivity with the same title and URL, whatever the position. ButterKnife binds
 * rclCommon in onCreateView and releases it in onDestroyView.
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

public class HotQAFragment extends BaseFragment {
    @BindView(R.id.rcl_common)
    RecyclerView rclCommon;
    /**
     * Created with the fragment and only appended to, so each run of setDate adds two more
     * entries.
     */
    private ArrayList<StarMeInfo> mSchoolTeacherListInfos = new ArrayList<>();
    private MainTabActivity context;
    Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Left null when the host is another activity; the adapter then receives null.
        if (context instanceof MainTabActivity) {
            this.context = (MainTabActivity) context;
        }
    }


    @Override
    public void initViews(View root) {
        rclCommon.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Data is added before the adapter is created, so the first draw already shows both rows.
        setDate();
        HotQaAdapter hotQaAdapter = new HotQaAdapter(R.layout.square_hot_qa_item, mSchoolTeacherListInfos, context);
        rclCommon.setAdapter(hotQaAdapter);

        hotQaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // position is ignored: every row opens the same detail page, passed through the
                // title and url extras.
                Intent intent = new Intent(getActivity(), EmptyWebViewActivity.class);
                intent.putExtra("title", "问答详情");
                intent.putExtra("url", "http://m.qa.example/ask/detail.html");
                mContext.startActivity(intent);

            }
        });

    }

    private void setDate() {

        // Each pass sets an id of "0" or "1", a name, a question title and an avatar URL on a new
        // entry.
        for (int i = 0; i < 2; i++) {

            StarMeInfo starEasyInfo = new StarMeInfo();
            if (i == 0) {
                starEasyInfo.setId("" + i);
                starEasyInfo.setName("赵一鸣");
                starEasyInfo.setTitle("什么是能源互联网？");
                starEasyInfo.setHeadUrl("https://files.example/course/%E9%A6%96%E9%A1%B5%E5%A4%B4%E5%83%8F%E6%9B%BF%E6%8D%A2.png");
                mSchoolTeacherListInfos.add(starEasyInfo);
            } else if (i == 1) {
                starEasyInfo.setId("" + i);
                starEasyInfo.setName("赵一鸣");
                starEasyInfo.setTitle("造价工程有人考试过了吗 ？想知道在哪里查询考试成绩啊？");
                starEasyInfo.setHeadUrl("https://files.example/course/%E6%A4%AD%E5%9C%86%E5%BD%A2%E5%A4%8D%E5%88%B6.png");
                mSchoolTeacherListInfos.add(starEasyInfo);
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


    @Override
    public IPresenter createPresenter() {
        // No presenter: the data is built locally.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_only_recyclerview;
    }
}
