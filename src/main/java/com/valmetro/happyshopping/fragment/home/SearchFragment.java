/*
 * Searches goods by a keyword taken from the fragment arguments and shows the results in a paged
 * grid with pull-to-refresh, load-more and a row of sort options. Every request goes through
 * getBrandIDGridViewData, which stores the sort and order and numbers the request so that only the
 * newest response is applied. A page-1 response replaces the list and later pages append to it.
 * The first load, a refresh and a sort choice all reset currentPage to 1, while load-more and
 * reload reuse it. Tapping an item opens the goods detail screen with that item's id.
 */
package com.valmetro.happyshopping.fragment.home;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.activity.home.GoodsDetailsActivity;
import com.valmetro.happyshopping.base.BaseFragment;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.bean.GoodsSearchBean;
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

public class SearchFragment extends BaseFragment implements CategoryView.OnCategoryItemChangedListener{
    private static final String TAG = "SearchFragment";
    protected GridView mGridView;
    protected CategoryView mGv_sort;
    private String mKeywords;

    protected List<GoodsSearchBean.MsgEntity.ListEntity> mGoodsDatas;
    protected BaseAdapter mCommonAdapter;
    /**
     * Labels for the four sort options: default, sales, price and newest.
     */
    protected String[] sortStrs={"默认","销量","价格","最新上架"};
    protected List<FilterCategoryBean> sortCategorys;

    //上拉加载相关变量
    private PtrFrameLayout mPtrFrame;
    private LoadMoreGridViewContainer mLoadMore;

    /**
     * Total page count from the latest non-empty response; it decides whether load-more stays
     * enabled.
     */
    private int mMaxPage;
    /**
     * Holds the next page to request. A posted success callback sets it past the page received, so
     * empty or failed responses leave it unchanged and the same page is requested again.
     */
    protected int currentPage=1;
    // sort and order of the last request, kept for refresh, load-more and retry
    private String mSort;
    private String mSortby;
    // number of the latest request; responses to older requests are ignored
    private int mRequestSeq;

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.fragment_search);
        init(view);
        return view;
    }

    private void init(View view) {
        mPtrFrame= (PtrFrameLayout) view.findViewById(R.id.load_more_grid_view_ptr_frame);
        mLoadMore= (LoadMoreGridViewContainer) view.findViewById(R.id.load_more_grid_view_container);
        mGridView = (GridView) view.findViewById(R.id.gv_goods_classfication);
        mGv_sort= (CategoryView) view.findViewById(R.id.gv_sort);
        // The keyword is read once here and sent unchanged with every later request.
        mKeywords = getArguments().getString("keywords");
        CommonUtils.setMaterialHeader(mPtrFrame);
        mLoadMore.useDefaultHeader();
    }

    @Override
    protected void initData() {
        mGoodsDatas=new ArrayList<>();
        sortCategorys=new ArrayList<>();
        currentPage=1;
        //準備分類數據
        for (int i = 0; i< sortStrs.length; i++) {
            Map<Integer, Object> mAttrs=new HashMap<>();
            mAttrs.put(FilterCategoryBean.Attrs.TEXTSIZE,16f);
            mAttrs.put(FilterCategoryBean.Attrs.TEXTCOLOR_SELECTED,getResources().getColor(R.color.kxg_colorff3366));
            mAttrs.put(FilterCategoryBean.Attrs.TEXTCOLOR_UNSELECTED,getResources().getColor(R.color.kxg_color898989));
            sortCategorys.add(new FilterCategoryBean(sortStrs[i],true, mAttrs));
        }

        currentPage=1;
        // The first request has no sort and no order, so the server's default ordering is used.
        getBrandIDGridViewData(mKeywords,null,null,currentPage);

        //设置商品分类适配器
        mGv_sort.setCategoryAdapter(new MCategoryAdapter());
        mGv_sort.setmCategoryItemChangedListener(this);

        //商品数据适配器
        mCommonAdapter = new MyAdapter();
        mGridView.setAdapter(mCommonAdapter);
    }

    @Override
    protected void reloadData() {
        // Repeats the last request with its sort, order and page. A failed page leaves currentPage
        // unchanged, so the same page is asked for again.
        getBrandIDGridViewData(mKeywords,mSort,mSortby,currentPage);
    }

    @Override
    protected void initListener() {
        //商品数据下拉刷新
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down refresh starts only when the grid is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mGridView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting to page 1 makes the response clear the old results instead of
                // appending to them.
                currentPage=1;

                //联网数据
                getBrandIDGridViewData(mKeywords,mSort,mSortby,currentPage);
                // Ends any pending load-more and marks more data as available, so scrolling can
                // load again after the refresh.
                mLoadMore.loadMoreFinish(true,true);
            }
        });
        //商品数据上拉加载
        mLoadMore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                loadMoreContainer.setAutoLoadMore(true);
                // currentPage already points past the last page received, because each success
                // sets it so.
                getBrandIDGridViewData(mKeywords,mSort,mSortby,currentPage);
            }
        });

        //商品item点击事件
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes mGoodsDatas directly, because the adapter shows that list
                // in the same order.
                String goodsID = mGoodsDatas.get(position).getId();

                Intent intent=new Intent(getActivity(), GoodsDetailsActivity.class);
                intent.putExtra("goodsID",goodsID);
                startActivity(intent);
            }
        });
    }

    protected void getBrandIDGridViewData(String keywords, final String sort, final String sortby, final int page) {
        mSort = sort;
        mSortby = sortby;
        // Each callback keeps its own number. For example, if a sales request gets number 5 and a
        // price tap then sends number 6, the late reply to 5 no longer matches mRequestSeq and is
        // ignored.
        final int seq = ++mRequestSeq;
        // The page number is sent as a string, for example "2".
        KxgApi.getInstance(UIUtils.getContext()).goodsSearch(keywords,sort,sortby, ""+page, GoodsSearchBean.class, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (seq != mRequestSeq) return;
                LoggUtils.e(TAG, error);
                mPtrFrame.refreshComplete();
                // With nothing loaded, the whole pager shows ERROR. Otherwise the loaded items
                // stay, and only the load-more footer is finished.
                if (mGoodsDatas.isEmpty()) {
                    mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
                } else {
                    mLoadMore.loadMoreFinish(false,true);
                }
            }
        }, new Response.Listener<GoodsSearchBean>() {
            @Override
            public void onResponse(GoodsSearchBean response) {
                if (seq != mRequestSeq) return;
                ArrayList<GoodsSearchBean.MsgEntity.ListEntity> goodsTemp = new ArrayList<>();
                GoodsSearchBean.MsgEntity msg = response.getMsg();
                if (msg != null) {
                    if (msg.getList() != null && msg.getList().size() > 0) {
                        goodsTemp.addAll(msg.getList());

                            //最大页
                            mMaxPage = msg.getPages();

                            // Only a page-1 response clears the list. This is how a refresh or a
                            // new sort replaces the results instead of appending to them.
                            if(page==1&&mGoodsDatas!=null){
                                mGoodsDatas.clear();
                            }

                            //所请求页码小于等于最大页码
                            if (page <= mMaxPage) {

                                mGoodsDatas.addAll(goodsTemp);
                                mLoadMore.loadMoreFinish(false,page < mMaxPage);
                            } else {
                                mLoadMore.loadMoreFinish(false,false);
                            }

                            //刷新适配器&关闭下拉刷新
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    mPtrFrame.refreshComplete();//结束刷新
                                    // The next page is set only here, on success. For example,
                                    // after page 2 arrives, the next load-more requests page 3.
                                    currentPage = page + 1;
                                    mCommonAdapter.notifyDataSetChanged();
                                    mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
                                }
                            });

                    } else {
                        // An empty list shows the EMPTY state only when no results are loaded.
                        mPtrFrame.refreshComplete();
                        if (mGoodsDatas.isEmpty()) {
                            mPager.onDataLoading(LoadingPager.LoadedResult.EMPTY);
                        } else {
                            // When results are already shown, an empty page only ends load-more.
                            // Nothing is cleared here, so an empty page-1 reply keeps the old
                            // items visible.
                            mLoadMore.loadMoreFinish(false,false);
                        }
                    }
                } else {

                    // A response without a msg object shows ERROR even if results are already
                    // loaded.
                    mPtrFrame.refreshComplete();
                    mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
                }
            }
        });
    }

    /**
     * Supplies the sort beans to the sort row and allows one selection at a time.
     */
    class MCategoryAdapter implements CategoryView.CategoryAdapter{
        @Override
        public List<FilterCategoryBean> getCategorys() {
            return sortCategorys;
        }

        @Override
        public int getSelectedCategoryCount() {
            return 1;
        }
    }
    //是否为奇数的标识
    private int count=1;
    @Override
    public void OnCategoryItemChanged(int index, CategoryItemView view) {
        // Every handled index resets the page to 1 and sends a new request. Any index other than 1
        // to 4 does nothing.
        switch (index){
            case 1:
                currentPage=1;
                getBrandIDGridViewData(mKeywords,null,null,currentPage);
                break;
            case 2:
                currentPage=1;
                getBrandIDGridViewData(mKeywords,"sale","desc",currentPage);
                break;
            case 3:
                count++;
                if(count%2==0){
                    LoggUtils.e("abc","价格升序");
                    currentPage=1;
                    getBrandIDGridViewData(mKeywords,"price","asc",currentPage);
                }else{
                    LoggUtils.e("abc","价格降序");
                    currentPage=1;
                    getBrandIDGridViewData(mKeywords,"price","desc",currentPage);
                }
                break;
            case 4:
                currentPage=1;
                // Sorting by "created" is sent with no order value.
                getBrandIDGridViewData(mKeywords,"created",null,currentPage);
                break;
        }

    }

    /**
     * 自定义适配器
     */
    protected class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Returns 0 when the list is null or empty, so the grid shows no cells before the
            // first results arrive.
            return  mGoodsDatas!=null && mGoodsDatas.size()>0 ? mGoodsDatas.size():0;
        }

        @Override
        public Object getItem(int position) {
            return mGoodsDatas!=null && mGoodsDatas.size()>0 ? mGoodsDatas.get(position):null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyHolder mHold;
            // Each cell is inflated once and its views are kept in a holder stored as the tag, so
            // recycled cells skip the findViewById lookups.
            if (convertView == null) {
                mHold = new MyHolder();

                convertView = UIUtils.inflate(R.layout.view_goods_griditem);
                mHold.icon = (ImageView) convertView.findViewById(R.id.iv_goods_icon);
                mHold.name = (TextView) convertView.findViewById(R.id.tv_goods_name);
                mHold.price = (TextView) convertView.findViewById(R.id.tv_price_new);
                mHold.oldPrice = (TextView) convertView.findViewById(R.id.tv_price_old);
                mHold.isDiscount= (ImageView) convertView.findViewById(R.id.iv_goods_is_discount);
                convertView.setTag(mHold);
            } else {

                mHold = (MyHolder) convertView.getTag();
            }
            GoodsSearchBean.MsgEntity.ListEntity listEntity = mGoodsDatas.get(position);

            String pic = listEntity.getPic();
            //对image地址进行处理
            pic= StringUtils.getThumb378(pic);
            // The small 300 placeholders are shown while the thumbnail loads and if it fails.
            ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(),pic,mHold.icon,ImageLoaderPartner.getOptions(R.mipmap.loading_300_300,R.mipmap.error_300_300));
            mHold.name.setText(listEntity.getName());
            // A value of 1 marks a discounted item. It shows the badge and the old price struck
            // through next to the current price.
            if(1==listEntity.getIsdiscount()){
                mHold.isDiscount.setVisibility(View.VISIBLE);
                mHold.price.setText("￥"+ listEntity.getPrice());
                mHold.oldPrice.setText("￥"+ listEntity.getLastprice());
                mHold.oldPrice.setVisibility(View.VISIBLE);
                CommonUtils.setMiddleLine(mHold.oldPrice);
            }else{
                mHold.isDiscount.setVisibility(View.GONE);
                // The strike-through and the old price are cleared explicitly, because a recycled
                // cell may still carry them from a discounted item.
                CommonUtils.cancelMiddleLine(mHold.oldPrice);
                mHold.oldPrice.setVisibility(View.GONE);
                mHold.price.setText("￥"+listEntity.getPrice());
            }

            return convertView;
        }

        private class MyHolder {
            ImageView icon;
            ImageView isDiscount;
            TextView name;
            TextView price;
            TextView oldPrice;
        }
    }
}
