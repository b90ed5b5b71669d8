/*
 * Shows a paged, sortable grid of goods for the ids passed in the "params_value" argument, fetched
 * through KxgApi.goodsMobileLists. initView inflates the layout and reads the arguments. initData
 * builds the four sort tabs, starts the page-1 load and attaches the adapter, and initListener
 * wires pull-to-refresh, load-more and item clicks. Every load path ends in getGridViewData, which
 * records the sort pair and starts a new generation on each page-1 request. A new first load
 * therefore invalidates older responses, while load-more responses issued since then still apply
 * to mGoodsDatas, currentPage and the pager.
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
import com.valmetro.happyshopping.bean.home.MobileListsBean;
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
 * 自定义category分类--将参数传递过来
 */
public class HomeManyFragment extends BaseFragment implements CategoryView.OnCategoryItemChangedListener {


    private GridViewWithHeaderAndFooter mGridView;
    private LoadMoreGridViewContainer mLoadMore;
    private PtrFrameLayout mPtrFrame;
    /**
     * Ids from the "params_value" argument, passed unchanged to every request.
     */
    private String mIds;
    protected CategoryView mGv_sort;
    /**
     * Tab labels in display order; OnCategoryItemChanged handles indexes 1 to 4 for these four
     * tabs.
     */
    protected String[] sortStrs = {"默认", "销量", "价格", "最新上架"};
    protected List<FilterCategoryBean> sortCategorys;
    /**
     * Goods shown by the grid: cleared by any page-1 response that reaches the list branch, and
     * appended by pages up to the reported page count.
     */
    protected List<MobileListsBean.MsgEntity.ListEntity> mGoodsDatas;
    private MyAdapter mAdapter;

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.fragment_goods_bycategory);
        mPtrFrame = (PtrFrameLayout) view.findViewById(R.id.load_more_grid_view_ptr_frame);
        mLoadMore = (LoadMoreGridViewContainer) view.findViewById(R.id.load_more_grid_view_container);
        mGridView = (GridViewWithHeaderAndFooter) view.findViewById(R.id.gv_goods_classfication);
        mGv_sort = (CategoryView) view.findViewById(R.id.gv_sort);
        // getArguments() is dereferenced directly, so arguments must be set before initView;
        // params_type is only logged.
        String params_type = getArguments().getString("params_type");
        mIds = getArguments().getString("params_value");
        LoggUtils.d("abc params_type", params_type);
        LoggUtils.d("abc params_value", mIds);
        CommonUtils.setMaterialHeader(mPtrFrame);
        mLoadMore.useDefaultHeader();

        return view;
    }

    @Override
    protected void initData() {
        //构造要显示的过滤category数据
        sortCategorys = new ArrayList<FilterCategoryBean>();
        // Both lists exist before the first request and before the adapter that reads mGoodsDatas
        // is set.
        mGoodsDatas = new ArrayList<MobileListsBean.MsgEntity.ListEntity>();
        for (int i = 0; i < sortStrs.length; i++) {
            Map<Integer, Object> mAttrs = new HashMap<Integer, Object>();
            // All four tabs share the same 16f text size, selected and unselected colours and true
            // flag.
            mAttrs.put(FilterCategoryBean.Attrs.TEXTSIZE, 16f);
            mAttrs.put(FilterCategoryBean.Attrs.TEXTCOLOR_SELECTED, getResources().getColor(R.color.kxg_colorff3366));
            mAttrs.put(FilterCategoryBean.Attrs.TEXTCOLOR_UNSELECTED, getResources().getColor(R.color.kxg_color898989));
            sortCategorys.add(new FilterCategoryBean(sortStrs[i], true, mAttrs));
        }

        //加载GridView的数据
        currentPage = 1;
        // The first load sends no sort pair, matching the 默认 tab, which also resets mSort and
        // mSortby.
        getGridViewData(mIds, null, null, currentPage);

        //设置category分类数据
        mGv_sort.setCategoryAdapter(new MCategoryAdapter());
        mGv_sort.setmCategoryItemChangedListener(this);

        // The adapter is set after the request is sent; the response handler uses mAdapter only in
        // a posted Runnable or after checking the list.
        mAdapter=new MyAdapter();
        mGridView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {
        mPtrFrame.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is allowed only when mGridView is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mGridView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh restarts at page 1 with the last sort pair, and the following
                // loadMoreFinish call (second argument true) reopens load-more after the last page
                // had closed it.
                currentPage = 1;
                getGridViewData(mIds, mSort, mSortby, currentPage);
                mLoadMore.loadMoreFinish(true, true);
            }
        });

        // load more container
        mLoadMore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadMoreContainer.setAutoLoadMore(true);
                // currentPage is the next page to fetch, because each non-empty response raises
                // it.
                getGridViewData(mIds, mSort, mSortby, currentPage);
            }
        });

        //GridView的点击监听
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes mGoodsDatas directly; the goods id is passed to
                // GoodsDetailsActivity as the extra goodsID.
                String goodsID = mGoodsDatas.get(position).getId();
                Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                intent.putExtra("goodsID", goodsID);
                startActivity(intent);

            }
        });
    }

    @Override
    protected void reloadData() {
        // Re-requests currentPage, still the page that failed or came back empty, because only a
        // non-empty response advances it.
        getGridViewData(mIds, mSort, mSortby, currentPage);

    }

    /**
     * Next page to request: set to 1 before each page-1 load and to page + 1 after each non-empty
     * response.
     */
    protected int currentPage;
    /**
     * Page count from the last non-empty response; it decides whether a page is appended and
     * whether load-more stays open.
     */
    private int mMaxPage;
    // sort and order of the last request, kept for refresh, load-more and retry
    private String mSort;
    private String mSortby;
    // bumped by every page-1 request; responses of an older value are ignored
    private int mRequestGen;

    //获取GridView的网络请求方法
    protected void getGridViewData(String ids, String order_by, String order_ad, final int page) {
        // Stored before sending, so refresh, load-more and reloadData repeat this sort pair even
        // after a failure.
        mSort = order_by;
        mSortby = order_ad;
        if (page == 1) {
            // Only page-1 requests (first load, refresh, tab switch or a page-1 retry) start a new
            // generation; a load-more shares the current one. Example: refresh makes gen 3 and a
            // page-2 load-more also carries 3; a tab switch then makes gen 4, and both gen-3
            // responses are ignored.
            mRequestGen++;
        }
        final int gen = mRequestGen;
        KxgApi.getInstance(UIUtils.getContext()).goodsMobileLists(ids, order_by, order_ad, page+"",
                MobileListsBean.class, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // An error ends both spinners and keeps load-more open (second argument
                        // true) so it can be tried again. The pager then shows its error state,
                        // from which reloadData retries currentPage.
                        if (gen != mRequestGen) {
                            return;
                        }
                        mPtrFrame.refreshComplete();
                        mLoadMore.loadMoreFinish(false, true);
                        mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
                    }
                }, new Response.Listener<MobileListsBean>() {

                    @Override
                    public void onResponse(MobileListsBean response) {
                        if (gen != mRequestGen) {
                            return;
                        }
                        ArrayList<MobileListsBean.MsgEntity.ListEntity> goodsTemp = new ArrayList<MobileListsBean.MsgEntity.ListEntity>();
                        MobileListsBean.MsgEntity msg = response.getMsg();
                        if (msg != null) {
                            List<MobileListsBean.MsgEntity.ListEntity> list = msg.getList();
                            if (list != null && list.size() > 0) {
                                goodsTemp.addAll(list);
                                // The page count is taken only from a response that has items.
                                mMaxPage=msg.getPages();

                                // The old items are cleared only once the new first page is known
                                // to have items; an empty page 1 clears them in the branch below.
                                if (page == 1) {
                                    if (mGoodsDatas != null) {
                                        mGoodsDatas.clear();
                                    }
                                }
                                // Uses the page asked for. For example, with pages = 2, page 2
                                // appends and reports no more, while page 3 discards the items
                                // and reports no more.
                                if (page <= mMaxPage) {
                                    mGoodsDatas.addAll(goodsTemp);
                                    // The second argument says whether pages remain: page 1 of 2
                                    // leaves load-more open.
                                    mLoadMore.loadMoreFinish(false, page < mMaxPage);
                                } else {

                                    mLoadMore.loadMoreFinish(false, false);
                                }

                                // The Handler is bound to the looper of the thread running
                                // onResponse, so these updates run after this handler returns.
                                Handler mHandler = new Handler();
                                mHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        mPtrFrame.refreshComplete();
                                        // Moves past this page for every non-empty response, even
                                        // one whose items were discarded.
                                        currentPage = page + 1;
                                        mAdapter.notifyDataSetChanged();
                                        mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
                                    }
                                });
                            } else {
                                // An empty list ends both spinners and closes load-more, with the
                                // first argument true only for page 1. Page 1 also clears the grid
                                // and shows the empty state; an empty later page keeps the items
                                // and currentPage.
                                mPtrFrame.refreshComplete();
                                mLoadMore.loadMoreFinish(page == 1, false);
                                if (page == 1) {
                                    mGoodsDatas.clear();
                                    mAdapter.notifyDataSetChanged();
                                    mPager.onDataLoading(LoadingPager.LoadedResult.EMPTY);
                                }
                            }
                        } else {
                            // A response without msg shows the error state for any page and leaves
                            // load-more as it was.
                            mPtrFrame.refreshComplete();
                            mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
                        }
                    }
                });
    }

    //设置类别数据
    class MCategoryAdapter implements CategoryView.CategoryAdapter {

        /**
         * Returns the four tabs built in initData; the selected count reported to CategoryView is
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

        // Each tab restarts from page 1 and stores its sort pair for later refresh and load-more.
        switch (index) {
            case 1://默认
                currentPage = 1;
                getGridViewData(mIds, null, null, currentPage);
                break;
            case 2://销量
                currentPage = 1;
                getGridViewData(mIds, "sale", "desc", currentPage);
                break;
            case 3://价格
                // count starts at 1: the first price click makes it 2 (ascending), the second 3
                // (descending), and it keeps alternating across other tab clicks.
                count++;
                if (count % 2 == 0) {
                    LoggUtils.e("abc", "价格升序");
                    currentPage = 1;
                    getGridViewData(mIds, "price", "asc", currentPage);
                } else {
                    LoggUtils.e("abc", "价格降序");
                    currentPage = 1;
                    getGridViewData(mIds, "price", "desc", currentPage);
                }

                break;
            case 4://最新上架
                currentPage = 1;
                // Newest sorts by created with no order value.
                getGridViewData(mIds, "created", null, currentPage);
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

        @Override
        public int getCount() {
            // Returns mGoodsDatas.size(), or 0 when the list is null.
            return mGoodsDatas != null && mGoodsDatas.size() > 0 ? mGoodsDatas.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns null for a null or empty list, otherwise the item at position.
            return mGoodsDatas != null && mGoodsDatas.size() > 0 ? mGoodsDatas.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView through its MyHolder tag; a new item view is inflated and tagged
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
            MobileListsBean.MsgEntity.ListEntity listEntity = mGoodsDatas.get(position);
            //图标
            String pic = listEntity.getPic();
            // The image URL goes through StringUtils.getThumb378 first; the options give the
            // loading and error drawables.
            pic = StringUtils.getThumb378(pic);
            ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), pic, mHold.icon, ImageLoaderPartner.getOptions(R.mipmap.loading_300_300, R.mipmap.error_300_300));
            //名字 name
            mHold.name.setText(listEntity.getName());
            //折扣价格
            if (1 == listEntity.getIsdiscount()) {//折扣
                // Items with isdiscount == 1 show the badge and the struck-through last price
                // beside the current one.
                mHold.isDiscount.setVisibility(View.VISIBLE);
                mHold.price.setText("￥" + listEntity.getPrice());
                mHold.oldPrice.setText("￥" + listEntity.getLastprice());
                mHold.oldPrice.setVisibility(View.VISIBLE);
                //设置中划线
                CommonUtils.setMiddleLine(mHold.oldPrice);
            } else {
                // Resets each view the discount branch changed, strike-through included, since a
                // recycled view may still show an earlier discounted item.
                mHold.isDiscount.setVisibility(View.GONE);
                CommonUtils.cancelMiddleLine(mHold.oldPrice);
                mHold.oldPrice.setVisibility(View.GONE);
                mHold.price.setText("￥" + listEntity.getPrice());
            }
            return convertView;
        }

        /**
         * Caches the five views looked up once per inflated item view.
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
