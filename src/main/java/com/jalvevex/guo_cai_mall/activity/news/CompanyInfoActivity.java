/*
 * Lists company news titles and opens CompanyInfoDetailActivity with the tapped item's content.
 * mNews keeps the full items alongside the adapter's title strings, so a row position indexes
 * both.
 */
package com.jalvevex.guo_cai_mall.activity.news;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalvevex.guo_cai_mall.activity.base.BaseFragmentActivity;
import com.jalvevex.guo_cai_mall.activity.base.Constant;
import com.jalvevex.guo_cai_mall.bean.CompanyNewsBean;
import com.jalvevex.guo_cai_mall.network.AppClient;
import com.jalvevex.guo_cai_mall.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司动态列表
 */
public class CompanyInfoActivity extends BaseFragmentActivity {
    private ArrayAdapter<String> mAdapter;
    /**
     * Parallel to the adapter: index i here is row i there, and the click handler relies on that.
     */
    private List<CompanyNewsBean.DataEntity.DatasEntity> mNews = new ArrayList<CompanyNewsBean.DataEntity.DatasEntity>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAdapter = initTextList("公司动态", new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(CompanyInfoActivity.this, CompanyInfoDetailActivity.class);
                // Only the content text is passed on, and the detail page shows it without making
                // another request.
                intent.putExtra(Constant.CONFIG_INTENT_COMPANY_NEWS_DETAIL, mNews.get(position).getContent());
                startActivity(intent);
            }
        });
        // The arguments 1 and 1000 are passed unchanged, and the response arrives with flag 220.
        AppClient.getCompanyInfo(1, 1000, this);
    }

    @Override
    public void getResult(String result, int flag) {
        super.getResult(result, flag);
        if (flag == 220) {
            try {
                // New items are added to mNews first, then every entry in mNews is added to the
                // adapter as a title.
                mNews.addAll(new Gson().fromJson(result, CompanyNewsBean.class).getData().getDatas());
                for (CompanyNewsBean.DataEntity.DatasEntity news : mNews) {
                    mAdapter.add(news.getTitle());
                }
            } catch (JsonSyntaxException e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
            }
        }
    }
}
