/*
 * Counts down to the end of a session and writes the remaining time, formatted by
 * DateUtils.FormatMiss, into the given TextView on each tick; when time runs out it shows zeros
 * and hides the given LinearLayout. The timer does nothing until the caller invokes start().
 */
package com.valmetro.happyshopping.dialog;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmetro.happyshopping.utils.DateUtils;

public class NewTimeCount extends CountDownTimer {

    private TextView checking;
    private LinearLayout isgone;

    public NewTimeCount(long millisInFuture, long countDownInterval, TextView checking, LinearLayout isgone) {
        super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        this.checking = checking;
        this.isgone = isgone;
    }

    @Override
    public void onFinish() {                                    //计时完毕时触发
        checking.setText("距离本场结束:00:00:00");
        isgone.setVisibility(View.GONE);
    }

    @Override
    public void onTick(long millisUntilFinished) {              //计时过程显示
        String formatTime  = DateUtils.FormatMiss(millisUntilFinished);
        checking.setText("距离本场结束:"+formatTime);

    }
}
