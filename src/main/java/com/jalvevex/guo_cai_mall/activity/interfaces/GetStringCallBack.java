/*
 * Adapts the HTTP library's string callback with handlers that do nothing.
 */
package com.jalvevex.guo_cai_mall.activity.interfaces;

import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 所有网络请求的字符串回调，子类覆写各方法并调用 super
 */
public class GetStringCallBack extends StringCallback {

    /**
     * Empty, so a super call from a subclass has no effect.
     */
    @Override
    public void onError(Call call, Exception e, int id) {
    }

    @Override
    public void onResponse(String response, int id) {
    }
}
