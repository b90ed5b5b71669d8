/*
 * Screen for entering a personal signature and handing it back to the activity that started it.
 * The shared title bar's menu text is turned into a confirm button. Confirming with non-blank
 * input returns the trimmed text as the "signature" extra with RESULT_OK. Blank input only shows a
 * toast. Back finishes without setting a result, so the caller gets Android's default
 * RESULT_CANCELED.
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
 * 类描述：修改个性签名
 */
public class SignatureActivity extends AppCompatActivity implements View.OnClickListener {
    private ClearEditText signatureInput;
    private TextView confirmText;
    private LinearLayout backLayout;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_signature);
        initViews();
    }

    private void initViews() {
        backLayout = (LinearLayout) findViewById(R.id.back_layout);
        ((TextView) findViewById(R.id.bar_title_text)).setText("个性签名");
        signatureInput = (ClearEditText) findViewById(R.id.signature_input);
        confirmText = (TextView) findViewById(R.id.bar_menu_text);
        // The bar menu text is reused as the confirm action; its click arrives in onClick under
        // R.id.bar_menu_text.
        confirmText.setVisibility(View.VISIBLE);
        confirmText.setText("确定");
        confirmText.setOnClickListener(this);
        backLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // There is no default branch, so clicks from any other view are ignored.
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            case R.id.bar_menu_text:
                saveSignature();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 方法描述：保存签名
     */
    private void saveSignature() {
        // Trimming means input such as "   " becomes empty and is rejected with a toast instead of
        // being returned.
        String signature = signatureInput.getText().toString().trim();
        if (TextUtils.isEmpty(signature)) {
            UIUtils.showToastSafe("请输入个性签名");
        } else {
            Intent intent = new Intent();
            intent.putExtra("signature", signature);
            // The result must be set before finish() for the caller to receive it.
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
