/*
 * Carries one string field, data, with a getter and no setter.
 */
package com.jalvevex.guo_cai_mall.bean;

public class ReasultBean {
    private String data;

    public String getData() {
        return data;
    }
}
