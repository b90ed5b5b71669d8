/*
 * Shows one page at a time of goods from the server in a grid, filtered by repertory, category,
 * brand and place, with a sort bar, pull-to-refresh, load-more and tap-to-open details. Every load
 * goes through getGridViewData, which remembers the sort and order it was given so that refresh,
 * load-more and retry reuse them. Sort-bar presses and MsgEventClassify events from EventBus
 * restart the list at page 1. currentPage, mMaxPage and mGoodsDatas are shared by the request
 * callbacks, the adapter and the listeners. Only the callbacks of the most recent request may
 * change them.
 */
package com.valmetro.happyshopping.fragment.classify;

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
import com.valmetro.happyshopping.bean.MsgEventClassify;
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
 * Implements the sort bar listener so that presses on mGv_sort arrive in OnCategoryItemChanged.
 */
public class ClassifyCategoryFragment extends BaseFragment implements CategoryView.OnCategoryItemChangedListener {

    /**
     * initData builds one FilterCategoryBean per label, in this order, for the sort bar.
     */
    protected String[] sortStrs = {"默认", "销量", "价格", "最新上架"};

    protected CategoryView mGv_sort;

    private String mParams_type;
    private String mParams_value;
    /**
     * Filter values sent with every request. mRepertoryID and mBrandid stay null until a
     * MsgEventClassify arrives, and each event replaces all four.
     */
    private String mCid;
    private String mPlaceid;
    private String mBrandid;
    private String mRepertoryID;

    protected List<FilterCategoryBean> sortCategorys;

    private GridViewWithHeaderAndFooter mGridView;
    private PtrFrameLayout mPtrFrame;
    private LoadMoreGridViewContainer mLoadMore;
    private MyAdapter mAdapter;
    protected List<GoodsCategoryBean.MsgEntity.ListEntity> mGoodsDatas;
    /**
     * The next page to request: 1 before a fresh load, then page + 1 after each response that
     * returns goods.
     */
    protected int currentPage;
    /**
     * Page count reported by the last non-empty response; it decides whether load-more stays
     * enabled.
     */
    private int mMaxPage;
    /**
     * Price press counter, starting at 1, whose parity picks ascending or descending order.
     */
    private int count = 1;
    // sort and order of the last request, kept for refresh, load-more and retry
    private String mSort;
    private String mSortby;
    // number of the latest request; responses to older requests are ignored
    private int mRequestSeq;

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.fragment_goods_bycategory);
        mPtrFrame = (PtrFrameLayout) view.findViewById(R.id.load_more_grid_view_ptr_frame);
        mLoadMore = (LoadMoreGridViewContainer) view.findViewById(R.id.load_more_grid_view_container);
        mGridView = (GridViewWithHeaderAndFooter) view.findViewById(R.id.gv_goods_classfication);
        mGv_sort = (CategoryView) view.findViewById(R.id.gv_sort);

        //获取传递参数
        mParams_type = getArguments().getString("params_type");
        mParams_value = getArguments().getString("params_value");
        mCid = getArguments().getString("params_cid");

        // The argument value becomes the place filter only for the "country" type; for any other
        // type mPlaceid stays null.
        if ("country".equals(mParams_type)) {
            mPlaceid = mParams_value;
        }

        /** 使用默认的下拉刷新Header */
        CommonUtils.setMaterialHeader(mPtrFrame);
        /** 使用默认的加载更多 Footer */
        mLoadMore.useDefaultHeader();

        //注册EventBus
        EventBus.getDefault().register(this);

        return view;
    }

    @Override
    protected void initData() {
        sortCategorys = new ArrayList<FilterCategoryBean>();
        mGoodsDatas = new ArrayList<GoodsCategoryBean.MsgEntity.ListEntity>();

        for (int i = 0; i < sortStrs.length; i++) {
            Map<Integer, Object> mAttrs = new HashMap<Integer, Object>();
            //文字大小
            mAttrs.put(FilterCategoryBean.Attrs.TEXTSIZE, 16f);
            //选中时的文字颜色
            mAttrs.put(FilterCategoryBean.Attrs.TEXTCOLOR_SELECTED, getResources().getColor(R.color.kxg_colorff3366));
            //未选中时的文字颜色
            mAttrs.put(FilterCategoryBean.Attrs.TEXTCOLOR_UNSELECTED, getResources().getColor(R.color.kxg_color898989));
            sortCategorys.add(new FilterCategoryBean(sortStrs[i], true, mAttrs));
        }

        currentPage = 1;
        //联网获取GridViewData数据
        getGridViewData(mRepertoryID, mCid, mBrandid, mPlaceid, null, null, currentPage);

        mGv_sort.setCategoryAdapter(new MCategoryAdapter());
        mGv_sort.setmCategoryItemChangedListener(this);

        mAdapter = new MyAdapter();
        mGridView.setAdapter(mAdapter);

    }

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

    @Override
    protected void initListener() {
        //下拉刷新
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-to-refresh starts only when the grid cannot scroll further up, so a pull in
                // mid-list scrolls instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mGridView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                currentPage = 1;
                getGridViewData(mRepertoryID, mCid, mBrandid, mPlaceid, mSort, mSortby, currentPage);
                // Resets the load-more footer while page 1 is fetched again with the stored sort
                // and order.
                mLoadMore.loadMoreFinish(true, true);
            }
        });

        //上拉加载更多
        mLoadMore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadMoreContainer.setAutoLoadMore(true);
                // Asks for currentPage, which the last successful response already advanced past
                // the shown pages.
                getGridViewData(mRepertoryID, mCid, mBrandid, mPlaceid, mSort, mSortby, currentPage);
            }
        });


        //gridView的点击事件，携带点击item的id
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //获取点击item的goods的id
                String goodsID = mGoodsDatas.get(position).getId();

                Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                //直接传递item的id到新开启的界面
                intent.putExtra("goodsID", goodsID);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void reloadData() {
        // Retries with the stored page, sort and order, so a failed load-more retries the same
        // page, not page 1.
        getGridViewData(mRepertoryID, mCid, mBrandid, mPlaceid, mSort, mSortby, currentPage);
    }

    //订阅事件
    public void onEventMainThread(MsgEventClassify msg) {
        // EventBus calls this on the main thread for each MsgEventClassify. It empties the list
        // and starts over at page 1 with the event's filters and no sort, because getGridViewData
        // stores the null sort.
        mGoodsDatas.clear();
        currentPage = 1;
        mCid = msg.getcID();
        mBrandid = msg.getBrandID();
        mPlaceid = msg.getPlaceID();
        mRepertoryID = msg.getRepertoryID();

        // A fresh adapter is set so the grid redraws from the now empty list before the new page
        // arrives.
        mAdapter = new MyAdapter();
        mGridView.setAdapter(mAdapter);

        //重新联网获取数据
        getGridViewData(mRepertoryID, mCid, mBrandid, mPlaceid, null, null, currentPage);
    }

    /**
     * Stores sort and order, then starts an asynchronous request for one page. The callbacks fill
     * mGoodsDatas, advance currentPage, set the refresh and load-more states and report SUCCESS,
     * EMPTY or ERROR to mPager. The page parameter is final so the callbacks can read it.
     */
    protected void getGridViewData(String mRepertoryID, String cid, String brandid, String placeid, String sort, String sortby, final int page) {
        mSort = sort;
        mSortby = sortby;
        // Each call takes a new number. A callback whose number no longer matches mRequestSeq
        // returns at once, so a slow response to an older sort or filter cannot overwrite newer
        // results.
        final int seq = ++mRequestSeq;
        //联网获取GridViewData数据
        KxgApi.getInstance(UIUtils.getContext()).goodsCategory(mRepertoryID, cid, brandid, placeid, "", sort, sortby, "" + page, GoodsCategoryBean.class, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (seq != mRequestSeq) return;
                mPtrFrame.refreshComplete();
                mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
            }
        }, new Response.Listener<GoodsCategoryBean>() {
            @Override
            public void onResponse(GoodsCategoryBean response) {
                if (seq != mRequestSeq) return;
                //创建临时存储goods数据的list
                ArrayList<GoodsCategoryBean.MsgEntity.ListEntity> goodsTemp = new ArrayList<GoodsCategoryBean.MsgEntity.ListEntity>();

                GoodsCategoryBean.MsgEntity msg = response.getMsg();
                if (null != msg) {
                    if (msg.getList() != null && msg.getList().size() > 0) {
                        // Only a non-empty list reaches this branch, so mMaxPage is updated from
                        // non-empty responses alone.
                        goodsTemp.addAll(msg.getList());
                        //获取返回json数据中返回的最大页
                        mMaxPage = msg.getPages();
                        //如果当前是加载第一页,如果mGoodsDatas不为null,清空，不然就一直添加，导致有大量重复数据
                        if (page == 1) {
                            // Page 1 replaces the whole list; later pages append to it.
                            if (null != mGoodsDatas) {
                                mGoodsDatas.clear();
                            }
                        }

                        //这里循环逻辑要注意，在刷新一次之后就会有多余数据，"有可能"page的当前页比最大页要大
                        if (page <= mMaxPage) {
                            // Example: with pages = 3, page 2 appends and keeps load-more on (2 <
                            // 3), while page 3 appends and turns it off. A page above the reported
                            // count is dropped.
                            mGoodsDatas.addAll(goodsTemp);
                            //数据加载完成，set状态
                            mLoadMore.loadMoreFinish(false, page < mMaxPage);
                        } else {

                            //"当前是最后一页,禁止在刷新加载更多"
                            mLoadMore.loadMoreFinish(false, false);
                        }

                        //放到消息队列中执行
                        Handler handler = new Handler();
                        // currentPage, the refresh state, the adapter and mPager are updated in a
                        // later message on the handler's looper, after mGoodsDatas has already
                        // changed here.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Example: after page 2 is shown, currentPage becomes 3, which the
                                // next load-more or retry requests.
                                currentPage = page + 1;
                                //下拉刷新关闭
                                mPtrFrame.refreshComplete();

                                mAdapter.notifyDataSetChanged();

                                mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
                            }
                        });

                    } else {
                        // An empty page 1 clears the grid and shows EMPTY; an empty later page ends
                        // load-more and keeps the goods. currentPage and mMaxPage stay unchanged.
                        if (page == 1 && mGoodsDatas != null) {
                            mGoodsDatas.clear();
                            mAdapter.notifyDataSetChanged();
                        }
                        mPtrFrame.refreshComplete();
                        // The first argument is true only when nothing is left to show; the second
                        // always disables further load-more.
                        mLoadMore.loadMoreFinish(mGoodsDatas == null || mGoodsDatas.isEmpty(), false);
                        if (mGoodsDatas == null || mGoodsDatas.isEmpty()) {
                            mPager.onDataLoading(LoadingPager.LoadedResult.EMPTY);
                        }
                    }
                } else {
                    // A response without a msg body is treated like a network error.
                    mPtrFrame.refreshComplete();
                    mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
                }

            }
        });


    }

    @Override
    public void OnCategoryItemChanged(int index, CategoryItemView view) {
        // Each handled index restarts at page 1. Index 1 clears sorting, 2 sorts by sale
        // descending, 3 sorts by price, 4 sorts by created with no order, and any other index does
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
                //价格
                //如果是点双数，升序排列；否则降序排列
                count++;
                // count starts at 1, so the first price press makes it 2 and sorts ascending, the
                // second makes it 3 and sorts descending, and later presses keep alternating.
                if (count % 2 == 0) {
                    LoggUtils.e("abc", "价格升序");
                    currentPage = 1;
                    getGridViewData(mRepertoryID, mCid, mBrandid, mPlaceid, "price", "asc", currentPage);
                } else {
                    LoggUtils.e("abc", "价格降序");
                    currentPage = 1;
                    getGridViewData(mRepertoryID, mCid, mBrandid, mPlaceid, "price", "desc", currentPage);

                }
                break;
            case 4:
                //最新上架
                currentPage = 1;
                // The order is null, so the server's default direction for this sort applies.
                getGridViewData(mRepertoryID, mCid, mBrandid, mPlaceid, "created", null, currentPage);
                break;
            default:
                break;
        }

    }

    protected class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // An empty or null list gives 0 items, so getView is then never called.
            return (null != mGoodsDatas && mGoodsDatas.size() > 0) ? mGoodsDatas.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return (null != mGoodsDatas && mGoodsDatas.size() > 0) ? mGoodsDatas.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // The id is just the position, which onItemClick ignores in favor of the list index.
            return (position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyHolder mHold;
            // A newly inflated cell stores its views in a MyHolder tag; recycled cells reuse the
            // holder instead of looking the views up again.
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

            //获取当前position的item所对应的数据
            GoodsCategoryBean.MsgEntity.ListEntity listEntity = mGoodsDatas.get(position);
            //get当前item的图片url
            String pic = listEntity.getPic();
            // The picture URL is passed through StringUtils.getThumb378 before loading, with
            // loading and error placeholders set by the options.
            pic = StringUtils.getThumb378(pic);

            //加载图片
            ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), pic, mHold.icon, ImageLoaderPartner.getOptions(R.mipmap.loading_300_300, R.mipmap.error_300_300));
            //设置名称
            mHold.name.setText(listEntity.getName());

            //打折商品显示打折标签
            if (1 == listEntity.getIsdiscount()) {
                // Only an isdiscount value of 1 shows the tag and the old price; any other value
                // takes the plain branch below.
                mHold.isDiscount.setVisibility(View.VISIBLE);
                //如果是打折商品，则设置折扣价和原价
                mHold.price.setText("￥" + listEntity.getPrice());
                mHold.oldPrice.setText("￥" + listEntity.getLastprice());
                mHold.oldPrice.setVisibility(View.VISIBLE);

                CommonUtils.setMiddleLine(mHold.oldPrice);
            } else {
                //如果不是打折商品，就隐藏打折标签并且设置单价
                mHold.isDiscount.setVisibility(View.GONE);

                // The strike-through and old price are cleared because a recycled cell may still
                // carry them from a discounted item.
                CommonUtils.cancelMiddleLine(mHold.oldPrice);
                mHold.oldPrice.setVisibility(View.GONE);

                mHold.price.setText("￥" + listEntity.getPrice());
            }

            return convertView;
        }

        //优化器
        private class MyHolder {
            ImageView icon;
            TextView name;
            TextView price;
            TextView oldPrice;
            ImageView isDiscount;
        }

    }
}
