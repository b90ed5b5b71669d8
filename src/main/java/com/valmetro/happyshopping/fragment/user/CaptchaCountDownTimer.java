package com.valmetro.happyshopping.fragment.user;

import android.widget.Button;

import com.valmetro.happyshopping.view.TimeCount;

/**
 * 验证码倒计时 on the register fragment's "get code" button (same display as view.TimeCount).
 */
class CaptchaCountDownTimer extends TimeCount {

    CaptchaCountDownTimer(RegisterFragment fragment, long millisInFuture, long countDownInterval, Button button) {
        super(millisInFuture, countDownInterval, button);
    }
}
