/*
 * Shows one product's detail page: it reads the goods id from the launching intent, binds the
 * layout views, prepares the count labels and image loader, then requests the details while a wait
 * dialog shows. onCreate's order matters: views must be bound before initData and initViews touch
 * them, and the id must be read before the request. Clicks route through onClick, which handles
 * back, share, opening MainActivity on item 2, toggling the favorite and adding to the cart (both
 * behind a login check), and a popup wheel for picking a count. getProperties and getPicList are
 * public helpers that filter attribute and picture lists by id.
 */
package com.valmetro.happyshopping.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.bean.GoodsDetailBean;
import com.valmetro.happyshopping.bean.GoodsDetailBean$MsgEntity$AttrlistEntity;
import com.valmetro.happyshopping.bean.GoodsDetailBean$MsgEntity$DefaultskuEntity;
import com.valmetro.happyshopping.bean.GoodsDetailBean$MsgEntity$PiclistEntity;
import com.valmetro.happyshopping.bean.GoodsDetailBean$MsgEntity$SkulistEntity;
import com.valmetro.happyshopping.config.AppConstants$HttpPort;
import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.valmetro.happyshopping.fragment.details.CounselFragment;
import com.valmetro.happyshopping.fragment.details.EvaluateFragment;
import com.valmetro.happyshopping.fragment.details.GoodsDetailsFragment;
import com.valmetro.happyshopping.manager.GoodsDetailsManager;
import com.valmetro.happyshopping.manager.UserCenterManager;
import com.valmetro.happyshopping.utils.ImageLoaderPartner;
import com.valmetro.happyshopping.utils.PreferenceUtils;
import com.valmetro.happyshopping.utils.StringUtils;
import com.valmetro.happyshopping.utils.UIUtils;
import com.valmetro.happyshopping.view.FocusViewPager;
import com.valmetro.happyshopping.view.SelectCountView;
import com.valmetro.happyshopping.view.SingleSelectRadioButtons;
import com.valmetro.happyshopping.wheelview.WheelView;
import com.valmetro.happyshopping.wheelview.adapter.ArrayWheelAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import unnamed.GoodsDetailsCallback;
import unnamed.PopupCloseListener2;
import unnamed.ScrollTouchListener;
import unnamed.TabCheckedListener;
import unnamed.PropertyOneSelectListener;
import unnamed.PropertyTwoSelectListener;
import unnamed.RemoveFavoriteCallback;
import unnamed.AddFavoriteCallback;
import unnamed.AddToCartCallback;
import unnamed.WheelScrollListener;
import unnamed.PropertyAdapter;

/**
 * 商品详情页
 */
public class GoodsDetailsActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Both stay null until initData replaces them with empty lists.
     */
    public List<String> optionsOne = null;
    public List<String> optionsTwo = null;

    /**
     * 左上角返回按钮
     */
    @Bind(R.id.ll_title_left_back)
    LinearLayout mTitleLeftBack;
    /**
     * 右上角分享图标
     */
    @Bind(R.id.iv_title_right_share)
    ImageView mTitleRightShareIcon;
    /**
     * 右上角收藏图标
     */
    @Bind(R.id.iv_title_right_collect)
    public ImageView mTitleRightCollectIcon;
    /**
     * 商品标题
     */
    @Bind(R.id.tv_title_goods_des)
    TextView mGoodsDesTitle;


    @Bind(R.id.vp_pager)
    public FocusViewPager mCirclepicpager;    //图片


    @Bind(R.id.ll_point_container)
    public LinearLayout mPicPointContainer;    //图片点的列表



    @Bind(R.id.rl_pager)
    RelativeLayout mPicSelectedContainer;  //图片选中框

    /**
     * 售价
     */
    @Bind(R.id.tv_goods_introduction_sell_price)
    public TextView mGoodsPrice;
    /**
     * 市场价
     */
    @Bind(R.id.tv_goods_introduction_tax_price)
    public TextView mGoodsTaxPrice;
    /**
     * 商品名称
     */
    @Bind(R.id.tv_goods_introduction_description)
    public TextView mGoodsName;


    @Bind(R.id.tv_goods_propertyNameOne)
    public TextView mGoodsPropertyNameOne;       //属性1名字
    @Bind(R.id.tv_goods_propertyOne)
    public LinearLayout mGoodsPropertyOne;       //属性容器


    @Bind(R.id.items_goods_classficationName)
    public TextView mGoodsClassficationName;       //属性名字


    @Bind(R.id.ll_goods_classfication)
    public LinearLayout mGoodsClassfication;       //属性容器


    @Bind(R.id.rg_main)
    RadioGroup mRadioGroup;       //TAB

    /**
     * 详情选项
     */
    @Bind(R.id.rb_goods_details)
    public RadioButton mGoodsDetails;
    /**
     * 买前咨询
     */
    @Bind(R.id.rb_goods_buy_counsel)
    public RadioButton mGoodsBuyCounsel;

    /**
     * scrollview
     */
    @Bind(R.id.scroll_view)
    public ScrollView mScrollView;
    /**
     * 购物车个数
     */
    @Bind(R.id.tv_shopping_cart_number_icon)
    public TextView mShoppingCartNumberIcon;
    /**
     * 购物车
     */
    @Bind(R.id.iv_shopping_cart_icon)
    ImageView mShoppingCartIcon;
    /**
     * 加入购物车
     */
    @Bind(R.id.iv_add_to_shopping_cart)
    ImageView mAddToShoppingCart;


    /**
     * 选择属性一
     */
    @Bind(R.id.ll_properties_container)
    public SingleSelectRadioButtons mPropertiesContainer;

    /**
     * 选择分类
     */
    @Bind(R.id.ll_classfication_container)
    public SingleSelectRadioButtons mLlClassficationContainer;

    /**
     * 选择数量
     */
    @Bind(R.id.scv_goods_count)
    public SelectCountView mScvGoodsCount;


    /**
     * 返回顶部
     */
    @Bind(R.id.ib_back_top)
    public ImageButton mBackTop;


    private ImageLoader imageLoader;
    private DisplayImageOptions imageOptions;

    /**
     * Holds the most recent popup so onDestroy can dismiss it; each new popup replaces the
     * previous reference.
     */
    private PopupWindow pw;
    private WheelView countWheel;

    /**
     * Labels "1" to "50" shown by the count wheel.
     */
    private String[] render;

    //是否选择了
    private int selectedIndex;


    //属性一
    private PropertyAdapter adapterOne;

    private List<GoodsDetailBean$MsgEntity$AttrlistEntity> attrList;
    /**
     * getPicList reads this list, so it has to be filled before that method is called.
     */
    private List<GoodsDetailBean$MsgEntity$PiclistEntity> picList;
    private List<GoodsDetailBean$MsgEntity$SkulistEntity> skuList;

    private GoodsDetailBean goodsDetail;     //商品详情集合

    private GoodsDetailsActivity$MyChangeListener myChangeListener;

    private GoodsDetailBean$MsgEntity$DefaultskuEntity defaultsku; //sku详情

    /**
     * Sent with every add-to-cart request; within this class it is only read in onClick.
     */
    private String skuId;       //sku的id

    /**
     * This activity itself, used wherever a Context is needed.
     */
    private Context context = this;


    private List<String> propertyone;
    private List<String> propertytwo;
    private ArrayList<String> selectedValues;

    //已选择的属性
    private String selectedPropertyOne;
    private String selectedPropertyTwo;
    private ArrayList<String> selectedNames;

    private String goodsId;
    private boolean isFavorite = false;   //这个商品是否收藏过，默认为 false

    /**
     * Tab pages at index 0 details, 1 counsel and 2 evaluation; initViews attaches only index 0.
     */
    private Fragment[] fragments;

    //选择数量
    private int count = 1;

    private String selectedClassification;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_details);
        ButterKnife.bind(this);
        // A missing extra leaves goodsId null, and that null then goes to the details, favorite
        // and cart requests.
        goodsId = getIntent().getStringExtra("goodsID");
        initData();  //图片加载设置
        initViews();
        loadGoodsDetails();
        bindListeners();
    }

    /**
     * 图片加载设置数据
     */

    private void initData() {
        //数量选择器
        render = new String[50];
        for (int i = 0; i < render.length; i++) {
            // 1 + i is added as integers before the string join, so i = 0 gives "1" and i = 49
            // gives "50".
            render[i] = 1 + i + "";
        }

        imageLoader = ImageLoader.getInstance();
        imageOptions = ImageLoaderPartner.getOptions(R.mipmap.loading_i2);

        optionsOne = new ArrayList<String>();
        optionsTwo = new ArrayList<String>();
        //选择框背景
        mScvGoodsCount.iv_minus.setBackgroundResource(2130903143);
    }

    /**
     * 初始化界面
     */
    private void initViews() {
        mGoodsDesTitle.setText("商品详情");
        mTitleRightShareIcon.setImageResource(R.mipmap.goodsdetail_icon_share);
        mTitleRightCollectIcon.setVisibility(View.VISIBLE);
        mTitleRightCollectIcon.setOnClickListener(this);
        mTitleRightShareIcon.setOnClickListener(this);
        mShoppingCartIcon.setOnClickListener(this);

        // The tab listener is only attached later in bindListeners, so this check does not fire
        // it, and the transaction below alone shows the first page.
        mRadioGroup.check(R.id.rb_goods_details);
        fragments = new Fragment[3];
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragments[0] = new GoodsDetailsFragment();
        fragments[1] = new CounselFragment();
        fragments[2] = new EvaluateFragment();

        // replace swaps whatever fl_details holds for the details page; commit schedules the
        // change rather than running it at once.
        fragmentManager.beginTransaction().replace(R.id.fl_details, fragments[0]).commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics session hooks, kept paired between onResume and onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 获取商品详情数据
     */
    private void loadGoodsDetails() {

        // The dialog and this activity both go to the callback; nothing in this method dismisses
        // the dialog.
        LoadingDialog dialog = showWaitDialog();
        GoodsDetailsManager.getInstance(UIUtils.getContext()).getGoodsDetails(goodsId,
                new GoodsDetailsCallback(this, dialog));

    }

    private void bindListeners() {
        mScrollView.setOnTouchListener(new ScrollTouchListener(this));
        //数量选择框的点击
        mScvGoodsCount.tv_count.setOnClickListener(this);
        //TAB点击
        mRadioGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
        //返回
        mTitleLeftBack.setOnClickListener(this);
        //属性按钮监听事件
        mPropertiesContainer.setOnClickListener(this);
        //属性2按钮监听事件
        mLlClassficationContainer.setOnClickListener(this);
        //加入购物车点击事件
        mAddToShoppingCart.setOnClickListener(this);
        //手机端分享功能
        mTitleRightShareIcon.setOnClickListener(this);

        // Each selector reports its choice to a listener holding this activity, one for the first
        // property and one for the classification.
        mPropertiesContainer.setOnSelectListener(new PropertyOneSelectListener(this));
        mLlClassficationContainer.setOnSelectListener(new PropertyTwoSelectListener(this));

    }

    @Override
    public void onClick(View v) {
        // The two SingleSelectRadioButtons containers are registered with this listener but have
        // no case here, so their taps do nothing in this switch.
        switch (v.getId()) {
            case R.id.ll_title_left_back:
                finish();
                break;
            case R.id.iv_title_right_share:
                UIUtils.showToastSafe("分享");
                break;
            case R.id.iv_shopping_cart_icon:
                //进入购物车界面
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtra("currentItem", 2);
                startActivity(intent);
                break;
            case R.id.iv_title_right_collect:
                //进行收藏商品

                boolean is_login = PreferenceUtils.getBoolean(context, "is_login");

                // The login flag comes from preferences; when it is false the user is sent to log
                // in and no request is made.
                if (!is_login) {
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                //取消收藏
                if (isFavorite) {
                    // isFavorite picks removal or addition; both send the token and goodsId with a
                    // fresh wait dialog, and the return skips the add path.
                    LoadingDialog dialog = showWaitDialog();
                    UserCenterManager.getInstance(context).removeUserFavorite(UIUtils.getToken(), goodsId,
                            new RemoveFavoriteCallback(this, dialog));

                    return;
                }
                //添加收藏
                LoadingDialog dialog = showWaitDialog();
                UserCenterManager.getInstance(context).addUserFavorite(UIUtils.getToken(), goodsId,
                        new AddFavoriteCallback(this, dialog));

                break;
            case R.id.iv_add_to_shopping_cart:
                //加入购物车
                boolean is_Login = PreferenceUtils.getBoolean(context, "is_login");

                // Same login gate as for favorites.
                if (!is_Login) {
                    startActivity(new Intent(context, LoginActivity.class));
                    return;
                }

                LoadingDialog waitDialog = showWaitDialog();
                // This local shadows the count field; it is read from the selector and sent as a
                // decimal string, so 3 becomes "3".
                int count = mScvGoodsCount.getCount();
                GoodsDetailsManager.getInstance(context).addGoodsToCart(UIUtils.getToken(), skuId, count + "",
                        new AddToCartCallback(this, waitDialog));
                break;
            case R.id.tv_count:      //数量选择框
                //数量选择框初始化
                LayoutInflater inflate = LayoutInflater.from(context);
                // Inflated without a parent; the popup's container supplies its layout parameters.
                View view = inflate.inflate(R.layout.popup_ratio_select, null);
                //弹窗
                showPropertyPopup(v, view);
                countWheel = (WheelView) view.findViewById(R.id.wv_ratio);
                //监听每次变化
                countWheel.addScrollingListener(new WheelScrollListener(this));
                countWheel.setViewAdapter(new ArrayWheelAdapter<String>(context, render));

                // Seven of the fifty labels are visible at once.
                countWheel.setVisibleItems(7);

                break;

        }
    }


    /**
     * 展示popup
     */
    private void showPropertyPopup(View v, View contentView) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // The passed content is wrapped in a shared root that also carries the confirm text.
        LinearLayout rootView = (LinearLayout) inflater.inflate(R.layout.popup_root, null);
        LinearLayout mContainer = (LinearLayout) rootView.findViewById(R.id.fl_container);
        TextView mProperyComfirm = (TextView) rootView.findViewById(R.id.tv_property_confirm);

        mContainer.addView(contentView);

        // Full width and as tall as its content; pw is overwritten, so an older popup still
        // showing is no longer referenced here.
        pw = new PopupWindow(rootView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        pw.setFocusable(true); //让popupWindow获取焦点
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.white));
        // A background drawable together with outside-touchable lets a tap outside the popup close
        // it.
        pw.setBackgroundDrawable(dw);

        pw.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        pw.setOutsideTouchable(true);  //设置弹出窗口可点击
        pw.setFocusable(true);
        pw.setAnimationStyle(R.style.AnimBottom);

        // Anchored to the bottom of the window that holds v, centred horizontally, with no offset.
        pw.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Confirm goes to a close listener that receives this activity.
        mProperyComfirm.setOnClickListener(new PopupCloseListener2(this));
    }

    /**
     * 根据id获取属性choices
     */
    public List<ArrayList> getProperties(List<String> list, List<GoodsDetailBean$MsgEntity$AttrlistEntity> attrList, String all) {
        // Builds one result list per id in list, at the same index. For list ["5"] and two
        // attrList entries with attr_id "5", both named "Color" with values "Red" and "Blue",
        // "attr_name" gives [["Color"]] and "attr_val_name" gives [["Red", "Blue"]].
        List<ArrayList> attrs = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            attrs.add(new ArrayList());
        }
        for (int i = 0; i < list.size(); i++) {
            String s = list.get(i);
            for (int j = 0; j < attrList.size(); j++) {
                // Names are added only once per id. Any other value of all leaves every inner list
                // empty.
                if (s.equals(attrList.get(j).getAttr_id()) && all.equals("attr_name")) {
                    if (!attrs.get(i).contains(attrList.get(j).getAttr_name())) {
                        attrs.get(i).add(attrList.get(j).getAttr_name());
                    }
                } else if (s.equals(attrList.get(j).getAttr_id()) && all.equals("attr_val_name")) {
                    // Values are appended in attrList order, and duplicates are kept.
                    attrs.get(i).add(attrList.get(j).getAttr_val_name());
                }
            }
        }
        return attrs;
    }

    /**
     * 根据属性id获取对应的图片地址列表
     */


    public List<String> getPicList(String productAttrId) {
        // Keeps picList order and returns an empty list when nothing matches; productAttrId must
        // not be null, since equals is called on it.
        List<String> pics = new ArrayList<>();
        for (int i = 0; i < picList.size(); i++) {
            if (productAttrId.equals(picList.get(i).getProduct_attr_id())) {   //根据id取对应的图片
                // Each URL is the server picture prefix joined to the path getThumb640 derives
                // from the stored pic.
                pics.add(AppConstants$HttpPort.SERVER_PIC_PORT + StringUtils.getThumb640(picList.get(i).getPic()));
            }
        }
        return pics;
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super keeps an open popup from leaking its window when the activity is
        // destroyed.
        if (pw != null && pw.isShowing()) {
            pw.dismiss();
        }
        super.onDestroy();
    }
}
