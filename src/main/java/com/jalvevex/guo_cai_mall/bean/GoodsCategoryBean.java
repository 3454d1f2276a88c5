/*
 * Parsed with Gson from every goods list response. data holds totalRecord and a datas array whose
 * items have id, title, img and price.
 */
package com.jalvevex.guo_cai_mall.bean;

import java.util.List;

public class GoodsCategoryBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private int totalRecord;
        private List<DatasEntity> datas;

        public int getTotalRecord() {
            return totalRecord;
        }

        public List<DatasEntity> getDatas() {
            return datas;
        }

        public static class DatasEntity {
            /**
             * An int here, which the list screen turns into a string for the detail Intent.
             */
            private int id;
            private String title;
            private String img;
            /**
             * Kept as text and shown after a currency sign without any number formatting.
             */
            private String price;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getImg() {
                return img;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
