/*
 * Typed counterpart of the string result callback: it hands over an already-built object of type T
 * with its request flag.
 */
package com.jalvevex.guo_cai_mall.activity.interfaces;

public interface GetBeanCallBack<T> {
    void getResult(T bean, int flag);
}
