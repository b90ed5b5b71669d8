/*
 * Shows shipping information for the package named by the "packageId" fragment argument, with one
 * list for goods and one for express entries. onCreateView binds the views and reads the argument.
 * initData prepares the lists, the image loader and its placeholder options, then sends the
 * logistics request with the user token and packageId, handing the result to a LogisticsCallback
 * built with this fragment. It then attaches a LogisticsGoodsAdapter and a
 * LogisticsExpressAdapter, each constructed with this fragment and null. Several view fields are
 * public so that code outside the class can reach them.
 */
package com.valmetro.happyshopping.fragment.orders;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseFragment;
import com.valmetro.happyshopping.bean.CheckLogisticsBean;
import com.valmetro.happyshopping.manager.GoodsDetailsManager;
import com.valmetro.happyshopping.utils.ImageLoaderPartner;
import com.valmetro.happyshopping.utils.UIUtils;
import com.valmetro.happyshopping.view.MyListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import unnamed.LogisticsCallback;
import unnamed.LogisticsGoodsAdapter;
import unnamed.LogisticsExpressAdapter;

public class CheckLogisticsFragment extends BaseFragment {
    @Bind(R.id.my_logistics_listview_goods)
    MyListView goodsListView;
    @Bind(R.id.tv_logistics_status)
    public TextView logisticsStatus;
    @Bind(R.id.tv_logistics_company)
    public TextView companyName;
    @Bind(R.id.tv_logistics_number)
    public TextView trackingNumber;
    @Bind(R.id.my_logistics_listview)
    public MyListView expressListView;
    @Bind(R.id.tv_empty_logistics)
    public TextView emptyView;
    @Bind(R.id.rl_logistics_layout)
    LinearLayout contentLayout;
    private List<CheckLogisticsBean.MsgEntity.GoodsListEntity> goodsList;
    private LinkedList<CheckLogisticsBean.MsgEntity.ExpressinfoEntity> expressInfoList;
    private Gson gson;
    private DisplayImageOptions imageOptions;
    private ImageLoader imageLoader;
    private String packageId;

    private LogisticsGoodsAdapter goodsAdapter;
    private LogisticsExpressAdapter expressAdapter;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = UIUtils.inflate(R.layout.fragment_check_logistics);
        ButterKnife.bind(this, view);
        // Without arguments, packageId stays null and the logistics request is sent with null.
        if (getArguments() != null) {
            packageId = getArguments().getString("packageId");
        }
        return view;
    }

    @Override
    protected void initData() {
        goodsList = new ArrayList<>();
        expressInfoList = new LinkedList<>();
        gson = new Gson();
        // Images use the small placeholder drawable through options from ImageLoaderPartner; the
        // loader is the shared ImageLoader instance.
        imageOptions = ImageLoaderPartner.getOptions(R.drawable.icon_placeholder_small);
        imageLoader = ImageLoader.getInstance();
        // The request is issued before either adapter exists; both adapters are attached
        // afterwards on this same call.
        GoodsDetailsManager.getInstance(getActivity())
                .getLogisticsInfo(UIUtils.getToken(), packageId, new LogisticsCallback(this));
        goodsAdapter = new LogisticsGoodsAdapter(this, null);

        goodsListView.setAdapter(goodsAdapter);

        expressAdapter = new LogisticsExpressAdapter(this, null);
        expressListView.setAdapter(expressAdapter);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed nulls the seven bound view fields.
        ButterKnife.unbind(this);
    }
}
