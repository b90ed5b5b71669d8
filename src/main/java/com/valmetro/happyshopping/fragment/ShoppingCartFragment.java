/*
 * Shows the signed-in user's cart as a pull-to-refresh list, tracks which entries are selected,
 * keeps running totals of price and tax price, and leads to checkout. Resuming, a pager reload and
 * a pull-to-refresh all go through initListViewData. When signed in, it fetches the cart with
 * initCartAllGoods and wires the delete-selected, select-all and row-click handlers. Quantity
 * changes and single deletions go through updateCartData, which then calls getCartAllGoods to
 * refetch the cart while keeping the current selection. The adapter's checkbox listener and the
 * network callbacks all change the same state: mGoodsDatas, mChosenItems, totalPrice,
 * totalTaxPrice and mSize. updatePrice renders the two totals. goToPayMoney refetches the cart,
 * applies the 1000 limit, checks for a bound phone and a default address, and then starts the
 * order confirmation screen.
 */
package com.valmetro.happyshopping.fragment;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.activity.MainActivity;
import com.valmetro.happyshopping.activity.cart.ConfirmIndentActivity;
import com.valmetro.happyshopping.activity.home.GoodsDetailsActivity;
import com.valmetro.happyshopping.activity.user.AddAddressActivity;
import com.valmetro.happyshopping.activity.user.ChangePasswordActivity;
import com.valmetro.happyshopping.activity.user.LoginActivity;
import com.valmetro.happyshopping.base.BaseFragment;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.bean.BaseJsonBean;
import com.valmetro.happyshopping.bean.cart.ShoppingCartBean;
import com.valmetro.happyshopping.bean.user.DefaultAddressBean;
import com.valmetro.happyshopping.config.AppConstants;
import com.valmetro.happyshopping.dialog.AlertDialog;
import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.valmetro.happyshopping.http.KxgApi;
import com.valmetro.happyshopping.utils.CommonUtils;
import com.valmetro.happyshopping.utils.ImageLoaderPartner;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.utils.NetUtil;
import com.valmetro.happyshopping.utils.PreferenceUtils;
import com.valmetro.happyshopping.utils.StringUtils;
import com.valmetro.happyshopping.utils.UIUtils;
import com.valmetro.happyshopping.view.SelectCountView;
import com.valmetro.happyshopping.wheelview.OnWheelScrollListener;
import com.valmetro.happyshopping.wheelview.WheelView;
import com.valmetro.happyshopping.wheelview.adapter.ArrayWheelAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车的fragment
 */
public class ShoppingCartFragment extends BaseFragment implements View.OnClickListener {

    private TextView mMiddleTitle;
    private PtrFrameLayout mPtrFrame;
    private ListView mListview;
    private CartAdapter mAdapter;
    private TextView mTotalPrice;
    private TextView mTotalTaxPrice;
    private ImageView mGoToPayMoney;
    /**
     * Cart entries backing CartAdapter; cleared and refilled from each successful cart fetch, and
     * each entry's status "1" or "0" marks it as selected or not.
     */
    private List<ShoppingCartBean.MsgEntity> mGoodsDatas;
    private TextView mRightText;
    private CheckBox mChooseAll;
    private LinearLayout mEmptyView;
    private ImageView mToLook;
    private PopupWindow mPopupWindow;
    private WheelView mViewGoodsNum;
    /**
     * Labels for the quantity wheel; index i holds the text of i + 1, so "1" through "50".
     */
    private String[] mGoodsNums;
    /**
     * Quantity picked on the wheel, one more than the wheel index; it is sent when the popup's
     * cancel view is tapped and then reset to 1, so an unscrolled wheel sends quantity 1.
     */
    private int mCurrentNum = 1;
    /**
     * Ids (getId) of the selected cart entries; joined into a comma-separated string for bulk
     * delete and for checkout, and kept across getCartAllGoods refetches.
     */
    private List<String> mChosenItems;
    /**
     * Formats totals with exactly two decimals, set up in initData.
     */
    private DecimalFormat mDf;
    /**
     * Sum of price times quantity over entries with status "1"; recomputed from scratch on each
     * fetch or select-all and adjusted incrementally by row checkboxes.
     */
    private double totalPrice;
    private double totalTaxPrice;
    /**
     * Entry count from the last cart fetch, compared with the selection size to decide the
     * select-all state.
     */
    private int mSize;
    /**
     * Number of pieces counted at checkout, used together with the displayed total for the 1000
     * limit.
     */
    private int mCartNum;
    private String mAddressID;

    private static final String TAG = "ShoppingCartFragment";

    /**
     * Inflates the cart layout, sets the title and binds the views in init; initData relies on
     * mListview being bound here.
     */
    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.fragment_shopping_cart);
        setTitle(view, "购物车");
        init(view);
        return view;
    }

    /**
     * 模块下的所有控件的初始化
     */
    private void init(View view) {
        // Only warns when offline; view binding carries on regardless, and the later fetch reports
        // its own failure.
        if (!NetUtil.isNetworkAvailable(getActivity())) {
            UIUtils.showToastSafe("网络连接失败，请检查网络");
        }
        mMiddleTitle = (TextView) view.findViewById(R.id.title_middle_title);
        mPtrFrame = (PtrFrameLayout) view.findViewById(R.id.member_cart_list_view_ptr_frame);
        mListview = (ListView) view.findViewById(R.id.lv_shopping_cart_listview);
        mTotalPrice = (TextView) view.findViewById(R.id.tv_cart_total_price);
        mTotalTaxPrice = (TextView) view.findViewById(R.id.tv_cart_total_tax_price);
        mGoToPayMoney = (ImageView) view.findViewById(R.id.iv_cart_go_to_pay_money);
        mRightText = (TextView) view.findViewById(R.id.title_right_text);
        mChooseAll = (CheckBox) view.findViewById(R.id.cb_cart_choose_all);
        mEmptyView = (LinearLayout) view.findViewById(R.id.rl_cart_empty_view);
        mToLook = (ImageView) view.findViewById(R.id.iv_cart_to_look_look);
        //去掉listview的分割线
        mListview.setDivider(null);

        //当listview中没有数据时显示的视图
        mListview.setEmptyView(mEmptyView);
        // The title bar's right text acts as the delete-selected button; it is hidden until a
        // fetch returns at least one entry.
        mRightText.setText("删除");

        CommonUtils.setMaterialHeader(mPtrFrame);
    }

    /**
     * 数据的初始化
     */
    @Override
    protected void initData() {
        // Pattern "0.00" rounds to two places, e.g. 12.5 becomes "12.50" and 3.456 becomes "3.46".
        mDf = new DecimalFormat("0.00");
        mGoodsDatas = new ArrayList<>();
        mChosenItems = new ArrayList<>();

        // The adapter reads mGoodsDatas directly, so later fetches only need to refill that list
        // and call notifyDataSetChanged.
        mAdapter = new CartAdapter();
        mListview.setAdapter(mAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refetching on every resume lets changes made on other screens, such as signing in or
        // placing an order, show up when the user returns.
        initListViewData();
    }

    @Override
    protected void reloadData() {
        // Uses the same path as onResume when the base pager asks for a reload.
        initListViewData();
    }

    /**
     * 添加监听器
     */
    @Override
    protected void initListener() {
        mGoToPayMoney.setOnClickListener(this);
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {

                // Refresh can start only when the list itself can no longer scroll up, so pulling
                // down mid-list scrolls instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, mListview, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // The fetch callbacks end the refresh animation with refreshComplete.
                initListViewData();
            }
        });
        mToLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The empty-cart button sends the user to MainActivity to browse.
                Intent intent = new Intent(mActivity, MainActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * listview的数据初始化
     */
    private void initListViewData() {
        // When signed out, everything is reset to an empty cart and the pager is told SUCCESS so
        // that the empty view shows instead of an error; there is no return, so the code below
        // still runs, but the second login check skips the fetch.
        if (!PreferenceUtils.getBoolean(UIUtils.getContext(), "is_login")) {
            //如果没登陆，就不会显示任何的数据
            mGoodsDatas.clear();
            mChosenItems.clear();
            totalPrice = 0;
            totalTaxPrice = 0;
            updatePrice();
            mChooseAll.setChecked(false);
            mRightText.setVisibility(View.GONE);
            mAdapter.notifyDataSetChanged();
            mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
            mPtrFrame.refreshComplete();
        }
        // Rebuilt on each reload: index 0 holds "1" and index 49 holds "50".
        mGoodsNums = new String[50];
        for (int i = 0; i < mGoodsNums.length; i++) {
            mGoodsNums[i] = "" + (i + 1);
        }
        //请求服务器数据
        if (PreferenceUtils.getBoolean(mActivity, "is_login")) {
            initCartAllGoods();
            mRightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty selection only gets a toast; no request is sent.
                    if (mChosenItems.size() > 0) {
                        final AlertDialog dialog = new AlertDialog(mActivity);
                        dialog.builder().setTitle("您确定要删除商品吗?")
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dissmiss();
                                    }
                                })
                                .setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // List.toString gives "[12, 15]"; removing the brackets
                                        // and spaces gives "12,15", the comma-separated id string
                                        // the server call takes.
                                        String skuidStr = mChosenItems.toString().replace("[", "").replace("]", "").replace(" ", "");
                                        KxgApi.getInstance(UIUtils.getContext()).delCart(skuidStr, BaseJsonBean.class, new Response.ErrorListener() {
                                            @Override
                                            public void onErrorResponse(VolleyError error) {
                                                LoggUtils.e(TAG, error);
                                            }
                                        }, new Response.Listener<BaseJsonBean>() {
                                            @Override
                                            public void onResponse(BaseJsonBean response) {
                                                String msg = response.getMsg();
                                                // Any parsed response with a msg clears the
                                                // selection before the refetch, so every entry comes
                                                // back unchecked and the totals fall to zero.
                                                if (msg != null) {
                                                    mChosenItems.clear();
                                                    mChooseAll.setChecked(false);
                                                    getCartAllGoods(0, false);
                                                }
                                            }
                                        });
                                    }
                                }).show();
                    } else {
                        UIUtils.showToastSafe("未勾选任何商品");
                    }
                }
            });
            // By the time this click listener runs, the checkbox has already toggled, so isChecked
            // gives the new state; each entry's status and mChosenItems are rebuilt from it.
            mChooseAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mChosenItems.clear();
                    totalPrice = 0;
                    totalTaxPrice = 0;
                    if (mChooseAll.isChecked()) {
                        mChooseAll.setChecked(true);
                        for (int i = 0; i < mGoodsDatas.size(); i++) {
                            mGoodsDatas.get(i).setStatus("1");
                            mChosenItems.add(mGoodsDatas.get(i).getId());
                        }
                    } else {
                        mChooseAll.setChecked(false);
                        for (int i = 0; i < mGoodsDatas.size(); i++) {
                            mGoodsDatas.get(i).setStatus("0");
                            mChosenItems.clear();
                        }
                    }
                    // Totals are recomputed from the statuses, e.g. entries priced "10.00" x2 and
                    // "5.50" x1, both selected, give 25.50.
                    for (int i = 0; i < mGoodsDatas.size(); i++) {
                        int num = mGoodsDatas.get(i).getNum();
                        if ("1".equals(mGoodsDatas.get(i).getStatus())) {
                            totalPrice += Double.parseDouble(mGoodsDatas.get(i).getPrice()) * num;
                            totalTaxPrice += mGoodsDatas.get(i).getTaxprice() * num;
                        }
                    }
                    updatePrice();
                    mAdapter.notifyDataSetChanged();
                }
            });
            mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Opens the product page using the product id from getProductInfo, not the
                    // cart entry id kept in mChosenItems.
                    String goodsID = mGoodsDatas.get(position).getProductInfo().getId();
                    Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                    intent.putExtra("goodsID", goodsID);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * 用来判断全选当前状态
     */
    private void isChooseAllChecked() {
        // setChecked does not fire the select-all OnClickListener, so this sync cannot loop; with
        // zero entries and nothing selected, 0 == 0 leaves it checked.
        if (mChosenItems.size() == mSize) {
            mChooseAll.setChecked(true);
        } else {
            mChooseAll.setChecked(false);
        }
    }

    /**
     * 更新总价和总税价
     */
    private void updatePrice() {
        // A total at or below zero, such as a tiny negative left by repeated subtraction in the
        // row checkbox listener, is shown as ￥0.00 for both price and tax price.
        if (totalPrice > 0) {
            mTotalPrice.setText("￥" + mDf.format(totalPrice));
            mTotalTaxPrice.setText("￥" + mDf.format(totalTaxPrice));
        } else {
            mTotalPrice.setText("￥0.00");
            mTotalTaxPrice.setText("￥0.00");
        }
        // The tax price is struck through only when it is positive and below
        // AppConstants.KEY_IS_TAX_MIN_PRICE; any other value clears the strike-through.
        if (totalTaxPrice < AppConstants.KEY_IS_TAX_MIN_PRICE && totalTaxPrice > 0) {
            CommonUtils.setMiddleLine(mTotalTaxPrice);
        } else {
            CommonUtils.cancelMiddleLine(mTotalTaxPrice);
        }
    }

    /**
     * 当点击删除按钮时调用该方法，弹出对话框提示用户是否确定放弃购买此商品
     */
    private void removeGoodsItem(String skuID, final int position) {
        // Copied into a final local so the anonymous button listener below can capture it.
        final String tempSkuID = skuID;
        final AlertDialog dialog = new AlertDialog(mActivity);
        dialog.builder().setTitle("您确定要放弃购买此商品吗?")
                .setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dissmiss();
                    }
                })
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Quantity 0 with isRemove true tells updateCartData to drop the id from
                        // the selection and, after the refetch, scroll back to this position.
                        updateCartData(tempSkuID, 0, position, true);
                    }
                }).show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cart_go_to_pay_money:
                // isFastDoubleClick filters repeated taps so one press does not start the checkout
                // chain of requests twice.
                if (!CommonUtils.isFastDoubleClick()) {
                    goToPayMoney();
                }
                break;
        }
    }

    /**
     * 显示选择商品数量的popupwindow
     */
    private void showPopupWindow(View view, View popView, final String skuID, final int position) {
        // Wraps the supplied picker view in the shared popup layout, which provides the cancel
        // view wired below; the popup spans the full width and opens at the bottom.
        LinearLayout popuLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(
                R.layout.view_default_popuwindow, null);
        LinearLayout ll_pop = (LinearLayout) popuLayout
                .findViewById(R.id.ll_popuwindow_linearlayout);
        TextView tv_cancel = (TextView) popuLayout.findViewById(R.id.tv_default_popu_cancel);

        ll_pop.addView(popView);
        mPopupWindow = new PopupWindow(popuLayout,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopupWindow.setFocusable(true);
        // With a background drawable, focus and outside-touchable set, touching outside dismisses
        // the popup without sending a quantity.
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.kxg_colorffffff));
        mPopupWindow.setBackgroundDrawable(dw);
        mPopupWindow.setSoftInputMode(16);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setAnimationStyle(R.style.PopuStyle);
        mPopupWindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // 添加监听
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopupWindow.dismiss();
                updateCartData(skuID, mCurrentNum, position, false);
                mCurrentNum = 1;
            }
        });
    }

    /**
     * 得到购物车商品的内容
     */
    private void initCartAllGoods() {

        // The full first load; unlike getCartAllGoods, it discards the old selection, applies the
        // default selection rule and reports failures to the loading pager.
        KxgApi.getInstance(UIUtils.getContext()).getCartList(ShoppingCartBean.class, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoggUtils.e(TAG, error);
                // On failure the pager shows its error state and the pull-to-refresh is ended so
                // it does not spin forever.
                mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
                mPtrFrame.refreshComplete();
            }
        }, new Response.Listener<ShoppingCartBean>() {
            @Override
            public void onResponse(ShoppingCartBean response) {
                List<ShoppingCartBean.MsgEntity> msg = response.getMsg();
                // A null list leaves the current rows and totals untouched; only the refresh
                // animation is ended.
                if (msg != null) {
                    mGoodsDatas.clear();
                    mChosenItems.clear();
                    totalTaxPrice = 0;
                    totalPrice = 0;
                    // Running sum over all entries in list order, selected or not, so once it
                    // passes 1000 every later entry stays unselected, e.g. 300x2, then 500x1, then
                    // 100x1 give 600 (selected), 1100 and 1200 (not selected).
                    double temTotalPrice = 0;
                    mSize = msg.size();
                    if (msg != null && msg.size() > 0) {
                        for (int i = 0; i < msg.size(); i++) {
                            mGoodsDatas.add(msg.get(i));
                            int num = msg.get(i).getNum();
                            //累计总价不超过1000的商品默认选中
                            temTotalPrice += Double.parseDouble(msg.get(i)
                                    .getPrice()) * num;
                            if (temTotalPrice <= 1000) {
                                msg.get(i).setStatus("1");
                                mChosenItems.add(msg.get(i).getId());
                            } else {
                                msg.get(i).setStatus("0");
                            }
                            // A first entry priced over 1000 with quantity 1 is still selected,
                            // e.g. 1500x1: the running sum already marked it "0", so this branch
                            // is its only selection and adds no duplicate id.
                            if (Double.parseDouble(msg.get(0).getPrice()) > 1000
                                    && num == 1 && i == 0) {
                                msg.get(i).setStatus("1");
                                mChosenItems.add(msg.get(i).getId());

                            }
                        }
                        // Totals cover only the entries marked "1" by the loop above.
                        for (int i = 0; i < msg.size(); i++) {
                            int num = msg.get(i).getNum();
                            if ("1".equals(msg.get(i).getStatus())) {
                                totalPrice += Double.parseDouble(msg.get(i).getPrice()) * num;
                                totalTaxPrice += msg.get(i).getTaxprice() * num;
                            }
                        }
                    }
                    // Compares the new selection size with mSize, which was just set to the
                    // fetched count.
                    isChooseAllChecked();
                    updatePrice();
                    if (mGoodsDatas.size() > 0) {
                        mRightText.setVisibility(View.VISIBLE);
                    } else {
                        mRightText.setVisibility(View.GONE);
                    }
                    // The pager is told SUCCESS before the list is notified, so the content view
                    // is shown when the rows appear.
                    mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
                    mAdapter.notifyDataSetChanged();
                }
                // The refresh animation ends on any response, whether or not it carried a list.
                mPtrFrame.refreshComplete();
            }
        });
    }

    /**
     * 更新购物车数据[包括删除，修改数量]
     *
     * @param skuID    更新的商品的ID
     * @param number   如果是修改的话，表示修改成的数量
     * @param position 更新选中的位置
     * @param isRemove 是否移除该商品
     */
    private void updateCartData(final String skuID, int number, final int position,
                                final boolean isRemove) {
        // The quantity goes to the server as a decimal string; removal is sent as quantity 0 from
        // removeGoodsItem.
        KxgApi.getInstance(UIUtils.getContext()).updateCart(skuID, "" + number, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoggUtils.e(TAG, error);
            }
        }, new Response.Listener<Object>() {
            @Override
            public void onResponse(Object response) {
                try {
                    // The response is cast to String and parsed as JSON; getString throws
                    // JSONException when msg is absent, which is only printed, so no refetch
                    // happens then.
                    JSONObject jsonObject = new JSONObject((String) response);
                    String msg = jsonObject.getString("msg");
                    if (msg != null) {
                        if (isRemove) {
                            // The removed id is dropped from the selection before the refetch, so
                            // getCartAllGoods does not mark anything for it.
                            mChosenItems.remove(skuID);
                            isChooseAllChecked();
                        }
                        // The refetch carries position and isRemove through so that a removal can
                        // scroll back to where the user was.
                        getCartAllGoods(position, isRemove);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 获得购物车中的所有商品
     *
     * @param position 更新选中的选项
     * @param isRemove 更新是否为移除
     */
    private void getCartAllGoods(final int position, final boolean isRemove) {
        // Refetches the cart but keeps mChosenItems: each entry's status is taken from whether its
        // id is selected; it does not touch the pager or the pull-to-refresh, and a wait dialog
        // covers the request.
        final LoadingDialog loadingDialog = showWaitDialog();
        KxgApi.getInstance(UIUtils.getContext()).getCartList(ShoppingCartBean.class, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoggUtils.e(TAG, error);
                hideWaitDialog(loadingDialog);
            }
        }, new Response.Listener<ShoppingCartBean>() {
            @Override
            public void onResponse(ShoppingCartBean response) {
                List<ShoppingCartBean.MsgEntity> msg = response.getMsg();
                if (msg != null) {
                    mGoodsDatas.clear();
                    totalTaxPrice = 0;
                    totalPrice = 0;
                    // mSize follows the new count so that later select-all checks compare against
                    // the current cart.
                    mSize = msg.size();
                    for (int i = 0; i < msg.size(); i++) {
                        mGoodsDatas.add(msg.get(i));
                        String skuid = msg.get(i).getId();
                        if (mChosenItems.contains(skuid)) {
                            msg.get(i).setStatus("1");
                        } else {
                            msg.get(i).setStatus("0");
                        }
                    }
                    // Totals are rebuilt from the restored statuses, so quantities changed on the
                    // server are reflected, e.g. a selected 8.00 entry raised from 1 to 3 now adds
                    // 24.00.
                    for (int i = 0; i < msg.size(); i++) {
                        int num = msg.get(i).getNum();
                        if ("1".equals(msg.get(i).getStatus())) {
                            totalPrice += Double.parseDouble(msg.get(i).getPrice()) * num;
                            totalTaxPrice += msg.get(i).getTaxprice() * num;
                        }
                    }
                    updatePrice();
                    mAdapter.notifyDataSetChanged();
                    if (mGoodsDatas.size() > 0) {
                        mRightText.setVisibility(View.VISIBLE);
                    } else {
                        mRightText.setVisibility(View.GONE);
                    }
                    // Only removals restore the scroll position; quantity changes leave the list
                    // where notifyDataSetChanged puts it.
                    if (isRemove) {
                        //更新完成以后回到之前该点击删除之前的位置
                        mListview.setSelection(position);
                    }
                }
                // Closes the wait dialog for both a null and a non-null list; the error listener
                // closes it on failure.
                hideWaitDialog(loadingDialog);
            }
        });
    }

    /**
     * 去结算
     */
    private void goToPayMoney() {
        // Signed-out users are sent to LoginActivity instead of checking out.
        if (!PreferenceUtils.getBoolean(mActivity, "is_login")) {
            //去登录
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            // With nothing selected, the user only gets a toast and no request is sent.
            if (mChosenItems.size() > 0) {
                final LoadingDialog dialog = showWaitDialog();
                KxgApi.getInstance(UIUtils.getContext()).getCartList(ShoppingCartBean.class, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LoggUtils.e(TAG, error);
                        hideWaitDialog(dialog);
                    }
                }, new Response.Listener<ShoppingCartBean>() {
                    @Override
                    public void onResponse(ShoppingCartBean response) {
                        List<ShoppingCartBean.MsgEntity> msg = response.getMsg();
                        // The cart is fetched again before checkout. With an empty or missing list
                        // only the wait dialog is closed.
                        if (msg != null && msg.size() > 0) {
                            // 得到购物车里商品的件数
                            mCartNum = 0;
                            // With a single kind of goods, the piece count is that item's
                            // quantity, so two pieces of one product still count as more than one.
                            // With several kinds, it is the total quantity of the selected entries.
                            if (msg.size() == 1) {
                                // 购物车里只有一种商品，但有可能有多件，一次性结算，所以采用以下方法，得到商品的多件数目
                                int num = msg.get(0).getNum();
                                // In the single-kind case the quantity counts whether or not that
                                // entry is selected.
                                mCartNum = num;
                            } else {
                                // 购物车里不止一种商品
                                for (ShoppingCartBean.MsgEntity entity : msg) {
                                    // Only selected ids count, e.g. selected entries of 2 and 3
                                    // pieces plus an unselected one of 4 give mCartNum 5.
                                    if (mChosenItems.contains(entity.getId())) {
                                        mCartNum += entity.getNum();
                                    }
                                }
                            }
                            // The limit uses the total shown on screen, parsed back from text:
                            // "￥1200.50" gives 1200.5, which with 2 pieces shows the notice, while
                            // 1500.00 with exactly 1 piece goes on.
                            if (Double.valueOf(mTotalPrice.getText().toString().replace("￥", "").trim()) > 1000
                                    && mCartNum != 1) {
                                // The wait dialog is closed before the notice; the notice's button
                                // adds no action of its own.
                                hideWaitDialog(dialog);
                                new AlertDialog(getActivity()).builder().setTitle("温馨提示")
                                        .setMsg("海关规定单次订单商品总额不允许超过1000元(单品除外)，请分批下单")
                                        .setPositiveButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                            }
                                        }).show();
                            } else {
                                //检查用户是否绑定手机号
                                KxgApi.getInstance(UIUtils.getContext()).userTel(new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        hideWaitDialog(dialog);
                                        LoggUtils.e(TAG, error);
                                    }
                                }, new Response.Listener<Object>() {
                                    @Override
                                    public void onResponse(Object response) {
                                        // The wait dialog is closed as soon as the phone check
                                        // answers, whatever the outcome.
                                        hideWaitDialog(dialog);
                                        try {
                                            JSONObject jsonObject = new JSONObject((String) response);
                                            // isNull is true both for a missing msg and for a JSON
                                            // null, and either one is read as no phone bound.
                                            if (jsonObject.isNull("msg")) {
                                                // This local AlertDialog shadows the wait dialog
                                                // only inside this branch; in the else branch below,
                                                // dialog still refers to the LoadingDialog.
                                                final AlertDialog dialog = new AlertDialog(mActivity);
                                                dialog.builder().setTitle("温馨提示")
                                                        .setMsg("您还没绑定手机号码\n未绑定手机号码会导致无法正常下单")
                                                        .setPositiveButton("去绑定",
                                                                new View.OnClickListener() {
                                                                    @Override
                                                                    public void onClick(View v) {
                                                                        // ChangePasswordActivity is reused for binding a
                                                                        // phone, with the title passed as an extra; the
                                                                        // prompt cannot be cancelled, so this button is the
                                                                        // only way to close it.
                                                                        Intent intent = new Intent(mActivity, ChangePasswordActivity.class);
                                                                        intent.putExtra("title", "绑定手机");
                                                                        startActivity(intent);
                                                                        dialog.dissmiss();
                                                                    }
                                                                }).setCancelable(false).show();
                                            } else {
                                                //去选择收货地址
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
                                                        //请求服务器，得到默认收货地址
                                                        try {
                                                            JSONObject jsonObject = new JSONObject((String) response);
                                                            // A missing or null msg means no default address,
                                                            // and the user is offered AddAddressActivity.
                                                            if (jsonObject.isNull("msg")) {
                                                                final AlertDialog dialog = new AlertDialog(mActivity);
                                                                dialog.builder()
                                                                        .setMsg("您还没有填写收货地址")
                                                                        .setNegativeButton("不去了",
                                                                                new View.OnClickListener() {
                                                                                    @Override
                                                                                    public void onClick(View v) {
                                                                                        dialog.dissmiss();
                                                                                    }
                                                                                })
                                                                        .setPositiveButton("去填写",
                                                                                new View.OnClickListener() {
                                                                                    @Override
                                                                                    public void onClick(View v) {
                                                                                        Intent intent = new Intent(mActivity, AddAddressActivity.class);
                                                                                        startActivity(intent);
                                                                                        dialog.dissmiss();
                                                                                    }
                                                                                }).show();
                                                            } else {
                                                                Gson gson = new Gson();
                                                                // The whole response is parsed again with Gson; the
                                                                // address id, the comma-joined selected ids and the
                                                                // address object as JSON go to
                                                                // ConfirmIndentActivity.
                                                                DefaultAddressBean addressBean = gson.fromJson((String) response, DefaultAddressBean.class);
                                                                mAddressID = addressBean.getMsg().getId();
                                                                Intent intent = new Intent(mActivity, ConfirmIndentActivity.class);
                                                                // Same joining as for bulk delete, e.g. [7, 9]
                                                                // becomes "7,9".
                                                                String skuidStr = mChosenItems.toString().replace("[", "").replace("]", "").replace(" ", "");
                                                                intent.putExtra("addressID", mAddressID);
                                                                intent.putExtra("skuidStr", skuidStr);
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
                        } else {
                            hideWaitDialog(dialog);
                        }
                    }
                });

            } else {
                UIUtils.showToastSafe("未勾选任何商品");
            }
        }
    }

    /**
     * Holds one row's views; a new one is made for each getView call and is not stored on the
     * view.
     */
    private class MyViewHolder {
        ImageView cartIcon;
        TextView cartGoodsName;
        TextView cartGoodsPrice;
        TextView cartGoodsProperties;
        SelectCountView cartGoodsNum;
        CheckBox cartChecked;
        RelativeLayout relaChecked;
        RelativeLayout deleteItem;
        ImageView isDiscount;
    }

    private class CartAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // With a null list the adapter reports no rows, so the empty view shows.
            return mGoodsDatas != null ? mGoodsDatas.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return mGoodsDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the row position as the id, since rows carry no stable numeric id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row is inflated each time and convertView is ignored, so every row's listeners
            // capture its own current bean and position.
            final MyViewHolder mHolder = new MyViewHolder();
            View view = View.inflate(mActivity, R.layout.view_listview_cart_item, null);
            mHolder.cartIcon = (ImageView) view.findViewById(R.id.iv_cart_goods_icon);
            mHolder.cartGoodsName = (TextView) view.findViewById(R.id.tv_cart_goods_name);
            mHolder.cartGoodsPrice = (TextView) view.findViewById(R.id.tv_cart_goods_price);
            mHolder.cartGoodsProperties = (TextView) view.findViewById(R.id.tv_cart_goods_properties);
            mHolder.cartGoodsNum = (SelectCountView) view.findViewById(R.id.scv_goods_count);
            mHolder.cartChecked = (CheckBox) view.findViewById(R.id.cb_cart_choose_item);
            mHolder.relaChecked = (RelativeLayout) view.findViewById(R.id.rl_cart_choose_item);
            mHolder.deleteItem = (RelativeLayout) view.findViewById(R.id.rl_cart_delete_item);
            mHolder.isDiscount = (ImageView) view.findViewById(R.id.iv_cart_goods_is_discount);
            //判断是否是当前适配器的最后一位
            if (position == mGoodsDatas.size() - 1) {
                view.findViewById(R.id.view_address_last_five).setVisibility(View.GONE);
            } else {
                view.findViewById(R.id.view_address_last_five).setVisibility(View.VISIBLE);
            }
            final ShoppingCartBean.MsgEntity bean = mGoodsDatas.get(position);
            // isdiscount is parsed as an integer, and only 1 shows the discount badge; a
            // non-numeric value would throw NumberFormatException.
            if (1 == Integer.valueOf(bean.getIsdiscount())) {
                mHolder.isDiscount.setVisibility(View.VISIBLE);
            } else {
                mHolder.isDiscount.setVisibility(View.GONE);
            }
            String goodsName = bean.getProductInfo().getName();
            // Properties show as "attr1" or "attr1,attr2"; a second attribute without a first is
            // not shown.
            if (bean.getAttr1Info() != null) {
                String attr_val_name1 = bean.getAttr1Info().getAttr_val_name();
                mHolder.cartGoodsProperties.setText(attr_val_name1);
                if (bean.getAttr2Info() != null) {
                    String attr_val_name2 = bean.getAttr2Info().getAttr_val_name();
                    mHolder.cartGoodsProperties.setText(attr_val_name1 + "," + attr_val_name2);
                }
            }
            String goodsPic = StringUtils.getThumb378(bean.getProductInfo().getPic());
            String price = bean.getPrice();
            final String skuID = bean.getId();
            final int goodsNum = bean.getNum();
            String status = bean.getStatus();
            // The checkbox is set from the status before its listener is attached below, so
            // redrawing rows never changes the totals.
            if ("1".equals(status)) {
                mHolder.cartChecked.setChecked(true);
            } else {
                mHolder.cartChecked.setChecked(false);
            }
            // Shows the loading and error placeholder images while the thumbnail loads or after it
            // fails.
            ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), goodsPic, mHolder.cartIcon, ImageLoaderPartner.getOptions(R.mipmap.loading_150_150, R.mipmap.error_150_150));

            mHolder.cartGoodsName.setText(goodsName);
            mHolder.cartGoodsPrice.setText("￥" + price);
            mHolder.cartGoodsNum.setCount(goodsNum);
            // Tapping the count opens the bottom popup with a quantity wheel; the wheel is
            // configured after the popup is shown, using the shared mGoodsNums labels.
            mHolder.cartGoodsNum.tv_count.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    View areapickerview = LayoutInflater
                            .from(mActivity).inflate(R.layout.wheel_street_picker, null);
                    showPopupWindow(v, areapickerview, skuID, position);
                    mViewGoodsNum = (WheelView) areapickerview.findViewById(R.id.id_street);

                    mViewGoodsNum.addScrollingListener(new OnWheelScrollListener() {
                        @Override
                        public void onScrollingStarted(WheelView wheel) {

                        }

                        @Override
                        public void onScrollingFinished(WheelView wheel) {
                            // Only a finished scroll updates the picked quantity, e.g. stopping on
                            // index 4 sets mCurrentNum to 5.
                            mCurrentNum = wheel.getCurrentItem() + 1;
                        }
                    });
                    mViewGoodsNum.setViewAdapter(new ArrayWheelAdapter<>(mActivity,
                            mGoodsNums));
                    mViewGoodsNum.setVisibleItems(7);
                }
            });
            // Totals change incrementally: checking an entry priced "20.00" with quantity 3 adds
            // 60.00 and unchecking it subtracts 60.00, then the select-all state is synced.
            mHolder.cartChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int num = bean.getNum();
                    if (isChecked) {
                        bean.setStatus("1");
                        mChosenItems.add(skuID);
                        totalPrice += Double.parseDouble(bean.getPrice()) * num;
                        totalTaxPrice += bean.getTaxprice() * num;
                        updatePrice();
                    } else {
                        bean.setStatus("0");
                        mChosenItems.remove(skuID);
                        totalPrice -= Double.parseDouble(bean.getPrice()) * num;
                        totalTaxPrice -= bean.getTaxprice() * num;
                        updatePrice();
                    }
                    isChooseAllChecked();
                }
            });
            mHolder.deleteItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // removeGoodsItem asks for confirmation before anything is sent.
                    removeGoodsItem(skuID, position);
                }
            });
            mHolder.cartGoodsNum.iv_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtils.isFastDoubleClick()) {
                        int count = mHolder.cartGoodsNum.getCount();
                        // A quantity of 1 is the minimum, so the minus button does nothing at 1
                        // and sends no request.
                        if (count > 1) { // 最少要买一个
                            if (count - 1 > 0) {
                                count--;
                            }
                            final int finalCount = count;
                            // After the server accepts the lower count, updateCartData sends the
                            // same count again and refetches the cart, and the row then shows the
                            // server's value.
                            KxgApi.getInstance(UIUtils.getContext()).updateCart(skuID, "" + count, new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    LoggUtils.e(TAG, error);
                                }
                            }, new Response.Listener<Object>() {
                                @Override
                                public void onResponse(Object response) {
                                    try {
                                        JSONObject jsonObject = new JSONObject((String) response);
                                        String msg = jsonObject.getString("msg");
                                        if (msg != null) {
                                            // The row's position is passed through, but as
                                            // isRemove is false the list is not scrolled.
                                            updateCartData(skuID, finalCount, position, false);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }
                    }
                }
            });
            mHolder.cartGoodsNum.iv_plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!CommonUtils.isFastDoubleClick()) {
                        int count = mHolder.cartGoodsNum.getCount();
                        // No upper limit is applied here, unlike the wheel, which stops at 50.
                        count++;
                        final int mFinalCount = count;
                        KxgApi.getInstance(UIUtils.getContext()).updateCart(skuID, "" + count, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                LoggUtils.e(TAG, error);
                            }
                        }, new Response.Listener<Object>() {
                            @Override
                            public void onResponse(Object response) {
                                try {
                                    JSONObject jsonObject = new JSONObject((String) response);
                                    String msg = jsonObject.getString("msg");
                                    if (msg != null) {
                                        // The same confirm-then-refetch path as the minus button,
                                        // so the totals are rebuilt from the new quantity for
                                        // selected entries.
                                        updateCartData(skuID, mFinalCount, position, false);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }
            });
            // The fully bound row is returned; nothing is cached for reuse.
            return view;
        }
    }
}
