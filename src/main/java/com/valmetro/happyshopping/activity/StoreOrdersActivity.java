/*
 * Store orders page. onCreate binds views with ButterKnife, sets the empty view, starts the orders
 * request and attaches the adapter, then wires the back button. loadOrders creates one orders list
 * and shares it with both the adapter and the request callback. The callback receives this
 * activity and the wait dialog, and uses the static accessors to reach the list and adapter and to
 * hide the dialog.
 */
package com.valmetro.happyshopping.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.bean.StoreOrdersBean;
import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.valmetro.happyshopping.manager.GoodsDetailsManager;
import com.valmetro.happyshopping.utils.UIUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.StoreOrdersCallback;
import unnamed.StoreOrdersAdapter;

/**
 * 类描述：门店订单
 */
public class StoreOrdersActivity extends BaseActivity implements View.OnClickListener {
    private Context context = this;
    private List<StoreOrdersBean.MsgEntity.ListEntity> orders;
    private StoreOrdersAdapter adapter;

    @Bind(R.id.back_layout)
    LinearLayout backLayout;
    @Bind(R.id.store_orders_list)
    ListView listView;
    @Bind(R.id.empty_view)
    TextView emptyView;

    // 供请求回调访问页面状态
    public static List getOrders(StoreOrdersActivity activity) {
        return activity.orders;
    }

    /**
     * Both this and closeWaitDialog call hideWaitDialog with the given dialog.
     */
    public static void dismissWaitDialog(StoreOrdersActivity activity, LoadingDialog dialog) {
        activity.hideWaitDialog(dialog);
    }

    public static StoreOrdersAdapter getAdapter(StoreOrdersActivity activity) {
        return activity.adapter;
    }

    public static void closeWaitDialog(StoreOrdersActivity activity, LoadingDialog dialog) {
        activity.hideWaitDialog(dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_orders);
        // Must run before initViews and loadOrders, since listView and emptyView are null until
        // bound.
        ButterKnife.bind(this);
        initViews();
        loadOrders();
        bindListeners();
    }

    private void initViews() {
        setTitle("门店管理");
        // The list shows emptyView instead of rows whenever the adapter reports no items,
        // including before any orders arrive.
        listView.setEmptyView(emptyView);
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

    /**
     * 方法描述：加载订单
     */
    private void loadOrders() {
        // A new list is created on each call, and the adapter built two lines below wraps this
        // exact instance.
        orders = new ArrayList<>();
        LoadingDialog dialog = showWaitDialog();
        // The request is issued before the adapter exists; the callback holds the dialog so it can
        // close it when the response comes back.
        GoodsDetailsManager.getInstance(context).getStoreOrders(UIUtils.getToken(), null, null, new StoreOrdersCallback(this, dialog));
        adapter = new StoreOrdersAdapter(this, context, orders, R.layout.item_store_orders);
        listView.setAdapter(adapter);
    }

    private void bindListeners() {
        backLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_layout:
                finish();
                break;
            default:
                break;
        }
    }

}
