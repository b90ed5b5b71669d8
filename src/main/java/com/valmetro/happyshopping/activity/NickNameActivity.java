/*
 * Lets the user type a new nickname and returns it to the calling activity. The confirm action
 * reuses the title bar's tv_register view. Submitting a non-empty name finishes with RESULT_OK and
 * a nickname extra, while back finishes without setting a result.
 */
package com.valmetro.happyshopping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.utils.UIUtils;
import com.valmetro.happyshopping.view.ClearEditText;
import com.umeng.analytics.MobclickAgent;

/**
 * 功能：修改昵称页面
 */
public class NickNameActivity extends AppCompatActivity implements View.OnClickListener {

    private LinearLayout backLayout;
    private TextView confirmButton;
    private ClearEditText nickNameInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_nick_name);
        initViews();
    }

    /**
     * 功能：初始化控件
     */
    private void initViews() {
        // 返回按钮
        backLayout = (LinearLayout) findViewById(R.id.iv_title_bar_back);
        // 标题
        TextView titleTextView = (TextView) findViewById(R.id.tv_title_bar_content);
        titleTextView.setText("修改昵称");
        // 昵称输入框
        nickNameInput = (ClearEditText) findViewById(R.id.cet_nick);
        // 确定按钮
        confirmButton = (TextView) findViewById(R.id.tv_register);
        // The title bar's register view is made visible and relabelled so it serves as the confirm
        // button.
        confirmButton.setVisibility(View.VISIBLE);
        confirmButton.setText("确定");
        confirmButton.setOnClickListener(this);
        backLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 提交按钮
            case R.id.tv_register:
                submitNickName();
                break;
            // 返回
            case R.id.iv_title_bar_back:
                finish();
                break;
        }
    }

    /**
     * 功能：设置 MobClickAgent 统计
     */
    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause, so the analytics agent sees both when the
        // page comes forward and when it leaves.
        MobclickAgent.onResume(this);
    }

    /**
     * 功能：设置 MobClickAgent 统计
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 功能：提交昵称
     */
    private void submitNickName() {
        String nickName = nickNameInput.getText().toString().toString();
        // TextUtils.isEmpty rejects only zero-length text; the input is not trimmed, so spaces
        // alone pass as a nickname.
        if (TextUtils.isEmpty(nickName)) {
            UIUtils.showToastSafe("请输入昵称");
        } else {
            Intent intent = new Intent();
            intent.putExtra("nickname", nickName);
            // The caller reads the new name from the nickname extra. Leaving through back sets no
            // result, so the caller gets RESULT_CANCELED.
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
