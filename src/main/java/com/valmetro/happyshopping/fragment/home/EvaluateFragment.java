/*
 * Shows a single centred text label in the brand colour for the review tab; there is no data to
 * fetch.
 */
package com.valmetro.happyshopping.fragment.home;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseFragment;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.utils.UIUtils;

/**
 * 商品详情界面中显示商品评价的Fragment
 */
public class EvaluateFragment extends BaseFragment {

    @Override
    protected View initView() {
        TextView tv = new TextView(UIUtils.getContext());
        tv.setText("评价");
        tv.setTextColor(UIUtils.getResources().getColor(R.color.kxg_colorff3366));
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(20);
        return tv;
    }

    @Override
    protected void initData() {
        // Nothing is loaded, so SUCCESS is reported at once and the pager shows the label.
        mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
    }

    /**
     * A retry has nothing to do here.
     */
    @Override
    protected void reloadData() {

    }
}
