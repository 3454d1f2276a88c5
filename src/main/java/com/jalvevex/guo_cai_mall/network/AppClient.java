/*
 * Wraps the app's server calls in static helpers. Each helper stores its listener in the shared
 * static mCallback, then fills a URL template or a parameter map and hands off to one of four
 * transports (get, getWithCheck, post, postWithOutCheck), which run the request through
 * OkHttpUtils. A transport reads mCallback once, when the request is issued, and later answers
 * that listener through getResult: with the caller's integer type on success, 404 on a transport
 * error, or, for get, post and postWithOutCheck, 405 when isParse finds that the body's code is
 * not "000". So the order that matters is that each helper sets mCallback and only then calls its
 * transport, with nothing in between. A separate instance path, uploadImgs and fileUpload,
 * re-encodes images to files, uploads them one by one, and collects the parsed replies into a
 * shared ImgBean whose listener hears back once the count of replies reaches the number of images.
 */
package com.jalvevex.guo_cai_mall.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.jalvevex.guo_cai_mall.activity.base.Constant;
import com.jalvevex.guo_cai_mall.activity.interfaces.GetBeanCallBack;
import com.jalvevex.guo_cai_mall.activity.interfaces.GetResultCallBack;
import com.jalvevex.guo_cai_mall.activity.interfaces.GetStringCallBack;
import com.jalvevex.guo_cai_mall.bean.CartCalcBean;
import com.jalvevex.guo_cai_mall.bean.CountBean;
import com.jalvevex.guo_cai_mall.bean.ImageBeanForOrder;
import com.jalvevex.guo_cai_mall.bean.ImgBean;
import com.jalvevex.guo_cai_mall.bean.LableBean;
import com.jalvevex.guo_cai_mall.bean.StyleBean;
import com.jalvevex.guo_cai_mall.util.CommonUtils;
import com.jalvevex.guo_cai_mall.util.FileUtils;
import com.jalvevex.guo_cai_mall.util.ImageUtils;
import com.jalvevex.guo_cai_mall.util.LogsUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
*
* 网络请求客户端
*
* */

@SuppressWarnings("all")
public class AppClient {

    /**
     * Log tag for the android.util.Log calls in postUploadShopPicture, uploadImgs, fileUpload and
     * postUploadAvator; the other logging goes through LogsUtil and does not use it.
     */
    public static final String TAG = "AppClient";
    /**
     * Read once, when the class initialises, from the guocai.base.url system property, falling
     * back to the built-in address. Every BASE_URL-based constant below is concatenated during
     * that same initialisation, so the property must be set before AppClient is first touched;
     * setting it later changes none of the endpoints. The value ends in a slash, so endpoint paths
     * are appended without one.
     */
    public static final String BASE_URL = System.getProperty("guocai.base.url", "http://203.0.113.10/GuoCaiApp/");

    /**
     * Endpoint templates follow two forms. Those with %s placeholders are filled by String.format
     * in the helpers, in the order the placeholders appear, so lt-id and lt-token come first
     * wherever both exist. Those ending in "?" are used as bare URLs: post and postWithOutCheck
     * send their data as a form body rather than in the query string, and a few GET helpers call
     * them with no data at all.
     */
    public static final String API_GET_BILL_LIST = BASE_URL + "bill/moneyBillList?";                        //获取余额流水列表
    public static final String API_GET_BANNER_DETAIL = BASE_URL + "user/getImgDetail?id=%s";                    //获取轮播图详情
    public static final String API_GET_COMPANY_INFO = BASE_URL + "shop/msgList?pageNo=%s&size=%s";      //获取公司消息列表
    public static final String API_GET_RELUS = BASE_URL + "activity/sharePageTip?";           //获取分享首页文字说明
    public static final String API_GET_CLOTHES_LIST_INFO = BASE_URL + "cleanPrice/list?categoryId=%s&city=%s";  //获取衣服列表信息
    public static final String API_GET_WASH_CLOTHES_TITLE = BASE_URL + "cleanPrice/getTitle?type=%s";
    public static final String API_GET_BOOKING_TIME = BASE_URL + "cleanReserve/rsvTime?";             //获取可预约的时间段
    /**
     * Shares its path with API_GET_COMPLETED_ORDER below; the only difference is the fixed
     * status=FINISHED filter that the completed-order template appends after the four filled
     * placeholders.
     */
    public static final String API_GET_UNCOMPLETED_ORDER = BASE_URL + "cleanReserve/ordersForUser?lt-id=%s&lt-token=%s&pageNo=%s&pageSize=%s";     //获取待处理的洗衣订单
    public static final String API_GET_COMPLETED_ORDER = BASE_URL + "cleanReserve/ordersForUser?lt-id=%s&lt-token=%s&pageNo=%s&pageSize=%s&status=FINISHED";           //获取已完成的洗衣订单
    public static final String API_POST_PAY_BEFORE_INFO = BASE_URL + "cleanReserve/cleanRsvPay?";
    public static final String API_POST_PAY_BEFORE_RECHARGE_INFO = BASE_URL + "user/getRechargeCode?";     //充值获取订单信息
    public static final String API_POST_PAY_AFTER_INFO = BASE_URL + "pay/restmoney?";
    public static final String API_POST_PAY_AFTER_DELIVERY = BASE_URL + "pay/cashOnDelivery?";
    public static final String API_POST_SHOP_INFO = BASE_URL + "user/getImages?";                                   //获取已认证的店铺信息
    public static final String API_POST_CANCEL_ORDER = BASE_URL + "cleanReserve/cancel?";                     //取消预约订单
    public static final String API_GET_USER_INFO = BASE_URL + "user/info?lt-id=%s&lt-token=%s";              //获取用户信息
    public static final String API_GET_COMPANY_INFO_DETAIL = BASE_URL + "shopNotice/detail?id=%s";                 //获取公司消息详情
    public static final String API_GET_BANNER_LIST = BASE_URL + "user/imgs?";                                     //广告轮播
    public static final String API_GET_LOGISTICS_INFORMATION_INFO = BASE_URL + "logisticsInfo/weishopInfo?";     //获取订单物流
    public static final String API_POST_ORDER_EVALUATION = BASE_URL + "orderReview/review?";               //订单评价
    public static final String API_POST_ORDER_RECEIVE = BASE_URL + "taskHall/receiveNow?lt-id=%s&lt-token=%s&goods_id=%s";    //抢单接口
    /**
     * Has no helper in this class.
     */
    public static final String API_GET_LOGIN_INFO = BASE_URL + "/user/sns?snsid=%s";                      //获取用户登陆信息

    public static final String API_GET_SHOP_ORDER_LIST = BASE_URL + "onlineShop/orderList?";                 //获取店铺的订单列表
    public static final String API_POST_GOODS_SEARCH_INFO = BASE_URL + "goods/list?";                           //搜索关键字
    public static final String API_POST_ATTR_GET_RESTNUM = BASE_URL + "goods/num?";                        //根据选中的规格获取剩余数量
    public static final String API_GET_GOOD_ATTR_INFO = BASE_URL + "goods/speces?lt-id=%s&lt-token=%s&goods_id=%s";  //获取商品规格
    public static final String API_POST_ADD_ADDRESS = BASE_URL + "address/add?";              //添加收货地址
    public static final String API_GET_ADDRESS_URL = BASE_URL + "address/list?lt-id=%s&lt-token=%s&no=%s&size=%s";  //获取列表收货地址
    public static final String API_POST_MODIFY_ADDRESS = BASE_URL + "address/edit?";        //修改收货地址接口
    public static final String API_POST_DEL_ADDRESS = BASE_URL + "address/delete?";         //删除收货地址接口
    public static final String API_POST_MODIFY_PWD_INFO = BASE_URL + "user/updatePassword?";//修改密码
    public static final String API_POST_RECHARGE_INFO = BASE_URL + "user/charge?";         //会员充值界面下一步
    public static final String API_POST_POINTS_RECORD_INFO = BASE_URL + "user/iPointsRecordList?";//获取我的积分兑换记录
    public static final String API_GET_VOUCHERCARDS_INFO = BASE_URL + "user/vouchercards?lt-id=%s&lt-token=%s";
    public static final String API_GET_VOUCHERCARDS_BEFORE = BASE_URL + "user/nextChargeCode?lt-id=%s&lt-token=%s";
    public static final String API_POST_RECHARGE_CARD = BASE_URL + "user/chargeByCard?";
    public static final String API_POST_IMMEDIATE_BUT_GET_ORDERID = BASE_URL + "cart/buyNow?";   //立即购买获取订单ID
    public static final String API_POST_RESERVER_INFO = BASE_URL + "cleanReserve/reserve?";        // 提交预约信息
    public static final String API_POST_REVERT_VOUCHER = BASE_URL + "cleanReserve/alipayFailed?";
    public static final String API_POST_WITHDRAW_INFO = BASE_URL + "cleanReserve/withdraw?";
    public static final String API_POST_SUGGSEST = BASE_URL + "user/addRealInfo?";             // 提交真实名字信息
    public static final String API_GET_ORDER_DETAIL_INFO = BASE_URL + "order/detail?lt-id=%s&lt-token=%s&order_id=%s";      // 获取订单详情
    public static final String API_GET_ADDRESS_DEFAULT_URL = BASE_URL + "address/setDefault?";        //设置默认地址
    public static final String API_POST_ORDER = BASE_URL + "order/list?";                                   //全部订单获取
    public static final String API_GET_GOODS_LIST_DETAIL = BASE_URL + "goods/detail?goods_id=%s";
    public static final String API_GET_I_INTEGRAL_LIST = BASE_URL + "bill/pointsBillList?";          //我的积分流水获取
    public static final String API_GET_RECHARGE_BILL_LIST = BASE_URL + "spreadAwards/list?";
    public static final String API_GET_TEAM_PERSONS_LIST = BASE_URL + "spreadAwards/memberList?";   //获取用户一二级信息列表
    public static final String API_GET_LINE_DETAIL_INFO = BASE_URL + "lineShop/shopDetail?lt-id=%s&lt-token=%s&id=%s";     //获取店铺详情
    public static final String API_GET_SHOP_DETAIL_INFO = BASE_URL + "onlineShop/shopHome?";               //获取店铺首页信息

    /**
     * getGoodsRestNumber fills goods_ids with the single id string the caller passes, exactly as
     * given, so any joining of several ids has to be done before the call.
     */
    public static final String API_GET_GOODS_REST_NUMBER = BASE_URL + "goods/getRestNum?lt-id=%s&lt-token=%s&goods_ids=%s";        //判断是否卖完
    public static final String API_GET_ORDER_UNLOCKING = BASE_URL + "order/unlock?order_id=%s";                    //订单解锁
    public static final String API_GET_ORDER_LOCK = BASE_URL + "order/lock?order_id=%s";                      //申请订单锁定

    public static final String API_POST_MYRECOMMENDDETAIL_INFO = BASE_URL + "spreadAwards/memberList?";    //获取我的推荐详情列表
    public static final String API_POST_MYREWARDDETAIL_INFO = BASE_URL + "spread/getRewards?";             //获取我的返现详情列表
    public static final String API_POST_SUGGEST_INFO = BASE_URL + "user/feedback?";                        // 意见反馈
    public static final String API_POST_REFUND_APPLY = BASE_URL + "order/refund?";                    //退款申请
    public static final String API_POST_REFUND_APPLY_PASS = BASE_URL + "refund/applyPass?";          //申请通过
    public static final String API_POST_IS_REFUND_APPLY = BASE_URL + "refund/applyIsOk?";            //查询是否可以进行退款申请
    public static final String API_POST_IS_CAN_DRAWBACK = BASE_URL + "crowdRefund/applyIsOk?";       //查询是否可以进行申请退款申请
    public static final String API_POST_DRAWBACK = BASE_URL + "crowdRefund/apply?";
    public static final String API_POST_CERTIFICATION = BASE_URL + "feedback/add?";
    /**
     * Resolves to the same lineShop/shopList? path as API_GET_LINE_CATEGORY_ALL_LIST and
     * API_GET_LINE_CATEGORY_GOODS_LIST, so it is the posted lat, lng, paging and category fields,
     * not the URL, that separate these requests.
     */
    public static final String API_GET_LINE_GUESS_LIKE_LIST = BASE_URL + "lineShop/shopList?";      //线上店铺猜你喜欢列表
    public static final String API_GET_LINE_CATEGORY_ALL_LIST = BASE_URL + "lineShop/shopList?";   //获取服务分类列表商家信息列表
    /**
     * Same goods/list? path as API_POST_GOODS_SEARCH_INFO and
     * API_GET_GOODS_LIST_FROM_CATEGORY_LIST; getGuessLikeList sets it apart with guess_you_like=y
     * and a fixed city_id.
     */
    public static final String API_GET_GUESS_LIKE_LIST = BASE_URL + "goods/list?";
    public static final String API_GET_LINE_CATEGORY_GOODS_LIST = BASE_URL + "lineShop/shopList?"; //获取服务分类列表商家信息列表
    public static final String API_GET_BUSIBNESS_CATEGORIES = BASE_URL + "lineShop/categoryList?"; //获取服务分类列表信息
    public static final String API_POST_COMPLAINT_INFO = BASE_URL + "user/complaint?";              //提交投诉建议
    public static final String API_POST_DISTRIBUTION = BASE_URL + "user/distributionApply?";
    public static final String API_POST_VOUCHERCARDS_BEFORE = BASE_URL + "user/charge?";
    public static final String API_POST_VOUCHERCARDS_AFTER = BASE_URL + "payAccount/charge?";
    public static final String API_POST_WITHDRAW = BASE_URL + "spreadAwards/apply?";                //提现金额申请
    public static final String API_POST_RECOMMEND_AWARDS_INFO = BASE_URL + "spreadAwards/list?";    //团队奖励流水
    public static final String API_POST_SUMREWARD_INFO = BASE_URL + "spread/getSumRewards?";        //累计奖励
    public static final String API_GET_CASH_BACK_RELUS = BASE_URL + "activity/cashBackRule?";
    public static final String API_GET_ALIPAY_RECHARGE_PARMS = BASE_URL + "payParams/getRechargeByAliPayParams?lt-id=%s&lt-token=%s&order_id=%s";     //获取支付宝充值参数
    public static final String API_GET_ALIPAY_PAY_PARMS = BASE_URL + "payParams/getOrderByAliPayParams?lt-id=%s&lt-token=%s&order_id=%s";     //获取支付宝支付参数
    /**
     * Four placeholders: getWxPayParms puts its orderIds argument into the pay_code slot and the
     * total amount into total_money, both as the caller formatted them.
     */
    public static final String API_GET_WX_PAY_PARMS = BASE_URL + "wXPayParams/getCodeForOrderPay?lt-id=%s&lt-token=%s&pay_code=%s&total_money=%s";     //获取微信支付参数
    public static final String API_GET_WX_RECHARGE_PARMS = BASE_URL + "wXPayParams/getCodeForRechargePay?lt-id=%s&lt-token=%s&order_id=%s";         //获取微信充值支付参数
    public static final String API_POST_ADD_TO_CARSHOP = BASE_URL + "cart/add?";                    //添加到购物车
    public static final String API_POST_IS_MY_FAVOURITES = BASE_URL + "favourites/isfavourite?";    //判断是否已经收藏过该商品
    public static final String API_POST_ADD_FAVOURITES = BASE_URL + "favourites/favouriteGoods?";    //添加商品到我的收藏接口
    public static final String API_POST_DEL_COLLECT = BASE_URL + "favourites/notFavouriteGoods?";    //删除历史收藏
    public static final String API_GET_MINE_COLLECTION_INFO = BASE_URL + "favourites/favouriteList?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";
    public static final String API_GET_MINE_SHOP_COLLECTION_INFO = BASE_URL + "favourites/favouriteShopList?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";
    public static final String API_POST_MODIFY_ORDER_LOGIS = BASE_URL + "manageOrder/editLogistics?";  //修改订单物流信息
    public static final String API_POST_OPEN_SHOP_APPLY_INFO = BASE_URL + "lineShop/applyLineShop?"; //申请开店
    public static final String API_POST_MOD_SHOP_INFO = BASE_URL + "lineShop/editInfo?";              //修改店铺信息
    public static final String API_GET_SHOPCAR_LIST = BASE_URL + "cart/list?lt-id=%s&lt-token=%s&pageNo=%s&pageSize=%s";    //获取购物车列表
    public static final String API_POST_DEL_SHOP_CART = BASE_URL + "cart/delete?";                    //删除购物车商品
    public static final String API_POST_UPDATE_GOODS_NUM = BASE_URL + "cart/updateGoodsNum?";
    /**
     * The shop_ids slot receives the caller's string unchanged from getFreightPriceInfo.
     */
    public static final String API_GET_FREIGHT_PRICE_INFO = BASE_URL + "freight/search?lt-id=%s&lt-token=%s&shop_ids=%s";    //获取运费信息
    public static final String API_GET_FRUITS_LIST = BASE_URL + "goods/fruits?category_id=%s";      //干鲜水果分类列表
    public static final String API_POST_CREATE_ORDER = BASE_URL + "cart/createOrder?";             //提交订单到购物车生成订单
    public static final String API_GET_REFUND_LIST = BASE_URL + "order/refundList?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";     //获取退款订单列表
    public static final String API_POST_REFUND_APPLY_REPEAL = BASE_URL + "refund/cancel?lt-id=%s&lt-token=%s&order_id=%s"; //退款申请撤销申请
    /**
     * Same refund/result path and placeholders as API_POST_REFUND_OF_GOODS_APPLY_STATUS;
     * getRefundStatus and getRefunOfGoodsdStatus tell their replies apart only by the type codes
     * 278 and 279.
     */
    public static final String API_POST_REFUND_APPLY_STATUS = BASE_URL + "refund/result?lt-id=%s&lt-token=%s&order_id=%s";     //申请退款的结果
    public static final String API_POST_AFTER_SALES_APPLY = BASE_URL + "afterSales/apply?";        //提交售后申请
    public static final String API_GET_AFTER_SALES_LIST = BASE_URL + "afterSales/list?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";      //获取售后列表
    public static final String COMMOM_PROBLEM_INFO = BASE_URL + "user/commonProblem?";
    public static final String INTRODUCE_FUNCTION_INFO = BASE_URL + "user/activityIntro?";
    public static final String API_POST_REFUND_OF_GOODS_APPLY_STATUS = BASE_URL + "refund/result?lt-id=%s&lt-token=%s&order_id=%s"; //申请退货结果
    public static final String API_POST_REFUND_APPLY_SURE = BASE_URL + "refund/sure?lt-id=%s&lt-token=%s&order_id=%s";       //确认退款申请
    public static final String API_GET_CONSIGNEE_INFO_SUCESS = BASE_URL + "refund/getAddress?lt-id=%s&lt-token=%s&order_id=%s";
    public static final String API_GET_GOODS_KIND_NUM = BASE_URL + "goods/count?lt-id=%s&lt-token=%s&shop_id=%s";             //获取商品种类数量
    public static final String API_GET_KEFU_PHONE_NUMBER = BASE_URL + "user/getMobileNumber?shop_id=%s";                      //获取客服电话号码
    public static final String API_POST_ADD_NEWS = BASE_URL + "user/distribution?";
    public static final String API_GET_NEW_GOODS_LIST = BASE_URL + "goods/newGoods?pageNo=%s&pageSize=%s";                   //获取最新商品列表
    public static final String API_GET_NOTICE_LIST = BASE_URL + "shop/platformNoticeList?pageNo=%s&pageSize=%s";
    /**
     * Ends with neither "?" nor a placeholder and is passed to get unchanged by
     * getGoodsGroupingAPI.
     */
    public static final String API_GET_GOODS_GROUPING_LIST = BASE_URL + "shop/homeShow";
    /**
     * Absolute rather than joined to BASE_URL, so the base-url property does not affect it;
     * getBaiduCity fills its single location slot with "longitude,latitude".
     */
    public static final String API_GET_CITY_BY_BMAPI = "http://api.map.baidu.com/geocoder/v2/?ak=YOUR_BAIDU_AK&location=%s&output=json&pois=1&mcode=YOUR_BAIDU_MCODE";      //根据百度服务获取城市信息
    public static final String API_POST_CERTIFICATION_STATUS = BASE_URL + "realnameAuth/result?"; //查询实名认证结果
    public static final String API_GET_CERTIFICATION_INTRODUCTION = BASE_URL + "realnameAuth/declare?";   //实名认证介绍
    public static final String API_POST_WITHDRAW_YUE = BASE_URL + "spreadAwards/withdraw?";        //提现金额申请
    public static final String API_POST_LOGIN_BY_CODE_INFO = BASE_URL + "user/login?";                  //通过验证码登陆
    public static final String API_POST_LOGOUT_INFO = BASE_URL + "user/logout?";                       //退出登陆信息
    public static final String API_POST_GOODS_MODIFY = BASE_URL + "onlineShop/editGoods?";          //提交商品
    public static final String API_POST_GOODS_RELEASE = BASE_URL + "onlineShop/addGoods?";
    public static final String API_GET_USER_VOUCHER_COUNT_INFO = BASE_URL + "voucher/count?lt-id=%s&lt-token=%s"; //获取代金券数量
    public static final String API_GET_BONUS_DETAIL_LIST = BASE_URL + "user/backDetail?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";     //代金券返现信息列表
    public static final String API_GET_PHONE_CODE = BASE_URL + "vercode/getCode?mobile=%s&vercode_type=%s";  //获取手机验证码
    public static final String API_POST_LOGIN_BY_PASSWORD_INFO = BASE_URL + "user/login?";              //通过密码登陆
    public static final String API_POST_FIND_PWD_INFO = BASE_URL + "user/forgetPwd?";                 //请求服务器修改密码
    public static final String API_POST_FIND_PAY_PWD_INFO = BASE_URL + "user/forgetPayPwd?";                 //请求服务器修改支付密码
    public static final String API_GET_PROVINCE_LIST = BASE_URL + "shop/getProvinceList?";                   //获取省份列表
    public static final String API_GET_CITYS_LIST_FROM_PROVINCE = BASE_URL + "shop/getCityList?id=%s";        //根据省份获取城市列表
    public static final String API_GET_CITYS_LIST = BASE_URL + "common/citys?";                                //获取城市列表
    public static final String API_POST_USER_REGISTER_INFO = BASE_URL + "user/signUp?";                     //用户注册
    public static final String API_POST_USER_MODIFY_PAY_PWD = BASE_URL + "user/editPayPwd?";              //修改支付密码
    public static final String API_POST_USER_MODIFY_LOGIN_PWD = BASE_URL + "user/editPwd?";               //修改登陆密码
    public static final String API_POST_USER_LEVEL_ACCOUNTS = BASE_URL + "pay/restMoneyForUserLevel?";   //查询升级余额是否足够
    public static final String API_POST_RECHARGE_LIMIT = BASE_URL + "autoRechargeOil/overMobileAndOil?";   //查询是否达到限額
    public static final String API_POST_RECHARGE_FLOW_CHECK = BASE_URL + "autoRechargeFlow/checkMobile?"; //流量充值验证信息
    public static final String API_POST_RECHARGE_MOBILE_CODE = BASE_URL + "autoRechargeMobileMoney/createOrder?";    //获取话费充值订单二维码
    public static final String API_POST_RECHARGE_OLIL_CHECK = BASE_URL + "autoRechargeOil/oilList?";    //加油卡充值验证信息
    public static final String API_POST_RECHARGE_OIL_CODE = BASE_URL + "autoRechargeOil/createOrder?";    //提交加油充值信息
    public static final String API_POST_RECHARGE_OIL_ACCOUNTS = BASE_URL + "pay/restMoneyForOilRecharge?";   //查询加油卡充值余额
    public static final String API_POST_CHANGE_PHONE_VALIDATE_CODE = BASE_URL + "user/checkMobile?";      //验证验证码是否正确
    public static final String API_POST_CHANGE_PHONE_BY_CODE = BASE_URL + "user/editMobile?";             //修改手机号码
    public static final String API_POST_BIRTH_INFO = BASE_URL + "user/updateBirthday?";                    //修改生日
    public static final String API_POST_GENDER_INFO = BASE_URL + "user/updateGender?";                    //修改性别
    public static final String API_POST_ADDRESS_INFO = BASE_URL + "user/updateAddress?";                  //修改所在地区
    public static final String API_POST_NICK_NAME_INFO = BASE_URL + "user/updateNickname?";                //修改nick_name
    public static final String API_POST_AVATAR_INFO = BASE_URL + "user/updateIcon?";                      //修改头像
    public static final String API_GET_INDEX_GOODS_CATEGORY_LIST = BASE_URL + "category/querySecondClass?super_id=%s";       //获取二级分类列表
    public static final String API_GET_GOODS_CATEGORY_ALL_LIST = BASE_URL + "category/queryFirstClass?"; //获取分类列表信息
    public static final String API_GET_SHOP_GOODS_CATEGORY_ALL_LIST = BASE_URL + "onlineShop/categoryList?"; //获取店铺内的分类列表信息
    public static final String API_GET_BUSINESS_SHOP_GOODS_CATEGORY_ALL_LIST = BASE_URL + "onlineShop/getShopCategory?"; //获取店铺内的分类列表信息
    public static final String API_GET_GOODS_LIST_FROM_CATEGORY_LIST = BASE_URL + "goods/list?"; //根据二级分类获取二级分类下的商品列表
    public static final String API_GET_CROWDFUNDIG_NUMBER = BASE_URL + "crowdFunding/summary?crowd_funding_id=%s";
    public static final String API_POST_ORDER_CROWDFUNDING = BASE_URL + "crowdFunding/support?";  // 众筹下订单
    public static final String API_GET_CROWDFUNDIG = BASE_URL + "crowdFunding/orders?crowd_funding_id=%s&pageNo=%s&size=%s";
    public static final String API_POST_PICTURE_INFO = BASE_URL + "upload/shop_upload?";
    public static final String API_POST_SHOP_PICTURE_INFO = BASE_URL + "aliYunOss/upload?";
    public static final String API_POST_ADD_SHOP_FAVOURITES = BASE_URL + "favourites/favouriteShop?"; //添加店铺到收藏店铺列表
    public static final String API_POST_DEL_SHOP_COLLECT = BASE_URL + "favourites/notFavouriteShop?"; //从我的店铺收藏中删除店铺
    public static final String API_POST_SETTLEMENT = BASE_URL + "user/recharge?";
    public static final String API_POST_TRANSFER_CODE = BASE_URL + "pay/getTransferCode?";

    public static final String API_POST_APPLY_ONLINE_SHOP_CODE = BASE_URL + "onlineShop/applyOnlineShop?";
    public static final String API_POST_UPGRADE_MEMBER_CODE = BASE_URL + "userLevel/getLevelCode?";
    public static final String API_POST_RECHARGE_MOBILE_ACCOUNTS = BASE_URL + "pay/restMoneyForMoblieRecharge?";
    public static final String API_POST_RECHARGE_FLOW_ACCOUNTS = BASE_URL + "pay/restMoneyForFlowRecharge?";
    public static final String API_POST_RECHARGE_FLOW_CODE = BASE_URL + "autoRechargeFlow/createOrder?";              //提交充值信息

    public static final String API_POST_TRANSFERACCOUNTS = BASE_URL + "pay/transferForRestMoney?";

    /**
     * The fifth slot, recordType, is filled from the changeType argument of
     * getTransferBillListApi.
     */
    public static final String API_GE_TRANSFER_BILL_LIST = BASE_URL + "user/transferedUserList?lt-id=%s&lt-token=%s&pageNo=%s&size=%s&recordType=%s";

    public static final String API_GET_RECHARGE_MOBILE_BILL_LIST = BASE_URL + "autoRechargeMobileMoney/orderList?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";

    public static final String API_GET_RECHARGE_FLOW_BILL_LIST = BASE_URL + "autoRechargeFlow/orderList?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";

    public static final String API_GET_RECHARGE_OIL_BILL_LIST = BASE_URL + "autoRechargeOil/orderList?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";

    public static final String API_POST_TRANSFER_BACK_SUCESS = BASE_URL + "pay/transferForAliPayBack?";

    public static final String API_GET_CROWDFUNDING_BILL_LIST = BASE_URL + "user/crowdMoneyRecords?lt-id=%s&lt-token=%s&pageNo=%s&size=%s";
    public static final String API_GET_CASH_BACK_INTRODUCTION = BASE_URL + "activity/cashBackNotice?";
    public static final String API_GET_CROWD_FUNDING_INTRODUCTION = BASE_URL + "crowdFunding/intro?";
    public static final String API_GET_CROWDFUNDING_DETAIL = BASE_URL + "crowdFunding/info?";
    public static final String API_GET_CROWDFUNDING_ORDER_DETAIL = BASE_URL + "crowdFunding/detail?lt-id=%s&lt-token=%s&order_id=%s";
    public static final String API_POST_ORDER_CROWDFUNDING_EVA = BASE_URL + "crowdFunding/review?";             //众筹支持者评价订单
    /**
     * API_POST_SERVICE_FREIGHT_INFO and API_POST_SHOP_DELIVERY_MONEY both resolve to
     * onlineShop/setFreight?, and API_POST_SHOP_REFUND_STATUS and API_POST_SHOP_RETURN_REFUND both
     * resolve to onlineShop/agreeRefund?.
     */
    public static final String API_POST_SERVICE_FREIGHT_INFO = BASE_URL + "onlineShop/setFreight?";                           //设置运费信息
    public static final String API_POST_SERVICE_MOBILE_INFO = BASE_URL + "onlineShop/setMobile?";                             //设置店铺联系
    public static final String API_POST_SHOP_DELIVERY_MONEY = BASE_URL + "onlineShop/setFreight?";                            //设置店铺运费信息
    public static final String API_POST_SHOP_REFUND_STATUS = BASE_URL + "onlineShop/agreeRefund?";                               //同意退款申请
    public static final String API_POST_SHOP_DENY_REFUND_STATUS = BASE_URL + "onlineShop/refuseRefund?";                      //拒绝退款申请
    public static final String API_POST_SHOP_RETURN_REFUND = BASE_URL + "onlineShop/agreeRefund?";                            //同意退货
    /**
     * Five placeholders end with status; getShopRefundOrderList also takes a shopId that this
     * template has no slot for.
     */
    public static final String API_GET_SHOP_REFUND_LIST = BASE_URL + "onlineShop/refundList?lt-id=%s&lt-token=%s&pageNo=%s&size=%s&status=%s";                  //获取退货列表
    public static final String API_GET_SHOP_GOODS_LIST = BASE_URL + "onlineShop/goodsList?";               //获取店铺商品列表
    public static final String API_POST_GOODS_EDIT_STATUS = BASE_URL + "onlineShop/editGoods?";               //修改商品状态
    public static final String API_POST_EDIT_BANNER = BASE_URL + "onlineShop/editBanner?";
    public static final String API_GET_GOODS_LIST_STATUS = BASE_URL + "goods/list_status?";          //线上商品列表
    public static final String API_GET_FRUIT_CATEGORIES = BASE_URL + "category/list?";
    public static final String API_GET_MY_VOUCHER_INFO = BASE_URL + "voucher/list?lt-id=%s&lt-token=%s&no=%s&size=%s";  //获取我的代金券列表
    public static final String API_GET_USER_BASE_INFO = BASE_URL + "user/personInfo?lt-id=%s&lt-token=%s"; //获取用户基本信息
    public static final String API_GET_GOODS_DETAIL = BASE_URL + "goods/detail?goods_id=%s";              //获取首页商品详情
    /**
     * Five placeholders in order id, token, goods id, province, city, which is the order
     * getIsCanBuy passes them.
     */
    public static final String API_GETI_IS_CAN_BUY = BASE_URL + "goods/isCanBuy?lt-id=%s&lt-token=%s&goods_id=%s&province=%s&city=%s";  //判断当前地区是否可以购买
    public static final String API_GET_SHOP_GOODS_DETAIL = BASE_URL + "onlineShop/goodsDetail?id=%s";  //获取商品信息
    public static final String API_GET_GOODS_SALES = BASE_URL + "goods/sales?goods_id=%s&pageNo=%s&size=%s";           //获取商品的购买记录
    public static final String API_GET_GOODS_REVIEW = BASE_URL + "orderReview/list?goods_id=%s&pageNo=%s&size=%s";     //获取商品的评价
    public static final String UPDATA_VERSION_INFO = BASE_URL + "system/upgrade?";                        //升级信息
    public static final String API_GET_USER_ORDER_COUNT_INFO = BASE_URL + "order/orderCount?lt-id=%s&lt-token=%s"; //获取用户的订单数量
    public static final String API_GET_BALANCE_HISTORY_URL = BASE_URL + "user/moneyrecords?lt-id=%s&lt-token=%s&no=%s&size=%s";
    public static final String API_POST_SHOP_CART_CALC = BASE_URL + "cart/checkMoney?"; //购物车生成订单之前的确认信息
    public static final String API_POST_ORDER_IMMEDIATE_ADD = BASE_URL + "order/add?";             //立即购买下订单
    public static final String API_POST_INTEGRAL_PAY_AFTER_INFO = BASE_URL + "order/pointsPay?";
    public static final String API_POST_WITHDRAW_STATUS = BASE_URL + "payAccount/result?";
    public static final String API_GET_H5_URL = BASE_URL + "user/share_url?";                          //获取分享网页地址
    public static final String API_GET_ORDER_CROWDFUNDING_URL = BASE_URL + "crowdFunding/personal_orders?lt-id=%s&lt-token=%s&no=%s&size=%s";     //获取用户的所有众筹订单
    /**
     * Absolute and independent of BASE_URL; it has no helper in this class.
     */
    public static final String API_GET_WEIXIN_OPENID = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=%s&secret=%s&code=%s&grant_type=authorization_code";   //获取微信用户信息
    public static final String API_GET_APPLY_BILL_LIST = BASE_URL + "spreadAwards/applyList?";

    public static final String API_GET_APPLY_SHOP = BASE_URL + "user/serviceSignUp?";      // 申请成为客服接口
    public static final String API_GET_EDIT_SHOP_INFO = BASE_URL + "user/editImages?";

    /**
     * Two placeholders only; getServiceAddressList passes a third value, which String.format
     * ignores because extra arguments are allowed.
     */
    public static final String API_GET_DISTRIBUTION_CENTER_BEFORE = BASE_URL + "order/getDistributionCenter?pageNo=%s&pageSize=%s"; //获取服务中心

    public static final String API_POST_ORDER_ANOTHER_ONE = BASE_URL + "order/anotherOne?";     //再来一单

    public static final String API_POST_APPLY_ONLINE_ACCOUNTS = BASE_URL + "pay/restMoneyForApplyOnlineShop?";//查询线上开店余额是否足够
    public static final String API_POST_ORDER_DELETE = BASE_URL + "order/delete?lt-id=%s&lt-token=%s&order_id=%s";        //删除订单
    public static final String API_POST_ORDER_CANCEL = BASE_URL + "order/cancel?lt-id=%s&lt-token=%s&order_id=%s";       //取消订单
    public static final String API_POST_ORDER_ONFIRM = BASE_URL + "order/finish?lt-id=%s&lt-token=%s&order_id=%s";      //确认订单
    public static final String API_POST_ORDER_CHECK_GOODS_INFO = BASE_URL + "onlineShop/checkGoods?";    //核对商品
    public static final String API_POST_ORDER_DELIVER_INFO = BASE_URL + "onlineShop/deliver?";       //订单发货
    public static final String API_GET_ORDER_LOGIS_INFO = BASE_URL + "manageOrder/logistics?lt-id=%s&lt-token=%s&order_id=%s"; //获取订单物流信息
    public static final String API_GET_ORDER_LOGIS_PROGRESS = BASE_URL + "logisticsInfo/info?lt-id=%s&lt-token=%s&express_company=%s&express_code=%s";       //获取物流进展
    public static final String API_GET_ORDER_REVIEW_INFO = BASE_URL + "manageOrder/review?lt-id=%s&lt-token=%s&order_id=%s";     //查看订单评论内容
    public static final String API_GET_ORDER_DETAIL_INFO_REFUND = BASE_URL + "manageOrder/refundDetail?lt-id=%s&lt-token=%s&order_id=%s";     //查看退款订单详细信息

    public static final String API_GET_DELICIOUS_FOOD_DETAIL = "http://recipes.example/api/caipu/Module_data?id=%s&uid=%s&os=android";
    public static final String API_GET_UNION_PAY_URL = "http://101.231.204.84:8091/sim/getacptn";       //生成银联签名地址


    /**
     * Builds a new instance on every call rather than returning a shared one. AppClient keeps only
     * static fields, so every instance behaves the same; an instance is needed only to reach
     * uploadImgs and fileUpload.
     */
    public static AppClient getInstance() {
        return new AppClient();
    }

    /**
     * The listener for the next get, getWithCheck, post or postWithOutCheck call. Each transport
     * copies it into a local final before sending, so a reply reaches the listener that was set
     * when its request went out, even if a later helper call replaces this field first.
     */
    public static GetResultCallBack mCallback;


    /**
     * Type 288 is shared with getAlipayPayParms, getOrderCountInfoApi and getVoucherCountInfo, so
     * a listener that issues more than one of these cannot tell the replies apart by type alone.
     */
    public static void getKefuPhone(String shopId, GetResultCallBack callback) {
        mCallback = callback;
        String url = String.format(API_GET_KEFU_PHONE_NUMBER, shopId);
        get(url, 288);
    }


    public static void getSystemNews(String shop_id, String cat_id, String ltId, String ltToken, int pageNo, int pageSize, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", pageNo + "");
        params.put("pageSize", pageSize + "");
        params.put("city_id", "1");
        params.put("guess_you_like", "y");
    }


    /**
     * Type 289 is also used by getBonusDetailList, but that request goes through getWithCheck,
     * which passes 289 even for bodies whose code is not "000".
     */
    public static void getAlipayRechargeParms(String ltId, String ltToken, String orderId, GetResultCallBack callback) {
        mCallback = callback;
        String url = String.format(API_GET_ALIPAY_RECHARGE_PARMS, ltId, ltToken, orderId);
        get(url, 289);
    }

    /**
     * Payment and recharge parameters take separate templates; the recharge call answers 289 and
     * this one 288, which lets one listener handle both.
     */
    public static void getAlipayPayParms(String ltId, String ltToken, String orderId, GetResultCallBack callback) {
        mCallback = callback;
        String url = String.format(API_GET_ALIPAY_PAY_PARMS, ltId, ltToken, orderId);
        get(url, 288);
    }

    /**
     * The argument named orderIds lands in the pay_code slot of the template, so the server
     * receives it under that name; total_money is passed as the caller's string, with no
     * formatting here.
     */
    public static void getWxPayParms(String ltId, String ltToken, String orderIds, String total_money, GetResultCallBack callback) {
        mCallback = callback;
        String url = String.format(API_GET_WX_PAY_PARMS, ltId, ltToken, orderIds, total_money);
        get(url, 304);
    }

    /**
     * Type 305 sits next to getWxPayParms' 304, so a single listener can separate order payment
     * from recharge replies.
     */
    public static void getWxRechargeParms(String ltId, String ltToken, String order_id, GetResultCallBack callback) {
        mCallback = callback;
        String url = String.format(API_GET_WX_RECHARGE_PARMS, ltId, ltToken, order_id);
        get(url, 305);
    }


    /**
     * Posted as a form with the session pair and the level; type 290 is used only here.
     */
    public static void getTeamPersonsList(String ltId, String ltToken, String level, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("level", level);
        post(API_GET_TEAM_PERSONS_LIST, params, 290);
    }


    /**
     * The type string decides which single-field endpoint gets the value, and the form key changes
     * with it: "nickName" goes to nickname, "gender" to gender, the area label to address, the
     * phone label to mobile on the shop-mobile endpoint, and "birthday" to birthday. All five
     * report type 222. A type matching none of them sends no request, although mCallback has
     * already been replaced.
     */
    public static void postModifyUserBaseInfo(String ltId, String ltToken, String nickNameOrGender, String type, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        if ("nickName".equals(type)) {
            params.put("nickname", nickNameOrGender);
            post(API_POST_NICK_NAME_INFO, params, 222);
        } else if ("gender".equals(type)) {
            params.put("gender", nickNameOrGender);
            post(API_POST_GENDER_INFO, params, 222);
        } else if ("修改所在地区".equals(type)) {
            params.put("address", nickNameOrGender);
            post(API_POST_ADDRESS_INFO, params, 222);
        } else if ("修改手机号".equals(type)) {
            params.put("mobile", nickNameOrGender);
            post(API_POST_SERVICE_MOBILE_INFO, params, 222);
        } else if ("birthday".equals(type)) {

            params.put("birthday", nickNameOrGender);
            post(API_POST_BIRTH_INFO, params, 222);
        }
    }


    /**
     * With desc equal to "validateCode" only the code is checked and mobile is left out of the
     * form; any other desc, null included, adds mobile and posts to the change-number endpoint.
     * Both paths report 201, so the listener must remember which step it asked for.
     */
    public static void postChangePhoneValidateCode(String ltId, String ltToken, String mobile, String vercode, String desc, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("vercode", vercode);
        if ("validateCode".equals(desc)) {
            post(API_POST_CHANGE_PHONE_VALIDATE_CODE, params, 201);
        } else {
            params.put("mobile", mobile);
            post(API_POST_CHANGE_PHONE_BY_CODE, params, 201);
        }
    }


    /**
     * Goes through getWithCheck, so every body reaches the listener with type 289 and the listener
     * must inspect the code field itself; a network error still comes back as 404.
     */
    public static void getBonusDetailList(String ltId, String ltToken, int page, int pageSize, GetResultCallBack callback) {
        mCallback = callback;
        String url = String.format(API_GET_BONUS_DETAIL_LIST, ltId, ltToken, page, pageSize);
        getWithCheck(url, 289);
    }


    /**
     * The type argument fills vercode_type, so the server chooses the message purpose; success
     * arrives with Constant.API_GET_PHONE_CODE_SUCCESS rather than a literal code.
     */
    public static void getPhoneCode(String mobile, String type, GetResultCallBack callback) {
        mCallback = callback;
        String url = String.format(API_GET_PHONE_CODE, mobile, type);
        get(url, Constant.API_GET_PHONE_CODE_SUCCESS);
    }


    /**
     * Code login and password login post to the same user/login endpoint and both answer 286; the
     * server tells them apart only by whether vercode or password is present.
     */
    public static void postCodeLogin(String phoneNumber, String phoneCode, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phoneNumber);
        params.put("vercode", phoneCode);
        post(API_POST_LOGIN_BY_CODE_INFO, params, 286);
    }


    /**
     * Because the key "password" contains "password", post writes *** in its log line in place of
     * the value, while the real value still goes out in the form body.
     */
    public static void postPasswordLogin(String phoneNumber, String phonePassword, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phoneNumber);
        params.put("password", phonePassword);
        post(API_POST_LOGIN_BY_PASSWORD_INFO, params, 286);
    }


    /**
     * Sends the fixed vercode_type "GTE_BACK_PWD" and reports with
     * Constant.API_GET_PAY_PWD_PHONE_CODE_SUCCESS.
     */
    public static void getPhoneCodeFindPwd(String mobile, GetResultCallBack callback) {
        mCallback = callback;
        final String url = String.format(API_GET_PHONE_CODE, mobile, "GTE_BACK_PWD");
        get(url, Constant.API_GET_PAY_PWD_PHONE_CODE_SUCCESS);
    }


    /**
     * Exactly "PWD" resets the login password; any other type, null included, resets the pay
     * password. The form fields are the same and both answer 230, so only the endpoint differs.
     */
    public static void postForgetPwd(String phoneNumber, String pwdNumber, String phoneCode, String type, GetResultCallBack callback) {
        mCallback = callback;

        Map<String, String> params = new HashMap<>();
        params.put("mobile", phoneNumber);
        params.put("password", pwdNumber);
        params.put("vercode", phoneCode);
        if ("PWD".equals(type)) {
            post(API_POST_FIND_PWD_INFO, params, 230);
        } else {
            post(API_POST_FIND_PAY_PWD_INFO, params, 230);

        }
    }


    public static void getProvinceList(GetResultCallBack callback) {
        mCallback = callback;
        final String url = String.format(API_GET_PROVINCE_LIST);
    }

    /**
     * Province-filtered and full city lists both answer 205, so a listener that asks for both must
     * track which one is pending.
     */
    public static void getCitysListFromProvince(String provinceId, GetResultCallBack callback) {
        mCallback = callback;
        String url = String.format(API_GET_CITYS_LIST_FROM_PROVINCE, provinceId);
        get(url, 205);
    }

    /**
     * String.format with no arguments returns the template unchanged because it contains no format
     * specifiers.
     */
    public static void getCitysList(GetResultCallBack callback) {
        mCallback = callback;
        String url = String.format(API_GET_CITYS_LIST);
        get(url, 205);
    }


    /**
     * All five fields go into the form whatever their content, so an empty recommend still sends
     * inviter_mobile as an empty value.
     */
    public static void postUserRegister(String phoneNumber, String phonePwd, String phonePayPwd, String phoneCode, String recommend, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("password", phonePwd);
        params.put("pay_password", phonePayPwd);
        params.put("mobile", phoneNumber);
        params.put("vercode", phoneCode);
        params.put("inviter_mobile", recommend);
        post(API_POST_USER_REGISTER_INFO, params, 207);
    }


    /**
     * Posts only the session pair; type 231 is used only here.
     */
    public static void postUserLogOut(String ltId, String ltToken, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        post(API_POST_LOGOUT_INFO, params, 231);
    }


    /**
     * Exactly "修改登录密码" targets the login password; any other action goes to the pay-password
     * endpoint with the same old_password and new_password fields. Both answer 201.
     */
    public static void postSettingLoginPwd(String ltId, String ltToken, String oldPwd, String newPwd, String action, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("old_password", oldPwd);
        params.put("new_password", newPwd);
        if ("修改登录密码".equals(action)) {
            post(API_POST_USER_MODIFY_LOGIN_PWD, params, 201);
        } else {
            post(API_POST_USER_MODIFY_PAY_PWD, params, 201);

        }
    }


    /**
     * Uses the same user/forgetPwd endpoint and type 230 as postForgetPwd with "PWD", but sends
     * the new value under new_password instead of password.
     */
    public static void postUserFindBackPwd(String phoneNumber, String phoneCode, String pwdNumber, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phoneNumber);
        params.put("vercode", phoneCode);
        params.put("new_password", pwdNumber);
        post(API_POST_FIND_PWD_INFO, params, 230);
    }

    /**
     * Type 200 here is also used by getLineCategoryGoodsListInfo, postSetDeliveryMoney and
     * postOrderDeliverInfo.
     */
    public static void postUserModifyPwd(String ltId, String ltToken, String OldPwd, String newPwd, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("old_password", OldPwd);
        params.put("new_password", newPwd);
        post(API_POST_MODIFY_PWD_INFO, params, 200);
    }

    /**
     * The banner list is fetched with no parameters and answers 206.
     */
    public static void getBannerList(GetResultCallBack callback) {
        mCallback = callback;
        final String url = String.format(API_GET_BANNER_LIST);
        get(url, 206);
    }

    /**
     * An empty category_id asks for level 1 and answers 233; any other value, null included since
     * "".equals(null) is false, asks for level 2 under that super_id and answers 232. Example: ""
     * gives level=1 and type 233; "17" gives level=2, super_id=17 and type 232.
     */
    public static void getIndexGoodsCategoryList(String category_id, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        if ("".equals(category_id)) {
            params.put("level", "1");
            post(API_GET_FRUIT_CATEGORIES, params, 233);
        } else {
            params.put("level", "2");
            params.put("super_id", category_id);
            post(API_GET_FRUIT_CATEGORIES, params, 232);
        }
    }


    /**
     * super_id is left out only when superId is exactly ""; null passes the check and goes in as a
     * null value. Level "2" answers 233 and every other level answers 232, which is the reverse of
     * the level mapping in getIndexGoodsCategoryList.
     */
    public static void getMyShopGoodsCategoryList(String ltId, String ltToken, String superId, String level, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        if (!"".equals(superId)) {
            params.put("super_id", superId);
        }
        params.put("level", level);
        if ("2".equals(level)) {
            post(API_GET_SHOP_GOODS_CATEGORY_ALL_LIST, params, 233);
        } else {
            post(API_GET_SHOP_GOODS_CATEGORY_ALL_LIST, params, 232);
        }
    }


    /**
     * Same level-to-type mapping as getMyShopGoodsCategoryList, but aimed at a given shop through
     * the extra id field and the getShopCategory endpoint.
     */
    public static void getShopGoodsCategoryList(String ltId, String ltToken, String superId, String level, String shopId, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("id", shopId);
        if (!"".equals(superId)) {
            params.put("super_id", superId);
        }
        params.put("level", level);
        if ("2".equals(level)) {
            post(API_GET_BUSINESS_SHOP_GOODS_CATEGORY_ALL_LIST, params, 233);
        } else {
            post(API_GET_BUSINESS_SHOP_GOODS_CATEGORY_ALL_LIST, params, 232);
        }
    }


    /**
     * status fills the last slot of the template; the shopId argument has no slot and is not sent.
     */
    public static void getShopRefundOrderList(String ltId, String ltToken, int page, int size, String shopId, String status, GetResultCallBack callback) {
        mCallback = callback;
        String url = String.format(API_GET_SHOP_REFUND_LIST, ltId, ltToken, page, size, status);
        get(url, 246);
    }


    /**
     * Exactly "REFUNDED" selects the agree endpoint; every other status selects refuse. Both
     * answer 259, so the listener has to know which decision it sent.
     */
    public static void postRefundStatus(String ltId, String ltToken, String refundId, String refundStatus, final GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("id", refundId);
        if ("REFUNDED".equals(refundStatus)) {
            post(API_POST_SHOP_REFUND_STATUS, params, 259);
        } else {
            post(API_POST_SHOP_DENY_REFUND_STATUS, params, 259);
        }
    }


    /**
     * money is added only when TextUtils.isEmpty reports it non-empty, so both null and "" leave
     * the field out and let the server decide the amount.
     */
    public static void postReturnRefundStatus(String ltId, String ltToken, String id, String doneStatus, String money, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("id", id);
        if (!TextUtils.isEmpty(money)) {
            params.put("money", money);
        }
        post(API_POST_SHOP_RETURN_REFUND, params, 247);
    }


    /**
     * Type 234 is shared with getGoodsListStatus.
     */
    public static void getGoodsGroupingAPI(GetResultCallBack callback) {
        mCallback = callback;
        get(API_GET_GOODS_GROUPING_LIST, 234);
    }

    /**
     * Asks for page 1 with a page size of 1000 in one request, so the whole notice list is
     * expected back at once without paging.
     */
    public static void getNoticeList(GetResultCallBack callback) {
        mCallback = callback;
        get(String.format(API_GET_NOTICE_LIST, 1, 1000),
                284);
    }


    /**
     * pageNo and pageSize are formatted as decimal integers into the template; type 283.
     */
    public static void getNewsGoodsList(int pageNo, int pageSize, GetResultCallBack callback) {
        mCallback = callback;
        get(String.format(API_GET_NEW_GOODS_LIST, pageNo, pageSize),
                283);
    }


    /**
     * The template has no placeholders, so String.format ignores pageNo and size there and the URL
     * stays the bare shop-list path; paging travels only in the form. "refresh" answers 248 and
     * any other value 249, which lets the listener either replace or append its list.
     */
    public static void getLineGoodsList(final String lat, final String lng, final int pageNo, final int size, final String refresh, GetResultCallBack callback) {
        mCallback = callback;

        Map<String, String> params = new HashMap<>();
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("pageNo", pageNo + "");
        params.put("size", size + "");
        final String url = String.format(API_GET_LINE_GUESS_LIKE_LIST, pageNo, size);

        if ("refresh".equals(refresh)) {
            post(url, params, 248);
        } else {
            post(url, params, 249);
        }
    }


    /**
     * Banner detail, company-message detail, order detail, address list and several other calls
     * all answer 201, so a listener must not issue two of them at once if it relies on the type.
     */
    public static void getBannerDetail(String bannerId, GetResultCallBack callback) {
        mCallback = callback;
        final String url = String.format(API_GET_BANNER_DETAIL, bannerId);
        get(url, 201);
    }


    /**
     * pageNo and size are plain ints formatted into the query; type 220.
     */
    public static void getCompanyInfo(int pageNo, int size, GetResultCallBack callback) {
        mCallback = callback;
        final String url = String.format(API_GET_COMPANY_INFO, pageNo, size);
        get(url, 220);
    }


    public static void getCompanyInfoDetail(String id, GetResultCallBack callback) {
        mCallback = callback;
        final String url = String.format(API_GET_COMPANY_INFO_DETAIL, id);
        get(url, 201);
    }


    /**
     * Uses the same URL as getUserBaseInfo but answers 219 instead of 224, so the two callers can
     * be told apart even though the server sees identical requests.
     */
    public static void getUserInfo(String ltId, String ltToken, GetResultCallBack callback) {
        mCallback = callback;
        final String url = String.format(API_GET_USER_BASE_INFO, ltId, ltToken);
        get(url, 219);
    }


    /**
     * getBookingTime and getCurrentTime hit the same URL; only their types, 212 and 213, let the
     * listener route the reply.
     */
    public static void getBookingTime(GetResultCallBack callback) {
        mCallback = callback;
        final String url = String.format(API_GET_BOOKING_TIME);
        get(url, 212);
    }


    public static void getCurrentTime(GetResultCallBack callback) {
        mCallback = callback;
        final String url = String.format(API_GET_BOOKING_TIME);
        get(url, 213);
    }


    /**
     * The categoryId and city strings are placed in the query unchanged by String.format; type
     * 209.
     */
    public static void getClothListInfo(String categoryId, String city, GetResultCallBack callback) {
        mCallback = callback;
        final String url = String.format(API_GET_CLOTHES_LIST_INFO, categoryId, city);
        get(url, 209);
    }


    /**
     * Overloaded by postSuggestInfo further down, which takes one extra string; with three strings
     * and a callback this feedback version is chosen, and with four the real-name version.
     */
    public static void postSuggestInfo(String ltId, String ltToken, String content, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("content", content);
        post(API_POST_SUGGEST_INFO, params, 201);
    }


    /**
     * Complaint text and category go into the form body; type 201.
     */
    public static void postCompliantInfo(String ltId, String ltToken, String complainInfo, String complainCategory, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("content", complainInfo);
        params.put("category", complainCategory);
        post(API_POST_COMPLAINT_INFO, params, 201);
    }


    /**
     * The id is sent as address_id; type 210 is used only here.
     */
    public static void setDefaultAddress(String ltId, String ltToken, String id, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("address_id", id);
        post(API_GET_ADDRESS_DEFAULT_URL, params, 210);
    }


    /**
     * The share-page tip, the function introduction and the common-problem text all answer 203.
     */
    public static void getRuleInstruction(GetResultCallBack callback) {
        mCallback = callback;
        get(API_GET_RELUS, 203);
    }


    /**
     * Posts the session pair to the share-url endpoint; the reply arrives with the shared type
     * 201.
     */
    public static void getRecommendInviter(String ltId, String ltToken, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        post(API_GET_H5_URL, params, 201);
    }


    public static void postConfirmWithdrawal(String accountName, String accountNumber, String accountType, final String ltId, final String ltToken, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("account_name", accountName);
        params.put("account", accountNumber);
        params.put("account_type", accountType);
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
    }


    /**
     * Both levels go to the same endpoint with the same form; level "1" answers 223 and any other
     * level 225, so first- and second-level lists can fill separate views.
     */
    public static void postMyRecommendNumberDetail(String size, String pageNo, String ltId, String ltToken, String level, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("size", size);
        params.put("no", pageNo);
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("level", level);
        if ("1".equals(level)) {
            post(API_POST_MYRECOMMENDDETAIL_INFO, params, 223);
        } else {
            post(API_POST_MYRECOMMENDDETAIL_INFO, params, 225);
        }
    }


    /**
     * Paging uses the keys size and no here, where MyRecommendAwardsDetail uses pageNo; type 222
     * collides with postModifyUserBaseInfo and postModifyNick.
     */
    public static void postMyRewardDetail(String size, String pageNo, String ltId, String ltToken, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("size", size);
        params.put("no", pageNo);
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        post(API_POST_MYREWARDDETAIL_INFO, params, 222);
    }


    //————————————————————————-----MyRecommendAwardsDetail---------------------------------------------
    public static void MyRecommendAwardsDetail(String size, String pageNo, String ltId, String ltToken, String level, GetResultCallBack callback) {
        // pageNo and size are already strings, so appending "" changes nothing; type 251 is shared
        // with postMyPointRecordDetail.
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", pageNo + "");
        params.put("size", size + "");
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("level", level);
        post(API_POST_RECOMMEND_AWARDS_INFO, params, 251);
    }


    /**
     * The name goes out as realname and the id argument as content.
     */
    public static void postCertificationInfo(String ltId, String ltToken, String name, String id, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("realname", name);
        params.put("content", id);
        post(API_POST_CERTIFICATION, params, 201);
    }


    /**
     * The id-number argument is sent under the key DNI.
     */
    public static void postDistributionInfo(String ltId, String ltToken, String name, String dnis, String phone, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("name", name);
        params.put("DNI", dnis);
        params.put("mobile", phone);
        post(API_POST_DISTRIBUTION, params, 201);
    }


    /**
     * Real-name version of the postSuggestInfo overload: it sends real_name and company_name to
     * user/addRealInfo, both with type 201.
     */
    public static void postSuggestInfo(String ltId, String ltToken, String name, String companyName, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("real_name", name);
        params.put("company_name", companyName);
        post(API_POST_SUGGSEST, params, 201);
    }


    public static void postMyPointRecordDetail(String size, String pageNo, String ltId, String ltToken, String level, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", pageNo + "");
        params.put("size", size + "");
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        post(API_POST_POINTS_RECORD_INFO, params, 251);
    }


    //---------------------getIntroduceFunctionInfo-------------------------------------
    public static void getIntroduceFunctionInfo(GetResultCallBack callback) {
        mCallback = callback;
        get(INTRODUCE_FUNCTION_INFO, 203);
    }


    public static void getCommonProblemInfo(GetResultCallBack callback) {
        mCallback = callback;
        get(COMMOM_PROBLEM_INFO, 203);
    }


    /**
     * target is fixed to CUSTOMER, so the server answers for this client kind whatever version
     * code is sent.
     */
    public static void postUpdateVersionInfo(String version_code, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("version_code", version_code);
        params.put("target", "CUSTOMER");
        post(UPDATA_VERSION_INFO, params, 201);
    }


    /**
     * Type 241 is shared with getOrderLogisInfo.
     */
    public static void getVouchercardsBefore(String ltId, String ltToken, GetResultCallBack callback) {
        mCallback = callback;
        final String url = String.format(API_GET_VOUCHERCARDS_BEFORE, ltId, ltToken);
        get(url, 241);
    }


    /**
     * balanceBill and applyBill both post to the balance-flow endpoint, pointBill to the
     * team-award list, and any other category, null included, to the points flow. Every case
     * answers 201.
     */
    public static void getBillList(String ltId, String ltToken, int pageNo, int size, String category, String level, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("pageNo", pageNo + "");
        params.put("size", size + "");
        if ("balanceBill".equals(category)) {
            post(API_GET_BILL_LIST, params, 201);
        } else if ("pointBill".equals(category)) {
            post(API_POST_RECOMMEND_AWARDS_INFO, params, 201);
        } else if ("applyBill".equals(category)) {
            post(API_GET_BILL_LIST, params, 201);
        } else {
            post(API_GET_I_INTEGRAL_LIST, params, 201);
        }
    }

    /**
     * Each of the three labels selects its own order-list template with the same paging slots; any
     * other label leaves url as the empty string it started with, and get is called with that. All
     * answer 297.
     */
    public static void getRechargeMobileBillList(String ltId, String ltToken, int pageNo, int size, String category, GetResultCallBack callback) {
        mCallback = callback;
        String url = "";
        if ("话费充值账单".equals(category)) {
            url = String.format(API_GET_RECHARGE_MOBILE_BILL_LIST, ltId, ltToken, pageNo, size);
        } else if ("流量充值账单".equals(category)) {
            url = String.format(API_GET_RECHARGE_FLOW_BILL_LIST, ltId, ltToken, pageNo, size);
        } else if ("加油卡充值账单".equals(category)) {
            url = String.format(API_GET_RECHARGE_OIL_BILL_LIST, ltId, ltToken, pageNo, size);
        }

        get(url, 297);
    }


    /**
     * changeType fills recordType; type 295.
     */
    public static void getTransferBillListApi(String ltId, String ltToken, int pageNo, int size, String changeType, GetResultCallBack callback) {
        mCallback = callback;

        final String url = String.format(API_GE_TRANSFER_BILL_LIST, ltId, ltToken, pageNo, size, changeType);
        get(url, 295);

    }

    /**
     * The card code is sent under the key password, so post's log masking covers it.
     */
    public static void postMyRechargeCard(String vcode, String ltId, String ltToken, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("password", vcode);
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        post(API_POST_RECHARGE_CARD, params, 201);
    }


    /**
     * When addressId is non-empty the form gets it twice, as aid and address_id, and goes to the
     * edit endpoint; otherwise, with null or "", neither key is added and the add endpoint is
     * used. Both answer 201.
     */
    public static void postModifyAddressInfo(String ltId, String ltToken, String addressId, String city_id, String simpleName, String phoneNumber, String detailAddress, String lat, String lng,
                                             String province, String city, String area, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("city_id", city_id);
        params.put("name", simpleName);
        params.put("mobile", phoneNumber);
        params.put("address", detailAddress);
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("province", province);
        params.put("city", city);
        params.put("area", area);

        if (!TextUtils.isEmpty(addressId))
            params.put("aid", addressId);

        if (!TextUtils.isEmpty(addressId)) {
            params.put("address_id", addressId);
            post(API_POST_MODIFY_ADDRESS, params, 201);
        } else {
            post(API_POST_ADD_ADDRESS, params, 201);
        }
    }


    /**
     * Type 211 is used only for deletion.
     */
    public static void postDelAddressInfo(String ltId, String ltToken, String addressId, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("address_id", addressId);
        post(API_POST_DEL_ADDRESS, params, 211);
    }


    /**
     * Posts to the reservation-cancel endpoint, not to order/cancel, and answers 218.
     */
    public static void postCancelOrder(String ltId, String ltToken, String orderId, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("order_id", orderId);
        post(API_POST_CANCEL_ORDER, params, 218);
    }


    /**
     * imgs is passed through as one string, so the caller joins several image references
     * beforehand.
     */
    public static void postUserDistribution(String ltId, String ltToken, String code, String price, String imgs, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("code", code);
        params.put("price", price);
        params.put("imgs", imgs);
        post(API_POST_ADD_NEWS, params, 201);
    }


    //---------------------------------------postOrderEvaInfoWithPicture---------------------------------------
    public static void postOrderEvaInfoWithPicture(String ltId, String ltToken, String service_score, String orderId, String goodsId, String contentInfo,
                                                   String imgsDesc, String speces, GetResultCallBack callback) {
        // The score goes out as mark, and imgsDesc and speces are sent as strings the caller has
        // already built.
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("mark", service_score);
        params.put("order_id", orderId);
        params.put("goods_id", goodsId);
        params.put("content", contentInfo);
        params.put("images", imgsDesc);
        params.put("speces", speces);
        post(API_POST_ORDER_EVALUATION, params, 201);
    }


    public static void getOrderReceive(String ltId, String ltToken, String goodsId, GetResultCallBack callback) {
        mCallback = callback;
        final String url = String.format(API_POST_ORDER_RECEIVE, ltId, ltToken, goodsId);
    }


    /**
     * The uncompleted and completed lists differ only by the template's fixed status filter and by
     * types 214 and 215.
     */
    public static void getUncompletedOrderList(String ltId, String ltToken, int page, int pageSize, GetResultCallBack callback) {
        mCallback = callback;
        final String url = String.format(API_GET_UNCOMPLETED_ORDER, ltId, ltToken, page, pageSize);
        get(url, 214);
    }


    public static void getCompletedOrderList(String ltId, String ltToken, int page, int pageSize, GetResultCallBack callback) {
        mCallback = callback;
        final String url = String.format(API_GET_COMPLETED_ORDER, ltId, ltToken, page, pageSize);
        get(url, 215);
    }


    /**
     * Lock and unlock send only the order id, no session pair, and answer 276 and 277.
     */
    public static void getOrderLock(String orderId, GetResultCallBack callback) {
        mCallback = callback;
        get(String.format(API_GET_ORDER_LOCK, orderId), 276);
    }


    public static void getOrderUnlocking(String orderId, GetResultCallBack callback) {
        mCallback = callback;
        get(String.format(API_GET_ORDER_UNLOCKING, orderId), 277);
    }


    /**
     * Order detail is fetched with the id, token and order id in the query; type 201.
     */
    public static void getOrderDetailInfo(String ltId, String ltToken, String orderId, GetResultCallBack callback) {
        mCallback = callback;
        final String url = String.format(API_GET_ORDER_DETAIL_INFO, ltId, ltToken, orderId);
        get(url, 201);
    }


    /**
     * The courier company and tracking number go out as express_company and express_code; type
     * 254.
     */
    public static void getLogisticsInformationInfo(String ltId, String ltToken, String orderCom, String orderNumber, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("express_company", orderCom);
        params.put("express_code", orderNumber);
        post(API_GET_LOGISTICS_INFORMATION_INFO, params, 254);
    }


    /**
     * totalPrice is sent as money, exactly as the caller formatted it; type 216.
     */
    public static void postPayBeforeRecharge(String ltId, String ltToken, String totalPrice, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("money", totalPrice);
        post(API_POST_PAY_BEFORE_RECHARGE_INFO, params, 216);
    }


    /**
     * payWay must not be null, since isEmpty is called on it directly. An empty payWay posts to
     * the cash-on-delivery endpoint without pay_money; any other value is sent as pay_money to the
     * balance-payment endpoint. Both answer 217.
     */
    public static void postPayAfterInfo(String ltId, String ltToken, String orderId, String payWay, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("order_id", orderId);

        if (payWay.isEmpty()) {
            post(API_POST_PAY_AFTER_DELIVERY, params, 217);
        } else {
            params.put("pay_money", payWay);
            post(API_POST_PAY_AFTER_INFO, params, 217);
        }
    }


    /**
     * The order id is sent under codes and the method under pay_method; type 217 is shared with
     * postPayAfterInfo and postRechargeMobileAccount.
     */
    public static void postIntegralPayAfterInfo(String ltId, String ltToken, String orderId, String payWay, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("codes", orderId);
        params.put("pay_method", payWay);
        post(API_POST_INTEGRAL_PAY_AFTER_INFO, params, 217);
    }


    /**
     * Posts only the order id and session pair to the voucher-restore endpoint; payWay is not
     * included in the form.
     */
    public static void postShopIndexGoodsInfo(String ltId, String ltToken, String orderId, String payWay, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("order_id", orderId);
        post(API_POST_REVERT_VOUCHER, params, 201);
    }


    /**
     * pageNo and pageSize are already strings; they go out as pageNo and size together with the
     * coordinates and the category.
     */
    public static void getLineCategoryGoodsListInfo(String lat, String lng, String pageNo, String pageSize, String categoryId, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lat", lat);
        params.put("lng", lng);
        params.put("pageNo", pageNo + "");
        params.put("size", pageSize + "");
        params.put("category_id", categoryId);
        post(API_GET_LINE_CATEGORY_GOODS_LIST, params, 200);
    }


    /**
     * Shop detail uses the id, token and shop id in the query; type 201.
     */
    public static void getLineDetailInfo(final String ltId, final String ltToken, final String shopId, GetResultCallBack callback) {
        mCallback = callback;

        final String url = String.format(API_GET_LINE_DETAIL_INFO, ltId, ltToken, shopId);
        get(url, 201);
    }


    public static void getGoodsListDetailInfo(String goodsId, GetResultCallBack callback) {
        mCallback = callback;
        get(String.format(API_GET_GOODS_LIST_DETAIL, goodsId), 235);
    }

    /**
     * Type 266 is used only for the remaining-stock check.
     */
    public static void getGoodsRestNumber(String ltId, String ltToken, String goodId, GetResultCallBack callback) {
        mCallback = callback;
        get(String.format(API_GET_GOODS_REST_NUMBER, ltId, ltToken, goodId), 266);
    }


    public static void getCertificationInstruction(GetResultCallBack callback) {
        mCallback = callback;
        get(API_GET_CERTIFICATION_INTRODUCTION, 252);
    }


    /**
     * Type 236 is shared with postReleaseGood.
     */
    public static void postIsMyFavourites(String ltId, String ltToken, String goodId, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("goods_id", goodId);
        post(API_POST_IS_MY_FAVOURITES, params, 236);
    }


    /**
     * "商品" favourites a goods item by goods_id, and "线上" favourites a shop by shop_id with type=1.
     * Any other action sends nothing, although mCallback has already been set. Both paths answer
     * 237.
     */
    public static void postAddMyFavourites(String ltId, String ltToken, String id, String action, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        if ("商品".equals(action)) {
            params.put("goods_id", id);
            post(API_POST_ADD_FAVOURITES, params, 237);
        } else if ("线上".equals(action)) {
            params.put("shop_id", id);
            params.put("type", "1");
            post(API_POST_ADD_SHOP_FAVOURITES, params, 237);
        }
    }


    /**
     * "SHOP" lists favourite shops with type 239 and anything else lists favourite goods with 238.
     * Both go through getWithCheck, so bodies with a non-"000" code still arrive under these
     * types.
     */
    public static void postMyFavourites(String ltId, String ltToken, int page, int pageSize, String type, String level, GetResultCallBack callback) {

        mCallback = callback;
        if ("SHOP".equals(type)) {
            String url = String.format(API_GET_MINE_SHOP_COLLECTION_INFO, ltId, ltToken, page, pageSize);
            getWithCheck(url, 239);
        } else {
            String url = String.format(API_GET_MINE_COLLECTION_INFO, ltId, ltToken, page, pageSize);
            getWithCheck(url, 238);
        }
    }


    /**
     * Mirrors postAddMyFavourites with the same action labels and form keys, but targets the
     * remove endpoints; both answer 256.
     */
    public static void postDelFromCollect(String ltId, String ltToken, String id, String action, String level, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        if ("商品".equals(action)) {
            params.put("goods_id", id);
            post(API_POST_DEL_COLLECT, params, 256);
        } else if ("线上".equals(action)) {
            params.put("shop_id", id);
            params.put("type", "1");
            post(API_POST_DEL_SHOP_COLLECT, params, 256);
        }
    }


    /**
     * Only goods_id, price and count are sent; type 238 is shared with postMyFavourites' goods
     * branch and getShopGoodsList.
     */
    public static void postAddToCarShop(String ltId, String ltToken, String goodsId, String price, String shopNum, String amountPrice, String payPrice, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("goods_id", goodsId);
        params.put("price", price);
        params.put("count", shopNum);
        post(API_POST_ADD_TO_CARSHOP, params, 238);
    }


    /**
     * Goes through getWithCheck with type 239, the same type as the favourite-shop list.
     */
    public static void getShopCarList(String ltId, String ltToken, int page, int pageSize, GetResultCallBack callback) {
        mCallback = callback;
        final String url = String.format(API_GET_SHOPCAR_LIST, ltId, ltToken, page, pageSize);
        getWithCheck(url, 239);
    }


    /**
     * The cart id string is sent under ids, so several ids must be joined beforehand; the success
     * type comes from Constant.
     */
    public static void postDelFromShopCart(String ltId, String ltToken, String cardId, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("ids", cardId);
        post(API_POST_DEL_SHOP_CART, params, Constant.API_POST_DEL_SHOP_CART_SUCCESS);
    }


    /**
     * Only the first CountBean is read, so the list must hold at least one entry (an empty list
     * throws IndexOutOfBoundsException), and any further entries are not sent.
     */
    public static void postUpdateGoodsNum(String ltId, String ltToken, List<CountBean> info, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("cart_id", info.get(0).getCartId() + "");
        params.put("count", info.get(0).getNum() + "");

        post(API_POST_UPDATE_GOODS_NUM, params, 242);
    }


    /**
     * The shop id string fills the shop_ids slot; type 244.
     */
    public static void getFreightPriceInfo(String ltId, String ltToken, String shopId, GetResultCallBack callback) {
        mCallback = callback;
        String url = String.format(API_GET_FREIGHT_PRICE_INFO, ltId, ltToken, shopId);
        get(url, 244);
    }


    /**
     * The template holds only pageNo and pageSize, so the level argument is ignored by
     * String.format.
     */
    public static void getServiceAddressList(String pageNo, String pageSize, String level, GetResultCallBack callback) {
        mCallback = callback;
        String url = String.format(API_GET_DISTRIBUTION_CENTER_BEFORE, pageNo, pageSize, level);
        get(url, 271);
    }


    /**
     * The argument named shopId goes out under ids; type 256.
     */
    public static void postCreateOrder(String ltId, String ltToken, String shopId, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("ids", shopId);
        post(API_POST_CREATE_ORDER, params, 256);
    }


    /**
     * Builds the info array with one voucher_id/voucher_money object per CartCalcBean, then posts
     * it with address, order, pay type, freight, remark and total. Type 243 is shared with
     * postImmediateOrderAdd and postAnotherOneOrder.
     */
    public static void postShopCartCalc(String ltId, String ltToken, String orderId, String arg3, List<CartCalcBean> carcalcs, String addressId, String freight, String payWay, String desc, String orderPrice, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        JSONArray jsonArray = new JSONArray();
        JSONObject object;
        try {
            for (int i = 0; i < carcalcs.size(); i++) {
                object = new JSONObject();

                // The Double is unboxed by the zero comparison, so a null voucher money throws
                // inside the try, the catch below ends the loop, and info keeps only the entries
                // added before it.
                Double voucherMoney = carcalcs.get(i).getVoucherMoney();
                object.put("voucher_id", carcalcs.get(i).getVoucherId());
                object.put("voucher_money", voucherMoney);
                jsonArray.put(object);
                // Entries with zero money go into info only. Each non-zero entry also overwrites
                // the top-level voucher_id and voucher_money, so the last non-zero entry wins: for
                // (a, 0), (b, 5.0), (c, 2.5), info lists all three and the form carries
                // voucher_id=c and voucher_money=2.5.
                if (voucherMoney == 0) {
                    Log.i("TTLLA", "voucherMoney为空");
                } else {
                    params.put("voucher_id", carcalcs.get(i).getVoucherId() + "");
                    params.put("voucher_money", voucherMoney + "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Added after the try, so the request is still sent even when building the array failed
        // part way.
        params.put("info", jsonArray.toString());
        params.put("address_id", addressId);
        params.put("order_id", orderId);
        params.put("type", payWay);
        params.put("freight", freight);
        params.put("remark", desc);
        params.put("total_money", orderPrice);
        post(API_POST_SHOP_CART_CALC, params, 243);
    }


    //---------------------------------postNowBuyOrderId-----------------------------------------------
    public static void postNowBuyOrderId(String ltId, String ltToken, String goodsId, String shopAmount, String addressId, String orderStandard, String goodsProperty, String freight,
                                         String remark, GetResultCallBack callback) {
        // Immediate-purchase form; the spec and attribute strings are sent exactly as the caller
        // composed them. Type 291.
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("goods_id", goodsId);
        params.put("address_id", addressId);
        params.put("speces", orderStandard);
        params.put("attrs", goodsProperty);
        params.put("freight", freight);
        params.put("remark", remark);
        params.put("count", shopAmount);
        post(API_POST_IMMEDIATE_BUT_GET_ORDERID, params, 291);
    }


    //-------------------------------postImmediateOrderAdd---------------------------------------
    public static void postImmediateOrderAdd(String ltId, String ltToken, String addressId, String remark,
                                             String paywayId, String voucher_total, String voucher_id, String voucher_money, List<LableBean> result, String orderId,
                                             List<LableBean> lablesIdDesc, GetResultCallBack callback) {
        // Combines flat order fields with two JSON arrays: add_order_dtos from result, and dtos
        // from lablesIdDesc.
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("address_id", addressId);
        params.put("remark", remark);
        params.put("ps_method", paywayId);
        params.put("total_money", voucher_total);
        params.put("voucher_id", voucher_id);
        params.put("voucher_money", voucher_money);
        JSONArray jsonArray = new JSONArray();
        JSONObject object;
        try {
            for (int i = 0; i < result.size(); i++) {
                object = new JSONObject();
                // In result each LableBean carries the goods id in id and the quantity in title,
                // so a bean with id "9" and title "2" becomes {"goods_id":"9","count":"2"}.
                object.put("goods_id", result.get(i).getId());
                object.put("count", result.get(i).getTitle());
                jsonArray.put(object);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("add_order_dtos", jsonArray.toString());

        // orderId only decides whether is_fanxian="是" is added; TextUtils.isEmpty treats null as
        // empty, and the order id itself is not put in the form.
        if (!TextUtils.isEmpty(orderId))
            params.put("is_fanxian", "是");

        JSONArray jsonArray2 = new JSONArray();
        JSONObject object2;
        try {
            for (int i = 0; i < lablesIdDesc.size(); i++) {
                object2 = new JSONObject();
                // Here the mapping is reversed from the goods array: title becomes value and id
                // becomes attr.
                object2.put("value", lablesIdDesc.get(i).getTitle());
                object2.put("attr", lablesIdDesc.get(i).getId());
                jsonArray2.put(object2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        params.put("dtos", jsonArray2.toString());
        post(API_POST_ORDER_IMMEDIATE_ADD, params, 243);
    }


    //-----------------------------------再来一单---------------------------------------
    public static void postAnotherOneOrder(String ltId, String ltToken, String orderId, String addressId,
                                           String remark, String payWayId, String checkAll, String voucherId, String voucherMoney, GetResultCallBack callback) {
        // freight is fixed to "0" for a repeat order, whatever the original order carried.
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("order_id", orderId);
        params.put("address_id", addressId);
        params.put("remark", remark);
        params.put("ps_method", payWayId);
        params.put("freight", "0");
        params.put("voucher_id", voucherId);
        params.put("voucher_money", voucherMoney);
        post(API_POST_ORDER_ANOTHER_ONE, params, 243);
    }


    /**
     * An empty status sends no filter. "FINISHED" also adds review_status=REVIEW_WAITTING, so the
     * finished tab lists orders still awaiting review. Any other status is sent as given. Type 246
     * is shared with getShopRefundOrderList.
     */
    public static void getOrderList(String ltId, String ltToken, String orderBuyStatus, int page, int pageSize, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("pageNo", page + "");
        params.put("pageSize", pageSize + "");
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        if (!"".equals(orderBuyStatus)) {
            if ("FINISHED".equals(orderBuyStatus)) {
                params.put("review_status", "REVIEW_WAITTING");
                params.put("status", orderBuyStatus);
            } else {
                params.put("status", orderBuyStatus);
            }
        }
        post(API_POST_ORDER, params, 246);
    }


    //----------------------------------getOrderOrderCancel---------------------------------
    public static void getOrderOrderCancel(String ltId, String ltToken, String orderId, GetResultCallBack callback) {
        // Cancel, confirm and delete are sent as GET requests with everything in the query string,
        // despite their API_POST constant names; they answer 247, 248 and 249.
        mCallback = callback;
        get(String.format(API_POST_ORDER_CANCEL, ltId, ltToken, orderId), 247);
    }


    //--------------------------------getOrderConfirm----------------------------------------
    public static void getOrderConfirm(String ltId, String ltToken, String orderId, GetResultCallBack callback) {
        mCallback = callback;
        get(String.format(API_POST_ORDER_ONFIRM, ltId, ltToken, orderId), 248);
    }


    //----------------------------------------getOrderDelete--------------------------------------
    public static void getOrderDelete(String ltId, String ltToken, String orderId, GetResultCallBack callback) {
        mCallback = callback;
        get(String.format(API_POST_ORDER_DELETE, ltId, ltToken, orderId), 249);
    }


    //----------------------------------getGoodsDetail-----------------------------------
    public static void getGoodsDetail(String goodsId, String arg1, String arg2, GetResultCallBack callback) {
        // The template has one slot, so arg1 and arg2 are ignored by String.format.
        mCallback = callback;
        get(String.format(API_GET_GOODS_DETAIL, goodsId, arg1, arg2), 257);
    }

    //----------------------------------getShopGoodsDetail-----------------------------------
    public static void getShopGoodsDetail(String arg1, String arg2, String goodsId, GetResultCallBack callback) {
        // Only goodsId is used, as the id slot; type 257 is shared with getGoodsDetail, so the
        // listener cannot tell platform goods from shop goods by type.
        mCallback = callback;
        get(String.format(API_GET_SHOP_GOODS_DETAIL, goodsId), 257);
    }

    //------------------------------getGoodsSales-------------------------------------
    public static void getGoodsSales(String page, String pageSize, String goodsId, GetResultCallBack callback) {
        // The arguments are formatted as goodsId, page, pageSize to match the template order
        // goods_id, pageNo, size, not the parameter order of this method.
        mCallback = callback;
        get(String.format(API_GET_GOODS_SALES, goodsId, page, pageSize), 201);
    }


    //-------------------------------getGoodsReview-------------------------------------
    public static void getGoodsReview(String page, String pageSize, String goodsId, GetResultCallBack callback) {
        // Same argument reordering as getGoodsSales, against the review-list template.
        mCallback = callback;
        get(String.format(API_GET_GOODS_REVIEW, goodsId, page, pageSize), 201);
    }


    /**
     * Type 233 here is also used by the category helpers, getApplyShopInfo and the
     * shop-application posts.
     */
    public static void getGoodsCategoryList(int pageNo, int pageSize, String category_id, String arg1, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("category_id", category_id);
        params.put("pageNo", pageNo + "");
        params.put("pageSize", pageSize + "");
        post(API_GET_GOODS_LIST_FROM_CATEGORY_LIST, params, 233);
    }


    /**
     * getWithCheck passes every body through as 259, so the listener reads the answer from the
     * body's own code.
     */
    public static void getIsCanBuy(String ltId, String ltToken, String goodsId, String province, String city, GetResultCallBack callback) {
        mCallback = callback;
        String url = String.format(API_GETI_IS_CAN_BUY, ltId, ltToken, goodsId, province, city);
        getWithCheck(url, 259);
    }


    /**
     * imgs must not be null because isEmpty is called on it; images is sent only when it is
     * non-empty. Type 261.
     */
    public static void postRefundApplyInfo(String ltId, String ltToken, String orderId, String refundReason, String imgs, String refundWay, String refundMoney, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("order_id", orderId);
        params.put("reason", refundReason);
        if (!imgs.isEmpty()) {
            params.put("images", imgs);
        }
        params.put("money", refundMoney);
        post(API_POST_REFUND_APPLY, params, 261);
    }


    /**
     * Refund eligibility and return eligibility post the same form to the same endpoint and differ
     * only by types 263 and 264.
     */
    public static void postIsRefundApplyOk(String ltId, String ltToken, String orderId, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("order_id", orderId);
        post(API_POST_IS_REFUND_APPLY, params, 263);
    }


    public static void postIsReturnOfGoodsApplyOk(String ltId, String ltToken, String orderId, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("order_id", orderId);
        post(API_POST_IS_REFUND_APPLY, params, 264);
    }

    //----------------------------getRefundStatus--------------------------------------------
    public static void getRefundStatus(String ltId, String ltToken, String orderId, GetResultCallBack callback) {
        // Reads the refund result with the query-string session pair; type 278.
        mCallback = callback;
        get(String.format(API_POST_REFUND_APPLY_STATUS, ltId, ltToken, orderId), 278);
    }


    /**
     * Confirming and withdrawing a refund request are GETs answering 280 and 281.
     */
    public static void getRefundSureApi(String ltId, String ltToken, String orderId, GetResultCallBack callback) {
        mCallback = callback;
        get(String.format(API_POST_REFUND_APPLY_SURE, ltId, ltToken, orderId), 280);
    }


    public static void getRefundRepeal(String ltId, String ltToken, String orderId, GetResultCallBack callback) {
        mCallback = callback;
        get(String.format(API_POST_REFUND_APPLY_REPEAL, ltId, ltToken, orderId), 281);
    }


    //-----------------------------getRefunOfGoodsdStatus----------------------------------------------
    public static void getRefunOfGoodsdStatus(String ltId, String ltToken, String orderId, GetResultCallBack callback) {
        mCallback = callback;
        get(String.format(API_POST_REFUND_OF_GOODS_APPLY_STATUS, ltId, ltToken, orderId), 279);
    }


    //------------------------------------------------postRefundApplyPass------------------------------
    public static void postRefundApplyPass(String ltId, String ltToken, String orderId, String wuliuCompany, String wuliuNo, String backMoney, GetResultCallBack callback) {
        // The courier company and number go out as company and wuliu_no, the amount as money; type
        // 262.
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("order_id", orderId);
        params.put("company", wuliuCompany);
        params.put("wuliu_no", wuliuNo);
        params.put("money", backMoney);
        post(API_POST_REFUND_APPLY_PASS, params, 262);
    }


    //--------------------------getRefundList----------------------------------------------
    public static void getRefundList(String ltId, String ltToken, int page, int size, GetResultCallBack callback) {
        // Refund list paging is formatted into pageNo and size; type 260.
        mCallback = callback;
        get(String.format(API_GET_REFUND_LIST, ltId, ltToken, page, size), 260);
    }


    //----------------------------getConsigneeInfo--------------------------------------------
    public static void getConsigneeInfo(String ltId, String ltToken, String orderId, GetResultCallBack callback) {
        // Fetches the return address for the order; type 282.
        mCallback = callback;
        get(String.format(API_GET_CONSIGNEE_INFO_SUCESS, ltId, ltToken, orderId), 282);
    }


    //----------------------------------postAfterSaleApply----------------------------------------------
    public static void postAfterSaleApply(String ltId, String ltToken, String orderId, String content, GetResultCallBack callback) {
        // Type 264 is shared with postIsReturnOfGoodsApplyOk.
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("order_id", orderId);
        params.put("content", content);
        post(API_POST_AFTER_SALES_APPLY, params, 264);
    }


    //----------------------------------getAfterSaleList--------------------------------------------------
    public static void getAfterSaleList(String ltId, String ltToken, int page, int size, GetResultCallBack callback) {
        mCallback = callback;
        get(String.format(API_GET_AFTER_SALES_LIST, ltId, ltToken, page, size), 265);
    }


    //-------------------------------getGoodAttrInfo-------------------------------------------
    public static void getGoodAttrInfo(String ltId, String ltToken, String goodsId, GetResultCallBack callback) {
        // getWithCheck passes any body through as 267, the same type that postPayPwd reports.
        mCallback = callback;
        String url = String.format(API_GET_GOOD_ATTR_INFO, ltId, ltToken, goodsId);
        getWithCheck(url, 267);
    }


    //--------------------------------postAttrGetRestNum------------------------------------------------
    public static void postAttrGetRestNum(String ltId, String ltToken, String goodsId, String shopAttr, GetResultCallBack callback) {
        // The selected spec string is sent as speces; type 268.
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("goods_id", goodsId);
        params.put("speces", shopAttr);
        post(API_POST_ATTR_GET_RESTNUM, params, 268);
    }


    /**
     * The template names its paging slots no and size; type 201.
     */
    public static void getAddressList(String ltId, String ltToken, int pageNo, int size, GetResultCallBack callback) {

        mCallback = callback;
        String url = String.format(API_GET_ADDRESS_URL, ltId, ltToken, pageNo, size);
        get(url, 201);
    }


    //--------------------------------getVoucherList-------------------------------------------
    public static void getVoucherList(String ltId, String ltToken, int no, int size, GetResultCallBack callback) {
        // Voucher list paging uses the same no/size names; type 201.
        mCallback = callback;
        String url = String.format(API_GET_MY_VOUCHER_INFO, ltId, ltToken, no, size);
        get(url, 201);
    }


    //------------------------------postModifyNick----------------------------------------------
    public static void postModifyNick(String ltId, String ltToken, String nickName, GetResultCallBack callback) {
        // Same endpoint and type 222 as the "nickName" branch of postModifyUserBaseInfo.
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("nickname", nickName);
        post(API_POST_NICK_NAME_INFO, params, 222);
    }


    //------------------------------getUserBaseInfo--------------------------------------------
    public static void getUserBaseInfo(String ltId, String ltToken, GetResultCallBack callback) {

        // See getUserInfo: same URL, reported here as 224.
        mCallback = callback;
        String url = String.format(API_GET_USER_BASE_INFO, ltId, ltToken);
        get(url, 224);
    }


    //------------------------------getOrderCountInfoApi--------------------------------------------
    public static void getOrderCountInfoApi(String ltId, String ltToken, GetResultCallBack callback) {
        // The order-count and voucher-count reads both answer 288, so a listener that needs both
        // must issue them one after the other.
        mCallback = callback;
        final String url = String.format(API_GET_USER_ORDER_COUNT_INFO, ltId, ltToken);
        get(url, 288);
    }


    //-----------------------------getVoucherCountInfo---------------------------------------------
    public static void getVoucherCountInfo(String ltId, String ltToken, GetResultCallBack callback) {
        mCallback = callback;
        final String url = String.format(API_GET_USER_VOUCHER_COUNT_INFO, ltId, ltToken);
        get(url, 288);
    }


    /**
     * Type 275 is used only for the withdrawal-status check.
     */
    public static void postWithDrawStatus(String ltId, String ltToken, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        post(API_POST_WITHDRAW_STATUS, params, 275);
    }


    //--------------------------postCertificationStatus--------------------------------------------------
    public static void postCertificationStatus(String ltId, String ltToken, GetResultCallBack callback) {
        // Uses postWithOutCheck, so the body is checked by isParse without first going through
        // CommonUtils.removeBrace.
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        postWithOutCheck(API_POST_CERTIFICATION_STATUS, params, 274);
    }


    public static void getApplyShopInfo(String phoneNumber, String pwdNumber, String userName, String userGender, String avatorPic,
                                        String birth, String health, String ltId, String ltToken, String province, String cityId,
                                        String action, String phoneCode, GetResultCallBack callback) {
        // images and city_id are always sent. "edit" adds only the session pair and posts to the
        // edit endpoint; any other action sends the registration fields without a session. Both
        // answer 233.
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("images", avatorPic);
        params.put("city_id", cityId);
        if ("edit".equals(action)) {
            params.put("lt-id", ltId);
            params.put("lt-token", ltToken);
            post(API_GET_EDIT_SHOP_INFO, params, 233);
        } else {
            params.put("mobile", phoneNumber);
            params.put("password", pwdNumber);
            params.put("name", userName);
            params.put("sex", userGender);
            params.put("health", health);
            params.put("vercode", phoneCode);
            post(API_GET_APPLY_SHOP, params, 233);
        }

    }


    /**
     * Posts the session pair for the certified shop's data; type 201.
     */
    public static void getShopInfo(String ltId, String ltToken, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        post(API_POST_SHOP_INFO, params, 201);
    }


    //---------------------------getVoucherCardInfo-----------------------------------------------
    public static void getVoucherCardInfo(String ltId, String ltToken, GetResultCallBack callback) {

        // The voucher-card read answers 225, the same type as the second-level branch of
        // postMyRecommendNumberDetail.
        mCallback = callback;
        get(String.format(API_GET_VOUCHERCARDS_INFO, ltId, ltToken), 225);
    }


    /**
     * The arguments map to vid, type and money in that order; type 226.
     */
    public static void postVouchercardsBefore(String ltId, String ltToken, String vcode, String value, String number, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("vid", vcode);
        params.put("type", value);
        params.put("money", number);
        post(API_POST_VOUCHERCARDS_BEFORE, params, 226);
    }


    public static void postVouchercardsAfter(String ltId, String ltToken, String chargeMoney, String payinfo,
                                             String payWay, GetResultCallBack callback) {
        // The pay info is sent as pay_code and the method as pay_method; type 227.
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);

        params.put("chargeMoney", chargeMoney);
        params.put("pay_code", payinfo);
        params.put("pay_method", payWay);
        post(API_POST_VOUCHERCARDS_AFTER, params, 227);
    }


    public static void postWithDraw(String ltId, String ltToken, String name, String phoneNumber, String phoneCode, GetResultCallBack callback) {
        // Posts only account_name and account; phoneCode is not added to the form.
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);

        params.put("account_name", name);
        params.put("account", phoneNumber);

        post(API_POST_WITHDRAW, params, 201);
    }


    public static void postWithDrawYue(String ltId, String ltToken, String withDrawMoney, String name, String phoneNumber,
                                       GetResultCallBack callback) {
        // The balance withdrawal adds money to the account fields; type 201.
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("money", withDrawMoney);
        params.put("account_name", name);
        params.put("account", phoneNumber);
        post(API_POST_WITHDRAW_YUE, params, 201);
    }


    //-----------------------------postWithDrawBank--------------------------------------------------
    public static void postWithDrawBank(String ltId, String ltToken, String withDraw, String name, String phoneNumber, String bankName, GetResultCallBack callback) {
        // Posts to the same spreadAwards/apply endpoint as postWithDraw, but with cashMoney,
        // username, bank_name and a fixed branch_name of "1".
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("cashMoney", withDraw);
        params.put("username", name);
        params.put("account", phoneNumber);
        params.put("bank_name", bankName);
        params.put("branch_name", "1");
        post(API_POST_WITHDRAW, params, 201);
    }


    //-------------------------------postSettlement------------------------------------------
    public static void postSettlement(String ltId, String ltToken, String money, String phoneNumber, GetResultCallBack callback) {
        // The amount and phone number go out as money and mobile; type 201.
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("money", money);
        params.put("mobile", phoneNumber);
        post(API_POST_SETTLEMENT, params, 201);
    }

    //---------------------------postTransferCode------------------------------------------
    public static void postTransferCode(String ltId, String ltToken, String phone, String number, GetResultCallBack callback) {
        // Transfer code, online-shop code and membership-upgrade code all answer 293.
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("mobile", phone);
        post(API_POST_TRANSFER_CODE, params, 293);
    }


    public static void postApplyOnlineShopCode(String ltId, String ltToken, String shopName, String name, String phoneNumber,GetResultCallBack callback) {
        // Shop name, contact and phone go out as shopname, contact and mobile.
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("shopname", shopName);
        params.put("contact", name);
        params.put("mobile", phoneNumber);
        post(API_POST_APPLY_ONLINE_SHOP_CODE, params, 293);
    }

    public static void postMembershipUpgradeCode(String ltId, String ltToken, String level, GetResultCallBack callback) {
        // The target level goes out as finish_level.
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("finish_level", level);
        post(API_POST_UPGRADE_MEMBER_CODE, params, 293);
    }

    public static void pstRechargeMobileMoneyCode(String ltId, String ltToken, String number, String value, GetResultCallBack callback) {
        // Mobile top-up, data top-up and fuel-card orders all answer 296.
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("mobile", number);
        params.put("money", value);
        post(API_POST_RECHARGE_MOBILE_CODE, params, 296);
    }

    public static void postRechargeMobileAccount(String ltId, String ltToken, String mobile, String amount, String realAmount, String orderSN, String payType, GetResultCallBack callback) {
        // The payType label selects which balance-payment endpoint receives the order id: mobile
        // top-up, data top-up, fuel card, membership upgrade or online shop. Each answers 217, and
        // an unmatched label sends nothing.
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("orderid", orderSN);
        if ("话费充值".equals(payType)) {
            post(API_POST_RECHARGE_MOBILE_ACCOUNTS, params, 217);
        } else if ("流量充值".equals(payType)) {
            post(API_POST_RECHARGE_FLOW_ACCOUNTS, params, 217);
        } else if ("加油卡充值".equals(payType)) {
            post(API_POST_RECHARGE_OIL_ACCOUNTS, params, 217);
        } else if ("会员升级".equals(payType)) {
            post(API_POST_USER_LEVEL_ACCOUNTS, params, 217);
        } else if ("线上开店".equals(payType)) {
            post(API_POST_APPLY_ONLINE_ACCOUNTS, params, 217);
        }
    }

    public static void pstRechargeFlowCheck(String ltId, String ltToken, String number, GetResultCallBack callback) {
        // Uses postWithOutCheck; the body is checked without removeBrace and answers 298 on
        // success.
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("mobile", number);
        postWithOutCheck(API_POST_RECHARGE_FLOW_CHECK, params, 298);
    }

    public static void pstRechargeMobileFlowCode(String ltId, String ltToken, String phoneNumber, String flowPrice, String flowId, String flowName, GetResultCallBack callback) {
        // The flow package is described by flow_price, flow_id and flow_name, as given.
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("mobile", phoneNumber);
        params.put("flow_price", flowPrice);
        params.put("flow_id", flowId);
        params.put("flow_name", flowName);
        post(API_POST_RECHARGE_FLOW_CODE, params, 296);
    }

    public static void pstRechargeOilCheck(String ltId, String ltToken, String number, GetResultCallBack callback) {
        // A GET with no query parameters on the fuel-card list path; type 298, the same as
        // pstRechargeFlowCheck.
        mCallback = callback;
        get(String.format(API_POST_RECHARGE_OLIL_CHECK), 298);
    }

    public static void pstRechargeOilCodeApi(String ltId, String ltToken, String oilNumber, String orderAmount, String oilId, String oilName, GetResultCallBack callback) {
        // Only oil_number and oil_id are posted with the session pair.
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("oil_number", oilNumber);
        params.put("oil_id", oilId);
        post(API_POST_RECHARGE_OIL_CODE, params, 296);
    }

    public static void pstRechargeLimitApi(String ltId, String ltToken, GetResultCallBack callback) {
        // Uses postWithOutCheck with type 299 for the top-up limit query.
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        postWithOutCheck(API_POST_RECHARGE_LIMIT, params, 299);
    }


    public static void postAliPayBack(String ltId, String ltToken, String orderId, String number, GetResultCallBack callback) {
        // The order id is sent under code; type 294.
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("code", orderId);
        post(API_POST_TRANSFER_BACK_SUCESS, params, 294);
    }


    public static void postTransferAccount(String ltId, String ltToken, String id, String number, String phoneNumber, String realNumber, GetResultCallBack callback) {
        // The amount goes out as money and the payee phone as mobile; type 292.
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("money", number);
        params.put("mobile", phoneNumber);
        post(API_POST_TRANSFERACCOUNTS, params, 292);
    }


    public static void getBaiduCity(String longitude, String latitude, GetResultCallBack callback) {
        mCallback = callback;
        // The coordinates are joined longitude first, so for 116.4 and 39.9 the slot becomes
        // "116.4,39.9". Type 232 is shared with the level-2 category replies.
        String url = String.format(API_GET_CITY_BY_BMAPI, longitude + "," + latitude);
        get(url, 232);
    }


    public static void postOpenShopApply(String ltId, String ltToken, String shopName, String phoneNumber, String contact, String address, String city,
                                         String lng, String lat, String arg9, String arg10, String cardFace,
                                         String cardBack, String cardPerson, String shopFace, String license, String companyName,
                                         String licenseNumber, String arg18, String categoryId, GetResultCallBack callback) {
        // Sends the shop identity, location, document images, company data and category in one
        // form; type 233.
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("shopname", shopName);
        params.put("mobile", phoneNumber);
        params.put("contact", contact);
        params.put("city", city);
        params.put("address", address);
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("card_face", cardFace);
        params.put("card_back", cardBack);
        params.put("card_person", cardPerson);
        params.put("shopface", shopFace);
        params.put("license", license);
        params.put("company_name", companyName);
        params.put("license_number", licenseNumber);
        params.put("category_id", categoryId);
        post(API_POST_OPEN_SHOP_APPLY_INFO, params, 233);
    }


    //-----------------------------------postModShopApplyApi-----------------------------------------------------------
    public static void postModShopApplyApi(String ltId, String ltToken, String shopName, String mNumber, String uName, String address,
                                           String city, String lng, String lat, String shopFace, GetResultCallBack callback) {

        // The shop-info edit sends mobile, contact, city, address, coordinates and shopface; type
        // 233.
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("mobile", mNumber);
        params.put("contact", uName);
        params.put("city", city);
        params.put("address", address);
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("shopface", shopFace);
        post(API_POST_MOD_SHOP_INFO, params, 233);
    }


    //--------------postPayPwd---------------------------------------------------------------
    public static void postPayPwd(String ltId, String ltToken, String pwd, GetResultCallBack callback) {
        // Because the key is password, post's log masking applies. The constant read here is
        // declared just below, which is fine because it is a static field initialised before any
        // method can run.
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("password", pwd);
        post(API_POST_PAY_PWD, params, 267);
    }

    public static final String API_POST_PAY_PWD = BASE_URL + "user/checkPayPassword?";


    /**
     * Balance history paging uses no and size; type 201.
     */
    public static void getBalanceHistory(String ltId, String ltToken, int pageNo, int size, GetResultCallBack callback) {
        mCallback = callback;
        String url = String.format(API_GET_BALANCE_HISTORY_URL, ltId, ltToken, pageNo, size);
        get(url, 201);
    }


    /**
     * The search asks for page 1 with 1000 items in one request, so there is no further paging.
     */
    public static void postSearchContent(String content, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("title", content);
        params.put("pageNo", "1");
        params.put("pageSize", "1000");
        post(API_POST_GOODS_SEARCH_INFO, params, 255);
    }


    public static void getGoodsListStatus(GetResultCallBack callback) {
        // A GET with no parameters; type 234 is shared with getGoodsGroupingAPI.
        mCallback = callback;
        get(String.format(API_GET_GOODS_LIST_STATUS), 234);
    }


    /**
     * Level "2" answers 233 and any other level 235, both on the same category endpoint; super_id
     * is always sent, even when empty.
     */
    public static void getFruitCategoriesInfo(String ltId, String ltToken, String level, String superId, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("level", level);
        params.put("super_id", superId);
        if ("2".equals(level)) {
            post(API_GET_FRUIT_CATEGORIES, params, 233);
        } else {
            post(API_GET_FRUIT_CATEGORIES, params, 235);
        }
    }


    /**
     * Level "2" uses the fruit-category endpoint (233) and any other level the business-category
     * endpoint (235).
     */
    public static void getLineShopCategoriesInfo(String ltId, String ltToken, String level, String superId, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("level", level);
        params.put("super_id", superId);
        if ("2".equals(level)) {
            post(API_GET_FRUIT_CATEGORIES, params, 233);
        } else {
            post(API_GET_BUSIBNESS_CATEGORIES, params, 235);
        }
    }


    /**
     * An empty categoryId does a GET of all first-class categories with type 233; otherwise the
     * location and paging fields go in a POST to the shop list with type 232. The map is built on
     * both paths but filled only on the second.
     */
    public static void getLineGoodsCategoryList(String mylat, String mylng, int pageNumber, int pageSize, String categoryId, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        if ("".equals(categoryId)) {
            get(String.format(API_GET_GOODS_CATEGORY_ALL_LIST), 233);
        } else {
            params.put("lat", mylat);
            params.put("lng", mylng);
            params.put("pageNo", pageNumber + "");
            params.put("size", pageSize + "");
            params.put("category_id", categoryId);
            post(API_GET_LINE_CATEGORY_GOODS_LIST, params, 232);
        }
    }


    /**
     * city_id is fixed to "1" and guess_you_like to "y"; "refresh" answers 285 and anything else
     * 287, so the listener can tell a reload from a next page.
     */
    public static void getGuessLikeList(final int pageNo, int pageSize, final String refresh, GetResultCallBack callback) {
        mCallback = callback;

        Map<String, String> params = new HashMap<>();
        params.put("pageNo", pageNo + "");
        params.put("pageSize", pageSize + "");
        params.put("city_id", "1");
        params.put("guess_you_like", "y");

        if ("refresh".equals(refresh)) {
            post(API_GET_GUESS_LIKE_LIST, params, 285);
        } else {
            post(API_GET_GUESS_LIKE_LIST, params, 287);
        }
    }


    /**
     * The banner data is sent as images to the edit-banner endpoint; type 201.
     */
    public static void postShopImagesInfo(String ltId, String ltToken, String bannerInfo, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("images", bannerInfo);
        post(API_POST_EDIT_BANNER, params, 201);
    }


    public static void postReleaseGood(String ltId, String ltToken, String goodPrice, String goodPic, String shopBannerInfo,
                                       String goodInfoDetail, String title, String text, String featureLabels, String
                                               goodCategoryId, String old_spec_price, String secKillPrice, String secKillCount, String startTime,
                                       String endTime, String goodTypeId, List<StyleBean> propertylist, GetResultCallBack callback) {

        // Builds the release form: main image, banner images, detail images and title, optional
        // flash-sale fields, the category from goodTypeId, and a speces array built from
        // propertylist.
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("img", goodPic);
        params.put("images", shopBannerInfo);
        params.put("introduce_images", goodInfoDetail);
        params.put("title", title);
        // The four flash-sale fields are added only when secKillPrice is non-empty; the end time
        // goes under the key secikill_end as written.
        if (!TextUtils.isEmpty(secKillPrice)) {
            params.put("seckill_price", secKillPrice);
            params.put("seckill_count", secKillCount);
            params.put("seckill_begin", startTime);
            params.put("secikill_end", endTime);
        }

        params.put("category_id", goodTypeId);
        JSONArray jsonArray = new JSONArray();
        JSONObject object;
        for (int i = 0; i < propertylist.size(); i++) {
            // Entries whose toString() is empty are left out of speces.
            if (!propertylist.get(i).toString().isEmpty()) {
                object = new JSONObject();
                try {
                    object.put("title", propertylist.get(i).getTitle());
                    object.put("price", propertylist.get(i).getPrice());
                    object.put("rest_num", propertylist.get(i).getRest());
                    // Only the entry at index 0 sets the top-level price, and only if it passed
                    // the empty check; if index 0 is skipped, no price key is sent at all.
                    if (i == 0) {
                        params.put("price", propertylist.get(i).getPrice());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Placed outside the try, so an object whose put failed is still added with the
                // fields written before the failure.
                jsonArray.put(object);
            }
        }
        params.put("speces", jsonArray.toString());
        post(API_POST_GOODS_RELEASE, params, 236);
    }


    public static void postGoodModifyInfo(String ltId, String ltToken, String goodId, String
            goodPic, String shopBannerInfo, String goodInfoDetail, String title, String text, String
                                                  feature_labels, String price, String marketPrice, String seckillPrice,
                                          String seckill_count, String seckill_begin, String seckill_end, String categoryId, List<StyleBean> propertyList, GetResultCallBack callback) {

        // Besides the plain fields, the propertyList entries are split into old_speces (specs
        // already stored) and new_spec (specs added in this edit).
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("goods_id", goodId);
        params.put("img", goodPic);
        params.put("images", shopBannerInfo);
        params.put("introduce_images", goodInfoDetail);
        params.put("title", title);
        // Appending "" turns a null text into the string "null" rather than sending a null value.
        params.put("text", text + "");
        params.put("feature_labels", feature_labels);
        params.put("price", price);
        params.put("market_price", marketPrice);
        if (!TextUtils.isEmpty(seckillPrice)) {
            params.put("seckill_price", seckillPrice);
            params.put("seckill_count", seckill_count);
            params.put("seckill_begin", seckill_begin);
            params.put("secikill_end", seckill_end);
        }

        params.put("category_id", categoryId);
        JSONArray jsonArray = new JSONArray();
        JSONArray new_spec = new JSONArray();
        JSONObject object;
        for (int i = 0; i < propertyList.size(); i++) {
            if (!propertyList.get(i).toString().isEmpty()) {
                // An entry with any of its three ids at zero counts as new, and it is sent only if
                // isFullData() is true. An entry with all three ids non-zero is sent as old,
                // carrying its ids. Example: ids (3, 4, 5) go to old_speces; ids (0, 0, 0) with
                // full data go to new_spec.
                if (propertyList.get(i).getSpeces_id() == 0 || propertyList.get(i).getPrice_id() == 0 || propertyList.get(i).getNum_id() == 0) {
                    if (propertyList.get(i).isFullData() == true) {
                        object = new JSONObject();
                        try {
                            object.put("title", propertyList.get(i).getTitle());
                            object.put("speces_price", propertyList.get(i).getPrice());
                            object.put("rest_num", propertyList.get(i).getRest());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        new_spec.put(object);
                    }
                } else {
                    object = new JSONObject();
                    try {
                        object.put("speces_id", propertyList.get(i).getSpeces_id());
                        object.put("title", propertyList.get(i).getTitle());
                        object.put("speces_price", propertyList.get(i).getPrice());
                        object.put("rest_num", propertyList.get(i).getRest());
                        object.put("num_id", propertyList.get(i).getNum_id());
                        object.put("price_id", propertyList.get(i).getPrice_id());
                        // The price from index 0 overwrites the price argument only when that
                        // entry is an existing spec; a new spec at index 0 leaves the caller's
                        // price in place.
                        if (i == 0) {
                            params.put("price", propertyList.get(i).getPrice());
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    jsonArray.put(object);
                }
            }
        }

        params.put("old_speces", jsonArray.toString());
        params.put("new_spec", new_spec.toString());
        post(API_POST_GOODS_MODIFY, params, 237);
    }


    /**
     * Paging, status and category go out in the form; type 238.
     */
    public static void getShopGoodsList(String ltId, String ltToken, String categoryId, final int page, int pageSize, String status, GetResultCallBack callback) {

        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("pageNo", page + "");
        params.put("size", pageSize + "");
        params.put("status", status);
        params.put("category_id", categoryId);
        post(API_GET_SHOP_GOODS_LIST, params, 238);
    }


    /**
     * The new goods status is posted to the edit-goods endpoint with type 239.
     */
    public static void postShopGoodStatus(String ltId, String ltToken, String goodsId, String status, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("goods_id", goodsId);
        params.put("status", status);
        post(API_POST_GOODS_EDIT_STATUS, params, 239);
    }


    /**
     * Goods kind count for the given shop; type 201.
     */
    public static void getShopGoodsKindsNum(String ltId, String ltToken, String shopId, GetResultCallBack callback) {
        mCallback = callback;
        String url = String.format(API_GET_GOODS_KIND_NUM, ltId, ltToken, shopId);
        get(url, 201);
    }


    /**
     * Only freight is posted, through postWithOutCheck with type 200.
     */
    public static void postSetDeliveryMoney(String ltId, String ltToken, String freight, String freight_min, String distance, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("freight", freight);
        postWithOutCheck(API_POST_SHOP_DELIVERY_MONEY, params, 200);
    }


    /**
     * The shop id is sent as id; type 240.
     */
    public static void getShopDetailInfo(String ltId, String ltToken, String shopId, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("id", shopId);
        post(API_GET_SHOP_DETAIL_INFO, params, 240);
    }


    /**
     * Order logistics answers 241 and logistics progress answers 242.
     */
    public static void getOrderLogisInfo(String ltId, String ltToken, String orderId, GetResultCallBack callback) {
        mCallback = callback;
        String url = String.format(API_GET_ORDER_LOGIS_INFO, ltId, ltToken, orderId);
        get(url, 241);
    }


    public static void getLogisProgressInfo(String ltId, String ltToken, String company, String number, GetResultCallBack callback) {
        mCallback = callback;
        String url = String.format(API_GET_ORDER_LOGIS_PROGRESS, ltId, ltToken, company, number);
        get(url, 242);
    }


    /**
     * The status type filters the shop's order list; type 243.
     */
    public static void getShopOrderList(String ltId, String ltToken, int pageNumber, int pageSize, String type, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("pageNo", pageNumber + "");
        params.put("size", pageSize + "");
        params.put("status", type);
        post(API_GET_SHOP_ORDER_LIST, params, 243);
    }


    /**
     * The review content for the order answers 244.
     */
    public static void getOrderReviewInfo(String ltId, String ltToken, String orderId, GetResultCallBack callback) {
        mCallback = callback;
        String url = String.format(API_GET_ORDER_REVIEW_INFO, ltId, ltToken, orderId);
        get(url, 244);
    }


    /**
     * The courier data goes out as logistics_company and logistics_no; type 245.
     */
    public static void postModifyLogisticInfo(String ltId, String ltToken, String orderNumber, String deliver_company, String deliver_number, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("order_id", orderNumber);
        params.put("logistics_company", deliver_company);
        params.put("logistics_no", deliver_number);
        post(API_POST_MODIFY_ORDER_LOGIS, params, 245);
    }


    /**
     * Shipping adds the delivery image as deliver_img; type 200.
     */
    public static void postOrderDeliverInfo(String ltId, String ltToken, String orderId, String companyCode, String orderNumber, String img, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("order_id", orderId);
        params.put("logistics_company", companyCode);
        params.put("logistics_no", orderNumber);
        params.put("deliver_img", img);
        post(API_POST_ORDER_DELIVER_INFO, params, 200);
    }


    /**
     * Posts the order id for the goods check; type 201.
     */
    public static void postOrderheckGoods(String ltId, String ltToken, String orderId, GetResultCallBack callback) {
        mCallback = callback;
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("order_id", orderId);
        post(API_POST_ORDER_CHECK_GOODS_INFO, params, 201);
    }


    /**
     * The refund order detail answers 201.
     */
    public static void getRefundOrderDetail(String ltId, String ltToken, String orderId, GetResultCallBack callback) {
        mCallback = callback;
        String url = String.format(API_GET_ORDER_DETAIL_INFO_REFUND, ltId, ltToken, orderId);
        get(url, 201);
    }


    /**
     * Issues the GET with type as the request id and answers the captured listener: the exception
     * text with 404 on error; on success the body with type when isParse accepts it, or with 405
     * when it does not.
     */
    public static void get(String url, final int type) {
        // Captured before sending so that the reply goes to the listener set by the calling
        // helper, not to whatever mCallback holds when the response arrives.
        final GetResultCallBack callback = mCallback;
        // the session token is kept out of the log
        LogsUtil.api("get.url=" + url.replaceAll("lt-token=[^&]*", "lt-token=***"));

        // The regex masks everything up to the next "&", so "lt-id=5&lt-token=abc&pageNo=1" is
        // logged as "lt-id=5&lt-token=***&pageNo=1".
        OkHttpUtils
                .get()//
                .id(type)
                .url(url)
                .build()//
                .execute(new GetStringCallBack() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        // Any transport failure is reported as 404 with the exception's toString
                        // text, whatever the HTTP status was.
                        callback.getResult(e.toString(), 404);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        // The body goes through CommonUtils.removeBrace before logging, the code
                        // check, and delivery.
                        response = CommonUtils.removeBrace(response);
                        LogsUtil.api("get.response=" + response);
                        try {
                            // The listener gets the trimmed body in both cases, so on 405 it can
                            // still read the server's message; the try also catches exceptions
                            // thrown by the listener, which are printed rather than passed on.
                            if (isParse(response)) {
                                callback.getResult(response.trim(), type);
                            } else {
                                callback.getResult(response.trim(), 405);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });
    }


    /**
     * Sends the same GET as get but skips isParse: every body, whatever its code, reaches the
     * listener with type after removeBrace, and only transport failures become 404.
     */
    public static void getWithCheck(String url, final int type) {
        final GetResultCallBack callback = mCallback;

        // the session token is kept out of the log
        LogsUtil.api("getWithOutCheck.url=" + url.replaceAll("lt-token=[^&]*", "lt-token=***"));
        OkHttpUtils
                .get()//
                .id(type)
                .url(url)
                .build()//
                .execute(new GetStringCallBack() {

                    @Override
                    public void onBefore(Request request, int id) {
                        super.onBefore(request, id);
                    }

                    @Override
                    public void onAfter(int id) {
                        super.onAfter(id);
                    }

                    @Override
                    public void inProgress(float progress, long total, int id) {
                        super.inProgress(progress, total, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        super.onError(call, e, id);
                        LogsUtil.api("onError=" + e.getMessage());
                        callback.getResult(e.toString(), 404);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        super.onResponse(response, id);
                        response = CommonUtils.removeBrace(response);
                        // The listener runs before the response is logged, so an exception it
                        // throws stops the log line below.
                        callback.getResult(response.trim(), type);
                        LogsUtil.api("onResponse2=" + response);
                    }

                });
    }


    /**
     * Sends params as a form body to the bare url; the joined string built first exists only for
     * the log.
     */
    public static void post(String url, Map<String, String> params, final int type) {
        final GetResultCallBack callback = mCallback;
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            // Entries are joined in HashMap iteration order, so the logged order need not match
            // the order the helper added them in.
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append("&");
                }
                String key = entry.getKey();
                sb.append(key);
                sb.append("=");
                // passwords, codes and tokens are kept out of the log
                sb.append(key.contains("password") || "vercode".equals(key) || "lt-token".equals(key) ? "***" : entry.getValue());
            }
        }
        // This concatenation is used only for the log line; the request itself is built from url
        // and params.
        final String postUrl = url + sb.toString();
        LogsUtil.api("postUrl.url=" + postUrl);
        // The url is used without the logged query string, so the values reach the server only in
        // the form body.
        PostFormBuilder builder = OkHttpUtils.post().url(url);

        builder.params(params).build().execute(new GetStringCallBack() {

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Failure handling is the same as in get: exception text with 404.
                callback.getResult(e.toString(), 404);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                response = CommonUtils.removeBrace(response);
                LogsUtil.api("post.onResponse=" + response);
                try {
                    // Like get, the body goes through removeBrace first, then "000" gives type and
                    // any other code 405, with listener exceptions caught.
                    if (isParse(response)) {
                        callback.getResult(response.trim(), type);
                    } else {
                        callback.getResult(response.trim(), 405);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }


    /**
     * Same as post, except that the body is checked and delivered as received, without
     * CommonUtils.removeBrace.
     */
    public static void postWithOutCheck(String url, Map<String, String> params, final int type) {
        final GetResultCallBack callback = mCallback;
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append("&");
                }
                String key = entry.getKey();
                sb.append(key);
                sb.append("=");
                // passwords, codes and tokens are kept out of the log
                sb.append(key.contains("password") || "vercode".equals(key) || "lt-token".equals(key) ? "***" : entry.getValue());
            }
        }
        final String postUrl = url + sb.toString();
        LogsUtil.api("postWithOutCheck.url=" + postUrl);
        PostFormBuilder builder = OkHttpUtils.post().url(url);

        builder.params(params).build().execute(new GetStringCallBack() {

            @Override
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            @Override
            public void onAfter(int id) {
                super.onAfter(id);
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                callback.getResult(e.toString(), 404);
            }

            @Override
            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                try {
                    // isParse sees the raw body, so content that removeBrace would have changed
                    // can give a different verdict here than in post.
                    if (isParse(response)) {
                        callback.getResult(response.trim(), type);
                    } else {
                        callback.getResult(response.trim(), 405);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        });
    }


    /**
     * Uploads one file as the img part of a multipart form to the avatar endpoint, answering the
     * callback parameter directly: the raw response with 269, or the error message with 404.
     */
    public static void postUploadShopPicture(String ltId, String ltToken, String path, String fileType, final Context context, GetResultCallBack callback) {
        mCallback = callback;
        final File file = new File(path);
        Log.i(TAG, "uploadPic.uid=" + ltId + ",path=" + path + ",file=" + file);
        // A missing file returns before any request, and the callback is never called.
        if (!file.exists()) {
            return;
        }
        PostFormBuilder builder = OkHttpUtils.post();
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        String apiUrl = API_POST_AVATAR_INFO;
        // API_POST_AVATAR_INFO ends with "?", not "%s", so the else branch runs and the URL stays
        // the bare endpoint; lt-id and lt-token travel only in the form.
        if (apiUrl.endsWith("%s")) {
            apiUrl = String.format(API_POST_AVATAR_INFO, ltId, ltToken);
        } else {
            apiUrl = API_POST_AVATAR_INFO;
        }

        PostFormBuilder postFormBuilder = builder.addFile("img", file.getName(), file);
        postFormBuilder.url(apiUrl).params(params).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                callback.getResult(e.getMessage(), 404);
            }

            @Override
            public void onResponse(String response, int id) {
                LogsUtil.api("response=" + response);

                // No isParse check: any body the server returns is reported as 269.
                callback.getResult(response, 269);
            }

        });
    }

    /**
     * Uploads a batch one image at a time, sharing one ImgBean among every fileUpload call so that
     * the final callback can hand over all results together.
     */
    public void uploadImgs(String ltId, String ltToken, List<String> imageUrlsList, String fileType, final Context context, GetBeanCallBack<ImgBean> callback) {
        LogsUtil.error("AppClient.uploadImgs");
        //imageUrlsList包含图片路径

        Bitmap bitmap = null;
        ArrayList<ImageBeanForOrder> data = new ArrayList<ImageBeanForOrder>();
        final ImgBean imgBean = new ImgBean(data);
        for (int i = 0; i < imageUrlsList.size(); i++) {
            try {
                // Sleeps the calling thread half a second before each image, so a batch of n
                // images blocks it for at least n × 500 ms before the last upload starts.
                Thread.sleep(500);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Each path is decoded through ImageUtils.decodeBitmapWithOrientationMax with the
            // fixed arguments shown, then written to the Download folder under FileUtils' base
            // path before upload.
            bitmap = ImageUtils.decodeBitmapWithOrientationMax(imageUrlsList.get(i), 360, 600);

            try {
                //保存在内存卡
                File file = ImageUtils.saveToFile2(FileUtils.getInst().getBasePath() + "/Download", true, bitmap);
                // The full list size is passed along so that fileUpload can tell when the shared
                // bean holds as many entries as there are images.
                fileUpload(ltId, ltToken, file, context, callback, imgBean, imageUrlsList.size(), fileType);
                Log.i(TAG, "上传第:" + i + "张," + "一共多少张:" + imageUrlsList.size());
            } catch (IOException e) {
                e.printStackTrace();
                Log.i("TEST", "Error=" + e.getMessage());
            }
        }
    }


    /**
     * Posts a single file, with lt-id, lt-token and the directory field, to the shop upload
     * endpoint, then adds each parsed reply to the shared bean.
     */
    public void fileUpload(String ltId, String ltToken, File file, final Context context, final GetBeanCallBack<ImgBean>
            callback, final ImgBean imgBean, final int listSize, String fileType) {
        Log.i(TAG, "uploadPic.uid=" + ltId + ",file=" + file);
        // A missing file returns without a request and without adding an entry to the shared bean.
        if (!file.exists()) {
            return;
        }
        PostFormBuilder builder = OkHttpUtils.post();
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        params.put("directory", fileType);
        String apiUrl = API_POST_AVATAR_INFO;
        // The avatar constant ends with "?", so the else branch runs and the upload goes to
        // API_POST_PICTURE_INFO unchanged.
        if (apiUrl.endsWith("%s")) {
            apiUrl = String.format(API_POST_PICTURE_INFO, ltId, ltToken);
        } else {
            apiUrl = API_POST_PICTURE_INFO;
        }

        PostFormBuilder postFormBuilder = builder.addFile("img", file.getName(), file);
        postFormBuilder.url(apiUrl).params(params).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                // Each failed upload sends the bean as it currently stands, with 404, so a batch
                // can produce several error callbacks and the partial list they carry.
                callback.getResult(imgBean, 404);
                Log.e(TAG, "单张上传onError:" + e.getMessage() + "\nImgUrl=" + API_POST_PICTURE_INFO);

            }

            @Override
            public void onResponse(String response, int id) {
                LogsUtil.api("response=" + response);

                // Only bodies with code "000" are parsed by Gson into an ImageBeanForOrder and
                // added; entries arrive in response order, which need not match the input order.
                if (isParse(response)) {
                    ImageBeanForOrder imageBeanForOrder = new Gson().fromJson(response, ImageBeanForOrder.class);
                    imgBean.getData().add(imageBeanForOrder);
                    // report once the last image of the batch has come back
                    if (imgBean.getData().size() == listSize) {
                        // With three images, the callback fires on the third successful reply,
                        // when the list size reaches 3, and not before.
                        Log.i(TAG, "图片上传最终:" + imgBean.getData().size());
                        callback.getResult(imgBean, Constant.REQUEST_TYPE_UPLOAD_PICS);
                    }
                }
            }

        });
    }


    /**
     * Same steps as postUploadShopPicture: one img part to the avatar endpoint, 269 with the raw
     * body, 404 with the error message, and nothing at all for a missing file.
     */
    public static void postUploadAvator(String ltId, String ltToken, String path, final Context context, GetResultCallBack callback) {
        mCallback = callback;
        final File file = new File(path);
        Log.i(TAG, "uploadPic.uid=" + ltId + ",path=" + path + ",file=" + file);
        if (!file.exists()) {
            return;
        }
        PostFormBuilder builder = OkHttpUtils.post();
        Map<String, String> params = new HashMap<>();
        params.put("lt-id", ltId);
        params.put("lt-token", ltToken);
        String apiUrl = API_POST_AVATAR_INFO;
        if (apiUrl.endsWith("%s")) {
            apiUrl = String.format(API_POST_AVATAR_INFO, ltId, ltToken);
        } else {
            apiUrl = API_POST_AVATAR_INFO;
        }

        PostFormBuilder postFormBuilder = builder.addFile("img", file.getName(), file);
        postFormBuilder.url(apiUrl).params(params).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                callback.getResult(e.getMessage(), 404);
            }

            @Override
            public void onResponse(String response, int id) {
                LogsUtil.api("response=" + response);

                callback.getResult(response, 269);
            }

        });
    }


    /**
     * True only when the text parses as a JSON object with a code field equal to the string "000".
     * For example {"code":"000"} gives true, {"code":"101"} gives false, {"msg":"x"} gives false,
     * and text that is not a JSON object, null included, is caught and gives false.
     */
    public static boolean isParse(String json) {

        try {
            JSONObject jobj = new JSONObject(json);
            if (jobj.has("code")) {
                if (jobj.getString("code").equals("000")) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogsUtil.error("isParse.Error=" + e.getMessage());
            return false;
        }


    }

}
