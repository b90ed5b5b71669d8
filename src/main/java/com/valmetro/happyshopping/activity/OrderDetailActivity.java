/*
 * Shows the details of one order whose id arrives in the orderID intent extra. onCreate binds the
 * annotated views and reads the id. It then requests the order detail with the user token and
 * passes OrderDetailCallback this activity and a wait dialog. The list starts with an
 * OrderDetailAdapter built with null data. fillOrderInfo and fillAddressInfo inflate the order
 * summary and address rows, and fill them from the orderDetail and address fields when those are
 * set.
 */
package com.valmetro.happyshopping.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.bean.OrderDetailBean;
import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.valmetro.happyshopping.manager.GoodsDetailsManager;
import com.valmetro.happyshopping.utils.DateUtils;
import com.valmetro.happyshopping.utils.ImageLoaderPartner;
import com.valmetro.happyshopping.utils.UIUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.OrderDetailCallback;
import unnamed.OrderViewHolder;
import unnamed.OrderDetailAdapter;

public class OrderDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned by ButterKnife.bind in onCreate through the matching ViewBinder, so these fields
     * are null before that call.
     */
    @Bind(R.id.iv_title_bar_back)
    LinearLayout backIcon;
    @Bind(R.id.lv_detail)
    ListView listView;

    private Context context = this;
    private OrderDetailAdapter adapter;

    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    private Gson gson;
    private String orderId;
    private DecimalFormat priceFormat;
    private List<OrderDetailBean.MsgEntity.PackageListEntity> packageList;
    private OrderDetailBean orderDetail;
    private OrderDetailBean.MsgEntity.AddressEntity address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        // Binding must come before initData and bindClickListeners, which use listView and
        // backIcon.
        ButterKnife.bind(this);
        // initTitle reads orderId, which initData sends in the request, so it has to run first.
        initTitle();
        initData();
        bindClickListeners();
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
     * 功能：初始化标题
     */
    private void initTitle() {
        setTitle("订单详情");
        orderId = getIntent().getStringExtra("orderID");
    }

    /**
     * 功能：初始化数据
     */
    private void initData() {
        gson = new Gson();
        // Passing null removes the dividers between list rows.
        listView.setDivider(null);
        priceFormat = new DecimalFormat("#.00");
        packageList = new ArrayList<>();
        imageLoader = ImageLoader.getInstance();
        displayOptions = ImageLoaderPartner.getOptions(R.drawable.bg_default_photo);
        packageList.clear();

        // The wait dialog is shown here and handed to OrderDetailCallback along with this
        // activity; the token comes from UIUtils.getToken.
        LoadingDialog waitDialog = showWaitDialog();
        GoodsDetailsManager.getInstance(context)
                .getIndentDetail(UIUtils.getToken(),orderId, new OrderDetailCallback(this,waitDialog)
        );
        adapter=new OrderDetailAdapter(this,null);
        listView.setAdapter(adapter);
    }

    /**
     * 功能：绑定所有的要点击的事件
     */
    private void bindClickListeners() {
        backIcon.setOnClickListener(this);
    }


    /**
     * 功能：填充订单信息
     */
    @NonNull
    private View fillOrderInfo(OrderViewHolder holder) {
        View view = View.inflate(context, R.layout.item_order_info, null);
        holder.priceText = (TextView) view.findViewById(R.id.tv_price);
        holder.taxText = (TextView) view.findViewById(R.id.tv_tax);
        holder.freightText = (TextView) view.findViewById(R.id.tv_freight);
        holder.balanceText = (TextView) view.findViewById(R.id.tv_balance);
        holder.orderIdText = (TextView) view.findViewById(R.id.tv_id);

        holder.tradeNoText = (TextView) view.findViewById(R.id.tv_tradeno);
        holder.createTimeText = (TextView) view.findViewById(R.id.tv_create_time);
        holder.payTimeText = (TextView) view.findViewById(R.id.tv_pay_time);
        // Without orderDetail the text views keep their inflated contents, and the view is still
        // returned, as @NonNull requires.
        if (orderDetail != null) {
            // Amounts are shown as the getters return them, prefixed with ￥.
            holder.priceText.setText("￥" + orderDetail.getMsg().getPrice());
            holder.taxText.setText("￥" + orderDetail.getMsg().getTax());
            holder.freightText.setText("￥" + orderDetail.getMsg().getFreight());
            holder.balanceText.setText("￥" + orderDetail.getMsg().getBalance());
            // created is treated as seconds and multiplied by 1000 in long arithmetic to give
            // milliseconds: 1500000000 becomes 1500000000000, which is then formatted as
            // yyyy-MM-dd HH:mm:ss.
            long created = Long.valueOf(orderDetail.getMsg().getCreated()) * 1000;
            String format = DateUtils.formatTime(created, "yyyy-MM-dd HH:mm:ss");
            holder.createTimeText.setText(format);
            String id = orderDetail.getMsg().getId();
            holder.orderIdText.setText(id);
            // Both payment title labels are hidden first and shown again only when getPay is
            // non-null, so an order without payment data shows no trade number or pay time
            // headings.
            view.findViewById(R.id.tv_tradeno_title).setVisibility(View.GONE);
            view.findViewById(R.id.tv_pay_time_title).setVisibility(View.GONE);
            if (orderDetail.getMsg().getPay() != null) {
                String tradeno = orderDetail.getMsg().getPay().getTradeno();
                holder.tradeNoText.setText(tradeno);
                view.findViewById(R.id.tv_tradeno_title).setVisibility(View.VISIBLE);
                long pay_time = Long.valueOf(orderDetail.getMsg().getPay().getCreated()) * 1000;
                String format1 = DateUtils.formatTime(pay_time, "yyyy-MM-dd HH:mm:ss");
                holder.payTimeText.setText(format1);
                view.findViewById(R.id.tv_pay_time_title).setVisibility(View.VISIBLE);
            }
        }
        return view;
    }

    /**
     * 功能：填充地址信息
     */
    @NonNull
    private View fillAddressInfo(OrderViewHolder holder) {
        View view = View.inflate(context, R.layout.item_address, null);
        holder.nameText = (TextView) view.findViewById(R.id.tv_ad_name);
        holder.phoneText = (TextView) view.findViewById(R.id.tv_ad_phone);
        holder.addressText = (TextView) view.findViewById(R.id.tv_ad_address);
        holder.idCardText = (TextView) view.findViewById(R.id.tv_ad_postcode);
        // The ID card number goes into the view with id tv_ad_postcode; with no address the row
        // keeps its inflated texts.
        if (address != null) {
            holder.nameText.setText(address.getName());
            holder.phoneText.setText(address.getTel());
            holder.addressText.setText(address.getFullname());
            holder.idCardText.setText(address.getIdcard());
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        // Only the title bar back button is handled, and it closes the screen.
        switch (v.getId()) {
            case R.id.iv_title_bar_back:
                finish();
                break;
        }
    }
}
