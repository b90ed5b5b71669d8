/*
 * Shows an order before it is placed, with the chosen address, the parcels and the price
 * breakdown, and then submits it. onCreate reads the address JSON, address id and SKU string from
 * the intent. loadIndentData then builds the helpers, parses the address and asks the server to
 * confirm the order through a callback. A new address chosen elsewhere comes back through
 * onActivityResult and is parsed again in onResume, and the pay button sends the order with
 * addNewIndent. Static accessors at the end expose the private state and the address and price
 * view builders to other classes.
 */
package com.valmetro.happyshopping.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.bean.AddressItemBean;
import com.valmetro.happyshopping.bean.ConfirmIndentBean;
import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.valmetro.happyshopping.manager.GoodsDetailsManager;
import com.valmetro.happyshopping.utils.ImageLoaderPartner;
import com.valmetro.happyshopping.utils.UIUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import unnamed.AddIndentCallback;
import unnamed.ConfirmIndentCallback;
import unnamed.IndentViewHolder;
import unnamed.PackageItemClickListener;
import unnamed.PackageListAdapter;

/**
 * 确认订单
 */
public class ConfirmIndentActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.back_icon)
    LinearLayout backIcon;
    @Bind(R.id.package_listview)
    ListView packageListView;
    @Bind(R.id.total_price)
    public TextView totalPrice;
    @Bind(R.id.go_to_pay_money)
    ImageView goToPayMoney;

    private Context context= this;
    private String addressID;
    /**
     * SKU string from the intent, sent unchanged to both confirmIndent and addNewIndent.
     */
    private String skuidStr;
    /**
     * Address as JSON; parseAddressJson turns it into addressItemBean and takes addressID from it.
     */
    private String address;
    /**
     * Starts empty; this class only creates and clears it, and getPackageLists hands it out.
     */
    private List<List<ConfirmIndentBean.MsgEntity.PackageListEntity>> packageLists;
    private PackageListAdapter packageAdapter;
    private AddressItemBean addressItemBean;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    private Gson gson;
    private DecimalFormat df;
    /**
     * Null until setConfirmIndentBean stores the server reply; createPriceView checks for that
     * before formatting.
     */
    private ConfirmIndentBean confirmIndentBean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_indent);
        ButterKnife.bind(this);

        readExtras();
        loadIndentData();
        setClickListeners();
    }

    /**
     * 读取传入的参数
     */
    private void readExtras() {
        setTitle("确认订单");
        addressID = getIntent().getStringExtra("addressID");
         address = getIntent().getStringExtra("address");
        skuidStr=getIntent().getStringExtra("skuidStr");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this); // 统计时长
        // Re-parses the address each time the screen returns. Android runs onActivityResult before
        // onResume, so an address set there replaces addressID before the next submit. The adapter
        // is then set on the list again.
        parseAddressJson();
        packageListView.setAdapter(packageAdapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 加载数据
     */
    private void loadIndentData() {
        final LoadingDialog dialog=showWaitDialog();
        // gson must exist before parseAddressJson runs below and in every later onResume.
        gson=new Gson();
        packageListView.setDivider(null);
        // Always two decimals, and at least one integer digit. For example, 12.3 becomes
        // "12.30" and 0.5 becomes "0.50".
        df=new DecimalFormat("0.00");
        packageLists = new ArrayList<>();
        imageLoader = ImageLoader.getInstance();
        options = ImageLoaderPartner.getOptions(R.mipmap.ic_logo);

        packageLists.clear();

        // Runs before the request, so the addressID sent to the server comes from the JSON rather
        // than from the "addressID" extra.
        parseAddressJson();

        GoodsDetailsManager.getInstance(context).confirmIndent(UIUtils.getToken(), addressID, skuidStr, new ConfirmIndentCallback(this, dialog));
        // The adapter starts with no data; getPackageAdapter gives other classes access to it.
        packageAdapter=new PackageListAdapter(ConfirmIndentActivity.this,null);
        packageListView.setAdapter(packageAdapter);
    }

    private void parseAddressJson() {
        addressItemBean = gson.fromJson(address, AddressItemBean.class);
        // Overwrites the id read from the intent with the one in the parsed address.
        addressID = addressItemBean.getId();
    }

    /**
     * 设置点击监听事件
     */
    private void setClickListeners() {
        backIcon.setOnClickListener(this);
        goToPayMoney.setOnClickListener(this);
        packageListView.setOnItemClickListener(new PackageItemClickListener(this));
    }

    /**
     * 返回监听
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with result code 1 replaces the address JSON; any other result keeps
        // the current address and leaves data unread.
        switch (requestCode){
            case 1:
                if (resultCode==1){
                    address = data.getStringExtra("address");
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 总价View
     */
    @NonNull
    private View createPriceView(IndentViewHolder holder) {
        // Fills the holder's four price fields, so the caller keeps references to them.
        View view = View.inflate(context, R.layout.listview_footer, null);
        holder.priceText=(TextView)view.findViewById(R.id.goods_total_price);
        holder.taxText=(TextView)view.findViewById(R.id.tax_price);
        holder.freightText=(TextView)view.findViewById(R.id.freight);
        holder.balanceText=(TextView)view.findViewById(R.id.commodity_price);
        // Before the reply is stored, the four texts keep their layout defaults. For example, a
        // price of 99.5 shows as ￥99.50 and a tax of 0 shows as ￥0.00.
        if (confirmIndentBean!=null){
            holder.priceText.setText("￥"+df.format(confirmIndentBean.getMsg().getPrice()));
            holder.taxText.setText("￥"+df.format(confirmIndentBean.getMsg().getTax()));
            holder.freightText.setText("￥"+df.format(confirmIndentBean.getMsg().getFreight()));
            holder.balanceText.setText("￥"+df.format(confirmIndentBean.getMsg().getBalance()));

        }
        return view;
    }

    @NonNull
    private View createAddressView(IndentViewHolder holder) {
        View view = View.inflate(context, R.layout.my_address_listview_items, null);
        holder.nameText=(TextView)view.findViewById(R.id.my_name_tv);
        holder.telText=(TextView)view.findViewById(R.id.my_phone_tv);
        holder.fullnameText=(TextView)view.findViewById(R.id.name_tv);
        holder.idcardText=(TextView)view.findViewById(R.id.idcard);
        // The address row always shows the a_right image, whatever the address is.
        holder.defaultAddressImage=(ImageView)view.findViewById(R.id.is_default_address_img);
        holder.defaultAddressImage.setVisibility(View.VISIBLE);
       holder.defaultAddressImage.setBackgroundResource(R.mipmap.a_right);
        // Without a parsed address, the four texts keep their layout defaults.
        if (addressItemBean!=null){
            holder.nameText.setText(addressItemBean.getName());
            holder.telText.setText(addressItemBean.getTel());
            holder.fullnameText.setText(addressItemBean.getFullname());
            holder.idcardText.setText(addressItemBean.getIdcard());
        }
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_icon:
                finish();
                break;
            case R.id.go_to_pay_money:
                submitIndent();
                break;

        }
    }

    private void submitIndent() {
        // The dialog goes to the callback with this activity, and the order uses the addressID
        // from the latest parse.
        final LoadingDialog dialog=showWaitDialog();
        //传递数据，提交订单
        GoodsDetailsManager.getInstance(context).addNewIndent(UIUtils.getToken(), addressID, skuidStr, new AddIndentCallback(this, dialog));
    }

    public static View inflateAddressView(ConfirmIndentActivity activity, IndentViewHolder holder) {
        return activity.createAddressView(holder);
    }

    public static Gson getGson(ConfirmIndentActivity activity) {
        return activity.gson;
    }

    /**
     * Stores the reply and returns it, so a caller can assign and use it in one expression.
     */
    public static ConfirmIndentBean setConfirmIndentBean(ConfirmIndentActivity activity, ConfirmIndentBean bean) {
        activity.confirmIndentBean = bean;
        return bean;
    }

    public static View inflatePriceView(ConfirmIndentActivity activity, IndentViewHolder holder) {
        return activity.createPriceView(holder);
    }

    public static DecimalFormat getDecimalFormat(ConfirmIndentActivity activity) {
        return activity.df;
    }

    public static List getPackageLists(ConfirmIndentActivity activity) {
        return activity.packageLists;
    }

    public static PackageListAdapter getPackageAdapter(ConfirmIndentActivity activity) {
        return activity.packageAdapter;
    }

    public static Context getContext(ConfirmIndentActivity activity) {
        return activity.context;
    }

    public static ImageLoader getImageLoader(ConfirmIndentActivity activity) {
        return activity.imageLoader;
    }

    public static DisplayImageOptions getOptions(ConfirmIndentActivity activity) {
        return activity.options;
    }

    /**
     * Four identical helpers: each hides the given dialog through the base class.
     */
    public static void dismissSubmitDialog(ConfirmIndentActivity activity, LoadingDialog dialog) {
        activity.hideWaitDialog(dialog);
    }

    public static void dismissConfirmDialog(ConfirmIndentActivity activity, LoadingDialog dialog) {
        activity.hideWaitDialog(dialog);
    }
    public static void dismissLoadingDialog(ConfirmIndentActivity activity, LoadingDialog dialog) {
        activity.hideWaitDialog(dialog);
    }
    public static void dismissPayDialog(ConfirmIndentActivity activity, LoadingDialog dialog) {
        activity.hideWaitDialog(dialog);
    }
}
