/*
 * Shows a vertical list of hot encyclopedia entries fetched through
 * HotSearchTermFragmentPresenter, and opens an entry's detail page in an in-app web view when it
 * is tapped. initViews asks the presenter for entries and builds an adapter over mEntryInfos, and
 * the presenter answers through getHotEntrySuccess or getHotEntryError. The adapter holds the same
 * list object that is refilled on success, so notifyDataSetChanged is enough to redraw it.
 * ButterKnife binds the RecyclerView in onCreateView and releases it in onDestroyView.
 */
package dratenia.app.com.ui.fragment.square;

import android.content.Context;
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
import java.util.List;

import dratenia.app.com.R;
import dratenia.app.com.bean.square.EntryInfo;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.squear.HotSearchTermFragmentContract;
import dratenia.app.com.presenter.squear.HotSearchTermFragmentPresenter;
import dratenia.app.com.ui.BaseFragment;
import dratenia.app.com.ui.activity.baike.EncyclopediaActivity;
import dratenia.app.com.ui.adapter.square.HotSearchTermAdapter;
import dratenia.app.com.util.AppUtils;

public class HotSearchTermFragment extends BaseFragment implements HotSearchTermFragmentContract.View {

    @BindView(R.id.rcl_hot_search)
    RecyclerView rclHotSearch;
    Unbinder unbinder;
    private HotSearchTermFragmentPresenter presenter;
    private ArrayList<EntryInfo> mEntryInfos;
    private HotSearchTermAdapter mHotSearchTermAdapter;
    /**
     * Host activity, set only when the fragment attaches to an EncyclopediaActivity; otherwise it
     * stays null, and null is what the adapter and openUrl then receive.
     */
    private EncyclopediaActivity context;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof EncyclopediaActivity) {
            this.context = (EncyclopediaActivity) context;
        }
    }

    @Override
    public IPresenter createPresenter() {
        // Creates the presenter once and returns that same instance on later calls; initViews uses
        // this field directly, so it depends on createPresenter having run first.
        if (presenter == null) {
            presenter = new HotSearchTermFragmentPresenter();
        }
        return presenter;
    }

    @Override
    public void initViews(View view) {

        // The request goes out, with a fixed date string as its argument, before mEntryInfos and
        // the adapter are created.
        presenter.getHotEntry("2019-05-16");
        mEntryInfos = new ArrayList<>();
        rclHotSearch.setLayoutManager(new LinearLayoutManager(getActivity()));
        mHotSearchTermAdapter = new HotSearchTermAdapter(R.layout.hot_search_term_item, mEntryInfos, context);
        rclHotSearch.setAdapter(mHotSearchTermAdapter);
        mHotSearchTermAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                //跳H5
                AppUtils.openUrl(context, "词条详情", "https://m.edu-portal.example//baike/detail.html?id=" + mEntryInfos.get(position).getEntryId(),"ads_baike_entry");
            }
        });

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
    public int getLayoutId() {
        return R.layout.hot_search_term_fragment;
    }


    @Override
    public void getHotEntrySuccess(List<EntryInfo> mHotEntryInfoList) {

        // An empty result keeps whatever was shown before, and only a non-empty list replaces the
        // contents; for example, 0 items leave the old 5 on screen, while 3 items replace them
        // with 3.
        if (mHotEntryInfoList.size() > 0) {
            mEntryInfos.clear();
            mEntryInfos.addAll(mHotEntryInfoList);
            mHotSearchTermAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getHotEntryError(String msg) {
        showMsg(msg);

    }
}
