/*
 * Base for fragments that talk to AppClient. It is the callback each request reports to, and by
 * default it passes every result and flag to BaseFragmentActivity.showCommonResult. It also offers
 * a login check and thin wrappers that start requests with this fragment as the callback.
 * MineFragment and ShopCarFragment override getResult but call super first, so the shared handling
 * still runs before their own flag checks.
 */
package com.jalvevex.guo_cai_mall.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.jalvevex.guo_cai_mall.activity.base.BaseFragmentActivity;
import com.jalvevex.guo_cai_mall.activity.base.Constant;
import com.jalvevex.guo_cai_mall.activity.interfaces.GetResultCallBack;
import com.jalvevex.guo_cai_mall.network.AppClient;
import com.jalvevex.guo_cai_mall.util.PreferenceUtil;
import com.jalvevex.guo_cai_mall.util.SharePreferenceUtils;
import com.jalvevex.guo_cai_mall.util.ToastUtil;

public class BaseFragment extends Fragment implements GetResultCallBack {

    @Override
    public void getResult(String result, int flag) {
        BaseFragmentActivity.showCommonResult(getActivity(), result, flag);
    }

    //是否已登录，未登录时提示先登录
    public boolean checkLogin(Context context) {
        // Both the stored login flag and a parsable stored user are required. A flag left true
        // after clearUser still counts as logged out and shows the prompt.
        if (PreferenceUtil.getBooleanSharePreference(context, Constant.CONFIG_IS_LOGIN, false)
                && SharePreferenceUtils.getInstance(context).getUser() != null) {
            return true;
        }
        ToastUtil.DisplayToast(context, "请先登录!");
        return false;
    }

    public void getIndexGoodsCategoryListApi(String categoryId) {
        // Each wrapper passes this, so the response arrives later through getResult with a flag
        // that identifies the request.
        AppClient.getIndexGoodsCategoryList(categoryId, this);
    }

    public void getGoodsGroupingAPI() {
        AppClient.getGoodsGroupingAPI(this);
    }

    public void getNoticeListAPI() {
        AppClient.getNoticeList(this);
    }

    public void getGuessLikeListAPI(int pageNo, int pageSize, String refresh) {
        AppClient.getGuessLikeList(pageNo, pageSize, refresh, this);
    }

    public void getKefuPhoneApi(String shopId) {
        AppClient.getKefuPhone(shopId, this);
    }

    public void postAddToCarShopApi(String ltId, String ltToken, String goodsId, String price, String shopNum, String amountPrice, String payPrice) {
        AppClient.postAddToCarShop(ltId, ltToken, goodsId, price, shopNum, amountPrice, payPrice, this);
    }
}
