/*
 * Carries an id and a title, both strings, with getters and no setters.
 */
package com.jalvevex.guo_cai_mall.bean;

public class LableBean {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
