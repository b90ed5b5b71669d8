/*
 * Shows a paged grid of goods for one brand, country or category, with a row of sort buttons,
 * pull-to-refresh and load-more. Fragment arguments and later classify events set the filter
 * fields. Every fetch goes through getGridViewData, which records the sort and order used. Its
 * response handler fills the shared mGoodsDatas list, sets currentPage to the next page, and
 * reports SUCCESS, EMPTY or ERROR to the loading pager. The grid adapter and the item click
 * handler both read that same list, so a grid position is also an index into mGoodsDatas.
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
import com.valmetro.happyshopping.bean.GoodsSearchBean;
import com.valmetro.happyshopping.bean.MsgEventClassify;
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

public class ClassifyBrandFragment extends BaseFragment implements CategoryView.OnCategoryItemChangedListener {
    private static final String TAG ="ClassifyBrandFragment";
    /**
     * Labels for the four sort buttons (default, sales, price, newest); initData turns each label
     * into one FilterCategoryBean.
     */
    protected String[] sortStrs = new String[]{"默认", "销量", "价格", "最新上架"};
    protected List<FilterCategoryBean> sortCategorys;
    /**
     * Next page to request. Sort changes, refresh and new filters set it back to 1. A successful
     * non-empty reply sets it to the page received plus one.
     */
    protected int currentPage;
    /**
     * Goods shown in the grid, in server order. Page 1 replaces the list; later pages are
     * appended.
     */
    protected List<GoodsSearchBean.MsgEntity.ListEntity> mGoodsDatas;
    private String mRepertoryID;
    private String mCid;
    private GridViewWithHeaderAndFooter mGridView;
    private MyAdapter mAdapter;
    protected CategoryView mGv_sort;
    /**
     * Toggle counter for the price button. It starts at 1, so the first price tap makes it 2 and
     * sorts ascending, and the next tap makes it 3 and sorts descending.
     */
    private int count = 1;
    // sort and order of the last request, kept for refresh, load-more and retry
    private String mSort;
    private String mSortby;
    /**
     * Page count from the last non-empty reply, used to decide whether a reply is appended.
     */
    private int mMaxPage;
    //下拉刷新上拉加载
    private PtrFrameLayout mPtrFrame;
    private LoadMoreGridViewContainer mLoadMore;
    private String mParams_type;
    private String mParams_value;
    private String mBrandid;
    private String mPlaceid;
    private String mId;


    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.fragment_goods_bycategory);

        mPtrFrame = (PtrFrameLayout) view.findViewById(R.id.load_more_grid_view_ptr_frame);
        mLoadMore = (LoadMoreGridViewContainer) view.findViewById(R.id.load_more_grid_view_container);
        mGridView = (GridViewWithHeaderAndFooter) view.findViewById(R.id.gv_goods_classfication);
        mGv_sort = (CategoryView) view.findViewById(R.id.gv_sort);
        // Expects arguments to be set with these keys. A "brand" type fills mBrandid and a
        // "country" type fills mPlaceid; any other type leaves both null.
        mParams_type = getArguments().getString("params_type");
        mParams_value = getArguments().getString("params_value");
        mCid = getArguments().getString("params_cid");
        if ("brand".equals(mParams_type)) {
            mBrandid = mParams_value;
        } else if ("country".equals(mParams_type)) {
            mPlaceid = mParams_value;
        }
        CommonUtils.setMaterialHeader(mPtrFrame);
        mLoadMore.useDefaultHeader();

        //注册
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    protected void initData() {
        sortCategorys = new ArrayList<>();
        mGoodsDatas = new ArrayList<>();
        // Every button gets its own map holding the same text size and the same selected and
        // unselected colours.
        for (int i = 0; i < sortStrs.length; i++) {
            Map<Integer, Object> mAttrs = new HashMap<Integer, Object>();
            //第0项表示字体大小
            mAttrs.put(FilterCategoryBean.Attrs.TEXTSIZE, 16f);
            // 3 表示字体高亮颜色
            mAttrs.put(FilterCategoryBean.Attrs.TEXTCOLOR_SELECTED, getResources().getColor(R.color.kxg_colorff3366));
            // 4 表示字体默认颜色
            mAttrs.put(FilterCategoryBean.Attrs.TEXTCOLOR_UNSELECTED, getResources().getColor(R.color.kxg_color898989));
            sortCategorys.add(new FilterCategoryBean(sortStrs[i], true, mAttrs));
        }
        currentPage = 1;
        // The first load uses page 1 with no sort or order. Volley delivers the reply later on the
        // main thread, after the adapter below has been set.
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
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mGridView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Refresh restarts at page 1 but keeps the last sort and order, so the current
                // sort survives a pull-down. Load-more is re-enabled before the reply comes back.
                currentPage = 1;
                getGridViewData(mRepertoryID, mCid, mBrandid, mPlaceid, mSort, mSortby, currentPage);
                mLoadMore.loadMoreFinish(true, true);
            }

        });

        mLoadMore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadMoreContainer.setAutoLoadMore(true);
                // Asks for currentPage, which the last successful reply moved past the page it
                // received.
                getGridViewData(mRepertoryID, mCid, mBrandid, mPlaceid, mSort, mSortby, currentPage);
            }
        });

        //gridView添加点击事件
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is used directly as an index into mGoodsDatas, the list the
                // adapter draws from.
                String goodsID = mGoodsDatas.get(position).getId();
                Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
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
        // Retries with the current page and the last sort and order, as on refresh and load-more.
        getGridViewData(mRepertoryID, mCid, mBrandid, mPlaceid, mSort, mSortby, currentPage);
    }

    /**
     * 订阅式分发方法
     */
    public void onEventMainThread(MsgEventClassify msg) {
        // EventBus delivers this on the main thread. The list is emptied, the page reset and the
        // filters replaced before a fresh unsorted page 1 is requested.
        mGoodsDatas.clear();
        currentPage = 1;
        mCid = msg.getcID();
        mBrandid = msg.getBrandID();
        mPlaceid = msg.getPlaceID();
        mRepertoryID = msg.getRepertoryID();
        // A new adapter is set so the grid redraws from the cleared list at once, before the new
        // reply arrives.
        mAdapter = new MyAdapter();
        mGridView.setAdapter(mAdapter);
        getGridViewData(mRepertoryID, mCid, mBrandid, mPlaceid, null, null, currentPage);
    }

    //gridView取数据
    protected void getGridViewData(String mRepertoryID, String cid, String brandid, String placeid, String sort, String sortby, final int page) {
        mSort = sort;
        mSortby = sortby;
        KxgApi.getInstance(UIUtils.getContext())
                .goodsBrand(cid, brandid, sort, sortby, page + "", GoodsSearchBean.class, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LoggUtils.e(TAG, error);
                        // A network or parse failure leaves the list and currentPage unchanged and
                        // shows the error state.
                        mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
                    }
                }, new Response.Listener<GoodsSearchBean>() {
                    @Override
                    public void onResponse(GoodsSearchBean response) {
                        // Copies the page into a temporary list first, so page 1 can clear the old
                        // goods before the new ones are added.
                        ArrayList<GoodsSearchBean.MsgEntity.ListEntity> goodsTemp = new ArrayList<GoodsSearchBean.MsgEntity.ListEntity>();
                        if (response.getMsg() != null) {
                            List<GoodsSearchBean.MsgEntity.ListEntity> entityList = response.getMsg().getList();
                            // An empty page 1 clears the grid and shows EMPTY; an empty later page
                            // ends load-more and keeps the goods. currentPage is not advanced.
                            if (entityList.size() > 0) {
                                for (int i = 0; i < entityList.size(); i++) {
                                    goodsTemp.add(entityList.get(i));
                                }
                                //得到最大页数
                                mMaxPage = response.getMsg().getPages();
                                // Page 1 replaces the old goods; any later page is appended to
                                // them.
                                if (page == 1 && mGoodsDatas != null) {
                                    mGoodsDatas.clear();
                                }
                                // Appends only while the page asked for is within the server's
                                // page count. With pages = 3, the reply for page 4 is dropped and
                                // load-more reports no more data.
                                if (page <= mMaxPage) {
                                    mGoodsDatas.addAll(goodsTemp);
                                    mLoadMore.loadMoreFinish(true, true);
                                } else {
                                    mLoadMore.loadMoreFinish(false, false);
                                }
                                //页码加一，刷新列表
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        currentPage = page + 1;
                                        mAdapter.notifyDataSetChanged();
                                        mPtrFrame.refreshComplete();
                                        mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
                                    }
                                });
                            } else {
                                //数据不存在
                                if (page == 1 && mGoodsDatas != null) {
                                    mGoodsDatas.clear();
                                    mAdapter.notifyDataSetChanged();
                                }
                                mPtrFrame.refreshComplete();
                                // The first argument is true only when no goods are held at all.
                                mLoadMore.loadMoreFinish(mGoodsDatas == null || mGoodsDatas.isEmpty(), false);
                                if (mGoodsDatas == null || mGoodsDatas.isEmpty()) {
                                    mPager.onDataLoading(LoadingPager.LoadedResult.EMPTY);
                                }
                            }
                        } else {
                            //服务端有问题
                            mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
                        }
                    }

                });

    }

    //上边四个排序按钮的点击事件
    @Override
    public void OnCategoryItemChanged(int index, CategoryItemView view) {
        // Each case restarts at page 1 with its own sort and order. Index values outside 1 to 4
        // request nothing.
        switch (index) {
            case 1:
                //当index=1时为默认，还原原始获取数据
                currentPage = 1;
                getGridViewData(mRepertoryID, mCid, mBrandid, mPlaceid, null, null, currentPage);
                break;
            case 2:
                currentPage = 1;
                //根据销量排序
                getGridViewData(mRepertoryID, mCid, mBrandid, mPlaceid, "sale", "desc", currentPage);
                break;
            case 3:
                count++;
                // An even counter sorts ascending and an odd one descending, so repeated taps
                // alternate between the two.
                if (count % 2 == 0) {
                    LoggUtils.e("abc", "价格升序");
                    currentPage = 1;
                    //根据价格排序，升序
                    getGridViewData(mRepertoryID, mCid, mBrandid, mPlaceid, "price", "asc", currentPage);
                } else {
                    LoggUtils.e("abc", "价格降序");
                    currentPage = 1;
                    //根据价格排序，降序
                    getGridViewData(mRepertoryID, mCid, mBrandid, mPlaceid, "price", "desc", currentPage);
                }
                break;
            case 4:
                currentPage = 1;
                //根据最新排序
                getGridViewData(mRepertoryID, mCid, mBrandid, mPlaceid, "created", null, currentPage);
                break;
        }
    }

    /**
     * Supplies CategoryView with the four sort buttons built in initData.
     */
    class MCategoryAdapter implements CategoryView.CategoryAdapter {

        @Override
        public List<FilterCategoryBean> getCategorys() {
            return sortCategorys;
        }

        @Override
        public int getSelectedCategoryCount() {
            // Always reports a fixed count of 1.
            return 1;
        }

    }

    //gridview中getview方法
    protected class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // A null or empty list gives 0 cells.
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

        /**
         * Uses the holder pattern: a cell is inflated once, its child views are cached in the tag,
         * and the holder is reused when the view is recycled.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            MyHolder mHold;
            if (convertView == null) {
                mHold = new MyHolder();
                convertView = UIUtils.inflate(R.layout.view_goods_griditem);
                mHold.icon = (ImageView) convertView.findViewById(R.id.iv_goods_icon);
                mHold.name = (TextView) convertView.findViewById(R.id.tv_goods_name);
                mHold.price = (TextView) convertView.findViewById(R.id.tv_price_new);
                mHold.oldPrice = (TextView) convertView.findViewById(R.id.tv_price_old);
                // 设置是否折扣
                mHold.isDiscount = (ImageView) convertView.findViewById(R.id.iv_goods_is_discount);
                convertView.setTag(mHold);
            } else {
                mHold = (MyHolder) convertView.getTag();
            }
            GoodsSearchBean.MsgEntity.ListEntity listEntity = mGoodsDatas.get(position);
            // The picture path is passed through StringUtils.getThumb378 before loading, with
            // placeholder and error images set in the options.
            String pic = listEntity.getPic();
            pic = StringUtils.getThumb378(pic);
            ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), pic, mHold.icon, ImageLoaderPartner.getOptions(R.mipmap.loading_300_300, R.mipmap.error_300_300));
            mHold.name.setText(listEntity.getName());
            // Only an isdiscount value of 1 shows the badge and the struck-through last price.
            // Both branches set the badge, the strike line and the visibility, because a recycled
            // cell may still show the previous item's state.
            if (1 == listEntity.getIsdiscount()) {
                mHold.isDiscount.setVisibility(View.VISIBLE);
                mHold.price.setText("￥" + listEntity.getPrice());
                mHold.oldPrice.setText("￥" + listEntity.getLastprice());
                mHold.oldPrice.setVisibility(View.VISIBLE);
                CommonUtils.setMiddleLine(mHold.oldPrice);
            } else {
                mHold.isDiscount.setVisibility(View.GONE);
                CommonUtils.cancelMiddleLine(mHold.oldPrice);
                mHold.oldPrice.setVisibility(View.GONE);
                mHold.price.setText("￥" + listEntity.getPrice());
            }
            return convertView;
        }

        /**
         * Holds one cell's views so getView avoids repeated findViewById calls on a recycled cell.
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
