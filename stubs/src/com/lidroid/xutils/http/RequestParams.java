/*
 * Stand-in for xUtils 2 com.lidroid.xutils.http.RequestParams (library not served): the query
 * parameters (sent in the URL) and body parameters (sent as a form body with POST) of a request.
 * As in the library, a list's pairs are copied when it is added.
 */
package com.lidroid.xutils.http;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

public class RequestParams {

    private final List<NameValuePair> queryStringParams = new ArrayList<NameValuePair>();
    private final List<NameValuePair> bodyParams = new ArrayList<NameValuePair>();

    public void addQueryStringParameter(String name, String value) {
        queryStringParams.add(new BasicNameValuePair(name, value));
    }

    public void addQueryStringParameter(List<? extends NameValuePair> nameValuePairs) {
        if (nameValuePairs != null) {
            queryStringParams.addAll(nameValuePairs);
        }
    }

    public void addBodyParameter(List<? extends NameValuePair> nameValuePairs) {
        if (nameValuePairs != null) {
            bodyParams.addAll(nameValuePairs);
        }
    }

    public List<NameValuePair> getQueryStringParams() {
        return queryStringParams;
    }

    public List<NameValuePair> getBodyParams() {
        return bodyParams;
    }
}
