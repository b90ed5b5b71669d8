/*
 * Shows a pull-to-refresh list of discount products and lets the user buy one or open its details.
 * Refreshing goes through the host activity: onAttach keeps the activity as a
 * DiscountRefreshListener, and a pull calls its onRefresh with the selected radio-button id.
 * refreshData is the public entry point for the result; it stops the refresh animation and either
 * fills the adapter or shows the empty page. Tapping an item's action button asks the server for
 * the default address and then opens order confirmation, or address entry if there is none. Any
 * other tap opens goods details. The static nested listeners hold the fragment explicitly and read
 * its fields directly.
 */
package com.valmetro.happyshopping.fragment.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.valmetro.happyshopping.activity.cart.ConfirmIndentActivity;
import com.valmetro.happyshopping.activity.home.GoodsDetailsActivity;
import com.valmetro.happyshopping.activity.user.AddAddressActivity;
import com.valmetro.happyshopping.bean.user.DefaultAddressBean;
import com.valmetro.happyshopping.callback.ItemClickCallBack;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.activity.user.UserPortalActivity;
import com.valmetro.happyshopping.adapter.DiscountAdapter;
import com.valmetro.happyshopping.base.BasePagerFragment;
import com.valmetro.happyshopping.bean.home.DiscountActivityListBean;
import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.valmetro.happyshopping.http.ApiClient;
import com.valmetro.happyshopping.utils.UIUtils;
import com.valmetro.happyshopping.utils.CommonUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

/**
 * @des 活动列表界面
 */
public class DiscountFragment extends BasePagerFragment {
    /**
     * 下拉刷新控件
     */
    @Bind(R.id.ptr_frame)
    PtrClassicFrameLayout ptrFrame;
    /**
     * 活动列表控件
     */
    @Bind(R.id.lv_items)
    ListView lvItems;


    /**
     * 保存折扣商品数据
     */
    DiscountAdapter adapter;

    //接收到的host activity
    DiscountRefreshListener activityCallback;

    //当前选中的单选按钮id
    int radioButtonId;

    /**
     * Stores the id that is passed to the host's onRefresh when the user pulls down; it stays 0
     * until this is called.
     */
    public void setRadioButtonId(int id) {
        this.radioButtonId = id;
    }

    private void buyProduct(DiscountActivityListBean.MsgEntity.MsgItemEntity.ListEntity.ProductListEntity data) {
        if (data != null) {
            // isNetworkAvailable is inherited; when it reports false, the user is sent to
            // UserPortalActivity and no request is made.
            if (!isNetworkAvailable()) {
                UserPortalActivity.lauch(activity);
                return;
            }
            // The same dialog goes to both listeners, so whichever callback runs is the one that
            // dismisses it.
            LoadingDialog dialog = getLoadingDialog();
            ApiClient.getInstance(UIUtils.getContext()).buy(new BuyErrorListener(this, dialog),
                    new BuyResponseListener(this, dialog, data));
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_discount;
    }

    @Override
    public void onClick(View v) {

    }

    private void initAdapter() {
        if (adapter == null) {
            adapter = new DiscountAdapter(activity);
        }
        // The click listener is set again and the adapter is re-attached to the list on every
        // call, even when an existing adapter is reused.
        adapter.setItemClick(new DiscountItemClickListener(this));
        lvItems.setAdapter(adapter);
    }

    /**
     * Handles one list result. A null listEntity, a null product list or an empty one all clear
     * the adapter and show the empty page with its image and text; otherwise the products replace
     * the adapter data and the content is shown.
     */
    public void refreshData(DiscountActivityListBean.MsgEntity.MsgItemEntity.ListEntity listEntity) {
        //让ptr框架回复可下拉刷新的状态,动画消失
        ptrFrame.refreshComplete();
        List<DiscountActivityListBean.MsgEntity.MsgItemEntity.ListEntity.ProductListEntity> data = null;
        if (listEntity != null) {
            data = listEntity.getProductlist();
            // The filter is updated only for a non-null listEntity, so a null result leaves the
            // previous label and status in the adapter.
            adapter.setFilter(listEntity.getLabel(), listEntity.getStatus());
        }
        if (data == null || data.isEmpty()) {
            adapter.clearData();
            loadingPager.setEmptyView(R.mipmap.discount_empty, "暂无活动");
            showEmpty();
        } else {
            adapter.setData(data);
            showContent();
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // If the host is not a DiscountRefreshListener, the exception is caught and printed and
        // activityCallback stays unset, so a pull to refresh calls nothing.
        try {
            activityCallback = (DiscountRefreshListener) activity;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detaching, onRefreshBegin finds null here and skips the host callback.
        activityCallback = null;
    }

    @Override
    protected void loadData() {
        // Sets the refresh header and attaches the adapter; no data is requested here, since the
        // list is filled only through refreshData.
        CommonUtils.setMaterialHeader(ptrFrame);
        initAdapter();
    }

    @Override
    protected void initListeners() {
        ptrFrame.setPtrHandler(new DiscountRefreshHandler(this));
    }

    static class BuyErrorListener implements Response.ErrorListener {
        final LoadingDialog dialog;

        BuyErrorListener(DiscountFragment f, LoadingDialog dialog) {
            this.dialog = dialog;
        }

        /**
         * Dismisses the loading dialog on every failure; a ParseError gets no toast, and every
         * other VolleyError shows the network-failure message.
         */
        @Override
        public void onErrorResponse(VolleyError error) {
            dialog.dismiss();
            if (!(error instanceof ParseError)) {
                UIUtils.showToastSafe("网络连接失败，请检查网络");
            }
        }
    }

    /**
     * 立即购买：返回默认收货地址，没有则去填写，有则去确认订单
     */
    static class BuyResponseListener implements Response.Listener<Object> {
        final DiscountFragment f;
        final LoadingDialog dialog;
        final DiscountActivityListBean.MsgEntity.MsgItemEntity.ListEntity.ProductListEntity product;

        BuyResponseListener(DiscountFragment f, LoadingDialog dialog, DiscountActivityListBean.MsgEntity.MsgItemEntity.ListEntity.ProductListEntity product) {
            this.f = f;
            this.dialog = dialog;
            this.product = product;
        }

        @Override
        public void onResponse(Object response) {
            dialog.dismiss();
            Gson gson = new Gson();
            // The response is cast to String and parsed into DefaultAddressBean; a null msg means
            // there is no default address, so the user goes to AddAddressActivity instead.
            DefaultAddressBean addressBean = gson.fromJson((String) response, DefaultAddressBean.class);
            if (addressBean.getMsg() == null) {
                UIUtils.showToastSafe("您还没有填写收货地址");
                f.startActivity(new Intent(f.activity, AddAddressActivity.class));
            } else {
                Intent intent = new Intent(f.activity, ConfirmIndentActivity.class);
                // ConfirmIndentActivity receives the address id, the product's default sku id as
                // skuidStr, purchase set to "1", and the whole address entity re-serialised as
                // JSON.
                intent.putExtra("addressID", addressBean.getMsg().getId());
                intent.putExtra("skuidStr", product.getDefautsku_id());
                intent.putExtra("purchase", "1");
                intent.putExtra("address", gson.toJson(addressBean.getMsg()));
                f.startActivity(intent);
            }
        }
    }

    /**
     * 行动按钮（tag 1）购买，其余点击查看商品详情
     */
    static class DiscountItemClickListener implements ItemClickCallBack<DiscountActivityListBean.MsgEntity.MsgItemEntity.ListEntity.ProductListEntity> {
        final DiscountFragment f;

        DiscountItemClickListener(DiscountFragment f) {
            this.f = f;
        }

        @Override
        public void onItemClick(int position, DiscountActivityListBean.MsgEntity.MsgItemEntity.ListEntity.ProductListEntity item, int tag) {
            // TAG_ACTION leads to buyProduct; any other tag opens GoodsDetailsActivity with the
            // product id as goodsID.
            if (tag == DiscountAdapter.TAG_ACTION) {
                f.buyProduct(item);
            } else {
                Intent intent = new Intent(f.activity, GoodsDetailsActivity.class);
                intent.putExtra("goodsID", item.getId());
                f.startActivity(intent);
            }
        }
    }

    static class DiscountRefreshHandler implements PtrHandler {
        final DiscountFragment f;

        DiscountRefreshHandler(DiscountFragment f) {
            this.f = f;
        }

        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // Tests the fragment's ListView instead of the content argument, so a pull starts only
            // when that list cannot scroll further up.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, f.lvItems, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            // Asks the host to reload for the tab in radioButtonId; nothing here ends the refresh,
            // which stops only when refreshData calls refreshComplete.
            if (f.activityCallback != null) {
                f.activityCallback.onRefresh(f.radioButtonId);
            }
        }
    }
}
