/*
 * Loads the city list, shows each city name as a row, and returns the tapped name to the caller as
 * an activity result under IntentBundleKey.LOCCITY.
 */
package com.jalvevex.guo_cai_mall.activity.location;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalvevex.guo_cai_mall.activity.base.BaseFragmentActivity;
import com.jalvevex.guo_cai_mall.activity.base.IntentBundleKey;
import com.jalvevex.guo_cai_mall.bean.CityBean;
import com.jalvevex.guo_cai_mall.network.AppClient;
import com.jalvevex.guo_cai_mall.util.ToastUtil;

/**
 * 选择城市，返回所选城市名
 */
public class CitySelectActivity extends BaseFragmentActivity {
    private ArrayAdapter<String> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initTextList sets the layout itself, so no setContentView is needed here. The listener
        // reads mAdapter, which is assigned before any row exists to tap.
        mAdapter = initTextList("选择城市", new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // RESULT_OK with the name is the only result that carries data. Pressing back
                // returns without a city.
                setResult(RESULT_OK, new Intent().putExtra(IntentBundleKey.LOCCITY, mAdapter.getItem(position)));
                finish();
            }
        });
        AppClient.getCitysList(this);
    }

    @Override
    public void getResult(String result, int flag) {
        super.getResult(result, flag);
        if (flag == 205) {
            try {
                // Names are appended in the order the response lists them, after any rows already
                // present.
                for (CityBean.DataEntity city : new Gson().fromJson(result, CityBean.class).getData()) {
                    mAdapter.add(city.getName());
                }
            } catch (JsonSyntaxException e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
            }
        }
    }
}
