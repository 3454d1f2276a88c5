/*
 * Lists goods in an adapter and opens GoodsDetailActivity for a tapped row. onCreate builds the
 * list and then calls loadGoods, which subclasses override to set their own title and request.
 * Every subclass therefore shares the same result parsing in getResult. The mIsFromSearch flag
 * that a subclass sets is copied into each detail Intent.
 */
package com.jalvevex.guo_cai_mall.activity.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jalvevex.guo_cai_mall.R;
import com.jalvevex.guo_cai_mall.activity.base.BaseFragmentActivity;
import com.jalvevex.guo_cai_mall.activity.base.Constant;
import com.jalvevex.guo_cai_mall.activity.interfaces.ItemMultClickListener;
import com.jalvevex.guo_cai_mall.adpter.IndexFavoriteProductGvAdapter2;
import com.jalvevex.guo_cai_mall.bean.GoodsCategoryBean;
import com.jalvevex.guo_cai_mall.network.AppClient;
import com.jalvevex.guo_cai_mall.util.ToastUtil;

import java.util.ArrayList;

/**
 * 分类商品列表；猜你喜欢与搜索沿用它的列表
 */
public class GoodsListActivity extends BaseFragmentActivity {
    protected IndexFavoriteProductGvAdapter2 mAdapter;
    /**
     * Subclasses set this in loadGoods, before any row exists to be tapped.
     */
    protected boolean mIsFromSearch = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        initBaseView();
        // Type 0 hides the add button on every row.
        mAdapter = new IndexFavoriteProductGvAdapter2(this, new ArrayList<GoodsCategoryBean.DataEntity.DatasEntity>(), 0);
        ((ListView) findViewById(R.id.list)).setAdapter(mAdapter);
        mAdapter.setItemClickListener(new ItemMultClickListener() {//进入商品详情
            @Override
            public void onItemClick(View view, int position) {
                GoodsCategoryBean.DataEntity.DatasEntity datasEntity = (GoodsCategoryBean.DataEntity.DatasEntity) mAdapter.getItem(position);
                Intent intent = new Intent(GoodsListActivity.this, GoodsDetailActivity.class);
                // The id is an int in the bean but is sent as a string, because the detail page
                // reads it with getStringExtra.
                intent.putExtra(Constant.CONFIG_INTENT_ID, datasEntity.getId() + "");
                intent.putExtra(Constant.CONFIG_INTENT_IMG, datasEntity.getImg());
                intent.putExtra(Constant.CONFIG_INTENT_IS_FROM_SEARCH, mIsFromSearch);
                startActivity(intent);
            }

            @Override
            public void onItemSubViewClick(int subViewIndex, int position) {
            }
        });
        // Called last, so subclass overrides can find views of the layout that is already
        // inflated.
        loadGoods();
    }

    protected void setTitleText(String title) {
        ((TextView) findViewById(R.id.base_title)).setText(title);
    }

    protected void loadGoods() {
        setTitleText(getIntent().getStringExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_NAME));
        // The arguments 1 and 1000 are passed unchanged. A missing category id is sent as the
        // string 0.
        AppClient.getGoodsCategoryList(1, 1000, getIntent().getIntExtra(Constant.CONFIG_INTENT_GOOGS_CATEGORY_ID, 0) + "", "", this);
    }

    @Override
    public void getResult(String result, int flag) {
        super.getResult(result, flag);
        // One parser serves all three sources, because each of them returns the same list shape.
        if (flag == 233 || flag == 285 || flag == 255) {//分类商品、猜你喜欢、搜索结果
            try {
                // Every {} in the body is replaced by an empty string before parsing, so "img":{}
                // becomes "img":"" and fits a String field. Old rows are cleared only after
                // parsing succeeds, so a malformed body keeps the current list.
                GoodsCategoryBean datas = new Gson().fromJson(result.replace("{}", "\"\""), GoodsCategoryBean.class);
                mAdapter.clearAll();
                mAdapter.addAll(datas.getData().getDatas());
            } catch (JsonSyntaxException e) {
                ToastUtil.DisplayToast(this, "返回内容异常!");
            }
        }
    }
}
