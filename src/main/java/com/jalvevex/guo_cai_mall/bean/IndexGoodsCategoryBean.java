/*
 * Home category data: an array of categories with id, name and image, which
 * IndexGoodsCategoryGvAdapter displays by name and image.
 */
package com.jalvevex.guo_cai_mall.bean;

import java.util.List;

public class IndexGoodsCategoryBean {
    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private int id;
        private String name;
        private String img;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }
    }
}
