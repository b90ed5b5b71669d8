/*
 * Shows the red-packet screen as three swipeable pages (unused, used, expired), with a TabLayout
 * above a ViewPager. The base class calls initView to inflate the layout and find both widgets,
 * then initData, which marks loading as finished at once, fills the fragment list and binds the
 * adapter. Entry i of the fragment list and entry i of TITLES must describe the same page.
 */
package com.valmetro.happyshopping.activity.user;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.fragment.user.RedPacketExpiredFragment;
import com.valmetro.happyshopping.fragment.user.RedPacketUnUsedFragment;
import com.valmetro.happyshopping.fragment.user.RedPacketUsedFragment;
import com.valmetro.happyshopping.utils.UIUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:红包
 */
public class RedpacketActivity extends BaseActivity {
    /**
     * Page titles read by the adapter; their order must match the order in which initData adds the
     * fragments.
     */
    public static final String[] TITLES = new String[]{"未使用","已使用","已过期"};
    private List<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;

    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    @Override
    protected View initView() {

        View view = UIUtils.inflate(R.layout.activity_redpacket);
        setTitle(view,"红包");

        setBack(view);

        init(view);
        return view;
    }

    private void init(View view) {

        mTabLayout = (TabLayout) view.findViewById(R.id.pi_in_activity_redpacket);
        mViewPager = (ViewPager) view.findViewById(R.id.vp_activity_redpacket_viewpager);

    }

    @Override
    protected void initData() {
        // Reports success at once because this screen loads nothing itself; each fragment handles
        // its own content.
        mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);

        mFragments.add(new RedPacketUnUsedFragment());
        mTabLayout.addTab(mTabLayout.newTab().setText("未使用"));

        mFragments.add(new RedPacketUsedFragment());
        mTabLayout.addTab(mTabLayout.newTab().setText("已使用"));

        mFragments.add(new RedPacketExpiredFragment());
        mTabLayout.addTab(mTabLayout.newTab().setText("已过期"));

        mAdapter = new MyPagerAdapter(getSupportFragmentManager(),TITLES,mFragments);
        mViewPager.setAdapter(mAdapter);

        mTabLayout.setTabMode(TabLayout.MODE_FIXED);

        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the tabs added
        // above are replaced by the TITLES entries.
        mTabLayout.setupWithViewPager(mViewPager);//此方法就是让tablayout和ViewPager联动
    }

    /**
     * Serves the prebuilt fragments by position; FragmentPagerAdapter calls getItem only for pages
     * the FragmentManager does not hold yet.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        private String[] titles;
        private List<Fragment>pages;

        public MyPagerAdapter(FragmentManager fm, String[] titles, List<Fragment> pages) {
            super(fm);
            this.titles = titles;
            this.pages = pages;
        }

        @Override
        public Fragment getItem(int position) {
            return pages!=null&&pages.size()>0?pages.get(position):null;

        }

        @Override
        public CharSequence getPageTitle(int position) {

            return pages!=null&&pages.size()>0?titles[position]:null;
        }

        @Override
        public int getCount() {
            // Returns zero pages for a null or empty list, so the pager shows nothing rather than
            // indexing into it.
            return pages!=null&&pages.size()>0?pages.size():0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }
    }

    @Override
    protected void reloadData() {
        // There is nothing to fetch again, so a retry just reports success.
        mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Paired with the call in onPause so the analytics agent can time visits to this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
