/*
 * Shows either a password login form or, when logged in, the stored mobile number and a logout
 * button. The buttons start AppClient requests with this fragment as the callback. getResult
 * handles flag 286 by saving the returned user and setting the login flag, and flag 231 by
 * clearing both. Each path then posts an EventBus event and redraws through updateView, which
 * judges login from the same two values that checkLogin uses.
 */
package com.jalvevex.guo_cai_mall.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvevex.guo_cai_mall.R;
import com.jalvevex.guo_cai_mall.activity.base.Constant;
import com.jalvevex.guo_cai_mall.bean.EventBean;
import com.jalvevex.guo_cai_mall.bean.User;
import com.jalvevex.guo_cai_mall.network.AppClient;
import com.jalvevex.guo_cai_mall.util.PreferenceUtil;
import com.jalvevex.guo_cai_mall.util.SharePreferenceUtils;
import com.jalvevex.guo_cai_mall.util.ToastUtil;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * 我的页：密码登录与退出登录
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {
    /**
     * mLoginLl holds the login form and mUserLl the logged-in panel; updateView makes exactly one
     * of them visible.
     */
    private View mLoginLl;
    private View mUserLl;
    private EditText mMobileEt;
    private EditText mPasswordEt;
    private TextView mMobileTv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        mLoginLl = view.findViewById(R.id.mine_login_ll);
        mUserLl = view.findViewById(R.id.mine_user_ll);
        mMobileEt = (EditText) view.findViewById(R.id.mine_mobile_et);
        mPasswordEt = (EditText) view.findViewById(R.id.mine_password_et);
        mMobileTv = (TextView) view.findViewById(R.id.mine_mobile_tv);
        view.findViewById(R.id.mine_login_btn).setOnClickListener(this);
        view.findViewById(R.id.mine_logout_btn).setOnClickListener(this);
        // Runs before the view is returned, so the first frame already matches the stored login
        // state.
        updateView();
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only the login and logout buttons use this listener, so any other id is treated as
        // logout.
        if (v.getId() == R.id.mine_login_btn) {
            // The mobile number is trimmed, but the password is sent exactly as typed, spaces
            // included.
            AppClient.postPasswordLogin(mMobileEt.getText().toString().trim(), mPasswordEt.getText().toString(), this);
        } else {
            // getUser returns null when no user is stored; the logout button is shown only when
            // updateView found one.
            User user = SharePreferenceUtils.getInstance(getActivity()).getUser();
            AppClient.postUserLogOut(user.getmId(), user.getmToken(), this);
        }
    }

    //已登录显示手机号与退出按钮，否则显示登录
    private void updateView() {
        User user = SharePreferenceUtils.getInstance(getActivity()).getUser();
        // Both the flag and a parsable stored user are needed; if either is missing, the login
        // form shows.
        boolean isLogin = PreferenceUtil.getBooleanSharePreference(getActivity(), Constant.CONFIG_IS_LOGIN, false) && user != null;
        mLoginLl.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        mUserLl.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        // user is used only when isLogin is true, which already implies it is non-null.
        mMobileTv.setText(isLogin ? user.getmMobile() : "");
    }

    @Override
    public void getResult(String result, int flag) {
        // The base handling runs first for every flag, including the two handled below.
        super.getResult(result, flag);
        if (flag == 286) {//登录成功
            try {
                // Expects a JSON object whose data object has id, token, type and mobile strings;
                // a missing key throws into the catch.
                JSONObject data = new JSONObject(result).getJSONObject("data");
                SharePreferenceUtils.getInstance(getActivity()).saveUser(new User(data.getString("id"),
                        data.getString("token"), data.getString("type"), data.getString("mobile")));
                // The flag is set after the user is saved, so checkLogin does not see the flag
                // without a user.
                PreferenceUtil.putBooleanSharePreference(getActivity(), Constant.CONFIG_IS_LOGIN, true);
                // ShopCarFragment listens for this action and reloads the cart if its page is
                // visible.
                EventBus.getDefault().post(new EventBean("EVENT_REFRESH_MAINACTIVITY_SHOPCAR_INFO"));
            } catch (Exception e) {
                // When the body is malformed nothing is saved, and updateView below keeps showing
                // the previously stored state.
                ToastUtil.DisplayToast(getActivity(), "返回内容异常!");
            }
            updateView();
        } else if (flag == 231) {//退出登录
            // Local state is cleared on flag 231 whatever the body contains.
            SharePreferenceUtils.getInstance(getActivity()).clearUser();
            PreferenceUtil.putBooleanSharePreference(getActivity(), Constant.CONFIG_IS_LOGIN, false);
            // ShopCarFragment reacts only to the refresh action, so it ignores this event.
            EventBus.getDefault().post(new EventBean("EVENT_EXIT_ACCOUNT"));
            updateView();
        }
    }
}
