/*
 * Shows the user's cart as groups of items in a list and keeps the check marks, the choose-all
 * box, the total price and the title's right-hand action in step with the adapter; checkout covers
 * one group at a time. Cart data comes from ApiClient requests whose results arrive in small
 * static listener classes, each holding the fragment as f and calling back into its methods.
 * Quantity changes and deletes are sent to the server first, and the adapter and views change only
 * in the success callback. loadData creates the adapter and priceFormat, and every later response
 * and refresh uses them.
 */
package com.valmetro.happyshopping.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.valmetro.happyshopping.activity.cart.ConfirmIndentActivity;
import com.valmetro.happyshopping.activity.home.GoodsDetailsActivity;
import com.valmetro.happyshopping.activity.user.AddAddressActivity;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.bean.user.DefaultAddressBean;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.activity.user.UserPortalActivity;
import com.valmetro.happyshopping.adapter.ShoppingCartAdapter;
import com.valmetro.happyshopping.adapter.ShoppingCartAdapter.ChildViewHolder;
import com.valmetro.happyshopping.base.BasePagerFragment;
import com.valmetro.happyshopping.bean.BaseJsonBean;
import com.valmetro.happyshopping.bean.cart.CartBean;
import com.valmetro.happyshopping.bean.cart.CartBean.ListEntity;
import com.valmetro.happyshopping.bean.cart.CartBean.MsgEntity;
import com.valmetro.happyshopping.bean.cart.CartMsgBean;
import com.valmetro.happyshopping.callback.ItemClickCallBack;
import com.valmetro.happyshopping.callback.ResultCallback;
import com.valmetro.happyshopping.callback.TabSwitchListener;
import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.valmetro.happyshopping.http.ApiClient;
import com.valmetro.happyshopping.utils.UIUtils;
import com.valmetro.happyshopping.utils.CommonUtils;
import com.valmetro.happyshopping.utils.NetUtil;
import com.valmetro.happyshopping.view.SecondTitleBar;
import com.valmetro.happyshopping.view.dlg.PayWarnDialog;
import com.valmetro.happyshopping.view.popwindow.SingleChoosePop;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 购物车：分组显示购物车
 */

public class CartFragment extends BasePagerFragment {
    @Bind(R.id.rl_title)
    SecondTitleBar rlTitle;

    @Bind(R.id.tv_notification)
    TextView tvNotification;//提示

    @Bind(R.id.lv_items)
    ListView lvItems;

    @Bind(R.id.iv_go_look)
    ImageView ivGoLook;

    @Bind(R.id.rl_empty_view)
    LinearLayout rlEmptyView;

    @Bind(R.id.cb_choose_all)
    CheckBox cbChooseAll;

    @Bind(R.id.tv_total_price)
    TextView tvTotalPrice;

    @Bind(R.id.iv_pay)
    ImageView ivPay;

    @Bind(R.id.ptrFrame)
    PtrClassicFrameLayout ptrFrame;

    @Bind(R.id.rl_notification)
    RelativeLayout rlNotification;

    @Bind(R.id.tv_cart_price_name)
    TextView tvCartPriceName;

    // 切换标签页的监听器，由宿主Activity实现
    TabSwitchListener tabListener;
    /**
     * Holds the grouped cart data and its check state; the price, the choose-all box and the title
     * action are all read back from it.
     */
    ShoppingCartAdapter adapter;
    /**
     * Created on first use and then reused, with new items and a new callback each time it is
     * shown.
     */
    PayWarnDialog payWarnDialog;
    SingleChoosePop quantityPop;
    /**
     * Quantity labels, built once by createQuantityOptions and shared by every picker.
     */
    String[] quantityOptions;
    //是否第一次加载
    boolean firstLoad = true;

    //金额格式化
    DecimalFormat priceFormat;

    public CartFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cart;
    }

    /**
     * If the host activity does not implement TabSwitchListener, the cast failure is swallowed and
     * tabListener stays null, so the "go look" button does nothing.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            tabListener = (TabSwitchListener) activity;
        } catch (Exception e) {
        }

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void loadData() {
        // The toast only warns; the setup and requests below still run without a network.
        if (!NetUtil.isNetworkAvailable(getActivity())) {
            UIUtils.showToastSafe("网络连接失败，请检查网络");
        }
        CommonUtils.setMaterialHeader(ptrFrame);

        // The list shows rlEmptyView whenever the adapter reports no rows.
        lvItems.setEmptyView(rlEmptyView);

        initAdapter();

        // Built before the requests start, because the cart response formats the total with it.
        priceFormat = new DecimalFormat("0.00");

        loadCartMsg();
        loadCart();

    }

    @Override
    protected void initListener() {
        // Reacts to the user's click rather than to every check change, so programmatic setChecked
        // calls in updateChooseAllState do not loop back into checkAll.
        cbChooseAll.setOnClickListener(new CartChooseAllClickListener(this));
        ptrFrame.setPtrHandler(new CartRefreshHandler(this));
        rlTitle.getRightTv().setOnClickListener(new CartTitleRightClickListener(this));
    }

    @OnClick({R.id.iv_go_look, R.id.iv_pay})
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.iv_go_look:
                if (tabListener != null) {
                    // Index 0 is passed straight to the host's tab switcher.
                    tabListener.tab(0);
                }
                break;
            case R.id.iv_pay:
                checkout();
                break;
            default:

                break;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        tabListener = null;

    }

    @Override
    public void onResume() {
        super.onResume();
        // The cart is fetched again on every resume; markCheckedItems carries the current
        // selection over to the new data.
        refresh();

    }

    @Override
    protected void refresh() {
        loadCart();

    }

    /**
     * 按已选中的商品设置分组列表中各商品的选中状态
     */
    private List<MsgEntity> markCheckedItems(List<MsgEntity> items) {
        // Copies the adapter's current checks onto freshly loaded items: each item becomes checked
        // exactly when containsItem finds it among the checked ones, so an item that was unchecked
        // before the reload stays unchecked. If nothing is checked, or the input is null or empty,
        // the items keep the flags they were parsed with. The list is changed in place and the
        // same instance is returned.
        if (items != null && !items.isEmpty()) {
            List<ListEntity> checkdItems = adapter.getAllCheckedItems();
            if (checkdItems != null && !checkdItems.isEmpty()) {
                for (MsgEntity group : items) {
                    if (group.getList() != null && !group.getList().isEmpty()) {
                        for (ListEntity item : group.getList()) {
                            if (adapter.containsItem(checkdItems, item)) {
                                item.setChecked(true);
                            } else {
                                item.setChecked(false);
                            }
                        }
                    }
                }
            }
        }
        return items;
    }

    /**
     * 删除确认
     */
    private void confirmDelete(final int G_index, final int C_index, final ListEntity item) {
        // A null item shows no dialog. Confirming goes through refreshItem, which sets the
        // quantity to 0 rather than calling the delete request.
        if (item != null) {
            getDialog().builder().setTitle("您确定要放弃购买此商品吗?")
                    .setNegativeButton("取消", new CartDeleteCancelListener(this))
                    .setPositiveButton("确定", new CartDeleteConfirmListener(this, G_index, C_index, item)).show();
        }
    }

    /**
     * 展示数量选择框
     */
    private void showQuantityPicker(final ListEntity item, final ChildViewHolder holder) {

        // Options are "1" to "50". The chosen index is mapped back through the same array, so
        // index 2 gives "3" and a quantity of 3.
        final String[] items = createQuantityOptions(50);
        quantityPop = new SingleChoosePop(mActivity, "选择数量", items,
                new CartQuantitySelectListener(this, items, item, holder));
        quantityPop.dismiss();
        quantityPop.showAtLocation(mActivity.getWindow().getDecorView(),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * 提交订单
     */
    private void submitOrder(String key) {
        // isNetworkAvailable() reports the login state: when logged out, UserPortalActivity is
        // opened and nothing is submitted.
        if (!isNetworkAvailable()) {
            UserPortalActivity.lauch(mActivity);
            return;
        }

        // The key selects one group; only that group's checked items and ids are used. The loading
        // dialog is dismissed by whichever of the two listeners runs.
        final List<ListEntity> items = adapter.getCheckedItems(key);
        if (items != null && !items.isEmpty()) {
            final String ids = adapter.getCheckedIds(key);
            final LoadingDialog dialog = getLoadingDialog();
            ApiClient.getInstance(UIUtils.getContext()).prepareOrder(new CartSubmitStateListener(this, dialog),
                    new CartSubmitResponseListener(this, dialog, ids, key));

        } else {
            UIUtils.showToastSafe("你未选中任何商品");
        }
    }

    /**
     * 修改购物车
     */
    private void updateCartItem(final String gid, final int number, final ResultCallback callBack) {
        // The quantity is sent as text, e.g. 3 becomes "3". The callback runs only on success;
        // errors are only logged, so local data stays unchanged.
        ApiClient.getInstance(mActivity).updateCart(gid, number + "", new CartUpdateStateListener(this),
                new CartUpdateResponseListener(this, callBack));
    }

    /**
     * 删除购物车物品
     */
    private void deleteCartItem(final String gid, final ResultCallback callBack) {
        // On success the callback updates the local list; on error nothing local changes.
        ApiClient.getInstance(mActivity).deleteCart(gid, BaseJsonBean.class, new CartDeleteStateListener(this),
                new CartDeleteResponseListener(this, callBack));
    }

    /**
     * 支付提示
     */
    private void showPayWarn(final List<MsgEntity> items, ItemClickCallBack<MsgEntity> callback) {
        // A single dialog instance is kept, and its items and callback are replaced on each call.
        if (payWarnDialog == null) {
            payWarnDialog = new PayWarnDialog(mActivity);
        }
        payWarnDialog.items(items).setCallBack(callback).show();
    }

    /**
     * 数量选择项初始化
     */
    private String[] createQuantityOptions(int count) {
        // The array is built only once; later calls ignore count and return the cached array. For
        // example, a first call with 50 fills it with "1" through "50".
        if (quantityOptions == null || quantityOptions.length < 1) {
            quantityOptions = new String[count];

            for (int i = 0; i < quantityOptions.length; i++) {

                quantityOptions[i] = String.valueOf(i + 1);

            }
        }
        return quantityOptions;
    }

    /**
     * 将该商品的数量修改为0
     */
    final void refreshItem(final int G_index, final int C_index, final ListEntity item) {
        // Deletes the item by setting its quantity to 0. When the server accepts,
        // CartItemClearCallback removes the row at the indices captured here.
        updateCartItem(item.getId(), 0, new CartItemClearCallback(this, G_index, C_index));
    }

    /**
     * 加载购物车数据
     */
    final void loadCart() {

        // Called from loadData, onResume, refresh and pull-to-refresh. Both of its listeners end
        // the pull-to-refresh animation.
        ApiClient.getInstance(UIUtils.getContext()).getCart(CartBean.class, new CartLoadStateListener(this),
                new CartLoadResponseListener(this));
    }

    /**
     * 加载购物车提示
     */
    private void loadCartMsg() {
        // Runs only from loadData, so the notification banner is not refetched on resume or
        // pull-to-refresh.
        ApiClient.getInstance(UIUtils.getContext()).getCartMsg(CartMsgBean.class, new CartMsgStateListener(this),
                new CartMsgResponseListener(this));
    }

    /**
     * 初始化adapter 显示购物车列表 添加分组点击，以及数量选择监听器
     */
    private void initAdapter() {

        // The adapter survives repeated loadData calls and keeps its data; the listeners and the
        // list binding are simply set again.
        if (adapter == null) {
            adapter = new ShoppingCartAdapter(mActivity);
        }
        adapter.setGroupListener(new CartGroupClickListener(this))
                .setCartListener(new CartQuantityClickListener(this));

        lvItems.setAdapter(adapter);

    }

    /**
     * The title's right-hand action, which deletes the checked items, is visible only while the
     * cart has data.
     */
    final void updateEditState() {
        if (adapter.getDataSource() != null
                && !adapter.getDataSource().isEmpty()) {
            showView(rlTitle.getRightTv());
        } else {
            hideView(rlTitle.getRightTv());
        }
    }

    final void updateChooseAllState() {
        // Reads the adapter's overall check state, so after an item is unchecked the box clears,
        // and after the last unchecked item is checked it turns on.
        cbChooseAll.setChecked(adapter.isAllChecked());
    }

    final void updateTotalPrice() {

        double totalPrice = adapter.getTotalPrice();
        // A positive total such as 12.5 shows as "￥12.50". Zero or a negative total shows the
        // fixed "￥0.00".
        if (totalPrice > 0) {
            tvTotalPrice.setText(new StringBuilder().append("￥").append(
                    priceFormat.format(totalPrice)));
        } else {
            tvTotalPrice.setText(new StringBuilder().append("￥").append("0.00"));
        }
    }

    /**
     * 结算
     */
    private void checkout() {
        List<ListEntity> chooseItem = adapter
                .getAllCheckedItems();
        // If items are checked but getCheckedGroups returns nothing, neither branch below runs and
        // no message appears.
        if (chooseItem != null && !chooseItem.isEmpty()) {
            final List<MsgEntity> groups = adapter.getCheckedGroups();
            if (groups != null && !groups.isEmpty()) {
                // With one group the order is submitted directly. With two or more groups,
                // PayWarnDialog lets the user pick one, and CartPayGroupCallback submits that
                // group's key.
                if (groups.size() == 1) {
                    MsgEntity group = groups.get(0);
                    submitOrder(group.getKey());
                } else {
                    showPayWarn(groups, new CartPayGroupCallback(this));
                }
            }
        } else {
            UIUtils.showToastSafe("你未选中任何商品");
        }
    }

    /**
     * The checkbox has already toggled when onClick runs, so isChecked gives the new state to
     * apply to every item.
     */
    static class CartChooseAllClickListener implements View.OnClickListener {
        final CartFragment f;

        CartChooseAllClickListener(CartFragment f) {
            this.f = f;
        }

        @Override
        public void onClick(View v) {
            f.adapter.checkAll(f.cbChooseAll.isChecked());
            f.updateTotalPrice();
        }
    }

    static class CartRefreshHandler implements PtrHandler {
        final CartFragment f;

        CartRefreshHandler(CartFragment f) {
            this.f = f;
        }

        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            // Pulling starts only when lvItems itself can scroll no further up, whatever view the
            // layout passes as content.
            return PtrDefaultHandler.checkContentCanBePulledDown(frame, f.lvItems, header);
        }

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            f.loadCart();
        }
    }

    /**
     * 标题栏右侧“删除”：删除所有选中的商品
     */
    static class CartTitleRightClickListener implements View.OnClickListener {
        /**
         * The checked items are captured before the request, and exactly those are removed from
         * the adapter when the server confirms. After that, the price, the choose-all box and the
         * title action are refreshed from the shrunken data.
         */
        final CartFragment f;

        CartTitleRightClickListener(CartFragment f) {
            this.f = f;
        }

        @Override
        public void onClick(View v) {
            final List<ListEntity> items = f.adapter.getAllCheckedItems();
            if (items.isEmpty()) {
                UIUtils.showToastSafe("你未选中任何商品");
                return;
            }
            f.deleteCartItem(f.adapter.getCheckedIds(null), new ResultCallback() {
                @Override
                public void execute() {
                    f.adapter.removeAElements(items);
                    f.adapter.notifyDataSetChanged();
                    f.updateTotalPrice();
                    f.updateChooseAllState();
                    f.updateEditState();
                }
            });
        }
    }

    static class CartDeleteCancelListener implements View.OnClickListener {
        final CartFragment f;

        CartDeleteCancelListener(CartFragment f) {
            this.f = f;
        }

        @Override
        public void onClick(View v) {
            // Only closes the dialog; the item and the cart stay as they were.
            f.getDialog().dissmiss();
        }
    }

    static class CartDeleteConfirmListener implements View.OnClickListener {
        final CartFragment f;
        final int groupIndex;
        final int childIndex;
        final ListEntity item;

        CartDeleteConfirmListener(CartFragment f, int groupIndex, int childIndex, ListEntity item) {
            this.f = f;
            this.groupIndex = groupIndex;
            this.childIndex = childIndex;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // The dialog is closed before the request, so it does not stay open while the request
            // runs.
            f.getDialog().dissmiss();
            f.refreshItem(groupIndex, childIndex, item);
        }
    }

    static class CartQuantitySelectListener implements SingleChoosePop.OnChooseListener {
        final CartFragment f;
        final String[] items;
        final ListEntity item;
        final ChildViewHolder holder;

        CartQuantitySelectListener(CartFragment f, String[] items, ListEntity item, ChildViewHolder holder) {
            this.f = f;
            this.items = items;
            this.item = item;
            this.holder = holder;
        }

        @Override
        public void onChoose(int index) {
            // Parses the chosen label, so "7" gives a quantity of 7.
            f.changeQuantity(item, holder, Integer.parseInt(items[index]));
        }
    }

    /**
     * 修改数量，成功后更新条目与总价
     */
    private void changeQuantity(final ListEntity item, final ChildViewHolder holder, final int number) {
        // The item, the row's counter and the total change only after the server accepts. On
        // failure the old count stays on screen.
        updateCartItem(item.getId(), number, new ResultCallback() {
            @Override
            public void execute() {
                item.setNum(number);
                holder.scvCount.setCount(number);
                updateTotalPrice();
            }
        });
    }

    /**
     * Both outcomes close the loading dialog. A ParseError gets no toast; any other Volley error
     * shows the network message.
     */
    static class CartSubmitStateListener implements Response.ErrorListener {
        final LoadingDialog dialog;

        CartSubmitStateListener(CartFragment f, LoadingDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            dialog.dismiss();
            if (!(error instanceof ParseError)) {
                UIUtils.showToastSafe("网络连接失败，请检查网络");
            }
        }
    }

    /**
     * 下单准备：返回默认收货地址，没有则去填写，有则去确认订单
     */
    static class CartSubmitResponseListener implements Response.Listener<Object> {
        /**
         * The response is parsed as a JSON string into DefaultAddressBean. A null msg means no
         * default address, so the address form opens. Otherwise ConfirmIndentActivity gets the
         * address id, the checked ids and the address as JSON.
         */
        final CartFragment f;
        final LoadingDialog dialog;
        final String ids;

        CartSubmitResponseListener(CartFragment f, LoadingDialog dialog, String ids, String key) {
            this.f = f;
            this.dialog = dialog;
            this.ids = ids;
        }

        @Override
        public void onResponse(Object response) {
            dialog.dismiss();
            Gson gson = new Gson();
            DefaultAddressBean addressBean = gson.fromJson((String) response, DefaultAddressBean.class);
            if (addressBean.getMsg() == null) {
                UIUtils.showToastSafe("您还没有填写收货地址");
                f.startActivity(new Intent(f.mActivity, AddAddressActivity.class));
            } else {
                Intent intent = new Intent(f.mActivity, ConfirmIndentActivity.class);
                intent.putExtra("addressID", addressBean.getMsg().getId());
                intent.putExtra("skuidStr", ids);
                intent.putExtra("address", gson.toJson(addressBean.getMsg()));
                f.startActivity(intent);
            }
        }
    }

    /**
     * Failures are only logged. The success callback never runs, so the adapter keeps its old
     * data.
     */
    static class CartUpdateStateListener implements Response.ErrorListener {
        CartUpdateStateListener(CartFragment f) {
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            LoggUtils.e("CartFragment", error);
        }
    }

    /**
     * Delete failures are handled the same way as update failures.
     */
    static class CartDeleteStateListener extends CartUpdateStateListener {
        CartDeleteStateListener(CartFragment f) {
            super(f);
        }
    }

    static class CartUpdateResponseListener implements Response.Listener<Object> {
        final ResultCallback callBack;

        CartUpdateResponseListener(CartFragment f, ResultCallback callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onResponse(Object response) {
            // A null callback is allowed; the response body is ignored.
            if (callBack != null) {
                callBack.execute();
            }
        }
    }

    static class CartDeleteResponseListener implements Response.Listener<BaseJsonBean> {
        final ResultCallback callBack;

        CartDeleteResponseListener(CartFragment f, ResultCallback callBack) {
            this.callBack = callBack;
        }

        @Override
        public void onResponse(BaseJsonBean response) {
            if (callBack != null) {
                callBack.execute();
            }
        }
    }

    static class CartItemClearCallback implements ResultCallback {
        final CartFragment f;
        final int groupIndex;
        final int childIndex;

        CartItemClearCallback(CartFragment f, int groupIndex, int childIndex) {
            this.f = f;
            this.groupIndex = groupIndex;
            this.childIndex = childIndex;
        }

        @Override
        public void execute() {
            // The indices come from when the delete was confirmed; the adapter must still have the
            // same layout when the server answers.
            f.adapter.removeItem(groupIndex, childIndex);
            f.updateTotalPrice();
            f.updateChooseAllState();
            f.updateEditState();
        }
    }

    static class CartLoadStateListener implements Response.ErrorListener {
        final CartFragment f;

        CartLoadStateListener(CartFragment f) {
            this.f = f;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // The refresh header is stopped on failure too; the pager then switches to its error
            // state.
            f.ptrFrame.refreshComplete();
            f.loadingPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
        }
    }

    static class CartLoadResponseListener implements Response.Listener<CartBean> {
        final CartFragment f;

        CartLoadResponseListener(CartFragment f) {
            this.f = f;
        }

        @Override
        public void onResponse(CartBean response) {
            f.ptrFrame.refreshComplete();
            // Checks are copied from the adapter before its data is replaced, so the current
            // selection survives the reload.
            f.adapter.setData(f.markCheckedItems(response.getMsg()));
            // 第一次加载时默认全选
            if (f.firstLoad) {
                f.firstLoad = false;
                f.adapter.checkAll(true);
            }
            // All derived views are refreshed from the new data before the content is shown.
            f.updateTotalPrice();
            f.updateChooseAllState();
            f.updateEditState();
            f.showContent();
        }
    }

    static class CartMsgStateListener implements Response.ErrorListener {
        final CartFragment f;

        CartMsgStateListener(CartFragment f) {
            this.f = f;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            // The banner is hidden when its request fails.
            f.hideView(f.rlNotification);
        }
    }

    static class CartMsgResponseListener implements Response.Listener<CartMsgBean> {
        final CartFragment f;

        CartMsgResponseListener(CartFragment f) {
            this.f = f;
        }

        @Override
        public void onResponse(CartMsgBean response) {
            // A null msg hides the banner; otherwise its name becomes the banner text.
            if (response.getMsg() != null) {
                f.tvNotification.setText(response.getMsg().getName());
                f.showView(f.rlNotification);
            } else {
                f.hideView(f.rlNotification);
            }
        }
    }

    static class CartGroupClickListener implements ShoppingCartAdapter.GroupListener {
        final CartFragment f;

        CartGroupClickListener(CartFragment f) {
            this.f = f;
        }

        @Override
        public void onGroupCheckChange() {
            // Only the price and the choose-all box depend on group checks; the title action
            // depends on data, not on check state.
            f.updateTotalPrice();
            f.updateChooseAllState();
        }
    }

    static class CartQuantityClickListener implements ShoppingCartAdapter.CartListener {
        final CartFragment f;

        CartQuantityClickListener(CartFragment f) {
            this.f = f;
        }

        @Override
        public void onItemClick(ListEntity item) {
            Intent intent = new Intent(f.mActivity, GoodsDetailsActivity.class);
            // Opens the product page using the product's id, not the cart entry's id.
            intent.putExtra("goodsID", item.getProductInfo().getId());
            f.startActivity(intent);
        }

        @Override
        public void onDelete(int groupPosition, int childPosition, ListEntity item) {
            f.confirmDelete(groupPosition, childPosition, item);
        }

        @Override
        public void onQuantityChange(ListEntity item, ChildViewHolder holder, int number) {
            f.changeQuantity(item, holder, number);
        }

        @Override
        public void onCountClick(ListEntity item, ChildViewHolder holder) {
            f.showQuantityPicker(item, holder);
        }

        @Override
        public void onCheckChange() {
            f.updateTotalPrice();
            f.updateChooseAllState();
        }
    }

    static class CartPayGroupCallback implements ItemClickCallBack<MsgEntity> {
        final CartFragment f;

        CartPayGroupCallback(CartFragment f) {
            this.f = f;
        }

        @Override
        public void onItemClick(int position, MsgEntity group, int tag) {
            // Only the chosen group is submitted; position and tag are not used.
            f.submitOrder(group.getKey());
        }
    }
}
