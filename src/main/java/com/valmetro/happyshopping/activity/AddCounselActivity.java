/*
 * Screen where the user writes a question about one product and submits it. onCreate binds the
 * views, reads the product id from the "product_id" extra and routes both clicks to onClick.
 * Submitting trims the text, refuses an empty entry, shows a wait dialog and passes the text, the
 * product id and the dialog on through GoodsDetailsManager to AddCounselCallback.
 */
package com.valmetro.happyshopping.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.valmetro.happyshopping.manager.GoodsDetailsManager;
import com.valmetro.happyshopping.utils.UIUtils;
import com.valmetro.happyshopping.view.ClearEditText;
import com.umeng.analytics.MobclickAgent;

import unnamed.AddCounselCallback;

public class AddCounselActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = "AddCounselActivity";

    @Bind(R.id.back_icon)
    LinearLayout backIcon;

    @Bind(R.id.add_new_counsel)
    ClearEditText counselInput;

    @Bind(R.id.commit_counsel)
    ImageButton commitButton;

    private Context context = this;
    private String productId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_counsel);

        ButterKnife.bind(this);

        // getStringExtra returns null if the extra is missing, and the id is passed on unchanged.
        productId = getIntent().getStringExtra("product_id");

        backIcon.setOnClickListener(this);
        commitButton.setOnClickListener(this);

        setTitle("发起咨询");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_icon:
                finish();
                break;
            case R.id.commit_counsel:
                commitCounsel();
                break;
            default:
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

    private void commitCounsel() {
        // Trimming first means input made only of whitespace counts as empty and is refused with a
        // toast.
        String NewCounsel = counselInput.getText().toString().trim();
        if(TextUtils.isEmpty(NewCounsel)){
            UIUtils.showToastSafe(R.string.msg_input_content);
            return;
        }
        // The dialog is handed to AddCounselCallback together with this activity.
        final LoadingDialog waitDialog = showWaitDialog();
        GoodsDetailsManager.getInstance(context).addGoodsCounselData(productId, NewCounsel, new AddCounselCallback(this,waitDialog));
    }
}
