/*
 * Drives a resend countdown on two buttons. Each tick makes checking unclickable and sets its text
 * to the whole seconds left, so 59500 ms shows "59秒后重新获取" through integer division; it also sets
 * that text's color and grays mButton's background. onFinish restores mButton's background, clears
 * the text and makes checking clickable again.
 */
package com.valmetro.happyshopping.dialog;

import android.os.CountDownTimer;
import android.widget.Button;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.utils.UIUtils;

public class TimeCount extends CountDownTimer{

    private Button checking;
    private Button mButton;

    public TimeCount(long millisInFuture, long countDownInterval, Button checking, Button mBtn_get_authcode) {
        super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        this.checking = checking;
        this.mButton = mBtn_get_authcode;
    }

    @Override
    public void onFinish() {                                    //计时完毕时触发
        mButton.setBackgroundResource(R.mipmap.btn_get_authcode_bg);
        checking.setText("");
        checking.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {              //计时过程显示
        checking.setClickable(false);
        checking.setText(millisUntilFinished / 1000 + "秒后重新获取");
        checking.setTextColor(UIUtils.getResources().getColor(R.color.kxg_colorff3366));
        mButton.setBackgroundResource(R.drawable.get_auth_code_gray_shape);
    }
}
