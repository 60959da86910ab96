/*
 * Hosts the app's four bottom tabs (home, course, recruitment, me) as fragments in one container,
 * creating each fragment the first time its tab is chosen and hiding the rest in a single
 * transaction. Tab choices come from the intent's "showTab" and "tab" extras, taps on the tab bar
 * and ChangeTabEvent posts, and every one goes through tabChanged, which swaps the fragment,
 * recolours the icons and records currentPage. The presenter fetches user info and the latest
 * version, and the results come back through the contract callbacks. The user info is written to
 * spUtil, and its userType later decides which fragment the recruitment and me tabs build. The
 * activity also shows update dialogs, a settings dialog when a permission is refused, and exits
 * when back is pressed twice within a second.
 */
package dratenia.app.com.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.idlefish.flutterboost.FlutterBoost;
import com.idlefish.flutterboost.containers.FlutterFragment;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import dratenia.app.com.AppManager;
import dratenia.app.com.R;
import dratenia.app.com.bean.VersionBean;
import dratenia.app.com.bean.ZhaopinBean;
import dratenia.app.com.callBack.RequestCallBack;
import dratenia.app.com.contract.MainTabActivityContract;
import dratenia.app.com.contract.base.IPresenter;
import dratenia.app.com.event.ChangeTabEvent;
import dratenia.app.com.interactor.HomePageFragmentInteractor;
import dratenia.app.com.presenter.MainTabActivityPresenter;
import dratenia.app.com.ui.fragment.EnterpriseFragment;
import dratenia.app.com.ui.fragment.HomePageFragment;
import dratenia.app.com.ui.fragment.MeFragment;
import dratenia.app.com.ui.fragment.StarFragment;
import dratenia.app.com.ui.update.UpdateUtils;
import dratenia.app.com.util.AppUtils;
import dratenia.app.com.util.SpUtil;
import dratenia.app.com.util.StringUtils;
import dratenia.app.com.util.Utils;
import dratenia.app.com.util.statusbar.StatusBarUtil;

public class MainTabActivity extends BaseActivity2 implements MainTabActivityContract.View {
    private static final String TAG = MainTabActivity.class.getName();
    /**
     * Tab indices, which are also the left-to-right slot in the bar and the tag set on each tab
     * view; tabChanged acts only on these four values.
     */
    public static final int TAB_HOMEPAGE = 0;
    public static final int TAB_COURSE = 1;
    public static final int TAB_ZP = 2;
    public static final int TAB_ME = 3;
    /**
     * onRequestPermissionsResult reacts only to results carrying this code.
     */
    private static final int PERMISSION_REQUEST_CODE = 1001;
    /**
     * Set by createPresenter; initView calls it directly, so createPresenter must have run before
     * initView.
     */
    MainTabActivityPresenter mainTabActivityPresenter;
    // 底部标签，依次是：首页、课程、招聘、我的
    private static final int[] TAB_FLAGS = {TAB_HOMEPAGE, TAB_COURSE, TAB_ZP, TAB_ME};
    /**
     * One image and text pair per tab, filled by getImageView; initTabIcons and changeIcons use
     * all eight, so changeIcons before initViews would throw a NullPointerException.
     */
    private ImageView homeImg;
    private ImageView planetImg;
    private ImageView meImg;
    private TextView homeTv;
    private TextView planetTv;
    private TextView zpTv;
    private TextView meTv;
    private ImageView zpImg;
    private FragmentManager mFragmentManager;
    /**
     * Each fragment stays null until its tab is first shown; mHomePageFragment backs the home tab,
     * mSchoolFragment the course tab, mZPFragment the recruitment tab, and enterpriseFragment or
     * mMeFragment the me tab.
     */
    private HomePageFragment mHomePageFragment;
    public AnimationDrawable animationDrawable;
    private FlutterFragment mSchoolFragment;
    private EnterpriseFragment enterpriseFragment;
    private FlutterFragment mZPFragment;
    private StarFragment mStarFragment;
    private MeFragment mMeFragment;
    /**
     * 当前的fragment的下标，默认值为 0
     */
    private int currentPage = 0;
    /**
     * Time in milliseconds of the last back press; it starts at 0, so the first press is always
     * more than 1000 ms later and only shows the toast.
     */
    private long beforeTime;
    /**
     * Used here only to read "Token" in initView; the user-type and resume flags go through
     * spUtil, not this field.
     */
    private SpUtil sp;

    @Override
    public IPresenter createPresenter() {
        // Builds the presenter once, so repeat calls return the same instance.
        if (mainTabActivityPresenter == null) {
            mainTabActivityPresenter = new MainTabActivityPresenter();
        }
        return mainTabActivityPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On API 21 and above the status bar is made transparent and the layout extends under it;
        // these window flags are set before super.onCreate runs.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);

            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
        }
        super.onCreate(savedInstanceState);
        StatusBarUtil.StatusBarLightMode(this);

        ActionBar actionBar = getSupportActionBar();
        // Hides the action bar only when the theme provides one.
        if (actionBar != null)
            actionBar.hide();
        // The "showTab" extra wins over the "tab" extra read in initView; with neither, the home
        // tab.
        selectTab();
    }

    @Override
    public void initView() {
        mainTabActivityPresenter.getUserInfo();
        initViews();
        // The tab is chosen only after initViews, because changeIcons needs the views that
        // initViews creates; without a "tab" extra the home tab is chosen.
        currentPage = getIntent().getIntExtra("tab", TAB_HOMEPAGE);
        tabChanged(currentPage);
        // The answer arrives in checkVersionSuccess or checkVersionError.
        mainTabActivityPresenter.checkVersion();
        mainTabActivityPresenter.getUserInfo();
        sp = new SpUtil(this);
        //向flutter发送消息
        String value = sp.getStringValue("Token");
        Map map = new HashMap();
        if (value != null) {
            //Token
            map.put("token", value);
        }
        FlutterBoost.instance().channel().sendEvent("com.zhuwang/userInfoChanged",map);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 这里需要更新intent，否则getIntent()方法依然会取到旧的intent
        setIntent(intent);
        // Reading the extras again lets an intent sent to a running instance switch tabs.
        selectTab();
    }

    void selectTab() {
        // Example: with tab=1 and showTab=3 the me tab (3) opens; with only tab=2 the recruitment
        // tab opens; with neither, home (0).
        tabChanged(getIntent().getIntExtra("showTab", getIntent().getIntExtra("tab", TAB_HOMEPAGE)));
    }

    @Override
    public void checkVersionSuccess(VersionBean versionBean) {
        //手动比较版本号
        String version = Utils.getVersionCode(getApplicationContext());
        String downLoadApkUrl = versionBean.getUrl();
        String description = versionBean.getIntroduction();
        // If the minimum version, current version or download URL is empty, no dialog is shown.
        if (StringUtils.isEmpty(versionBean.getMinVersion()) ||
                StringUtils.isEmpty(versionBean.getCurrentVersion()) ||
                StringUtils.isEmpty(versionBean.getUrl())) {
            return;
        }
        String newVersionName = versionBean.getCurrentVersion();
        String minVersion = versionBean.getMinVersion();
        String behaior = versionBean.getIsForceUpdate();
        Log.e("版本号", version);
        int result = UpdateUtils.compareVersion(version, newVersionName);//比较版本号
        // With r = compare(installed, current) and m = compare(installed, min): r<0 and m<0 gives
        // a forced dialog whatever the flag; r<0 and flag "1" gives a forced dialog; r<0 and flag
        // "0" gives an optional one; r>=0, or any other flag, shows nothing.
        if (result < 0 && UpdateUtils.compareVersion(version, minVersion) < 0) { // 当前版本低于最小支持版本,不管是否强制更新 都需要强制更新
            UpdateUtils.showForceAlert(MainTabActivity.this, downLoadApkUrl, description, true, newVersionName + "");
        } else if (result < 0 && "1".equals(behaior)) { // 强制
            UpdateUtils.showForceAlert(MainTabActivity.this, downLoadApkUrl, description, true, newVersionName + "");
        } else if (result < 0 && "0".equals(behaior)) { // 不强制
            UpdateUtils.showForceAlert(MainTabActivity.this, downLoadApkUrl, description, false, newVersionName + "");
        }
    }

    @Override
    public void getUserInfoSuccess(ZhaopinBean zhaopinBean) {
        // showFragments reads userType: the recruitment fragment is picked by it only when first
        // built, while the me tab checks it on every switch.
        spUtil.setValue("userType", zhaopinBean.getUserType());
        if (zhaopinBean.getZpUserVo() != null) {
            spUtil.setValue("hasResume", zhaopinBean.getZpUserVo().isHasResume());
        }
        if (zhaopinBean.getZpCompanyInfoVo() != null) {
            spUtil.setValue("hasJob", zhaopinBean.getZpCompanyInfoVo().isHasJob());
        }
        // 1- 有求职意向 0- 没有求职意向
        if (zhaopinBean.getZpUserVo() != null) {
            spUtil.setValue("Career_Objective", "1");
            spUtil.setValue("hasResume", zhaopinBean.getZpUserVo().isHasResume());
        } else {
            spUtil.setValue("Career_Objective", "0");
        }
    }

    @Override
    public void getUserInfoError(String msg) {
        // The presenter's error text is shown to the user as is.
        showMsg(msg);
    }

    @Override
    public void checkVersionError(String msg) {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE: {
                // If any entry was refused the dialog is shown; an empty grantResults, as when the
                // request is cancelled, leaves granted true and shows nothing.
                boolean granted = true;
                //是否拥有 权限 true 拥有  false -- 没有
                for (int result : grantResults) {
                    if (result != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                        break;
                    }
                }
                if (!granted) {
                    showPermissionDialog();
                }
            }
        }
    }

    /**
     * Built once and reused, so repeated refusals never stack dialogs; the isShowing check avoids
     * showing it a second time.
     */
    AlertDialog openAppDetDialog = null;


    private void showPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.app_name) + "需要访问 \"外部存储器读写权限\",否则会影响视频下载的功能使用, 请到 \"应用信息 -> 权限\" 中设置！");
        builder.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Opens this package's system app-details page in a new task, kept out of history
                // and the recents list.
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setData(Uri.parse("package:" + getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                startActivity(intent);
            }
        });
        // The dialog can't be dismissed from outside; the negative button only closes it.
        builder.setCancelable(false);
        builder.setNegativeButton("暂不设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        if (openAppDetDialog == null) {
            openAppDetDialog = builder.create();
        }
        if (openAppDetDialog != null && !openAppDetDialog.isShowing()) {
            openAppDetDialog.show();
        }
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        sp = new SpUtil(this);
        mFragmentManager = getSupportFragmentManager();
        // Each tab gets AppUtils.getWidth(this) divided by four, e.g. 1080 gives 270 wide, and the
        // full height of the bar.
        LinearLayout llTabContent = (LinearLayout) findViewById(R.id.ll_tab_content);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                AppUtils.getWidth(this) / TAB_FLAGS.length, android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        for (int i = 0; i < TAB_FLAGS.length; i++) {
            View itemTabView = getImageView(i);
            itemTabView.setLayoutParams(params);
            // The tab constant is stored as the tag and read back in the click listener; tapping
            // the tab already selected does nothing.
            itemTabView.setTag(TAB_FLAGS[i]);
            llTabContent.addView(itemTabView);

            itemTabView.setOnClickListener(v -> {
                int index = (Integer) v.getTag();
                if (index != currentPage) {
                    tabChanged(index);
                }
            });
        }
    }

    /**
     * 根据选中的fragment更换
     *
     * @param index 要显示的fragment
     */
    private void tabChanged(int index) {
        // Indices 0 to 3 each switch fragment and icons and then update currentPage; any other
        // value, such as an out-of-range ChangeTabEvent index, is ignored and currentPage stays.
        if (index == TAB_HOMEPAGE) {
            changeFragment(index);
            changeIcons(index);
            currentPage = index;
        } else if (index == TAB_COURSE) {
            changeFragment(index);
            changeIcons(index);
            currentPage = index;
        } else if (index == TAB_ZP) {
            changeFragment(index);
            changeIcons(index);
            currentPage = index;
        }
        if (index == TAB_ME) {
            changeFragment(index);
            changeIcons(index);
            currentPage = index;
        }
    }

    /**
     * 切换Fragment
     *
     * @param index 要显示的Fragment的下标
     */
    private void changeFragment(int index) {
        // Hiding and showing are done in one transaction so the old and new tabs change together
        // when it is committed.
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        // 先隐藏所有的Fragment
        hideFragments(ft);
        // 再显示需要显示的Fragment
        showFragments(ft, index);
        ft.commit();
    }

    /**
     * 隐藏所有的Fragment
     *
     * @param ft 事务
     */
    private void hideFragments(FragmentTransaction ft) {
        // Hides every fragment created so far, including both me-tab variants.
        if (mHomePageFragment != null) {
            ft.hide(mHomePageFragment);
        }
        if (mStarFragment != null) {
            ft.hide(mStarFragment);
        }
        if (mSchoolFragment != null) {
            ft.hide(mSchoolFragment);
        }
        if (mZPFragment != null) {
            ft.hide(mZPFragment);
        }
        if (mMeFragment != null) {
            ft.hide(mMeFragment);
        }
        if (enterpriseFragment != null) {
            ft.hide(enterpriseFragment);
        }
    }

    /**
     * 将所有Fragment中需要显示的内容显示出来
     *
     * @param ft    事务
     * @param index 要显示的Fragment
     */
    private void showFragments(FragmentTransaction ft, int index) {
        switch (index) {
            case TAB_HOMEPAGE:
                if (mHomePageFragment == null) {
                    mHomePageFragment = new HomePageFragment();
                    ft.add(R.id.fl_content, mHomePageFragment);
                } else {
                    ft.show(mHomePageFragment);
                }
                break;
            case TAB_COURSE:
                // 判断fragment是不是为空，如果是空，就创建一个新的Fragment，并且添加到Fragment管理器中
                if (mSchoolFragment == null) {
                    // The course tab is a Flutter page on its own engine, built once and then only
                    // shown or hidden.
                    mSchoolFragment = new FlutterFragment.NewEngineFragmentBuilder().url("courseTypeFragment").build();
                    ft.add(R.id.fl_content, mSchoolFragment);
                } else {
                    // 如果不为空，直接将它显示出来
                    ft.show(mSchoolFragment);
                }
                break;
            case TAB_ZP:
                // (userType 1:求职者 2:企业)
                if (mZPFragment != null) {
                    ft.show(mZPFragment);
                } else if (spUtil.getIntegerValue("userType") == 2) { // flutter 界面 简历列表
                    mZPFragment = new FlutterFragment.NewEngineFragmentBuilder().url("flutterResumeListFragment").build();
                    ft.add(R.id.fl_content, mZPFragment);
                } else { // flutter 界面 招聘
                    mZPFragment = new FlutterFragment.NewEngineFragmentBuilder().url("flutterZhaoPinFragment").build();
                    ft.add(R.id.fl_content, mZPFragment);
                }
                break;
            case TAB_ME:
                // The me tab picks its fragment by userType on every switch, so both variants can
                // exist; hideFragments hides whichever is not shown.
                if (spUtil.getIntegerValue("userType") == 2) {
                    if (enterpriseFragment == null) {
                        enterpriseFragment = new EnterpriseFragment();
                        ft.add(R.id.fl_content, enterpriseFragment);
                    } else {
                        ft.show(enterpriseFragment);
                    }
                } else {
                    if (mMeFragment == null) {
                        mMeFragment = new MeFragment();
                        ft.add(R.id.fl_content, mMeFragment);
                    } else {
                        ft.show(mMeFragment);
                    }
                }
                break;
        }
    }

    /**
     * 获取每个tab按钮的布局
     *
     * @param index 从左到右，依次为0，1，2，3
     * @return tab按钮的View
     */
    private View getImageView(int index) {
        // Each tab starts in the normal colour and normal icon; changeIcons marks the selected tab
        // afterwards.
        int c = getResources().getColor(R.color.tab_text_normal);
        // Inflated with no parent; initViews sets the width and height afterwards.
        View view = getLayoutInflater().inflate(R.layout.item_home_table, null);
        switch (index) {
            case TAB_HOMEPAGE:
                homeImg = view.findViewById(R.id.img);
                homeImg.setImageResource(R.mipmap.tab_home_nor);
                homeTv = view.findViewById(R.id.title);
                homeTv.setTextColor(c);
                homeTv.setText("首页");
                break;
            case TAB_COURSE:
                planetImg = view.findViewById(R.id.img);
                planetImg.setImageResource(R.mipmap.tab_course_nor);
                planetTv = view.findViewById(R.id.title);
                planetTv.setTextColor(c);
                planetTv.setText("课程");
                break;
            case TAB_ZP:
                zpImg = view.findViewById(R.id.img);
                zpImg.setImageResource(R.mipmap.tab_zhaopin_nor);
                zpTv = view.findViewById(R.id.title);
                zpTv.setTextColor(c);
                zpTv.setText("招聘");
                break;
            case TAB_ME:
                meImg = view.findViewById(R.id.img);
                meImg.setImageResource(R.mipmap.tab_mine_nor);
                meTv = view.findViewById(R.id.title);
                meTv.setTextColor(c);
                meTv.setText("我的");
                break;
        }
        return view;
    }

    /**
     * 初始化图标
     */
    private void initTabIcons() {
        // Resets all four tabs to normal so that only the tab highlighted next stands out.
        homeImg.setImageResource(R.mipmap.tab_home_nor);
        planetImg.setImageResource(R.mipmap.tab_course_nor);
        zpImg.setImageResource(R.mipmap.tab_zhaopin_nor);
        meImg.setImageResource(R.mipmap.tab_mine_nor);
        homeTv.setTextColor(getResources().getColor(R.color.tab_text_normal));
        planetTv.setTextColor(getResources().getColor(R.color.tab_text_normal));
        zpTv.setTextColor(getResources().getColor(R.color.tab_text_normal));
        meTv.setTextColor(getResources().getColor(R.color.tab_text_normal));
    }

    /**
     * 更换被选中图标
     *
     * @param index 从左到右，依次为0，1，2，3
     */
    public void changeIcons(int index) {
        // After the reset only the chosen tab gets the active icon and the black text; an unknown
        // index leaves every tab in the normal state.
        initTabIcons();
        switch (index) {
            case TAB_HOMEPAGE:
                homeImg.setImageResource(R.mipmap.tab_home_act);
                // 改变字体颜色
                homeTv.setTextColor(getResources().getColor(R.color.common_color_black));
                break;
            case TAB_COURSE:
                planetImg.setImageResource(R.mipmap.tab_course_act);
                planetTv.setTextColor(getResources().getColor(R.color.common_color_black));
                break;
            case TAB_ZP:
                zpImg.setImageResource(R.mipmap.tab_zhaopin_act);
                zpTv.setTextColor(getResources().getColor(R.color.common_color_black));
                break;
            case TAB_ME:
                meImg.setImageResource(R.mipmap.tab_mine_act);
                meTv.setTextColor(getResources().getColor(R.color.common_color_black));
                break;
        }
    }

    /**
     * Runs on the main thread, so the fragment transaction and view changes happen there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBusEvent(ChangeTabEvent event) {
        tabChanged(event.getIndex());
    }

    /**
     * 再按一次返回键退出
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes every back key-down. Example: presses at 5000 and 5600 ms differ by 600, not
        // over 1000, so the app exits; presses at 5000 and 6200 differ by 1200, so the toast shows
        // again.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            long currentTime = System.currentTimeMillis();
            if ((Math.abs(currentTime - beforeTime)) > 1000) {
                toast("再按一次返回键退出智网");
            } else {
                AppManager.getAppManager().AppExit(getApplicationContext());
            }
            // Recorded on every press, so the second press is timed from the one just before it.
            beforeTime = currentTime;
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * 获取用户信息，并按用户类型显示对应的招聘页面
     */
    private void getUserInfo(FragmentTransaction ft) {
        HomePageFragmentInteractor homePageFragmentInteractor = new HomePageFragmentInteractor();
        homePageFragmentInteractor.getUserInfo(new RequestCallBack<ZhaopinBean>() {
            @Override
            public void beforeRequest() {

            }

            @Override
            public void onSuccess(ZhaopinBean bean) {
                spUtil.setValue("userType", bean.getUserType());
                if (bean.getZpUserVo() != null) {
                    spUtil.setValue("hasResume", bean.getZpUserVo().isHasResume());
                }
                if (bean.getZpCompanyInfoVo() != null) {
                    spUtil.setValue("hasJob", bean.getZpCompanyInfoVo().isHasJob());
                }
                if (bean.getUserType() == 1) { // 求职者
                    if (bean.getZpUserVo() != null && !TextUtils.isEmpty(bean.getZpUserVo().getId())) { // 已有求职信息: 招聘页面
                        if (mZPFragment == null) {
                            mZPFragment = new FlutterFragment.NewEngineFragmentBuilder().url("flutterZhaoPinFragment").build();
                            ft.add(R.id.fl_content, mZPFragment);
                        } else {
                            ft.show(mZPFragment);
                        }
                    } else if (bean.getZpUserVo() == null || TextUtils.isEmpty(bean.getZpUserVo().getId())) { // 没有求职信息: 求职意向页面
                        if (mZPFragment == null) {
                            mZPFragment = new FlutterFragment.NewEngineFragmentBuilder().url("FLUTTER://NoCareerObjectivePage").build();
                            ft.add(R.id.fl_content, mZPFragment);
                        } else {
                            ft.show(mZPFragment);
                        }
                    }
                } else { // 企业
                    if (spUtil.getBoolValue("hasJob")) {
                        if (mZPFragment == null) {
                            mZPFragment = new FlutterFragment.NewEngineFragmentBuilder().url("FLUTTER://ResumeListPage").build();
                            ft.add(R.id.fl_content, mZPFragment);
                        } else {
                            ft.show(mZPFragment);
                        }
                    } else {
                        if (mZPFragment == null) {
                            mZPFragment = new FlutterFragment.NewEngineFragmentBuilder().url("FLUTTER://NoPushOfficePage").build();
                            ft.add(R.id.fl_content, mZPFragment);
                        } else {
                            ft.show(mZPFragment);
                        }
                    }
                }
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        // Layout that holds ll_tab_content for the tab bar and fl_content, the container for every
        // tab fragment.
        return R.layout.activity_main;
    }

}
