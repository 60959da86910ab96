/*
 * Shows one planet's detail: a collapsing header with name, description, member count, blurred
 * cover and up to five follower avatars, a join/leave toggle, and two feed tabs held as fragments
 * in fl_content. initView sets up the toolbar, pull-to-refresh and the tab fragments. initData
 * checks the network and asks the presenter for the planet by the intent's planetId, and the
 * presenter answers through the View callbacks. The join toggle flips isjoin and the labels at
 * once, then calls the presenter; the error callbacks reload the planet so isjoin follows the
 * server again.
 */
package dratenia.app.com.ui.activity.star;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.ColorFilterTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dratenia.app.com.R;
import dratenia.app.com.bean.BaseBean;
import dratenia.app.com.bean.star.PlanetInfo;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.contract.star.StarFollowDetailActivityContract;
import dratenia.app.com.event.CancleEvent;
import dratenia.app.com.event.RefreshPlanet;
import dratenia.app.com.event.RefreshPlanetDetailEvent;
import dratenia.app.com.presenter.star.StarFollowDetailActivityPresenter;
import dratenia.app.com.ui.BaseActivity2;
import dratenia.app.com.ui.fragment.star.StarFollowHotFragment;
import dratenia.app.com.ui.fragment.star.StarFollowNewFragment;
import dratenia.app.com.util.NetUtil;

public class StarFollowDetailActivity extends BaseActivity2 implements StarFollowDetailActivityContract.View {


    @BindView(R.id.head_iv)
    ImageView headIv;
    @BindView(R.id.head_layout)
    LinearLayout headLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.root_layout)
    CoordinatorLayout rootLayout;
    @BindView(R.id.rb_hot)
    RadioButton rbHot;
    @BindView(R.id.rb_news)
    RadioButton rbNews;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.fl_content)
    ConstraintLayout flContent;
    @BindView(R.id.tv_planet_name)
    TextView tvPlanetName;
    @BindView(R.id.tv_is_join)
    TextView tvIsJoin;
    @BindView(R.id.tv_planet_content)
    TextView tvPlanetContent;
    @BindView(R.id.tv_followCount)
    TextView tvFollowCount;
    @BindView(R.id.fab_push)
    FloatingActionButton fabPush;
    @BindView(R.id.user_head_1)
    ImageView userHead1;
    @BindView(R.id.user_head_2)
    ImageView userHead2;
    @BindView(R.id.user_head_3)
    ImageView userHead3;
    @BindView(R.id.user_head_4)
    ImageView userHead4;
    @BindView(R.id.user_head_5)
    ImageView userHead5;

    @BindView(R.id.iv_star_add)
    ImageView ivStarAdd;

    /**
     * Created lazily by createPresenter and then used by initData, the join toggle and the error
     * callbacks without a null check.
     */
    private StarFollowDetailActivityPresenter mPresenter;
    private StarFollowHotFragment mStarFollowHotFragment;
    private StarFollowNewFragment mStarFollowNewFragment;

    /**
     * Index of the visible tab: 0 for the hot feed, 1 for the new feed; changed only through
     * tabChanged.
     */
    private int currentPage = 0;
    private FragmentManager mFragmentManager;

    /**
     * Read from the intent extra "planetId" in initView and passed to every presenter call and to
     * PushPlanetActivity.
     */
    private String mPlanetId;

    @BindView(R.id.srl)
    SwipeRefreshLayout swipeRefreshLayout;
    private PlanetInfo mPlanetInfo;
    /**
     * Offset listener added by the latest successful load, kept so the next load can remove it
     * before adding its own.
     */
    private AppBarLayout.OnOffsetChangedListener mOffsetListener;
    /**
     * Whether the user counts as a member: set from followFlag on each load and flipped at once by
     * the join toggle.
     */
    boolean isjoin;

    @Override
    public IPresenter createPresenter() {
        // Returns the same instance on every call after the first.
        if (mPresenter == null)
            mPresenter = new StarFollowDetailActivityPresenter();
        return mPresenter;
    }

    /**
     * Stops the pull-to-refresh spinner; in this class it runs only when a CancleEvent arrives.
     */
    private void hideLoad() {
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void initView() {
        mPlanetId = getIntent().getStringExtra("planetId");
        swipeRefreshLayout.setEnabled(true);
        // A pull reruns initData, which checks the network and requests the planet again.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.common_color_green);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here because the toolbar was installed as the action bar
        // on the line before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        mFragmentManager = getSupportFragmentManager();
        // After a rotation or process restore the restored feeds are taken up, not added again,
        // and the tab that was shown stays shown.
        for (Fragment fragment : mFragmentManager.getFragments()) {
            if (fragment instanceof StarFollowHotFragment) {
                mStarFollowHotFragment = (StarFollowHotFragment) fragment;
            } else if (fragment instanceof StarFollowNewFragment) {
                mStarFollowNewFragment = (StarFollowNewFragment) fragment;
                currentPage = fragment.isHidden() ? 0 : 1;
            }
        }
        // Runs before any data loads, so on a fresh start the hot tab (page 0) is the first
        // fragment added.
        tabChanged(currentPage);

        // Hides the header block only when the bar is fully collapsed; expanded and every
        // in-between state show it.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                Log.d("STATE", state.name());
                if (state == State.EXPANDED) {
                    headLayout.setVisibility(View.VISIBLE);
                } else if (state == State.COLLAPSED) {
                    headLayout.setVisibility(View.GONE);
                } else {
                    headLayout.setVisibility(View.VISIBLE);
                }
            }
        });


    }

    @Override
    public void reLoading() {
        super.reLoading();
        // Shows the loading page before requesting again; loadSuccess and loadError hide it.
        showLoadingPage();
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        // Without a network the error page is shown and pull-to-refresh is turned off, so no
        // request goes out; the next call that finds a network turns it back on.
        if (!NetUtil.isNetworkAvailable()) {
            showNetErrorPage();
            swipeRefreshLayout.setEnabled(false);
            return;
        } else {
            swipeRefreshLayout.setEnabled(true);
        }
        mPresenter.getPlanetById(mPlanetId);
        // Posted with every request, including pulls and retries; this class has no subscriber for
        // it.
        EventBus.getDefault().post(new RefreshPlanetDetailEvent());
    }

    public String getPlanetId() {
        // Read from the intent, so that feeds restored before initView runs get the id too.
        return getIntent().getStringExtra("planetId");
    }

    //标签切换
    private void tabChanged(int currentPage) {
        // Only 0 and 1 switch tabs; any other index is ignored and currentPage keeps its value.
        if (currentPage == 0) {
            changeFragment(currentPage);
            this.currentPage = currentPage;
        } else if (currentPage == 1) {
            changeFragment(currentPage);
            this.currentPage = currentPage;
        }
    }

    private void changeFragment(int toWhichFragment) {
        // All fragments are hidden and the target shown in one transaction, so after the commit
        // exactly one tab is visible.
        FragmentTransaction fragmentTransaction = mFragmentManager.beginTransaction();
        hideFragments(fragmentTransaction);
        showFragments(fragmentTransaction, toWhichFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is the 100 that the post button passes to startActivityForResult. A
        // result code of 100 switches to the new feed and checks its radio button so the buttons
        // match the shown tab.
        if (requestCode == 100 && resultCode == 100) {
            if (1 != currentPage) {
                tabChanged(1);
                rbNews.setChecked(true);
            }
        }
    }

    private void hideFragments(FragmentTransaction transaction) {
        // The null checks cover tabs not yet created: on a fresh start only the hot tab exists
        // until the new tab is first chosen.
        if (mStarFollowHotFragment != null) {
            transaction.hide(mStarFollowHotFragment);
        }
        if (mStarFollowNewFragment != null) {
            transaction.hide(mStarFollowNewFragment);
        }
    }

    private void showFragments(FragmentTransaction transaction, int toWhichFragment) {
        switch (toWhichFragment) {
            case 0:
                // A tab's fragment is created and added on its first visit and only shown
                // afterwards, so each feed keeps its state while hidden.
                if (mStarFollowHotFragment == null) {
                    mStarFollowHotFragment = new StarFollowHotFragment();
                    transaction.add(R.id.fl_content, mStarFollowHotFragment);
                } else {
                    transaction.show(mStarFollowHotFragment);
                }
                break;
            case 1:
                if (mStarFollowNewFragment == null) {
                    mStarFollowNewFragment = new StarFollowNewFragment();
                    transaction.add(R.id.fl_content, mStarFollowNewFragment);
                } else {
                    transaction.show(mStarFollowNewFragment);
                }
                break;
        }
    }

    private void loadBlurAndSetStatusBar(String url) {

        // Both requests load the same url with the same blur and colour filter; the first sets the
        // app bar and refresh-layout backgrounds, the second the scrim the collapsing toolbar
        // draws when collapsed.
        Glide.with(this)
                .load(url)
                .apply(new RequestOptions().transforms(new BlurTransformation(50), new ColorFilterTransformation(Color.parseColor("#B3000000"))))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

                        appBarLayout.setBackground(resource);
                        swipeRefreshLayout.setBackground(resource);


                    }
                });
        Glide.with(this)
                .load(url)
                .apply(new RequestOptions().transforms(new BlurTransformation(50), new ColorFilterTransformation(Color.parseColor("#B3000000"))))
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        collapsingToolbarLayout.setContentScrim(resource);
                    }
                });
    }


    @Override
    public void loadSuccess(PlanetInfo data) {
        hideLoadingPage();
        hideLoading();
        // With null data only the loading indicators are cleared; the header keeps what the
        // previous load showed.
        if (data != null) {
            // The five avatar views in display order, so follower i goes to view i.
            ArrayList<ImageView> imageViews = new ArrayList<>();
            imageViews.add(userHead1);
            imageViews.add(userHead2);
            imageViews.add(userHead3);
            imageViews.add(userHead4);
            imageViews.add(userHead5);

            mPlanetInfo = data;
            // Only a followFlag of 1 counts as joined; any other value leaves the join label
            // showing.
            isjoin = (mPlanetInfo.getFollowFlag() == 1) ? true : false;
            tvPlanetName.setText(data.getName());
            tvPlanetContent.setText(data.getPlanetDescription());
            // The count is appended to the label as it is, so a count of 12 shows the label
            // followed by 12.
            tvFollowCount.setText("成员人数" + data.getFollowCount());
            loadBlurAndSetStatusBar(data.getUrl());
            // The planet cover is cropped to the view with corners rounded by 8 pixels; if the
            // load fails the default square image is shown.
            RequestOptions options =
                    new RequestOptions()
                            .error(R.mipmap.default_square_min)
                            .transforms(new CenterCrop(), new RoundedCorners(8));
            Glide.with(this)
                    .load(data.getUrl())
                    .apply(options)
                    .into(headIv);

            // Not joined shows the join label and add icon and hides the post button; joined shows
            // the leave label and offers posting.
            if (!isjoin) {
                tvIsJoin.setText("加入");
                ivStarAdd.setVisibility(View.VISIBLE);
                fabPush.hide();
            } else {
                tvIsJoin.setText("退出");
                ivStarAdd.setVisibility(View.GONE);
                fabPush.show();
            }
            // Avatars are filled in only for the views that receive one. Views past the list
            // length are hidden, so a shorter list leaves no former follower showing.
            for (ImageView imageView : imageViews) {
                imageView.setVisibility(View.GONE);
            }
            // A null or empty list leaves all five views hidden.
            if (data.getFollowUserList() != null && data.getFollowUserList().size() > 0) {
                // only as many avatars as there are head views
                for (int i = 0; i < data.getFollowUserList().size() && i < imageViews.size(); i++) {
                    // With 7 followers views 0 to 4 get avatars and the rest are skipped; with 2
                    // followers only views 0 and 1 become visible.
                    imageViews.get(i).setVisibility(View.VISIBLE);
                    // dontAnimate drops Glide's transition, so each circle-cropped avatar appears
                    // without a fade.
                    RequestOptions requestOptions =
                            new RequestOptions()
                                    .dontAnimate()
                                    .apply(RequestOptions.circleCropTransform());
                    Glide
                            .with(this)
                            .load(data.getFollowUserList().get(i).getAvatar())
                            .apply(requestOptions)
                            .into(imageViews.get(i));
                }
            }
            // Each successful load, including each refresh, replaces the listener of the load
            // before, so only the latest data's listener runs.
            appBarLayout.removeOnOffsetChangedListener(mOffsetListener);
            // The listener captures this load's data, so the collapsed title is the name from this
            // load.
            mOffsetListener = new AppBarLayout.OnOffsetChangedListener() {
                @Override
                public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                    // verticalOffset is 0 when the bar is fully expanded and grows negative as it
                    // collapses. The title appears once the bar has scrolled past half the header
                    // height: with a 300-pixel header it shows from an offset of -150 onward.
                    if (verticalOffset <= -headLayout.getHeight() / 2) {
                        collapsingToolbarLayout.setTitle(data.getName());

                    } else {
                        collapsingToolbarLayout.setTitle("");
                    }
                    // Pull-to-refresh is enabled only at full expansion, so a refresh cannot start
                    // while the header is partly scrolled away.
                    if (verticalOffset >= 0) {
                        swipeRefreshLayout.setEnabled(true);
                    } else {
                        swipeRefreshLayout.setEnabled(false);
                    }
                }
            };
            appBarLayout.addOnOffsetChangedListener(mOffsetListener);

        }
    }

    @Override
    public void loadError(String msg) {
        // The header keeps its previous content; only the server message is shown.
        hideLoadingPage();
        hideLoading();
        showMsg(msg);
    }

    @Override
    public void joinPlanetSuccess(BaseBean data) {
        hideLoading();
        // Posting is offered once the join is confirmed; the label was already switched by the
        // click. RefreshPlanet goes out on the default EventBus after each confirmed join or
        // leave.
        fabPush.show();
        EventBus.getDefault().post(new RefreshPlanet());
    }

    /**
     * Keeps the joined look of the click handler until the planet, loaded again, sets isjoin and
     * the buttons to the server's state (not joined after a failure, joined when already a member).
     */
    @Override
    public void joinPlanetError(String msg) {
        hideLoading();
        showMsg(msg);
        tvIsJoin.setText("退出");
        ivStarAdd.setVisibility(View.GONE);
        mPresenter.getPlanetById(mPlanetId);
    }

    @Override
    public void cancelFollowSuccess(BaseBean data) {
        hideLoading();
        // Mirrors joinPlanetSuccess: the label was already switched by the click, so only the post
        // button and the event remain.
        fabPush.hide();
        EventBus.getDefault().post(new RefreshPlanet());

    }

    /**
     * Unlike the other callbacks, this one does not call hideLoading. Like joinPlanetError, it
     * loads the planet again so that isjoin and the buttons follow the server's state.
     */
    @Override
    public void cancelFollowError(String msg) {
        showMsg(msg);
        tvIsJoin.setText("加入");
        ivStarAdd.setVisibility(View.VISIBLE);
        mPresenter.getPlanetById(mPlanetId);

    }

    @OnClick({R.id.rb_hot, R.id.rb_news, R.id.tv_is_join})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.rb_hot:
                if (currentPage != 0)
                    tabChanged(0);
                break;
            case R.id.rb_news:
                if (1 != currentPage) {
                    tabChanged(1);
                }
                break;
            case R.id.tv_is_join:

                // The label, icon and isjoin change before the presenter answers; success then
                // only toggles the post button, while an error reloads the planet to bring them
                // back in line with the server.
                if (!isjoin) {
                    isjoin = true;
                    showMsg("加入星球成功");
                    tvIsJoin.setText("退出");
                    ivStarAdd.setVisibility(View.GONE);
                    mPresenter.joinPlanet(mPlanetId);
                } else {
                    isjoin = false;
                    showMsg("取消关注成功");
                    mPresenter.cancelFollow(mPlanetId);
                    tvIsJoin.setText("加入");
                    ivStarAdd.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks views up in the window, so it needs the content view in place; the bound
        // fields stay null until this call.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.fab_push)
    public void onViewClicked() {
        // Passes the planet id on and uses request code 100, which onActivityResult checks.
        Intent intent = new Intent(this, PushPlanetActivity.class);
        intent.putExtra("planetId", mPlanetId);
        startActivityForResult(intent, 100);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusEvent(CancleEvent event) {

        hideLoad();

    }

    @Override
    protected int getCurrentTitle() {
        return R.string.star_follow__detatil_title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.star_follow_detail_activity;
    }
}
