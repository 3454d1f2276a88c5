package com.jalvevex.guo_cai_mall.bean;

import java.util.List;

/**
 * Wraps the list of image items given at construction, storing the reference itself rather than a
 * copy.
 */
public class ImgBean {
    private List<ImageBeanForOrder> data;

    public ImgBean(List<ImageBeanForOrder> data) {
        this.data = data;
    }

    public List<ImageBeanForOrder> getData() {
        return data;
    }
}
