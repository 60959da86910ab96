/*
 * Shows planets grouped by their manual label in two vertical lists: one of label names and one of
 * the planets under the chosen label. initView picks which list to request from the presenter
 * based on the "planet_type" extra, then wires both adapters to lists the activity keeps and later
 * refills. When recommended planets arrive, getRecommendPlanetSuccess groups them into listMap,
 * records labels in first-seen order in mPlanetClassList, and shows the group of the first planet.
 * Tapping a label refills mFollowPlanetInfos from listMap, and tapping a planet opens the detail
 * screen with that planet's id.
 */
package dratenia.app.com.ui.activity.star;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import dratenia.app.com.R;
import dratenia.app.com.bean.star.PlanetInfo;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.star.AllPlanetActivityContract;
import dratenia.app.com.presenter.star.AllPlanetActivityPresenter;
import dratenia.app.com.ui.BaseActivity2;
import dratenia.app.com.ui.adapter.star.AllPlanetAdapter;
import dratenia.app.com.ui.adapter.star.AllPlanetClassAdapter;

public class AllPlanetActivity extends BaseActivity2 implements AllPlanetActivityContract.View {

    @Override
    public IPresenter createPresenter() {
        // Builds the presenter only on the first call and returns that same instance afterwards.
        if (presenter == null){
            presenter = new AllPlanetActivityPresenter();
        }
        return presenter;
    }

    AllPlanetActivityPresenter presenter;
    @BindView(R.id.rcl_planet_class)
    RecyclerView rclPlanetClass;
    @BindView(R.id.rcl_planet)
    RecyclerView rclPlanet;

    AllPlanetClassAdapter mAllPlanetClassAdapter;
    private AllPlanetAdapter mAllPlanetAdapter;
    private ArrayList<String> mPlanetClassList;
    /**
     * Keyed by manual label; each key is also an entry of mPlanetClassList, so a label clicked in
     * the class list always finds its group here.
     */
    private Map<String, ArrayList<PlanetInfo>> listMap;
    /**
     * Shared with the planet adapter and refilled in place with clear and addAll, so the object
     * the adapter was given stays the one shown.
     */
    ArrayList<PlanetInfo> mFollowPlanetInfos;
    private String mPlanetType;
    @Override
    public void initView() {
        // Only the exact string "1" requests joined planets; any other value, including a missing
        // extra (null), requests recommended ones.
        mPlanetType = getIntent().getStringExtra("planet_type");
        showLoading();
        //加入的星球
        if("1".equals(mPlanetType)){
            presenter.getJoinPlanetList();
        }else{
            presenter.getRecommendPlanet();
        }

        mPlanetClassList = new ArrayList<>();
        mFollowPlanetInfos = new ArrayList<>();

        listMap = new HashMap<>();
        rclPlanetClass.setLayoutManager(new LinearLayoutManager(this));
        mAllPlanetClassAdapter = new AllPlanetClassAdapter(R.layout.all_planet_class_item,mPlanetClassList);
        rclPlanetClass.setAdapter(mAllPlanetClassAdapter);
        // Clicking label i looks up that label's group in listMap, copies it into the shown list
        // and redraws both lists.
        mAllPlanetClassAdapter.setOnItemClickListener((adapter, view, i) -> {
            mAllPlanetClassAdapter.lineStateListChange(i);
            mFollowPlanetInfos.clear();
            mFollowPlanetInfos.addAll(listMap.get(mPlanetClassList.get(i)));
            mAllPlanetAdapter.notifyDataSetChanged();
            mAllPlanetClassAdapter.notifyDataSetChanged();
        });
        rclPlanet.setLayoutManager(new LinearLayoutManager(this));
        mAllPlanetAdapter = new AllPlanetAdapter(R.layout.all_planet_item,mFollowPlanetInfos,this);
        rclPlanet.setAdapter(mAllPlanetAdapter);
        mAllPlanetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Intent intent = new Intent(AllPlanetActivity.this, StarFollowDetailActivity.class);
                // The id is read from the shown list at the clicked position, so it belongs to the
                // currently selected label's group.
                intent.putExtra("planetId",mFollowPlanetInfos.get(i).getId());
                skip(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.all_planet_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void getRecommendPlanetSuccess(ArrayList<PlanetInfo> list) {
        hideLoading();
        if(list.size()>0) {
            listMap.clear();
            for (int i = 0; i < list.size(); i++) {
                if(listMap.containsKey(list.get(i).getManualLabel())){
                    ArrayList<PlanetInfo> planetInfos = new ArrayList<>();
                    planetInfos = listMap.get(list.get(i).getManualLabel());
                    planetInfos.add(list.get(i));
                    //更新
                    listMap.put(list.get(i).getManualLabel(),planetInfos);


                }else{
                    mPlanetClassList.add(list.get(i).getManualLabel());
                    ArrayList<PlanetInfo> planetInfos = new ArrayList<>();
                    planetInfos.clear();
                    planetInfos.add(list.get(i));
                    listMap.put(list.get(i).getManualLabel(),planetInfos);

                }
            }

        }
        // The first shown group is the one holding the first returned planet, whose label is also
        // the first label added.
        if( listMap.size() > 0){
            mFollowPlanetInfos.addAll(listMap.get(list.get(0).getManualLabel()));
        }

        // Line state is sized from the label count after grouping, so it matches the rows the
        // class list will draw.
        mAllPlanetClassAdapter.initLineState(mAllPlanetClassAdapter.getData().size());
        mAllPlanetClassAdapter.notifyDataSetChanged();
        mAllPlanetAdapter.notifyDataSetChanged();
    }

    @Override
    public void getRecommendPlanetError(String message) {
        hideLoading();
        showMsg(message);
    }

    @Override
    protected int getCurrentTitle() {
        return R.string.all_planet;
    }


}
