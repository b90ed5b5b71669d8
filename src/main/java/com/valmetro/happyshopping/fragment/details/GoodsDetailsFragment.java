/*
 * Shows the details of the product whose id comes from the hosting activity's "goodsID" intent
 * extra. onCreateView binds the attribute text views, their container and a web view, and reads
 * the id. initData then configures the web view and asks GoodsDetailsManager for the details,
 * passing a GoodsDetailsCallback2 built with this fragment. The view fields are public, so code
 * outside this class can reach them.
 */
package com.valmetro.happyshopping.fragment.details;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseFragment;
import com.valmetro.happyshopping.manager.GoodsDetailsManager;
import com.valmetro.happyshopping.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import unnamed.GoodsDetailsCallback2;

public class GoodsDetailsFragment extends BaseFragment {
    @Bind(R.id.ll_goods_adapt_people)
    public LinearLayout adaptPeopleLayout;
    @Bind(R.id.tv_goods_age_name)
    public TextView ageName;
    @Bind(R.id.tv_goods_age_value)
    public TextView ageValue;
    @Bind(R.id.tv_goods_package_name)
    public TextView packageName;
    @Bind(R.id.tv_goods_package_age_value)
    public TextView packageAgeValue;
    @Bind(R.id.tv_goods_stage_name)
    public TextView stageName;
    @Bind(R.id.tv_goods_stage_value)
    public TextView stageValue;
    @Bind(R.id.wv_goods_details)
    public WebView webView;

    private String goodsId;
    private List<JSONObject> jsonList;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = UIUtils.inflate(R.layout.fragment_goods_details2);
        ButterKnife.bind(this, view);
        // goodsId is null when the extra is missing, and initData sends that null with the
        // request.
        goodsId = getActivity().getIntent().getStringExtra("goodsID");
        return view;
    }

    @Override
    protected void initData() {
        jsonList = new ArrayList<>();

        // A wide viewport together with overview mode lays the page out at its own declared width
        // and then zooms out so it fits the view.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(true);

        // The request runs only after the web view settings are applied, and it needs goodsId from
        // onCreateView, so this must follow onCreateView.
        GoodsDetailsManager.getInstance(UIUtils.getContext()).getGoodsDetails(goodsId, new GoodsDetailsCallback2(this));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed nulls the eight bound view fields.
        ButterKnife.unbind(this);
    }

}
