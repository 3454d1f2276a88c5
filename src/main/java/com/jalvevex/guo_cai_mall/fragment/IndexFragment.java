/*
 * Builds and refreshes the shop's home screen: a banner, a category grid, a recommended-goods
 * group, an activity list, a notice marquee and a paged "guess you like" list. Loading starts from
 * a location fix, a city picked in CitySelectActivity, or a pull-down, and each of these calls
 * getIndexGoodsCategoryListApi. Replies arrive in getResult keyed by an integer id, and several
 * cases request the next block before parsing their own, so one refresh runs as a chain:
 * categories, grouping, notices, then page one of the favorites. Shared state links the steps:
 * mPage and mTotalRecord drive paging, mLocCity drives the city match, and noticeBean backs
 * marquee clicks. onCreateView registers EventBus and starts location, and onDestroyView undoes
 * both.
 */
package com.jalvevex.guo_cai_mall.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bigkoo.convenientbanner.CBViewHolderCreator;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.jalvevex.guo_cai_mall.R;
import com.jalvevex.guo_cai_mall.activity.base.Constant;
import com.jalvevex.guo_cai_mall.activity.base.IntentBundleKey;
import com.jalvevex.guo_cai_mall.activity.goods.GoodsDetailActivity;
import com.jalvevex.guo_cai_mall.activity.goods.GoodsListActivity;
import com.jalvevex.guo_cai_mall.activity.goods.GuessLikeActivity;
import com.jalvevex.guo_cai_mall.activity.interfaces.FragmentChangeListener;
import com.jalvevex.guo_cai_mall.activity.interfaces.GetStringCallBack;
import com.jalvevex.guo_cai_mall.activity.interfaces.ItemMultClickListener;
import com.jalvevex.guo_cai_mall.activity.location.CitySelectActivity;
import com.jalvevex.guo_cai_mall.activity.more.UpdateManager;
import com.jalvevex.guo_cai_mall.activity.news.CompanyInfoActivity;
import com.jalvevex.guo_cai_mall.activity.news.CompanyInfoDetailActivity;
import com.jalvevex.guo_cai_mall.activity.search.SearchGoodsActivity;
import com.jalvevex.guo_cai_mall.adpter.IndexActivityNewsLvAdapter;
import com.jalvevex.guo_cai_mall.adpter.IndexFavoriteProductGvAdapter2;
import com.jalvevex.guo_cai_mall.adpter.IndexGoodsCategoryGvAdapter;
import com.jalvevex.guo_cai_mall.adpter.IndexGoodsGroupingLvAdapter;
import com.jalvevex.guo_cai_mall.bean.Area;
import com.jalvevex.guo_cai_mall.bean.AreaLimited;
import com.jalvevex.guo_cai_mall.bean.CityBean;
import com.jalvevex.guo_cai_mall.bean.CompanyNewsBean;
import com.jalvevex.guo_cai_mall.bean.EventBean;
import com.jalvevex.guo_cai_mall.bean.GoodsCategoryBean;
import com.jalvevex.guo_cai_mall.bean.IndexGoodsBean;
import com.jalvevex.guo_cai_mall.bean.IndexGoodsCategoryBean;
import com.jalvevex.guo_cai_mall.bean.IndexGoodsGroupingBean;
import com.jalvevex.guo_cai_mall.bean.IndexGroupBean;
import com.jalvevex.guo_cai_mall.bean.KefuBean;
import com.jalvevex.guo_cai_mall.bean.ReasultBean;
import com.jalvevex.guo_cai_mall.bean.UpdataVersionBean;
import com.jalvevex.guo_cai_mall.bean.User;
import com.jalvevex.guo_cai_mall.network.AppClient;
import com.jalvevex.guo_cai_mall.selfview.NetworkImageHolderView;
import com.jalvevex.guo_cai_mall.util.CommonUtils;
import com.jalvevex.guo_cai_mall.util.DialogUtil;
import com.jalvevex.guo_cai_mall.util.LogsUtil;
import com.jalvevex.guo_cai_mall.util.PreferenceUtil;
import com.jalvevex.guo_cai_mall.util.SharePreferenceUtils;
import com.jalvevex.guo_cai_mall.util.ToastUtil;
import com.umeng.socialize.utils.Log;
import com.zhy.http.okhttp.OkHttpUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONObject;

/**
 * getResult overrides the BaseFragment hook and calls super first; the request helpers, checkLogin
 * and the refresh callbacks come from the same base.
 */
public class IndexFragment extends BaseFragment {
    private Context mContext;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    /**
     * The same list object is handed to ConvenientBanner in initBanner; case 234 clears it,
     * refills it and calls initBanner again.
     */
    List<String> bannerList = new ArrayList<String>();
    private String[] images = {"http://www.shop.example/images/pic_01.png",
            "http://www.shop.example/images/pic_02.png",
            "http://www.shop.example/images/pic_03.jpg"};
    @BindView(R.id.index_goods_category_gv)
    GridView index_goods_category_gv;
    @BindView(R.id.index_goods_grouping_lv)
    ListView index_goods_grouping_lv;
    @BindView(R.id.index_activity_lv)
    ListView index_activity_lv;
    @BindView(R.id.index_favorite_product_lv)
    ListView index_favorite_product_lv;
    @BindView(R.id.index_title_tv)
    TextView index_title_tv;
    /**
     * mGroupList and mGoodsBeanList are parallel: the goods list at index i belongs to the group
     * at index i, and updateView adds exactly one of each.
     */
    List<IndexGroupBean> mGroupList = new ArrayList<IndexGroupBean>();
    List<List<IndexGoodsBean>> mGoodsBeanList = new ArrayList<List<IndexGoodsBean>>();
    List<IndexGoodsCategoryBean.DataEntity> mDataEntities = new ArrayList<IndexGoodsCategoryBean.DataEntity>();
    List<IndexGoodsGroupingBean.DataEntity.HomeImgThreeBean> mActivityNewsBean = new ArrayList<IndexGoodsGroupingBean.DataEntity.HomeImgThreeBean>();

    IndexGoodsCategoryGvAdapter mIndexGoodsCategoryGvAdapter;
    IndexGoodsGroupingLvAdapter mIndexGoodsGroupingLvAdapter;
    IndexActivityNewsLvAdapter mIndexActivityNewsLvAdapter;
    IndexFavoriteProductGvAdapter2 mIndexFavoriteProductGvAdapter;
    /**
     * Created in initLocation on every onCreateView and stopped in onDestroyView.
     */
    public LocationClient mLocationClient = null;
    /**
     * Built when the field is initialised and registered on each new LocationClient in
     * initLocation.
     */
    public BDLocationListener myListener = new MyLocationListener();//声明一个定位回调监听器
    private String mLongitude;
    private String mLatitude;
    /**
     * Written by the location callback and by a city pick in onActivityResult; case 205 reads it
     * to match the server's city list.
     */
    private String mLocCity;
    /**
     * Flipped on the first visible hint only; later hints take the else branch.
     */
    private boolean mIsFirst = true;
    /**
     * A field, not view state, so it survives view recreation: UpdateVersion runs on the first
     * onCreateView of this fragment instance only.
     */
    private boolean mVersionIsFirst = true;
    /**
     * 1-based page index for the favorites list; pull-down resets it to 1 and loadMore increments
     * it before each request.
     */
    private int mPage = 1;
    private int mSize = 10;
    /**
     * Total item count from the last favorites reply; loadMore compares it with the adapter count
     * to decide if another page exists.
     */
    private int mTotalRecord = 0;
    List<GoodsCategoryBean.DataEntity.DatasEntity> mGoodsCategoryBean = new ArrayList<GoodsCategoryBean.DataEntity.DatasEntity>();
    private String mProvince;
    @BindView(R.id.marqueeView)
    MarqueeView marqueeView;
    private FragmentChangeListener fragmentChangeListener;
    /**
     * Set in case 284; the marquee click maps its position straight into this bean's datas list.
     */
    private CompanyNewsBean noticeBean;
    /**
     * Kept so onActivityResult can look up the location label after the dialog returns.
     */
    public View view;
    @BindView(R.id.index_pull_refresh_scrollview)
    PullToRefreshScrollView mPullRefreshScrollView;

    @Override
    public View getView() {
        return super.getView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view=inflater.inflate(R.layout.fragment_index, null);
        // Binding must happen before initAdapter and initLisener, which use the bound views.
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroyView, so each created view registers exactly once.
        EventBus.getDefault().register(this);
        // Assigned before initAdapter because the adapters are built with it.
        mContext = getActivity();
        initAdapter();
        initLisener();
        // Starts location; the fix in MyLocationListener triggers the first data load.
        initLocation();
        if (mVersionIsFirst) {
            UpdateVersion();
            mVersionIsFirst = false;
        }

        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                Intent intent = new Intent(mContext, CompanyInfoDetailActivity.class);
                // Position lines up with noticeBean because case 284 builds the marquee titles in
                // the same order as getDatas().
                intent.putExtra(Constant.CONFIG_INTENT_COMPANY_NEWS_DETAIL, noticeBean.getData().getDatas().get(position).getContent());
                startActivity(intent);
            }
        });
        return view;
    }

    private void initLisener() {
        // BOTH lets the same view fire pull-down (reload) and pull-up (next page).
        mPullRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Resetting to page 1 first means the chain that follows asks for the first
                // favorites page again.
                mPage = 1;
                getIndexGoodsCategoryListApi("");
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadMore();
            }
        });
    }

    /**
     * Example: 20 items shown and mTotalRecord 25 gives mPage 2 → 3 and a "loadMore" request. With
     * 25 of 25 no request is sent, so this branch must close the pull-up indicator itself; it does
     * so 200 ms later.
     */
    private void loadMore() {
        if (mIndexFavoriteProductGvAdapter.getCount() < mTotalRecord) {
            mPage++;
            getGuessLikeListAPI(mPage, mSize, "loadMore");
        } else {
            ToastUtil.DisplayToast(mContext, "无更多数据!");
            mPullRefreshScrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mPullRefreshScrollView.onRefreshComplete();
                }
            }, 200);
        }
    }

    /**
     * Builds the four adapters, each over one of the field lists, and wires item clicks to detail
     * or list screens.
     */
    private void initAdapter() {
        mIndexGoodsCategoryGvAdapter = new IndexGoodsCategoryGvAdapter(mContext, mDataEntities);
        index_goods_category_gv.setAdapter(mIndexGoodsCategoryGvAdapter);
        mIndexGoodsCategoryGvAdapter.setItemClickListener(new ItemMultClickListener() {//进入分类商品列表
            @Override
            public void onItemClick(View view, int position) {
                // The cast holds only while the category adapter is filled with
                // IndexGoodsCategoryBean.DataEntity, as case 233 does.
                IndexGoodsCategoryBean.DataEntity dataEntity = (IndexGoodsCategoryBean.DataEntity) mIndexGoodsCategoryGvAdapter.getItem(position);
                Intent intent=new Intent(mContext, GoodsListActivity.class);
                intent.putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_ID,dataEntity.getId());
                intent.putExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME,dataEntity.getName());
                startActivity(intent);
            }

            @Override
            public void onItemSubViewClick(int subViewIndex, int position) {

            }
        });

        mIndexGoodsGroupingLvAdapter = new IndexGoodsGroupingLvAdapter(mContext, mGroupList, mGoodsBeanList);
        index_goods_grouping_lv.setAdapter(mIndexGoodsGroupingLvAdapter);
        mIndexGoodsGroupingLvAdapter.setItemClickListener(new ItemMultClickListener() {//进入精品推荐
            @Override
            public void onItemClick(View view, int position) {
                IndexGroupBean indexGroupBean = (IndexGroupBean) mIndexGoodsGroupingLvAdapter.getItem(position);
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                // The int id is sent as a String extra by concatenating an empty string.
                intent.putExtra(Constant.CONFIG_INTENT_ID, indexGroupBean.getGoods_id()+"");
                intent.putExtra(Constant.CONFIG_INTENT_IMG, indexGroupBean.getImg());
                startActivity(intent);

            }

            @Override
            public void onItemSubViewClick(int subViewIndex, int position) {

            }
        });

        mIndexActivityNewsLvAdapter = new IndexActivityNewsLvAdapter(mContext, mActivityNewsBean);
        index_activity_lv.setAdapter(mIndexActivityNewsLvAdapter);
        mIndexActivityNewsLvAdapter.setItemClickListener(new ItemMultClickListener() {//进入活动推荐商品详情
            @Override
            public void onItemClick(View view, int position) {
                IndexGoodsGroupingBean.DataEntity.HomeImgThreeBean indexGroupBean = (IndexGoodsGroupingBean.DataEntity.HomeImgThreeBean) mIndexActivityNewsLvAdapter.getItem(position);
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra(Constant.CONFIG_INTENT_ID, indexGroupBean.getGoods_id()+"");
                intent.putExtra(Constant.CONFIG_INTENT_IMG, indexGroupBean.getImg());
                startActivity(intent);
            }

            @Override
            public void onItemSubViewClick(int subViewIndex, int position) {

            }
        });


        mIndexFavoriteProductGvAdapter = new IndexFavoriteProductGvAdapter2(mContext, mGoodsCategoryBean, 1);
        index_favorite_product_lv.setAdapter(mIndexFavoriteProductGvAdapter);
        mIndexFavoriteProductGvAdapter.setItemClickListener(new ItemMultClickListener() {//进入猜你喜欢
            @Override
            public void onItemClick(View view, int position) {
                GoodsCategoryBean.DataEntity.DatasEntity datasEntity = (GoodsCategoryBean.DataEntity.DatasEntity) mIndexFavoriteProductGvAdapter.getItem(position);
                Intent intent = new Intent(mContext, GoodsDetailActivity.class);
                intent.putExtra(Constant.CONFIG_INTENT_ID, datasEntity.getId()+"");
                intent.putExtra(Constant.CONFIG_INTENT_IMG, datasEntity.getImg());
                startActivity(intent);
            }

            @Override
            public void onItemSubViewClick(int subViewIndex, int position) {
                // Only sub-view 0 is handled; any other index does nothing.
                if (subViewIndex == 0) {//点击+，加入购物车
                    // When checkLogin returns false, nothing is added here.
                    if (checkLogin(mContext)) {//先判断是否登陆
                        GoodsCategoryBean.DataEntity.DatasEntity datasEntity = (GoodsCategoryBean.DataEntity.DatasEntity) mIndexFavoriteProductGvAdapter.getItem(position);
                        User user = SharePreferenceUtils.getInstance(mContext).getUser();
                        String mid = user.getmId();//获取用户ID
                        String mtoken = user.getmToken();//获取用户token
                        String goods_id = "" + datasEntity.getId();//商品id
                        String price = "" + datasEntity.getPrice();//商品单价,注意提供的不是市场价！！！
                        // Each tap adds one unit.
                        String quantity = "1";//所需的数量
                        String supplier_name = " ";//供货商名字,暂时为空，作为保留字段
                        String employer_name = " ";//雇佣者名字，作为保留字段
                        postAddToCarShopApi(mid, mtoken, goods_id, price, quantity, supplier_name, employer_name);
                    }
                }
            }
        });
    }

    @OnClick(R.id.recommendation)
    public void companyInfo() {
        Intent intent = new Intent(mContext, CompanyInfoActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.moreProduct)
    public void moreProduct() {
        Intent intent = new Intent(mContext, GuessLikeActivity.class);
        startActivity(intent);
    }

    //版本升级
    public void UpdateVersion(){

        // Reads the installed versionCode and posts it with target CUSTOMER. Any exception while
        // reading package info or building the request lands in the empty catch below, and the
        // screen goes on without a check.
        try {
            //获取程序版本号
            String getCurPackageName = mContext.getPackageName();
            PackageManager packageManager = mContext.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getCurPackageName, 0);
            String versionCode = "" + packageInfo.versionCode;

            Map<String, String> params = new HashMap();
            params.put("version_code", versionCode);
            params.put("target","CUSTOMER");
            // The onBefore, onAfter, inProgress and onError overrides only delegate to super;
            // onResponse does the work.
            OkHttpUtils.post()
                    .url(AppClient.UPDATA_VERSION_INFO)
                    .params(params)
                    .build()
                    .execute(new GetStringCallBack() {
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
                        }


                        @Override
                        public void onResponse(String response, int id) {
                            super.onResponse(response, id);
                            // The reply goes through CommonUtils.removeBrace before it is logged,
                            // checked with AppClient.isParse and parsed.
                            response = CommonUtils.removeBrace(response);
                            LogsUtil.api("post.onResponse=" + response);

                            try {
                                String trimmed = response.trim();
                                //解析返回内容
                                boolean isParse = AppClient.isParse(response);
                                // If AppClient.isParse rejects the reply, the user sees the "no
                                // update" toast and UpdateManager is not built.
                                if (isParse) {
                                    Gson gsonP = new Gson();
                                    UpdataVersionBean data = gsonP.fromJson(trimmed, UpdataVersionBean.class);
                                    PackageManager packageManager = mContext.getPackageManager();
                                    PackageInfo packInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);

                                    //加1，后台返回的比当前大1，说明有新版本
                                    String versionCode = (packInfo.versionCode + 1) + "";
                                    Log.i("TTLS", "getResult-->versionCode" + versionCode);
                                    // Example: installed versionCode 41 passes "42" to
                                    // UpdateManager. The URL loses any CR-LF pair and surrounding
                                    // spaces before use.
                                    String versionUrl = data.getData().getUrl().replace("\r\n", "").trim();
                                    UpdateManager mAppUpdateManager = new UpdateManager(mContext, versionCode, versionUrl, data.getData().getComment());
                                    mAppUpdateManager.checkUpdate();
                                } else {
                                    ToastUtil.DisplayToast(mContext, "没有需要更新的版本");
                                }
                            } catch (Exception e) {
                                // Any failure while parsing or building the updater is only
                                // printed.
                                e.printStackTrace();
                            }
                        }
                    });
        } catch (Exception e) {
        }

    }

    //百度地图定位
    private void initLocation() {

        //声明LocationClient类
        mLocationClient = new LocationClient(getActivity().getApplicationContext());
        // The listener is registered before the options are applied and start() is called, so the
        // first fix reaches it.
        mLocationClient.registerLocationListener(myListener);
        initLocationOption();
        //开始定位
        mLocationClient.start();
    }

    //百度地图定位
    private void initLocationOption() {
        // Address output must be on, or getCity and getProvince in the listener would have nothing
        // to return.
        LocationClientOption locationOption = new LocationClientOption();
        //设置定位模式（高精度定位）
        locationOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //设置百度地图坐标系
        locationOption.setCoorType("bd09ll");
        //设置返回定位结果包含地址信息
        locationOption.setIsNeedAddress(true);
        //设置返回定位方向
        locationOption.setNeedDeviceDirect(true);
        //应用定位设置
        mLocationClient.setLocOption(locationOption);
    }

    //定位监听
    private class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // The flag is static and is set in onActivityResult after a city pick, so later fixes
            // no longer overwrite the chosen city or reload.
            if (Constant.IS_FIXED_ADDRESS) {//如果手动选择了地区，就不进行定位
                return;
            }

            // With no fix, the default city is set and loading still starts.
            if (location == null) {
                mLocCity = "合肥市";//至少有个默认合肥市
                getIndexGoodsCategoryListApi("");
                return;
            }

            mLatitude = String.valueOf(location.getLatitude());
            mLongitude = String.valueOf(location.getLongitude());
            // String.valueOf turns a null city into the text "null", which case 205 rejects with
            // equals("null").
            mLocCity = String.valueOf(location.getCity());//获取当前城市
            mProvince = String.valueOf(location.getProvince());
            android.util.Log.i("TTLS", "定位到的市" + mLocCity + "定位到的省" + mProvince);

            // The province and city pair is stored in preferences on every fix.
            AreaLimited limitArea = new AreaLimited(mProvince, mLocCity);
            SharePreferenceUtils.getInstance(getActivity()).saveAreaLimited(limitArea);
            getIndexGoodsCategoryListApi("");
        }
    }

    /**
     * Empties only the banner URL list; the adapters are left as they are.
     */
    private void clearAll() {
        bannerList.clear();
    }

    /**
     * Rebuilds the banner pages from bannerList. The indicator uses the white dot for other pages
     * and the red dot for the current one, aligned right.
     */
    private void initBanner() {
        convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, bannerList)
                .setPageIndicator(new int[]{R.drawable.white_point, R.drawable.red_point})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                .setPageTransformer(ConvenientBanner.Transformer.DefaultTransformer);
    }

    @Override
    public void onResume() {
        super.onResume();
        //开始自动翻页
        convenientBanner.startTurning(3000);
    }

    // 停止自动翻页
    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        convenientBanner.stopTurning();
    }


    @OnClick(R.id.index_location_tv)
    public void jumpToLocation() {
        Intent intent = new Intent(mContext, CitySelectActivity.class);
        // Request code 133 is matched in onActivityResult.
        startActivityForResult(intent, 133);
    }

    @OnClick(R.id.index_search_ll)
    public void jumpToSearch() {
        Intent intent = new Intent(mContext, SearchGoodsActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.acvtivity)
    public void kefuPhone() {
        // The reply is parsed in getResult, and its data is handed to DialogUtil.showDialDialog.
        getKefuPhoneApi("");
    }

    @OnClick(R.id.my_coupons)
    public void myCoupons() {
        ToastUtil.DisplayToast(mContext, "敬请期待");
    }

    @OnClick(R.id.all_goods)
    public void allGoods() {
        ToastUtil.DisplayToast(mContext, "敬请期待");
    }

    @OnClick(R.id.my_account)
    public void myAccount() {
        ToastUtil.DisplayToast(mContext, "敬请期待");
    }

    /**
     * Making the banner focusable and requesting focus makes the enclosing ScrollView bring it
     * into view, which puts the page back at the top.
     */
    private void scrollToTop() {
        android.util.Log.i("TTSS", "Banner焦点");
        convenientBanner.setFocusable(true);
        convenientBanner.setFocusableInTouchMode(true);
        convenientBanner.requestFocus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 133 with RESULT_OK is handled; a cancelled pick leaves the location-driven
        // city in place.
        if (requestCode == 133) {
            if (resultCode == getActivity().RESULT_OK) {
                // Once set, location fixes are ignored for as long as the static flag stays true.
                Constant.IS_FIXED_ADDRESS = true;
                String cityname = data.getStringExtra(IntentBundleKey.LOCCITY);
                ((TextView) view.findViewById(R.id.index_location_tv)).setText(cityname);
                // mLocCity is updated before the requests below, so the city-list match in
                // getResult uses the chosen name.
                mLocCity = cityname;
                AppClient.getCitysList(this);//保存所选城市的区域
                getIndexGoodsCategoryListApi("");
            }
        }
    }

    /**
     * Builds a single group titled 精品推荐 from getGuessYouLike(); an item's id arrives as a String
     * and is parsed to int.
     */
    private void updateView(IndexGoodsGroupingBean.DataEntity data) {

        List<IndexGroupBean> groupBeens = new ArrayList<IndexGroupBean>();
        List<List<IndexGoodsBean>> goodsBeen = new ArrayList<List<IndexGoodsBean>>();

        //分组图片取第一个商品图片中的第一张
        String img = data.getGuessYouLike().get(0).getImg();
        // Example: "a.png b.png" gives "a.png". A value of only spaces splits into an empty array,
        // so the whole string is used.
        String[] imgs = img.split(" ");
        String firstImg = imgs.length == 0 ? img : imgs[0];
        groupBeens.add(new IndexGroupBean("精品推荐", Integer.parseInt(data.getGuessYouLike().get(0).getId()), firstImg, data.getGuessYouLike().get(0).getTitle()));

        List<IndexGoodsBean> indexGoodsBeen = new ArrayList<IndexGoodsBean>();

        List<IndexGoodsBean> indexGoodsBeanonly3 = new ArrayList<IndexGoodsBean>();
        List<IndexGoodsBean> indexGoodsBeanonly6 = new ArrayList<IndexGoodsBean>();

        for (int i = 0; i < data.getGuessYouLike().size(); i++) {
            // The title fills two argument positions, and the price is turned into a String.
            indexGoodsBeen.add(new IndexGoodsBean(
                    data.getGuessYouLike().get(i).getTitle(),
                    data.getGuessYouLike().get(i).getImg(),
                    Integer.parseInt(data.getGuessYouLike().get(i).getId()),
                    data.getGuessYouLike().get(i).getTitle(),
                    data.getGuessYouLike().get(i).getPrice() + ""
            ));
        }

        // Exactly one goods list for the one group keeps both lists the same length for the
        // adapter.
        goodsBeen.add(indexGoodsBeen);

        mIndexGoodsGroupingLvAdapter.clearAll();
        mIndexGoodsGroupingLvAdapter.addAll(groupBeens, goodsBeen);

        mIndexActivityNewsLvAdapter.clearAll();
        // The activity list is replaced outright with getHomeImg_three().
        mIndexActivityNewsLvAdapter.addAll(data.getHomeImg_three());//活动推荐
    }

    @Override
    public void getResult(String response, int id) {
        super.getResult(response, id);
        // Called for every reply before the switch, so both pull directions stop their indicator
        // whatever id arrived.
        mPullRefreshScrollView.onRefreshComplete();

        //业务逻辑
        String result = response.replace("{}", "\"\"");
        Gson gson = new Gson();
        switch (id) {
            case 205://获取区域
                try {
                    CityBean cityBean = gson.fromJson(response, CityBean.class);
                    // Nothing is saved when the city is empty or the text "null"; the match is by
                    // containment, so "合肥市" matches a list entry named "合肥".
                    if (cityBean != null && !TextUtils.isEmpty(mLocCity) && !mLocCity.equals("null")) {
                        //根据定位到的市，解析获取市的编号
                        //没有定位到则，默认定位到列表的第一个城市
                        Boolean isfind = false;//是否开通了服务

                        // The first matching entry is saved as the Area and the loop stops.
                        for (int i = 0; i < cityBean.getData().size(); i++) {
                            if (mLocCity.contains(cityBean.getData().get(i).getName())) {
                                isfind = true;
                                Area area = new Area("" + cityBean.getData().get(i).getId(), "" + cityBean.getData().get(i).getName());
                                SharePreferenceUtils.getInstance(getActivity()).saveArea(area);
                                break;
                            }
                        }
                        // With no match the user is told service is unavailable, and the first
                        // city in the list is saved instead.
                        if (!isfind) {
                            ToastUtil.DisplayToast(mContext, "当前城市尚未开通服务!", 1);
                            Area area = new Area("" + cityBean.getData().get(0).getId(), "" + cityBean.getData().get(0).getName());
                            SharePreferenceUtils.getInstance(getActivity()).saveArea(area);
                        }

                    }
                } catch (JsonSyntaxException e) {
                    ToastUtil.DisplayToast(mContext, "返回内容异常!");
                    e.printStackTrace();
                }
                break;
            case 233://获取商品分类
                try {
                    // The next request goes out before this reply is parsed, so the chain
                    // continues even when parsing throws JsonSyntaxException.
                    getGoodsGroupingAPI();
                    IndexGoodsCategoryBean data = gson.fromJson(result, IndexGoodsCategoryBean.class);
                    if (data != null) {
                        mIndexGoodsCategoryGvAdapter.clearAll();
                        mIndexGoodsCategoryGvAdapter.addAll(data.getData());
                    } else {
                        ToastUtil.DisplayToast(mContext, "数据解析异常!");
                    }
                } catch (JsonSyntaxException e) {
                    ToastUtil.DisplayToast(mContext, "返回内容异常!");
                    e.printStackTrace();
                }
                break;
            case 234://首页分组数据，取轮播图
                try {
                    // As in case 233, the notice request is issued before this reply is parsed.
                    getNoticeListAPI();
                    IndexGoodsGroupingBean indexGoodsGroupingBean = gson.fromJson(result, IndexGoodsGroupingBean.class);
                    if (indexGoodsGroupingBean != null) {
                        if (bannerList != null) {
                            bannerList.clear();
                        }
                        List<IndexGoodsGroupingBean.DataEntity.HomeImgTopBean> bannerBeanLists = indexGoodsGroupingBean.getData().getHomeImg_top();
                        String Cou_Des = "";
                        if (bannerBeanLists != null) {
                            for (int i = 0; i < bannerBeanLists.size(); i++) {
                                bannerList.add(bannerBeanLists.get(i).getImg());
                                // Descriptions are joined with a trailing '#', e.g. banners "A"
                                // and "B" store "A#B#" in preferences.
                                Cou_Des += (bannerBeanLists.get(i).getDescription() + "#");
                            }
                            PreferenceUtil.putSharePreference(mContext, Constant.CONFIG_PREFERENCE_BANNER, Cou_Des);
                            // Called only after bannerList is refilled, so the pages match the new
                            // URLs.
                            initBanner();
                        }
                        updateView(indexGoodsGroupingBean.getData());
                    } else {
                        ToastUtil.DisplayToast(mContext, "数据解析异常!");
                    }
                    // Runs even when parsing returned null, so every successful parse ends
                    // scrolled to the top.
                    scrollToTop();//滚到最上面
                } catch (JsonSyntaxException e) {
                    ToastUtil.DisplayToast(mContext, "返回内容异常!");
                    e.printStackTrace();
                }
                break;
            case 238:
                try {
                    try {
                        ReasultBean reasultBean = gson.fromJson(response, ReasultBean.class);
                        if (reasultBean != null) {
                            // The parsed data text is shown as the toast, then an event asks
                            // subscribers to refresh cart info.
                            ToastUtil.DisplayToast(mContext, reasultBean.getData());
                            EventBus.getDefault().post(new EventBean("EVENT_REFRESH_MAINACTIVITY_SHOPCAR_INFO"));
                        } else {
                            ToastUtil.DisplayToast(mContext, "数据解析异常!");
                        }
                    } catch (Exception e) {
                        ToastUtil.DisplayToast(mContext, "返回内容异常!");
                        e.printStackTrace();
                    }
                } catch (JsonSyntaxException e) {
                    ToastUtil.DisplayToast(mContext, "返回内容异常!");
                    e.printStackTrace();
                }
                break;
            // Same version logic as UpdateVersion but without the isParse check; any exception
            // inside is ignored.
            case 201:
                //更新应用
                try {
                    if (response == null) {
                        ToastUtil.DisplayToast(mContext, "数据解析异常!");
                    } else {
                        try {

                            UpdataVersionBean data = gson.fromJson(response, UpdataVersionBean.class);
                            PackageManager packageManager = mContext.getPackageManager();
                            PackageInfo packInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);


                            //加1，后台返回的比当前大1，说明有新版本
                            String versionCode = (packInfo.versionCode + 1) + "";
                            android.util.Log.i("TTLS", "getResult-->versionCode" + versionCode);
                            String versionUrl = data.getData().getUrl().replace("\r\n", "").trim();
                            UpdateManager mAppUpdateManager = new UpdateManager(mContext, versionCode, versionUrl, data.getData().getComment());
                            mAppUpdateManager.checkUpdate();
                        } catch (Exception e) {

                        }


                    }
                } catch (JsonSyntaxException e) {
                    ToastUtil.DisplayToast(mContext, "返回内容异常!");
                    e.printStackTrace();
                }
                break;
            case 284:
                try {
                    // The bean is kept for marquee clicks, and page mPage of the favorites is
                    // requested with "refresh".
                    noticeBean = gson.fromJson(result, CompanyNewsBean.class);
                    getGuessLikeListAPI(mPage, mSize, "refresh");
                    if (noticeBean != null) {
                        List<String> info = new ArrayList<String>();
                        for (int i = 0; i < noticeBean.getData().getDatas().size(); i++) {
                            info.add(noticeBean.getData().getDatas().get(i).getTitle());
                        }
                        // Titles are in datas order, which keeps marquee positions aligned with
                        // noticeBean.
                        marqueeView.startWithList(info);
                    } else {
                        ToastUtil.DisplayToast(mContext, "数据解析异常!");
                    }
                } catch (JsonSyntaxException e) {
                    ToastUtil.DisplayToast(mContext, "返回内容异常!");
                    e.printStackTrace();
                }
                break;
            case 285://猜你喜欢商品列表，刷新数据
                try {
                    GoodsCategoryBean datas = gson.fromJson(result, GoodsCategoryBean.class);
                    if (datas != null) {
                        // A refresh replaces the list; case 287 appends instead. Both update
                        // mTotalRecord, which loadMore checks.
                        mTotalRecord = datas.getData().getTotalRecord();
                        mIndexFavoriteProductGvAdapter.clearAll();
                        mIndexFavoriteProductGvAdapter.addAll(datas.getData().getDatas());
                    } else {
                        ToastUtil.DisplayToast(mContext, "数据解析异常!");
                    }
                } catch (JsonSyntaxException e) {
                    ToastUtil.DisplayToast(mContext, "返回内容异常!");
                    e.printStackTrace();
                }
                break;
            case 287://猜你喜欢商品列表分页操作
                try {
                    GoodsCategoryBean datas = gson.fromJson(result, GoodsCategoryBean.class);
                    if (datas != null) {
                        mTotalRecord = datas.getData().getTotalRecord();
                        mIndexFavoriteProductGvAdapter.addAll(datas.getData().getDatas());
                    } else {
                        ToastUtil.DisplayToast(mContext, "数据解析异常!");
                    }
                } catch (JsonSyntaxException e) {
                    ToastUtil.DisplayToast(mContext, "返回内容异常!");
                    e.printStackTrace();
                }
                break;
            case 288:
                try {
                    KefuBean kefuBean = gson.fromJson(response, KefuBean.class);
                    if (kefuBean != null) {
                        // The parsed data is passed to the dial dialog.
                        DialogUtil.showDialDialog(mContext, kefuBean.getData());
                    } else {
                        ToastUtil.DisplayToast(mContext, "数据解析异常!");
                    }
                } catch (JsonSyntaxException e) {
                    ToastUtil.DisplayToast(mContext, "返回内容异常!");
                    e.printStackTrace();
                }
                break;
            case 405:
                try {
                    if (response != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("data");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtil.DisplayToast(mContext, "数据解析异常!");
                    }
                } catch (JsonSyntaxException e) {
                    ToastUtil.DisplayToast(mContext, "返回内容异常!");
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only visible hints are handled; the first one just clears mIsFirst.
        if (isVisibleToUser) {
            if (mIsFirst) {
                mIsFirst = false;//该页面第一次被选中!
            } else {//打开该页面不是第一次

                Area area = SharePreferenceUtils.getInstance(getActivity()).getArea();

            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops this view's client; onCreateView builds a new one.
        mLocationClient.stop();//停止定位
        EventBus.getDefault().unregister(this);//解注册
    }

    /**
     * EventBus here finds subscriber methods by the onEventMainThread name, so register needs this
     * method. The body is empty, so this fragment ignores every EventBean, including the
     * cart-refresh event it posts itself.
     */
    public void onEventMainThread(EventBean event) {

    }

}
