/*
 * Holds a reply's status and msg as plain strings with getters only; the user pages read msg
 * directly as display text.
 */
package com.valmetro.happyshopping.bean;

/**
 * 服务器返回的基本结构: {"status":"ok|error","msg":"..."}
 */
public class BaseJsonBean {

    private String status;
    private String msg;

    public String getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
