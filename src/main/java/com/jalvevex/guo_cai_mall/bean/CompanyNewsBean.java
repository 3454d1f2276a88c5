/*
 * Parsed with Gson from the news response. data holds a record count and a datas array of items
 * with id, title and content.
 */
package com.jalvevex.guo_cai_mall.bean;

import java.util.List;

public class CompanyNewsBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private int totalRecord;
        private List<DatasEntity> datas;

        public List<DatasEntity> getDatas() {
            return datas;
        }

        public static class DatasEntity {
            private int id;
            private String title;
            /**
             * The full text that the detail page shows, carried there as an Intent extra.
             */
            private String content;

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
