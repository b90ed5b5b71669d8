/*
 * A countdown that locks a button while it runs: each tick shows the whole seconds left in a grey
 * style. On finish it restores the original background, clears the text and makes the button
 * clickable again.
 */
package com.valmetro.happyshopping.view;

import android.os.CountDownTimer;
import android.widget.Button;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.utils.UIUtils;

public class TimeCount extends CountDownTimer {
    private Button checking;

    public TimeCount(long millisInFuture, long countDownInterval,
                     Button checking) {
        super(millisInFuture, countDownInterval);
        this.checking = checking;
    }

    @Override
    public void onFinish() {
        checking.setBackgroundResource(R.mipmap.btn_get_authcode_bg);
        checking.setText("");
        checking.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        checking.setClickable(false);
        // Integer division floors the value, so 59,500 ms left shows 59.
        checking.setText(millisUntilFinished / 1000 + "秒后重新获取");
        checking.setTextColor(UIUtils.getResources().getColor(R.color.kxg_colorff3366));
        checking.setBackgroundResource(R.drawable.get_auth_code_gray_shape);
    }
}
