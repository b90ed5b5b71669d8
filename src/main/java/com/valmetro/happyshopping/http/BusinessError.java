/*
 * A VolleyError subtype for business-level failures, usable wherever a VolleyError is expected;
 * each constructor forwards its message and cause to VolleyError.
 */
package com.valmetro.happyshopping.http;

import com.android.volley.VolleyError;

/**
 * @title：业务层的错误
 */
public class BusinessError extends VolleyError {
    public BusinessError() {
    }

    public BusinessError(String exceptionMessage) {
        super(exceptionMessage);
    }

    public BusinessError(String exceptionMessage, Throwable reason) {
        super(exceptionMessage, reason);
    }

    public BusinessError(Throwable cause) {
        super(cause);
    }
}
