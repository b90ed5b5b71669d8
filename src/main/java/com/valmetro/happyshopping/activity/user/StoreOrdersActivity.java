/*
 * Store orders screen: a titled page with a back button whose body is a single StoreOrderFragment
 * placed in a frame layout. BaseActivity calls initView to build the page, then initData, which
 * installs the fragment and reports success so the loading pager shows the layout.
 */
package com.valmetro.happyshopping.activity.user;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.fragment.user.StoreOrderFragment;
import com.valmetro.happyshopping.utils.UIUtils;
import com.umeng.analytics.MobclickAgent;

public class StoreOrdersActivity extends BaseActivity {
    private static final String TAG = "StoreOrdersActivity";
    // frameLayout
    private View mFrameLayout;

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.activity_store_orders);
        // 设置标题栏
        setTitle(view, "门店管理");
        // 设置返回按钮
        setBack(view);
        // 初始化组件
        init(view);
        return view;
    }

    private void init(View view) {
        // 初始化frameLayout
        mFrameLayout = view.findViewById(R.id.fl_store_order_frame_layout);
    }

    @Override
    protected void initData() {
        // 显示门店订单
        FragmentManager fm = getSupportFragmentManager();
        // replace removes any fragment already in the container, so the retry path through
        // reloadData leaves one new StoreOrderFragment rather than stacking them.
        FragmentTransaction transaction = fm.beginTransaction();
        StoreOrderFragment storeOrderFragment = new StoreOrderFragment();
        transaction.replace(R.id.fl_store_order_frame_layout, storeOrderFragment).commit();
        // Success is reported as soon as the transaction is committed, without waiting for the
        // fragment to load anything.
        mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
    }

    @Override
    protected void reloadData() {
        initData();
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
}
