/*
 * Shows a paged grid of goods for one category, with pull-to-refresh, load-more and four sort
 * buttons, and opens the goods detail screen when an item is tapped. Every load goes through
 * getGridViewData. It records the sort, numbers the request and, when the reply arrives, fills
 * mGoodsDatas, moves currentPage forward and reports ERROR, EMPTY or SUCCESS to mPager. Refresh,
 * load-more and reloadData reuse the stored filter and sort fields. Sort clicks and MsgEvent1
 * filter events replace those fields and restart at page 1.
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
import com.valmetro.happyshopping.bean.MsgEvent1;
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
 * 商品分类界面Fragment基类
 */
public class BaseCategoryFragment extends BaseFragment implements CategoryView.OnCategoryItemChangedListener {

    /**
     * 当前请求的页码
     */
    protected int currentPage;
    private GridViewWithHeaderAndFooter mGridView;
    private PtrFrameLayout mPtrFrame;
    private LoadMoreGridViewContainer mLoadMore;
    private MyAdapter mAdapter;
    protected CategoryView mGv_sort;
    /**
     * One entry per sortStrs label, built in initData and handed to mGv_sort through
     * MCategoryAdapter.
     */
    protected List<FilterCategoryBean> sortCategorys;
    /**
     * 排序按钮上显示文字
     */
    protected String[] sortStrs = new String[]{"默认", "销量", "价格", "最新上架"};

    /**
     * 保存商品数据表
     */
    protected List<GoodsCategoryBean.MsgEntity.ListEntity> mGoodsDatas;

    /**
     * Page count from the last non-empty reply; compared with the requested page to decide whether
     * load-more stays open.
     */
    private int mMaxPage;
    /**
     * Category id set through setSelected; a MsgEvent1 is applied only when its cID equals this
     * value.
     */
    private String mId;

    /**
     * 判断点击价格高低变换
     */
    private int count = 1;

    /**
     * 请求参数
     */
    private String mRepertoryID;
    /**
     * Filters sent with every request; mCid starts from the "cid" argument, and the other filters
     * are first set by a matching MsgEvent1.
     */
    private String mCid;
    private String mBrandid;
    private String mPlaceid;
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
        // The fragment is expected to carry an arguments Bundle with "cid", which becomes the
        // initial category filter.
        mCid = getArguments().getString("cid");
        //初始化material刷新控件
        CommonUtils.setMaterialHeader(mPtrFrame);
        //初始化加载更多控件的默认视图
        mLoadMore.useDefaultHeader();
        //注册当子分类点击时候发送的信息
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * Sets the category id that onEventMainThread compares incoming filter events against.
     */
    public void setSelected(String id) {
        this.mId = id;
    }

    @Override
    protected void initData() {

        sortCategorys = new ArrayList<FilterCategoryBean>();
        mGoodsDatas = new ArrayList<GoodsCategoryBean.MsgEntity.ListEntity>();

        // Builds one FilterCategoryBean per label, each with the same text size and the same
        // selected and unselected colours.
        for (int i = 0; i < sortStrs.length; i++) {
            //0: 文字大小, 3: 选中文字颜色, 4: 普通文字颜色
            Map<Integer, Object> mAttrs = new HashMap<Integer, Object>();
            mAttrs.put(FilterCategoryBean.Attrs.TEXTSIZE, 16F);
            mAttrs.put(FilterCategoryBean.Attrs.TEXTCOLOR_SELECTED, getResources().getColor(R.color.kxg_colorff3366));
            mAttrs.put(FilterCategoryBean.Attrs.TEXTCOLOR_UNSELECTED, getResources().getColor(R.color.kxg_color898989));
            sortCategorys.add(new FilterCategoryBean(sortStrs[i], true, mAttrs));
        }
        currentPage = 1;
        // The first request uses the default order (null sort). Volley delivers its reply later on
        // the main thread, so mAdapter below is already set when onResponse uses it.
        getGridViewData(mRepertoryID, mCid, mBrandid, mPlaceid, null, null, currentPage);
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
                // Refresh starts only when the grid can no longer scroll up, that is, when it is
                // at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mGridView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                currentPage = 1;
                getGridViewData(mRepertoryID, mCid, mBrandid, mPlaceid, mSort, mSortby, currentPage);
                // Marks load-more as able to load again, since a last page may have closed it and
                // the list now restarts at page 1.
                mLoadMore.loadMoreFinish(true, true);
            }
        });

        //监听上拉加载更多
        mLoadMore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadMoreContainer.setAutoLoadMore(true);
                // currentPage already holds the next page, because the success path sets it to
                // page + 1.
                getGridViewData(mRepertoryID,mCid, mBrandid, mPlaceid, mSort, mSortby, currentPage);
            }
        });

        //设置GridView 的子控件的条目点击事件
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {
                //获取到GoodID
                String goodsID = mGoodsDatas.get(position).getId();
                //跳转界面
                Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                intent.putExtra("goodsID", goodsID);
                BaseCategoryFragment.this.startActivity(intent);
            }
        });

    }

    @Override
    protected void reloadData() {
        // Retries with currentPage, which a failed request leaves unchanged, together with the
        // stored filters and sort.
        getGridViewData(mRepertoryID, mCid, mBrandid, mPlaceid, mSort, mSortby, currentPage);
    }

    @Override
    public void onDestroy() {
        // Matches the register call in initView, so the bus stops calling this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Events for other categories are only printed. A matching event replaces the brand, place and
     * repertory filters, clears the goods and swaps in a fresh adapter. It then reloads page 1 in
     * default order, which also resets mSort and mSortby to null.
     */
    public void onEventMainThread(MsgEvent1 msg) {


        if (!mId.equals(msg.getcID())) {

            System.out.println("mid " + mId);
            System.out.println("mid " + msg.getcID());
        } else {
            mGoodsDatas.clear();
            currentPage = 1;
            mCid = msg.getcID();
            mBrandid = msg.getBrandID();
            mPlaceid = msg.getPlaceID();
            mRepertoryID = msg.getRepertoryID();
            mAdapter = new MyAdapter();
            mGridView.setAdapter(mAdapter);
            LoggUtils.d("abcde ", mBrandid);
            LoggUtils.d("abcde ", mPlaceid);
            LoggUtils.d("abcde ", mRepertoryID);
            getGridViewData(mRepertoryID, mCid, mBrandid, mPlaceid, null, null, currentPage);
        }
    }


    /**
     * Example: with pages = 3, the reply for page 1 clears the list, appends its goods, leaves
     * load-more open (1 < 3) and sets currentPage to 2. The reply for page 3 appends its goods and
     * closes load-more (3 < 3 is false).
     */
    protected void getGridViewData(final String repertoryID, String cid, String brandid, String placeid, String sort, String sortby, final int page) {
        mSort = sort;
        mSortby = sortby;
        // Captured per call, so the two callbacks below can tell whether a newer call has been
        // made since this one.
        final int seq = ++mRequestSeq;
        // An empty string is always passed as the fifth argument, and the page number is sent as
        // text.
        KxgApi.getInstance(UIUtils.getContext()).goodsCategory(repertoryID, cid, brandid, placeid, "", sort, sortby, page + "", GoodsCategoryBean.class, new Response.ErrorListener() {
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
                ArrayList<GoodsCategoryBean.MsgEntity.ListEntity> goodsTemp = new ArrayList<GoodsCategoryBean.MsgEntity.ListEntity>();
                GoodsCategoryBean.MsgEntity msg = response.getMsg();
                if (msg != null) {
                    // An empty list on any page, not only the first, reports EMPTY to mPager and
                    // leaves currentPage unchanged.
                    if (msg.getList() == null || msg.getList().size() <= 0) {
                        mPtrFrame.refreshComplete();
                        mPager.onDataLoading(LoadingPager.LoadedResult.EMPTY);
                    } else {
                        goodsTemp.addAll(msg.getList());
                        mMaxPage = msg.getPages();
                        // Page 1 replaces the list, so a refresh, re-sort or new filter does not
                        // append to the goods already shown.
                        if (page == 1) {
                            if (mGoodsDatas != null) {
                                mGoodsDatas.clear();
                            }
                        }
                        // This compares the page argument. For example, with pages = 3, a
                        // response for page 4 is dropped and load-more is closed.
                        if (page <= mMaxPage) {
                            mGoodsDatas.addAll(goodsTemp);
                            mLoadMore.loadMoreFinish(false, page < mMaxPage);
                        } else {
                            mLoadMore.loadMoreFinish(false, false);
                        }
                        // The UI update is posted so it runs after this callback returns;
                        // currentPage moves forward only here, on success.
                        new Handler().post(new Runnable() {
                            @Override
                            public void run() {
                                currentPage = page + 1;
                                mPtrFrame.refreshComplete();
                                mAdapter.notifyDataSetChanged();
                                mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
                            }
                        });
                    }
                } else {
                    mPtrFrame.refreshComplete();
                    mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
                }
            }
        });
    }

    /**
     * Binds mGoodsDatas to grid cells and reuses inflated cells through a MyHolder stored as the
     * view tag.
     */
    protected class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mGoodsDatas != null && mGoodsDatas.size() > 0 ? mGoodsDatas.size() : 0;
        }

        @Override
        public Object getItem(int position) {

            return mGoodsDatas != null && mGoodsDatas.size() > 0 ? mGoodsDatas.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyHolder mHold;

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

            GoodsCategoryBean.MsgEntity.ListEntity listEntity = mGoodsDatas.get(position);

            //设置图片
            String pic = listEntity.getPic();

            //将商品获取到的图片为378*378
            pic = StringUtils.getThumb378(pic);
            ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), pic, mHold.icon, ImageLoaderPartner.getOptions(R.mipmap.loading_300_300, R.mipmap.error_300_300));

            //设置商品的名称
            mHold.name.setText(listEntity.getName());

            //判断该商品是是否有打折
            //price_old 原价    price_new 折后价
            if (1 == listEntity.getIsdiscount()) {
                // Discounted goods show both prices, with the old one struck through.
                mHold.isDiscount.setVisibility(View.VISIBLE);
                mHold.price.setText("￥" + listEntity.getPrice());
                mHold.oldPrice.setText("￥" + listEntity.getLastprice());
                mHold.oldPrice.setVisibility(View.VISIBLE);
                CommonUtils.setMiddleLine(mHold.oldPrice);
            } else {
                // Every view changed in the discount branch is reset here, because a recycled cell
                // may come from a discounted item.
                mHold.isDiscount.setVisibility(View.GONE);
                CommonUtils.cancelMiddleLine(mHold.oldPrice);
                mHold.oldPrice.setVisibility(View.GONE);
                mHold.price.setText("￥" + listEntity.getPrice());
            }
            return convertView;
        }

        private class MyHolder {
            ImageView icon;
            TextView name;
            TextView price;
            TextView oldPrice;
            ImageView isDiscount;
        }
    }

    /**
     * Cases 1 to 4 follow the order of the sortStrs labels. Each restarts at page 1 with its own
     * sort and order, which getGridViewData stores for later pages. Any other index does nothing.
     */
    @Override
    public void OnCategoryItemChanged(int index, CategoryItemView view) {
        switch (index) {
            //默认
            case 1:
                currentPage = 1;
                getGridViewData(mRepertoryID, mCid, mBrandid, mPlaceid, null, null, currentPage);
                break;
            //销量
            case 2:
                currentPage = 1;
                getGridViewData(mRepertoryID,mCid, mBrandid, mPlaceid, "sale", "desc", currentPage);
                break;
            //价格
            case 3:
                // count starts at 1. The first price click makes it 2 and sorts ascending, the
                // next makes it 3 and sorts descending, and so on; pressing another button does
                // not reset it.
                count++;
                //升序排列
                if (count % 2 == 0) {
                    LoggUtils.e("abc", "价格升序");
                    currentPage = 1;
                    getGridViewData(mRepertoryID, mCid, mBrandid, mPlaceid, "price", "asc", currentPage);
                } else {
                    //降序排列
                    LoggUtils.e("abc", "价格降序");
                    currentPage = 1;
                    getGridViewData(mRepertoryID, mCid, mBrandid, mPlaceid, "price", "desc", currentPage);
                }
                break;
            //上架时间
            case 4:
                currentPage = 1;
                // The newest-listed sort passes no order value.
                getGridViewData(mRepertoryID, mCid, mBrandid, mPlaceid, "created", null, currentPage);
                break;
        }

    }

    /**
     * Supplies the sort labels to mGv_sort and reports a selected-category count of 1.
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
}
