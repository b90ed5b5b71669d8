/*
 * Shows an order confirmation screen for a cart purchase and submits the order. The purchase, SKU
 * and address data arrive as Intent extras, and initData requests an invoice preview. The response
 * fills shared package, discount-flag and red-packet lists, which PackageAdapter renders as one
 * list: an address header, one row per package with a nested goods list, and a summary row with
 * prices and a red-packet picker. Picking a red packet sets mRedpacket and mRporderid, which
 * goToPay sends with the order before opening the cashier screen. Tapping the header opens address
 * selection, and onResume reparses the address it returns.
 */
package com.valmetro.happyshopping.activity.cart;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.activity.user.AddressActivity;
import com.valmetro.happyshopping.activity.user.CashierDeskActivity;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.bean.BaseJsonBean;
import com.valmetro.happyshopping.bean.AddressItemBean;
import com.valmetro.happyshopping.bean.cart.InvoiceConfirmBean;
import com.valmetro.happyshopping.config.AppConstants;
import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.valmetro.happyshopping.http.KxgApi;
import com.valmetro.happyshopping.utils.CommonUtils;
import com.valmetro.happyshopping.utils.ImageLoaderPartner;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.utils.StringUtils;
import com.valmetro.happyshopping.utils.UIUtils;
import com.valmetro.happyshopping.view.MyListView;
import com.valmetro.happyshopping.view.widget.AbstractSpinerAdapter;
import com.valmetro.happyshopping.view.widget.CustemSpinerAdapter;
import com.valmetro.happyshopping.view.widget.SpinerPopWindow;
import com.valmetro.happyshopping.view.widget.SpinnerObject;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ConfirmIndentActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "ConfirmIndentActivity";
    private ListView mPackageListview;
    private Context mContext = this;
    private PackageAdapter mPackageAdapter;
    /**
     * One inner list per package, in response order; outer list row i+1 shows element i.
     */
    private List<List<InvoiceConfirmBean.MsgEntity.PackageListEntity>> mPackageDatas;
    private InvoiceConfirmBean mIndentBean;
    private AddressItemBean mAddressBean;
    private TextView mTotalPrice;
    private ImageView mGoToPayMoney;
    /**
     * Starts as the "addressID" extra, but parseAddressJson replaces it with the id parsed from
     * mAddressJson, so the JSON address wins.
     */
    private String mAddressID;
    private String mSkuidStr;
    private String mPurchase;
    private String mAddressJson;
    private Gson mGson;
    /**
     * Id of the chosen red packet, sent with the order; "0" when the user picks the trailing
     * no-packet entry.
     */
    private String mRporderid;
    /**
     * Amount of the chosen red packet as a string, subtracted from the balance for the shown total
     * and sent with the order; "0" when no packet is chosen.
     */
    private String mRedpacket;
    /**
     * Spinner entries: one per usable red packet in response order, followed by one trailing
     * zero-priced entry that means no packet.
     */
    private List<SpinnerObject> mRedPacketData;
    /**
     * Parallel to mRedPacketData without its trailing entry, so spinner index i maps to the packet
     * entity at index i here.
     */
    private List<InvoiceConfirmBean.MsgEntity.RedpacketEntity> mRedEntityList;
    /**
     * Holds the isdiscount flag of every SKU across all packages; if any flag is "1", no red
     * packet is offered or selectable.
     */
    private List<String> mDiscountData;
    private DecimalFormat mDf;

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.activity_confirm_indent);
        setTitle(view, "确认订单");
        setBack(view);

        init(view);
        return view;
    }

    private void init(View view) {
        mPackageListview = (ListView) view.findViewById(R.id.lv_confirm_indent_package_listview);
        mTotalPrice = (TextView) view.findViewById(R.id.tv_confirm_indent_total_price);
        mGoToPayMoney = (ImageView) view.findViewById(R.id.iv_cart_go_to_pay_money);

        // mAddressJson must hold AddressItemBean JSON, because parseAddressJson reads the address
        // id from it.
        mAddressID = getIntent().getStringExtra("addressID");
        mAddressJson = getIntent().getStringExtra("address");
        mSkuidStr = getIntent().getStringExtra("skuidStr");
        mPurchase = getIntent().getStringExtra("purchase");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Android calls onActivityResult before onResume when returning from AddressActivity, so a
        // newly chosen address is parsed here. Setting the adapter again rebuilds every row, so
        // the header shows the new address.
        parseAddressJson();
        mPackageListview.setAdapter(mPackageAdapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void initData() {
        mGson = new Gson();
        mPackageListview.setDivider(null);
        // "0.00" always gives two decimals and a leading zero, so 12.3 shows "12.30" and 0.5
        // shows "0.50".
        mDf = new DecimalFormat("0.00");

        // Fresh lists on each call, so reloadData does not append a second copy of packages or red
        // packets to earlier results.
        mPackageDatas = new ArrayList<>();
        mRedPacketData = new ArrayList<>();
        mRedEntityList = new ArrayList<>();
        mDiscountData = new ArrayList<>();
        mPackageDatas.clear();
        mRedPacketData.clear();
        mRedEntityList.clear();
        mDiscountData.clear();

        // Sets mAddressID from the address JSON before it is sent with the request.
        parseAddressJson();

        // Volley delivers the response later on the main thread, so the adapter created below
        // already exists when onResponse fills the shared lists and calls notifyDataSetChanged.
        KxgApi.getInstance(UIUtils.getContext()).invoiceConfirm(mPurchase, mAddressID, mSkuidStr, InvoiceConfirmBean.class, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
                        LoggUtils.e(TAG, error);
                    }
                }, new Response.Listener<InvoiceConfirmBean>() {
                    @Override
                    public void onResponse(InvoiceConfirmBean response) {
                        mIndentBean = response;
                        List<List<InvoiceConfirmBean.MsgEntity.PackageListEntity>> packageList = response.getMsg().getPackageList();
                        // Collects each package and records each SKU's isdiscount flag. For
                        // example, packages with flags ["0"] and ["0","1"] give mDiscountData
                        // ["0","0","1"], which disables all red packets.
                        for (int i = 0; i < packageList.size(); i++) {
                            List<InvoiceConfirmBean.MsgEntity.PackageListEntity> packageEntities = packageList.get(i);
                            mPackageDatas.add(packageEntities);
                            for (int i1 = 0; i1 < packageEntities.size(); i1++) {
                                String isdiscount = packageEntities.get(i1).getSku().getIsdiscount();
                                mDiscountData.add(isdiscount);
                            }
                        }
                        // Starts from the balance; it is reduced below only when some packet is
                        // usable.
                        double totalePrice = response.getMsg().getBalance();
                        List<InvoiceConfirmBean.MsgEntity.RedpacketEntity> redpacket = response.getMsg().getRedpacket();
                        if (redpacket != null && redpacket.size() > 0) {
                            for (int i = 0; i < redpacket.size(); i++) {
                                // A packet is listed only when its status is "1" and no SKU in the
                                // order is discounted.
                                if ("1".equals(redpacket.get(i).getStatus()) && !mDiscountData.contains("1")) {
                                    String amount = redpacket.get(i).getAmount();
                                    String minamount = redpacket.get(i).getMinamount();
                                    SpinnerObject object = new SpinnerObject();
                                    // For amount "10", minamount "1" gives "购买立减10元" (10 off any
                                    // purchase). Any other minamount, such as "99", gives
                                    // "满99减10元" (10 off when spending 99).
                                    if ("1".equals(minamount)) {
                                        object.setData("购买立减" + amount + "元");
                                    } else {
                                        object.setData("满" + minamount + "减" + amount + "元");
                                    }
                                    object.setPrice(amount);
                                    mRedPacketData.add(object);
                                    mRedEntityList.add(redpacket.get(i));
                                }
                            }
                            // Subtracts the first usable packet's amount, matching the spinner's
                            // default selection at index 0; for example, balance 100 and amount
                            // "10" show "￥90.00".
                            for (int i = 0; i < redpacket.size(); i++) {
                                if ("1".equals(redpacket.get(i).getStatus()) && !mDiscountData.contains("1")) {
                                    String amount = redpacket.get(i).getAmount();
                                    double balance = mIndentBean.getMsg().getBalance();
                                    totalePrice = balance - Double.valueOf(amount);
                                    break;
                                }
                            }
                            // The trailing entry reads "不使用红包" (use no packet) when at least one
                            // packet was listed, otherwise "没有红包" (no packets). Its price "0.00"
                            // leaves the balance unchanged.
                            SpinnerObject sobject = new SpinnerObject();
                            if (!mDiscountData.contains("1") && mRedPacketData.size() != 0) {
                                sobject.setData("不使用红包");
                            } else {
                                sobject.setData("没有红包");
                            }
                            sobject.setPrice("0.00");
                            mRedPacketData.add(sobject);
                        } else {
                            SpinnerObject sobject = new SpinnerObject();
                            sobject.setData("没有红包");
                            sobject.setPrice("0.00");
                            mRedPacketData.add(sobject);
                        }
                        mTotalPrice.setText("￥" + mDf.format(totalePrice));
                        mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
                        // Rebuilds the package rows and the summary row; getLastListViewItem then
                        // resets the selection to the first spinner entry.
                        mPackageAdapter.notifyDataSetChanged();
                    }
                }
        );
        mPackageAdapter = new PackageAdapter();
        mPackageListview.setAdapter(mPackageAdapter);
    }

    @Override
    protected void reloadData() {
        initData();
    }

    @Override
    protected void initListener() {
        mGoToPayMoney.setOnClickListener(this);
        mPackageListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 is the address header; onActivityResult matches request code 1.
                if (position == 0) {
                    Intent intent = new Intent(mContext, AddressActivity.class);
                    intent.putExtra("confirm", true);
                    startActivityForResult(intent, 1);
                }
            }
        });
    }

    private void parseAddressJson() {
        // mAddressJson must be valid, non-empty JSON; the parsed bean feeds both the header row
        // and mAddressID.
        mAddressBean = mGson.fromJson(mAddressJson, AddressItemBean.class);
        mAddressID = mAddressBean.getId();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 1 carries a new address; any other result keeps the current one. The
        // JSON is parsed later, in onResume.
        if (requestCode == 1 && resultCode == 1) {
            mAddressJson = data.getStringExtra("address");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @NonNull
    private View getLastListViewItem(HeadViewHolder mholder) {
        View convertView;
        convertView = View.inflate(mContext, R.layout.view_confirm_indent_package_listview_last_item, null);

        mholder.price = (TextView) convertView.findViewById(R.id.tv_confirm_indent_price);
        mholder.taxPrice = (TextView) convertView.findViewById(R.id.tv_confirm_indent_tax_price);
        mholder.freight = (TextView) convertView.findViewById(R.id.tv_confirm_indent_freight);
        mholder.balance = (TextView) convertView.findViewById(R.id.tv_confirm_indent_balance);
        mholder.mSpinner = (ImageView) convertView.findViewById(R.id.bt_confirm_indent_spinner_red_packet);
        mholder.spinnerContent = (TextView) convertView.findViewById(R.id.tv_confirm_indent_spinner_red_packet);
        mholder.redpacket = (TextView) convertView.findViewById(R.id.tv_confirm_indent_red_packet);
        mholder.mRedpacket = (LinearLayout) convertView.findViewById(R.id.ll_confirm_indent_redpacket);

        if (mIndentBean != null) {

            mholder.price.setText("￥" + mDf.format(mIndentBean.getMsg().getPrice()));

            final double tax = mIndentBean.getMsg().getTax();
            mholder.taxPrice.setText("￥" + mDf.format(tax));
            // Shows the tax struck through when it is positive but below
            // AppConstants.KEY_IS_TAX_MIN_PRICE; zero, or tax at or above that value, is shown
            // plain.
            if (tax < AppConstants.KEY_IS_TAX_MIN_PRICE && tax > 0) {
                CommonUtils.setMiddleLine(mholder.taxPrice);
            } else {
                CommonUtils.cancelMiddleLine(mholder.taxPrice);
            }

            //      设置spinner选项
            CustemSpinerAdapter spinerAdapter = new CustemSpinerAdapter(this);
            spinerAdapter.refreshData(mRedPacketData, 0);
            final SpinerPopWindow spinerPopWindow = new SpinerPopWindow(ConfirmIndentActivity.this);

            spinerPopWindow.setAdatper(spinerAdapter);
            spinerPopWindow.setItemListener(new AbstractSpinerAdapter.IOnItemSelectListener() {
                public void onItemClick(int pos) {
                    // The total is always recomputed from the response balance, not from the
                    // current total, so repeated picks never subtract twice.
                    double balance = mIndentBean.getMsg().getBalance();
                    if (mRedPacketData != null && mRedPacketData.size() > 0) {
                        if (pos >= 0 && pos <= mRedPacketData.size()) {
                            SpinnerObject value = mRedPacketData.get(pos);
                            mholder.spinnerContent.setText(value.toString());
                            mholder.redpacket.setText("￥" + mDf.format(Double.valueOf(mRedPacketData.get(pos).getPrice())));
                            // The last entry is the no-packet choice and has no matching entity in
                            // mRedEntityList, so both values become "0". Any other index maps
                            // directly into mRedEntityList.
                            if (pos == mRedPacketData.size() - 1) {
                                mRedpacket = "0";
                                mRporderid = "0";
                            } else {
                                mRedpacket = mRedPacketData.get(pos).getPrice();
                                mRporderid = mRedEntityList.get(pos).getId();
                            }
                        }
                        // For example, balance 100 with a packet of "20" shows "￥80.00" in both
                        // the footer total and the summary row.
                        mTotalPrice.setText("￥" + mDf.format(balance - Double.valueOf(mRedpacket)));
                        mholder.balance.setText("￥" + mDf.format(balance - Double.valueOf(mRedpacket)));
                    }
                }
            });

            if (mRedPacketData != null && mRedPacketData.size() > 0) {
                // Applies entry 0 as the default: the first usable packet if there is one,
                // otherwise the zero-priced trailing entry.
                String redpacketprice = mRedPacketData.get(0).getPrice();
                mholder.redpacket.setText("￥" + mDf.format(Double.valueOf(redpacketprice)));
                mholder.spinnerContent.setText(mRedPacketData.get(0).toString());

                double balance = mIndentBean.getMsg().getBalance();
                double totalePrice = balance - Double.valueOf(redpacketprice);
                mTotalPrice.setText("￥" + mDf.format(totalePrice));
                mholder.balance.setText("￥" + mDf.format(totalePrice));

                mRedpacket = redpacketprice;
                // With no usable packet, mRedEntityList is empty, so mRporderid keeps its earlier
                // value while mRedpacket becomes "0.00".
                if (mRedEntityList.size() > 0) {
                    mRporderid = mRedEntityList.get(0).getId();
                }
            } else {
                mTotalPrice.setText("￥" + mDf.format(mIndentBean.getMsg().getBalance()));
                mholder.balance.setText("￥" + mDf.format(mIndentBean.getMsg().getBalance()));
            }

            mholder.mSpinner.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup opens only when no SKU is discounted and at least one real packet
                    // exists besides the trailing entry. It is sized to the red-packet row and
                    // anchored under it.
                    if (!mDiscountData.contains("1") && mRedPacketData.size() > 1) {
                        spinerPopWindow.setWidth(mholder.mRedpacket.getWidth());
                        spinerPopWindow.showAsDropDown(mholder.mRedpacket);
                    }
                }
            });

            double freight = mIndentBean.getMsg().getFreight();
            // Zero or negative freight is shown as "￥0.00".
            if (freight > 0) {
                mholder.freight.setText("￥" + mDf.format(freight));
            } else {
                mholder.freight.setText("￥0.00");
            }
        }
        return convertView;
    }

    @NonNull
    private View getHeadListViewItem(HeadViewHolder mholder) {
        View convertView;
        convertView = View.inflate(mContext, R.layout.view_address_listview_item, null);

        mholder.username = (TextView) convertView.findViewById(R.id.tv_address_item_username);
        mholder.telNumber = (TextView) convertView.findViewById(R.id.tv_address_item_tel_number);
        mholder.addressName = (TextView) convertView.findViewById(R.id.tv_address_item__address_name);
        mholder.idCardNum = (TextView) convertView.findViewById(R.id.tv_address_item_id_card_number);
        mholder.rightIcon = (ImageView) convertView.findViewById(R.id.iv_address_item_default_selected);

        mholder.rightIcon.setVisibility(View.VISIBLE);
        mholder.rightIcon.setBackgroundResource(R.mipmap.fragment_mine_order_item_arrow);

        if (mAddressBean != null) {
            mholder.username.setText(mAddressBean.getName());
            mholder.telNumber.setText(mAddressBean.getTel());
            mholder.addressName.setText(mAddressBean.getFullname());
            mholder.idCardNum.setText(mAddressBean.getIdcard());
        }
        return convertView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cart_go_to_pay_money:
                goToPay();
                break;
        }
    }

    private void goToPay() {
        // Both callbacks hide the dialog, so it does not stay up after the request ends, whether
        // it succeeds or fails.
        final LoadingDialog dialog = showWaitDialog();
        // Sends the current address id plus the chosen red packet id and amount as they stand when
        // the button is tapped.
        KxgApi.getInstance(UIUtils.getContext()).invoiceAdd(mPurchase, mAddressID, mSkuidStr, "", mRporderid, mRedpacket, BaseJsonBean.class, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideWaitDialog(dialog);
                        LoggUtils.e(TAG, error);
                    }
                }, new Response.Listener<BaseJsonBean>() {
                    @Override
                    public void onResponse(BaseJsonBean response) {
                        hideWaitDialog(dialog);
                        String msg = response.getMsg();
                        // A non-null msg is taken as the new order id and passed to the cashier
                        // screen along with the current time. finish() removes this screen from
                        // the back stack. A null msg leaves the user here with nothing shown.
                        if (msg != null) {
                            Intent intent = new Intent(mContext, CashierDeskActivity.class);
                            long timeMillis = System.currentTimeMillis();
                            intent.putExtra("indentID", msg);
                            intent.putExtra("timeMillis", timeMillis);
                            startActivity(intent);
                            finish();
                        }

                    }
                }
        );
    }

    /**
     * One holder type serves all four row layouts; each row builder fills only the fields of its
     * own layout and leaves the rest null.
     */
    private class HeadViewHolder {
        TextView username;
        TextView telNumber;
        TextView addressName;
        TextView idCardNum;
        ImageView rightIcon;

        TextView packageName;

        TextView goodsName;
        TextView goodsNum;
        TextView goodsPrice;
        TextView goodsProperties;
        ImageView isDiscount;

        TextView price;
        TextView taxPrice;
        TextView freight;
        TextView balance;

        ImageView mSpinner;
        TextView redpacket;
        TextView spinnerContent;
        LinearLayout mRedpacket;

        ImageView goodsIcon;

        MyListView goodsListView;
    }

    private class PackageAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Adds two rows around the packages: the header at 0, packages at 1..n and the summary
            // at n+1. For example, 3 packages give 5 rows, with the summary at position 4; before
            // data arrives, an empty list still yields the header and summary.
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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is never reused, so each row is inflated afresh, and a recycled view of
            // another layout is never bound with the wrong holder fields.
            View view = null;
            HeadViewHolder mholder = new HeadViewHolder();
            //对第一条数据进行单独设置
            if (position == 0) {
                view = getHeadListViewItem(mholder);
            } else if (position == mPackageDatas.size() + 1) {
                view = getLastListViewItem(mholder);
            } else {
                view = View.inflate(mContext, R.layout.view_confirm_indent_package_listview_item, null);

                mholder.packageName = (TextView) view.findViewById(R.id.tv_confirm_indent_package_name);
                mholder.goodsListView = (MyListView) view.findViewById(R.id.lv_confirm_indent_goods_listview);
                // Package rows are labelled from "包裹1" upward, matching their position, and read
                // mPackageDatas at position - 1.
                mholder.packageName.setText("包裹" + position);

                List<InvoiceConfirmBean.MsgEntity.PackageListEntity> packageEntities = mPackageDatas.get(position - 1);

                // Each package row gets its own goods adapter over that package's entities, and
                // the inner MyListView shows the goods inside the outer row.
                GoodsAdapter goodsAdapter = new GoodsAdapter(packageEntities);
                mholder.goodsListView.setDivider(null);
                mholder.goodsListView.setAdapter(goodsAdapter);
                goodsAdapter.notifyDataSetChanged();
            }
            return view;
        }
    }

    private class GoodsAdapter extends BaseAdapter {
        /**
         * Raw list of one package's entities; getView casts each item back to PackageListEntity.
         */
        private List mDatas;

        public GoodsAdapter(List<InvoiceConfirmBean.MsgEntity.PackageListEntity> packageEntities) {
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
            HeadViewHolder mHolder = null;
            // Recycled goods rows keep their holder in the view tag, so findViewById runs only
            // when a row is first inflated.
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

            InvoiceConfirmBean.MsgEntity.PackageListEntity bean = (InvoiceConfirmBean.MsgEntity.PackageListEntity) mDatas.get(position);
            // The image URL comes from StringUtils.getThumb378 and loads with the given loading
            // and error placeholders.
            String goodsPic = StringUtils.getThumb378(bean.getSku().getProductInfo().getPic());

            ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), goodsPic, mHolder.goodsIcon,
                    ImageLoaderPartner.getOptions(R.mipmap.loading_150_150, R.mipmap.error_150_150));

            // Parses the flag as an integer, so it must be a numeric string; "1" shows the
            // discount badge and any other number hides it.
            if (1 == Integer.valueOf(bean.getSku().getIsdiscount())) {
                mHolder.isDiscount.setVisibility(View.VISIBLE);
            } else {
                mHolder.isDiscount.setVisibility(View.GONE);
            }

            mHolder.goodsName.setText(bean.getSku().getProductInfo().getName());
            mHolder.goodsNum.setText("×" + bean.getNum());
            mHolder.goodsPrice.setText("￥" + bean.getPrice());
            // attr1 "Red" alone shows "Red", and adding attr2 "XL" shows "Red,XL". Without attr1
            // the text is cleared even if attr2 exists, which also removes text left on a recycled
            // row.
            if (bean.getSku().getAttr1Info() != null) {
                String attr_val_name1 = bean.getSku().getAttr1Info().getAttr_val_name();
                mHolder.goodsProperties.setText(attr_val_name1);

                if (bean.getSku().getAttr2Info() != null) {
                    String attr_val_name2 = bean.getSku().getAttr2Info().getAttr_val_name();
                    mHolder.goodsProperties.setText(attr_val_name1 + "," + attr_val_name2);
                }
            } else {
                mHolder.goodsProperties.setText("");
            }
            return convertView;
        }
    }
}
