/*
 * Base for the list adapters. It holds a list of items and one row layout, inflates or reuses
 * rows, and sends row and add-button clicks to a single listener. Subclasses fill each row in
 * bindView, usually by calling show to set the shared title, price and image views.
 */
package com.jalvevex.guo_cai_mall.adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvevex.guo_cai_mall.R;
import com.jalvevex.guo_cai_mall.activity.interfaces.ItemMultClickListener;
import com.jalvevex.guo_cai_mall.selfview.NetworkImageHolderView;

import java.util.List;

/**
 * 列表适配器的公共部分：数据、刷新与点击（整行 onItemClick，"+" 为 onItemSubViewClick(0)）
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    protected Context mContext;
    /**
     * This is the list given to the constructor, and clearAll and addAll change it in place.
     */
    protected List<T> mList;
    private final int mLayout;
    private ItemMultClickListener mItemClickListener;

    public BaseListAdapter(Context context, List<T> list, int layout) {
        mContext = context;
        mList = list;
        mLayout = layout;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever items move.
        return position;
    }

    public void clearAll() {
        mList.clear();
        notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        if (list != null) {
            mList.addAll(list);
        }
        // Notifies even when list is null, so the view still refreshes after a clearAll.
        notifyDataSetChanged();
    }

    public void setItemClickListener(ItemMultClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reused rows get fresh listeners below, so each click reports the row's current position,
        // not the one it first showed.
        View row = convertView != null ? convertView : LayoutInflater.from(mContext).inflate(mLayout, parent, false);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, position);
                }
            }
        });
        View add = row.findViewById(R.id.item_add);
        // Layouts without item_add get only the row click.
        if (add != null) {
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemSubViewClick(0, position);
                    }
                }
            });
        }
        bindView(row, mList.get(position));
        return row;
    }

    //显示一行：标题、价格（可为 null）与图片
    protected void show(View row, String title, String price, String img) {
        ((TextView) row.findViewById(R.id.item_title)).setText(title);
        TextView priceTv = (TextView) row.findViewById(R.id.item_price);
        if (priceTv != null) {
            // A null price clears the view rather than showing a bare currency sign, while "12.5"
            // is shown as ￥12.5.
            priceTv.setText(price == null ? "" : "￥" + price);
        }
        NetworkImageHolderView.loadImage((ImageView) row.findViewById(R.id.item_img), img);
    }

    protected abstract void bindView(View row, T item);
}
