/*
 * Lists goods for one brand or category in a pull-to-refresh grid, with a sort bar above it. The
 * Intent extras read in onCreate pick the query: a type/typeID pair wins, otherwise cID combined
 * with homeBrandID, classifyBrandID or placeID. Every query goes through getBrandIDGridViewData or
 * getGridCidViewData. Each shows a loading dialog, swaps in a refresh listener that carries the
 * same filter, and hands the page and dialog to an external callback. A sort tap reruns the same
 * choice from page 1 with a sort field and direction. The public fields and static helpers are how
 * the external callback and listener classes reach this activity's state and close its dialog.
 */
package com.valmetro.happyshopping.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.bean.BaseCommodityBean;
import com.valmetro.happyshopping.bean.FilterCategoryBeen;
import com.valmetro.happyshopping.bean.home.FilterCategoryBean;
import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.valmetro.happyshopping.manager.CategoryManager;
import com.valmetro.happyshopping.model.CommonAdapter;
import com.valmetro.happyshopping.model.ViewHolder;
import com.valmetro.happyshopping.utils.CommonUtils;
import com.valmetro.happyshopping.utils.ImageLoaderPartner;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.view.CategoryItemView;
import com.valmetro.happyshopping.view.CategoryView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.BrandDataCallback;
import unnamed.BrandRefreshListener;
import unnamed.CategoryFilterAdapter;
import unnamed.GoodsItemClickListener;
import unnamed.GridCidDataCallback;
import unnamed.GridCidRefreshListener;

public class HotSaleBrandIDActivity extends BaseActivity implements
        View.OnClickListener, CategoryView.OnCategoryItemChangedListener {
    // 商品列表
    public List<BaseCommodityBean> mGoodsDatas;
    // ImageLoader
    public ImageLoader mImageLoader;
    // GridView适配器
    public CommonAdapter mCommonAdapter;
    // 商品展示列表
    public PullToRefreshGridView mGridView;
    // 筛选列表数据
    public List<FilterCategoryBeen> sortCategorys;
    // 筛选gv
    protected CategoryView mGv_sort;
    // 排序选项
    protected String[] sortStrs = {"默认", "销量", "价格", "最新上架"};
    private EditText searchEdit;
    /**
     * Page number sent with each request; every first query and every sort change resets it to 1
     * before calling.
     */
    public int currentPage = 1;
    private LinearLayout backLayout;
    /**
     * Set to this when the activity object is constructed, so it is already non-null when onCreate
     * runs.
     */
    private Context mContext = this;
    private String categoryId;
    private String homeBrandId;
    private String placeId;
    private String classifyBrandId;
    private TextView titleView;
    /**
     * Starts at 1 and is incremented on each price tap before its parity is tested. The first tap
     * gives 2 (ascending), the second gives 3 (descending), and so on.
     */
    private int priceToggle = 1;
    private View emptyView;
    /**
     * When type is TYPE_BRAND, typeId is the brand id; when it is TYPE_CATEGORY, typeId is copied
     * into categoryId. Any other non-null type sends no request at all.
     */
    private String type;
    private String typeId;
    public static final String TYPE_BRAND = "brand";
    public static final String TYPE_CATEGORY = "category";
    /**
     * Extra key of the category id (the older classify page's third-level categories).
     */
    public static final String GOOD_TYPE_ID = "cID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_goods_sorting);
        mGridView = (PullToRefreshGridView) findViewById(R.id.gv_goods);
        mGv_sort = (CategoryView) findViewById(R.id.cv_category);
        searchEdit = (EditText) findViewById(R.id.et_search);
        backLayout = (LinearLayout) findViewById(R.id.ll_nav_back);
        titleView = (TextView) findViewById(R.id.tv_nav_title);
        emptyView = findViewById(R.id.empty_rl);
        searchEdit.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        // Any of these extras may be null. initGoodsData and OnCategoryItemChanged choose the request
        // from whichever are set.
        Intent intent = getIntent();
        // This key is the same string as GOOD_TYPE_ID.
        categoryId = intent.getStringExtra("cID");
        homeBrandId = intent.getStringExtra("homeBrandID");
        classifyBrandId = intent.getStringExtra("classifyBrandID");
        placeId = intent.getStringExtra("placeID");
        type = intent.getStringExtra("type");
        typeId = intent.getStringExtra("typeID");
        CommonUtils.initIndicator(mGridView);
        // This must come after the extras are read, since the first query is chosen from them.
        initGoodsData();
    }

    // The screen is built in onCreate (layout_goods_sorting replaces the base pager).
    @Override
    protected View initView() {
        return new View(this);
    }

    @Override
    protected void initData() {
        // Marks the base pager as loaded at once; the goods themselves come through the
        // CategoryManager callbacks, not through this method.
        mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
    }

    @Override
    protected void reloadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    /**
     * Resets the list, page and sort entries, sends the first query, and only then builds
     * MyAdapter over this same mGoodsDatas instance and attaches it to the grid.
     */
    private void initGoodsData() {
        mGoodsDatas = new ArrayList<>();
        mImageLoader = ImageLoader.getInstance();
        sortCategorys = new ArrayList<>();
        currentPage = 1;
        // One entry per sortStrs item (four in all), each with text size 16 and the selected and
        // unselected sort colours.
        for (int i = 0; i < sortStrs.length; i++) {
            Map<Integer, Object> mSortManager = new HashMap<>();
            mSortManager.put(FilterCategoryBean.Attrs.TEXTSIZE, 16f);
            mSortManager.put(FilterCategoryBean.Attrs.TEXTCOLOR_SELECTED, getResources().getColor(R.color.sort_text_selected));
            mSortManager.put(FilterCategoryBean.Attrs.TEXTCOLOR_UNSELECTED, getResources().getColor(R.color.sort_text_normal));
            sortCategorys.add(new FilterCategoryBeen(sortStrs[i], true, mSortManager));
        }
        // Priority runs: a non-null type first; then cID with homeBrandID, then with
        // classifyBrandID, then with placeID, then cID alone. If type is non-null but matches
        // neither constant, or both type and cID are null, no request goes out.
        if (type != null) {// 品牌、分类的value
            if (type.equals(TYPE_BRAND)) {// 品牌
                getBrandIDGridViewData(typeId, null, null, currentPage);
            } else if (type.equals(TYPE_CATEGORY)) {// 分类
                // The category query reads the categoryId field rather than a parameter, so typeId
                // must be copied into it before the call.
                categoryId = typeId;
                getGridCidViewData(null, null, null, null, null, currentPage);
            }
        } else if (categoryId != null) {// 跳转activity传入的categoryId
            if (homeBrandId != null) {// 首页
                getBrandIDGridViewData(homeBrandId, null, null, currentPage);
            } else if (classifyBrandId != null) {
                // classifyBrandId travels in the type argument and placeId in the value argument
                // of getGridCidViewData.
                getGridCidViewData(classifyBrandId, null, null, null, null, currentPage);
            } else if (placeId != null) {
                getGridCidViewData(null, placeId, null, null, null, currentPage);
            } else {
                getGridCidViewData(null, null, null, null, null, currentPage);
            }
        }
        // This activity receives sort taps through OnCategoryItemChanged.
        mGv_sort.setCategoryAdapter(new CategoryFilterAdapter(this));
        mGv_sort.setmCategoryItemChangedListener(this);
        mCommonAdapter = new MyAdapter(this, mContext, mGoodsDatas, R.layout.layout_gridview_view_item);
        mGridView.setAdapter(mCommonAdapter);
    }

    /**
     * Filtered query for the categoryId field. The categoryId parameter shadows that field and is
     * sent as a separate argument; every call in this class passes null for it. First it replaces
     * the grid's refresh listener with one holding the same type, value, sort and asc, so a later
     * pull uses the current filter. The page is sent as text (1 becomes "1"), and the callback
     * gets that page plus the dialog shown here.
     */
    public void getGridCidViewData(String type, String value, String categoryId,
                                   final String sort, final String asc, int page) {
        mGridView.setOnRefreshListener(new GridCidRefreshListener(this
                , type, value, categoryId, sort, asc));
        final LoadingDialog dialog = showWaitDialog();
        CategoryManager.getInstance(mContext).goodsFilter(this.categoryId,
                type, value, categoryId, sort, asc, page + "", new GridCidDataCallback(this, page, dialog));
    }

    /**
     * Brand query, built the same way: the refresh listener keeps brandId, sort and asc. The
     * request also sends the categoryId field, which is null when the screen was opened with type
     * brand and no cID extra.
     */
    public void getBrandIDGridViewData(final String brandId, final String sort,
                                       final String asc, int page) {
        mGridView.setOnRefreshListener(new BrandRefreshListener(this, brandId, sort, asc));
        final LoadingDialog dialog = showWaitDialog();

        CategoryManager.getInstance(mContext).goodsBrand(categoryId,
                brandId, sort, asc, page + "", new BrandDataCallback(this, page, dialog));
    }


    @Override
    public void OnCategoryItemChanged(int position, CategoryItemView categoryItemView) {
        switch (position) {
            case 1:
                currentPage = 1;
                // Here the two type checks are separate ifs, but a string can equal only one
                // constant, so at most one request is sent.
                if (type != null) {// 品牌、分类的value
                    if (type.equals(TYPE_BRAND)) {// 品牌
                        getBrandIDGridViewData(typeId, null, null, currentPage);
                    }
                    if (type.equals(TYPE_CATEGORY)) {// 分类
                        categoryId = typeId;
                        getGridCidViewData(null, null, null, null, null, currentPage);
                    }
                } else if (categoryId != null) {// 跳转activity传入的categoryId
                    if (homeBrandId != null) {// 首页
                        getBrandIDGridViewData(homeBrandId, null, null, currentPage);
                    } else if (classifyBrandId != null) {
                        getGridCidViewData(classifyBrandId, null, null, null, null, currentPage);
                    } else if (placeId != null) {
                        getGridCidViewData(null, placeId, null, null, null, currentPage);
                    } else {
                        getGridCidViewData(null, null, null, null, null, currentPage);
                    }
                }
                break;
            case 2:
                currentPage = 1;
                if (type != null) {// 品牌、分类的value
                    if (type.equals(TYPE_BRAND)) {// 品牌
                        getBrandIDGridViewData(typeId, "sale", "desc", currentPage);
                    }
                    if (type.equals(TYPE_CATEGORY)) {// 分类
                        categoryId = typeId;
                        getGridCidViewData(null, null, null, "sale", "desc", currentPage);
                    }
                } else if (categoryId != null) {// 跳转activity传入的categoryId
                    if (homeBrandId != null) {// 首页
                        getBrandIDGridViewData(homeBrandId, "sale", "desc", currentPage);
                    } else if (classifyBrandId != null) {
                        getGridCidViewData(classifyBrandId, null, null, "sale", "desc", currentPage);
                    } else if (placeId != null) {
                        getGridCidViewData(null, placeId, null, "sale", "desc", currentPage);
                    } else {
                        getGridCidViewData(null, null, null, "sale", "desc", currentPage);
                    }
                }
                break;
            case 3:
                priceToggle++;
                // Even counts mean ascending and odd counts mean descending, so repeated taps
                // alternate, starting with ascending.
                if (priceToggle % 2 == 0) {//价格升序
                    LoggUtils.e("abc", "价格升序");
                    currentPage = 1;
                    if (type != null) {// 品牌、分类的value
                        if (type.equals(TYPE_BRAND)) {// 品牌
                            getBrandIDGridViewData(typeId, "price", "asc", currentPage);
                        }
                        if (type.equals(TYPE_CATEGORY)) {// 分类
                            categoryId = typeId;
                            getGridCidViewData(null, null, null, "price", "asc", currentPage);
                        }
                    } else if (categoryId != null) {// 跳转activity传入的categoryId
                        if (homeBrandId != null) {// 首页
                            getBrandIDGridViewData(homeBrandId, "price", "asc", currentPage);
                        } else if (classifyBrandId != null) {
                            getGridCidViewData(classifyBrandId, null, null, "price", "asc", currentPage);
                        } else if (placeId != null) {
                            getGridCidViewData(null, placeId, null, "price", "asc", currentPage);
                        } else {
                            getGridCidViewData(null, null, null, "price", "asc", currentPage);
                        }
                    }
                } else {//价格降序
                    LoggUtils.e("abc", "价格降序");
                    // Descending branch: the same query choice as the ascending one, with asc set
                    // to "desc".
                    currentPage = 1;
                    if (type != null) {// 品牌、分类的value
                        if (type.equals(TYPE_BRAND)) {// 品牌
                            getBrandIDGridViewData(typeId, "price", "desc", currentPage);
                        }
                        if (type.equals(TYPE_CATEGORY)) {// 分类
                            categoryId = typeId;
                            getGridCidViewData(null, null, null, "price", "desc", currentPage);
                        }
                    } else if (categoryId != null) {// 跳转activity传入的categoryId
                        if (homeBrandId != null) {// 首页
                            getBrandIDGridViewData(homeBrandId, "price", "desc", currentPage);
                        } else if (classifyBrandId != null) {
                            getGridCidViewData(classifyBrandId, null, null, "price", "desc", currentPage);
                        } else if (placeId != null) {
                            getGridCidViewData(null, placeId, null, "price", "desc", currentPage);
                        } else {
                            getGridCidViewData(null, null, null, "price", "desc", currentPage);
                        }
                    }
                }

                break;
            case 4:
                currentPage = 1;
                if (type != null) {// 品牌、分类的value
                    if (type.equals(TYPE_BRAND)) {// 品牌
                        // The created sort is sent with a null direction.
                        getBrandIDGridViewData(typeId, "created", null, currentPage);
                    }
                    if (type.equals(TYPE_CATEGORY)) {// 分类
                        categoryId = typeId;
                        getGridCidViewData(null, null, null, "created", null, currentPage);
                    }
                } else if (categoryId != null) {// 跳转activity传入的categoryId
                    if (homeBrandId != null) {// 首页
                        getBrandIDGridViewData(homeBrandId, "created", null, currentPage);
                    } else if (classifyBrandId != null) {
                        getGridCidViewData(classifyBrandId, null, null, "created", null, currentPage);
                    } else if (placeId != null) {
                        getGridCidViewData(null, placeId, null, "created", null, currentPage);
                    } else {
                        getGridCidViewData(null, null, null, "created", null, currentPage);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id: the back layout finishes the activity, and the search field opens
        // SearchActivity.
        switch (v.getId()) {
            case R.id.ll_nav_back:
                finish();
                break;
            case R.id.et_search:
                Intent intent = new Intent(mContext, SearchActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Static accessor for the private emptyView found in onCreate; it returns null if called
     * before onCreate has run.
     */
    public static View getEmptyView(HotSaleBrandIDActivity context) {
        return context.emptyView;
    }

    // 以下方法供外部的回调类关闭加载对话框
    public static void dismissWaitDialog(HotSaleBrandIDActivity activity, LoadingDialog dialog) {
        activity.hideWaitDialog(dialog);
    }

    /**
     * All four helpers make the same call, forwarding to hideWaitDialog with the given dialog.
     */
    public static void dismissLoadingDialog(HotSaleBrandIDActivity activity, LoadingDialog dialog) {
        activity.hideWaitDialog(dialog);
    }

    public static void closeWaitDialog(HotSaleBrandIDActivity activity, LoadingDialog dialog) {
        activity.hideWaitDialog(dialog);
    }

    public static void closeLoadingDialog(HotSaleBrandIDActivity activity, LoadingDialog dialog) {
        activity.hideWaitDialog(dialog);
    }


    /**
     * Binds BaseCommodityBean items to layout_gridview_view_item cells. It keeps the activity to
     * reach its shared ImageLoader and its grid.
     */
    public static class MyAdapter extends CommonAdapter<BaseCommodityBean> {
        public final HotSaleBrandIDActivity activity;

        // 供外部的点击监听器读取Context
        public static Context getContext(MyAdapter adapter) {
            return adapter.mContext;
        }

        public static Context getItemContext(MyAdapter adapter) {
            return adapter.mContext;
        }

        public MyAdapter(HotSaleBrandIDActivity activity, Context context, List<BaseCommodityBean> mDatas, int itemLayoutId) {
            super(context, mDatas, itemLayoutId);
            this.activity = activity;
        }

        @Override
        public void convert(ViewHolder helper, BaseCommodityBean item) {
            item.getGoodsID();
            ImageView imageView = helper.getView(R.id.iv_goods_image);
            TextView nameText = helper.getView(R.id.tv_goods_name);
            TextView priceText = helper.getView(R.id.tv_goods_price);
            TextView oldPriceText = helper.getView(R.id.tv_goods_original_price);
            RelativeLayout or_layout = helper.getView(R.id.or_layout);

            // The image is loaded through the activity's ImageLoader, with options built from
            // default_drawable.
            ImageLoaderPartner.DisplayImage(mContext, activity.mImageLoader, item.getGoodsPic(), imageView, ImageLoaderPartner.getOptions(R.drawable.default_drawable));
            nameText.setText(item.getGoodsName());
            priceText.setText("￥" + item.getGoodsPrice());
            // When price equals old price, the or_layout row is hidden. Otherwise it is shown with
            // the old price; for example, 59 against 79 shows "￥79" under "￥59".
            if (item.getGoodsPrice() == item.getGoodsOldPrice()) {
                or_layout.setVisibility(View.GONE);
            } else {
                or_layout.setVisibility(View.VISIBLE);
                oldPriceText.setText("￥" + item.getGoodsOldPrice());
            }
            // Runs on every bound cell, each time replacing the grid's item click listener with a
            // new GoodsItemClickListener wrapping this adapter.
            activity.mGridView.setOnItemClickListener(new GoodsItemClickListener(this));
        }
    }
}
