/*
 * Shows the text passed through CONFIG_INTENT_COMPANY_NEWS_DETAIL under a fixed title. It makes no
 * request of its own, so a missing extra leaves the text empty.
 */
package com.jalvevex.guo_cai_mall.activity.news;

import android.os.Bundle;
import android.widget.TextView;

import com.jalvevex.guo_cai_mall.R;
import com.jalvevex.guo_cai_mall.activity.base.BaseFragmentActivity;
import com.jalvevex.guo_cai_mall.activity.base.Constant;

/**
 * 公司动态、公告详情
 */
public class CompanyInfoDetailActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        initBaseView();
        ((TextView) findViewById(R.id.base_title)).setText("详情");
        ((TextView) findViewById(R.id.text_content)).setText(getIntent().getStringExtra(Constant.CONFIG_INTENT_COMPANY_NEWS_DETAIL));
    }
}
