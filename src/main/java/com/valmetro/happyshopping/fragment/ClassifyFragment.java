/*
 * Builds the category screen: a column of radio buttons paired with a pager of category fragments.
 * initView inflates the layout and finds the views. initListener wires the search and scan clicks,
 * creates the FragmentStatePagerAdapter over mFragments, attaches it to the pager and binds each
 * radio selection to a pager page. initData requests the category list through KxgApi. On success
 * it adds a button, a divider and a BaseClassifyFragment for each entry, checks the first button,
 * refreshes the adapter and reports SUCCESS to mPager. On error it reports ERROR, and reloadData
 * retries. A button's id equals its entry index, which is also its page index.
 */
package com.valmetro.happyshopping.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.activity.SearchActivity;
import com.valmetro.happyshopping.base.BaseFragment;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.bean.home.AttrCategoryBean;
import com.valmetro.happyshopping.fragment.classify.BaseClassifyFragment;
import com.valmetro.happyshopping.http.KxgApi;
import com.valmetro.happyshopping.utils.DisplayUtils;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.utils.NetUtil;
import com.valmetro.happyshopping.utils.UIUtils;
import com.valmetro.happyshopping.view.NoScrollLazyViewPager;
import com.valmetro.happyshopping.view.StrongerSearchView;
import com.valmetro.happyshopping.zxing.CaptureActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类的模块
 */
public class ClassifyFragment extends BaseFragment {

    private static final String TAG = "ClassifyFragment";

    /**
     * Created in initListener and refreshed in initData's success callback, so initListener must
     * have run before the category response arrives.
     */
    private FragmentStatePagerAdapter mAdapter;//加载Fragment的适配器

    private List<AttrCategoryBean.MsgEntity> mEntityList;//分类的平台数据;

    private StrongerSearchView mSearchView;//搜索条
    private ImageView mScan;

    private RadioGroup mRadioGroup;
    private NoScrollLazyViewPager mViewPager;

    /**
     * Filled in list order during initData; the adapter's count and pages come straight from this
     * list, so index i here is page i.
     */
    private List<Fragment> mFragments = new ArrayList<>();//放在viewpager中的fragment




    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.fragment_classfication);
        init(view);

        return view;
    }

    private void init(View view) {

        // Only warns; init carries on and initData still sends the request, whose failure then
        // goes through the error listener.
        if(!NetUtil.isNetworkAvailable(getActivity())){
            UIUtils.showToastSafe("网络连接失败，请检查网络");
        }
        mSearchView = (StrongerSearchView) view.findViewById(R.id.sv_main_title_search);
        mScan = (ImageView) view.findViewById(R.id.iv_main_title_two_dimension_code);
        mRadioGroup = (RadioGroup) view.findViewById(R.id.rg_classfication_radiogroup);
        mViewPager = (NoScrollLazyViewPager) view.findViewById(R.id.vp_classfication_viewpager);
    }

    @Override
    protected void initData() {
        KxgApi.getInstance(UIUtils.getContext()).attrCategory(null, AttrCategoryBean.class, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoggUtils.e(TAG, error);
                mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
            }
        }, new Response.Listener<AttrCategoryBean>() {
            @Override
            public void onResponse(AttrCategoryBean response) {
                mEntityList = response.getMsg();
                if (mEntityList != null && mEntityList.size() > 0) {

                    for (int i = 0; i < mEntityList.size(); i++) {

                        if (mActivity != null) {//这里的activity和context 不能在fragment的生命周期被销毁后调用 而导致空指针
                            RadioButton tempButton = new RadioButton(mActivity);
                            tempButton.setText(mEntityList.get(i).getName());
                            // The button's id is its entry index: the check listener,
                            // resetRadioButtonColor and the pager all use it as an index, so the
                            // third entry gets id 2 and maps to page 2.
                            tempButton.setId(i);

                            if (isAdded()) {//这里为防止异常的情况才采取这个 解决出现fragment和Activity 失去联系情况的处理
                                tempButton.setBackgroundColor(UIUtils.getResources().getColor(R.color.kxg_colorffffff));
                                tempButton.setButtonDrawable(UIUtils.getResources().getDrawable(android.R.color.transparent));
                                tempButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                                tempButton.setGravity(Gravity.CENTER);
                                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                                        .MATCH_PARENT, DisplayUtils.dip2px(mActivity, 48));
                                mRadioGroup.addView(tempButton, params);

                                // A 0.5 dp divider follows each button, so the group's children
                                // alternate between button and divider; child 0 is still the first
                                // button, but later buttons are found by id, not by child
                                // position.
                                View view = new View(mActivity);
                                LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams
                                        .MATCH_PARENT, DisplayUtils.dip2px(mActivity, 0.5f));
                                view.setBackgroundColor(getResources().getColor(R.color.kxg_colordcdcdc));
                                mRadioGroup.addView(view, viewParams);
                            }
                        }
                        //--------------------------------加载Fragment -----------------------
                        Fragment fragment = new BaseClassifyFragment();
                        Bundle bundle = new Bundle();
                        // The fragment receives the entry id under the key "cid" in its arguments
                        // bundle, which Android keeps when it recreates the fragment.
                        bundle.putString("cid", mEntityList.get(i).getId());
                        fragment.setArguments(bundle);

                        mFragments.add(fragment);
                    }
                    if (mRadioGroup != null) {
                        // Checking the first button fires the group's OnCheckedChangeListener with
                        // id 0, which colors it and shows page 0; that listener is set in
                        // initListener.
                        RadioButton childAt = (RadioButton) mRadioGroup.getChildAt(0);
                        if (childAt != null) {
                            childAt.setChecked(true);//初始显示时默认的选择第一个
                        }

                    }
                    // Makes the pager re-read getCount, which now returns the new number of
                    // fragments.
                    mAdapter.notifyDataSetChanged();
                }
                // Runs even when the list came back null or empty, so that case shows an empty
                // screen as a success rather than the error state.
                mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
            }
        });


    }

    //如果数据有错重新刷新数据
    @Override
    protected void reloadData() {
        // Called to retry after initData's error listener has set the ERROR result; it repeats the
        // same request.
        initData();
    }

    /**
     * 初始化监听
     */
    @Override
    protected void initListener() {

        mSearchView.setOnClickListener(new View.OnClickListener() {//跳到搜索
            @Override
            public void onClick(View v) {
                Intent searchIntent = new Intent(getActivity(), SearchActivity.class);
                startActivity(searchIntent);
            }
        });

        //加载二维码
        mScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), CaptureActivity.class));
            }
        });


        mAdapter = new FragmentStatePagerAdapter(this.getChildFragmentManager()) {
            @Override
            public int getCount() {
                // Returns 0 until data arrives, so the pager asks for no pages, and getItem's null
                // branch is never reached while the list is empty.
                return mFragments != null && mFragments.size() > 0 ? mFragments.size() : 0 ;
            }

            @Override
            public Fragment getItem(int position) {

                return mFragments != null && mFragments.size() > 0 ? mFragments.get(position) : null;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                return super.instantiateItem(container, position);
            }
        };
        mViewPager.setAdapter(mAdapter);


        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Paints every button black first, so after the loop only the checked one is red.
                resetRadioButtonColor();

                // Walks every index to find the one equal to checkedId; tapping the button with id
                // 2 turns its text red and shows page 2.
                for (int i = 0; i < mEntityList.size(); i++) {

                    if (i == checkedId) {
                        if (isAdded()) {
                            RadioButton checked = (RadioButton) group.findViewById(checkedId);
                            checked.setTextColor(getResources().getColor(R.color.kxg_colorff3366));
                        }
                        mViewPager.setCurrentItem(checkedId);
                    }
                }

            }
        });
    }

    /**
     * Looks up each button by the id initData gave it, which is the entry index; it reads
     * mEntityList, so the category data must already have arrived.
     */
    public void resetRadioButtonColor() {
        for (int i = 0; i < mEntityList.size(); i++) {
            RadioButton radioButton = (RadioButton) mRadioGroup.findViewById(i);
            if (isAdded()) {
                radioButton.setTextColor(getResources().getColor(R.color.kxg_color000000));
            }
        }
    }

}
