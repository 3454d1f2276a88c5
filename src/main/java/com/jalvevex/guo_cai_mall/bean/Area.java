/*
 * Immutable pair of an id and a name, both kept as strings.
 */
package com.jalvevex.guo_cai_mall.bean;

public class Area {
    private String id;
    private String name;

    public Area(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
