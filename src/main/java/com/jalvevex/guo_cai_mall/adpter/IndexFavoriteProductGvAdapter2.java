/*
 * Fills goods rows with title, price and image, and shows or hides the add button according to the
 * type given at construction.
 */
package com.jalvevex.guo_cai_mall.adpter;

import android.content.Context;
import android.view.View;

import com.jalvevex.guo_cai_mall.R;
import com.jalvevex.guo_cai_mall.bean.GoodsCategoryBean;

import java.util.List;

/**
 * 商品列表（猜你喜欢等），type 为 1 时每行显示加入购物车的 "+"
 */
public class IndexFavoriteProductGvAdapter2 extends BaseListAdapter<GoodsCategoryBean.DataEntity.DatasEntity> {
    private final int mType;

    public IndexFavoriteProductGvAdapter2(Context context, List<GoodsCategoryBean.DataEntity.DatasEntity> list, int type) {
        super(context, list, R.layout.item_goods);
        mType = type;
    }

    @Override
    protected void bindView(View row, GoodsCategoryBean.DataEntity.DatasEntity item) {
        show(row, item.getTitle(), item.getPrice(), item.getImg());
        // Any type other than 1, such as the 0 that GoodsListActivity passes, hides the add
        // button, so its sub-view click cannot fire.
        row.findViewById(R.id.item_add).setVisibility(mType == 1 ? View.VISIBLE : View.GONE);
    }
}
