/*
 * Wraps a nested data object that carries a version code, a url and a comment. Getters exist for
 * the url and the comment.
 */
package com.jalvevex.guo_cai_mall.bean;

public class UpdataVersionBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private int version_code;
        private String url;
        private String comment;

        public String getUrl() {
            return url;
        }

        public String getComment() {
            return comment;
        }
    }
}
