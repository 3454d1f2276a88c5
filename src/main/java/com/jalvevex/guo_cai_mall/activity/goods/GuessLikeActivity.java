/*
 * Reuses the goods list and changes only the title and the request. Its results return under one
 * of the flags the parent parses.
 */
package com.jalvevex.guo_cai_mall.activity.goods;

import com.jalvevex.guo_cai_mall.network.AppClient;

/**
 * 猜你喜欢商品列表
 */
public class GuessLikeActivity extends GoodsListActivity {

    @Override
    protected void loadGoods() {
        setTitleText("猜你喜欢");
        AppClient.getGuessLikeList(1, 1000, "refresh", this);
    }
}
