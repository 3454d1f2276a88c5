/*
 * Immutable goods summary set entirely by the constructor: name, image, numeric id, title and
 * price text.
 */
package com.jalvevex.guo_cai_mall.bean;

public class IndexGoodsBean {
    private String name;
    private String img;
    private int id;
    private String title;
    /**
     * The price is a string, as in the other goods beans.
     */
    private String price;

    public IndexGoodsBean(String name, String img, int id, String title, String price) {
        this.name = name;
        this.img = img;
        this.id = id;
        this.title = title;
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }
}
