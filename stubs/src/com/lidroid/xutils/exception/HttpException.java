/*
 * Stand-in for xUtils 2 com.lidroid.xutils.exception.HttpException (library not served):
 * the failure handed to RequestCallBack.onFailure.
 */
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }
}
