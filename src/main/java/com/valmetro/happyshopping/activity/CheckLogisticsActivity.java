/*
 * Shows one tab per parcel of an order, each tab holding a fragment that receives that parcel's
 * id. The parcel count comes from the "packageSize" extra, and the ids come from extras
 * "packageId1", "packageId2" and so on. setupTabs fills two parallel lists, fragments and tab
 * titles, which the static getters expose, and builds the pager adapter with this activity once
 * both lists are filled. readPackageSize must run before setupTabs, which loops over the count.
 */
package com.valmetro.happyshopping.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.fragment.orders.CheckLogisticsFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.fragmentadapter;

/**
 * 物流详细信息页面
 */
public class CheckLogisticsActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.back_icon)
    LinearLayout backIcon;
    @Bind(R.id.tabLayout)
    TabLayout tabLayout;
    @Bind(R.id.viewpager)
    ViewPager viewPager;

    /**
     * Index i holds the fragment for parcel i+1, and tabTitles holds its label at the same index.
     */
    private List<Fragment> fragments=new ArrayList<>();
    private List<String> tabTitles=new ArrayList<>();
    private Integer packageSize;

    public static List getFragments(CheckLogisticsActivity activity) {
        return activity.fragments;
    }

    public static List getTabTitles(CheckLogisticsActivity activity) {
        return activity.tabTitles;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_logistics);
        ButterKnife.bind(this);
        readPackageSize();
        setupTabs();
        setBackListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this); // 统计时长
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 设置标题并读取包裹数量
     */
    private void readPackageSize() {
        setTitle("物流信息");

        // Defaults to 1 when the extra is missing, so exactly one tab is built in that case.
        packageSize = getIntent().getIntExtra("packageSize", 1);
    }

    /**
     * 设置Tabs
     */
    private void setupTabs() {
        for (int i = 0; i < packageSize; i++) {
            CheckLogisticsFragment fm=new CheckLogisticsFragment();
            Bundle bundle=new Bundle();
            // Example: with packageSize 3 the loop reads packageId1, packageId2 and packageId3 and
            // labels the tabs 包裹1 to 包裹3; a missing id extra stores null.
            bundle.putString("packageId",getIntent().getStringExtra("packageId"+(i+1)));
            fm.setArguments(bundle);
            fragments.add(fm);
            tabTitles.add("包裹"+(i+1));
            tabLayout.addTab(tabLayout.newTab().setText("包裹"+(i+1)));
        }
        // Fixed mode gives every tab an equal share of the width instead of scrolling.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        //装载fragments适配器
        fragmentadapter adapter=new fragmentadapter(this,getSupportFragmentManager());
        // The adapter is set before setupWithViewPager, so the tab strip links to a pager that
        // already has its pages.
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setBackListener() {
        backIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_icon:
                finish();
                break;
        }
    }
}
