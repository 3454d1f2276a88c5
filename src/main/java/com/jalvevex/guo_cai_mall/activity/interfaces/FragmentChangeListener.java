/*
 * Callback that hands its implementer a position together with an int flag.
 */
package com.jalvevex.guo_cai_mall.activity.interfaces;

public interface FragmentChangeListener {
    void onCurrentposition(int position, int flag);
}
