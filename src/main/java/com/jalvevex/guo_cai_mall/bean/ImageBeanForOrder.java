/*
 * Item with code and data strings, of which only data has a getter.
 */
package com.jalvevex.guo_cai_mall.bean;

public class ImageBeanForOrder {
    private String code;
    private String data;

    public String getData() {
        return data;
    }
}
