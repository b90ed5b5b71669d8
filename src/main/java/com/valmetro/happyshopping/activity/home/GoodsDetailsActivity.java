/*
 * Shows one product's detail screen. It fetches the product by id and fills in the price, name,
 * description, warehouse labels, up to two rows of attribute tags and a picture banner. The user
 * can pick attribute values and a quantity, collect the item, add it to the cart or go straight to
 * order confirmation. initView reads the id from the intent, initData sets up the fragments and
 * sends the detail request, and initListener wires the scroll, tag, tab and click handlers. The
 * detail response fills shared fields (attribute, sku and picture lists, chosen value ids, mSkuid,
 * mIsdiscount, mIsalone), and the tag handlers and purchase actions then read and overwrite them.
 * Banner thumbnails and viewer URLs live in two parallel lists that are rebuilt together.
 */
package com.valmetro.happyshopping.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.activity.MainActivity;
import com.valmetro.happyshopping.activity.cart.ConfirmIndentActivity;
import com.valmetro.happyshopping.activity.user.AddAddressActivity;
import com.valmetro.happyshopping.activity.user.ChangePasswordActivity;
import com.valmetro.happyshopping.activity.user.LoginActivity;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.bean.BaseJsonBean;
import com.valmetro.happyshopping.bean.GoodsDetailBean;
import com.valmetro.happyshopping.bean.user.DefaultAddressBean;
import com.valmetro.happyshopping.config.AppConstants;
import com.valmetro.happyshopping.dialog.AlertDialog;
import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.valmetro.happyshopping.fragment.home.CounselFragment;
import com.valmetro.happyshopping.fragment.home.EvaluateFragment;
import com.valmetro.happyshopping.fragment.home.GoodsDetailsFragment;
import com.valmetro.happyshopping.http.KxgApi;
import com.valmetro.happyshopping.utils.CommonUtils;
import com.valmetro.happyshopping.utils.ImageLoaderPartner;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.utils.PreferenceUtils;
import com.valmetro.happyshopping.utils.StringUtils;
import com.valmetro.happyshopping.utils.UIUtils;
import com.valmetro.happyshopping.view.SelectCountView;
import com.valmetro.happyshopping.view.flowlayout.FlowLayout;
import com.valmetro.happyshopping.view.flowlayout.TagAdapter;
import com.valmetro.happyshopping.view.flowlayout.TagFlowLayout;
import com.valmetro.happyshopping.wheelview.OnWheelScrollListener;
import com.valmetro.happyshopping.wheelview.WheelView;
import com.valmetro.happyshopping.wheelview.adapter.ArrayWheelAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import in.srain.cube.views.banner.BannerAdapter;
import in.srain.cube.views.banner.SliderBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * 商品详情
 */
public class GoodsDetailsActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "GoodsDetailsActivity";

    /**
     * Selector passed to getProperties; with this value it collects, for each attribute id, the
     * distinct attribute names. It is compared with equals and is never used as a map key.
     */
    private static final String ATTR_NAME = "attr_name"; // 属性名称

    /**
     * Selector passed to getProperties; with this value it collects every value name of each
     * attribute id, in list order, duplicates kept.
     */
    private static final String ATTR_VAL_NAME = "attr_val_name"; // 属性对应的值

    private SliderBanner mBanner;

    /**
     * Created in initData after the detail request is queued; the response handler and both tag
     * handlers hand it mCirclePicList through setData.
     */
    private MyBannerAdapter mMyBannerAdapter;

    private WheelView mViewGoodsNum; // 选择商品数量

    private ImageView mTitleRightShareIcon; // 右上角分享图标

    private ImageView mTitleRightCollectIcon; // 右上角收藏图标

    private ImageView mAddToShoppingCart; // 加入购物车

    private ImageView mShoppingCartIcon; // 购物车图标

    private TextView mShoppingCartNumberIcon; // 购物车商品数量

    private RadioButton mGoodsDetails; // 商品详情

    private RadioButton mGoodsBuyCounsel; // 买家咨询

    /**
     * Quantity picker popup, kept in a field so onDestroy can dismiss it if it is still showing;
     * each showPopupWindow call replaces it.
     */
    private PopupWindow mPopupWindow;

    /**
     * Quantity picked on the wheel, equal to the wheel index plus one; the popup's cancel handler
     * copies it into the counter and resets it to 1.
     */
    private int mCurrentNum = 1; // 默认购买数量

    /**
     * 640 thumbnails shown by the banner. After setData the adapter holds this same list object,
     * so the in-place clear and add in the tag handlers change what it shows.
     */
    private List<String> mCirclePicList = null; // 轮播图地址

    /**
     * Full picture URLs for the image viewer, built from the same pictures in the same order as
     * mCirclePicList, so a banner index points at the matching URL.
     */
    private List<String> mUrlList = null;    // 用来传给图片查看

    private Context mContext = this;

    /**
     * Id of the sku whose price is on screen. It starts from the default sku and is overwritten by
     * every sku a tag click matches. It is sent to updateCart and to ConfirmIndentActivity.
     */
    private String mSkuid; // 属性唯一Id商品详情ID

    private String mGoodsID; // 商品Id

    private Fragment[] mFragments; // Fragment集合

    private ScrollView mScrollView;

    /**
     * Starts false on every open. It flips only inside a successful add or cancel response and
     * decides which of the two requests the collect icon sends.
     */
    private boolean collectionFlag = false; // 默认商品未收藏

    private ImageButton mBackTop; // 返回顶部

    private TextView mGoodsDes;

    private TagFlowLayout mProperFlowLayout; // 属性标签

    private TagFlowLayout mClassifyFlowLayout; // 分类标签

    /**
     * Value names of the first multi-select attribute; a tag position in mProperFlowLayout indexes
     * into this list.
     */
    private ArrayList<String> mValueListOne; // 定义属性

    /**
     * Value names of the second multi-select attribute, or null when the product has fewer than
     * two; indexed by mClassifyFlowLayout tag positions.
     */
    private ArrayList<String> mValueListTwo; // 定义分类

    private SelectCountView mScvGoodsCount; // 加减

    private GoodsDetailBean mDetailBean;// bean

    private List<GoodsDetailBean.MsgEntity.AttrlistEntity> mAttrlist; // 属性集合

    private GoodsDetailBean.MsgEntity.DefaultskuEntity mDefaultsku; // 默认属性

    private List<GoodsDetailBean.MsgEntity.SkulistEntity> mSkulist; // 属性集合

    private List<GoodsDetailBean.MsgEntity.PiclistEntity> mPiclist; // 图片集合

    private List<GoodsDetailBean.MsgEntity.RepertoryEntity> mRepertory; // 保税仓库

    /**
     * Value id chosen in the first tag row. It is matched against each sku's attr_id1 and attr_id2
     * in either order to find the price.
     */
    private String mAttr_val_id_One; // 每个属性对应的值id

    /**
     * Value id chosen in the second tag row; it is paired with mAttr_val_id_One when matching
     * skus.
     */
    private String mAttr_val_id_Two; // 每个属性对应的值id

    /**
     * Receives a value name (not an id) from mValueListOne, the one at the preselected position.
     * It is compared with attribute value names to decide whether the default ids must be swapped.
     */
    private String mSku_val_id_One; // 默认属性的值id

    /**
     * Read by setPriceAndOldPrice and setSkuPrice; only the value 1 selects the discount layout
     * with a struck-through old price.
     */
    private int mIsdiscount; // 是否是折扣商品,1折扣,0非折扣

    /**
     * Compared only with "1". That value switches the cart button to the pay image, locks the plus
     * button, blocks the quantity popup and routes the button to isBuyAlone instead of
     * addShoppCart.
     */
    private String mIsalone; // 是否单独购买,1可以，0不可以

    private LinearLayout mGoodsPropertyOne; // 属性父容器

    private TextView mGoodsPropertyNameOne; // 属性=标签类目

    private LinearLayout mGoodsClassfication; // 分类父容器

    private TextView mGoodsClassficationName; // 分类=标签分类

    // 标签属性
    private List<String> mAttrIdList; // 属性Id

    private List<String> mAttrValIdList; // 属性值id

    private RadioGroup mRadioGroup;

    private TextView mPriceName;

    private ColorStateList mPriceNameColors; // 价格标签默认字体颜色

    private TextView mGoodsPrice;

    private TextView mGoodsOldPrice; // 原价

    private TextView mGoodsTaxPrice; // 税費價格

    private TextView mGoodsName;

    private LinearLayout mWarehouse;

    private String mAddressID;

    private LayoutInflater mInflater;

    /**
     * Labels "1" to "50" for the quantity wheel, filled in initData; wheel index i shows i+1.
     */
    private String[] mStreetDatas;

    @Override
    protected View initView() {
        // Inflates the layout, sets the title and back action, and binds the views before the id
        // is read from the intent.
        View view = UIUtils.inflate(R.layout.activity_goods_details);
        setTitle(view, "商品详情");
        setBack(view);
        init(view);
        // 1, 单品数据的传递,2 Activity的相互跳转数据的传递
        String goodsid = getIntent().getStringExtra("goodsID"); // 单品传值
        String params = getIntent().getExtras().getString("params_value");// Activity 的相互跳转传值
        // goodsID takes priority over params_value; if neither extra is present, mGoodsID stays
        // null. The fragments read the id under "goodsID", so a params_value id is put there too.
        if (goodsid != null) {
            mGoodsID = goodsid;
        } else if (params != null) {
            mGoodsID = params;
            getIntent().putExtra("goodsID", params);
        }
        // Logs the resolved id, which is null when neither extra was present.
        LoggUtils.d("abc single", mGoodsID);
        LoggUtils.d("abc umeng", mGoodsID);
        return view;
    }

    private void init(View view) {
        mTitleRightShareIcon = (ImageView) view.findViewById(R.id.title_right_icon);
        mTitleRightCollectIcon = (ImageView) view.findViewById(R.id.title_right_collect_icon);
        mBanner = (SliderBanner) view.findViewById(R.id.view_goods_detail_banner);
        mPriceName = (TextView) view.findViewById(R.id.tv_goods_details_price_name);
        // Captured before any price update, so setSkuPrice can restore the layout's label color
        // after a discount sku has turned it white.
        mPriceNameColors = mPriceName.getTextColors();
        mGoodsDes = (TextView) view.findViewById(R.id.tv_goods_details_goods_des);
        mGoodsPrice = (TextView) view.findViewById(R.id.tv_goods_details_goods_price);
        mGoodsOldPrice = (TextView) view.findViewById(R.id.tv_goods_details_goods_old_price);
        mWarehouse = (LinearLayout) view.findViewById(R.id.ll_bonded_warehouse);
        mGoodsTaxPrice = (TextView) view.findViewById(R.id.tv_goods_details_goods_taxprice);
        mGoodsName = (TextView) view.findViewById(R.id.tv_goods_details_goods_name);
        mGoodsPropertyNameOne = (TextView) view.findViewById(R.id.tv_goods_details_goods_property_name_one);
        mGoodsPropertyOne = (LinearLayout) view.findViewById(R.id.ll_goods_details_goods_property_one); // 属性
        mGoodsClassficationName = (TextView) view.findViewById(R.id.tv_goods_details_goods_classfication_name);
        mGoodsClassfication = (LinearLayout) view.findViewById(R.id.ll_goods_details_goods_classfication_two); // 分类
        mRadioGroup = (RadioGroup) view.findViewById(R.id.rg_goods_detail_radiogroup);
        mGoodsDetails = (RadioButton) view.findViewById(R.id.tv_goods_details_goods_details);
        mGoodsBuyCounsel = (RadioButton) view.findViewById(R.id.tv_goods_details_goods_buy_consult);
        mScrollView = (ScrollView) view.findViewById(R.id.ssv_goods_details_strongerScrollView);
        mShoppingCartNumberIcon = (TextView) view.findViewById(R.id.tv_goods_details_shopping_cart_number_icon);
        mShoppingCartIcon = (ImageView) view.findViewById(R.id.iv_shoppcart_cart_icon);
        mAddToShoppingCart = (ImageView) view.findViewById(R.id.iv_goods_add_to_shopping_cart);
        mProperFlowLayout = (TagFlowLayout) view.findViewById(R.id.id_properties_flowlayout);
        mClassifyFlowLayout = (TagFlowLayout) view.findViewById(R.id.id_classify_flowlayout);
        mScvGoodsCount = (SelectCountView) view.findViewById(R.id.scv_goods_count);
        mBackTop = (ImageButton) view.findViewById(R.id.ib_goods_to_back_icon);
        mTitleRightShareIcon.setImageResource(R.mipmap.goods_detail_share_icon);
        mTitleRightCollectIcon.setVisibility(View.VISIBLE);
        // Only the minus button gets the grey image here; the plus button's state is set later
        // from mIsalone in the detail response.
        mScvGoodsCount.iv_minus.setBackgroundResource(R.mipmap.minus_grey);
        // 默认选中商品详情界面
        mRadioGroup.check(R.id.tv_goods_details_goods_details);
    }

    @Override
    protected void initData() {
        // 初始化Fragment
        mFragments = new Fragment[3];
        FragmentManager fragmentManager = getSupportFragmentManager();
        mFragments[0] = new GoodsDetailsFragment();
        mFragments[1] = new CounselFragment();
        mFragments[2] = new EvaluateFragment();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Shows the details fragment first, matching the radio button checked in init.
        fragmentTransaction.replace(R.id.fl_frame_layout, mFragments[0]).commit();
        mInflater = LayoutInflater.from(this);
        // Wheel labels: index 0 holds "1" and index 49 holds "50", so the picked quantity is the
        // index plus one.
        mStreetDatas = new String[50];
        for (int i = 0; i < mStreetDatas.length; i++) {
            mStreetDatas[i] = "" + (i + 1);
        }

        // 下载数据
        mCirclePicList = new ArrayList<>();
        mUrlList = new ArrayList<>();
        // Requests the product by mGoodsID. A failure only switches the loading pager to ERROR; a
        // success fills the whole screen and then switches it to SUCCESS.
        KxgApi.getInstance(UIUtils.getContext()).goodsDetail(mGoodsID, GoodsDetailBean.class, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
            }
        }, new Response.Listener<GoodsDetailBean>() {
            @Override
            public void onResponse(GoodsDetailBean response) {
                // Keeps the whole bean because both tag handlers later re-read its picture list.
                mDetailBean = response;
                // 属性集合
                mSkulist = mDetailBean.getMsg().getSkulist();
                // 标签属性
                mAttrlist = mDetailBean.getMsg().getAttrlist();
                // 判断是否是折扣商品 默认属性
                mDefaultsku = mDetailBean.getMsg().getDefaultsku();
                // 图片集合
                mPiclist = mDetailBean.getMsg().getPiclist();
                // The discount flag comes from the default sku; tag clicks overwrite it with the
                // flag of each matched sku.
                mIsdiscount = mDefaultsku.getIsdiscount();
                // 是否单独购买 1，可以  0，不可以
                mIsalone = mDetailBean.getMsg().getIsalone();
                // A null or empty isalone runs neither branch, so the button keeps its layout
                // image and the plus button keeps its initial state.
                if (mIsalone != null && !TextUtils.isEmpty(mIsalone)) {
                    if ("1".equals(mIsalone)) {
                        // Single purchase: the button becomes a pay image, and the plus button
                        // turns grey and stops taking clicks, so the count cannot be raised.
                        mAddToShoppingCart.setImageResource(R.mipmap.confirm_indent_go_to_pay);
                        mScvGoodsCount.iv_plus.setBackgroundResource(R.mipmap.plus_grey);
                        mScvGoodsCount.iv_plus.setClickable(false);
                    } else {
                        mAddToShoppingCart.setImageResource(R.mipmap.goods_details_add_shopping_cart);
                        mScvGoodsCount.iv_plus.setClickable(true);
                    }
                }
                // 保税仓库
                mRepertory = mDetailBean.getMsg().getRepertory();
                // Adds one styled label per bonded warehouse, each with a left margin of 20 and
                // padding of 10, in response order; with no warehouses the container stays empty.
                if (null != mRepertory && mRepertory.size() > 0) {
                    for (int repertoryIndex = 0; repertoryIndex < mRepertory.size(); repertoryIndex++) {
                        TextView textView = new TextView(mContext);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.leftMargin = 20;
                        textView.setText(mRepertory.get(repertoryIndex).getName());
                        textView.setTextAppearance(mContext, R.style.bondedWarehouseStyle);
                        textView.setBackgroundResource(R.drawable.goods_detail_red_shape);
                        textView.setPadding(10, 10, 10, 10);
                        mWarehouse.addView(textView, params);
                    }
                }
                // 拿到轮询图片地址
                mCirclePicList = getPicList(mDefaultsku.getAttr_id1());
                // getUrlList builds a separate list of full server picture URLs for the viewer;
                // the tag handlers clear and refill each one on its own.
                mUrlList = getUrlList(mDefaultsku.getAttr_id1());
                // Example: if pictures are tagged only with the colour value and attr_id1 is a
                // size, the first lookup returns an empty list and the colour id from attr_id2 is
                // used instead.
                if (mCirclePicList.size() == 0) {
                    // 获取第二个属性的图片
                    mCirclePicList = getPicList(mDefaultsku.getAttr_id2());
                    mUrlList = getUrlList(mDefaultsku.getAttr_id2());
                }

                // 获取零售价
                String price = mDefaultsku.getPrice();
                // 獲取稅費價格
                String taxprice = mDefaultsku.getTaxprice();
                // Id
                mSkuid = mDefaultsku.getId();
                // 设置价格
                setPriceAndOldPrice(price, taxprice);
                // 商品名称
                mGoodsName.setText(mDetailBean.getMsg().getName());
                // 商品描述
                GoodsDetailBean.MsgEntity.DesEntity des = mDetailBean.getMsg().getDes();
                // The description view stays in its layout visibility unless the response carries
                // a description object.
                if (des != null) {
                    mGoodsDes.setText(des.getDes());
                    mGoodsDes.setVisibility(View.VISIBLE);
                }

                // 默认属性
                String attr_id1 = mDefaultsku.getAttr_id1();
                String attr_id2 = mDefaultsku.getAttr_id2();

                // 定义属性=标签类目1
                mAttr_val_id_One = attr_id1;
                mAttr_val_id_Two = attr_id2;

                String attr_id1Name = null;
                String attr_id2Name = null;

                // 标签属性
                mAttrIdList = new ArrayList<>();
                mAttrValIdList = new ArrayList<>();
                // Only attributes marked is_mul_sel "1" take part. Their attribute ids, in
                // first-seen order, define the rows: the first id feeds the property row and the
                // second feeds the classify row. The default value names are found by matching
                // value ids against attr_id1 and attr_id2.
                if (mAttrlist != null) {
                    for (int attrIndex = 0; attrIndex < mAttrlist.size(); attrIndex++) {
                        String isMulSel = mAttrlist.get(attrIndex).getIs_mul_sel();
                        if ("1".equals(isMulSel)) {
                            if (!mAttrIdList.contains(mAttrlist.get(attrIndex).getAttr_id())) {
                                mAttrIdList.add(mAttrlist.get(attrIndex).getAttr_id());
                            }
                            if (!mAttrValIdList.contains(mAttrlist.get(attrIndex).getAttr_val_id())) {
                                mAttrValIdList.add(mAttrlist.get(attrIndex).getAttr_val_id());
                            }
                            // 获取默认属性名称
                            if (mAttrlist.get(attrIndex).getAttr_val_id().equals(attr_id1)) {
                                attr_id1Name = mAttrlist.get(attrIndex).getAttr_val_name();
                            }
                            if (mAttrlist.get(attrIndex).getAttr_val_id().equals(attr_id2)) {
                                attr_id2Name = mAttrlist.get(attrIndex).getAttr_val_name();
                            }
                        }
                    }

                    // 属性=标签类目
                    List<ArrayList> properties = getProperties(mAttrIdList, mAttrlist, ATTR_NAME);
                    // 属性=标签类目 集合
                    String[] nameStr = new String[properties.size()];
                    // Each nameStr entry ends up holding the last name in its list, which is the
                    // only one when an attribute id carries a single name.
                    for (int attrIndex = 0; attrIndex < properties.size(); attrIndex++) {
                        for (int j = 0; j < properties.get(attrIndex).size(); j++) {
                            // 类目 属性 分类
                            nameStr[attrIndex] = (String) properties.get(attrIndex).get(j);
                        }
                    }

                    // One attribute id shows only the property row, two show both rows; ids beyond
                    // the second get no row.
                    if (nameStr.length> 0) {
                        // 显示属性标签
                        mGoodsPropertyOne.setVisibility(View.VISIBLE);
                        // 属性 赋值
                        mGoodsPropertyNameOne.setText(nameStr[0]+":");
                        if (nameStr.length> 1) {
                            // 分类 赋值
                            mGoodsClassficationName.setText(nameStr[1]+":");
                            mGoodsClassfication.setVisibility(View.VISIBLE);
                        }
                    }

                    // 属性值
                    List<ArrayList> valueList = getProperties(mAttrIdList, mAttrlist, ATTR_VAL_NAME);
                    if (valueList.size() > 0) {
                        if (valueList.size() == 1) {
                            mValueListOne = valueList.get(0);
                        } else {
                            // 类目 属性 分类
                            mValueListOne = valueList.get(0);
                            mValueListTwo = valueList.get(1);
                        }
                    }
                    // The preselected position is the last index whose name equals either default
                    // name, and it falls back to 0. Both default names must be found for any
                    // match. Example: values ["Red","Blue"] with default names "Blue" and "L" give
                    // position1 = 1.
                    if (mValueListOne != null) {
                        int position1 = 0;
                        Map<Integer, String> map = new HashMap<>();
                        for (int attrIndex = 0; attrIndex < mValueListOne.size(); attrIndex++) {
                            map.put(attrIndex, mValueListOne.get(attrIndex));
                            if ((attr_id1Name != null && attr_id2Name != null)
                                    && (attr_id1Name.equals(mValueListOne.get(attrIndex)) || attr_id2Name.equals(mValueListOne.get(attrIndex)))) {
                                position1 = attrIndex;
                            }
                        }
                        // Stores the preselected value name of the first row for the swap check
                        // below.
                        mSku_val_id_One = map.get(position1);
                        // 遍历属性
                        if (mAttrlist != null) {
                            for (int attrIndex = 0; attrIndex < mAttrlist.size(); attrIndex++) {
                                if (mAttrlist.get(attrIndex).getAttr_val_id().equals(mAttr_val_id_One)) {
                                    String attr_val_name = mAttrlist.get(attrIndex).getAttr_val_name();
                                    if (!attr_val_name.equals(mSku_val_id_One)) {
                                        mAttr_val_id_One = mDefaultsku.getAttr_id2();
                                        mAttr_val_id_Two = mDefaultsku.getAttr_id1();
                                    }
                                }
                            }
                        }
                        // 属性标签
                        final int finalPosition = position1;
                        TagAdapter<String> adapter = new TagAdapter<String>(mValueListOne) {
                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                // Inflated against the flow layout without attaching, so it takes
                                // that parent's layout params while the tag layout adds the view
                                // itself.
                                TextView tv = (TextView) mInflater.inflate(R.layout.view_flow_layout_goods_detail, mProperFlowLayout, false);
                                tv.setText(s);
                                return tv;
                            }
                        };
                        mProperFlowLayout.setAdapter(adapter);
                        // Marks the preselected tag; position 0 is used when no default name
                        // matched.
                        adapter.setSelectedList(finalPosition);
                    }
                    //分类标签
                    if (mValueListTwo != null) {
                        // Same preselection rule as the first row, applied to the second row's
                        // value names.
                        int position2 = 0;
                        Map<Integer, String> map = new HashMap<>();
                        for (int attrIndex = 0; attrIndex < mValueListTwo.size(); attrIndex++) {
                            map.put(attrIndex, mValueListTwo.get(attrIndex));
                            if ((attr_id2Name != null && attr_id1Name != null)
                                    && (attr_id2Name.equals(mValueListTwo.get(attrIndex)) || attr_id1Name.equals(mValueListTwo.get(attrIndex)))) {
                                position2 = attrIndex;
                            }
                        }
                        final int finalPosition = position2;
                        TagAdapter<String> adapter = new TagAdapter<String>(mValueListTwo) {
                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                TextView tv = (TextView) mInflater.inflate(R.layout.view_flow_layout_goods_detail, mClassifyFlowLayout, false);
                                tv.setText(s);
                                return tv;
                            }
                        };
                        mClassifyFlowLayout.setAdapter(adapter);
                        adapter.setSelectedList(finalPosition);
                    }
                }
                // Marks the page loaded once the tags are built and before the banner is
                // refreshed.
                mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
                // 刷新 轮播图数据
                if (mCirclePicList != null && mCirclePicList.size() == 0) {
                    List<GoodsDetailBean.MsgEntity.PiclistEntity> piclist = mDetailBean.getMsg().getPiclist();
                    for (int picIndex = 0; picIndex < piclist.size(); picIndex++) {
                        String itemPic = piclist.get(picIndex).getPic();
                        String pic = StringUtils.getThumb640(itemPic);
                        mCirclePicList.add(pic);
                        mUrlList.add(AppConstants.SERVER_PIC_PORT + itemPic);
                    }
                }
                // setData shares the list object, setDotNum resizes the indicator to the picture
                // count, and notifyDataSetChanged redraws the pages.
                mMyBannerAdapter.setData(mCirclePicList);
                mBanner.setDotNum(mCirclePicList.size());
                mMyBannerAdapter.notifyDataSetChanged();
            }
        });
        // 轮播图
        mMyBannerAdapter = new MyBannerAdapter();
        // 轮播图 数据传入
        mBanner.setAdapter(mMyBannerAdapter);
    }

    @Override
    protected void initListener() {
        // 分享 收藏 购物车
        mTitleRightCollectIcon.setOnClickListener(this);
        mTitleRightShareIcon.setOnClickListener(this);
        mShoppingCartIcon.setOnClickListener(this);

        // 置顶 控制显示与隐藏
        mScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                    case MotionEvent.ACTION_SCROLL:
                        if (v.getScrollY() > 2000) {
                            mBackTop.setVisibility(View.VISIBLE);
                            // The click listener is set again on each qualifying event; each time
                            // it replaces the previous one with the same behaviour.
                            mBackTop.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Scrolls back near the top and hides the button until the
                                    // offset passes 2000 again.
                                    mScrollView.smoothScrollTo(10, 10);
                                    mBackTop.setVisibility(View.GONE);
                                }
                            });
                        } else {
                            mBackTop.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        // 类目标签
        mProperFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                mPiclist = mDetailBean.getMsg().getPiclist();
                String attr_val_name = mValueListOne.get(position);
                // 获取默认属性Id
                mAttr_val_id_One = null;
                String relative_photo = null;
                if (mAttrlist != null) {
                    for (int j = 0; j < mAttrlist.size(); j++) {
                        if (attr_val_name.equals(mAttrlist.get(j).getAttr_val_name())) {
                            mAttr_val_id_One = mAttrlist.get(j).getAttr_val_id();
                            relative_photo = mAttrlist.get(j).getRelative_photo();
                        }
                    }
                }
                // 切换轮播图 0,1
                if ("1".equals(relative_photo)) {
                    mCirclePicList.clear(); // 只能切换一个属性的轮播图，两个属性，mCirclePicList添加，需要清空
                    mUrlList.clear();   // 切换属性 轮播，URl也需要清空
                    for (int j = 0; j < mPiclist.size(); j++) {
                        if (mAttr_val_id_One.equals(mPiclist.get(j).getProduct_attr_id())) {
                            mCirclePicList.add(StringUtils.getThumb640(mPiclist.get(j).getPic()));
                            mUrlList.add(AppConstants.SERVER_PIC_PORT + mPiclist.get(j).getPic());
                        }
                    }
                }
                // 遍历
                for (int skuIndex = 0; skuIndex < mSkulist.size(); skuIndex++) {
                    String attr_id1 = mSkulist.get(skuIndex).getAttr_id1();
                    String attr_id2 = mSkulist.get(skuIndex).getAttr_id2();
                    if (attr_id1.equals(attr_id2)) { // 判断只是默认属性
                        if ((mAttr_val_id_One.equals(attr_id1)) | (mAttr_val_id_Two.equals(attr_id1))) {
                            mIsdiscount = mSkulist.get(skuIndex).getIsdiscount();
                            String price = mSkulist.get(skuIndex).getPrice(); // 零售
                            String taxprice = mSkulist.get(skuIndex).getTaxprice(); // 稅費
                            setSkuPrice(skuIndex, price, taxprice);
                            // Id
                            mSkuid = mSkulist.get(skuIndex).getId();
                        }
                    } else { // 判断切换属性
                        if (((mAttr_val_id_One.equals(attr_id1)) && (mAttr_val_id_Two.equals(attr_id2)))
                                || ((mAttr_val_id_One.equals(attr_id2)) && (mAttr_val_id_Two.equals(attr_id1)))) {
                            mIsdiscount = mSkulist.get(skuIndex).getIsdiscount();
                            String price = mSkulist.get(skuIndex).getPrice();
                            String taxprice = mSkulist.get(skuIndex).getTaxprice();
                            setSkuPrice(skuIndex, price, taxprice);
                            // Id
                            mSkuid = mSkulist.get(skuIndex).getId();
                        }
                    }
                }
                // Re-setting the adapter with the rebuilt list and dot count makes the banner
                // redraw from its first page; returning false is passed back to the tag layout.
                mBanner.setAdapter(mMyBannerAdapter); // 传入适配器
                mMyBannerAdapter.setData(mCirclePicList); // 更新轮播数据
                mBanner.setDotNum(mCirclePicList.size()); // 指示器，原点刷新
                mMyBannerAdapter.notifyDataSetChanged();
                return false;
            }
        });
        // 分类标签
        mClassifyFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                mPiclist = mDetailBean.getMsg().getPiclist();
                String attr_val_name = mValueListTwo.get(position);
                // Reset before the lookup, so an unknown name leaves the second-row id null.
                mAttr_val_id_Two = null;
                String relative_photo = null;
                if (mAttrlist != null) {
                    for (int j = 0; j < mAttrlist.size(); j++) {
                        if (attr_val_name.equals(mAttrlist.get(j).getAttr_val_name())) {
                            mAttr_val_id_Two = mAttrlist.get(j).getAttr_val_id();
                            relative_photo = mAttrlist.get(j).getRelative_photo();
                        }
                    }
                }
                // 切换轮播图 0,1
                if ("1".equals(relative_photo)) {
                    mCirclePicList.clear(); // 只能切换一个属性的轮播图，两个属性，mCirclePicList添加，需要清空
                    mUrlList.clear();   // 切换属性 轮播，URl也需要清空
                    for (int j = 0; j < mPiclist.size(); j++) {
                        // Keeps only pictures tied to the second-row value, in picture-list order,
                        // and adds to both lists together so their indexes match.
                        if (mAttr_val_id_Two.equals(mPiclist.get(j).getProduct_attr_id())) {
                            mCirclePicList.add(StringUtils.getThumb640(mPiclist.get(j).getPic()));
                            mUrlList.add(AppConstants.SERVER_PIC_PORT + mPiclist.get(j).getPic());
                        }
                    }
                }
                // 遍历
                for (int skuIndex = 0; skuIndex < mSkulist.size(); skuIndex++) {
                    String attr_id1 = mSkulist.get(skuIndex).getAttr_id1();
                    String attr_id2 = mSkulist.get(skuIndex).getAttr_id2();
                    if (attr_id1.equals(attr_id2)) { // 判断只是默认属性
                        if ((mAttr_val_id_One.equals(attr_id1)) | (mAttr_val_id_Two.equals(attr_id1))) {
                            mIsdiscount = mSkulist.get(skuIndex).getIsdiscount();
                            String price = mSkulist.get(skuIndex).getPrice();
                            String taxprice = mSkulist.get(skuIndex).getTaxprice();
                            setSkuPrice(skuIndex, price, taxprice);
                            // Id
                            mSkuid = mSkulist.get(skuIndex).getId();
                        }
                    } else { // 判断切换属性
                        if (((mAttr_val_id_One.equals(attr_id1)) && (mAttr_val_id_Two.equals(attr_id2)))
                                || ((mAttr_val_id_One.equals(attr_id2)) && (mAttr_val_id_Two.equals(attr_id1)))) {
                            mIsdiscount = mSkulist.get(skuIndex).getIsdiscount();
                            String price = mSkulist.get(skuIndex).getPrice();
                            String taxprice = mSkulist.get(skuIndex).getTaxprice();
                            setSkuPrice(skuIndex, price, taxprice);
                            // Id
                            mSkuid = mSkulist.get(skuIndex).getId();
                        }
                    }
                }
                mBanner.setAdapter(mMyBannerAdapter); // 传入适配器
                mMyBannerAdapter.setData(mCirclePicList); // 更新轮播数据
                mBanner.setDotNum(mCirclePicList.size()); // 指示器，原点刷新
                mMyBannerAdapter.notifyDataSetChanged();
                return false;
            }
        });
        // Tapping the count text is handled by onClick under tv_selectCount_count, which opens the
        // quantity wheel unless the product is single purchase.
        mScvGoodsCount.tv_count.setOnClickListener(this);
        // Each tab check replaces the container in a new transaction, reusing the fragment
        // instances built in initData.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.tv_goods_details_goods_details:
                        mGoodsDetails.setChecked(true);
                        FragmentManager fmDetails = getSupportFragmentManager();
                        FragmentTransaction fmDetailsTransaction = fmDetails.beginTransaction();
                        fmDetailsTransaction.replace(R.id.fl_frame_layout, mFragments[0]).commit();
                        break;
                    case R.id.tv_goods_details_goods_buy_consult:
                        mGoodsBuyCounsel.setChecked(true);
                        FragmentManager fmCounsel = getSupportFragmentManager();
                        FragmentTransaction fmCounselTransaction = fmCounsel.beginTransaction();
                        fmCounselTransaction.replace(R.id.fl_frame_layout, mFragments[1]).commit();
                        break;
                }
            }
        });
        // 加入购物车
        mAddToShoppingCart.setOnClickListener(this);
    }

    @Override
    protected void reloadData() {
        // Reruns initData, which builds new fragments, resets the picture lists and sends the
        // detail request again.
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the page resume to MobclickAgent, paired with the onPause call below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    // 折扣商品 和 零售商品 价格处理
    private void setPriceAndOldPrice(String price, String taxprice) {
        if ((1 == mIsdiscount)) { // 1 折扣
            // 原价
            String oldprice = mDefaultsku.getLastprice();
            mPriceName.setText("折扣价");
            mPriceName.setBackgroundResource(R.drawable.rect_gray_red_shape);
            mPriceName.setTextColor(getResources().getColor(R.color.white));
            mGoodsPrice.setText("￥" + price);
            mGoodsTaxPrice.setText("￥" + taxprice);
            mGoodsOldPrice.setText("￥" + oldprice);
            CommonUtils.setMiddleLine(mGoodsOldPrice);
        } else {
            mPriceName.setText("零售价");
            mPriceName.setBackgroundResource(0);
            mGoodsPrice.setText("￥" + price);
            mGoodsTaxPrice.setText("￥" + taxprice);
        }
    }

    // 获取属性价格
    private void setSkuPrice(int i, String price, String taxprice) {
        if ((1 == mIsdiscount)) {
            String oldprice = mSkulist.get(i).getLastprice();
            mPriceName.setText("折扣价");
            mPriceName.setBackgroundResource(R.drawable.rect_gray_red_shape);
            mPriceName.setTextColor(getResources().getColor(R.color.white));
            mGoodsPrice.setText("￥" + price);
            mGoodsTaxPrice.setText("￥" + taxprice);
            mGoodsOldPrice.setText("￥" + oldprice);
            CommonUtils.setMiddleLine(mGoodsOldPrice);
        } else {
            mPriceName.setText("零售价");
            mPriceName.setBackgroundResource(0);
            mPriceName.setTextColor(mPriceNameColors);
            mGoodsOldPrice.setText("");
            mGoodsPrice.setText("￥" + price);
            mGoodsTaxPrice.setText("￥" + taxprice);
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id for the share, collect, cart and add-to-cart icons and for the
        // count text.
        switch (v.getId()) {
            case R.id.iv_shoppcart_cart_icon: // 点击购物车图标，进入购物车
                // Opens MainActivity at item 2 and closes this screen.
                Intent intent = new Intent(mContext, MainActivity.class); // 第一参数是上下文this，第二个参数是即将跳转的activity名称
                intent.putExtra("currentItem", 2);
                startActivity(intent);
                finish();
                break;
            case R.id.iv_goods_add_to_shopping_cart: // 点击加入购物车
                // 检查是否登录
                if (!PreferenceUtils.getBoolean(mContext, "is_login")) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // 检查是否是单品购买，true 单品
                    if ("1".equals(mIsalone)) {
                        isBuyAlone(); // 1，可以单品
                    } else {
                        addShoppCart(); // 0，不可以单品
                    }
                }
                break;
            case R.id.title_right_icon:
                // Share only shows a toast.
                UIUtils.showToastSafe("分享");
                break;
            case R.id.title_right_collect_icon:
                // 检查是否登录
                if (!PreferenceUtils.getBoolean(mContext, "is_login")) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // The flag picks cancel or add. The icon, the toast and the flag change only
                    // on a successful response; errors are just logged, so the icon keeps its old
                    // state.
                    if (collectionFlag) {
                        // 取消收藏
                        KxgApi.getInstance(UIUtils.getContext()).cancelCollect(mGoodsID, BaseJsonBean.class, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                LoggUtils.e(TAG, error);
                            }
                        }, new Response.Listener<BaseJsonBean>() {
                            @Override
                            public void onResponse(BaseJsonBean response) {
                                mTitleRightCollectIcon.setBackgroundResource(R.mipmap.goods_detail_collect_icon_nomal);
                                UIUtils.showToastSafe("取消收藏");
                                collectionFlag = false;
                            }
                        });
                    } else {
                        // 添加收藏
                        KxgApi.getInstance(UIUtils.getContext()).addCollect(mGoodsID, BaseJsonBean.class, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                LoggUtils.e(TAG, error);
                            }
                        }, new Response.Listener<BaseJsonBean>() {
                            @Override
                            public void onResponse(BaseJsonBean response) {
                                mTitleRightCollectIcon.setBackgroundResource(R.mipmap.goods_detail_collect_icon_checked);
                                UIUtils.showToastSafe("收藏成功");
                                collectionFlag = true;
                            }
                        });
                    }
                }
                break;
            // This is the count text of mScvGoodsCount, registered in initListener;
            // single-purchase items ignore the tap.
            case R.id.tv_selectCount_count:
                // 如果是单品就不让选择数量（不可点）
                if (!"1".equals(mIsalone)) {
                    updateGoodsNumForPopu(v);
                }
        }
    }

    private void updateGoodsNumForPopu(View v) { // 选择商品数量
        // The wheel layout is inflated without a parent and then placed into the popup by
        // showPopupWindow.
        View areapickerview = LayoutInflater.from(mContext).inflate(R.layout.wheel_street_picker, null);
        // 弹出pop
        showPopupWindow(v, areapickerview);
        // 刷新popu 数据
        mViewGoodsNum = (WheelView) areapickerview.findViewById(R.id.id_street);
        // The popup is shown first and the wheel configured after; mCurrentNum changes only when a
        // scroll finishes, so a tap with no scroll keeps its current value.
        mViewGoodsNum.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Example: stopping on index 4, labelled "5", sets the quantity to 5.
                mCurrentNum = wheel.getCurrentItem() + 1;
            }
        });
        mViewGoodsNum.setViewAdapter(new ArrayWheelAdapter<String>(mContext, mStreetDatas));
        // Shows seven wheel rows at once out of the fifty labels.
        mViewGoodsNum.setVisibleItems(7); // 可见
    }

    // 加入购物车
    private void addShoppCart() {
        // Sends mSkuid and the counter value as a string. The response's "msg" object is read and
        // all its values are summed. Example: {"a":"2","b":"3"} shows 5 on the cart badge. A parse
        // error or a sum of 0 or less leaves the badge and toast untouched.
        int count = mScvGoodsCount.getCount(); // 获取购物车商品数量
        // 添加购物车 商品id,商品数量
        KxgApi.getInstance(UIUtils.getContext()).updateCart(mSkuid, count + "", new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoggUtils.e(TAG, error);
            }
        }, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                // 累加 msg 中各项的商品数量
                int num = 0;
                try {
                    // The listener is typed Object, and the body is read as a JSON string.
                    JSONObject jsonObject = new JSONObject((String) response);
                    JSONObject msg = jsonObject.getJSONObject("msg");
                    Iterator<String> it = msg.keys();
                    while (it.hasNext()) {
                        String key = it.next();
                        String value = msg.getString(key);
                        num += Integer.valueOf(value);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (num > 0) {
                    mShoppingCartNumberIcon.setText("" + num); // 数量
                    UIUtils.showToastSafe("加入成功");
                    mShoppingCartNumberIcon.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    // 检查是否是单品购买
    private void isBuyAlone() {
        // Chains two requests under one wait dialog. First userTel: a null msg shows a bind-phone
        // prompt. Otherwise getDefaultAddress: a null msg shows an add-address prompt. Otherwise
        // the default address is parsed and ConfirmIndentActivity opens.
        final LoadingDialog dialog = showWaitDialog();
        KxgApi.getInstance(UIUtils.getContext()).userTel(new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideWaitDialog(dialog);
                LoggUtils.e(TAG, error);
            }
        }, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                hideWaitDialog(dialog);
                try {
                    JSONObject jsonObject = new JSONObject((String) response);
                    // isNull is true both when msg is absent and when it is JSON null; either is
                    // treated as no bound phone.
                    if (jsonObject.isNull("msg")) {
                        final AlertDialog dialog = new AlertDialog(mContext);
                        // Not cancelable and with only one button, so the dialog closes only by
                        // going to the bind-phone screen.
                        dialog.builder().setTitle("温馨提示")
                                .setMsg("您还没绑定手机号码\n未绑定手机号码会导致无法正常下单")
                                .setPositiveButton("去绑定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // 进入设置界面
                                        Intent intent = new Intent(mContext, ChangePasswordActivity.class);
                                        intent.putExtra("title", "绑定手机");
                                        startActivity(intent);
                                        dialog.dissmiss();
                                    }
                                }).setCancelable(false).show();
                    } else {
                        //获取默认用户收获地址 ，判断地址是否为空
                        KxgApi.getInstance(UIUtils.getContext()).getDefaultAddress(new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                hideWaitDialog(dialog);
                                LoggUtils.e(TAG, error);
                            }
                        }, new Response.Listener<Object>() {
                            @Override
                            public void onResponse(Object response) {
                                hideWaitDialog(dialog);
                                try {
                                    JSONObject jsonObject = new JSONObject((String) response);
                                    // 地址为空时，提示去填写地址
                                    if (jsonObject.isNull("msg")) {
                                        final AlertDialog dialog = new AlertDialog(mContext);
                                        dialog.builder()
                                                .setMsg("您还没有填写收货地址")
                                                .setNegativeButton("不去了", new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        dialog.dissmiss();
                                                    }
                                                }).setPositiveButton("去填写", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                Intent intent = new Intent(mContext, AddAddressActivity.class);
                                                startActivity(intent);
                                                dialog.dissmiss();
                                            }
                                        }).show();

                                    } else {
                                        // 订单详情 提交订单 设置地址 需要的数据
                                        Gson gson = new Gson();
                                        // The whole response is parsed again with Gson to get the
                                        // typed address bean.
                                        DefaultAddressBean addressBean = gson.fromJson((String) response, DefaultAddressBean.class);
                                        mAddressID = addressBean.getMsg().getId();
                                        Intent intent = new Intent(mContext, ConfirmIndentActivity.class); // 第一参数是上下文this，第二个参数是即将跳转的activity名称
                                        intent.putExtra("addressID", mAddressID);
                                        intent.putExtra("skuidStr", mSkuid);
                                        // From this file isBuyAlone is reached only when mIsalone
                                        // is "1", so the first branch is the one taken from
                                        // onClick.
                                        if ("1".equals(mIsalone)) {
                                            intent.putExtra("purchase", mIsalone); // 1单品购买
                                        } else {
                                            intent.putExtra("purchase", ""); // 0，不是单品
                                        }
                                        // The address object is re-serialized so the next screen
                                        // receives it as a JSON string next to its id.
                                        String addressJson = gson.toJson(addressBean.getMsg());
                                        intent.putExtra("address", addressJson);
                                        startActivity(intent);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    // 底部弹出popuView
    private void showPopupWindow(View view, View popView) {
        // Wraps the given view in the default popup layout, whose cancel text applies the picked
        // quantity.
        LinearLayout mPopuLayout = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.view_default_popuwindow, null);
        LinearLayout ll_pop = (LinearLayout) mPopuLayout.findViewById(R.id.ll_popuwindow_linearlayout);
        TextView tv_cancel = (TextView) mPopuLayout.findViewById(R.id.tv_default_popu_cancel);
        //添加到父类视图中
        ll_pop.addView(popView);
        // Full width and content height, shown at the bottom centre of the window that holds the
        // given view.
        mPopupWindow = new PopupWindow(mPopuLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.kxg_colorffffff));
        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.setSoftInputMode(16);
        // Outside touches close the popup too. That path skips the cancel handler, so the counter
        // keeps its value and mCurrentNum is not reset.
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        // 动画效果 从底部弹起
        mPopupWindow.setAnimationStyle(R.style.PopuStyle);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel text acts as confirm: it writes mCurrentNum into the counter, closes
                // the popup and resets the pick to 1 for the next opening.
                mScvGoodsCount.setCount(mCurrentNum); // 隐藏popu时，确定 设置中间数字
                mPopupWindow.dismiss();
                mCurrentNum = 1; // 隐藏pop时候，默认选中第一个条目
            }
        });
    }


    // =======================加载Adapter===============================

    /*
     * 轮播图适配器
     */
    private class MyBannerAdapter extends BannerAdapter {
        private List<String> mDataList;

        public void setData(List<String> data) {
            mDataList = data;
        }

        @Override
        public int getCount() {
            // A null list gives a count of zero.
            return mDataList == null ? 0 : mDataList.size();
        }

        public String getItem(int position) {
            return mDataList == null ? null : mDataList.get(getPositionForIndicator(position));
        }

        @Override
        public int getPositionForIndicator(int position) {
            // Example: with 3 pictures, position 7 maps to index 1; an empty or null list maps
            // every position to 0.
            return mDataList == null || mDataList.size() == 0 ? 0 : (position % mDataList.size());
        }

        @Override
        public View getView(LayoutInflater layoutInflater, final int position) {
            // Each call inflates a new page view; no view is recycled here.
            View convertView = UIUtils.inflate(R.layout.view_home_banner_item);
            String item = getItem(position);

            ImageView imageView = (ImageView) convertView.findViewById(R.id.view_home_item_image);
            imageView.setAdjustViewBounds(false);
            // 获取网络图片
            ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), item, imageView,
                    ImageLoaderPartner.getOptions(R.mipmap.loading_720_720, R.mipmap.error_720_720));
            // Joins the viewer URLs with "@": ["u1","u2"] becomes "u1@u2". The string is built
            // when the page is created, so later list changes reach only pages created after them.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < mUrlList.size(); i++) {
                if (i != mUrlList.size() - 1) {
                    sb.append(mUrlList.get(i) + "@");
                } else {
                    sb.append(mUrlList.get(i));
                }
            }
            final String temSb = sb.toString();
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent1 = new Intent(GoodsDetailsActivity.this, ImageActivity.class);// 声明一个意图对象
                    // image_position is the position handed to getView as it is; image_size is the
                    // URL count at click time.
                    intent1.putExtra("image_position", position);// Int
                    intent1.putExtra("image_size", mUrlList.size());// Int
                    intent1.putExtra("urlString", temSb);// String
                    startActivity(intent1);// 根据意图跳转到指定的页面
                }
            });
            // Tags the page with its thumbnail URL.
            convertView.setTag(item);
            return convertView;
        }
    }

    // 设置Adapter时候，获取属性名称,属性名称对应的属性值
    public List<ArrayList> getProperties(List<String> attrIdList, List<GoodsDetailBean.MsgEntity.AttrlistEntity> attrlist, String name) {
        List<ArrayList> propertyNameList = new ArrayList<>();
        for (int j = 0; j < attrIdList.size(); j++) { // 集合方式存一种属性，入会有n个属性对应的属性值，集合的集合
            // Lists are created up front so index i always pairs with attrIdList.get(i), even when
            // an id matches nothing.
            propertyNameList.add(new ArrayList());
        }
        for (int i = 0; i < attrIdList.size(); i++) { // 属性数量
            String attrId = attrIdList.get(i); // 获取属性id
            for (int j = 0; j < attrlist.size(); j++) { // 属性总数
                if (attrId.equals(attrlist.get(j).getAttr_id()) && name.equals(ATTR_NAME)) { // 标签类目 属性
                    if (!propertyNameList.get(i).contains(attrlist.get(j).getAttr_name())) { // 去除重复的属性
                        propertyNameList.get(i).add(attrlist.get(j).getAttr_name());
                    }
                } else if ((attrId.equals(attrlist.get(j).getAttr_id())) && name.equals(ATTR_VAL_NAME)) {
                    propertyNameList.get(i).add(attrlist.get(j).getAttr_val_name()); // 标签布局Value
                }
            }
        }
        return propertyNameList;
    }

    // 获取轮播图信息
    public List<String> getPicList(String productId) {
        // Thumbnails, through StringUtils.getThumb640, of the pictures whose product_attr_id
        // equals productId, in picture-list order; the list is empty when none match.
        List<String> CirclePicList = new ArrayList<>();
        for (int i = 0; i < mPiclist.size(); i++) {
            if (productId.equals(mPiclist.get(i).getProduct_attr_id())) {
                CirclePicList.add(StringUtils.getThumb640(mPiclist.get(i).getPic()));
            }
        }
        return CirclePicList;
    }

    // 获取图片查看地址
    private List<String> getUrlList(String productId) {
        // Same filter and order as getPicList, but each raw picture path gets
        // AppConstants.SERVER_PIC_PORT as a prefix, so the two lists line up index by index.
        List<String> urlList = new ArrayList<>();
        for (int i = 0; i < mPiclist.size(); i++) {
            if (productId.equals(mPiclist.get(i).getProduct_attr_id())) {
                urlList.add(AppConstants.SERVER_PIC_PORT + mPiclist.get(i).getPic());
            }
        }
        return urlList;
    }

    @Override
    protected void onDestroy() {
        // A popup still showing is dismissed first so its window is not left attached to the
        // destroyed activity.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Opens the details of goodsID, or of paramsValue when goodsID is null.
     */
    public static void launch(Activity activity, String goodsID, String paramsValue) {
        Intent intent = new Intent(activity, GoodsDetailsActivity.class);
        // Both extras are always put, even when null, so initView finds a bundle; there goodsID
        // wins whenever it is non-null.
        intent.putExtra("goodsID", goodsID);
        intent.putExtra("params_value", paramsValue);
        activity.startActivity(intent);
    }
}
