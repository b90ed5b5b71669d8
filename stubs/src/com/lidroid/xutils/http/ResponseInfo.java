/*
 * Stand-in for xUtils 2 com.lidroid.xutils.http.ResponseInfo (library not served):
 * carries the response body handed to RequestCallBack.onSuccess.
 */
package com.lidroid.xutils.http;

public class ResponseInfo<T> {

    public final T result;

    public ResponseInfo(T result) {
        this.result = result;
    }
}
