/*
 * Shows a paged, sortable grid of goods for the place ids passed in the "params_value" argument,
 * loaded through KxgApi.goodsMobileAreas. initView inflates the layout and reads the arguments.
 * initData builds the four sort tabs, sends the first page-1 request and attaches the adapter, and
 * initListener wires pull-to-refresh, load-more and item clicks. All of these, plus sort-tab
 * clicks and reloadData, go through getGridViewData. It records the sort pair and numbers each
 * request, so only the newest response updates mGoodsDatas, currentPage and the loading pager.
 * MyAdapter renders mGoodsDatas, the list shared by the network callbacks, the click listener and
 * the grid.
 */
package com.valmetro.happyshopping.fragment.home;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.activity.home.GoodsDetailsActivity;
import com.valmetro.happyshopping.base.BaseFragment;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.bean.home.FilterCategoryBean;
import com.valmetro.happyshopping.bean.home.MobilePlacesBean;
import com.valmetro.happyshopping.http.KxgApi;
import com.valmetro.happyshopping.utils.CommonUtils;
import com.valmetro.happyshopping.utils.ImageLoaderPartner;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.utils.StringUtils;
import com.valmetro.happyshopping.utils.UIUtils;
import com.valmetro.happyshopping.view.CategoryItemView;
import com.valmetro.happyshopping.view.CategoryView;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.srain.cube.views.GridViewWithHeaderAndFooter;
import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreGridViewContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 自定义category省份分类
 */
public class HomeCountryFragment extends BaseFragment implements CategoryView.OnCategoryItemChangedListener {


    private GridViewWithHeaderAndFooter mGridView;
    private LoadMoreGridViewContainer mLoadMore;
    private PtrFrameLayout mPtrFrame;
    /**
     * Place ids from the "params_value" argument, passed unchanged to every request.
     */
    private String mPlaceids;
    protected CategoryView mGv_sort;
    /**
     * Tab labels in display order; the switch in OnCategoryItemChanged handles indexes 1 to 4 for
     * these four tabs.
     */
    protected String[] sortStrs = {"默认", "销量", "价格", "最新上架"};
    protected List<FilterCategoryBean> sortCategorys;
    /**
     * Goods shown by the grid: cleared only by a non-empty page-1 response and appended by pages
     * up to the reported page count.
     */
    protected List<MobilePlacesBean.MsgEntity.ListEntity> mGoodsDatas;
    private MyAdapter mAdapter;

    @Override
    protected View initView() {
        // getArguments() is dereferenced directly, so the fragment must be created with arguments;
        // params_type is only logged.
        View view = UIUtils.inflate(R.layout.fragment_goods_bycategory);
        mPtrFrame = (PtrFrameLayout) view.findViewById(R.id.load_more_grid_view_ptr_frame);
        mLoadMore = (LoadMoreGridViewContainer) view.findViewById(R.id.load_more_grid_view_container);
        mGridView = (GridViewWithHeaderAndFooter) view.findViewById(R.id.gv_goods_classfication);
        mGv_sort = (CategoryView) view.findViewById(R.id.gv_sort);
        String params_type = getArguments().getString("params_type");
        mPlaceids = getArguments().getString("params_value");
        LoggUtils.d("abc params_type", params_type);
        LoggUtils.d("abc params_value", mPlaceids);
        CommonUtils.setMaterialHeader(mPtrFrame);
        mLoadMore.useDefaultHeader();

        return view;
    }

    @Override
    protected void initData() {
        //构造要显示的过滤category数据
        sortCategorys = new ArrayList<FilterCategoryBean>();
        // Both lists are created before the first request and before the adapter that reads
        // mGoodsDatas is attached.
        mGoodsDatas = new ArrayList<MobilePlacesBean.MsgEntity.ListEntity>();
        for (int i = 0; i < sortStrs.length; i++) {
            Map<Integer, Object> mAttrs = new HashMap<Integer, Object>();
            // All four tabs get the same 16f text size, the same selected and unselected colours
            // and the same true flag.
            mAttrs.put(FilterCategoryBean.Attrs.TEXTSIZE, 16f);
            mAttrs.put(FilterCategoryBean.Attrs.TEXTCOLOR_SELECTED, getResources().getColor(R.color.kxg_colorff3366));
            mAttrs.put(FilterCategoryBean.Attrs.TEXTCOLOR_UNSELECTED, getResources().getColor(R.color.kxg_color898989));
            sortCategorys.add(new FilterCategoryBean(sortStrs[i], true, mAttrs));
        }

        //加载GridView的数据
        currentPage = 1;
        // The first load sends no sort pair, matching the 默认 tab, and so also clears mSort and
        // mSortby for later refresh and load-more.
        getGridViewData(mPlaceids, null, null, currentPage);

        //设置category分类数据
        mGv_sort.setCategoryAdapter(new MCategoryAdapter());
        mGv_sort.setmCategoryItemChangedListener(this);

        // The adapter is attached after the request is sent; the response handler touches mAdapter
        // only inside a posted Runnable.
        mAdapter=new MyAdapter();
        mGridView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mPtrFrame.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull is allowed only when mGridView itself is at its top; it is checked instead
                // of the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mGridView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh restarts from page 1 with the last sort pair, so a sorted list stays
                // sorted; the loadMoreFinish call after it passes true as second argument,
                // reopening load-more even after the last page was reached.
                currentPage = 1;
                getGridViewData(mPlaceids, mSort, mSortby, currentPage);
                mLoadMore.loadMoreFinish(true, true);
            }
        });

        // load more container
        mLoadMore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadMoreContainer.setAutoLoadMore(true);
                // currentPage already names the next page, since only a non-empty response raises
                // it.
                getGridViewData(mPlaceids, mSort, mSortby, currentPage);
            }
        });

        //GridView的点击监听
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes mGoodsDatas directly; the goods id goes to GoodsDetailsActivity
                // under the extra key goodsID.
                String goodsID = mGoodsDatas.get(position).getId();
                Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                intent.putExtra("goodsID", goodsID);
                startActivity(intent);

            }
        });
    }

    @Override
    protected void reloadData() {
        // Retries currentPage, which after a failure or empty result is still the page that was
        // asked for.
        getGridViewData(mPlaceids, mSort, mSortby, currentPage);
    }

    /**
     * Next page to request: set to 1 before each page-1 load and to page + 1 after each non-empty
     * response.
     */
    protected int currentPage;
    /**
     * Page count from the last non-empty response, compared with the requested page to decide
     * whether to append and whether load-more stays open.
     */
    private int mMaxPage;
    // sort and order of the last request, kept for refresh, load-more and retry
    private String mSort;
    private String mSortby;
    // number of the latest request; responses to older requests are ignored
    private int mRequestSeq;

    //获取GridView的网络请求方法
    protected void getGridViewData(String ids, String order_by, String order_ad, final int page) {
        // Stored before sending, so refresh, load-more and reloadData repeat this sort pair even
        // when the request fails.
        mSort = order_by;
        mSortby = order_ad;
        // Every call, for any page, takes a new number. A slow load-more response that arrives
        // after a refresh or tab switch is dropped, and so is a page-1 response overtaken by a
        // later one.
        final int seq = ++mRequestSeq;
        KxgApi.getInstance(UIUtils.getContext()).goodsMobileAreas(ids, order_by, order_ad, page+"",
                MobilePlacesBean.class, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // An error ends both spinners and keeps load-more open (second argument
                        // true) for another try. It then puts the pager in its error state, from
                        // which reloadData retries currentPage.
                        if (seq != mRequestSeq) return;
                        mPtrFrame.refreshComplete();
                        mLoadMore.loadMoreFinish(false, true);
                        mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
                    }
                }, new Response.Listener<MobilePlacesBean>() {
                    @Override
                    public void onResponse(MobilePlacesBean response) {
                        if (seq != mRequestSeq) return;
                        ArrayList<MobilePlacesBean.MsgEntity.ListEntity> goodsTemp = new ArrayList<MobilePlacesBean.MsgEntity.ListEntity>();
                        MobilePlacesBean.MsgEntity msg = response.getMsg();
                        if (msg != null) {
                            List<MobilePlacesBean.MsgEntity.ListEntity> list = msg.getList();
                            if (list != null && list.size() > 0) {
                                goodsTemp.addAll(list);
                                // The page count is updated only from a response that has items.
                                mMaxPage=msg.getPages();

                                // Clearing happens only here, once the new first page is known to
                                // have items, so a failed or empty page-1 response leaves the old
                                // items in place.
                                if (page == 1) {
                                    if(mGoodsDatas!=null){
                                        mGoodsDatas.clear();
                                    }
                                }
                                // Compares the page asked for. With pages = 3, page 3 appends
                                // and closes load-more; page 4 drops the items and closes
                                // load-more.
                                if (page <= mMaxPage) {
                                    mGoodsDatas.addAll(goodsTemp);
                                    // The second argument says whether more pages remain: page 2
                                    // of 3 leaves load-more open.
                                    mLoadMore.loadMoreFinish(false, page < mMaxPage);
                                } else {

                                    mLoadMore.loadMoreFinish(false, false);
                                }

                                // The Handler is bound to the looper of the thread running
                                // onResponse, so the grid, currentPage and pager are updated after
                                // this handler returns.
                                Handler mHandler = new Handler();
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mPtrFrame.refreshComplete();
                                        // Set past this page per non-empty response, including one
                                        // whose items were dropped above.
                                        currentPage = page + 1;
                                        mAdapter.notifyDataSetChanged();
                                        mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
                                    }
                                });

                            }else if (page > 1) {
                                // An empty later page means the end: load-more is closed, and the
                                // shown items and currentPage stay as they are.
                                mLoadMore.loadMoreFinish(false, false);
                            }else{
                                // An empty first page ends the refresh spinner and shows the
                                // pager's empty state.
                                mPtrFrame.refreshComplete();
                                mPager.onDataLoading(LoadingPager.LoadedResult.EMPTY);
                            }
                        }else{
                            // A response without msg is shown as an error, for any page.
                            mPtrFrame.refreshComplete();
                            mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
                        }
                    }
                });
    }

    //设置类别数据
    class MCategoryAdapter implements CategoryView.CategoryAdapter {

        /**
         * Supplies the four tabs built in initData; the selected count reported to CategoryView is
         * fixed at 1.
         */
        @Override
        public List<FilterCategoryBean> getCategorys() {
            return sortCategorys;
        }

        @Override
        public int getSelectedCategoryCount() {
            return 1;
        }
    }

    //点击类别事件
    @Override
    public void OnCategoryItemChanged(int index, CategoryItemView view) {
        // Every tab restarts from page 1, and the request also stores the new sort pair for later
        // refresh and load-more.
        switch (index) {
            case 1://默认
                currentPage = 1;
                getGridViewData(mPlaceids, null, null, currentPage);
                break;
            case 2://销量
                currentPage = 1;
                getGridViewData(mPlaceids, "sale", "desc", currentPage);
                break;
            case 3://价格
                // count starts at 1, so the first price click makes it 2 and sorts ascending, and
                // the second makes it 3 and sorts descending. It alternates from then on and is
                // not reset by the other tabs.
                count++;
                if (count % 2 == 0) {
                    LoggUtils.e("abc", "价格升序");
                    currentPage = 1;
                    getGridViewData(mPlaceids, "price", "asc", currentPage);
                } else {
                    LoggUtils.e("abc", "价格降序");
                    currentPage = 1;
                    getGridViewData(mPlaceids, "price", "desc", currentPage);
                }
                break;
            case 4://最新上架
                currentPage = 1;
                // Newest sorts by created and sends no order value.
                getGridViewData(mPlaceids, "created", null, currentPage);
                break;
        }
    }

    /**
     * 点击价格的次数记录
     */
    private int count = 1;

    /**
     * GridView的数据适配器
     */

    protected class MyAdapter extends BaseAdapter {

        /**
         * Returns mGoodsDatas.size(), or 0 when the list is null.
         */
        @Override
        public int getCount() {
            return mGoodsDatas != null && mGoodsDatas.size() > 0 ? mGoodsDatas.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns null when the list is null or empty, otherwise the item at position.
            return mGoodsDatas != null && mGoodsDatas.size() > 0 ? mGoodsDatas.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView through its MyHolder tag, inflating and tagging a new item view
            // only when none is passed in.
            MyHolder mHold = null;
            if (convertView == null) {
                mHold = new MyHolder();
                convertView = UIUtils.inflate(R.layout.view_goods_griditem);
                mHold.icon = (ImageView) convertView.findViewById(R.id.iv_goods_icon);
                mHold.name = (TextView) convertView.findViewById(R.id.tv_goods_name);
                mHold.price = (TextView) convertView.findViewById(R.id.tv_price_new);
                mHold.oldPrice = (TextView) convertView.findViewById(R.id.tv_price_old);
                mHold.isDiscount = (ImageView) convertView.findViewById(R.id.iv_goods_is_discount);
                convertView.setTag(mHold);
            } else {
                mHold = (MyHolder) convertView.getTag();
            }
            //给控件赋值
            MobilePlacesBean.MsgEntity.ListEntity listEntity = mGoodsDatas.get(position);
            //图标 icon
            String pic = listEntity.getPic();
            // The image URL is passed through StringUtils.getThumb378 before display; the options
            // supply the loading and error drawables.
            pic = StringUtils.getThumb378(pic);
            ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), pic, mHold.icon, ImageLoaderPartner.getOptions(R.mipmap.loading_300_300, R.mipmap.error_300_300));
            //名字 name
            mHold.name.setText(listEntity.getName());
            //折扣价格 discount price
            if (1 == listEntity.getIsdiscount()) {//折扣
                // Discounted items (isdiscount == 1) show the badge and the struck-through last
                // price beside the current one.
                mHold.isDiscount.setVisibility(View.VISIBLE);
                mHold.price.setText("￥" + listEntity.getPrice());
                mHold.oldPrice.setText("￥" + listEntity.getLastprice());
                mHold.oldPrice.setVisibility(View.VISIBLE);
                //设置中划线
                CommonUtils.setMiddleLine(mHold.oldPrice);
            } else {
                // Every view the discount branch changes is reset here, strike-through included,
                // because a recycled view may still show a previous discounted item.
                mHold.isDiscount.setVisibility(View.GONE);
                CommonUtils.cancelMiddleLine(mHold.oldPrice);
                mHold.oldPrice.setVisibility(View.GONE);
                mHold.price.setText("￥" + listEntity.getPrice());
            }
            return convertView;
        }

        /**
         * Holds the five views looked up once per inflated item view.
         */
        private class MyHolder {
            ImageView icon;
            TextView name;
            TextView price;
            TextView oldPrice;
            ImageView isDiscount;
        }
    }
}
