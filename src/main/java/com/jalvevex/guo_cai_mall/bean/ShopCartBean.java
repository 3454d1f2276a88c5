/*
 * Models a cart list response as nested types: a top-level data object holds a total record count
 * and a list of lines, and each line has ids, a title, a count, a price and an image. There are no
 * setters or constructors, so Gson fills the private fields by reflection when ShopCarFragment
 * parses a response.
 */
package com.jalvevex.guo_cai_mall.bean;

import java.util.List;

public class ShopCartBean {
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
            private int id;
            private int goods_id;
            private String title;
            private int count;
            /**
             * Kept as a string, and the cart list shows it unchanged after a currency sign.
             */
            private String price;
            private String img;

            public String getTitle() {
                return title;
            }

            public int getCount() {
                return count;
            }

            public String getPrice() {
                return price;
            }
        }
    }
}
