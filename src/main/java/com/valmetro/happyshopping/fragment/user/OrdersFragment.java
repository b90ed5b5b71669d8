/*
 * Shows the signed-in user's orders for one status filter as a paged list that supports
 * pull-to-refresh and load-more, and lets the user act on each order. The status comes from the
 * fragment arguments. getOrdersData is the single fetch path for the first load, reloads,
 * refreshes and load-more, and it always requests the page held in currentPage. Its response
 * callback merges rows into mOrderDatas, advances currentPage and reports SUCCESS, EMPTY or ERROR
 * to mPager. OrderAdapter reads the same mOrderDatas to build each row and picks its buttons from
 * the order's status. The cancel and delete actions remove the order from that shared list after
 * the server answers.
 */
package com.valmetro.happyshopping.fragment.user;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.activity.user.CashierDeskActivity;
import com.valmetro.happyshopping.activity.user.CheckLogisticsActivity;
import com.valmetro.happyshopping.activity.user.OrderDetailActivity;
import com.valmetro.happyshopping.base.BaseFragment;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.bean.BaseJsonBean;
import com.valmetro.happyshopping.bean.user.OrdersListBean;
import com.valmetro.happyshopping.dialog.AlertDialog;
import com.valmetro.happyshopping.http.KxgApi;
import com.valmetro.happyshopping.utils.CommonUtils;
import com.valmetro.happyshopping.utils.DateUtils;
import com.valmetro.happyshopping.utils.ImageLoaderPartner;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.utils.StringUtils;
import com.valmetro.happyshopping.utils.UIUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paging state lives in currentPage and mMaxPage, and every list change goes through mOrderDatas.
 * Because the adapter reads that list directly, the callbacks change the list first and then
 * notify the adapter or reset it on the ListView.
 */
public class OrdersFragment extends BaseFragment {


    private static final String TAG = "OrdersFragment";


    /**
     * Holds the rows of every page loaded so far, in server order. A non-empty page 1 clears it,
     * and cancelOrders and deleteOrders remove single entries. List positions in getView and
     * onItemClick are indexes into this list.
     */
    private ArrayList<OrdersListBean.MsgEntity.ListEntity> mOrderDatas;// 本类的订单数据

    private OrderAdapter mAdapter;// ListView适配器

    /**
     * Set from msg.getPages() only when a page comes back with at least one row. The callback
     * compares it with currentPage to decide whether to keep the rows and whether load-more may
     * continue.
     */
    private int mMaxPage;// 获取到服务器的总页数


    public static final String[] STATUS = {null, "unpaid", "paid", "receive", "complete"};// 获取数据的url附带参数

    /**
     * Read once in initView and passed unchanged to every getOrdersData call, so one fragment
     * instance only ever lists one status.
     */
    private String mStatus;// url附带参数


    private PtrFrameLayout mPtrFrame;// 下拉刷新
    private LoadMoreListViewContainer mLoadMore;// 加载更多
    private ListView mListview;// 列表

    /**
     * The next page to request. initData and the refresh handler reset it to 1, and only the
     * Runnable posted after a non-empty page increments it. For example, once pages 1 and 2 have
     * loaded it is 3, so the next load-more asks for page 3.
     */
    protected int currentPage = 1;// 当前页号

    @Override
    protected View initView() {
        // The layout must contain the PtrFrameLayout, LoadMoreListViewContainer and ListView ids
        // that init looks up.
        View view = UIUtils.inflate(R.layout.fragment_orders);

        // 获取传过来的参数数据
        mStatus = getArguments().getString("status");

        // Fills mPtrFrame, mLoadMore and mListview, which initData, initListener and the response
        // callbacks all use without null checks.
        init(view);
        return view;
    }

    /**
     * 初始化.
     *
     * @param view 跟布局
     */
    private void init(View view) {
        // 获取控件
        mPtrFrame = (PtrFrameLayout) view.findViewById(R.id.load_more_list_view_ptr_frame);
        // Wraps the ListView so that scrolling to its bottom can trigger onLoadMore.
        mLoadMore = (LoadMoreListViewContainer) view.findViewById(R.id.load_more_list_view_container);
        mListview = (ListView) view.findViewById(R.id.lv_orders_listview);


        // 设置加载下拉刷新
        CommonUtils.setMaterialHeader(mPtrFrame);
        // Gives the load-more container the library's built-in indicator view, so no custom layout
        // is needed for it.
        mLoadMore.useDefaultHeader();
    }


    /**
     * 初始化数据.
     */
    @Override
    protected void initData() {
        // A fresh list on each initData call drops any rows from an earlier load before page 1 is
        // requested again.
        mOrderDatas = new ArrayList<>();
        // 当前页号
        currentPage = 1;

        // 联网获取订单数据
        getOrdersData(mStatus, currentPage);

        // 给listview控件设置适配器
        mAdapter = new OrderAdapter();
        // The adapter is attached after the request is sent; the response arrives asynchronously,
        // so mAdapter is already set when the posted Runnable calls notifyDataSetChanged.
        mListview.setAdapter(mAdapter);

    }


    /**
     * 重新加载数据.
     */
    @Override
    protected void reloadData() {
        // 联网获取订单数据
        getOrdersData(mStatus, currentPage);
    }

    /**
     * 设置相关的监听事件
     */
    @Override
    protected void initListener() {

        // 下拉刷新数据
        mPtrFrame.setPtrHandler(new PtrHandler() {


            // Refresh may begin only when PtrDefaultHandler reports that mListview can be pulled
            // down, that is, when it is scrolled to its top. This keeps a downward swipe in the
            // middle of the list as a normal scroll.
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // 判断listview是否滚到了顶部
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mListview, header);
            }

            // A refresh restarts paging. The reset load-more state lets load-more fire again even
            // after an earlier call of loadMoreFinish(false, false) had stopped it at the last
            // page.
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // 当点击刷新的时候,重新从第一页加载数据
                currentPage = 1;
                // 设置加载更多控件
                mLoadMore.loadMoreFinish(true, true);

                // 联网获取数据
                getOrdersData(mStatus, currentPage);
            }
        });

        // 加载更多数据
        mLoadMore.setLoadMoreHandler(new LoadMoreHandler() {
            // No page is added here, because currentPage already points at the next page after the
            // last successful response.
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {

                // Turns automatic loading back on each time, so reaching the bottom keeps fetching
                // further pages without a tap.
                loadMoreContainer.setAutoLoadMore(true);
                // 联网获取数据
                getOrdersData(mStatus, currentPage);
            }
        });

        // 给ListVew空间设置条目点击事件
        mListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // position is used directly as an index into mOrderDatas, which holds because no
            // header views are added to this ListView.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // 通过条目id获取该订单号id
                String orderID = mOrderDatas.get(position).getId();

                // OrderDetailActivity gets only the order id under the key "orderID", and the
                // detail screen loads everything else itself.
                Intent intent = new Intent(mActivity, OrderDetailActivity.class);
                intent.putExtra("orderID", orderID);
                startActivity(intent);
            }
        });

    }


    /**
     * 联网获取数据.
     *
     * @param status 状态码
     * @param page   当前页号
     */
    private void getOrdersData(String status, int page) {
        // 联网获取订单数据

        KxgApi.getInstance(UIUtils.getContext()).getInvoiceList(status,
                page+"",
                null,
                OrdersListBean.class,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Error responses do not touch currentPage, so a retry through refresh or
                        // load-more asks for the same page again.
                        LoggUtils.e(TAG, error);
                        // A network or parse failure switches the page to its error state.
                        mPtrFrame.refreshComplete();
                        // Closes the load-more footer without ending paging, so the user can
                        // scroll to try the same page again.
                        mLoadMore.loadMoreFinish(false, true);
                        // mPager switches the whole fragment to its error view even when rows from
                        // earlier pages are already shown.
                        mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
                    }
                },
                new Response.Listener<OrdersListBean>() {
                    // page is the value captured when the request was sent. The branches below
                    // also read the field currentPage, which still equals page unless another
                    // request has changed it since.
                    @Override
                    public void onResponse(OrdersListBean response) {


                        // 解析服务器返回的数据

                        final ArrayList<OrdersListBean.MsgEntity.ListEntity> goodsTemp
                                = new ArrayList<OrdersListBean.MsgEntity.ListEntity>();

                        // When msg is null the callback returns without calling refreshComplete,
                        // loadMoreFinish or onDataLoading, so the refresh and load-more indicators
                        // keep whatever state they had.
                        OrdersListBean.MsgEntity msg = response.getMsg();
                        if (msg == null) {
                            return;
                        }
                        // A null list is handled as a failed response in the final else branch,
                        // and an empty list is handled as having no results.
                        List<OrdersListBean.MsgEntity.ListEntity> list = msg.getList();

                        // 根据list集合是null来判断
                        if (list != null) {
                            // 说明数据返回是正常的.

                            // 根据list集合的个数,来判断数据是否为空
                            if (list.size() > 0) {
                                // 说明服务器返回的数据正常.

                                for (int i = 0; i < list.size(); i++) {
                                    // Rows are copied into goodsTemp first so they can be added in
                                    // one addAll, or dropped when the page is past mMaxPage.
                                    goodsTemp.add(list.get(i));
                                }
                                // 获取到服务器的订单数据后,拿到最大页号数据
                                mMaxPage = msg.getPages();

                                // 获取订单数据前,判断页数
                                if (page == 1) {
                                    // Clearing happens only when page 1 returns at least one row,
                                    // so a refresh swaps the list instead of appending to it. An
                                    // empty page 1 leaves the old rows in place while the pager
                                    // shows EMPTY.
                                    if (mOrderDatas != null) {
                                        mOrderDatas.clear();// 先把上一次旧数据干掉
                                    }
                                }

                                // 数据添加到集合中
                                if (currentPage <= mMaxPage) {

                                    // Example: with mMaxPage 3, pages 1, 2 and 3 are appended in
                                    // turn. A non-empty response for page 4 falls into the else
                                    // branch, and its rows are dropped while load-more is stopped.
                                    mOrderDatas.addAll(goodsTemp);

                                    // 加载完下拉刷新的数据后,一定要手动的切换加载状态.
                                    mLoadMore.loadMoreFinish(true, true);
                                } else {
                                    // 当前页号 > 服务器返回的总页数,说明已加载完所有数据
                                    mLoadMore.loadMoreFinish(false, false);
                                }

                                // 在主线程更新页面
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The increment also runs when the rows were dropped in
                                        // the else branch above. new Handler() binds to the looper
                                        // of the calling thread, so the Runnable runs on that
                                        // thread after the current callback returns.
                                        currentPage++;// 页号一定要++

                                        // The refresh header is closed here, as in the error
                                        // and page-1 empty branches.
                                        mPtrFrame.refreshComplete();
                                        // 通知listview进行数据更新,重新调用getView()方法加载
                                        mAdapter.notifyDataSetChanged();

                                        // 更新页面状态
                                        mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);

                                    }
                                });


                            } else {
                                // An empty list on page 1 shows the empty state for the whole
                                // pager. On a later page it ends load-more and shows the loaded rows.
                                if (page > 1) {
                                    // Reaching an empty page after page 1 means paging is over.
                                    // The rows already loaded stay visible, which is why the pager
                                    // reports SUCCESS rather than EMPTY.
                                    mLoadMore.loadMoreFinish(false, false);
                                    mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
                                } else {
                                    mPtrFrame.refreshComplete();
                                    mPager.onDataLoading(LoadingPager.LoadedResult.EMPTY);
                                }
                            }
                        } else {
                            // A response with a message but no list gets the same handling as a
                            // network failure: the header closes, load-more can retry, and the
                            // pager shows the error view.
                            mPtrFrame.refreshComplete();
                            mLoadMore.loadMoreFinish(false, true);
                            mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
                        }

                    }
                });

    }


    /**
     * 设置条目的所需要的数据.
     *
     * @param bean 服务器返回来的JavaBean对象
     */
    private Map<String, String> setListViewItemData(OrdersListBean.MsgEntity.ListEntity bean) {
        // A new map is built for every getView call, so values never carry over from one order to
        // another.
        Map<String, String> mDatas = new HashMap<>();

        String time = bean.getCreated();

        // created is read as whole seconds and turned into milliseconds for DateUtils. For
        // example, "120" becomes 120000. A value that is not numeric throws NumberFormatException
        // from Long.parseLong inside getView.
        long leftTime = Long.parseLong(time) * 1000L;
        String formatTime = DateUtils.formatTime(leftTime, "yyyy-MM-dd HH:mm:ss");// 格式化时间:

        mDatas.put("time", formatTime);

        String statusname = bean.getStatusname();
        mDatas.put("statusname", statusname);

        List<OrdersListBean.MsgEntity.ListEntity.PackageListEntity> packageList = bean.getPackageList();
        // The package count is stored as a string because the map holds only strings.
        // getPackageList must not return null here.
        mDatas.put("packageNum", packageList.size() + "");

        // Running total of goods across all packages, which also gives the offset for the next
        // package's image keys.
        int goodSize = 0;

        // Example: packages holding 2 and 3 goods. After the first package goodSize is 2 and keys
        // goodsurl0 and goodsurl1 are written. After the second goodSize is 5, and 5 - 3 + j gives
        // goodsurl2 to goodsurl4.
        for (int i = 0; i < packageList.size(); i++) {
            List<OrdersListBean.MsgEntity.ListEntity.PackageListEntity.GoodsListEntity> goodsList = packageList.get(i).getGoodsList();
            goodSize = goodSize + goodsList.size();
            for (int j = 0; j < goodsList.size(); j++) {

                // Keys are numbered across packages. getView reads only goodsurl0 to goodsurl2.
                mDatas.put("goodsurl" + (goodSize - goodsList.size() + j), goodsList.get(j).getSku().getProductInfo().getPic());
            }
        }

        // Equals the number of goods across all packages, not the sum of any per-item quantities.
        mDatas.put("goodsNum", goodSize + "");

        String balance = bean.getBalance();
        // May be null. getView skips the price text in that case.
        mDatas.put("balance", balance);

        return mDatas;
    }

    /**
     * 给ListView设置适配器.
     */
    private class OrderAdapter extends BaseAdapter {

        /**
         * Returns 0 for both a null and an empty list, so getView is never called before initData
         * has created mOrderDatas.
         */
        @Override
        public int getCount() {


            return mOrderDatas != null && mOrderDatas.size() > 0 ? mOrderDatas.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns null when the list is empty. Otherwise position must be below the list size,
            // or ArrayList.get throws.
            return mOrderDatas != null && mOrderDatas.size() > 0 ? mOrderDatas.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, so ids shift when cancel or delete removes a row.
            return position;
        }

        /**
         * A new row is inflated on every call and convertView is ignored. Each row therefore
         * starts from the layout defaults, so any field skipped below because its value is null
         * shows the layout's own content.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {


            // 加载后台的图片数据的加载项
            ImageLoader imageLoader = ImageLoader.getInstance();

            // 填充条目布局
            View view = View.inflate(mActivity, R.layout.view_orders_listview_item, null);

            // 获取控件
            MyViewHolder mholder = new MyViewHolder();
            // The holder is filled and tagged but never read back from a recycled view, because
            // every call builds its own.
            mholder.orderTime = (TextView) view.findViewById(R.id.tv_orders_time);
            mholder.payStatus = (TextView) view.findViewById(R.id.tv_orders_pay_status);
            mholder.goodsIconOne = (ImageView) view.findViewById(R.id.iv_orders_goods_icon_one);
            mholder.goodsIconTwo = (ImageView) view.findViewById(R.id.iv_orders_goods_icon_two);
            mholder.goodsIconThree = (ImageView) view.findViewById(R.id.iv_orders_goods_icon_three);
            mholder.packageDetail = (TextView) view.findViewById(R.id.tv_orders_goods_package_detail);
            mholder.orderPrcie = (TextView) view.findViewById(R.id.tv_orders_total_price);

            // 右下角两个按钮
            mholder.buttonMiddle = (ImageView) view.findViewById(R.id.iv_orders_button_middle);
            mholder.buttonRight = (ImageView) view.findViewById(R.id.iv_orders_button_right);

            // 把配置给这个条目
            view.setTag(mholder);


            // 当以及到了最后面一个条目的时候,要隐藏掉条目底部那条线.
            if (position == mOrderDatas.size() - 1) {
                // 隐藏某条
                view.findViewById(R.id.view_order_last_five).setVisibility(View.GONE);
            } else {
                // Rows other than the last show both dividers. The last row hides only
                // view_order_last_five and leaves view_order_last_point_five as the layout
                // inflates it.
                view.findViewById(R.id.view_order_last_five).setVisibility(View.VISIBLE);
                view.findViewById(R.id.view_order_last_point_five).setVisibility(View.VISIBLE);
            }


            // 获取和某个条目数据相关的JavaBean对象
            final OrdersListBean.MsgEntity.ListEntity bean = mOrderDatas.get(position);

            // 给条目的控件设置数据
            Map<String, String> stringMap = setListViewItemData(bean);

            // 时间
            if (stringMap.get("time") != null) {
                // Shown as yyyy-MM-dd HH:mm:ss, the format set in setListViewItemData.
                mholder.orderTime.setText(stringMap.get("time"));
            }

            // 支付状态
            if (stringMap.get("statusname") != null) {
                // The status name is wrapped in 【】 brackets on display.
                mholder.payStatus.setText("【" + stringMap.get("statusname") + "】");
            }

            // 商品图标

            if (stringMap.get("goodsurl0") != null) {
                // At most three thumbnails are shown, one per image view, taken in the order that
                // setListViewItemData numbered the goods. An order with fewer goods leaves the
                // extra slots as the layout defines them.
                String path = StringUtils.getThumb378(stringMap.get("goodsurl0"));
                ImageLoaderPartner.DisplayImage(// 第一个是自定义的imageloader工具类
                        // 第二个是universalImageLoader插件的imageLoader
                        imageLoader,
                        path,
                        mholder.goodsIconOne,
                        ImageLoaderPartner.getOptions(
                                R.mipmap.loading_120_120,
                                R.mipmap.error_120_120));
            }

            // The second thumbnail exists only when the order has at least two goods across all
            // packages.
            if (stringMap.get("goodsurl1") != null) {
                String path = StringUtils.getThumb378(stringMap.get("goodsurl1"));
                ImageLoaderPartner.DisplayImage(// 第一个是自定义的imageloader工具类
                        // 第二个是universalImageLoader插件的imageLoader
                        imageLoader,
                        path,
                        mholder.goodsIconTwo,
                        ImageLoaderPartner.getOptions(
                                R.mipmap.loading_120_120,
                                R.mipmap.error_120_120));
            }

            // Any goods after the third are counted in goodsNum but get no thumbnail.
            if (stringMap.get("goodsurl2") != null) {
                String path = StringUtils.getThumb378(stringMap.get("goodsurl2"));
                ImageLoaderPartner.DisplayImage(// 第一个是自定义的imageloader工具类
                        // 第二个是universalImageLoader插件的imageLoader
                        imageLoader,
                        path,
                        mholder.goodsIconThree,
                        ImageLoaderPartner.getOptions(
                                R.mipmap.loading_120_120,
                                R.mipmap.error_120_120));
            }

            // 包裹，件数
            if (stringMap.get("packageNum") != null &&
                    stringMap.get("goodsNum") != null) {
                // Example: two packages holding five goods in total display as "2个包裹(共5件)".
                mholder.packageDetail.setText(stringMap.get("packageNum") + "个包裹(共"
                        + stringMap.get("goodsNum") + "件)");
            }

            // 实付
            if (stringMap.get("balance") != null) {
                // balance is shown as the server sent it, with only the ￥ sign added in front.
                mholder.orderPrcie.setText("￥" + stringMap.get("balance"));
            }

            // 将map集合清空
            stringMap.clear();

            // 编辑按钮组
            // 目前状态
            String mStatus = bean.getStatus();

            // 先隐藏两个按钮。
            mholder.buttonMiddle.setVisibility(View.GONE);
            // Both buttons start hidden so that each status branch below shows only the buttons it
            // needs. The final else leaves both hidden.
            mholder.buttonRight.setVisibility(View.GONE);
            // Unpaid orders get cancel in the middle and pay on the right. bean is final, so each
            // listener acts on this row's order even after the list changes.
            if ("unpaid".equals(mStatus)) {

                mholder.buttonMiddle.setVisibility(View.VISIBLE);
                mholder.buttonMiddle.setImageResource(R.mipmap.orders_cancel_order);
                mholder.buttonRight.setVisibility(View.VISIBLE);
                mholder.buttonRight.setImageResource(R.mipmap.orders_to_pay_money);

                // 取消订单
                mholder.buttonMiddle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 取消
                        final AlertDialog delete = new AlertDialog(mActivity);

                        // The server call runs only from the positive button. The negative button
                        // just closes the dialog.
                        delete.builder()
                                .setMsg("确定取消此订单?")
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Closes the dialog without any network call, so the order
                                        // stays as it is.
                                        delete.dissmiss();
                                    }
                                }).setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 取消订单
                                cancelOrders(bean);
                            }
                        }).show();


                    }
                });

                // 去付款,
                mholder.buttonRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 继续付款===》进入收银台界面===》走支付流程
                        goToPay(bean);
                    }
                });

            } else if ("paid".equals(mStatus)) {


                // Paid orders get logistics in the middle and confirm receipt on the right.
                mholder.buttonMiddle.setVisibility(View.VISIBLE);
                mholder.buttonMiddle.setImageResource(R.mipmap.orders_detail_check_wuliu_grey);
                mholder.buttonRight.setVisibility(View.VISIBLE);
                mholder.buttonRight.setImageResource(R.mipmap.orders_confirm_shouhuo);

                // 进入查看物流界面
                mholder.buttonMiddle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 查看物流

                        List<OrdersListBean.MsgEntity.ListEntity.PackageListEntity> packageList = bean.getPackageList();

                        // 由于是跳转到其他页面,要传过去多个参数,所以需要使用意图的通用方法来传递参数.
                        Intent intent = new Intent(getActivity(), CheckLogisticsActivity.class);
                        // 传送包裹数据个数
                        int size = packageList.size();
                        // CheckLogisticsActivity receives the package count plus one extra per
                        // package, numbered from 1. For example, two packages give packageId1 and
                        // packageId2.
                        intent.putExtra("packageSize", size);
                        for (int i = 0; i < size; i++) {

                            intent.putExtra("packageId" + (i + 1),
                                    packageList.get(i).getId());
                        }

                        // Only package ids are passed, so the logistics screen fetches the
                        // tracking data itself.
                        startActivity(intent);

                    }
                });

                // 确认收货
                mholder.buttonRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 确认收货
                        confirmConsignee(bean);
                    }
                });

            } else if ("receive".equals(mStatus)) {
                // Received orders keep the logistics button and build the same extras as the paid
                // branch.
                mholder.buttonMiddle.setVisibility(View.VISIBLE);
                mholder.buttonMiddle.setImageResource(R.mipmap.orders_detail_check_wuliu_grey);
                mholder.buttonRight.setVisibility(View.GONE);
                mholder.buttonRight.setImageResource(R.mipmap.orders_go_to_evaluate);


                // 进入查看物流界面
                mholder.buttonMiddle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 查看物流
                        List<OrdersListBean.MsgEntity.ListEntity.PackageListEntity> packageList = bean.getPackageList();

                        // 由于是跳转到其他页面,要传过去多个参数,所以需要使用意图的通用方法来传递参数.
                        Intent intent = new Intent(getActivity(), CheckLogisticsActivity.class);
                        // 传送包裹数据个数
                        intent.putExtra("packageSize", packageList.size());

                        // 取出包裹id数据
                        for (int i = 0; i < packageList.size(); i++) {

                            intent.putExtra("packageId" + (i + 1),
                                    packageList.get(i).getId());
                        }

                        startActivity(intent);

                    }
                });

                // 去评价
                mholder.buttonRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The evaluate action shows a coming-soon toast and makes no request.
                        UIUtils.showToastSafe("敬请期待");
                    }
                });
            } else if ("complete".equals(mStatus)) {
                // Completed orders get delete in the middle. Delete goes through the same confirm
                // dialog and deleteOrders as the cancel and refund branches.
                mholder.buttonMiddle.setVisibility(View.VISIBLE);
                mholder.buttonMiddle.setImageResource(R.mipmap.orders_delete_order);
                mholder.buttonRight.setVisibility(View.GONE);
                mholder.buttonRight.setImageResource(R.mipmap.orders_go_to_evaluate_again);

                // 去评价
                mholder.buttonRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIUtils.showToastSafe("敬请期待");
                    }
                });

                // 删除订单
                mholder.buttonMiddle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 删除
                        final AlertDialog delete = new AlertDialog(mActivity);

                        delete.builder()
                                .setMsg("确定删除此订单?")
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        delete.dissmiss();
                                    }
                                }).setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 删除订单
                                deleteOrders(bean);
                            }
                        }).show();

                    }
                });

            } else if ("cancel".equals(mStatus)) {
                // Cancelled orders show a single delete button on the right, and the middle button
                // stays hidden.
                mholder.buttonRight.setVisibility(View.VISIBLE);
                mholder.buttonRight.setImageResource(R.mipmap.orders_delete_order);

                // 删除
                mholder.buttonRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 删除
                        final AlertDialog delete = new AlertDialog(mActivity);

                        delete.builder()
                                .setMsg("确定删除此订单?")
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        delete.dissmiss();
                                    }
                                }).setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 删除订单
                                deleteOrders(bean);
                            }
                        }).show();

                    }
                });

            } else if ("refund".equals(mStatus)) {
                // Refund orders get the same single delete button as cancelled ones.
                mholder.buttonRight.setVisibility(View.VISIBLE);
                mholder.buttonRight.setImageResource(R.mipmap.orders_delete_order);

                // 删除
                mholder.buttonRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 删除
                        final AlertDialog delete = new AlertDialog(mActivity);

                        delete.builder()
                                .setMsg("确定删除此订单?")
                                .setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        delete.dissmiss();
                                    }
                                }).setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // 删除订单
                                deleteOrders(bean);
                            }
                        }).show();
                    }
                });

            } else {

                // 隐藏
                mholder.buttonMiddle.setVisibility(View.GONE);
                // Any other status, including null, shows no action buttons.
                mholder.buttonRight.setVisibility(View.GONE);
            }


            return view;
        }


        /**
         * 订单确认收货
         *
         * @param bean
         */
        private void confirmConsignee(final OrdersListBean.MsgEntity.ListEntity bean) {
            // 订单id
            String invoiceID = bean.getId();


            // Only the order id is sent. On a response with a non-null msg a toast is shown, but
            // neither mOrderDatas nor the row is changed, so the row keeps its paid buttons until
            // the list is fetched again.
            KxgApi.getInstance(UIUtils.getContext()).invoiceReceive(invoiceID, BaseJsonBean.class, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failure is only logged, and the user sees no message.
                    LoggUtils.e(TAG, error);
                }
            }, new Response.Listener<BaseJsonBean>() {
                @Override
                public void onResponse(BaseJsonBean response) {
                    String msg = response.getMsg();
                    if (msg != null) {
                        UIUtils.showToastSafe("操作成功");
                    }
                }
            });
        }

        /**
         * 删除订单
         *
         * @param bean
         */
        private void deleteOrders(final OrdersListBean.MsgEntity.ListEntity bean) {
            // 订单id
            String invoiceID = bean.getId();

            // Asks the server to delete the order. The local list changes only after a response
            // with a non-null msg.
            KxgApi.getInstance(UIUtils.getContext()).invoiceDel(invoiceID, BaseJsonBean.class, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure the row stays in the list and the user sees no message.
                    LoggUtils.e(TAG, error);
                }
            }, new Response.Listener<BaseJsonBean>() {
                @Override
                public void onResponse(BaseJsonBean response) {
                    String msg = response.getMsg();
                    if (msg != null) {
                        // 并刷新当前界面

                        int indexOf = mOrderDatas.indexOf(bean);
                        // The index is taken before removal, so setSelection scrolls to the row
                        // that moved into the deleted one's place. When the last row is deleted
                        // the index equals the new size.
                        mOrderDatas.remove(bean); //要删除的当前对象
                        /*
                            不这样的话,就算数据源删除数据,也没用
                         */
                        mListview.setAdapter(mAdapter);
                        // 挪到当前选择的条目的下一条
                        mListview.setSelection(indexOf);
                        // 如果没有数据了
                        if (mOrderDatas.size() == 0) {
                            // With no rows left, the whole pager switches to its empty view.
                            mPager.onDataLoading(LoadingPager.LoadedResult.EMPTY);
                        }

                    }
                }
            });
        }

        /**
         * 取消订单
         *
         * @param bean 点击取消的那个条目javaBean
         */
        private void cancelOrders(final OrdersListBean.MsgEntity.ListEntity bean) {

            // 订单id
            String invoiceID = bean.getId();


            // Same flow as deleteOrders, except that the server is asked to cancel the order
            // instead of delete it. The row is then removed from this list.
            KxgApi.getInstance(UIUtils.getContext()).invoiceCancel(invoiceID, BaseJsonBean.class, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure nothing changes locally and the user sees no message.
                    LoggUtils.e(TAG, error);
                }
            }, new Response.Listener<BaseJsonBean>() {
                @Override
                public void onResponse(BaseJsonBean response) {
                    String msg = response.getMsg();
                    if (msg != null) {
                        // 并刷新当前界面

                        int indexOf = mOrderDatas.indexOf(bean);
                        // The row leaves this list right away, even when the list shows more than
                        // unpaid orders.
                        mOrderDatas.remove(bean); //要删除的当前对象
                        /*
                            不这样的话,就算数据源删除数据,也没用
                         */
                        mListview.setAdapter(mAdapter);
                        // 挪到当前选择的条目的下一条
                        mListview.setSelection(indexOf);

                    }
                    // 如果没有数据了
                    if (mOrderDatas.size() == 0) {
                        // This check runs whether or not msg was null, so an empty list switches
                        // to the empty view after any response.
                        mPager.onDataLoading(LoadingPager.LoadedResult.EMPTY);
                    }

                }
            });


        }

        /**
         * 继续付款
         *
         * @param bean
         */
        private void goToPay(OrdersListBean.MsgEntity.ListEntity bean) {
            // 时间毫秒,
            String indentID = bean.getId();// 订单id
            // created is read as seconds, the same way as in setListViewItemData, and the cashier
            // receives it in milliseconds. Long.valueOf throws on a value that is not numeric.
            long timeMillis = Long.valueOf(bean.getCreated()) * 1000L;

            // CashierDeskActivity receives the order id and creation time under "indentID" and
            // "timeMillis".
            Intent intent = new Intent(mActivity, CashierDeskActivity.class);
            intent.putExtra("indentID", indentID);
            intent.putExtra("timeMillis", timeMillis);
            startActivity(intent);
        }

        /**
         * Groups the row's views so getView can fill them by field instead of repeating id
         * lookups. It is tagged on the row but not reused.
         */
        private class MyViewHolder {


            TextView orderTime;     // 订单时间
            TextView payStatus;     // 支付状态
            ImageView goodsIconOne;//  图标;
            ImageView goodsIconTwo;//  图标;
            ImageView goodsIconThree;//  图标;
            TextView packageDetail;     // 订单包裹详情
            TextView orderPrcie;     // 实付
            ImageView buttonMiddle;     // 点击中间的按钮
            ImageView buttonRight;     // 点击右边的按钮
        }
    }
}
