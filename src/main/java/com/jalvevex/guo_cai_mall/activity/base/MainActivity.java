/*
 * Hosts the main screen as a pager of three fragments (index, shop cart, mine) under a bottom tab
 * bar, and setTabSelection keeps the pager page and the highlighted tab in step. A badge on the
 * cart tab icon shows the cart's item count; refresh fetches it over HTTP at startup and on
 * restart when logged in, and again when EventBus messages report cart changes. EventBus messages
 * can also switch to the cart tab and remember a goods id, so the next back press reopens the
 * goods detail screen instead of exiting. For user type "2" it starts a location service and a
 * broadcast receiver that tear themselves down once no user is stored, and onDestroy releases
 * whatever is still registered.
 */
package com.jalvevex.guo_cai_mall.activity.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jalvevex.guo_cai_mall.R;
import com.jalvevex.guo_cai_mall.activity.goods.GoodsDetailActivity;
import com.jalvevex.guo_cai_mall.activity.interfaces.FragmentChangeListener;
import com.jalvevex.guo_cai_mall.activity.interfaces.GetStringCallBack;
import com.jalvevex.guo_cai_mall.activity.location.LocationService;
import com.jalvevex.guo_cai_mall.activity.more.SettingActivity;
import com.jalvevex.guo_cai_mall.bean.EventBean;
import com.jalvevex.guo_cai_mall.bean.ShopCartBean;
import com.jalvevex.guo_cai_mall.bean.User;
import com.jalvevex.guo_cai_mall.fragment.BusinessFragment;
import com.jalvevex.guo_cai_mall.fragment.IndexFragment;
import com.jalvevex.guo_cai_mall.fragment.MineFragment;
import com.jalvevex.guo_cai_mall.fragment.ShopCarFragment;
import com.jalvevex.guo_cai_mall.network.AppClient;
import com.jalvevex.guo_cai_mall.selfview.CustomViewPager;
import com.jalvevex.guo_cai_mall.util.CommonUtils;
import com.jalvevex.guo_cai_mall.util.DialogUtil;
import com.jalvevex.guo_cai_mall.util.LogsUtil;
import com.jalvevex.guo_cai_mall.util.NetWorkUtil;
import com.jalvevex.guo_cai_mall.util.PermissionUtils;
import com.jalvevex.guo_cai_mall.util.PreferenceUtil;
import com.jalvevex.guo_cai_mall.util.SharePreferenceUtils;
import com.jalvevex.guo_cai_mall.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Request;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * Receives tab clicks and fragment-change callbacks, and EventBus messages through
 * onEventMainThread.
 */
public class MainActivity extends BaseFragmentActivity implements View.OnClickListener, FragmentChangeListener {

    @BindView(R.id.container)
    CustomViewPager mViewPager;
    public FragmentPagerAdapter mAdapter;
    /**
     * Order sets the pager index: 0 is IndexFragment, 1 is ShopCarFragment, 2 is MineFragment; it
     * is filled in initView before the adapter reads it.
     */
    public List<Fragment> mFragments = new ArrayList<Fragment>();
    /**
     * Non-null only while the receiver is registered; the receiver nulls it when it unregisters
     * itself.
     */
    private LocationReceiver mReceiver;

    @BindView(R.id.rl_index)
    RelativeLayout rl_index;
    @BindView(R.id.rl_business)
    RelativeLayout rl_business;
    @BindView(R.id.rl_group)
    RelativeLayout rl_group;
    @BindView(R.id.rl_my)
    RelativeLayout rl_my;

    @BindView(R.id.main_indexTv)
    TextView main_indexTv;
    @BindView(R.id.main_businessTv)
    TextView main_businessTv;
    @BindView(R.id.main_groupTv)
    TextView main_groupTv;
    @BindView(R.id.main_myTv)
    TextView main_myTv;

    @BindView(R.id.main_indexIv)
    ImageView main_indexIv;
    @BindView(R.id.main_businessIv)
    ImageView main_businessIv;
    @BindView(R.id.main_groupIv)
    ImageView main_groupIv;
    @BindView(R.id.main_myIv)
    ImageView main_myIv;

    private IndexFragment mTab01;
    private BusinessFragment mTab02;
    private ShopCarFragment mTab03;
    private MineFragment mTab04;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show the toast.
     */
    private long exitTime = 0;
    private Boolean isJumpIndex = false;
    private boolean isBackToGoodDetail = false;//判断是否从GoodsDetailActivity跳到ShopCar页面
    private boolean isBackToGoodSearch = false;//判断是否从搜索进入的商品详情跳转到ShopCar页面

    /**
     * Goods id carried by the last jump-to-cart event, handed back to GoodsDetailActivity on the
     * next back press.
     */
    private String m_goodId = "";
    private User mUser;

    /**
     * mPage and mSize are formatted into the cart list URL; 1000 asks for one large page, and
     * mTotalRecord keeps the count shown on the badge.
     */
    private int mPage = 1;
    private int mSize = 1000;
    private int mTotalRecord = 0;
    /**
     * Bound to the cart tab icon; created in initView, and refresh only recreates it if it is
     * still null.
     */
    private Badge mMQBadgeView;
    SettingActivity mMoreActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before initView and setTabSelection, which use the bound views.
        ButterKnife.bind(this);
        //透明状态栏
        setTranslucentStatus(R.color.top_bar_bg);
        // Paired with the unregister in onDestroy; without it onEventMainThread receives nothing.
        EventBus.getDefault().register(this);

        initBaseView();
        initView();
        // The adapter reads mFragments on demand, so initView must fill the list before
        // setAdapter.
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return mFragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }
        };

        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Swiping also goes through setTabSelection, so a swipe clears the
                // back-to-goods-detail flags as well.
                setTabSelection(position);
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
        // A limit of 3 covers both neighbours of any of the three pages, so no page is torn down
        // while switching.
        mViewPager.setOffscreenPageLimit(3);

        //设置初始值
        setTabSelection(0);
        // Only a warning dialog is shown; startup continues without a connection.
        if (!NetWorkUtil.isNetWorkConnected(this)) {
            DialogUtil.showNetWorkDialog(this);
        }

        // Runs after the initial selection of page 0 so that an intent flag of 2 can override it
        // with the cart page.
        loadIntent();

        // The runtime permission request is made only on Android 6.0 (API 23) and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            LogsUtil.normal("6.0系统。。。");
            new PermissionUtils(this);
            PermissionUtils.needPermission(200);
        }
        // The badge is fetched only when the login preference is set and a user is stored.
        if (PreferenceUtil.getBooleanSharePreference(this, Constant.CONFIG_IS_LOGIN, false)) {
            mUser = SharePreferenceUtils.getInstance(this).getUser();
            if (mUser != null) {
                refresh();
            }
        }
    }

    /**
     * 刷新购物车数量角标
     */
    private void refresh() {
        // Precondition: a stored user must exist, otherwise reading its id on the next line
        // throws.
        mUser = SharePreferenceUtils.getInstance(this).getUser();
        final String url = String.format(AppClient.API_GET_SHOPCAR_LIST, mUser.getmId(), mUser.getmToken(), mPage, mSize);
        OkHttpUtils.get().url(url).build().execute(new GetStringCallBack() {
            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LogsUtil.api("onError=" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // Replacing each "{}" with "\"\"" turns empty JSON objects into empty strings
                // before Gson parses them, e.g. "name":{} becomes "name":"".
                String result = CommonUtils.removeBrace(response);
                try {
                    Gson gson = new Gson();
                    LogsUtil.normal("MainActivity response" + result);
                    ShopCartBean bean = gson.fromJson(result.replace("{}", "\"\""), ShopCartBean.class);
                    if (bean != null) {
                        // A missing data object throws here, and the catch below turns that into
                        // the content-error toast.
                        mTotalRecord = bean.getData().getTotalRecord();
                        // A count of 3 shows "3" on the cart icon; a count of 0 hides the badge
                        // instead of showing zero.
                        if (mTotalRecord > 0) {
                            LogsUtil.normal("API_GET_CARSHOP_LIST_SUCCESS mTotalRecord=" + mTotalRecord);
                            if (mMQBadgeView == null) {
                                mMQBadgeView = new QBadgeView(MainActivity.this).bindTarget(main_groupIv)
                                        .setBadgeGravity(Gravity.END | Gravity.TOP).setBadgeTextSize(12, true)
                                        .setBadgePadding(4, true)
                                        .setGravityOffset(24, 0, true);
                            }
                            mMQBadgeView.setBadgeNumber(mTotalRecord);
                        } else {
                            LogsUtil.normal("没有了 mMQBadgeView");
                            if (mMQBadgeView != null) {
                                LogsUtil.normal("隐藏了 mMQBadgeView");
                                mMQBadgeView.hide(true);
                            }
                        }
                    } else {
                        ToastUtil.DisplayToast(MainActivity.this, "数据解析异常!");
                    }
                } catch (Exception e) {
                    ToastUtil.DisplayToast(MainActivity.this, "返回内容异常!");
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 开启定位服务
     */
    private void initService(int flag) {
        //仅当用户类型为"2"且flag为0时开启
        mUser = SharePreferenceUtils.getInstance(this).getUser();
        // Flag 0 is the default when the launching intent carries no flag, so a cart-jump launch
        // with flag 2 never starts location tracking.
        if (mUser != null && "2".equals(mUser.getmType()) && flag == 0) {
            Intent intent = new Intent(this, LocationService.class);
            startService(intent);
            mReceiver = new LocationReceiver();
            IntentFilter intentFilter = new IntentFilter();
            //注册定位广播
            intentFilter.addAction("com.jalvevex.liutaitai.LocationService");
            // The receiver only gets broadcasts carrying this exact action string.
            registerReceiver(mReceiver, intentFilter);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Lets another screen close this activity by delivering an intent with TAG_EXIT set to
        // true.
        if (intent != null && intent.getBooleanExtra(Constant.TAG_EXIT, false)) {
            finish();
        }
    }

    private void loadIntent() {
        Intent intent = getIntent();
        int flag = intent.getIntExtra(Constant.CONFIG_PREFERENCE_FLAG_ID, 0);
        Log.i("TTLS", "跳转到购物车");
        // Flag 2 selects pager page 1, the shop cart fragment.
        if (flag == 2) {
            setTabSelection(1);//跳转到购物车页去
        }
        initService(flag);
    }

    @Override
    public void onClick(View v) {
        // Tab views map to pages: rl_index to 0, rl_group (cart) to 1, rl_my to 2.
        switch (v.getId()) {
            case R.id.rl_index:
                setTabSelection(0);
                break;
            case R.id.rl_group:
                setTabSelection(1);
                break;
            case R.id.rl_my:
                setTabSelection(2);
                break;
        }
    }

    /**
     * Clears both back-to-goods flags first, so a caller that wants a flag set must set it after
     * this call returns.
     */
    private void setTabSelection(int index) {
        // 每次选中之前先清楚掉上次的选中状态
        isBackToGoodDetail = false;
        isBackToGoodSearch = false;
        // The search-direct preference is reset on every tab change.
        PreferenceUtil.putBooleanSharePreference(this, Constant.CONFIG_PREFERENCE_IS_SEARCH_DIRECT, false);
        switch (index) {
            case 0:
                // Passing false switches pages without animation; the change also fires
                // onPageSelected, which runs this method again with the same index and the same
                // result.
                mViewPager.setCurrentItem(0, false);
                initBottomBtn();
                main_indexIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_home_click));
                main_indexTv.setTextColor(getResources().getColor(R.color.main_bg));

                break;
            case 1:
                mViewPager.setCurrentItem(1, false);
                initBottomBtn();
                main_groupIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_third_click));
                main_groupTv.setTextColor(getResources().getColor(R.color.main_bg));
                break;
            case 2:
                mViewPager.setCurrentItem(2, false);
                initBottomBtn();
                main_myIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_mine_click));
                main_myTv.setTextColor(getResources().getColor(R.color.main_bg));
                break;
        }
    }

    /**
     * Puts all four tabs in their unselected icon and gray text; setTabSelection then highlights
     * one, and the business tab is never highlighted.
     */
    private void initBottomBtn() {
        main_indexIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_home));
        main_indexTv.setTextColor(getResources().getColor(R.color.text_font_gray));

        main_businessIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_second));
        main_businessTv.setTextColor(getResources().getColor(R.color.text_font_gray));

        main_groupIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_third));
        main_groupTv.setTextColor(getResources().getColor(R.color.text_font_gray));

        main_myIv.setImageDrawable(getResources().getDrawable(R.drawable.icon_main_mine));
        main_myTv.setTextColor(getResources().getColor(R.color.text_font_gray));
    }

    /**
     * Creates the cart badge up front so later counts only update it.
     */
    private void initView() {
        if (mMQBadgeView == null) {
            mMQBadgeView = new QBadgeView(MainActivity.this).bindTarget(main_groupIv)
                    .setBadgeGravity(Gravity.END | Gravity.TOP).setBadgeTextSize(12, true)
                    .setBadgePadding(4, true)
                    .setGravityOffset(24, 0, true);
        }
        rl_index.setOnClickListener(this);
        rl_business.setOnClickListener(this);
        rl_group.setOnClickListener(this);
        rl_my.setOnClickListener(this);

        mTab01 = new IndexFragment();
        mTab02 = new BusinessFragment();
        mTab03 = new ShopCarFragment();
        mTab04 = new MineFragment();

        // The BusinessFragment is not added, so the pager has three pages, not four.
        mFragments.add(mTab01);
        mFragments.add(mTab03);
        mFragments.add(mTab04);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is checked in order: return to goods detail, return to goods detail from search,
        // jump to index, then the double-press exit.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            LogsUtil.normal("onKeyDown...1," + isBackToGoodDetail);
            if (isBackToGoodDetail) {
                // The flag is cleared before leaving, so the following back press on this screen
                // falls through to the normal checks.
                isBackToGoodDetail = false;
                Intent intent = new Intent(MainActivity.this, GoodsDetailActivity.class);
                intent.putExtra(Constant.CONFIG_INTENT_ID, m_goodId);
                intent.putExtra(Constant.CONFIG_IS_BACKTO_LIST, true);
                startActivity(intent);
                return true;
            }

            if (isBackToGoodSearch) {
                isBackToGoodSearch = false;
                Intent intent = new Intent(MainActivity.this, GoodsDetailActivity.class);
                intent.putExtra(Constant.CONFIG_INTENT_ID, m_goodId);
                intent.putExtra(Constant.CONFIG_INTENT_IS_FROM_SEARCH, true);
                startActivity(intent);
                return true;
            }

            LogsUtil.normal("onKeyDown...3," + isBackToGoodDetail);
            // When set, back returns to the first page and the activity stays open.
            if (isJumpIndex) {
                mViewPager.setCurrentItem(0, false);
                return true;
            }

            // Exit needs two presses within 2000 ms: a press at 10000 ms shows the toast, and one
            // at 11500 ms (gap 1500) finishes; one at 12500 ms (gap 2500) shows the toast again
            // and resets the timer.
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                ToastUtil.DisplayToast(MainActivity.this, "再按一次退出！");
                exitTime = System.currentTimeMillis();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * EventBus 2 calls this on the main thread for each posted EventBean; every action string is
     * compared independently, so one event can match several branches.
     */
    public void onEventMainThread(EventBean event) {
        if (event.getAction().equals("EVENT_END")) {
            finish();
        }
        //跳转到购物车
        if (event.getAction().equals("EVENT_JUMP_TO_SHOPCART")) {

            setTabSelection(1);
            // Set after setTabSelection because that call clears the flag; in the other order the
            // flag would be lost.
            isBackToGoodDetail = true;
            m_goodId = event.getMsg();
        }

        //跳转到购物车
        if (event.getAction().equals("EVENT_JUMP_TO_SHOPCART_SEARCH")) {
            setTabSelection(1);
            isBackToGoodSearch = true;
            m_goodId = event.getMsg();
        }

        //刷新
        if (event.getAction().equals("EVENT_REFRESH_MAINACTIVITY_SHOPCAR_INFO")) {
            LogsUtil.normal("MainActivity 登录成功-刷新购物车数量数据");
            refresh();
        }
        if (event.getAction().equals("EVENT_GOODS_ADD")) {
            com.umeng.socialize.utils.Log.i("TTLS1", "增加到" + event.getCount().getNum());
            refresh();
        }
        if (event.getAction().equals("EVENT_GOODS_SUB")) {
            refresh();
        }
        //刷新
        if (event.getAction().equals("CONFIRM_DELETE")) {
            LogsUtil.normal("MainActivity 购物车删除");
            refresh();
        }
        // On logout only the badge is hidden, with no network call.
        if (event.getAction().equals("EVENT_EXIT_ACCOUNT")) {
            if (mMQBadgeView != null) {
                LogsUtil.normal("隐藏了 mMQBadgeView");
                mMQBadgeView.hide(true);
            }
        }
    }

    /**
     * Same badge update as refresh, for results delivered through the base class; only flag 239 is
     * handled, though the brace replacement runs for every flag.
     */
    @Override
    public void getResult(String result, int flag) {
        super.getResult(result, flag);
        String results = result.replace("{}", "\"\"");
        com.umeng.socialize.utils.Log.i("TTLS", "购物车--" + results);
        Gson gson = new Gson();
        if (flag == 239) {
            try {
                ShopCartBean bean = gson.fromJson(results, ShopCartBean.class);
                if (bean != null) {
                    mTotalRecord = bean.getData().getTotalRecord();
                    if (mTotalRecord > 0) {
                        LogsUtil.normal("API_GET_CARSHOP_LIST_SUCCESS mTotalRecord=" + mTotalRecord);
                        if (mMQBadgeView == null) {
                            mMQBadgeView = new QBadgeView(this).bindTarget(main_groupIv)
                                    .setBadgeGravity(Gravity.END | Gravity.TOP).setBadgeTextSize(12, true)
                                    .setBadgePadding(4, true)
                                    .setGravityOffset(24, 0, true);
                        }
                        mMQBadgeView.setBadgeNumber(mTotalRecord);
                    } else {
                        LogsUtil.normal("没有了 mMQBadgeView");
                        if (mMQBadgeView != null) {
                            LogsUtil.normal("隐藏了 mMQBadgeView");
                            mMQBadgeView.hide(true);
                        }
                    }
                } else {
                    ToastUtil.DisplayToast(MainActivity.this, "数据解析异常!");
                }
            } catch (Exception e) {
                ToastUtil.DisplayToast(MainActivity.this, "返回内容异常!");
                e.printStackTrace();
            }
        }

    }


    /**
     * Refetches the count on returning to this screen so cart changes made elsewhere show on the
     * badge.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (PreferenceUtil.getBooleanSharePreference(this, Constant.CONFIG_IS_LOGIN, false)) {
            mUser = SharePreferenceUtils.getInstance(this).getUser();
            if (mUser != null) {
                refresh();
            }
        }
    }

    @Override
    public void onCurrentposition(int position, int flag) {
    }

    /**
     * Listens for the location service's broadcasts and stops tracking once no user is stored.
     */
    public class LocationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = intent.getExtras();
            String lon = bundle.getString("lon");
            String lat = bundle.getString("lat");
            mUser = SharePreferenceUtils.getInstance(MainActivity.this).getUser();
            // Only a missing user triggers the teardown; empty coordinates alone do nothing.
            if ("".equals(lat) || "".equals(lon) || mUser == null) {
                if (mUser == null) {
                    unregisterReceiver(mReceiver);
                    // Clearing the field keeps onDestroy from unregistering the same receiver
                    // again, which Android rejects with IllegalArgumentException.
                    mReceiver = null;
                    stopService(new Intent(MainActivity.this, LocationService.class));
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
            stopService(new Intent(MainActivity.this, LocationService.class));
        }
        // Resets the shared fixed-address flag when the main screen goes away.
        Constant.IS_FIXED_ADDRESS = false;
        LogsUtil.normal("onDestroy");
        // Stops EventBus from keeping a reference to this destroyed activity and calling into it.
        EventBus.getDefault().unregister(this);
    }
}
