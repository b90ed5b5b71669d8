/*
 * Top of the logistics data: a String status and the MsgEntity body in msg, each with a plain
 * setter and getter.
 */
package com.valmetro.happyshopping.bean;

/**
 * 查看物流Bean
 */

public class CheckLogisticsBean {

    private String status;
    private CheckLogisticsBean$MsgEntity msg;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMsg(CheckLogisticsBean$MsgEntity msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public CheckLogisticsBean$MsgEntity getMsg() {
        return msg;
    }
}
