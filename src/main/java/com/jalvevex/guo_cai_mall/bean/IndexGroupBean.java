/*
 * Holds one grouping entry: a name, an integer goods id, an image string and a title. The
 * constructor sets all four, and they are read only through getters.
 */
package com.jalvevex.guo_cai_mall.bean;

public class IndexGroupBean {
    private String name;
    private int goods_id;
    private String img;
    private String title;

    public IndexGroupBean(String name, int goods_id, String img, String title) {
        this.name = name;
        this.goods_id = goods_id;
        this.img = img;
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public int getGoods_id() {
        return goods_id;
    }

    public String getImg() {
        return img;
    }

    public String getTitle() {
        return title;
    }
}
