/*
 * Lists the user's orders filtered by the status string in the fragment arguments, requesting them
 * one page at a time through GoodsDetailsManager. onCreateView binds the views, takes the inner
 * ListView, picks the empty-state text for the status and installs an OrderItemClickListener.
 * initData then resets currentPage to 1, requests that page with an OrderListCallback, and
 * attaches an OrderAdapter and an OrderRefreshListener, each built with this fragment.
 * buildOrderMap flattens one order into string values keyed by name for display.
 */
package com.valmetro.happyshopping.fragment.orders;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseFragment;
import com.valmetro.happyshopping.bean.OrdersListBean;
import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.valmetro.happyshopping.manager.GoodsDetailsManager;
import com.valmetro.happyshopping.utils.DateUtils;
import com.valmetro.happyshopping.utils.ImageLoaderPartner;
import com.valmetro.happyshopping.utils.UIUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.OrderItemClickListener;
import unnamed.OrderRefreshListener;
import unnamed.OrderListCallback;
import unnamed.OrderAdapter;

public class OrdersFragment extends BaseFragment {
    /**
     * Index 0 is null and indexes 1 to 4 hold the status names that setupEmptyText compares
     * against.
     */
    public static final String[] STATUS = {null, "unpaid", "paid", "receive", "complete"};

    @Bind(R.id.lv_refresh_orders)
    public PullToRefreshListView refreshListView;
    @Bind(R.id.tv_empty_2)
    public TextView emptyView;

    private Gson gson;
    /**
     * Public, so code outside this class can read or advance it; initData sets it back to 1.
     */
    public int currentPage = 1;
    private ArrayList<OrdersListBean.MsgEntity.ListEntity> ordersList;
    private OrderAdapter ordersAdapter;

    private String status;

    private ImageLoader imageLoader;
    private DisplayImageOptions imageOptions;
    private ListView listView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(mActivity, R.layout.fragment_orders2, null);
        ButterKnife.bind(this, view);
        setupEmptyText();
        setItemClickListener();
        return view;
    }

    private void setupEmptyText() {
        // listView has to be assigned here before setItemClickListener runs, which is why
        // onCreateView calls setupEmptyText first.
        listView = refreshListView.getRefreshableView();

        // The fragment must be created with arguments, because getArguments() is dereferenced
        // without a check.
        status = getArguments().getString("status");
        // equals is called on the constant, so a null or unknown status matches no branch and
        // leaves the empty text unchanged.
        if (STATUS[1].equals(status)) {
            emptyView.setText("您还没有待付款订单");
        } else if (STATUS[2].equals(status)) {
            emptyView.setText("您还没有待收货订单");
        } else if (STATUS[3].equals(status)) {
            emptyView.setText("您还没有待评价订单");
        } else if (STATUS[4].equals(status)) {
            emptyView.setText("您还没有已完成订单");
        }
    }

    private void setItemClickListener() {
        listView.setOnItemClickListener(new OrderItemClickListener(this));
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    /** 初始化数据 **/
    @Override
    protected void initData() {
        gson = new Gson();
        currentPage = 1;
        imageLoader = ImageLoader.getInstance();
        imageOptions = ImageLoaderPartner.getOptions(R.drawable.icon_placeholder_big);
        ordersList = new ArrayList<>();
        // Sends the first request for page 1, using status as read in onCreateView.
        loadOrderPage(status, currentPage);

        ordersAdapter = new OrderAdapter(this, null);
        listView.setAdapter(ordersAdapter);
        refreshListView.setOnRefreshListener(new OrderRefreshListener(this));
    }

    private void loadOrderPage(String status, int page) {
        LoadingDialog ld = showWaitDialog();
        GoodsDetailsManager.getInstance(mActivity)
                .getIndentList(UIUtils.getToken(), status, page + "", null, new OrderListCallback(this, ld, page));
    }

    private Map<String, String> buildOrderMap(OrdersListBean.MsgEntity.ListEntity data) {
        Map<String, String> map = new HashMap<>();
        //时间
        String time = DateUtils.formatTime(Long.parseLong(data.getCreated()) * 1000, "yyyy-MM-dd HH:mm:ss");
        map.put("time", time);
        //状态
        String statusname = data.getStatusname();
        map.put("statusname", statusname);
        //包裹
        List<OrdersListBean.MsgEntity.ListEntity.PackageListEntity> packageList = data.getPackageList();
        // packageNum is the number of packages, while goodsNum, set after the loop, is the total
        // number of goods across all packages.
        map.put("packageNum", packageList.size() + "");
        int goodsCount = 0;
        for (int i = 0; i < packageList.size(); i++) {
            OrdersListBean.MsgEntity.ListEntity.PackageListEntity packageListEntity = packageList.get(i);
            List<OrdersListBean.MsgEntity.ListEntity.PackageListEntity.GoodsListEntity> goodsList = packageListEntity.getGoodsList();
            goodsCount += goodsList.size();
            for (int ii = 0; ii < goodsList.size(); ii++) {
                OrdersListBean.MsgEntity.ListEntity.PackageListEntity.GoodsListEntity goodsListEntity = goodsList.get(ii);
                String pic = goodsListEntity.getSku().getProductInfo().getPic();
                // The key index ii restarts at 0 for each package, so a later package overwrites
                // earlier images at the same index. For example, packages with 2 goods and then 1
                // good leave goodsurl0 from the second package, goodsurl1 from the first, and
                // goodsNum "3".
                map.put("goodsurl" + ii, pic);
            }
        }
        map.put("goodsNum", goodsCount + "");
        //费用
        String balance = data.getBalance();
        map.put("balance", balance);
        return map;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed nulls refreshListView and emptyView, but listView
        // still refers to the old inner list.
        ButterKnife.unbind(this);
    }
}
