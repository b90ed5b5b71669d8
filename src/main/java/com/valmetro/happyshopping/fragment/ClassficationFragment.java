/*
 * Shows the category screen: a search bar, a row of radio-button tabs and a pager that cannot be
 * swiped, with one BaseClassficationFragment per category. onCreateView looks up the views only
 * when the network is available, and onActivityCreated then asks CategoryManager for the category
 * list. The callback stores that list, adds one tab per entry with ids 0 to n-1, refreshes the
 * pager adapter and checks the first tab. After that, checking a tab turns every tab gray, turns
 * the chosen one white and moves the pager to the page at that tab's position.
 */
package com.valmetro.happyshopping.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.activity.SearchActivity;
import com.valmetro.happyshopping.base.BaseFragment;
import com.valmetro.happyshopping.bean.BaseHttpDataBean.MsgEntity;
import com.valmetro.happyshopping.fragment.classfication.BaseClassficationFragment;
import com.valmetro.happyshopping.manager.CategoryManager;
import com.valmetro.happyshopping.utils.NetUtil;
import com.valmetro.happyshopping.utils.UIUtils;
import com.valmetro.happyshopping.view.NoScrollViewPager;
import com.valmetro.happyshopping.view.StrongerSearchView;

import java.util.ArrayList;
import java.util.List;

public class ClassficationFragment extends BaseFragment {
    private StrongerSearchView searchView;
    private ImageView          searchIcon;
    private RadioGroup         tabGroup;
    private NoScrollViewPager  viewPager;
    private List<Fragment>     fragments = new ArrayList<>();
    private FragmentStatePagerAdapter pagerAdapter;
    /**
     * Filled by the CategoryManager callback and null until then, which getCount turns into zero
     * pages.
     */
    private List<MsgEntity>    categoryList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = View.inflate(mActivity, R.layout.fragment_old_classfication, null);
        //判断网络
        if(! NetUtil.isNetworkAvailable(getActivity())){
            UIUtils.showToastSafe("网络连接失败，请检查网络");
        }else{
            initViews(rootView);
        }
        return rootView;
    }

    private void initViews(View rootView) {
        searchView =  (StrongerSearchView)rootView.findViewById(R.id.in_title);
        searchIcon = (ImageView)rootView.findViewById(R.id.title_back) ;
        tabGroup = (RadioGroup)rootView.findViewById(R.id.rgp_fragment_classficaion);
        viewPager = (NoScrollViewPager)rootView.findViewById(R.id.ntsvp_fragment_classfication);
        bindListeners();
    }

    private void bindListeners() {
        //跳转搜索页面
        searchView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchActivity.class));
            }
        });
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // A state adapter lets pages that are off screen be destroyed and rebuilt from their
        // arguments. Each page gets its category's id under "cid", which BaseClassficationFragment
        // reads in onCreateView.
        pagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = null;
                if(categoryList!= null && categoryList.size()> 0){
                    fragment = new BaseClassficationFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("cid", categoryList.get(position).getId());
                    fragment.setArguments(bundle);
                }
                return fragment;
            }

            @Override
            public int getCount() {
                // 分类数据加载前没有页面
                return categoryList == null ? 0 : categoryList.size();
            }
        };

        viewPager.setAdapter(pagerAdapter);
        //tab点击监听
        tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //被选中的RadioButton
                RadioButton selectedRadioButton = (RadioButton) group.findViewById(checkedId);
                //循环的都设置成灰色，最后再设置选中的颜色
                resetRadioButtonColor();
                //设置选中的RadioButton字体颜色为白色
                selectedRadioButton.setTextColor(getResources().getColor(R.color.white));

                // RadioGroup reports -1 when its check is cleared, so only a real id moves the
                // pager. The page index is the button's position among the group's children, so
                // tab order and category order must match.
                if (checkedId >= 0) {
                    //根据点击的radioButton得到对应的viewpager的某页
                    int curPageIndex = tabGroup.indexOfChild(tabGroup.findViewById(checkedId));
                    viewPager.setCurrentItem(curPageIndex);
                }
            }
        });
    }

    // This fragment makes its own view (onCreateView), so BaseFragment's pager never starts
    // initData: start it once the view and the activity are there.
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void initData() {
        CategoryManager.getInstance(mActivity).getCategoryBrand(new CategoryManager.BrandCallback() {
            @Override
            public void getBrandListener(List<MsgEntity> brandList) {
                // Both are null when onCreateView found no network and skipped initViews, and the
                // result is dropped in that case.
                if (tabGroup == null || pagerAdapter == null) {
                    return;
                }
                categoryList = brandList;
                for (int i=0;i<brandList.size();i++) {
                    RadioButton rb = null;
                    // The reply may arrive after the fragment has left its activity; inflating
                    // tabs and reading resources are skipped then.
                    if(isAdded()) {
                        rb = (RadioButton) (getLayoutInflater(getArguments()).inflate(R.layout.radiobutton_tab_layout, null));
                        // Each tab's id equals its list index, so findViewById(i) in
                        // resetRadioButtonColor and check(0) below find tabs by position. For
                        // example, three categories give tabs with ids 0, 1 and 2.
                        rb.setId(i);
                        rb.setText(brandList.get(i).getName());
                        tabGroup.addView(rb, i);
                    }
                }
                // Must come after categoryList is assigned, because getCount reads it to size the
                // pager.
                pagerAdapter.notifyDataSetChanged();
                if (isAdded() && tabGroup.findViewById(0) != null) {
                    // Checking fires the tab listener, which moves the pager to page 0; the white
                    // colour is also set here directly.
                    tabGroup.check(0);

                    RadioButton radioButton = (RadioButton)tabGroup.findViewById(0);
                    radioButton.setTextColor(getResources().getColor(R.color.white));
                }
            }
        });
    }


    /**
     * Walks ids 0 to categoryList.size()-1, the ids given in initData, and sets each tab to the
     * gray colour.
     */
    public void resetRadioButtonColor(){
        for (int i=0 ; i<categoryList.size(); i++){
            RadioButton rb = (RadioButton)tabGroup.findViewById(i);
            if(isAdded()) {
                rb.setTextColor(getResources().getColor(R.color.common_gray));
            }
        }
    }
}
