/*
 * Shows category rows in the category layout with name and image. The null price means no price
 * text is shown.
 */
package com.jalvevex.guo_cai_mall.adpter;

import android.content.Context;
import android.view.View;

import com.jalvevex.guo_cai_mall.R;
import com.jalvevex.guo_cai_mall.bean.IndexGoodsCategoryBean;

import java.util.List;

/**
 * 首页商品分类
 */
public class IndexGoodsCategoryGvAdapter extends BaseListAdapter<IndexGoodsCategoryBean.DataEntity> {

    public IndexGoodsCategoryGvAdapter(Context context, List<IndexGoodsCategoryBean.DataEntity> list) {
        super(context, list, R.layout.item_category);
    }

    @Override
    protected void bindView(View row, IndexGoodsCategoryBean.DataEntity item) {
        show(row, item.getName(), null, item.getImg());
    }
}
