/*
 * Stand-in for the Weibo sign-in SDK class com.sina.weibo.sdk.exception.WeiboException (not served).
 */
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {

    public WeiboException(String message) {
        super(message);
    }
}
