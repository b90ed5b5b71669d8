/*
 * Shows the delivery tracking of an order's packages, one tab and one page per package. initView
 * inflates the layout and reads the package count from the "packageSize" extra. initData then
 * builds one CheckLogisticsFragment per package and hands it that package's id as its "packageId"
 * argument. The fragments and their titles go into two lists that MyPagerAdapter serves to the
 * ViewPager, and the TabLayout is bound to that pager. Nothing is fetched here, so the loading
 * pager is marked successful at once.
 */
package com.valmetro.happyshopping.activity.user;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.fragment.user.CheckLogisticsFragment;
import com.valmetro.happyshopping.utils.UIUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>物流信息Actvity</p>
 * <p>设定标题</p>
 * <p>开启ViewPager</p>
 * <p>根据了解到的订单中包裹数  设置 TabLayout 当前包裹</p>
 *
 */
public class CheckLogisticsActivity extends BaseActivity {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    // ViewPager适配器的数据
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();

    /**
     * Package count set in init and read by the loop in initData, so init must have run before
     * initData.
     */
    private Integer mSize;

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.activity_check_logistics);
        setTitle(view, "物流信息");
        setBack(view);
        init(view);
        return view;
    }

    private void init(View view) {
        mTabLayout = (TabLayout) view.findViewById(R.id.tl_logistics_tablayout);
        mViewPager = (ViewPager) view.findViewById(R.id.vp_logistics_viewpager);

        // Falls back to 1 when the extra is absent, giving a single tab; an explicit 0 gives no
        // tabs at all.
        mSize = getIntent().getIntExtra("packageSize", 1);
    }

    @Override
    protected void initData() {

        // Marked successful before the pages are built, since each fragment loads its own content.
        mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);

        for (int i = 0; i < mSize; i++) {
            CheckLogisticsFragment fragment = new CheckLogisticsFragment();
            Bundle bundle = new Bundle();
            // Extras are numbered from 1: with packageSize 2 the fragments get "packageId1" and
            // "packageId2". A missing extra passes a null id on to the fragment.
            String packageId = getIntent().getStringExtra("packageId" + (i + 1));
            bundle.putString("packageId", packageId);
            fragment.setArguments(bundle);

            mFragments.add(fragment);

            mTitles.add("包裹" + (i + 1));
            // Tab text matches the entry in mTitles, so the labels agree with the adapter's
            // getPageTitle for the same index.
            mTabLayout.addTab(mTabLayout.newTab().setText("包裹" + (i + 1)));

        }
        // Fixed mode gives every tab an equal share of the width, with no scrolling.
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // 关联TabLayout 和 ViewPager
        mTabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Serves the two activity lists by index, so both must be filled before setAdapter is called.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            // Returns the fragment count, or 0 for an empty list.
            return mFragments != null && mFragments.size() > 0 ? mFragments.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }
    }

    @Override
    protected void reloadData() {
        // Retrying only re-marks success, because this screen loads nothing itself.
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
}
