/*
 * Shows one row per group: its name as the title, its title text in the price view, and its image.
 * It keeps a second list of per-group goods alongside the groups.
 */
package com.jalvevex.guo_cai_mall.adpter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalvevex.guo_cai_mall.R;
import com.jalvevex.guo_cai_mall.bean.IndexGoodsBean;
import com.jalvevex.guo_cai_mall.bean.IndexGroupBean;

import java.util.List;

/**
 * 首页分组（精品推荐）：每组一行，显示组名、首个商品与图片
 */
public class IndexGoodsGroupingLvAdapter extends BaseListAdapter<IndexGroupBean> {
    private final List<List<IndexGoodsBean>> mGoodsList;

    public IndexGoodsGroupingLvAdapter(Context context, List<IndexGroupBean> list, List<List<IndexGoodsBean>> goodsList) {
        super(context, list, R.layout.item_goods);
        mGoodsList = goodsList;
    }

    @Override
    public void clearAll() {
        // Both lists are cleared together so that goods entry i stays paired with group i.
        mGoodsList.clear();
        super.clearAll();
    }

    public void addAll(List<IndexGroupBean> list, List<List<IndexGoodsBean>> goodsList) {
        // Goods are added first because addAll(list) triggers the refresh. Both arguments need the
        // same length to keep the pairing.
        mGoodsList.addAll(goodsList);
        addAll(list);
    }

    @Override
    protected void bindView(View row, IndexGroupBean item) {
        show(row, item.getName(), null, item.getImg());
        ((TextView) row.findViewById(R.id.item_price)).setText(item.getTitle());
    }
}
