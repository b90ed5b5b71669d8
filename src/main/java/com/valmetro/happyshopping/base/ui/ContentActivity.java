/*
 * Base FragmentActivity with no loading pager. onCreate sets and binds the layout, then calls
 * initViews before initData, so views exist when data is applied. A subclass-owned loadingDialog
 * is dismissed on pause and handed to CommonUtils.setDlgNull on destroy. Pause and resume are
 * reported to the analytics agents.
 */
package com.valmetro.happyshopping.base.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import butterknife.ButterKnife;

import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.valmetro.happyshopping.utils.CommonUtils;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

public abstract class ContentActivity extends FragmentActivity implements View.OnClickListener {
    protected Activity activity;
    protected LoadingDialog loadingDialog;

    public abstract void initViews();

    public abstract void initData(Bundle savedInstanceState);

    public abstract int getLayoutId();

    /**
     * 隐藏progress
     */
    protected void dismissLoadingDialog() {
        CommonUtils.dismissDlg(loadingDialog);
    }

    /**
     * 设置页面的rootview
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // A non-positive layout id skips setContentView and binding; the subclass must then
        // provide its own content in initViews.
        if (getLayoutId()>0){
            setContentView(getLayoutId());
            ButterKnife.bind(this);
        }
        initViews();
        // The saved state is passed through so initData can tell a fresh start from a recreation.
        initData(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CommonUtils.setDlgNull(loadingDialog);
    }

    // 友盟统计
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        TCAgent.onPause(this);
        // Dismissing on pause keeps a progress dialog from remaining while the activity is in the
        // background.
        dismissLoadingDialog();
    }
    // 友盟统计
    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        TCAgent.onResume(this);
        super.onResume();
    }

}
