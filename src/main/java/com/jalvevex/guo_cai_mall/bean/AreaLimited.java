/*
 * Immutable pair of a province and a city, which cannot change after construction.
 */
package com.jalvevex.guo_cai_mall.bean;

public class AreaLimited {
    private String province;
    private String city;

    public AreaLimited(String province, String city) {
        this.province = province;
        this.city = city;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
