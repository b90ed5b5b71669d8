/*
 * Carries a payment reply; only msg, the order-info string, is readable.
 */
package com.valmetro.happyshopping.bean.user;

/**
 * 支付宝支付接口的返回: msg为订单信息串
 */
public class BasePayJsonBean {

    private String status;
    private String msg;

    public String getMsg() {
        return msg;
    }
}
