/*
 * Shows a paged, sortable grid of goods filtered by repertory, category, brand and place, with
 * pull-to-refresh and load-more. Every load goes through getGridViewData. It records the sort and
 * order so refresh, load-more and retry can reuse them, and it numbers each request so only the
 * latest response is applied. A success replaces or extends mGoodsDatas and advances currentPage.
 * Filters start from the fragment arguments and are replaced by MsgEventHome events from EventBus;
 * the fragment registers for events in initView and unregisters in onDestroy. Tapping a cell opens
 * GoodsDetailsActivity with that item's id.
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
import com.valmetro.happyshopping.bean.MsgEventHome;
import com.valmetro.happyshopping.bean.classify.GoodsCategoryBean;
import com.valmetro.happyshopping.bean.home.FilterCategoryBean;
import com.valmetro.happyshopping.http.KxgApi;
import com.valmetro.happyshopping.utils.CommonUtils;
import com.valmetro.happyshopping.utils.ImageLoaderPartner;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.utils.StringUtils;
import com.valmetro.happyshopping.utils.UIUtils;
import com.valmetro.happyshopping.view.CategoryItemView;
import com.valmetro.happyshopping.view.CategoryView;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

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
 * 大牌电商页面
 */

public class HomeBrandFragment extends BaseFragment implements CategoryView.OnCategoryItemChangedListener {

    /**
     * Sort-bar labels. OnCategoryItemChanged treats index 1 as default, 2 as sales, 3 as price and
     * 4 as newest, the same order counted from one.
     */
    protected String[] sortStrs = new String[]{"默认", "销量", "价格", "最新上架"};

    /**
     * One FilterCategoryBean per label, all with the same text size and colours, built in
     * initData.
     */
    protected List<FilterCategoryBean> sortCategorys;

    private GridViewWithHeaderAndFooter mGridView;

    private LoadMoreGridViewContainer mLoadMore;

    private PtrFrameLayout mPtrFrame;

    protected CategoryView mGv_sort;

    /**
     * Page count reported by the last non-empty response; it decides whether load-more stays
     * enabled.
     */
    private int mMaxPage;
    private GoodsCategoryBean.MsgEntity mMsg;
    /**
     * Next page to request. It is reset to 1 for a refresh, a new sort or new filters, and set to
     * page + 1 once a non-empty page is applied.
     */
    protected int currentPage;
    private MyAdapter mAdapter;
    /**
     * Filter values for every request. mCid is seeded from the "params_value" argument; the other
     * three stay null until a MsgEventHome arrives.
     */
    private String mCid;
    private String mBrandid;
    private String mPlaceid;
    private String mRepertoryID;
    // sort and order of the last request, kept for refresh, load-more and retry
    private String mSort;
    private String mSortby;
    // number of the latest request; responses to older requests are ignored
    private int mRequestSeq;
    /**
     * Counter bumped on each price tap. Starting at 1, the first tap makes it 2 and sorts
     * ascending, the second makes it 3 and sorts descending, and so on in turn.
     */
    private int count = 1;

     /**
      * Items from all pages loaded so far, in order; it is the only data source of MyAdapter and
      * of the item click handler.
      */
     protected List<GoodsCategoryBean.MsgEntity.ListEntity> mGoodsDatas;

    @Override
    protected View initView() {

        View view = UIUtils.inflate(R.layout.fragment_goods_bycategory);

        mPtrFrame = (PtrFrameLayout) view.findViewById(R.id.load_more_grid_view_ptr_frame);
        mLoadMore = (LoadMoreGridViewContainer) view.findViewById(R.id.load_more_grid_view_container);
        mGridView = (GridViewWithHeaderAndFooter) view.findViewById(R.id.gv_goods_classfication);
        mGv_sort = (CategoryView) view.findViewById(R.id.gv_sort);

        // params_type is only logged; only params_value takes part in requests.
        String params_type = getArguments().getString("params_type");
        mCid = getArguments().getString("params_value");

        LoggUtils.d("abc params_type",params_type);
        LoggUtils.d("abc params_value",mCid);

        // CommonUtils.setMaterialHeader supplies the pull-to-refresh header.
        CommonUtils.setMaterialHeader(mPtrFrame);

        mLoadMore.useDefaultHeader();

        // Registering makes onEventMainThread receive MsgEventHome posts; the matching unregister
        // is in onDestroy.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initData() {

        sortCategorys = new ArrayList<>();
        mGoodsDatas = new ArrayList<>();

        for (int i = 0; i < sortStrs.length; i++) {

            Map<Integer, Object> mAttrs = new HashMap<>();
            mAttrs.put(FilterCategoryBean.Attrs.TEXTSIZE, 16f);
            mAttrs.put(FilterCategoryBean.Attrs.TEXTCOLOR_SELECTED, getResources().getColor(R.color.kxg_colorff3366));
            mAttrs.put(FilterCategoryBean.Attrs.TEXTCOLOR_UNSELECTED, getResources().getColor(R.color.kxg_color898989));
            sortCategorys.add(new FilterCategoryBean(sortStrs[i], true, mAttrs));
        }

        currentPage = 1;
        // The first load asks for page 1 with no sort field and no order.
        getGridViewData(mRepertoryID, mCid, mBrandid, mPlaceid, null, null,currentPage);

        // The sort bar is set up after the first request starts; its taps reach
        // OnCategoryItemChanged through this listener.
        mGv_sort.setCategoryAdapter(new MCategoryAdapter());
        mGv_sort.setmCategoryItemChangedListener(this);

        mAdapter = new MyAdapter();

        mGridView.setAdapter(mAdapter);
    }

    @Override
    protected void initListener() {

        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh may start only when the grid cannot scroll further up, so a pull in
                // mid-list scrolls instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mGridView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {

                // Pull-to-refresh restarts at page 1 with the last sort and turns load-more back
                // on.
                currentPage = 1;

                getGridViewData(mRepertoryID, mCid, mBrandid, mPlaceid, mSort, mSortby, currentPage);

                // Re-enables load-more, marking the list as not empty with more pages, before the
                // refresh response arrives.
                mLoadMore.loadMoreFinish(true, true);
            }
        });

        mLoadMore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(final LoadMoreContainer loadMoreContainer) {

                loadMoreContainer.setAutoLoadMore(true);

                // currentPage already holds the next page, because each applied response sets it
                // to page + 1.
                getGridViewData(mRepertoryID, mCid, mBrandid, mPlaceid, mSort, mSortby, currentPage);
            }
        });

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // The position indexes mGoodsDatas directly, the same list MyAdapter draws.
                String goodsID = mGoodsDatas.get(position).getId();

                Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                intent.putExtra("goodsID", goodsID);
                startActivity(intent);

             }
        });
    }

    @Override
    protected void reloadData() {

        // Retry repeats the last request with its sort, its order and the current page.
        getGridViewData(mRepertoryID, mCid, mBrandid, mPlaceid, mSort, mSortby, currentPage);
    }

    /**
     * EventBus delivers this handler on the main thread. It clears the items, starts again at page
     * 1 with the new filters, attaches a new adapter and requests without a sort.
     */
    public void onEventMainThread(MsgEventHome msg) {
        mGoodsDatas.clear();
        currentPage = 1;
        mCid = msg.getcID();
        mBrandid = msg.getBrandID();
        mPlaceid = msg.getPlaceID();
        mRepertoryID = msg.getRepertoryID();

            mAdapter = new MyAdapter();
            mGridView.setAdapter(mAdapter);
            getGridViewData(mRepertoryID, mCid, mBrandid, mPlaceid, null, null, currentPage);
    }

    /**
     * 获取每个条目中的信息
     * @param repertoryID 已上架商品分类的商品ID
     * @param categoryID 分类ID
     * @param brandID 品牌ID
     * @param placeID 产地ID
     * @param sort 排序字段，如 created、sale、price
     * @param by 排序方式 desc 或 asc
     * @param page 页码
     */
    protected void getGridViewData(String repertoryID,String categoryID,String brandID,String placeID,String sort,String by,int page){
        // Saved before the request so refresh, load-more and retry reuse the sort and order of the
        // latest call.
        mSort = sort;
        mSortby = by;
        // Each call takes a new number. If a sales tap (request 6) follows a price tap (request
        // 5), a late response to 5 fails the check below and is dropped.
        final int seq = ++mRequestSeq;

        // The fifth parameter is always an empty string, and the page is sent as a string, so page
        // 2 becomes "2".
        KxgApi.getInstance(UIUtils.getContext()).goodsCategory(repertoryID,categoryID,brandID,placeID,"",sort,by,"" + page,GoodsCategoryBean.class, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Stale errors are ignored so they cannot cover the state of a newer request.
                if (seq != mRequestSeq) return;

                mPtrFrame.refreshComplete();
                mLoadMore.loadMoreFinish(false, true);
                mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
            }
        }, new Response.Listener<GoodsCategoryBean>() {
            @Override
            public void onResponse(GoodsCategoryBean response) {
                // Stale successes are ignored for the same reason, so results for an old sort or
                // filter never mix into the list.
                if (seq != mRequestSeq) return;

                ArrayList<GoodsCategoryBean.MsgEntity.ListEntity> goodsTemp = new ArrayList<>();
                    mMsg = response.getMsg();

                    // A null msg shows ERROR, while an empty first page shows EMPTY and an empty
                    // later page ends load-more and keeps the loaded items.
                    if (mMsg != null) {

                        if (mMsg.getList()!= null && mMsg.getList().size()>0 ) {

                            goodsTemp.addAll(mMsg.getList());
                            mMaxPage = mMsg.getPages();

                            // Page 1 replaces the list, which covers refresh, sort changes and new
                            // filters; later pages append.
                            if (page == 1 && mGoodsDatas != null) {
                                mGoodsDatas.clear();
                            }

                            // This tests the page argument against the server's page count. With
                            // 3 pages, responses for pages 1 to 3 are appended; a response for
                            // page 4 is dropped and load-more is disabled.
                            if (page <= mMaxPage){

                                mGoodsDatas.addAll(goodsTemp);

                                //有下一页时可点击
                                mLoadMore.loadMoreFinish(false, page < mMaxPage);
                            }else {

                                //不可点击
                                mLoadMore.loadMoreFinish(false, false);
                            }

                            // 保证界面上数据的显示
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    mPtrFrame.refreshComplete();
                                    // Captures the page this response answered, so load-more asks
                                    // for the one after it.
                                    currentPage = page + 1;
                                    mAdapter.notifyDataSetChanged();

                                    // 关闭转动的进度条
                                    mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
                                }
                            });

                        } else if (page > 1) {

                            //不可点击
                            mLoadMore.loadMoreFinish(false, false);
                        } else {

                             // 关闭转动的进度条
                            mPtrFrame.refreshComplete();
                            // An empty first page shows the empty state instead of a blank grid.
                            mPager.onDataLoading(LoadingPager.LoadedResult.EMPTY);
                        }

                    } else {

                        // 关闭转动的进度条
                        mPtrFrame.refreshComplete();
                        // A response without msg is treated as a failed load.
                        mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
                    }

            }
        });
    }

    /**
     * 分类条目点击执行的方法
     */
    @Override
    public void OnCategoryItemChanged(int index, CategoryItemView view) {

        // Every case restarts at page 1 with the kept filters; any index other than 1 to 4 does
        // nothing.
        switch (index) {

            case 1:

                currentPage = 1;

                getGridViewData(mRepertoryID, mCid, mBrandid, mPlaceid, null, null, currentPage);

                break;
            case 2:

                currentPage = 1;

                getGridViewData(mRepertoryID, mCid, mBrandid, mPlaceid, "sale", "desc", currentPage);

                break;
            case 3:

                // The parity of count alternates the price direction on each tap of the same item.
                count++;

                if (count % 2 == 0){
                    LoggUtils.e("abc","价格升序");
                    currentPage = 1;
                    getGridViewData(mRepertoryID, mCid, mBrandid, mPlaceid, "price", "asc", currentPage);
                }else {
                    LoggUtils.e("abc","价格降序");
                    currentPage = 1;
                    getGridViewData(mRepertoryID, mCid, mBrandid, mPlaceid, "price", "desc", currentPage);
                }
                break;
            case 4:

                currentPage = 1;

                // Newest sorts by "created" and sends no order value.
                getGridViewData(mRepertoryID, mCid, mBrandid, mPlaceid, "created", null, currentPage);

                break;

            default:
                break;
        }

    }

    /**
     * Feeds the sort labels to CategoryView and reports 1 for getSelectedCategoryCount.
     */
    class MCategoryAdapter implements CategoryView.CategoryAdapter {

        @Override
        public List<FilterCategoryBean> getCategorys() {
            return sortCategorys;
        }

        @Override
        public int getSelectedCategoryCount() {
            return 1;
        }
    }

        /**
         * Grid adapter over mGoodsDatas. getCount is 0 for a null or empty list, and getItem then
         * returns null.
         */
        protected class MyAdapter extends BaseAdapter {

            @Override
            public int getCount() {

                return (mGoodsDatas != null && mGoodsDatas.size() > 0) ? mGoodsDatas.size() : 0;
            }

            @Override
            public Object getItem(int i) {
                return (mGoodsDatas != null && mGoodsDatas.size() > 0) ? mGoodsDatas.get(i) : null;
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {

                // Recycled cells reuse the holder stored in the view tag, so findViewById runs
                // only when a cell is first inflated.
                MyHolder mHold;
                if (view == null) {
                    mHold = new MyHolder();
                    view = UIUtils.inflate(R.layout.view_goods_griditem);
                    mHold.icon = (ImageView) view.findViewById(R.id.iv_goods_icon);
                    mHold.name = (TextView) view.findViewById(R.id.tv_goods_name);
                    mHold.price = (TextView) view.findViewById(R.id.tv_price_new);
                    mHold.oldPrice = (TextView) view.findViewById(R.id.tv_price_old);

                    mHold.isDiscount = (ImageView) view.findViewById(R.id.iv_goods_is_discount);

                    view.setTag(mHold);
                } else {
                    mHold = (MyHolder) view.getTag();
                }

                GoodsCategoryBean.MsgEntity.ListEntity listEntity = mGoodsDatas.get(i);

                String pic = listEntity.getPic();
                // The picture URL goes through StringUtils.getThumb378 before it is loaded, with
                // loading and error placeholders.
                pic = StringUtils.getThumb378(pic);

                ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(),pic,mHold.icon, ImageLoaderPartner.getOptions(R.mipmap.loading_300_300, R.mipmap.error_300_300));
                mHold.name.setText(listEntity.getName());

                // An isdiscount of 1 shows the badge and the old price struck through. Any other
                // value hides both and clears the strike, since a recycled cell may still carry a
                // previous item's discount state.
                if (1 == (listEntity.getIsdiscount())){
                    mHold.isDiscount.setVisibility(View.VISIBLE);
                    mHold.price.setText("￥" + listEntity.getPrice());
                    mHold.oldPrice.setText("￥" + listEntity.getLastprice());
                    mHold.oldPrice.setVisibility(View.VISIBLE);
                    CommonUtils.setMiddleLine(mHold.oldPrice);
                }else {
                    mHold.isDiscount.setVisibility(View.GONE);
                    CommonUtils.cancelMiddleLine(mHold.oldPrice);
                    mHold.oldPrice.setVisibility(View.GONE);
                    mHold.price.setText("￥" + listEntity.getPrice());
                }

                return view;
            }

            /**
             * Caches a cell's child views so getView can rebind them without looking them up
             * again.
             */
            private class MyHolder {

                ImageView icon;
                ImageView isDiscount;
                TextView name;
                TextView price;
                TextView oldPrice;

            }
        }

}
