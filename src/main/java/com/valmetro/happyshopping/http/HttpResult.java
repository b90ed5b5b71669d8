/*
 * Holds a message string exposed only through getMessage.
 */
package com.valmetro.happyshopping.http;

/**
 * 请求失败的结果, 带服务器返回的提示信息
 */
public class HttpResult {

    private String message;

    public String getMessage() {
        return message;
    }
}
