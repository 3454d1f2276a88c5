/*
 * Called from BaseListAdapter rows. position is the row's index in the adapter's list.
 */
package com.jalvevex.guo_cai_mall.activity.interfaces;

import android.view.View;

/**
 * 列表点击：整行点击，或行内子控件（subViewIndex）点击
 */
public interface ItemMultClickListener {
    void onItemClick(View view, int position);

    void onItemSubViewClick(int subViewIndex, int position);
}
