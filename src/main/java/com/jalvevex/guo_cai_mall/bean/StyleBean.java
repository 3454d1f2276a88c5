/*
 * Read-only holder for one style option: title, price and rest as strings, three integer ids, and
 * a fullData flag. No constructor or setter assigns these here, so they keep Java defaults (null,
 * 0, false) unless filled by reflection.
 */
package com.jalvevex.guo_cai_mall.bean;

public class StyleBean {
    private String title;
    private String price;
    private String rest;
    private int speces_id;
    private int price_id;
    private int num_id;
    private boolean fullData;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getRest() {
        return rest;
    }

    public int getSpeces_id() {
        return speces_id;
    }

    public int getPrice_id() {
        return price_id;
    }

    public int getNum_id() {
        return num_id;
    }

    public boolean isFullData() {
        return fullData;
    }
}
