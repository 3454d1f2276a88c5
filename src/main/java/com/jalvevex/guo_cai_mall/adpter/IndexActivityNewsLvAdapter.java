/*
 * Shows home promotion items in the goods row layout, with title and image only. Passing null as
 * the price leaves the price view empty.
 */
package com.jalvevex.guo_cai_mall.adpter;

import android.content.Context;
import android.view.View;

import com.jalvevex.guo_cai_mall.R;
import com.jalvevex.guo_cai_mall.bean.IndexGoodsGroupingBean;

import java.util.List;

/**
 * 首页活动推荐
 */
public class IndexActivityNewsLvAdapter extends BaseListAdapter<IndexGoodsGroupingBean.DataEntity.HomeImgThreeBean> {

    public IndexActivityNewsLvAdapter(Context context, List<IndexGoodsGroupingBean.DataEntity.HomeImgThreeBean> list) {
        super(context, list, R.layout.item_goods);
    }

    @Override
    protected void bindView(View row, IndexGoodsGroupingBean.DataEntity.HomeImgThreeBean item) {
        show(row, item.getTitle(), null, item.getImg());
    }
}
