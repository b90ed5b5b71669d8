/*
 * Shows a paged list of a store's orders, each order row carrying its own nested list of goods,
 * with pull-to-refresh and load-more. The fields found in initView are used by initData and
 * initListener, which then call getStoreInvoiceData for currentPage. The response callback merges
 * rows into mOrdersDatas, records the page count in mMaxPage, and posts a step that advances
 * currentPage, refreshes the adapter and sets the LoadingPager state. Pull-down refresh and
 * reloadData restart at page 1, while load-more asks for whatever page currentPage holds. So
 * currentPage, mMaxPage and mOrdersDatas are shared between the request callbacks, the listeners
 * and the adapter.
 */
package com.valmetro.happyshopping.fragment.user;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseFragment;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.bean.user.StoreOrdersBean;
import com.valmetro.happyshopping.http.KxgApi;
import com.valmetro.happyshopping.utils.CommonUtils;
import com.valmetro.happyshopping.utils.DateUtils;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.utils.UIUtils;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺订单界面
 */
public class StoreOrderFragment extends BaseFragment {
    /**
     * Tag passed to LoggUtils when a request fails.
     */
    private static final String TAG = "StoreOrderFragment";
    private PtrFrameLayout mPtrFrame;
    private LoadMoreListViewContainer mLoadMore;
    private ListView mListView;
    /**
     * Next page to request. It starts at 1, is reset to 1 by refresh and reloadData, and is
     * advanced only by the posted step after a non-empty response.
     */
    protected int currentPage = 1;
    /**
     * Rows the outer adapter draws. A non-empty page 1 clears it, and later pages are appended to
     * it.
     */
    private List<StoreOrdersBean.MsgEntity.ListEntity> mOrdersDatas;
    private StoreOrdersAdapter mAdapter;
    /**
     * Page count from the last non-empty response. It stays 0 until then, so an early load-more
     * check sees currentPage greater than it.
     */
    private int mMaxPage;

    /**
     * initData and initListener dereference the views found here, so they depend on this having
     * run.
     */
    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.fragment_store_order);
        init(view);
        return view;
    }

    private void init(View view) {
        // The list inside the load-more container; pull-down checks and the adapter both use it.
        mListView = (ListView) view.findViewById(R.id.lv_store_orders_listview);
        /**动态获取刷新/加载更多的容器*/
        mPtrFrame = (PtrFrameLayout) view.findViewById(R.id.store_orders_list_view_ptr_frame);
        mLoadMore = (LoadMoreListViewContainer) view.findViewById(R.id.store_orders_list_view_container);
        /**设置头部样式*/
        CommonUtils.setMaterialHeader(mPtrFrame);
        mLoadMore.useDefaultHeader();
    }

    /**
     * After this runs, both network callbacks and the adapter read mOrdersDatas.
     */
    @Override
    protected void initData() {
        // The request is asynchronous, so the adapter is attached to this empty list before any
        // rows come back. reloadData also runs this: it resets currentPage to 1, replaces the list
        // and the adapter, then requests currentPage.
        mOrdersDatas = new ArrayList<>();
        getStoreInvoiceData(currentPage);
        mAdapter = new StoreOrdersAdapter();
        mListView.setAdapter(mAdapter);
    }

    /**
     * 获取店铺订单数据
     */
    private void getStoreInvoiceData(final int page) {
        // The page goes out as a decimal string. A network error or a null msg shows ERROR, an
        // empty list with no rows shown yet shows EMPTY, and anything else is merged and shows SUCCESS.
        KxgApi.getInstance(UIUtils.getContext()).dutiableInvoice(page + "", "", StoreOrdersBean.class, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure, both the refresh and the load-more are ended, and the pager shows
                // its error state.
                mPtrFrame.refreshComplete();
                mLoadMore.loadMoreFinish(false, true);
                mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
                LoggUtils.e(TAG, error);
            }
        }, new Response.Listener<StoreOrdersBean>() {
            @Override
            public void onResponse(StoreOrdersBean response) {
                // The page's rows are first copied here so that they can be appended in one addAll
                // after the page check.
                ArrayList<StoreOrdersBean.MsgEntity.ListEntity> goodsTemp = new ArrayList<>();
                StoreOrdersBean.MsgEntity msg = response.getMsg();

                if (msg != null) {

                    List<StoreOrdersBean.MsgEntity.ListEntity> list = msg.getList();
                    if (list.size() > 0) {
                        for (int i = 0; i < list.size(); i++) {
                            StoreOrdersBean.MsgEntity.ListEntity listEntity = list.get(i);
                            goodsTemp.add(listEntity);
                        }
                        // The page total is taken from every non-empty response, so it follows the
                        // server if the count changes.
                        mMaxPage = msg.getPages();
                        // The page parameter is tested rather than currentPage, so only a request
                        // actually sent for page 1 replaces the rows; a refresh therefore starts
                        // again instead of appending duplicates.
                        if (page == 1 && mOrdersDatas != null) {
                            mOrdersDatas.clear();
                        }

                        // currentPage still equals the requested page here, because the increment
                        // is posted for later. With pages = 3, pages 1 to 3 are appended; a page-4
                        // response has 4 > 3, so its rows are dropped and load-more is marked as
                        // finished.
                        if (currentPage <= mMaxPage) {
                            mOrdersDatas.addAll(goodsTemp);
                            mLoadMore.loadMoreFinish(true, true);
                        } else {
                            mLoadMore.loadMoreFinish(false, false);
                        }

                        // A Handler built without a looper binds to the current thread's looper.
                        // The increment, the end of the refresh, the adapter refresh and SUCCESS
                        // therefore run as a later message, and they run even when the page's rows
                        // were dropped.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                currentPage++;
                                mPtrFrame.refreshComplete();
                                mAdapter.notifyDataSetChanged();
                                mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
                            }
                        });
                    } else if (page > 1 && !mOrdersDatas.isEmpty()) {
                        mLoadMore.loadMoreFinish(false, false);
                    } else {
                        // An empty page with no rows already shown switches the pager
                        // to EMPTY.
                        mPtrFrame.refreshComplete();
                        mLoadMore.loadMoreFinish(true, false);
                        mPager.onDataLoading(LoadingPager.LoadedResult.EMPTY);
                    }
                } else {
                    // A response with no msg object is treated like a network failure.
                    mPtrFrame.refreshComplete();
                    mLoadMore.loadMoreFinish(false, true);
                    mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
                }
            }
        });
    }

    @Override
    protected void initListener() {
        /**初始化刷新容器的监听器*/
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // The check uses mListView rather than the content argument, so a pull only
                // refreshes when that list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mListView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Restarting at 1 makes the response clear the old rows before adding the new
                // ones.
                currentPage = 1;
                getStoreInvoiceData(currentPage);
            }
        });

        /**初始化加载更多容器的监听器*/
        mLoadMore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadMoreContainer.setAutoLoadMore(true);

                // This sets the footer state from the counters before the request, and the request
                // is sent in both branches. It asks for currentPage, which the last successful
                // response has already advanced.
                if (currentPage <= mMaxPage) {
                    loadMoreContainer.loadMoreFinish(true, true);
                } else {
                    loadMoreContainer.loadMoreFinish(false, false);
                }
                getStoreInvoiceData(currentPage);
            }
        });
    }

    @Override
    protected void reloadData() {
        // Without the reset, initData would request the page reached last instead of the first
        // page.
        currentPage = 1;
        initData();
    }

    /**
     * 店铺订单列表适配器
     */
    private class StoreOrdersAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Reports 0 rows when the list is null or empty.
            return (mOrdersDatas != null && mOrdersDatas.size() > 0) ? mOrdersDatas.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns null instead of indexing an empty or null list.
            return (mOrdersDatas != null && mOrdersDatas.size() > 0) ? mOrdersDatas.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id, so ids are not stable across refreshes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyViewHolder mHolder;
            // Views are inflated and looked up only for a new row. Recycled rows reuse the holder
            // stored in their tag.
            if (convertView == null) {
                convertView = UIUtils.inflate(R.layout.view_item_store_orders_listview);
                mHolder = new MyViewHolder();
                mHolder.orderNum = (TextView) convertView.findViewById(R.id.tv_store_orders_number);
                mHolder.storeName = (TextView) convertView.findViewById(R.id.tv_store_orders_store_name);
                mHolder.orderTime = (TextView) convertView.findViewById(R.id.tv_store_orders_time);
                mHolder.itemListView = (ListView) convertView.findViewById(R.id.lv_store_listview_listview);
                mHolder.totalPrice = (TextView) convertView.findViewById(R.id.tv_store_orders_goods_total_price);

                convertView.setTag(mHolder);
            } else {
                mHolder = (MyViewHolder) convertView.getTag();
            }

            /**最后一项隐藏分隔线，复用的条目也需重新设置*/
            if (position == mOrdersDatas.size() - 1) {
                convertView.findViewById(R.id.view_address_last_five).setVisibility(View.GONE);
                convertView.findViewById(R.id.view_address_last_point_five).setVisibility(View.GONE);
            } else {
                convertView.findViewById(R.id.view_address_last_five).setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.view_address_last_point_five).setVisibility(View.VISIBLE);
            }

            // position is within mOrdersDatas, because getCount reports its size.
            StoreOrdersBean.MsgEntity.ListEntity bean = mOrdersDatas.get(position);
            String orderid = bean.getOrderid();
            mHolder.orderNum.setText(orderid);
            String time = bean.getOrdertime();
            // ordertime is read as a decimal count of seconds and scaled to milliseconds, e.g.
            // "1500000000" gives 1500000000000. A null or non-numeric value throws
            // NumberFormatException.
            long leftTime = Long.valueOf(time) * 1000;
            String formatTime = DateUtils.formatTime(leftTime, "yyyy-MM-dd HH:mm:ss");
            mHolder.orderTime.setText(formatTime);
            String nickname = bean.getNickname();
            mHolder.storeName.setText(nickname);
            String balance = bean.getBalance();
            // The balance string is shown as-is after a ¥ sign, with no number formatting.
            mHolder.totalPrice.setText("￥" + balance);

            /**商品信息集合*/
            List<StoreOrdersBean.MsgEntity.ListEntity.GoodsListEntity> goodsList = bean.getGoodsList();
            // A new goods adapter is built on every bind, so a recycled row always shows the goods
            // of the order now in it.
            ListViewAdapter adapter = new ListViewAdapter(goodsList);
            mHolder.itemListView.setAdapter(adapter);

            return convertView;
        }


        /**
         * Caches the row's views so that getView avoids repeated findViewById calls.
         */
        private class MyViewHolder {
            TextView orderNum, storeName, orderTime, totalPrice;
            ListView itemListView;
        }

        /**
         * Draws the goods of a single order inside that order's row.
         */
        private class ListViewAdapter extends BaseAdapter {
            private List<StoreOrdersBean.MsgEntity.ListEntity.GoodsListEntity> mDatas;

            /**
             * The raw List is stored in the typed field as an unchecked assignment; a null list
             * gives zero rows.
             */
            public ListViewAdapter(List mDatas) {
                this.mDatas = mDatas;
            }

            @Override
            public int getCount() {
                // Reports 0 rows when the order has no goods list.
                return (mDatas != null && mDatas.size() > 0) ? mDatas.size() : 0;
            }

            @Override
            public Object getItem(int position) {
                return (mDatas != null && mDatas.size() > 0) ? mDatas.get(position) : null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                MyViewHolder mHolder;
                // Uses the same holder pattern as the outer adapter, with this class's own
                // MyViewHolder.
                if (convertView == null) {
                    convertView = UIUtils.inflate(R.layout.view_item_store_orders_item);
                    mHolder = new MyViewHolder();
                    mHolder.goodsName = (TextView) convertView.findViewById(R.id.tv_store_orders_goods_name);
                    mHolder.goodsPrice = (TextView) convertView.findViewById(R.id.tv_store_orders_goods_price);
                    mHolder.goodsNum = (TextView) convertView.findViewById(R.id.tv_store_orders_goods_num);

                    convertView.setTag(mHolder);
                } else {
                    mHolder = (MyViewHolder) convertView.getTag();
                }

                // Price and quantity strings are shown as received, each with a prefix sign.
                StoreOrdersBean.MsgEntity.ListEntity.GoodsListEntity bean = mDatas.get(position);
                String name = bean.getTitle();
                mHolder.goodsName.setText(name);
                String price = bean.getPrice();
                mHolder.goodsPrice.setText("￥" + price);
                String num = bean.getNum();
                mHolder.goodsNum.setText("×" + num);

                return convertView;
            }

            /**
             * This nested MyViewHolder hides the outer one inside ListViewAdapter, so the casts
             * above refer to this one.
             */
            private class MyViewHolder {
                TextView goodsName, goodsPrice, goodsNum;
            }
        }
    }
}
