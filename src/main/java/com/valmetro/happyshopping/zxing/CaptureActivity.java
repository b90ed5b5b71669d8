package com.valmetro.happyshopping.zxing;

import android.view.View;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.utils.UIUtils;

/**
 * Stands in for the QR-code scanner screen. This host has no camera, so the screen shows its title
 * and a note, decodes nothing, and the back button closes it.
 */
public class CaptureActivity extends BaseActivity {

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.activity_capture);
        setTitle(view, "扫一扫");
        setBack(view);
        return view;
    }

    @Override
    protected void initData() {
        mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
    }

    @Override
    protected void reloadData() {
        mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
    }
}
