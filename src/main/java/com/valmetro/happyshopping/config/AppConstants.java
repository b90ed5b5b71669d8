/*
 * Collects app-wide constants in one interface: key strings, display fragments, type values,
 * server base addresses and the request endpoints built from them. The four SERVER_ addresses are
 * not compile-time constants: they are read through ConfigUtils.getPropertiesURL with
 * UIUtils.getContext() when the interface is first initialized, so UIUtils must already have a
 * context before any code reads them or any HttpPort field. Each HttpPort endpoint is
 * SERVER_MAIN_PORT plus a fixed path. The nested Pay, Login and Key classes group payment values,
 * third-party login settings and sort values.
 */
package com.valmetro.happyshopping.config;

import com.lidroid.xutils.http.client.HttpRequest;
import com.valmetro.happyshopping.utils.ConfigUtils;
import com.valmetro.happyshopping.utils.UIUtils;

/**
 * 配置的常量信息
 */
public interface AppConstants {

    int DEBUGLEVEL = 7;  // 这里的级别要<= 日志记录的级别
    String RMB = "￥";
    String TAG = "AppConfig";
    /**
     * A CSS style block that sets every img to 100% width, so images in HTML content fit the width
     * of the view; the tab and newline characters only lay out the markup.
     */
    String IMAGESTYLE = "<style>\n" +
            "\t\timg{width:100%}\n" +
            "\t</style>";

    /**
     * Fixed key strings used for lookups; each string is distinct from the others, and two keys
     * sharing a string would address the same entry.
     */
    String KEY_IS_LOAD_PHOTO = "load_photo";
    String KEY_IS_TACK_PHOTO_PATH = "tack_photo";
    String KEY_IS_UMENG_CHANNEL = "umeng_channel";
    String KEY_IS_DOWNLOADING = "is_downloading";
    String KEY_IS_LOGIN = "is_login";
    String KEY_IS_FIRST = "is_first";//启动导航页
    String KEY_IS_LOGED_TIME = "expire";//过期时间
    String KEY_IS_USER_TOKEN = "token";
    String KEY_IS_USER_PHONE = "phoneNumber";
    String KEY_IS_DEVICE_TOKEN = "device_token";
    String KEY_IS_CHRISTMAS_ACTIVITY = "key_is_christmas_activity";//圣诞老人活动
    String KEY_IS_ACTIVITY = "KEY_IS_activity";//是否是活动

    String KEY_IS_FIRST_OPEN = "is_first_open";//启动提示页
    String KEY_IS_USER_PASSWORD = "passWord";

    /**
     * 在售未售的商品显示
     */
    int KEY_IS_OLDPRICE = 2;//售空的商品显示
    /**
     * Two distinct int flags for the display cases in the Javadoc above; callers compare against
     * these numbers, so the values matter and the names do not.
     */
    int KEY_IS_DISCOUNT = 1;//未在售的商品显示

    //导航红点
    String KEY_IS_SETDOT = "key_is_setdot";//导航红点

    /**
     * Declared as a boxed Double, not a double, so it is not a compile-time constant: reading it
     * initializes this interface, which also runs the SERVER_ address lookups below.
     */
    Double KEY_IS_TAX_MIN_PRICE = 50.00;//关税最小的价格

    //封装cookie
    String COOKIE = "cookie";
    String COOKIE_COUNT = "cookie_count";

    //拼接成音译价格
    String MAOHAO = ":";
    //拼接成 价格投乘以件数
    String XX = "×";
    /**
     * STATE_CATE ("cate") and STATE_BRAND are separate values from STATE_CATEGORY ("category"), so
     * an equals check on one never matches the other.
     */
    String STATE_CATE = "cate";
    //商品的赋值
    String ONE = "1";//数量:默认是一
    String ZERO = "0";//运费
    String STATE_BRAND = "brand";


    /**
     * 根据状态跳到不同的界面
     */
    String STATE_ACTIVITY = "activity";//活动
    /**
     * Each STATE_ value is a distinct lowercase string, so an equals check or switch on it selects
     * exactly one case; h5 and url are two separate cases.
     */
    String STATE_GOODS = "goods";//商品
    String STATE_MANY = "many";//多个
    String STATE_SINGLE = "single";//单个
    String STATE_COUNTRY = "country";//国家
    String STATE_CATEGORY = "category";//分类
    String STATE_H5 = "h5";//H5
    String STATE_URL = "url";//h5 url
    String APPCHANNEL = "android_APP";
    String LOGIN_SUCCESS_JSON = "login_success_json";


    /**
     * Each call reads one named property when the interface initializes; since the fields are
     * static final, the values stay fixed for the rest of the process. Unlike the literal strings
     * above, which are inlined where they are used, these are not compile-time constants, so their
     * first use runs the lookup.
     */
    String SERVER_PIC_PORT = ConfigUtils.getPropertiesURL(UIUtils.getContext(),"picAddress");//图片服务器
    String SERVER_MAIN_PORT = ConfigUtils.getPropertiesURL(UIUtils.getContext(),"address");//主服务器
    String SERVER_UPLOAD_PORT = ConfigUtils.getPropertiesURL(UIUtils.getContext(),"uploadAddress");//图片上传服务器
    String SERVER_H5_PORT = ConfigUtils.getPropertiesURL(UIUtils.getContext(),"h5Address");//h5页面服务器


    /**
     * 网络连接失败,请检查您的网络
     */
    String NET_UNAVAILABLE_ERROR = "网络连接失败,请检查您的网络";


    /**
     * xUtils请求(HttpTask)默认的请求方式; 参数都在查询串中
     */
    HttpRequest.HttpMethod HTTP_REQUEST_METHOD = HttpRequest.HttpMethod.GET;

    /**
     * xUtils请求(manager/*)的接口地址
     */
    interface HttpPort {
        /**
         * Each endpoint is SERVER_MAIN_PORT followed by a path; if the "address" property resolved
         * to a base B, USER_LOGIN_PORT would be B + "/user/login". Initializing this nested
         * interface reads SERVER_MAIN_PORT, which in turn initializes AppConstants and needs the
         * context.
         */
        String AREA_GETCHILDS_PORT = SERVER_MAIN_PORT + "/area/childs";
        String ATTR_CATEGORY_PORT = SERVER_MAIN_PORT + "/attr/category";
        String GOODS_GATEGORY_PORT = SERVER_MAIN_PORT + "/goods/category";
        String GOODS_BRAND_PORT = SERVER_MAIN_PORT + "/goods/brand";
        String CATEGORY_TYPE_PORT = SERVER_MAIN_PORT + "/category/type";
        String CATEGORY_BRAND_PORT = SERVER_MAIN_PORT + "/category/brand";
        String CATEGORY_PLACES_PORT = SERVER_MAIN_PORT + "/category/place";
        String GOODS_DETAIL_PORT = SERVER_MAIN_PORT + "/goods/detail";
        String ACTIVITY_LTIMEBUY_PORT = SERVER_MAIN_PORT + "/active/ltimebuy";
        String ACTIVITY_NEWGOOD_PORT = SERVER_MAIN_PORT + "/active/newgood";
        String GOODS_SEARCH_PORT = SERVER_MAIN_PORT + "/goods/search";
        String GOODS_HOTWORDS_PORT = SERVER_MAIN_PORT + "/hotwords/index";
        String GOODS_HOME_CIRCLEPIC = SERVER_MAIN_PORT + "/home/circle";
        String GOODS_HOME_BRAND = SERVER_MAIN_PORT + "/home/brand";
        String USER_UPDATE_CART_PORT = SERVER_MAIN_PORT + "/member/cart/update";
        String USER_GET_CART_PORT = SERVER_MAIN_PORT + "/member/cart";
        String USER_CART_DELETE_ALL_CHOSEN_PORT = SERVER_MAIN_PORT + "/member/cart/cartdel";
        String USER_ADD_INVOICE_PORT = SERVER_MAIN_PORT + "/member/invoice/add";
        String USER_CANCEL_INVOICE_PORT = SERVER_MAIN_PORT + "/member/invoice/cancel";
        String USER_CONFIRM_INVOICE_PORT = SERVER_MAIN_PORT + "/member/invoice/confirm";
        String USER_DELETE_INVOICE_PORT = SERVER_MAIN_PORT + "/member/invoice/del";
        String USER_GET_INVOICEDETAIL_PORT = SERVER_MAIN_PORT + "/member/invoice/detail";
        String USER_GET_INVOICE_PORT = SERVER_MAIN_PORT + "/member/invoice";
        String USER_RECEIVE_INVOICE_PORT = SERVER_MAIN_PORT + "/member/invoice/receive";
        String USER_GET_INVOICE_STATUS_PORT = SERVER_MAIN_PORT + "/member/invoice/status";
        String USER_DUTIABLE_INVOICE_PORT = SERVER_MAIN_PORT + "/member/dutiableinvoice";
        String USER_EXPRESS_INVOICE_PORT = SERVER_MAIN_PORT + "/member/invoice/express";
        String GOODS_COUNSE_INDEX_PORT = SERVER_MAIN_PORT + "/counse/index";
        String GOODS_COUNSE_ADD_PORT = SERVER_MAIN_PORT + "/counse/add";
        String USER_LOGIN_PORT = SERVER_MAIN_PORT + "/user/login";
        String USER_ACQUIRE_CAPTCHA_PORT = SERVER_MAIN_PORT + "/verify";
        String USER_REGISTER_PORT = SERVER_MAIN_PORT + "/user/reg";
        String USER_RESETPSW_PORT = SERVER_MAIN_PORT + "/user/reset";
        String USER_MODIFYPSW_PORT = SERVER_MAIN_PORT + "/member/password";
        String USER_LOGOUT_PORT = SERVER_MAIN_PORT + "/user/logout";
        String USER_PERSONAL_PROFILE_PORT = SERVER_MAIN_PORT + "/member/user/profile";
        String USER_TEL_PORT = SERVER_MAIN_PORT + "/member/user/tel";
        String USER_BIND_TEL_PORT = SERVER_MAIN_PORT + "/member/bind/tel";
        String USER_NAME_PORT = SERVER_MAIN_PORT + "/member/user/name";
        String USER_BALANCE_PORT = SERVER_MAIN_PORT + "/member/user/balance";
        String USER_INTEGRAL_PORT = SERVER_MAIN_PORT + "/member/user/credit";
        String USER_EMAIL_PORT = SERVER_MAIN_PORT + "/member/user/email";
        String USER_QQ_PORT = SERVER_MAIN_PORT + "/member/user/qq";
        String USER_WEIBO_PORT = SERVER_MAIN_PORT + "/member/user/weibo";
        String USER_WEIXIN_PORT = SERVER_MAIN_PORT + "/member/user/weixin";
        String USER_DETAIL_PORT = SERVER_MAIN_PORT + "/member/user";
        String USER_PROFILE_PORT = SERVER_MAIN_PORT + "/member/profile";
        String USER_ADD_ADDRESS_PORT = SERVER_MAIN_PORT + "/member/address/add";
        String USER_SETDEFAULT_ADDRESS_PORT = SERVER_MAIN_PORT + "/member/address/setdefault";
        String USER_GET_ADDRESS_PORT = SERVER_MAIN_PORT + "/member/address";
        String USER_DEL_ADDRESS_PORT = SERVER_MAIN_PORT + "/member/address/del";
        String USER_GETDEFAULT_ADDRESS_PORT = SERVER_MAIN_PORT + "/member/address/getdefault";
        String USER_GET_BROWSEHISTORY_PORT = SERVER_MAIN_PORT + "/member/browse/get";
        String USER_CLEAN_BROWSEHISTORY_PORT = SERVER_MAIN_PORT + "/member/browse/clean";
        String USER_DEL_BROWSEHISTORY_PORT = SERVER_MAIN_PORT + "/member/browse/cancel";
        String USER_GET_FAVORITE_PORT = SERVER_MAIN_PORT + "/member/collect/get";
        String USER_CLEANA_FAVORITE_PORT = SERVER_MAIN_PORT + "/member/collect/clean";
        String USER_CANCEL_FAVORITE_PORT = SERVER_MAIN_PORT + "/member/collect/cancel";
        String USER_ADD_COLLECT_ADD_PORT = SERVER_MAIN_PORT + "/member/collect/add";
        String USER_PAY_PORT = SERVER_MAIN_PORT + "/pay";
        String APP_CHECKVERSION_PORT = SERVER_MAIN_PORT + "/version/check";
        String APP_GETVERSION_PORT = SERVER_MAIN_PORT + "/version/get";
        String USER_WEIXIN_LOGIN_PORT = SERVER_MAIN_PORT + "/third/weixin/callback";
        String USER_QQ_LOGIN_PORT = SERVER_MAIN_PORT + "/third/qq/callback";
        String USER_SINA_LOGIN_PORT = SERVER_MAIN_PORT + "/third/weibo/callback";
        String USER_RED_PACKET_PORT = SERVER_MAIN_PORT + "/member/bonus";
    }


    /**
     * Distinct string values for three payment types and seven order states; each is unique within
     * its group, so an equals check identifies a single case.
     */
    final class Pay {
        // 支付类型
        public static final String PAY_TYPE_WEIXIN = "weixinapp";//微信支付
        public static final String PAY_TYPE_ALIPAY = "alipay";//支付宝支付
        public static final String PAY_TYPE_UNIONPAY = "unionpay";//银联支付
        public static final String APP_ID = "YOUR_WECHAT_APP_ID"; // 微信APPID
        // 订单状态
        public static final String STATUS_UNPAID = "unpaid";
        public static final String STATUS_PAID = "paid";
        public static final String STATUS_REFUND = "refund";
        public static final String STATUS_UNSEND = "unsend";
        public static final String STATUS_CANCEL = "cancel";
        public static final String STATUS_RECEIVE = "receive";
        public static final String STATUS_COMPLETE = "complete";
    }


    /**
     * 第三方登录配置
     */
    final class Login {
        // ===============第三方登录================//
        // 新浪应用的 appkey
        public static final String SINA_APP_ID = "YOUR_SINA_APP_ID";
        public static final String SINA_REDIRECT_URL = "http://www.shop.example";
        /**
         * Built by concatenation into one comma-separated list; every part except the last ends in
         * a comma, so the result has no trailing separator. Adding a scope at the end means adding
         * a comma to the current last entry.
         */
        public static final String SCOPE = //应用请求展示的微博的接口权限列表。可申请的 OpenAPI 和多微博接口权限列表如下。
                "email,"// 邮箱接口
                        + "direct_messages_read," // 微博私信收发接口
                        + "direct_messages_write,"
                        + "friendships_groups_read," //分组和多微博接口，只读权限
                        + "friendships_groups_write," //分组和多微博接口，读写权限
                        + "statuses_to_me_read," // 提到我的接口，只读
                        + "follow_app_official_microblog," // 应用推广（邀请）接口，关注应用官方多微博
                        + "invitation_write"; // 应用推广（邀请）接口，邀请好友


        // 腾讯应用id
        public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";


        /**
         * 注册,重置密码,修改密码,手机绑定认证类型,接口只支持这四种认证状态的值
         * 分别为:reg,reset,password,bind;
         */
        public static final String VERIFY_REG_TYPE = "reg";
        public static final String VERIFY_RESET_TYPE = "reset";
        public static final String VERIFY_PASSWORD_TYPE = "password";
        public static final String VERIFY_BIND_TYPE = "bind";

    }

    /**
     * 用于封装请求时所用的键名
     */
    final class Key {

        /**
         * Sort field values (created, sale, price) and sort direction values (asc, desc); a sort
         * is described by one of each, for example price with asc.
         */
        public static final String CATEGORY_SORT_CREATED = "created";
        public static final String CATEGORY_SORT_SALE = "sale";
        public static final String CATEGORY_SORT_PRICE = "price";
        public static final String CATEGORY_SORTBY_ASC = "asc";
        public static final String CATEGORY_SORTBY_DESC = "desc";


    }

}
