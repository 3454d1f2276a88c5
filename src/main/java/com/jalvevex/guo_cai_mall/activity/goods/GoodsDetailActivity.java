/*
 * Shows one product's title, price and image, fetched with the id passed in the starting Intent.
 * The cart button posts an EventBus event that carries that id, then closes the page. The
 * subscriber that handles the event decides where the user goes next.
 */
package com.jalvevex.guo_cai_mall.activity.goods;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvevex.guo_cai_mall.R;
import com.jalvevex.guo_cai_mall.activity.base.BaseFragmentActivity;
import com.jalvevex.guo_cai_mall.activity.base.Constant;
import com.jalvevex.guo_cai_mall.bean.EventBean;
import com.jalvevex.guo_cai_mall.network.AppClient;
import com.jalvevex.guo_cai_mall.selfview.NetworkImageHolderView;
import com.jalvevex.guo_cai_mall.util.ToastUtil;

import de.greenrobot.event.EventBus;

import org.json.JSONObject;

/**
 * 商品详情：标题、价格与图片；购物车按钮跳到首页的购物车页
 */
public class GoodsDetailActivity extends BaseFragmentActivity {
    private String mGoodsId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_detail);
        initBaseView();
        ((TextView) findViewById(R.id.base_title)).setText("商品详情");
        // This is null if the starter set no id, and it is then passed as is to both the request
        // and the cart event.
        mGoodsId = getIntent().getStringExtra(Constant.CONFIG_INTENT_ID);
        final boolean isFromSearch = getIntent().getBooleanExtra(Constant.CONFIG_INTENT_IS_FROM_SEARCH, false);
        findViewById(R.id.goods_cart_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event action depends on whether the opening list was the search one, so
                // subscribers can tell the two flows apart. The message is the goods id.
                EventBus.getDefault().post(new EventBean(isFromSearch ? "EVENT_JUMP_TO_SHOPCART_SEARCH" : "EVENT_JUMP_TO_SHOPCART", mGoodsId));
                finish();
            }
        });
        // The response comes back through getResult with its request flag.
        AppClient.getGoodsDetail(mGoodsId, "", "", this);
    }

    @Override
    public void getResult(String result, int flag) {
        super.getResult(result, flag);
        // Only flag 257 fills the views, because super has already handled the failure flags.
        if (flag == 257) {
            try {
                // title and price must be present, otherwise the catch shows the error toast. img
                // is optional: optString passes an empty string to the loader when it is absent.
                JSONObject data = new JSONObject(result).getJSONObject("data");
                ((TextView) findViewById(R.id.goods_title)).setText(data.getString("title"));
                ((TextView) findViewById(R.id.goods_price)).setText("￥" + data.getString("price"));
                NetworkImageHolderView.loadImage((ImageView) findViewById(R.id.goods_img), data.optString("img"));
            } catch (Exception e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
            }
        }
    }
}
