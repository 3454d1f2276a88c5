/*
 * Holds home page data whose data object contains three lists: top images with descriptions,
 * promotion items linked to goods ids, and guess-you-like goods. Each list has its own item class
 * with getters only. Field names, underscores included, are kept exactly as written, so code that
 * reads them must use these getters.
 */
package com.jalvevex.guo_cai_mall.bean;

import java.util.List;

public class IndexGoodsGroupingBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        /**
         * Null when nothing has filled this list, so callers must check it before iterating.
         */
        private List<HomeImgTopBean> homeImg_top;
        private List<HomeImgThreeBean> homeImg_three;
        private List<GuessYouLikeBean> guessYouLike;

        public List<HomeImgTopBean> getHomeImg_top() {
            return homeImg_top;
        }

        public List<HomeImgThreeBean> getHomeImg_three() {
            return homeImg_three;
        }

        public List<GuessYouLikeBean> getGuessYouLike() {
            return guessYouLike;
        }

        public static class HomeImgTopBean {
            private String img;
            private String description;

            public String getImg() {
                return img;
            }

            public String getDescription() {
                return description;
            }
        }

        public static class HomeImgThreeBean {
            /**
             * Links a promotion to a product through an int goods id.
             */
            private int goods_id;
            private String img;
            private String title;

            public int getGoods_id() {
                return goods_id;
            }

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class GuessYouLikeBean {
            /**
             * The id is a string here, unlike the int id in GoodsCategoryBean items.
             */
            private String id;
            private String title;
            private String img;
            /**
             * The price is text with no number formatting applied.
             */
            private String price;

            public String getId() {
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
