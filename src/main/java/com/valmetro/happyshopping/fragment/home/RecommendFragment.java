/*
 * Builds the home recommendation tab: a pull-to-refresh, load-more ListView whose row 0 is a
 * composite header and whose later rows are paged recommended goods. The header holds a banner,
 * category tiles, an embedded web page, a flash-sale strip with a countdown, quality, hot,
 * activity and country tiles, a brand list and a market grid. getRecommendData fetches the index
 * payload into mDatas, and only from that success callback fetches one recommendation page into
 * mRecomDatas; RecomAdapter reads both lists by reference. currentPage is the one page cursor:
 * refresh and reload reset it to 1, load-more reuses it, and each parsed page advances it. Taps
 * are routed through toDifferenceActivity, the banner handler or the JavaScript bridge methods,
 * and openH5Window shows a one-time promotional dialog gated by a stored flag.
 */
package com.valmetro.happyshopping.fragment.home;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.activity.H5Activity;
import com.valmetro.happyshopping.activity.MainActivity;
import com.valmetro.happyshopping.activity.classify.SearchClassifyActivity;
import com.valmetro.happyshopping.activity.home.GoodsDetailsActivity;
import com.valmetro.happyshopping.activity.home.HomeToActivity;
import com.valmetro.happyshopping.activity.user.BrowsingHistoryActivity;
import com.valmetro.happyshopping.activity.user.FavoriteActivity;
import com.valmetro.happyshopping.activity.user.OrderDetailActivity;
import com.valmetro.happyshopping.activity.user.PersonalDataActivity;
import com.valmetro.happyshopping.activity.user.RedpacketActivity;
import com.valmetro.happyshopping.base.BaseFragment;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.bean.home.ActivityBean;
import com.valmetro.happyshopping.bean.home.MobileIndexBean;
import com.valmetro.happyshopping.bean.home.MobileRecommendBean;
import com.valmetro.happyshopping.config.AppConstants;
import com.valmetro.happyshopping.dialog.NewTimeCount;
import com.valmetro.happyshopping.http.KxgApi;
import com.valmetro.happyshopping.utils.CommonUtils;
import com.valmetro.happyshopping.utils.ImageLoaderPartner;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.utils.PreferenceUtils;
import com.valmetro.happyshopping.utils.StringUtils;
import com.valmetro.happyshopping.utils.UIUtils;
import com.valmetro.happyshopping.view.MyGridView;
import com.valmetro.happyshopping.view.MyListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import in.srain.cube.views.banner.BannerAdapter;
import in.srain.cube.views.banner.SliderBanner;
import in.srain.cube.views.loadmore.LoadMoreContainer;
import in.srain.cube.views.loadmore.LoadMoreHandler;
import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * mPager and mActivity, used throughout, are inherited from BaseFragment; initView, initData,
 * initListener and reloadData are its overrides, and every view field they touch is bound in init.
 */
public class RecommendFragment extends BaseFragment {
    private static final String TAG = "RecommendFragment";

    /**
     * Pull-to-refresh frame around the list; each outcome of getRecommendData calls
     * refreshComplete on it so the refresh header stops.
     */
    private PtrFrameLayout mPtrFrame;
    /**
     * Load-more container around mListView; loadMoreFinish(empty, hasMore) is how each page result
     * is reported to it, and a true hasMore keeps further load-more calls possible.
     */
    private LoadMoreListViewContainer mLoadMore;
    private ListView mListView;
    /**
     * Holds at most one index payload, since every successful index response clears it before
     * adding; the adapter reads element 0 of this list for the header.
     */
    private List<MobileIndexBean.MsgEntity> mDatas;
    /**
     * Recommended goods accumulated across pages, cleared only when page 1 arrives; list row n (n
     * ≥ 1) shows element n - 1.
     */
    private List<MobileRecommendBean.MsgEntity.ListEntity> mRecomDatas;
    private RecomAdapter mRecomAdapter;
    /**
     * Page number sent with the next recommendation request; every caller in this class passes
     * this field, and the posted runnable in getRecommendData increments it after each parsed
     * page.
     */
    private int currentPage;
    /**
     * Back-to-top button, made visible by the touch listener when the estimated scroll offset from
     * getScrollY exceeds 4000.
     */
    private ImageButton mBackTop;
    /**
     * Promotional dialog kept in a field so the close button and image click listeners can cancel
     * the same instance.
     */
    private Dialog mHDialog;

    @Override
    protected View initView() {
        // The inflated layout must contain every id looked up in init, otherwise later calls on
        // the null fields fail.
        View view = UIUtils.inflate(R.layout.fragment_recommend);

        init(view);

        return view;
    }

    /**
     * Binds the view fields; it runs from initView, before initData and initListener use them.
     */
    private void init(View view) {
        mPtrFrame = (PtrFrameLayout) view.findViewById(R.id.load_more_list_view_ptr_frame);
        mLoadMore = (LoadMoreListViewContainer) view.findViewById(R.id.load_more_list_view_container);
        mListView = (ListView) view.findViewById(R.id.lv_recommend_recom_listview);
        mBackTop = (ImageButton) view.findViewById(R.id.ib_goods_to_back_icon);
        // Styles the pull-to-refresh header through the shared helper before any refresh can
        // start.
        CommonUtils.setMaterialHeader(mPtrFrame);
        // 使用默认的 加载更多 头
        mLoadMore.useDefaultHeader();
    }

    /**
     * The two lists are created before the first request and before the adapter, because the
     * adapter keeps these exact references and the response callbacks fill them in place.
     */
    @Override
    protected void initData() {
        // 首页数据
        mDatas = new ArrayList<MobileIndexBean.MsgEntity>();
        // Because the adapter is built from these empty lists, the first getView shows a blank
        // header until the index response fills mDatas and a notify follows.
        mRecomDatas = new ArrayList<MobileRecommendBean.MsgEntity.ListEntity>();
        // 初始化当前的页码
        currentPage = 1;
        // 请求数据
        getRecommendData(currentPage);
        // 初始化Adapter
        mRecomAdapter = new RecomAdapter(getActivity(), mDatas, mRecomDatas);
        // The request issued above is asynchronous, so the adapter is attached before any data
        // arrives; the later notifyDataSetChanged in the response path refreshes it.
        mListView.setAdapter(mRecomAdapter);
        //首页h5
        openH5Window();
    }

    /**
     * Runs two chained requests: index data first, then the recommendation page, which is only
     * requested after the index succeeds. Either failure resets both indicators and reports ERROR
     * to mPager. Example: page 2 with pages 3 appends the goods, reports hasMore as 2 < 3, and the
     * posted runnable moves currentPage to 3.
     */
    private void getRecommendData(final int page) {
        KxgApi.getInstance(getActivity()).mobileIndex(MobileIndexBean.class, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any index failure ends the refresh and load-more states here; the recommendation
                // request is then never sent for this call.
                LoggUtils.e(TAG, error);
                mPtrFrame.refreshComplete();
                // Reporting not-empty with more available keeps load-more active, so a later
                // scroll to the bottom retries with the same currentPage.
                mLoadMore.loadMoreFinish(false, true);
                mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
            }
        }, new Response.Listener<MobileIndexBean>() {
            @Override
            public void onResponse(MobileIndexBean response) {
                // A null msg leaves the previous header payload in place while the recommendation
                // request still proceeds.
                MobileIndexBean.MsgEntity msg = response.getMsg();
                if (msg != null) {
                    mDatas.clear();
                    mDatas.add(msg);
                }
                // The page travels as a string request parameter; it is the captured argument, not
                // a fresh read of currentPage.
                KxgApi.getInstance(getActivity()).mobileRecommend(page + "", MobileRecommendBean.class, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Same handling as the index failure: refresh and load-more states end and
                        // the pager shows its error state.
                        LoggUtils.e(TAG, error);
                        mPtrFrame.refreshComplete();
                        mLoadMore.loadMoreFinish(false, true);
                        mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
                    }
                }, new Response.Listener<MobileRecommendBean>() {

                    @Override
                    public void onResponse(MobileRecommendBean response) {
                        // Items are copied into a temporary list first, so mRecomDatas is only
                        // touched after the page-1 clear below decides whether to start fresh.
                        ArrayList<MobileRecommendBean.MsgEntity.ListEntity> goodsTemp = new ArrayList<MobileRecommendBean.MsgEntity.ListEntity>();
                        MobileRecommendBean.MsgEntity msg = response.getMsg();
                        if (msg != null) {
                            List<MobileRecommendBean.MsgEntity.ListEntity> list = msg.getList();
                            // When msg is non-null its list is iterated directly, so a response
                            // with msg but no list would fail on size().
                            for (int i = 0; i < list.size(); i++) {
                                goodsTemp.add(list.get(i));
                            }
                            // 取出总页数
                            int pages = msg.getPages();
                            // Page 1 comes from the first load, reload or pull-to-refresh, so
                            // clearing here makes those replace the goods instead of appending
                            // duplicates.
                            if (page == 1) {
                                if (mRecomDatas != null) {
                                    mRecomDatas.clear();
                                }
                            }
                            // Appends only while the cursor is within the server's page count.
                            // Example: pages 3 and currentPage 3 appends and reports no more
                            // pages; currentPage 4 appends nothing and also reports no more.
                            if (currentPage <= pages) {
                                mRecomDatas.addAll(goodsTemp);
                                mLoadMore.loadMoreFinish(false, currentPage < pages);
                            } else {
                                mLoadMore.loadMoreFinish(false, false);
                            }
                            // The posted runnable runs after the current callback returns, and
                            // runs in both branches above, so currentPage advances even when a
                            // page past the end added nothing.
                            new Handler().post(new Runnable() {
                                @Override
                                public void run() {
                                    // Advancing here is what makes the next onLoadMore request the
                                    // following page.
                                    currentPage++;
                                    mPtrFrame.refreshComplete();
                                    // SUCCESS switches the loading pager to content even when the
                                    // page added no goods.
                                    mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
                                    mRecomAdapter.notifyDataSetChanged();
                                }
                            });
                        } else {
                            // A response without msg is reported as empty with no more pages, and
                            // currentPage is not advanced, so the next load-more or refresh asks
                            // for the same page again.
                            mLoadMore.loadMoreFinish(true, false);
                            mPtrFrame.refreshComplete();
                            mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
                            mRecomAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    /**
     * Shows the promotion at most once per set flag: it reads KEY_IS_activity, fetches the
     * activity list, and either shows a picture dialog or opens H5Activity directly. The flag is
     * written back to false only after a non-empty response, so an empty list or a failed request
     * leaves it set for the next call.
     */
    private void openH5Window() {
        // 首页h5
        boolean is_activity = PreferenceUtils.getBoolean(mActivity, "KEY_IS_activity");
        if (is_activity) {
            // Request failures are only logged; no dialog opens and the flag stays true.
            KxgApi.getInstance(UIUtils.getContext()).activity(ActivityBean.class, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    LoggUtils.e(TAG, error.toString());
                }
            }, new Response.Listener<ActivityBean>() {
                @Override
                public void onResponse(ActivityBean response) {
                    String pic_url = "";
                    String activity_url = "";
                    List<ActivityBean.MsgEntity> msg = response.getMsg();
                    if (msg != null && msg.size() > 0) {
                        // Every pass reads element 0, so pic_url and activity_url always come from
                        // the first entry whatever the list size.
                        for (int i = 0; i < msg.size(); i++) {
                            pic_url = msg.get(0).getPic_url();
                            activity_url = msg.get(0).getActivity_url();
                        }
                        LoggUtils.d("abc h5", pic_url);
                        LoggUtils.d("abc h5", activity_url);

                        // A picture gets a dialog that the user dismisses or taps through; with no
                        // picture the activity page opens at once.
                        if (!TextUtils.isEmpty(pic_url)) {
                            mHDialog = new Dialog(mActivity, R.style.edit_Dialog_style);
                            mHDialog.setContentView(R.layout.fragment_recommend_start_dialog);
                            Button mClose_btn = (Button) mHDialog.findViewById(R.id.btn_close);
                            ImageView image = (ImageView) mHDialog.findViewById(R.id.start_img);
                            // Stored picture paths are relative, so the server picture base is
                            // prepended before loading.
                            pic_url = AppConstants.SERVER_PIC_PORT + pic_url;
                            ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), pic_url, image, ImageLoaderPartner.getOptions(R.mipmap.loading_300_300,R.mipmap.error_300_300));
                            mClose_btn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mHDialog.cancel();
                                }
                            });
                            mHDialog.show();
                            // Touches outside the dialog are ignored, leaving only the close
                            // button or an image tap to dismiss it.
                            mHDialog.setCanceledOnTouchOutside(false);
                            // After show, the window's layout parameters are changed to x 0, y 40
                            // and reapplied through onWindowAttributesChanged.
                            Window w = mHDialog.getWindow();
                            WindowManager.LayoutParams lp = w.getAttributes();
                            lp.x = 0;
                            lp.y = 40;
                            mHDialog.onWindowAttributesChanged(lp);
                            // The anonymous listener below needs a final copy of the URL that was
                            // chosen in the loop.
                            final String finalActivity_url = activity_url;
                            image.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // An empty URL makes the image tap just close the dialog; a
                                    // non-empty one opens H5Activity and then closes it.
                                    if (finalActivity_url != null && !TextUtils.isEmpty(finalActivity_url)) {
                                        Intent intent = new Intent(mActivity, H5Activity.class);
                                        intent.putExtra("activity_url", finalActivity_url);
                                        startActivity(intent);
                                    }
                                    mHDialog.cancel();
                                }
                            });
                        } else {
                            // This branch opens the page even when activity_url is empty, passing
                            // the empty string as the extra.
                            Intent intent = new Intent(mActivity, H5Activity.class);
                            intent.putExtra("activity_url", activity_url);
                            startActivity(intent);
                            // mHDialog is still null here if no dialog has been shown before;
                            // otherwise a dialog from an earlier call is cancelled.
                            if (mHDialog != null) {
                                mHDialog.cancel();
                            }
                        }
                        //并重置为false
                        PreferenceUtils.setBoolean(UIUtils.getContext(), "KEY_IS_activity", false);
                    }
                }
            });
        }
    }

    /**
     * Restarts from page 1; the page-1 clear in getRecommendData then replaces the accumulated
     * goods.
     */
    @Override
    protected void reloadData() {
        //重新加载数据
        currentPage = 1;
        getRecommendData(currentPage);
    }

    @Override
    public void onDestroy() {
        // The adapter's running countdown would otherwise keep ticking after the fragment is gone,
        // so it is cancelled before the superclass teardown.
        if (mRecomAdapter != null && mRecomAdapter.mCountDown != null) {
            mRecomAdapter.mCountDown.cancel();
        }
        super.onDestroy();
    }

    @Override
    protected void initListener() {
        // 设置下拉刷新监听事件
        mPtrFrame.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pull-down is allowed only when mListView itself is scrolled to its top, checked
                // against the list rather than the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mListView, header);
            }

            // Each refresh drops back to page 1 and reloads the header data as well as the goods.
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                //清除页码
                currentPage = 1;
                //刷新数据
                getRecommendData(currentPage);
            }
        });
        // 设置加载更多监听事件
        mLoadMore.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                // Auto load-more is switched on every time this fires, so later pages load when
                // the list nears its end without another tap.
                loadMoreContainer.setAutoLoadMore(true);
                //加载数据
                getRecommendData(currentPage);
            }
        });


        // Clicks on the header row or on positions past the goods list are ignored; the other rows
        // open the goods detail screen.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 第0项是首页头部，不对应推荐商品
                if (position < 1 || position > mRecomDatas.size()) {
                    return;
                }
                // Row positions are one ahead of the data because of the header, e.g. row 3 shows
                // mRecomDatas.get(2).
                MobileRecommendBean.MsgEntity.ListEntity rcomEntity = mRecomDatas.get(position - 1);
                String goodsID = rcomEntity.getId();
                // 跳转到详情页
                Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                intent.putExtra("goodsID", goodsID);
                startActivity(intent);
            }
        });
        // Re-evaluates the back-to-top button on move and on cancel events; returning false leaves
        // scrolling and item clicks to the list itself.
        mListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        //当滑动listview时调用
                        int scrolly = getScrollY();
                        // The threshold applies to the estimate from getScrollY, e.g. first
                        // visible row 10 at height 500 and top -120 gives 5120, which shows the
                        // button.
                        if (scrolly > 4000) {
                            mBackTop.setVisibility(View.VISIBLE);
                            // The click listener is re-created on each qualifying move; a click
                            // jumps to row 0 and hides the button until the next check.
                            mBackTop.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mListView.setSelection(0);
                                    mBackTop.setVisibility(View.GONE);
                                }
                            });
                        } else {
                            mBackTop.setVisibility(View.GONE);
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        break;
                    case MotionEvent.ACTION_CANCEL://特别要注意这个状态，经常出现都是直接cancel了
                        break;
                }
                // The first switch does nothing on cancel, so this second switch applies the same
                // threshold check when a gesture ends in a cancel (action value 3).
                switch (event.getAction()) {
                    case 3:
                        //MotionEvent.ACTION_CANCEL
                        int scrollY = getScrollY();
                        if (scrollY > 4000) {
                            mBackTop.setVisibility(View.VISIBLE);
                            mBackTop.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mListView.setSelection(0);
                                    mBackTop.setVisibility(View.GONE);
                                }
                            });
                        } else {
                            mBackTop.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    //将ListView的Y轴坐标返回
    public int getScrollY() {
        // Estimates the offset by treating every row above as the same height as the first visible
        // child: offset = firstVisiblePosition × childHeight − childTop. An empty list gives 0,
        // which keeps the button hidden.
        int scrollY = 0;
        View c = mListView.getChildAt(0);
        if (null != c) {
            int firstVisiblePosition = mListView.getFirstVisiblePosition();
            int top = c.getTop();
            scrollY = -top + firstVisiblePosition * c.getHeight();
        }
        return scrollY;
    }

    /**
     * Adapter with two row types: position 0 binds the whole header from list.get(0), and each
     * later position binds recomDatas.get(position - 1). It also serves as the click listener for
     * all header tiles, reading the section lists it stored during the last header bind.
     */
    class RecomAdapter extends BaseAdapter implements View.OnClickListener {
        Context mContext;
        /**
         * The section lists below are replaced on each header bind and read by onClick at fixed
         * indices, so clicks always use the latest bound payload.
         */
        private List<MobileIndexBean.MsgEntity.CateEntity> mCateList;
        private List<MobileIndexBean.MsgEntity.QualityEntity> mQualityList;
        private List<MobileIndexBean.MsgEntity.HotEntity> mHotList;
        private List<MobileIndexBean.MsgEntity.ActivityEntity> mActivityList;
        private List<MobileIndexBean.MsgEntity.CountryEntity> mCountryList;
        private List<MobileIndexBean.MsgEntity.CrazyEntity.ListEntity.ProductEntity> mCrazyList;
        /**
         * First flash-sale group from the last header bind; the strip's scroll listener reads this
         * field for its product id.
         */
        private MobileIndexBean.MsgEntity.CrazyEntity.ListEntity mCrazyEntity;
        private MyBannerAdapter mBannerAdapter;
        private int mDotSize;
        /**
         * Same list object as the fragment's mDatas, so replacing its content there changes what
         * the header binds.
         */
        private List<MobileIndexBean.MsgEntity> list;
        /**
         * Same list object as the fragment's mRecomDatas; getCount depends on its current size.
         */
        private List<MobileRecommendBean.MsgEntity.ListEntity> recomDatas;
        /**
         * Current flash-sale countdown; cancelled before a new one is created and from the
         * fragment's onDestroy.
         */
        private NewTimeCount mCountDown;
        // 布局类型有两个，通过类型的个数优化
        final int TYPE_COUNT = 2;

        /**
         * View-type values must lie in 0..TYPE_COUNT-1 for the list's recycler, which keeps header
         * and goods views from being reused for each other.
         */
        final int TYPE_HEADER = 0;
        final int TYPE_RECOMMEND = 1;
        LayoutInflater inflater;

        public RecomAdapter(Context context, List<MobileIndexBean.MsgEntity> list, List<MobileRecommendBean.MsgEntity.ListEntity> recomDatas) {
            // Created once and only cleared and refilled later, so the flash-sale adapter built on
            // each bind always wraps this same list.
            mCrazyList = new ArrayList<MobileIndexBean.MsgEntity.CrazyEntity.ListEntity.ProductEntity>();
            this.list = list;
            this.recomDatas = recomDatas;
            mContext = context;
        }

        @Override
        public int getCount() {
            // One extra row for the header, so the count is 1 even before any goods arrive.
            return recomDatas.size() + 1;
        }

        @Override
        public int getViewTypeCount() {
            return TYPE_COUNT;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_HEADER : TYPE_RECOMMEND;
        }

        @Override
        public Object getItem(int position) {
            // Position 0 returns the index payload at list index 0; any other position is shifted
            // by one into the goods list.
            return position == 0 ? list.get(position) : recomDatas.get(position - 1);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Standard holder pattern: a null convertView is inflated and tagged with a new holder for
         * its type, otherwise the tag is reused. The header then rebuilds every section on each
         * bind, while a goods row fills five views from its item.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            HeaderHolder holder1 = null;
            RecommendHolder holder2 = null;
            int type = getItemViewType(position);
            if (convertView == null) {
                // The inflater is created from the adapter's context on each fresh inflation and
                // stored in the field.
                inflater = LayoutInflater.from(mContext);
                switch (type) {
                    case TYPE_HEADER:
                        convertView = inflater.inflate(R.layout.view_item_other_listview, parent, false);
                        holder1 = new HeaderHolder();
                        //banner
                        holder1.mBanner = (SliderBanner) convertView.findViewById(R.id.view_home_banner);
                        //cate
                        holder1.mCateOne = (ImageView) convertView.findViewById(R.id.iv_cate_one);
                        holder1.mCateTwo = (ImageView) convertView.findViewById(R.id.iv_cate_two);
                        holder1.mCateThree = (ImageView) convertView.findViewById(R.id.iv_cate_three);
                        holder1.mCateFour = (ImageView) convertView.findViewById(R.id.iv_cate_four);
                        //h5
                        holder1.mWebViewIsGone = (LinearLayout) convertView.findViewById(R.id.ll_webview_is_gone);
                        holder1.mWebView = (WebView) convertView.findViewById(R.id.wv_recom_webview);
                        //crazy
                        holder1.mCrazyView = (RecyclerView) convertView.findViewById(R.id.rv_crazy_recycler_view);
                        holder1.mCrazyEndTime = (TextView) convertView.findViewById(R.id.tv_crazy_end_time);
                        holder1.mCrazyIsGone = (LinearLayout) convertView.findViewById(R.id.ll_crazy_is_gone);
                        //品质生活
                        holder1.mQualityOne = (ImageView) convertView.findViewById(R.id.iv_quality_one);
                        holder1.mQualityTwo = (ImageView) convertView.findViewById(R.id.iv_quality_two);
                        holder1.mQualityThree = (ImageView) convertView.findViewById(R.id.iv_quality_three);
                        holder1.mQualityFour = (ImageView) convertView.findViewById(R.id.iv_quality_four);
                        holder1.mQualityFive = (ImageView) convertView.findViewById(R.id.iv_quality_five);
                        //热销单品
                        holder1.mHotOne = (ImageView) convertView.findViewById(R.id.iv_hot_goods_one);
                        holder1.mHotTwo = (ImageView) convertView.findViewById(R.id.iv_hot_goods_two);
                        holder1.mHotThree = (ImageView) convertView.findViewById(R.id.iv_hot_goods_three);
                        holder1.mHotFour = (ImageView) convertView.findViewById(R.id.iv_hot_goods_four);
                        holder1.mHotFive = (ImageView) convertView.findViewById(R.id.iv_hot_goods_five);
                        holder1.mHotSix = (ImageView) convertView.findViewById(R.id.iv_hot_goods_six);
                        //活动专区
                        holder1.mActivityIsGone = (LinearLayout) convertView.findViewById(R.id.ll_activity_is_gone);
                        holder1.mActivityOne = (ImageView) convertView.findViewById(R.id.iv_activity_one);
                        holder1.mActivityTwo = (ImageView) convertView.findViewById(R.id.iv_activity_two);
                        //国家馆
                        holder1.mCountryOne = (ImageView) convertView.findViewById(R.id.iv_country_one);
                        holder1.mCountryTwo = (ImageView) convertView.findViewById(R.id.iv_country_two);
                        holder1.mCountryThree = (ImageView) convertView.findViewById(R.id.iv_country_three);
                        holder1.mCountryFour = (ImageView) convertView.findViewById(R.id.iv_country_four);
                        //热销品牌
                        holder1.mHotSaleListView = (MyListView) convertView.findViewById(R.id.lv_recommend_hotsale_listview);
                        //市场风云
                        holder1.mMarketGridView = (MyGridView) convertView.findViewById(R.id.gv_recommend_market_gridview);
                        convertView.setTag(holder1);
                        break;
                    case TYPE_RECOMMEND:
                        convertView = inflater.inflate(R.layout.view_item_recom_listview, parent, false);
                        holder2 = new RecommendHolder();
                        // 推荐item标识
                        holder2.goodsIcon = (ImageView) convertView.findViewById(R.id.iv_item_recom_icon);
                        // 推荐item名称
                        holder2.name = (TextView) convertView.findViewById(R.id.tv_recom_goods_name);
                        // 推荐item划线价
                        holder2.lastPrice = (TextView) convertView.findViewById(R.id.tv_recom_goods_last_price);
                        // 推荐item价格
                        holder2.price = (TextView) convertView.findViewById(R.id.tv_recom_goods_price);
                        // 首页推荐item品牌icon
                        holder2.brandIcon = (ImageView) convertView.findViewById(R.id.iv_recom_brand_flag);
                        convertView.setTag(holder2);
                        break;
                }
            } else {
                switch (type) {
                    case TYPE_HEADER:
                        // The view-type contract guarantees a recycled header view carries a
                        // HeaderHolder tag, so this cast matches the type.
                        holder1 = (HeaderHolder) convertView.getTag();
                        break;
                    case TYPE_RECOMMEND:
                        holder2 = (RecommendHolder) convertView.getTag();
                        break;
                }
            }

            switch (type) {
                case TYPE_HEADER:
                    // Before the index response arrives the header stays unbound, showing whatever
                    // the inflated layout holds.
                    if (list.isEmpty()) {
                        break;
                    }
                    MobileIndexBean.MsgEntity otherMsg = list.get(0);
                    //banner数据
                    List<MobileIndexBean.MsgEntity.BannerEntity> bannerList = otherMsg.getBanner();
                    // The picture list is shared with the banner adapter by reference, so it is
                    // cleared and refilled in banner order on each bind.
                    mBannerPicList.clear();
                    if (bannerList != null && bannerList.size() > 0) {
                        for (int i = 0; i < bannerList.size(); i++) {
                            mBannerPicList.add(bannerList.get(i).getPic());
                        }
                    }
                    // A new banner adapter is built on each bind; it keeps bannerList for click
                    // handling and the picture list for display, and both have the same order.
                    mBannerAdapter = new MyBannerAdapter(bannerList);
                    holder1.mBanner.setAdapter(mBannerAdapter);
                    mBannerAdapter.setData(mBannerPicList);
                    // The dot count is only set while key_is_setdot is true, and the flag is
                    // written false right after, so later binds keep the existing dots.
                    if (PreferenceUtils.getBoolean(getActivity(), "key_is_setdot")) {
                        // 设置轮播个数
                        holder1.mBanner.setDotNum(mBannerPicList.size());
                    }
                    mBannerAdapter.notifyDataSetChanged();
                    holder1.mBanner.beginPlay();
                    PreferenceUtils.setBoolean(getActivity(), "key_is_setdot", false);

                    //分类
                    mCateList = otherMsg.getCate();
                    if (mCateList != null && mCateList.size() > 0) {
                        setCateData(mCateList, holder1);
                    }

                    //h5
                    List<MobileIndexBean.MsgEntity.H5Entity> h5List = otherMsg.getH5();
                    if (h5List != null && h5List.size() > 0) {
                        holder1.mWebViewIsGone.setVisibility(View.VISIBLE);
                        //获取动态的url
                        MobileIndexBean.MsgEntity.H5Entity h5Entity = h5List.get(0);
                        setH5Data(h5Entity, holder1);
                    } else {
                        holder1.mWebViewIsGone.setVisibility(View.GONE);
                    }

                    //疯狂抢购
                    MobileIndexBean.MsgEntity.CrazyEntity crazy = otherMsg.getCrazy();
                    // The previous countdown is stopped first so two timers never update the same
                    // text view.
                    if (mCountDown != null) {
                        mCountDown.cancel();
                        mCountDown = null;
                    }
                    mCrazyList.clear();
                    // A non-empty flash-sale list shows the section and starts a countdown from
                    // its first group; otherwise the section is hidden and the strip is bound
                    // empty.
                    if (crazy != null && crazy.getList() != null && crazy.getList().size() > 0) {
                        holder1.mCrazyIsGone.setVisibility(View.VISIBLE);
                        mCrazyEntity = crazy.getList().get(0);
                        // endtime is in seconds and becomes milliseconds; a non-numeric value
                        // makes Long.valueOf throw. Example: an end 90 seconds after now gives l =
                        // 90000, counted in 1000 ms steps.
                        long endTime = Long.valueOf(mCrazyEntity.getEndtime()) * 1000;
                        long timeMillis = System.currentTimeMillis();
                        final long l = endTime - timeMillis;
                        LoggUtils.d(TAG, l + "");
                        // 倒计时
                        NewTimeCount count = new NewTimeCount(l, 1000, holder1.mCrazyEndTime, holder1.mCrazyIsGone);
                        mCountDown = count;
                        count.start();
                        // Only the first group's products fill the strip.
                        mCrazyList.addAll(mCrazyEntity.getProduct());
                    } else {
                        //如果网络数据没有返回空了也需要刷洗一下list表示
                        mCrazyList.clear();
                        holder1.mCrazyIsGone.setVisibility(View.GONE);
                    }
                    // A new horizontal layout manager and adapter are set on each bind; the
                    // adapter wraps mCrazyList.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                    holder1.mCrazyView.setLayoutManager(layoutManager);
                    CrazyAdapter crazyAdapter = new CrazyAdapter(mCrazyList);
                    holder1.mCrazyView.setAdapter(crazyAdapter);
                    crazyAdapter.notifyDataSetChanged();

                    //品质生活
                    mQualityList = otherMsg.getQuality();
                    if (mQualityList != null && mQualityList.size() > 0) {
                        setQualityData(mQualityList, holder1);
                    }
                    //热销单品
                    mHotList = otherMsg.getHot();
                    if (mHotList != null && mHotList.size()>0) {
                        setHotData(mHotList, holder1);
                    }
                    //活动专区
                    mActivityList = otherMsg.getActivity();
                    if (mActivityList != null && mActivityList.size()>0) {
                        holder1.mActivityIsGone.setVisibility(View.VISIBLE);
                        setActivityData(mActivityList,holder1);
                    }else {
                        holder1.mActivityIsGone.setVisibility(View.GONE);
                    }

                    //国家馆
                    mCountryList = otherMsg.getCountry();
                    if (mCountryList != null && mCountryList.size() > 0) {
                        setCountryData(mCountryList,holder1);
                    }

                    //热销品牌
                    List<MobileIndexBean.MsgEntity.BrandEntity> brandList = otherMsg.getBrand();
                    HotSaleAdpter hotSaleAdpter = new HotSaleAdpter(brandList);
                    holder1.mHotSaleListView.setAdapter(hotSaleAdpter);
                    hotSaleAdpter.notifyDataSetChanged();

                    //市场风云
                    List<MobileIndexBean.MsgEntity.MarketEntity> marketList = otherMsg.getMarket();
                    MarketAdpter marketAdpter = new MarketAdpter(marketList);
                    holder1.mMarketGridView.setAdapter(marketAdpter);
                    marketAdpter.notifyDataSetChanged();

                    /**************************************  点击事件  *************************************/
                    setAdapterListener(holder1, brandList, marketList,mCrazyEntity);
                    break;
                case TYPE_RECOMMEND:
                    // Goods rows are shifted by one because of the header.
                    MobileRecommendBean.MsgEntity.ListEntity item = recomDatas.get(position - 1);
                    String pushpic = item.getPushpic();
                    String url = null;
                    // 如果图片不为空，设置推广图片
                    if (pushpic != null && !TextUtils.isEmpty(pushpic)) {
                        url = StringUtils.getThumb378(pushpic);
                    } else {
                        // 否则设置默认图片
                        url = StringUtils.getThumb378(item.getPic());
                    }
                    ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), url, holder2.goodsIcon,ImageLoaderPartner.getOptions(R.mipmap.loading_200_200,R.mipmap.error_200_200));
                    // 推荐item名称
                    String name = item.getName();
                    holder2.name.setText(name);
                    // 推荐item商品价格
                    String price = "\uffe5" + item.getPrice();
                    holder2.price.setText(price);
                    String lastprice = "\uffe5" + item.getLastprice();
                    int isdiscount = item.getIsdiscount();
                    // Only isdiscount 1 shows the struck-through previous price; any other value
                    // hides it and removes the strike so a recycled row does not keep it.
                    if (1 == isdiscount) {
                        // 推荐item商品划线价
                        holder2.lastPrice.setText(lastprice);
                        holder2.lastPrice.setVisibility(View.VISIBLE);
                        CommonUtils.setMiddleLine(holder2.lastPrice);
                    } else {
                        CommonUtils.cancelMiddleLine(holder2.lastPrice);
                        holder2.lastPrice.setVisibility(View.GONE);
                    }
                    // The brand flag picture path is prefixed with the server picture base.
                    String brandpic = AppConstants.SERVER_PIC_PORT + item.getPlacepic();
                    ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), brandpic, holder2.brandIcon,ImageLoaderPartner.getOptions(R.mipmap.loading_120_120,R.mipmap.error_120_120));
                    break;
            }
            return convertView;
        }

        /**
         * Attaches every header click handler: item clicks on the brand list (passed as
         * bannerList) and the market grid, the end-of-strip jump for the flash-sale list, and this
         * adapter's onClick for each tile.
         */
        public void setAdapterListener(HeaderHolder holder1, final List<MobileIndexBean.MsgEntity.BrandEntity> bannerList, final List<MobileIndexBean.MsgEntity.MarketEntity> marketList,final MobileIndexBean.MsgEntity.CrazyEntity.ListEntity crazyEntity) {
            holder1.mHotSaleListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    LoggUtils.d(TAG, position + "");
                    // Brand clicks open the classify search with type brand, the brand's cid and
                    // its param as the value.
                    MobileIndexBean.MsgEntity.BrandEntity brandEntity = bannerList.get(position);
                    String brandID = brandEntity.getParam();
                    String cID = brandEntity.getCid();
                    Intent intenthot = new Intent(getActivity(), SearchClassifyActivity.class);
                    intenthot.putExtra("params_type", "brand");
                    intenthot.putExtra("params_cid", cID);
                    intenthot.putExtra("params_value", brandID);
                    startActivity(intenthot);
                }
            });
            holder1.mMarketGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    LoggUtils.d(TAG, position + "");
                    // Market items carry their own type/value pair and reuse toDifferenceActivity.
                    MobileIndexBean.MsgEntity.MarketEntity marketEntity = marketList.get(position);
                    String params_type = marketEntity.getParams_type();
                    String params_value = marketEntity.getParams_value();
                    toDifferenceActivity(params_type, params_value);
                }
            });
            // isSlidingTolast remembers whether the last scroll step moved right; when scrolling
            // stops with the last item visible after a rightward step, the product list for the
            // flash sale opens. Reads the adapter field mCrazyEntity, not the crazyEntity
            // argument.
            holder1.mCrazyView.setOnScrollListener(new RecyclerView.OnScrollListener() {
                boolean isSlidingTolast = false;
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    // 当不滚动时
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        //获取最后一个可见的itemPosition
                        int lastVisibleItem = manager.findLastVisibleItemPosition();
                        // Example: 10 products with item 9 visible at rest after moving right
                        // opens the list; a leftward last step does not.
                        int itemCount = manager.getItemCount();
                        // 判断是否滚动到底部
                        if (lastVisibleItem == (itemCount - 1) && isSlidingTolast) {
                            //跳转到抢购商品列表
                            LoggUtils.d(TAG,"滑动到了最后");
                            String productid = mCrazyEntity.getProductid();
                            Intent intent = new Intent(getActivity(), HomeToActivity.class);
                            intent.putExtra("params_type", "many");
                            intent.putExtra("params_value", productid);
                            startActivity(intent);
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Only positive dx counts as moving right; zero or negative clears the flag.
                    if (dx > 0) {
                        //大于0表示，正在向右滚动
                        isSlidingTolast = true;
                    } else {
                        //小于等于0 表示停止或向左滚动
                        isSlidingTolast = false;
                    }
                }
            });
            // All tiles share the adapter's onClick, which tells them apart by view id.
            holder1.mCateOne.setOnClickListener(this);
            holder1.mCateTwo.setOnClickListener(this);
            holder1.mCateThree.setOnClickListener(this);
            holder1.mCateFour.setOnClickListener(this);

            holder1.mQualityOne.setOnClickListener(this);
            holder1.mQualityTwo.setOnClickListener(this);
            holder1.mQualityThree.setOnClickListener(this);
            holder1.mQualityFour.setOnClickListener(this);
            holder1.mQualityFive.setOnClickListener(this);

            holder1.mHotOne.setOnClickListener(this);
            holder1.mHotTwo.setOnClickListener(this);
            holder1.mHotThree.setOnClickListener(this);
            holder1.mHotFour.setOnClickListener(this);
            holder1.mHotFive.setOnClickListener(this);
            holder1.mHotSix.setOnClickListener(this);

            holder1.mActivityOne.setOnClickListener(this);
            holder1.mActivityTwo.setOnClickListener(this);

            holder1.mCountryOne.setOnClickListener(this);
            holder1.mCountryTwo.setOnClickListener(this);
            holder1.mCountryThree.setOnClickListener(this);
            holder1.mCountryFour.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Each tile id maps to a fixed index in the matching section list, e.g.
            // iv_quality_three reads mQualityList.get(2); the list must have that many entries
            // when the tile is tapped.
            switch (v.getId()) {
                case R.id.iv_cate_one:
                    MobileIndexBean.MsgEntity.CateEntity cateEntity = mCateList.get(0);
                    toDifferenceActivity(cateEntity.getParams_type(), cateEntity.getParams_value());
                    break;
                case R.id.iv_cate_two:
                    MobileIndexBean.MsgEntity.CateEntity cateEntity2 = mCateList.get(1);
                    toDifferenceActivity(cateEntity2.getParams_type(), cateEntity2.getParams_value());
                    break;
                case R.id.iv_cate_three:
                    MobileIndexBean.MsgEntity.CateEntity cateEntity3 = mCateList.get(2);
                    toDifferenceActivity(cateEntity3.getParams_type(), cateEntity3.getParams_value());
                    break;
                case R.id.iv_cate_four:
                    MobileIndexBean.MsgEntity.CateEntity cateEntity4 = mCateList.get(3);
                    toDifferenceActivity(cateEntity4.getParams_type(), cateEntity4.getParams_value());
                    break;


                case R.id.iv_quality_one:
                    MobileIndexBean.MsgEntity.QualityEntity qualityEntity = mQualityList.get(0);
                    toDifferenceActivity(qualityEntity.getParams_type(), qualityEntity.getParams_value());
                    break;
                case R.id.iv_quality_two:
                    MobileIndexBean.MsgEntity.QualityEntity qualityEntity1 = mQualityList.get(1);
                    toDifferenceActivity(qualityEntity1.getParams_type(), qualityEntity1.getParams_value());
                    break;
                case R.id.iv_quality_three:
                    MobileIndexBean.MsgEntity.QualityEntity qualityEntity2 = mQualityList.get(2);
                    toDifferenceActivity(qualityEntity2.getParams_type(), qualityEntity2.getParams_value());
                    break;
                case R.id.iv_quality_four:
                    MobileIndexBean.MsgEntity.QualityEntity qualityEntity3 = mQualityList.get(3);
                    toDifferenceActivity(qualityEntity3.getParams_type(), qualityEntity3.getParams_value());
                    break;
                case R.id.iv_quality_five:
                    MobileIndexBean.MsgEntity.QualityEntity qualityEntity4 = mQualityList.get(4);
                    toDifferenceActivity(qualityEntity4.getParams_type(), qualityEntity4.getParams_value());
                    break;


                case R.id.iv_hot_goods_one:
                    MobileIndexBean.MsgEntity.HotEntity hotEntity = mHotList.get(0);
                    toDifferenceActivity(hotEntity.getParams_type(), hotEntity.getParams_value());
                    break;
                case R.id.iv_hot_goods_two:
                    MobileIndexBean.MsgEntity.HotEntity hotEntity1 = mHotList.get(1);
                    toDifferenceActivity(hotEntity1.getParams_type(), hotEntity1.getParams_value());
                    break;
                case R.id.iv_hot_goods_three:
                    MobileIndexBean.MsgEntity.HotEntity hotEntity2 = mHotList.get(2);
                    toDifferenceActivity(hotEntity2.getParams_type(), hotEntity2.getParams_value());
                    break;
                case R.id.iv_hot_goods_four:
                    MobileIndexBean.MsgEntity.HotEntity hotEntity3 = mHotList.get(3);
                    toDifferenceActivity(hotEntity3.getParams_type(), hotEntity3.getParams_value());
                    break;


                case R.id.iv_hot_goods_five:
                    MobileIndexBean.MsgEntity.HotEntity hotEntity4 = mHotList.get(4);
                    toDifferenceActivity(hotEntity4.getParams_type(), hotEntity4.getParams_value());
                    break;
                case R.id.iv_hot_goods_six:
                    MobileIndexBean.MsgEntity.HotEntity hotEntity5 = mHotList.get(5);
                    toDifferenceActivity(hotEntity5.getParams_type(), hotEntity5.getParams_value());
                    break;


                case R.id.iv_activity_one:
                    MobileIndexBean.MsgEntity.ActivityEntity activityEntity = mActivityList.get(0);
                    toDifferenceActivity(activityEntity.getParams_type(), activityEntity.getParams_value());
                    break;
                case R.id.iv_activity_two:
                    MobileIndexBean.MsgEntity.ActivityEntity activityEntity1 = mActivityList.get(1);
                    toDifferenceActivity(activityEntity1.getParams_type(), activityEntity1.getParams_value());
                    break;


                case R.id.iv_country_one:
                    MobileIndexBean.MsgEntity.CountryEntity countryEntity = mCountryList.get(0);
                    toDifferenceActivity(countryEntity.getParams_type(), countryEntity.getParams_value());
                    break;
                case R.id.iv_country_two:
                    MobileIndexBean.MsgEntity.CountryEntity countryEntity1 = mCountryList.get(1);
                    toDifferenceActivity(countryEntity1.getParams_type(), countryEntity1.getParams_value());
                    break;
                case R.id.iv_country_three:
                    MobileIndexBean.MsgEntity.CountryEntity countryEntity2 = mCountryList.get(2);
                    toDifferenceActivity(countryEntity2.getParams_type(), countryEntity2.getParams_value());
                    break;
                case R.id.iv_country_four:
                    MobileIndexBean.MsgEntity.CountryEntity countryEntity3 = mCountryList.get(3);
                    toDifferenceActivity(countryEntity3.getParams_type(), countryEntity3.getParams_value());
                    break;
            }
        }

        /**
         * Shared picture list handed to each banner adapter; built from bannerList on each header
         * bind.
         */
        private ArrayList<String> mBannerPicList = new ArrayList<String>();

        /**
         * One holder for the entire header layout; its fields are bound once per inflated header
         * view.
         */
        public class HeaderHolder {
            //表示轮播
            SliderBanner mBanner;
            ImageView mCateOne;
            ImageView mCateTwo;
            ImageView mCateThree;
            ImageView mCateFour;
            LinearLayout mWebViewIsGone;
            WebView mWebView;
            RecyclerView mCrazyView;
            TextView mCrazyEndTime;
            LinearLayout mCrazyIsGone;
            ImageView mQualityOne;
            ImageView mQualityTwo;
            ImageView mQualityThree;
            ImageView mQualityFour;
            ImageView mQualityFive;
            ImageView mHotOne;
            ImageView mHotTwo;
            ImageView mHotThree;
            ImageView mHotFour;
            ImageView mHotFive;
            ImageView mHotSix;
            LinearLayout mActivityIsGone;
            ImageView mActivityOne;
            ImageView mActivityTwo;
            ImageView mCountryOne;
            ImageView mCountryTwo;
            ImageView mCountryThree;
            ImageView mCountryFour;
            MyListView mHotSaleListView;
            MyGridView mMarketGridView;
        }

        /**
         * Holder for a recommended goods row.
         */
        public class RecommendHolder {
            //表示Item
            ImageView goodsIcon;
            TextView name;
            TextView price;
            TextView lastPrice;
            ImageView brandIcon;
        }
    }

    /**
     * Maps up to the first four categories to the four tiles by index; extra entries are ignored
     * and, with fewer entries, the remaining tiles keep what they showed before.
     */
    private void setCateData(List<MobileIndexBean.MsgEntity.CateEntity> cateList, RecomAdapter.HeaderHolder holder1) {
        for (int i = 0; i < cateList.size(); i++) {
            // 首页分类图片
            String catePic;
            switch (i) {
                case 0:
                    catePic = AppConstants.SERVER_PIC_PORT + cateList.get(i).getPic();
                    ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), catePic, holder1.mCateOne,ImageLoaderPartner.getOptions(R.mipmap.loading_300_300,R.mipmap.error_300_300));
                    break;
                case 1:
                    catePic = AppConstants.SERVER_PIC_PORT + cateList.get(i).getPic();
                    ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), catePic, holder1.mCateTwo,ImageLoaderPartner.getOptions(R.mipmap.loading_300_300,R.mipmap.error_300_300));
                    break;
                case 2:
                    catePic = AppConstants.SERVER_PIC_PORT + cateList.get(i).getPic();
                    ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), catePic, holder1.mCateThree,ImageLoaderPartner.getOptions(R.mipmap.loading_300_300,R.mipmap.error_300_300));
                    break;
                case 3:
                    catePic = AppConstants.SERVER_PIC_PORT + cateList.get(i).getPic();
                    ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), catePic, holder1.mCateFour,ImageLoaderPartner.getOptions(R.mipmap.loading_300_300,R.mipmap.error_300_300));
                    break;

                default:
                    break;
            }
        }
    }

    private void setH5Data(MobileIndexBean.MsgEntity.H5Entity h5Entity, final RecomAdapter.HeaderHolder holder1) {
        CommonUtils.settingWebView(holder1.mWebView);
        final String params_type = h5Entity.getParams_type();
        String pic = AppConstants.SERVER_H5_PORT + h5Entity.getPic();
        // The interface is added on each header bind, before the page loads, so the page's scripts
        // can call the bridge methods below.
        holder1.mWebView.addJavascriptInterface(this, "mobile");
        if (pic != null && !TextUtils.isEmpty(pic)) {
            // Example: path p becomes the H5 base + p + "?token=" + token + "&source=android_APP".
            pic += "?token=" + UIUtils.getToken() + "&source=android_APP";
            if ("h5".equals(params_type)) {
                holder1.mWebView.loadUrl(pic);
                holder1.mWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        //动态智能跳转
                        Intent intent = new Intent(getActivity(), H5Activity.class);
                        intent.putExtra("activity_new_url", url);
                        startActivity(intent);
                        return true;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        // After loading, the view's minimum height is raised to the page's
                        // reported content height.
                        holder1.mWebView.setMinimumHeight(view.getContentHeight());
                    }
                });
            }
        }
    }

    /**
     * The first quality tile uses square placeholder images and tiles two to five use wide ones;
     * entries beyond five are ignored.
     */
    private void setQualityData(List<MobileIndexBean.MsgEntity.QualityEntity> qualityList, RecomAdapter.HeaderHolder holder1) {
        for (int i = 0; i < qualityList.size(); i++) {
            // 品质生活图片
            String hotPic;
            switch (i) {
                case 0:
                    hotPic = AppConstants.SERVER_PIC_PORT + qualityList.get(i).getPic();
                    ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), hotPic, holder1.mQualityOne, ImageLoaderPartner.getOptions(R.mipmap.loading_300_300,R.mipmap.error_300_300));
                    break;
                case 1:
                    hotPic = AppConstants.SERVER_PIC_PORT + qualityList.get(i).getPic();
                    ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), hotPic, holder1.mQualityTwo, ImageLoaderPartner.getOptions(R.mipmap.loading_720_285,R.mipmap.error_720_285));
                    break;
                case 2:
                    hotPic = AppConstants.SERVER_PIC_PORT + qualityList.get(i).getPic();
                    ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), hotPic, holder1.mQualityThree, ImageLoaderPartner.getOptions(R.mipmap.loading_720_285,R.mipmap.error_720_285));
                    break;
                case 3:
                    hotPic = AppConstants.SERVER_PIC_PORT + qualityList.get(i).getPic();
                    ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), hotPic, holder1.mQualityFour, ImageLoaderPartner.getOptions(R.mipmap.loading_720_285,R.mipmap.error_720_285));
                    break;
                case 4:
                    hotPic = AppConstants.SERVER_PIC_PORT + qualityList.get(i).getPic();
                    ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), hotPic, holder1.mQualityFive, ImageLoaderPartner.getOptions(R.mipmap.loading_720_285,R.mipmap.error_720_285));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Hot tiles three and four use wide placeholders and the other four use square ones; entries
     * beyond six are ignored.
     */
    private void setHotData(List<MobileIndexBean.MsgEntity.HotEntity> hotList, RecomAdapter.HeaderHolder holder1) {
        for (int i = 0; i < hotList.size(); i++) {
            // 热销单品图片
            String hotPic;
            switch (i) {
                case 0:
                    hotPic = AppConstants.SERVER_PIC_PORT + hotList.get(i).getPic();
                    ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), hotPic, holder1.mHotOne,ImageLoaderPartner.getOptions(R.mipmap.loading_300_300,R.mipmap.error_300_300));
                    break;
                case 1:
                    hotPic = AppConstants.SERVER_PIC_PORT + hotList.get(i).getPic();
                    ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), hotPic, holder1.mHotTwo,ImageLoaderPartner.getOptions(R.mipmap.loading_300_300,R.mipmap.error_300_300));
                    break;
                case 2:
                    hotPic = AppConstants.SERVER_PIC_PORT + hotList.get(i).getPic();
                    ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), hotPic, holder1.mHotThree, ImageLoaderPartner.getOptions(R.mipmap.loading_720_285,R.mipmap.error_720_285));
                    break;
                case 3:
                    hotPic = AppConstants.SERVER_PIC_PORT + hotList.get(i).getPic();
                    ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), hotPic, holder1.mHotFour, ImageLoaderPartner.getOptions(R.mipmap.loading_720_285,R.mipmap.error_720_285));
                    break;
                case 4:
                    hotPic = AppConstants.SERVER_PIC_PORT + hotList.get(i).getPic();
                    ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), hotPic, holder1.mHotFive, ImageLoaderPartner.getOptions(R.mipmap.loading_300_300,R.mipmap.error_300_300));
                    break;
                case 5:
                    hotPic = AppConstants.SERVER_PIC_PORT + hotList.get(i).getPic();
                    ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), hotPic, holder1.mHotSix, ImageLoaderPartner.getOptions(R.mipmap.loading_300_300,R.mipmap.error_300_300));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Fills at most two activity tiles by index; the section visibility was already decided in
     * getView.
     */
    private void setActivityData(List<MobileIndexBean.MsgEntity.ActivityEntity> activityList, RecomAdapter.HeaderHolder holder1) {
        for (int i = 0; i < activityList.size(); i++) {
            // 活动专区图片
            String catePic;
            switch (i) {
                case 0:
                    catePic = AppConstants.SERVER_PIC_PORT + activityList.get(i).getPic();
                    ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), catePic, holder1.mActivityOne,ImageLoaderPartner.getOptions(R.mipmap.loading_300_300,R.mipmap.error_300_300));
                    break;
                case 1:
                    catePic = AppConstants.SERVER_PIC_PORT + activityList.get(i).getPic();
                    ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), catePic, holder1.mActivityTwo,ImageLoaderPartner.getOptions(R.mipmap.loading_300_300,R.mipmap.error_300_300));
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Fills at most four country tiles by index; extra entries are ignored.
     */
    private void setCountryData(List<MobileIndexBean.MsgEntity.CountryEntity> countryList, RecomAdapter.HeaderHolder holder1) {
        for (int i = 0; i < countryList.size(); i++) {
            // 国家馆图片
            String catePic;
            switch (i) {
                case 0:
                    catePic = AppConstants.SERVER_PIC_PORT + countryList.get(i).getPic();
                    ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), catePic, holder1.mCountryOne,ImageLoaderPartner.getOptions(R.mipmap.loading_300_300,R.mipmap.error_300_300));
                    break;
                case 1:
                    catePic = AppConstants.SERVER_PIC_PORT + countryList.get(i).getPic();
                    ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), catePic, holder1.mCountryTwo,ImageLoaderPartner.getOptions(R.mipmap.loading_300_300,R.mipmap.error_300_300));
                    break;
                case 2:
                    catePic = AppConstants.SERVER_PIC_PORT + countryList.get(i).getPic();
                    ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), catePic, holder1.mCountryThree,ImageLoaderPartner.getOptions(R.mipmap.loading_300_300,R.mipmap.error_300_300));
                    break;
                case 3:
                    catePic = AppConstants.SERVER_PIC_PORT + countryList.get(i).getPic();
                    ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), catePic, holder1.mCountryFour,ImageLoaderPartner.getOptions(R.mipmap.loading_300_300,R.mipmap.error_300_300));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Adapter for the brand list inside the header; a null list yields zero rows.
     */
    private class HotSaleAdpter extends BaseAdapter {
        private List<MobileIndexBean.MsgEntity.BrandEntity> brandList;

        public HotSaleAdpter(List<MobileIndexBean.MsgEntity.BrandEntity> brandList) {
            this.brandList = brandList;
        }

        @Override
        public int getCount() {
            return brandList != null ? brandList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return brandList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyViewHolder mHolder = null;
            if (convertView == null) {
                // Rows are inflated without a parent and tagged with their holder, so recycled
                // rows reuse the same image view.
                convertView = View.inflate(getActivity(), R.layout.item_recommend_hotsale_listview, null);
                mHolder = new MyViewHolder();
                convertView.setTag(mHolder);
                mHolder.hotSaleIcon = (ImageView) convertView.findViewById(R.id.iv_recommend_hotsale_item_icon);
            } else {
                mHolder = (MyViewHolder) convertView.getTag();
            }
            if (mHolder != null) {
                MobileIndexBean.MsgEntity.BrandEntity item = brandList.get(position);
                String url = AppConstants.SERVER_PIC_PORT + item.getPic();
                // Brand pictures are prefixed with the server picture base and shown with wide
                // placeholders.
                ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), url, mHolder.hotSaleIcon,ImageLoaderPartner.getOptions(R.mipmap.loading_700_310,R.mipmap.error_700_310));
            }
            return convertView;
        }

        private class MyViewHolder {
            ImageView hotSaleIcon;
        }
    }

    /**
     * Adapter for the market grid inside the header; a null list yields zero cells.
     */
    private class MarketAdpter extends BaseAdapter {
        private List<MobileIndexBean.MsgEntity.MarketEntity> marketList;

        public MarketAdpter(List<MobileIndexBean.MsgEntity.MarketEntity> marketList) {
            this.marketList = marketList;
        }

        @Override
        public int getCount() {
            return marketList != null ? marketList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return marketList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyViewHolder mHolder = null;
            if (convertView == null) {
                convertView = View.inflate(getActivity(), R.layout.view_item_market_gridview, null);
                mHolder = new MyViewHolder();
                convertView.setTag(mHolder);
                mHolder.hotSaleIcon = (ImageView) convertView.findViewById(R.id.iv_recommend_market_item_icon);
            } else {
                mHolder = (MyViewHolder) convertView.getTag();
            }
            if (mHolder != null) {
                MobileIndexBean.MsgEntity.MarketEntity item = marketList.get(position);
                String url = AppConstants.SERVER_PIC_PORT + item.getPic();
                ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), url, mHolder.hotSaleIcon,ImageLoaderPartner.getOptions(R.mipmap.loading_720_720,R.mipmap.error_720_720));
            }
            return convertView;
        }

        private class MyViewHolder {
            ImageView hotSaleIcon;
        }
    }

    /**
     * RecyclerView adapter for the horizontal flash-sale strip; it wraps mCrazyList itself, so
     * clearing and refilling that list changes its content.
     */
    class CrazyAdapter extends RecyclerView.Adapter<CrazyAdapter.GridViewHolder> {
        private List<MobileIndexBean.MsgEntity.CrazyEntity.ListEntity.ProductEntity> crazyList;

        public CrazyAdapter(List<MobileIndexBean.MsgEntity.CrazyEntity.ListEntity.ProductEntity> crazyList) {
            this.crazyList = crazyList;
        }

        @Override
        public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(getActivity(), R.layout.item_recommend_new_goods_gridview, null);

            return new GridViewHolder(view);
        }

        @Override
        public void onBindViewHolder(GridViewHolder holder, int position) {
            MobileIndexBean.MsgEntity.CrazyEntity.ListEntity.ProductEntity bean = crazyList.get(position);
            holder.setData(bean);
        }

        @Override
        public int getItemCount() {
            return crazyList != null ? crazyList.size() : 0;
        }

        public class GridViewHolder extends RecyclerView.ViewHolder {
            private ImageView newGoodsIcon;
            private ImageView discountIcon;
            private TextView newGoodsName;
            private TextView newGoodsPrice;
            private TextView oldGoodsPrice;
            private RelativeLayout loadMore;

            public GridViewHolder(View itemView) {
                super(itemView);
                // 新品首发item图片
                newGoodsIcon = (ImageView) itemView.findViewById(R.id.iv_goods_img);
                // 折扣图标
                discountIcon = (ImageView) itemView.findViewById(R.id.iv_goods_is_discount);
                // 新品首发item名称
                newGoodsName = (TextView) itemView.findViewById(R.id.tv_goods_title);
                // 新品首发item价格
                newGoodsPrice = (TextView) itemView.findViewById(R.id.tv_goods_price);
                // 新品首发item原价
                oldGoodsPrice = (TextView) itemView.findViewById(R.id.tv_price_price_old);
                // 新品首发item 加载更多
                loadMore = (RelativeLayout) itemView.findViewById(R.id.rl_last_load_more);
                // The clicked product is looked up by the holder's position at click time and
                // opens the goods detail screen.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LoggUtils.d("RecommendFragment", GridViewHolder.this.getPosition() + "recyclerView");
                        MobileIndexBean.MsgEntity.CrazyEntity.ListEntity.ProductEntity bean = crazyList.get(GridViewHolder.this.getPosition());
                        String goodsID = bean.getId();
                        Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                        intent.putExtra("goodsID", goodsID);
                        startActivity(intent);
                    }
                });
            }

            /**
             * Binds one product's picture, name and price; the previous price and discount badge
             * show only when isdiscount is 1.
             */
            public void setData(MobileIndexBean.MsgEntity.CrazyEntity.ListEntity.ProductEntity bean) {
                String pic = StringUtils.getThumb378(bean.getPic());
                ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), pic, newGoodsIcon,ImageLoaderPartner.getOptions(R.mipmap.loading_155_155,R.mipmap.error_155_155));
                newGoodsName.setText(bean.getName());
                newGoodsPrice.setText("\uffe5" + bean.getPrice());
                int isdiscount = bean.getIsdiscount();
                if (1 == isdiscount) {
                    discountIcon.setVisibility(View.VISIBLE);
                    oldGoodsPrice.setText("\uffe5" + bean.getLastprice());
                    oldGoodsPrice.setVisibility(View.VISIBLE);
                    CommonUtils.setMiddleLine(oldGoodsPrice);
                } else {
                    discountIcon.setVisibility(View.GONE);
                    CommonUtils.cancelMiddleLine(oldGoodsPrice);
                    oldGoodsPrice.setVisibility(View.GONE);
                }
                // The load-more footer appears only on the last item of a strip with more than
                // nine products, e.g. 10 items show it at position 9, while 9 items never show it.
                if (getPosition() >= crazyList.size() - 1 && crazyList.size() > 9) {
                    loadMore.setVisibility(View.VISIBLE);
                } else {
                    loadMore.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Banner adapter that pages endlessly: getCount reports Integer.MAX_VALUE when there are
     * pictures, and every position is reduced modulo the picture count for display and clicks.
     */
    private class MyBannerAdapter extends BannerAdapter {
        private List<MobileIndexBean.MsgEntity.BannerEntity> mBannerList;
        private List<String> mDataList;


        public MyBannerAdapter(List<MobileIndexBean.MsgEntity.BannerEntity> bannerList) {
            mBannerList = bannerList;
        }

        public void setData(List<String> data) {
            mDataList = data;
        }

        public String getItem(int position) {
            // With no data attached this returns null; otherwise it reads the picture at the
            // wrapped index.
            return mDataList == null ? null : mDataList.get(getPositionForIndicator(position));
        }

        @Override
        public int getPositionForIndicator(int position) {
            // Example: three pictures and position 7 give index 1; an empty or missing list gives
            // 0.
            return mDataList == null || mDataList.size() == 0 ? 0 : position % mDataList.size();
        }

        @Override
        public int getCount() {
            // With no pictures the banner has zero pages, so getView is not asked for any.
            return mDataList == null || mDataList.size() == 0 ? 0 : Integer.MAX_VALUE;
        }

        @Override
        public View getView(LayoutInflater layoutInflater, final int position) {
            // Each page inflates a new view without reuse.
            View convertView = UIUtils.inflate(R.layout.view_home_banner_item);

            final String item = getItem(position);

            ImageView imageView = (ImageView) convertView.findViewById(R.id.view_home_item_image);
            imageView.setAdjustViewBounds(false);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            String pic = AppConstants.SERVER_PIC_PORT + item;
            ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), pic, imageView,ImageLoaderPartner.getOptions(R.mipmap.loading_720_343,R.mipmap.error_720_343));

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the same wrapped index into the banner entries, which lines up because
                    // the picture list was built from bannerList in order.
                    MobileIndexBean.MsgEntity.BannerEntity bannerItem = mBannerList.get(getPositionForIndicator(position));
                    String type = bannerItem.getType();
                    String cid = bannerItem.getParam();
                    String cid1 = bannerItem.getCid();
                    LoggUtils.d("pic", type);
                    // activity opens the page with param as its address; brand and category open
                    // the classify search; goods opens the detail page with param as its id. Any
                    // other type does nothing.
                    if ("activity".equals(type)) {
                        Intent intent = new Intent(getActivity(), H5Activity.class);
                        intent.putExtra("activity_url", cid);
                        startActivity(intent);
                    } else if ("brand".equals(type)) {
                        Intent intent1 = new Intent(getActivity(), SearchClassifyActivity.class);
                        intent1.putExtra("params_type", "brand");
                        intent1.putExtra("params_cid", cid1);
                        intent1.putExtra("params_value", cid);
                        startActivity(intent1);
                    } else if ("category".equals(type)) {
                        Intent intent1 = new Intent(getActivity(), SearchClassifyActivity.class);
                        intent1.putExtra("params_type", "category");
                        intent1.putExtra("params_cid", cid);
                        startActivity(intent1);
                    } else if ("goods".equals(type)) {
                        Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                        intent.putExtra("goodsID", cid);
                        startActivity(intent);
                    }
                }
            });

            // The picture path is stored as the page's tag.
            convertView.setTag(item);
            return convertView;
        }

    }

    /**
     * Routes a section type/value pair to a screen: cate, country and many go to HomeToActivity,
     * single to goods detail, url and h5 to H5Activity, and any other type is ignored. For cate
     * and single the value is a comma list, and its last entry that is not "0" is used, e.g.
     * "12,34,0" becomes "34"; an all-"0" list such as "0,0" is passed unchanged.
     */
    private void toDifferenceActivity(String params_type, String params_value) {
        // country and many values pass through unchanged; only cate is trimmed inside this branch.
        if ("cate".equals(params_type) || "country".equals(params_type) || "many".equals(params_type)) {
            if ("cate".equals(params_type)) {
                //取值
                String[] values = params_value.split(",");
                for (int i = values.length - 1; i >= 0; i--) {
                    if (!"0".equals(values[i])) {
                        params_value = values[i];
                        break;
                    }
                }
            }
            //品类、品牌、专区跳复合跳转页
            Intent intent = new Intent(getActivity(), HomeToActivity.class);
            intent.putExtra("params_type", params_type);
            intent.putExtra("params_value", params_value);
            startActivity(intent);

        } else if ("single".equals(params_type)) {
            //商品跳详情
            String[] values = params_value.split(",");
            for (int i = values.length - 1; i >= 0; i--) {
                if (!"0".equals(values[i])) {
                    //取最后一个非0的值作为商品id
                    params_value = values[i];
                    break;
                }
            }
            Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
            intent.putExtra("goodsID", params_value);
            startActivity(intent);
        } else if ("url".equals(params_type) || "h5".equals(params_type)) {
            //跳H5Activity
            Intent intent = new Intent(getActivity(), H5Activity.class);
            intent.putExtra("activity_url", params_value);
            startActivity(intent);
        }

    }

    /**************************************** h5页面跳转 **************************************/

    @JavascriptInterface
    public void goToHome() {
        //跳转到home主页
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // Called by page scripts through the "mobile" object registered in setH5Data; like the
        // other bridge methods it runs on the web view's own thread, and here MainActivity is
        // started with no extras.
        startActivity(intent);
    }

    /**
     * Opens the classify search by category with the id supplied by the page.
     */
    @JavascriptInterface
    public void goToCategory(String cid) {
        //父分类
        Intent intent = new Intent(getActivity(), SearchClassifyActivity.class);
        intent.putExtra("params_type", "category");
        intent.putExtra("params_cid", cid);
        startActivity(intent);
    }

    /**
     * Opens the goods detail screen for the id the page passes.
     */
    @JavascriptInterface
    public void goToProductDetail(String goodsID) {
        //商品详情
        Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
        intent.putExtra("goodsID", goodsID);
        startActivity(intent);
    }


    /**
     * Opens the product list in many mode with the page's id string as the value.
     */
    @JavascriptInterface
    public void goToProductList(String ids) {
        //品类、品牌、一般多数商品的
        Intent intent = new Intent(getActivity(), HomeToActivity.class);
        intent.putExtra("params_type", "many");
        intent.putExtra("params_value", ids);
        startActivity(intent);
    }

    @JavascriptInterface
    public void goToShoppingCart() {
        //购物车
        Intent intent = new Intent(getActivity(), MainActivity.class);
        // The currentItem extra of 2 is what MainActivity receives to choose its tab.
        intent.putExtra("currentItem", 2);
        startActivity(intent);
    }

    /**
     * Opens order details for the given order id.
     */
    @JavascriptInterface
    public void goToOrderDetail(String orderID) {
        //跳转订单详情
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        intent.putExtra("orderID", orderID);
        startActivity(intent);
    }

    /**
     * The bridge methods from here to getToken take no arguments and start their screen with no
     * extras.
     */
    @JavascriptInterface
    public void myBonusList() {
        //我的红包
        Intent intent = new Intent(getActivity(), RedpacketActivity.class);
        startActivity(intent);
    }

    @JavascriptInterface
    public void myCollect() {
        //我的收藏
        Intent intent = new Intent(getActivity(), FavoriteActivity.class);
        startActivity(intent);
    }

    @JavascriptInterface
    public void browsingHistory() {
        //浏览历史
        Intent intent = new Intent(getActivity(), BrowsingHistoryActivity.class);
        startActivity(intent);
    }

    @JavascriptInterface
    public void changeInfor() {
        //我的信息
        Intent intent = new Intent(getActivity(), PersonalDataActivity.class);
        startActivity(intent);
    }

    /**
     * Returns the same token that setH5Data appends to the page address, so page scripts can read
     * it directly.
     */
    @JavascriptInterface
    public String getToken() {
        String token = UIUtils.getToken();
        LoggUtils.d("abc token");
        return token;
    }

}
