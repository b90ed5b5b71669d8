/*
 * Shows the user's orders as five pages, one per order status, in a pager switched by a radio
 * group. onCreate inflates the layout, binds the views, then builds the title bar, the pages and
 * the listeners in that order. The pager gets its adapter before a page is selected, and the check
 * listener is attached only after the starting check is set. Each page is an OrdersFragment given
 * one STATUS value, and getFragments exposes the page list to outside classes. The back icon
 * closes the screen and the right title text opens StoreOrdersActivity.
 */
package com.valmetro.happyshopping.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.base.BaseFragment;
import com.valmetro.happyshopping.fragment.orders.OrdersFragment;
import com.valmetro.happyshopping.view.NoScrollViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.OrdersPagerAdapter;
import unnamed.OrdersTabCheckListener;

/**
 * 我的订单页面
 */
public class OrdersActivity extends BaseActivity implements View.OnClickListener {

    /**
     * TITLES and STATUS are parallel, so index i of each describes page i. TITLES.length sets how
     * many pages are built, so both arrays must keep the same length and the order of the radio
     * buttons.
     */
    public static final String[] TITLES = {"全部", "待付款", "待收货", "待评价", "已完成"};
    /**
     * The first entry is null, so the first page's fragment receives a null status argument.
     */
    public static final String[] STATUS = {null, "unpaid", "paid", "receive", "complete"};
    FragmentStatePagerAdapter pagerAdapter;
    @Bind(R.id.back_icon)
    LinearLayout mBackIcon;
    @Bind(R.id.title_bar_right)
    TextView mRightText;
    @Bind(R.id.viewpager)
    public NoScrollViewPager mViewPager;
    @Bind(R.id.radioGroup)
    RadioGroup mRadioGroup;
    @Bind(R.id.all)
    RadioButton mAll;
    @Bind(R.id.wait_pay)
    RadioButton mWaitPay;
    @Bind(R.id.wait_get)
    RadioButton mWaitGet;
    @Bind(R.id.wait_evaluate)
    RadioButton mWaitEvaluate;
    @Bind(R.id.complete)
    RadioButton mComplete;
    /**
     * Holds the pages in tab order. It is filled once in initViewPager and read through
     * getFragments.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    /**
     * Returns the private list itself, raw-typed, so callers see and change the same list the
     * activity holds.
     */
    public static List getFragments(OrdersActivity activity) {
        return activity.fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_orders);
        ButterKnife.bind(this);
        initTitleBar();
        initViewPager();
        initListeners();
    }

    private void initTitleBar() {
        setTitle("我的订单");

        mRightText.setVisibility(View.VISIBLE);
        mRightText.setText("门店管理");
    }

    /**
     * 界面可见性
     */
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * 界面不可见性
     */
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void initViewPager() {
        for (int i = 0; i < TITLES.length; i++) {
            Bundle bundle = new Bundle();
            // Page i gets STATUS[i] under the key "status". For i = 0 the value is null.
            bundle.putString("status", STATUS[i]);
            OrdersFragment ordersFragment = new OrdersFragment();
            ordersFragment.setArguments(bundle);
            fragments.add(ordersFragment);
        }

        pagerAdapter = new OrdersPagerAdapter(this, getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // Default check, kept when the intent's index falls outside 0 to 4.
        mRadioGroup.check(R.id.wait_pay);

        // The starting page comes from the "currentItem" extra and is 1 when the intent lacks it.
        // For example, an extra of 3 opens the fourth page and the switch below checks
        // wait_evaluate.
        int currentItem = getIntent().getIntExtra("currentItem", 1);
        mViewPager.setCurrentItem(currentItem);

        // Keeps the radio buttons in step with the page. Any value other than 0 to 4 keeps the
        // wait_pay check set above.
        switch (currentItem) {
            case 0:
                mRadioGroup.check(R.id.all);
                break;
            case 1:
                mRadioGroup.check(R.id.wait_pay);
                break;
            case 2:
                mRadioGroup.check(R.id.wait_get);
                break;
            case 3:
                mRadioGroup.check(R.id.wait_evaluate);
                break;
            case 4:
                mRadioGroup.check(R.id.complete);
                break;
        }
    }

    private void initListeners() {
        mBackIcon.setOnClickListener(this);
        mRightText.setOnClickListener(this);
        // Set last, so the checks made during initViewPager do not reach the listener.
        mRadioGroup.setOnCheckedChangeListener(new OrdersTabCheckListener(this));
    }

    /**
     * Only the back icon and the right title text register this listener. Any other id falls
     * through the switch and is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.title_bar_right:
                Intent intent = new Intent(this, StoreOrdersActivity.class);
                startActivity(intent);
                break;
        }
    }
}
