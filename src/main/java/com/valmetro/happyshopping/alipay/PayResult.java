/*
 * Splits a raw payment result string on semicolons and keeps the value of each resultStatus,
 * result and memo part. Parts with any other key are skipped, and an empty input leaves all three
 * fields null.
 */
package com.valmetro.happyshopping.alipay;

import android.text.TextUtils;

/**
 * 支付宝支付结果，解析 resultStatus={...};memo={...};result={...}
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String resultParam : rawResult.split(";")) {
            if (resultParam.startsWith("resultStatus={")) {
                resultStatus = getValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result={")) {
                result = getValue(resultParam, "result");
            } else if (resultParam.startsWith("memo={")) {
                memo = getValue(resultParam, "memo");
            }
        }
    }

    private String getValue(String content, String key) {
        // Skips the key and its "={", then drops a closing brace if there is one. For
        // "memo={abc}", the key length 4 plus 2 gives a start index of 6, so the value is "abc".
        return content.substring(key.length() + 2, content.endsWith("}") ? content.length() - 1 : content.length());
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }
}
