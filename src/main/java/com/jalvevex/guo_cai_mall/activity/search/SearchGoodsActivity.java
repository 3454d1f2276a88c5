/*
 * Turns the goods list into a search screen. Instead of loading at start, it shows the search bar
 * and sends the trimmed input each time the button is pressed. Results reach the parent's
 * getResult, which replaces the list.
 */
package com.jalvevex.guo_cai_mall.activity.search;

import android.view.View;
import android.widget.EditText;

import com.jalvevex.guo_cai_mall.R;
import com.jalvevex.guo_cai_mall.activity.goods.GoodsListActivity;
import com.jalvevex.guo_cai_mall.network.AppClient;

/**
 * 搜索商品：按输入的文字搜索标题，结果进入的详情标记为来自搜索
 */
public class SearchGoodsActivity extends GoodsListActivity {

    @Override
    protected void loadGoods() {
        setTitleText("搜索");
        // Set before any result arrives, so every detail page opened from here is marked as coming
        // from search.
        mIsFromSearch = true;
        findViewById(R.id.search_ll).setVisibility(View.VISIBLE);
        findViewById(R.id.search_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = ((EditText) findViewById(R.id.search_et)).getText().toString().trim();
                AppClient.postSearchContent(content, SearchGoodsActivity.this);
            }
        });
    }
}
