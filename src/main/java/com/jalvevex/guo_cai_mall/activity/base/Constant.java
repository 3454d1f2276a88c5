/*
 * Shared string keys for Intent extras and SharedPreferences, one mutable address flag, and
 * integer request codes.
 */
package com.jalvevex.guo_cai_mall.activity.base;

/**
 * 常量：Intent 与 SharedPreferences 的键，以及请求码
 */
public class Constant {
    //Intent 传值
    public static final String CONFIG_INTENT_ID = "config_intent_id";
    public static final String CONFIG_INTENT_IMG = "config_intent_img";
    public static final String CONFIG_INTENT_IS_FROM_SEARCH = "config_intent_is_from_search";
    public static final String CONFIG_INTENT_GOOGS_CATEGORY_ID = "config_intent_goods_category_id";
    public static final String CONFIG_INTENT_GOOGS_CATEGORY_NAME = "config_intent_goods_category_name";
    public static final String CONFIG_INTENT_COMPANY_NEWS_DETAIL = "config_intent_company_news_detail";
    public static final String CONFIG_IS_BACKTO_LIST = "config_is_backto_list";
    public static final String CONFIG_PREFERENCE_FLAG_ID = "config_preference_flag_id";
    public static final String TAG_EXIT = "tag_exit";

    //SharedPreferences
    public static final String CONFIG_IS_LOGIN = "config_is_login";
    public static final String CONFIG_PREFERENCE_BANNER = "config_preference_banner";
    public static final String CONFIG_PREFERENCE_IS_SEARCH_DIRECT = "config_preference_is_search_direct";

    //是否手动选择了地区
    public static boolean IS_FIXED_ADDRESS = false;

    //请求码
    public static final int API_GET_PHONE_CODE_SUCCESS = 1001;
    public static final int API_GET_PAY_PWD_PHONE_CODE_SUCCESS = 1002;
    public static final int API_POST_DEL_SHOP_CART_SUCCESS = 1003;
    public static final int REQUEST_TYPE_UPLOAD_PICS = 1004;
}
