/*
 * Main screen: a pager of four fragments (home, classify, cart and user centre), kept in step with
 * a radio-button tab bar. initData fills the fragment list, installs the adapter, opens the page
 * named by the "currentItem" extra and checks the matching tab. initListener maps later tab
 * changes back to page indexes. Both directions rely on the same order, indexes 0 to 3, so the
 * fragment list, both switch statements and callers such as H5Activity's cart link must change
 * together.
 */
package com.valmetro.happyshopping.activity;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.fragment.ClassifyFragment;
import com.valmetro.happyshopping.fragment.HomeFragment;
import com.valmetro.happyshopping.fragment.ShoppingCartFragment;
import com.valmetro.happyshopping.fragment.UserCenterFragment;
import com.valmetro.happyshopping.utils.AppUtils;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.utils.PreferenceUtils;
import com.valmetro.happyshopping.utils.UIUtils;
import com.valmetro.happyshopping.view.NoScrollLazyViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    private NoScrollLazyViewPager mViewPager;
    private RadioGroup mRadioGroup;
    private FragmentPagerAdapter mAdapter;

    private List<Fragment> mFragments = new ArrayList<>();

    public static void lauch(Activity activity) {
        AppUtils.startActivity(activity, MainActivity.class, null, false);
    }

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.activity_main);
        mRadioGroup = (RadioGroup) view.findViewById(R.id.rg_home_radiogroup);
        mViewPager = (NoScrollLazyViewPager) view.findViewById(R.id.id_viewpager);
        // Set to true each time this view is built, not only on the first launch.
        PreferenceUtils.setBoolean(this, "key_is_setdot",true);//第一次进入为未查看状态

        return view;
    }


    @Override
    public void initData() {
        HomeFragment tabHome = new HomeFragment();
        ClassifyFragment tabClassfication = new ClassifyFragment();
        ShoppingCartFragment tabShoppingCart = new ShoppingCartFragment();
        UserCenterFragment tabUserCenter = new UserCenterFragment();
        // Insertion order sets the page index: 0 home, 1 classify, 2 cart, 3 user centre.
        mFragments.add(tabHome);
        mFragments.add(tabClassfication);
        mFragments.add(tabShoppingCart);
        mFragments.add(tabUserCenter);
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                // An empty list gives a count of zero, and getItem then returns null instead of
                // indexing into the list.
                return mFragments != null && mFragments.size() > 0 ? mFragments.size() : 0;
            }
            @Override
            public Fragment getItem(int position) {
                return mFragments != null && mFragments.size() > 0 ? mFragments.get(position) : null;
            }
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Only delegates to FragmentPagerAdapter, which reuses a fragment already attached
                // for that position rather than calling getItem again.
                return super.instantiateItem(container, position);
            }
        };
        mViewPager.setAdapter(mAdapter);

        // Defaults to 0 (home) when the extra is absent; H5Activity passes 2 to open the cart.
        int currentItem = getIntent().getIntExtra("currentItem", 0);
        LoggUtils.d("currentItem",currentItem+"");
        // Values outside 0 to 3 check no tab, but they are still passed to setCurrentItem below.
        switch (currentItem) {
            case 0:
                mRadioGroup.check(R.id.content_tab_home);
                break;
            case 1:
                mRadioGroup.check(R.id.content_tab_classification);
                break;
            case 2:
                mRadioGroup.check(R.id.content_tab_cart);
                break;
            case 3:
                mRadioGroup.check(R.id.content_tab_user);
                break;
        }
        mViewPager.setCurrentItem(currentItem);
        // Tells the base class's loading pager that the content is ready, since this screen has no
        // network load of its own.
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

    @Override
    protected void initListener() {

        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id that matches no tab falls back to page 0.
                int currentItem = 0;
                switch (checkedId) {
                    case R.id.content_tab_home:
                        currentItem = 0;
                        break;
                    case R.id.content_tab_classification:
                        currentItem = 1;
                        break;
                    case R.id.content_tab_cart:
                        currentItem = 2;
                        break;
                    case R.id.content_tab_user:
                        currentItem = 3;
                        break;
                }
                mViewPager.setCurrentItem(currentItem);
            }
        });
    }


}
