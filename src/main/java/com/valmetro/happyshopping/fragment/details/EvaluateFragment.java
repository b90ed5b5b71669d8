/*
 * Shows one centered red text label as the entire fragment view. initData is empty, so nothing is
 * loaded.
 */
package com.valmetro.happyshopping.fragment.details;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseFragment;

public class EvaluateFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built in code instead of inflated from a layout, so there are no bound
        // fields to release.
        TextView textView = new TextView(getActivity());
        textView.setText("评价");
        textView.setGravity(Gravity.CENTER);
        // The single-argument setTextSize uses scaled pixels, so 24 means 24sp.
        textView.setTextSize(24);
        textView.setTextColor(getResources().getColor(R.color.red));
        return textView;
    }

    @Override
    protected void initData() {

    }
}
