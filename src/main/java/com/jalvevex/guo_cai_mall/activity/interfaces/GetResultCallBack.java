package com.jalvevex.guo_cai_mall.activity.interfaces;

/**
 * 网络请求结果回调：result 为返回内容，flag 为请求码（404 请求失败，405 后台拒绝）
 */
public interface GetResultCallBack {
    void getResult(String result, int flag);
}
