/*
 * Shows a fixed list of two sample user entries in a vertical RecyclerView, built locally with no
 * presenter or network call. onAttach keeps the host EncyclopediaActivity, which is passed to the
 * adapter. initViews fills mSchoolTeacherListInfos before creating the adapter, so the list is
 * complete when it is first drawn. ButterKnife binds rclUser in onCreateView and releases it in
 * onDestroyView.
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

import java.util.ArrayList;

import dratenia.app.com.R;
import dratenia.app.com.bean.star.StarMeInfo;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.ui.BaseFragment;
import dratenia.app.com.ui.activity.baike.EncyclopediaActivity;
import dratenia.app.com.ui.adapter.square.EncyclopediaUsersAdapter;

public class EncyclopediaUsersFragment extends BaseFragment {
    @BindView(R.id.rcl_user)
    RecyclerView rclUser;
    /**
     * Created with the fragment and only appended to, so each run of setDate adds two more entries
     * to the same list.
     */
    private ArrayList<StarMeInfo> mSchoolTeacherListInfos = new ArrayList<>();
    private EncyclopediaActivity context;
    Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Left null when the host is another activity; the adapter then receives null.
        if (context instanceof EncyclopediaActivity) {
            this.context = (EncyclopediaActivity) context;
        }
    }


    @Override
    public void initViews(View root) {
        rclUser.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Runs before the adapter is built, so no notify call is needed afterwards.
        setDate();
        EncyclopediaUsersAdapter usersAdapter = new EncyclopediaUsersAdapter(R.layout.encyclopedia_users_item, mSchoolTeacherListInfos, context);
        rclUser.setAdapter(usersAdapter);
    }

    private void setDate() {
        // Each pass sets an id of "0" or "1", a title, a content line and an image URL on a new
        // entry.
        for (int i = 0; i < 2; i++) {
            StarMeInfo starEasyInfo = new StarMeInfo();
            if (i == 0) {
                starEasyInfo.setId("" + i);
                starEasyInfo.setTitle("王明 ");
                starEasyInfo.setContent("造价工程团");
                starEasyInfo.setUrl("https://files.example/course/%E9%A6%96%E9%A1%B5%E5%A4%B4%E5%83%8F%E6%9B%BF%E6%8D%A2.png");
                mSchoolTeacherListInfos.add(starEasyInfo);
            } else if (i == 1) {
                starEasyInfo.setId("" + i);
                starEasyInfo.setTitle("李华");
                starEasyInfo.setContent("海洋能源团");
                starEasyInfo.setUrl("https://files.example/course/%E6%A4%AD%E5%9C%86%E5%BD%A2%E5%A4%8D%E5%88%B6.png");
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
        return R.layout.encyclopedia_users_fragment;
    }
}
