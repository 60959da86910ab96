/*
 * Shows a short question-and-answer list of two entries built in code, with no presenter or
 * network request. initViews fills the list with setDate before it creates the adapter. Every item
 * opens a web view screen with one fixed title and URL, whatever its position. ButterKnife binds
 * the RecyclerView in onCreateView and releases it in onDestroyView.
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

public class SeclectQaFragment extends BaseFragment {
    @BindView(R.id.rcl_common)
    RecyclerView rclCommon;
    Unbinder unbinder;
    /**
     * Set only when the host is a MainTabActivity; otherwise it stays null and is passed to the
     * adapter that way.
     */
    private MainTabActivity context;
    private ArrayList<StarMeInfo> mSchoolTeacherListInfos = new ArrayList<>();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof MainTabActivity) {
            this.context = (MainTabActivity) context;
        }
    }

    @Override
    public IPresenter createPresenter() {
        // No presenter, since this screen loads nothing.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_only_recyclerview;
    }

    @Override
    public void initViews(View view) {
        rclCommon.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Filled before the adapter is created, so the first layout already shows both entries.
        setDate();
        HotQaAdapter qaAdapter = new HotQaAdapter(R.layout.square_hot_qa_item, mSchoolTeacherListInfos, context);
        rclCommon.setAdapter(qaAdapter);
        qaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), EmptyWebViewActivity.class);
                intent.putExtra("title", "问答详情");
                intent.putExtra("url", "http://m.qa-site.example/ask/detail.html");
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Builds two entries with ids "0" and "1", the same name, and different titles and avatar
     * images; the loop only picks which entry to build.
     */
    private void setDate() {
        for (int i = 0; i < 2; i++) {
            StarMeInfo info = new StarMeInfo();
            if (i == 0) {
                info.setId(i+ "");
                info.setName("王明");
                info.setTitle("什么是能源互联网？");
                info.setHeadUrl("https://files.cdn.example/course/%E9%A6%96%E9%A1%B5%E5%A4%B4%E5%83%8F%E6%9B%BF%E6%8D%A2.png");
                mSchoolTeacherListInfos.add(info);
            } else if (i == 1) {
                info.setId(i+ "");
                info.setName("王明");
                info.setTitle("造价工程有人考试过了吗 ？想知道在哪里查询考试成绩啊？");
                info.setHeadUrl("https://files.cdn.example/course/%E6%A4%AD%E5%9C%86%E5%BD%A2%E5%A4%8D%E5%88%B6.png");
                mSchoolTeacherListInfos.add(info);
            }
        }

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds rclCommon after the base class inflates the layout; onDestroyView releases it.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

}
