/*
 * Base class for the app's activities. It gives subclasses a status-bar colour helper, a back
 * button wired to finish, a ready-made titled text list, and default handling of network results.
 * Subclasses that override getResult call super first, so the 404 and 405 toasts appear before
 * their own flag check runs.
 */
package com.jalvevex.guo_cai_mall.activity.base;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvevex.guo_cai_mall.R;
import com.jalvevex.guo_cai_mall.activity.interfaces.GetResultCallBack;
import com.jalvevex.guo_cai_mall.util.ToastUtil;

import org.json.JSONObject;

public class BaseFragmentActivity extends FragmentActivity implements GetResultCallBack {

    //状态栏颜色
    protected void setTranslucentStatus(int colorRes) {
        // colorRes is a colour resource id, which is resolved to a colour value before it is
        // applied to the window.
        getWindow().setStatusBarColor(getResources().getColor(colorRes));
    }

    //标题栏返回键
    protected void initBaseView() {
        View back = findViewById(R.id.base_back);
        // Layouts without a base_back view are left as they are instead of failing here.
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    //带标题栏的文字列表页
    protected ArrayAdapter<String> initTextList(String title, AdapterView.OnItemClickListener listener) {
        // Replaces the whole content view, so callers must not set their own layout. The returned
        // adapter starts empty and callers add rows to it later, each drawn with the platform's
        // one-line item layout.
        setContentView(R.layout.activity_list);
        initBaseView();
        ((TextView) findViewById(R.id.base_title)).setText(title);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
        ListView listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(listener);
        return adapter;
    }

    @Override
    public void getResult(String result, int flag) {
        showCommonResult(this, result, flag);
    }

    /**
     * 公共的返回处理：404 请求失败，405 后台拒绝（data 为提示信息）
     */
    public static void showCommonResult(Context context, String result, int flag) {
        // Any other flag does nothing here, which leaves success codes to the subclasses.
        if (flag == 404) {
            ToastUtil.DisplayToast(context, "网络请求失败!");
        } else if (flag == 405) {
            try {
                // For 405 the body is parsed as JSON and its data field is shown. If the body is
                // not JSON, or has no data string, the generic content-error toast is shown
                // instead.
                ToastUtil.DisplayToast(context, new JSONObject(result).getString("data"));
            } catch (Exception e) {
                ToastUtil.DisplayToast(context, "返回内容异常!");
            }
        }
    }
}
