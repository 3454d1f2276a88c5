/*
 * Lists the logged-in user's cart lines as plain text rows. Each load clears the list and then
 * either shows a login prompt or requests the cart with this fragment as the callback. The
 * response returns through getResult with flag 239, Gson parses it into ShopCartBean, and the
 * lines are added one row at a time. Loads start when the view is created while visible, when the
 * page becomes visible, and on a cart refresh event while visible. EventBus registration runs from
 * onCreateView to onDestroyView.
 */
package com.jalvevex.guo_cai_mall.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalvevex.guo_cai_mall.R;
import com.jalvevex.guo_cai_mall.activity.base.Constant;
import com.jalvevex.guo_cai_mall.bean.EventBean;
import com.jalvevex.guo_cai_mall.bean.ShopCartBean;
import com.jalvevex.guo_cai_mall.bean.User;
import com.jalvevex.guo_cai_mall.network.AppClient;
import com.jalvevex.guo_cai_mall.util.PreferenceUtil;
import com.jalvevex.guo_cai_mall.util.SharePreferenceUtils;
import com.jalvevex.guo_cai_mall.util.ToastUtil;

import de.greenrobot.event.EventBus;

/**
 * 购物车页：仅在显示时请求（AppClient 的回调只有一个）
 */
public class ShopCarFragment extends BaseFragment {
    private TextView mTipTv;
    private ArrayAdapter<String> mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_car, container, false);
        mTipTv = (TextView) view.findViewById(R.id.shopcar_tip);
        mAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1);
        ((ListView) view.findViewById(R.id.shopcar_lv)).setAdapter(mAdapter);
        // Paired with the unregister in onDestroyView. EventBus throws if the same object is
        // registered twice, so each view creation needs its matching destruction.
        EventBus.getDefault().register(this);
        // Covers the page that is already visible when its view is created.
        if (getUserVisibleHint()) {
            loadShopCar();
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A visible hint that arrives before onCreateView finds mAdapter null and is skipped;
        // onCreateView then loads because getUserVisibleHint is already true.
        if (isVisibleToUser && mAdapter != null) {
            loadShopCar();
        }
    }

    private void loadShopCar() {
        // The list is cleared before the login check, so a logged-out user sees an empty list
        // under the prompt.
        mAdapter.clear();
        User user = SharePreferenceUtils.getInstance(getActivity()).getUser();
        if (!PreferenceUtil.getBooleanSharePreference(getActivity(), Constant.CONFIG_IS_LOGIN, false) || user == null) {
            mTipTv.setText("请先登录后查看购物车");
            return;
        }
        mTipTv.setText("购物车");
        // Passes 1 and 1000 as the paging arguments, and nothing here requests further pages.
        AppClient.getShopCarList(user.getmId(), user.getmToken(), 1, 1000, this);
    }

    /**
     * EventBus calls this on the main thread because of its method name. The action check ignores
     * every other event, including EVENT_EXIT_ACCOUNT.
     */
    public void onEventMainThread(EventBean event) {
        // A hidden page skips the refresh and reloads when it next becomes visible.
        if (event.getAction().equals("EVENT_REFRESH_MAINACTIVITY_SHOPCAR_INFO") && getUserVisibleHint()) {
            loadShopCar();
        }
    }

    @Override
    public void getResult(String result, int flag) {
        super.getResult(result, flag);
        if (flag == 239) {
            try {
                // Each {} becomes an empty string literal before parsing, so a body with
                // "price":{} parses as "price":"" instead of failing on a string field.
                ShopCartBean bean = new Gson().fromJson(result.replace("{}", "\"\""), ShopCartBean.class);
                // If data or datas is absent, a NullPointerException goes to the catch and the
                // list stays empty.
                for (ShopCartBean.DataEntity.DatasEntity line : bean.getData().getDatas()) {
                    // Example: title Apple, count 2 and price 9.90 give the row Apple x2  ￥9.90.
                    mAdapter.add(line.getTitle() + " x" + line.getCount() + "  ￥" + line.getPrice());
                }
            } catch (Exception e) {
                // Rows added before the failure stay in the list.
                ToastUtil.DisplayToast(getActivity(), "返回内容异常!");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in onCreateView, so events stop once the view is gone.
        EventBus.getDefault().unregister(this);
    }
}
