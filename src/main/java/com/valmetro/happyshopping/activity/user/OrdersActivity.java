/*
 * Hosts the user's orders as four swipeable tabs, each an OrdersFragment that receives its status
 * filter through the "status" argument. initData builds the tabs and fragments from the parallel
 * TITLES and STATUS arrays and hands the fragments to MyPagerAdapter. It then links the TabLayout
 * to the ViewPager and opens the page named by the "currentItem" extra. The title's right-hand
 * text opens the store orders screen.
 */
package com.valmetro.happyshopping.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.fragment.user.OrdersFragment;
import com.valmetro.happyshopping.utils.UIUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class OrdersActivity extends BaseActivity implements View.OnClickListener {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * TITLES and STATUS are parallel by index; the first tab, "全部", passes a null status.
     */
    public static final String[] TITLES = {"全部", "待付款", "待收货", "已完成"};
    public static final String[] STATUS = {null, "unpaid", "paid", "complete"};
    private TextView mRightText;
    private MyPagerAdapter mAdapter1;


    private List<Fragment> mFragments = new ArrayList<>();


    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.activity_orders);

        setTitle(view, "我的订单");
        setBack(view);

        init(view);
        return view;
    }

    private void init(View view) {
        mRightText = (TextView) view.findViewById(R.id.title_right_text);
        mViewPager = (ViewPager) view.findViewById(R.id.vp_activity_orders_viewpager);
        mTabLayout = (TabLayout) view.findViewById(R.id.pi_in_activity_orders);

        mRightText.setVisibility(View.VISIBLE);
        mRightText.setText("门店管理");


    }

    @Override
    protected void initData() {
        // This screen makes no request itself, so the pager switches to SUCCESS at once.
        mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);

        for (int i = 0; i < TITLES.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(TITLES[i]));
            Bundle bundle = new Bundle();
            bundle.putString("status", STATUS[i]);
            OrdersFragment fragment = new OrdersFragment();
            fragment.setArguments(bundle);
            mFragments.add(fragment);
        }

        mAdapter1 = new MyPagerAdapter(getSupportFragmentManager(), TITLES, mFragments);

        mViewPager.setAdapter(mAdapter1);

        // Fixed mode gives all four tabs a share of the width with no scrolling.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        // After linking, the tab labels come from MyPagerAdapter.getPageTitle.
        mTabLayout.setupWithViewPager(mViewPager);


        // Without the extra, page 1 ("待付款") opens; page 0 is "全部".
        int currentItem = getIntent().getIntExtra("currentItem", 1);
        // 设置当前的适配器的页面值
        mViewPager.setCurrentItem(currentItem);
    }

    @Override
    protected void reloadData() {
        // Only reports success; tabs and fragments are not rebuilt.
        mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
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

    @Override
    protected void initListener() {
        mRightText.setOnClickListener(this);
    }


    /**
     * An empty or null fragment list gives a count of 0 and null items and titles.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> pages;
        private String[] titles;

        public MyPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> fragments) {
            super(fm);
            this.titles = titles;
            pages = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return pages == null || pages.size() <= 0 ? null : pages.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return pages == null || pages.size() <= 0 ? null : titles[position];
        }

        @Override
        public int getCount() {
            return pages == null || pages.size() <= 0 ? 0 : pages.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_default_title_back:
                finish();
                break;
            case R.id.title_right_text:
                Intent intent = new Intent(this, StoreOrdersActivity.class);
                startActivity(intent);

                break;
        }
    }
}
