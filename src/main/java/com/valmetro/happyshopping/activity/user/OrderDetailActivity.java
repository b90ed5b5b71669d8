/*
 * Shows one order's details: it reads the order id from the launching intent, requests that order
 * from the server, and renders the result in a single list. The list has the delivery address as
 * its first row, one row per package in the middle, and the price, id and payment summary as its
 * last row. The response listener fills the shared fields mDetailBean, mAddressBean and
 * mPackageDatas and then refreshes PackageAdapter, whose header and footer builders read those
 * same fields. Each package row embeds its own goods list backed by GoodsAdapter, and packages
 * with any status other than "unsend" get a button that opens the logistics screen.
 */
package com.valmetro.happyshopping.activity.user;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.bean.user.OrderDetailBean;
import com.valmetro.happyshopping.config.AppConstants;
import com.valmetro.happyshopping.http.KxgApi;
import com.valmetro.happyshopping.utils.CommonUtils;
import com.valmetro.happyshopping.utils.DateUtils;
import com.valmetro.happyshopping.utils.ImageLoaderPartner;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.utils.StringUtils;
import com.valmetro.happyshopping.utils.UIUtils;
import com.valmetro.happyshopping.view.MyListView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity {

    private static final String TAG = "OrderDetailActivity";
    private ListView mListview;
    /**
     * Order id sent to the server. The "orderID" extra wins over "params_value", and the id stays
     * null when neither extra is present.
     */
    private String mOrderID;
    private OrderDetailBean mDetailBean;
    /**
     * Packages in server order. List position p maps to index p - 1, because row 0 is the address
     * header.
     */
    private List<OrderDetailBean.MsgEntity.PackageListEntity> mPackageDatas;
    private PackageAdapter mPackageAdapter;
    private DecimalFormat mDf;
    private OrderDetailBean.MsgEntity.AddressEntity mAddressBean;
    /**
     * Bound to this activity and used for inflating every row and for the logistics intent.
     */
    private Context mContext = OrderDetailActivity.this;

    /**
     * initData relies on the mListview and mOrderID that init sets here.
     */
    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.activity_order_detail);
        setTitle(view, "订单详情");
        setBack(view);
        init(view);

        return view;
    }

    /**
     * Looks up the list and picks the order id, preferring a normal launch's extra over the
     * cross-platform one.
     */
    private void init(View view) {
        mListview = (ListView) view.findViewById(R.id.lv_order_detail_listview);
        String orderid = getIntent().getStringExtra("orderID");// 普通跳转
        String params = getIntent().getExtras().getString("params_value");// 跨平台跳转获取数据
        if (orderid != null) {
            mOrderID = orderid;
        } else if (params != null) {
            mOrderID = params;
        }

        LoggUtils.d("abc umeng", mOrderID);
    }

    @Override
    protected void initData() {
        mListview.setDivider(null);
        mDf = new DecimalFormat("#.00");
        // A fresh list on each call, so reloadData starts over instead of appending to the
        // previous response's packages.
        mPackageDatas = new ArrayList<>();
        mPackageDatas.clear();
        // Requests this order's details. A failure logs the error and switches the pager to ERROR;
        // reloadData reruns this whole method.
        KxgApi.getInstance(UIUtils.getContext()).invoiceDetail(mOrderID, OrderDetailBean.class, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoggUtils.e(TAG, error);
                mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
            }
        }, new Response.Listener<OrderDetailBean>() {
            @Override
            public void onResponse(OrderDetailBean response) {
                // A response without msg leaves the fields untouched but is still reported as
                // SUCCESS, so the list shows header and footer with whatever they held before.
                OrderDetailBean.MsgEntity msg = response.getMsg();
                if (msg != null) {
                    mDetailBean = response;
                    mAddressBean = msg.getAddress();
                    List<OrderDetailBean.MsgEntity.PackageListEntity> packageList = msg.getPackageList();
                    // Packages are copied into the adapter's list; notifyDataSetChanged then makes
                    // getView rebuild the header and footer from the newly set fields too.
                    for (int i = 0; i < packageList.size(); i++) {
                        OrderDetailBean.MsgEntity.PackageListEntity packageListEntity = packageList.get(i);
                        mPackageDatas.add(packageListEntity);
                    }
                    mPackageAdapter.notifyDataSetChanged();
                }
                mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
            }
        });

        // Attached here, getCount already returns 2 while the package list is empty, so the header
        // and footer rows exist before any data arrives, still unfilled.
        mPackageAdapter = new PackageAdapter();
        mListview.setAdapter(mPackageAdapter);


    }

    @Override
    protected void reloadData() {
        initData();
    }

    private class PackageAdapter extends BaseAdapter {


        /**
         * One row per package plus the address header and the summary footer. For example, 3
         * packages give 5 rows: 0 header, 1 to 3 packages, 4 footer.
         */
        @Override
        public int getCount() {
            // +2的原因是，一个头作为头部；一个尾作为尾部
            return mPackageDatas != null ? mPackageDatas.size() + 2 : 0;
        }

        @Override
        public Object getItem(int position) {
            return mPackageDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Builds every row from scratch and ignores convertView, since the three row kinds use
         * different layouts; the holder is local and only collects views. With 2 packages,
         * position 0 is the header, 3 (size + 1) the footer, and 1 and 2 read packages at index 0
         * and 1.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {

            HeadViewHolder mholder = new HeadViewHolder();

            View view = null;
            if (position == 0) {
                view = getHeadListViewItem(mholder);
            } else if (position == mPackageDatas.size() + 1) {
                view = getLastListViewItem(mholder);
            } else {
                view = View.inflate(mContext, R.layout.view_confirm_indent_package_listview_item, null);
                mholder.packageName = (TextView) view.findViewById(R.id.tv_confirm_indent_package_name);
                mholder.packageStatus = (TextView) view.findViewById(R.id.tv_order_detail_package_status);
                mholder.goodsListView = (MyListView) view.findViewById(R.id.lv_confirm_indent_goods_listview);
                mholder.packageWuliu = (RelativeLayout) view.findViewById(R.id.rl_order_detail_check_wuliu);
                mholder.checkWuliu = (ImageView) view.findViewById(R.id.iv_order_detail_check_wuliu);
                // 包裹的名字，按顺序排列
                mholder.packageName.setText("包裹" + position);
                // 遍历，为每一个包裹指定一个对象
                final OrderDetailBean.MsgEntity.PackageListEntity packageListEntity = mPackageDatas.get(position - 1);
                // 包裹的物流状态
                mholder.packageStatus.setText("【" + packageListEntity.getStatusname() + "】");

                List<OrderDetailBean.MsgEntity.PackageListEntity.GoodsListEntity> goodsList = packageListEntity.getGoodsList();
                // Hidden by default and shown for every status except "unsend"; a null status also
                // counts as not "unsend" and shows the button.
                mholder.packageWuliu.setVisibility(View.GONE);
                mholder.checkWuliu.setVisibility(View.GONE);
                if (!"unsend".equals(packageListEntity.getStatus())) {
                    mholder.packageWuliu.setVisibility(View.VISIBLE);
                    mholder.checkWuliu.setVisibility(View.VISIBLE);
                    mholder.checkWuliu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 跳转到物流查询页面，并传入包裹id
                            Intent intent = new Intent(mContext, CheckLogisticsActivity.class);
                            // The logistics screen receives a package count plus numbered ids.
                            // Here the count is 1 and the loop runs once, writing only the key
                            // "packageId1" with this package's id.
                            intent.putExtra("packageSize", 1);
                            for (int i = 0; i < 1; i++) {
                                intent.putExtra("packageId" + (i + 1), packageListEntity.getId());

                            }
                            startActivity(intent);
                        }
                    });
                }


                // Each package row gets its own GoodsAdapter over that package's goods; a null
                // goods list yields zero rows through GoodsAdapter.getCount.
                GoodsAdapter goodsAdapter = new GoodsAdapter(goodsList);
                mholder.goodsListView.setDivider(null);
                mholder.goodsListView.setAdapter(goodsAdapter);
                goodsAdapter.notifyDataSetChanged();

            }


            return view;
        }
    }



    /**
     * Lists the goods of one package, reusing convertView and keeping the holder in its tag.
     */
    private class GoodsAdapter extends BaseAdapter {
        private List mDatas;

        public GoodsAdapter(List<OrderDetailBean.MsgEntity.PackageListEntity.GoodsListEntity> packageEntities) {
            mDatas = packageEntities;
        }

        @Override
        public int getCount() {
            return mDatas != null ? mDatas.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HeadViewHolder mHolder ;
            if (convertView == null) {
                convertView = View.inflate(mContext, R.layout.view_confirm_indent_goods_listview_item, null);
                mHolder = new HeadViewHolder();
                mHolder.goodsIcon = (ImageView) convertView.findViewById(R.id.iv_confirm_indent_listview_goods_icon);
                mHolder.goodsName = (TextView) convertView.findViewById(R.id.tv_confirm_indent_listview_goods_name);
                mHolder.goodsProperties = (TextView) convertView.findViewById(R.id.tv_confirm_indent_listview_goods_properties);
                mHolder.goodsPrice = (TextView) convertView.findViewById(R.id.tv_confirm_indent_listview_goods_price);
                mHolder.goodsNum = (TextView) convertView.findViewById(R.id.tv_confirm_indent_listview_goods_number);
                mHolder.isDiscount = (ImageView) convertView.findViewById(R.id.iv_confirm_indent_is_discount);
                convertView.setTag(mHolder);
            } else {
                mHolder = (HeadViewHolder) convertView.getTag();
            }

            OrderDetailBean.MsgEntity.PackageListEntity.GoodsListEntity bean = (OrderDetailBean.MsgEntity.PackageListEntity.GoodsListEntity)
                    mDatas.get(position);
            // 折扣标记
            if (1==Integer.valueOf(bean.getSku().getIsdiscount())) {
                // isdiscount is parsed as an integer, and only a value of 1 shows the badge.
                mHolder.isDiscount.setVisibility(View.VISIBLE);
            } else {
                // Hiding it explicitly matters, because a recycled row may still carry the badge
                // from a discounted item.
                mHolder.isDiscount.setVisibility(View.GONE);
            }

            // The picture URL is first turned into its thumbnail form; the loader shows the
            // loading placeholder, then the error image if the load fails.
            String goodsPic = StringUtils.getThumb378(bean.getSku().getProductInfo().getPic());

            ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(),
                    goodsPic,
                    mHolder.goodsIcon, ImageLoaderPartner.getOptions(
                            R.mipmap.loading_150_150, R.mipmap.error_150_150));

            mHolder.goodsName.setText(bean.getSku().getProductInfo().getName());
            // Quantity gets a × prefix, so num 3 shows "×3". The price is shown as received, after
            // a ¥ sign.
            mHolder.goodsNum.setText("×" + bean.getNum());
            mHolder.goodsPrice.setText("￥" + bean.getPrice());
            // Properties are set only when attr1 exists, else cleared. attr2 is appended only alongside attr1,
            // giving "a,b".
            if (bean.getSku().getAttr1Info() != null) {
                String attr_val_name1 = bean.getSku().getAttr1Info().getAttr_val_name();
                mHolder.goodsProperties.setText(attr_val_name1);
                if (bean.getSku().getAttr2Info() != null) {
                    String attr_val_name2 = bean.getSku().getAttr2Info().getAttr_val_name();
                    mHolder.goodsProperties.setText(attr_val_name1 + "," + attr_val_name2);
                }
            } else {
                // Clearing is needed because a recycled row would otherwise keep another item's
                // properties.
                mHolder.goodsProperties.setText("");
            }

            return convertView;
        }
    }

    /**
     * Umeng analytics session tracking, with onResume and onPause called in pairs.
     */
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
     * One holder class serves the header, package, footer and goods rows. Each builder fills only
     * its own subset of fields and leaves the rest null.
     */
    private class HeadViewHolder {
        TextView username;
        TextView telNumber;
        TextView addressName;
        TextView idCardNum;
        TextView packageName;
        TextView packageStatus;
        ImageView goodsIcon;
        TextView goodsName;
        TextView goodsProperties;
        TextView goodsPrice;
        TextView goodsNum;
        ImageView isDiscount;
        MyListView goodsListView;
        ImageView checkWuliu;
        RelativeLayout packageWuliu;
        TextView price;
        TextView taxPrice;
        TextView freight;
        TextView redPacket;
        TextView balance;
        TextView orderID;
        TextView payID;
        TextView createdTime;
        TextView payTime;
        ImageView rightIcon;
    }

    /**
     * Inflates the summary footer and fills it only when mDetailBean is set. Before the response
     * arrives it returns the bare layout.
     */
    @NonNull
    private View getLastListViewItem(HeadViewHolder mholder) {
        View convertView;
        convertView = View.inflate(mContext, R.layout.view_order_detail_last_item, null);
        mholder.price = (TextView) convertView.findViewById(R.id.tv_order_detail_price);
        mholder.taxPrice = (TextView) convertView.findViewById(R.id.tv_order_detail_tax_price);
        mholder.freight = (TextView) convertView.findViewById(R.id.tv_order_detail_freight);
        mholder.redPacket = (TextView) convertView.findViewById(R.id.tv_order_detail_red_packet);
        mholder.balance = (TextView) convertView.findViewById(R.id.tv_order_detail_balance);
        mholder.orderID = (TextView) convertView.findViewById(R.id.tv_order_detail_order_id);
        mholder.payID = (TextView) convertView.findViewById(R.id.tv_order_detail_pay_id);
        mholder.createdTime = (TextView) convertView.findViewById(R.id.tv_order_detail_created_time);
        mholder.payTime = (TextView) convertView.findViewById(R.id.tv_order_detail_pay_time);

        if (mDetailBean != null) {
            mholder.price.setText("￥" + mDetailBean.getMsg().getPrice());

            String tax = mDetailBean.getMsg().getTax();
            mholder.taxPrice.setText("￥" + tax);

            // tax is parsed as a double. The amount is struck through only when strictly between 0
            // and KEY_IS_TAX_MIN_PRICE; a tax of 0, or one at or above that limit, is shown plain.
            if (Double.valueOf(tax) < AppConstants.KEY_IS_TAX_MIN_PRICE && Double.valueOf(tax) > 0) {
                CommonUtils.setMiddleLine(mholder.taxPrice);
            } else {
                CommonUtils.cancelMiddleLine(mholder.taxPrice);
            }

            mholder.freight.setText("￥" + mDetailBean.getMsg().getFreight());
            mholder.balance.setText("￥" + mDetailBean.getMsg().getBalance());

            mholder.redPacket.setText("￥" + mDetailBean.getMsg().getRedpacket());

            // created is a count of seconds held in a string. Multiplying by 1000 gives
            // milliseconds for formatting, so "60" becomes 60000.
            String createdTime = mDetailBean.getMsg().getCreated();
            // 把时间戳转换成时间
            long orderTime = Long.valueOf(createdTime) * 1000;
            createdTime = DateUtils.formatTime(orderTime, "yyyy-MM-dd HH:mm:ss");


            mholder.createdTime.setText(createdTime);

            String orderID = mDetailBean.getMsg().getId();
            mholder.orderID.setText(orderID);

            // Both payment rows are hidden first, and only a non-null pay object shows them again,
            // filled with its trade number and payment time.
            convertView.findViewById(R.id.ll_order_detail_id).setVisibility(View.GONE);
            convertView.findViewById(R.id.ll_order_detail_pay_time).setVisibility(View.GONE);
            if (mDetailBean.getMsg().getPay() != null) {
                String payID = mDetailBean.getMsg().getPay().getTradeno();
                mholder.payID.setText(payID);
                convertView.findViewById(R.id.ll_order_detail_id).setVisibility(View.VISIBLE);

                String payTime = mDetailBean.getMsg().getPay().getCreated();
                // Payment time is also in seconds, converted to milliseconds the same way.
                long paytime = Long.valueOf(payTime) * 1000;
                payTime = DateUtils.formatTime(paytime, "yyyy-MM-dd HH:mm:ss");
                mholder.payTime.setText(payTime);
                convertView.findViewById(R.id.ll_order_detail_pay_time).setVisibility(View.VISIBLE);
            }

        }


        return convertView;
    }

    /**
     * Inflates the address header; its text views keep their layout defaults until mAddressBean
     * has been set by a response.
     */
    @NonNull
    private View getHeadListViewItem(HeadViewHolder mholder) {
        View convertView;
        convertView = View.inflate(mContext, R.layout.view_address_listview_item, null);
        mholder.username = (TextView) convertView.findViewById(R.id.tv_address_item_username);
        mholder.telNumber = (TextView) convertView.findViewById(R.id.tv_address_item_tel_number);
        mholder.addressName = (TextView) convertView.findViewById(R.id.tv_address_item__address_name);
        mholder.idCardNum = (TextView) convertView.findViewById(R.id.tv_address_item_id_card_number);

        if (mAddressBean != null) {
            mholder.username.setText(mAddressBean.getName());
            mholder.telNumber.setText(mAddressBean.getTel());
            mholder.addressName.setText(mAddressBean.getFullname());
            mholder.idCardNum.setText(mAddressBean.getIdcard());
        }
        return convertView;
    }
}
