/*
 * Screen for adding an identity card entry, with name and ID fields, a checkbox and a delete
 * button bound through ButterKnife. It extends BasePagerActivity, supplies its layout through
 * getLayoutId and is opened with lauch.
 */
package com.valmetro.happyshopping.activity.user;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;

import butterknife.Bind;
import butterknife.OnClick;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BasePagerActivity;
import com.valmetro.happyshopping.utils.AppUtils;
import com.valmetro.happyshopping.view.ClearEditText;

/**
 * 添加身份证页面
 *
 */

public class IDAddActivity extends BasePagerActivity {

    @Bind(R.id.etUserName)
    ClearEditText etUserName;
    @Bind(R.id.etIdCard)
    ClearEditText etIdCard;
    @Bind(R.id.cbUserEqualIdCard)
    CheckBox cbUserEqualIdCard;
    @Bind(R.id.ibDelete)
    ImageButton ibDelete;

    /**
     * Opens this screen through AppUtils with no extras.
     */
    public static void lauch(Activity activity) {
        AppUtils.startActivity(activity, IDAddActivity.class, null, false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_id_add;
    }

    @Override
    public void onClick(View v) {

    }


    @OnClick({R.id.btnSubmit, R.id.ibDelete})
    public void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                break;
            case R.id.ibDelete:
                break;
        }
    }
}
