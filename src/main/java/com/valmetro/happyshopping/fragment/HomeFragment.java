/*
 * Builds the shopping home screen: a scrollable tab bar over a pager whose first page is a
 * recommendation page, followed by one category page for each entry in the attrCategory response.
 * initView binds the views, initData fills parallel title, id and page lists from that response
 * and hands them to MyPagerAdapter, and initListener swaps the scan icon and the filter button as
 * pages change. The filter button opens a drop-down popup with four grids (subcategory, brand,
 * origin, warehouse). Four requests refill these grids each time the popup opens. Taps on the
 * grids store ids in fields, and the confirm button posts those ids in a MsgEvent1 through
 * EventBus.
 */
package com.valmetro.happyshopping.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.activity.SearchActivity;
import com.valmetro.happyshopping.base.BaseFragment;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.bean.BaseCommodityBean;
import com.valmetro.happyshopping.bean.MsgEvent1;
import com.valmetro.happyshopping.bean.classify.AttrRepertoryBean;
import com.valmetro.happyshopping.bean.classify.CategoryBrandBean;
import com.valmetro.happyshopping.bean.classify.CategoryPlaceBean;
import com.valmetro.happyshopping.bean.home.AttrCategoryBean;
import com.valmetro.happyshopping.fragment.home.BaseCategoryFragment;
import com.valmetro.happyshopping.fragment.home.RecommendFragment;
import com.valmetro.happyshopping.http.KxgApi;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.utils.NetUtil;
import com.valmetro.happyshopping.utils.UIUtils;
import com.valmetro.happyshopping.view.MyGridView;
import com.valmetro.happyshopping.view.StrongerSearchView;
import com.valmetro.happyshopping.zxing.CaptureActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Reports its loading state through the mPager inherited from BaseFragment, and sends title bar
 * clicks to onClick.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "HomeFragment";
    private StrongerSearchView mSearchView;
    private ImageView mScan;
    private TextView mSelect;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    /**
     * Runs parallel to mStrTitles: index 0 holds the RecommendFragment, and each later index holds
     * a BaseCategoryFragment for the category at that index minus one in mCidTitles.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mStrTitles = new ArrayList<>();
    private MyPagerAdapter mAdapter;

    /**
     * Holds category ids in response order, offset by one from the pages because the recommend
     * page has no id; for example, page 3 shows the category whose id is mCidTitles.get(2).
     */
    private ArrayList<String> mCidTitles;

    private PopupWindow mPopupWindow;
    /**
     * These are created once, together with the popup in showPopupWindow; setGridViewListener and
     * getPopupWindowDatas run only after that point, so they can rely on these grids.
     */
    private MyGridView mSecondGridView, mBrandGridView, mOriginGridView, mWarehouseGridView;

    //二级分类的数据
    protected List<BaseCommodityBean> mSecondGoodsData;
    //品牌
    protected List<BaseCommodityBean> mBrandGoodsData;
    //原产地
    protected List<BaseCommodityBean> mPlaceGoodsData;
    //仓储
    protected List<BaseCommodityBean> mRepertoryData;

    /**
     * getPopupWindowDatas replaces these on every popup opening; each response listener notifies
     * whichever adapter the field holds when its response arrives.
     */
    private MyAdapter mSecondAdapter, mBrandAdapter, mPlaceAdapter, mWarehouseAdapter;

    /**
     * Filter state read by the confirm button. mCid is the category whose filter data is
     * requested. mClassficationID starts as that category and changes when a subcategory is
     * tapped. The other three stay empty strings until an item in their grid is tapped.
     */
    private String mCid, mBrandID, mPlaceID, mRepertoryID, mClassficationID;

    /**
     * Category id passed in by the launching activity under the key "cID"; when it is set,
     * initData opens the tab for that category.
     */
    private String mButtonCID;
    private List<AttrCategoryBean.MsgEntity> mEntities;

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.fragment_home);
        mSearchView = (StrongerSearchView) view.findViewById(R.id.sv_main_title_search);
        mScan = (ImageView) view.findViewById(R.id.iv_main_title_two_dimension_code);
        mSelect = (TextView) view.findViewById(R.id.iv_main_title_select);
        mTabLayout = (TabLayout) view.findViewById(R.id.pi_in_fragment_home);
        mViewPager = (ViewPager) view.findViewById(R.id.vp_home_main);
        // Read only here, so every later initData call, including reloads, jumps to the same
        // category again.
        mButtonCID = getActivity().getIntent().getStringExtra("cID");
        return view;
    }

    @Override
    protected void initData() {
        // The request below is sent even when offline; the toast is only a hint, and a failed
        // request ends in the error listener.
        if (!NetUtil.isNetworkAvailable(getActivity())) {
            UIUtils.showToastSafe("网络连接失败，请检查网络");
        }

        mCidTitles = new ArrayList<>();
        // Passes null as the category id, unlike getPopupWindowDatas, which passes the current
        // category; this response supplies the tabs.
        KxgApi.getInstance(UIUtils.getContext()).attrCategory(null, AttrCategoryBean.class,
                new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Switches the shared loading pager to its error state.
                mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
            }
        }, new Response.Listener<AttrCategoryBean>() {
            @Override
            public void onResponse(AttrCategoryBean response) {
                mEntities = response.getMsg();

                // Clearing all three lists first keeps them aligned when a reload delivers a
                // second response.
                mCidTitles.clear();
                mStrTitles.clear();
                mFragments.clear();
                // This fixed first title gives the title list one more entry than the response;
                // with three categories there are four titles and four pages.
                mStrTitles.add("推荐");
                //给顶部标题添加数据
                for (int i = 0; i < mEntities.size(); i++) {
                    mStrTitles.add(mEntities.get(i).getName());
                    mCidTitles.add(mEntities.get(i).getId());
                }
                // Builds one page and one tab per title; i - 1 maps a page back to its category id
                // because index 0 is the recommend page.
                for (int i = 0; i < mStrTitles.size(); i++) {
                    LoggUtils.d(TAG, "sss" + mStrTitles.get(i));
                    if (i == 0) {
                        Fragment newItem = new RecommendFragment();
                        mFragments.add(newItem);
                    } else {
                        Fragment newItem = new BaseCategoryFragment();
                        Bundle bundle = new Bundle();
                        // Passes the category id to the page as its "cid" argument.
                        bundle.putString("cid", mCidTitles.get(i - 1));
                        newItem.setArguments(bundle);
                        mFragments.add(newItem);
                    }
                    mTabLayout.addTab(mTabLayout.newTab().setText(mStrTitles.get(i)));
                }

                // Uses the child fragment manager because the pages are nested inside this
                // fragment.
                mAdapter = new MyPagerAdapter(getChildFragmentManager(),mStrTitles,mFragments);
                mViewPager.setAdapter(mAdapter);
                mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                // Links tab taps and page swipes in both directions; scrollable mode lets the tab
                // strip scroll when there are many categories.
                mTabLayout.setupWithViewPager(mViewPager);
                // indexOf returns -1 when the id is not among the categories, so adding 1 lands on
                // page 0; if the id is at index 1, the pager opens page 2.
                if (mButtonCID != null) {
                    int indexOf = mCidTitles.indexOf(mButtonCID);
                    mViewPager.setCurrentItem(indexOf + 1);
                }
            }
        });

        // Runs right after the request is queued, without waiting for the response; a later
        // failure switches the pager to ERROR from the error listener.
        mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
    }

    @Override
    protected void initListener() {
        mScan.setOnClickListener(this);
        mSelect.setOnClickListener(this);
        mSearchView.setOnClickListener(this);
        // Only onPageSelected acts; the scroll callbacks are left empty.
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Selecting page 0 shows the scan icon and hides the filter button, and any
                // category page does the opposite. showPopupWindow depends on a category page
                // being current, since it reads mCidTitles at currentItem - 1.
                if (position == 0) {
                    mScan.setVisibility(View.VISIBLE);
                    mSelect.setVisibility(View.GONE);
                } else {
                    mScan.setVisibility(View.GONE);
                    mSelect.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void reloadData() {
        // Re-runs the whole load; the response clears and rebuilds the title, id and page lists,
        // then creates a new pager adapter.
        initData();
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id: the scan icon opens CaptureActivity, the filter
        // button opens the popup, and a view with id et_searchContent opens SearchActivity.
        switch (v.getId()) {
            case R.id.iv_main_title_two_dimension_code:
                startActivity(new Intent(getActivity(), CaptureActivity.class));
                break;
            case R.id.iv_main_title_select:
                showPopupWindow(v);
                break;
            case R.id.et_searchContent:
                Intent searchIntent = new Intent(getActivity(), SearchActivity.class);
                startActivity(searchIntent);
                break;
        }
    }

    /**
     * popupwindow 底部弹出框
     */
    private void showPopupWindow(View parent) {
        //标题栏总数据的索引
        int currentItem = mViewPager.getCurrentItem();
        //当前类别的id
        mCid = mCidTitles.get(currentItem - 1);
        // Each opening resets the selections, so confirming without any taps filters by the
        // category alone.
        mBrandID = "";
        mPlaceID = "";
        mRepertoryID = "";
        // For example, on page 2 both mCid and mClassficationID become mCidTitles.get(1).
        mClassficationID = mCidTitles.get(currentItem - 1);
        // The window and its listeners are built only on the first call and reused afterwards; the
        // listeners read the fields when clicked, so they see the values reset above.
        if (mPopupWindow == null) {
            LinearLayout popLayout = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.view_filter_popupwindow, null);
            ImageView confirm = (ImageView) popLayout.findViewById(R.id.iv_popu_confirm);

            mSecondGridView = (MyGridView) popLayout.findViewById(R.id.gv_filter_classfication);
            // A transparent selector removes the default press highlight; setItemCheckedColor
            // shows the selection instead.
            mSecondGridView.setSelector(new ColorDrawable(0));

            mBrandGridView = (MyGridView) popLayout.findViewById(R.id.gv_filter_brand);
            mBrandGridView.setSelector(new ColorDrawable(0));

            mOriginGridView = (MyGridView) popLayout.findViewById(R.id.gv_filter_certificate_of_origin);
            mOriginGridView.setSelector(new ColorDrawable(0));

            mWarehouseGridView = (MyGridView) popLayout.findViewById(R.id.gv_filter_bonded_warehouse);
            mWarehouseGridView.setSelector(new ColorDrawable(0));

            // The popup spans the full width and is as tall as its content.
            mPopupWindow = new PopupWindow(popLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Tapping the myView area dismisses the popup without posting anything, so the taps
            // made in the grids are dropped.
            popLayout.findViewById(R.id.myView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                }
            });

            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the page that is current at confirm time and casts it to
                    // BaseCategoryFragment, which matches every page except index 0.
                    int current = mViewPager.getCurrentItem();
                    BaseCategoryFragment fragment = (BaseCategoryFragment) mFragments.get(current);
                    // Tells the category page which subcategory was chosen, then broadcasts all
                    // four ids to the MsgEvent1 subscribers.
                    fragment.setSelected(mClassficationID);
                    MsgEvent1 CIDMsg = new MsgEvent1();
                    CIDMsg.setcID(mClassficationID);
                    CIDMsg.setBrandID(mBrandID);
                    CIDMsg.setPlaceID(mPlaceID);
                    CIDMsg.setRepertoryID(mRepertoryID);
                    EventBus.getDefault().post(CIDMsg);
                    mPopupWindow.dismiss();
                }
            });
        }
        // These settings are applied on every opening, not only when the window is first built.
        // Focusable plus outside-touchable with a background drawable lets a touch outside the
        // window, or the back key, dismiss it.
        mPopupWindow.setAnimationStyle(R.style.BookShelf_bottom_DialogAnimation);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Shown below the filter button, shifted 30 pixels down.
        mPopupWindow.showAsDropDown(parent, 0, 30);

        // Data is fetched after the window is showing, so the grids stay empty until the responses
        // arrive; the grid listeners are set again on each opening, replacing the earlier ones.
        getPopupWindowDatas();
        setGridViewListener();
    }

    /**
     * 设置gridView的点击事件
     */
    private void setGridViewListener() {

        // All four grid listeners follow the same pattern: reset every cell to the gray unselected
        // look, highlight the tapped cell, and store its id in the matching field, so each grid
        // shows one selected item.
        mSecondGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < mSecondGridView.getCount(); i++) {
                    TextView name = (TextView) parent.getChildAt(i).findViewById(R.id.tv_filter_name);
                    name.setSelected(false);
                    name.setBackgroundResource(R.drawable.rect_gray_grey_shape);
                    name.setTextColor(getResources().getColor(R.color.kxg_color898989));
                }

                //设置选中状态的颜色
                setItemCheckedColor((TextView) view.findViewById(R.id.tv_filter_name));

                // Replaces the category set when the popup opened; confirm sends this id as the
                // cID.
                mClassficationID = mSecondGoodsData.get(position).getcID();
            }
        });

        mBrandGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < mBrandGridView.getCount(); i++) {
                    TextView name = (TextView) parent.getChildAt(i).findViewById(R.id.tv_filter_name);
                    name.setSelected(false);
                    name.setBackgroundResource(R.drawable.rect_gray_grey_shape);
                    name.setTextColor(getResources().getColor(R.color.kxg_color898989));
                }

                //设置选中状态的颜色
                setItemCheckedColor((TextView) view.findViewById(R.id.tv_filter_name));

                // Read by confirm as the brand filter.
                mBrandID = mBrandGoodsData.get(position).getBrandID();
            }
        });

        mOriginGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < mOriginGridView.getCount(); i++) {
                    TextView name = (TextView) parent.getChildAt(i).findViewById(R.id.tv_filter_name);
                    name.setSelected(false);
                    name.setBackgroundResource(R.drawable.rect_gray_grey_shape);
                    name.setTextColor(getResources().getColor(R.color.kxg_color898989));
                }

                //设置选中状态的颜色
                setItemCheckedColor((TextView) view.findViewById(R.id.tv_filter_name));
                // Read by confirm as the place filter.
                mPlaceID = mPlaceGoodsData.get(position).getPlaceID();
            }
        });

        mWarehouseGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < mWarehouseGridView.getCount(); i++) {
                    TextView name = (TextView) parent.getChildAt(i).findViewById(R.id.tv_filter_name);
                    name.setSelected(false);
                    name.setBackgroundResource(R.drawable.rect_gray_grey_shape);
                    name.setTextColor(getResources().getColor(R.color.kxg_color898989));
                }

                //设置选中状态的颜色
                setItemCheckedColor((TextView) view.findViewById(R.id.tv_filter_name));
                // Read by confirm as the repertory filter.
                mRepertoryID = mRepertoryData.get(position).getRepertoryID();
            }
        });
    }

    /**
     * Starts four requests for the category in mCid and binds four new adapters to the grids; each
     * request fills only its own list and notifies only its own adapter.
     */
    private void getPopupWindowDatas() {
        // Each call creates new lists and keeps final local aliases to them. A listener whose list
        // is no longer the one in the field belongs to an earlier opening and drops its response.
        // For example, if the filter is opened on category A and then on B before A's brand
        // response arrives, brandData is A's list while mBrandGoodsData is B's, so A's brands are
        // not added.
        final List<BaseCommodityBean> secondData = mSecondGoodsData = new ArrayList<>();
        final List<BaseCommodityBean> brandData = mBrandGoodsData = new ArrayList<>();
        final List<BaseCommodityBean> placeData = mPlaceGoodsData = new ArrayList<>();
        final List<BaseCommodityBean> repertoryData = mRepertoryData = new ArrayList<>();
        mSecondGoodsData.clear();
        mBrandGoodsData.clear();
        mPlaceGoodsData.clear();
        mRepertoryData.clear();
        // Error listeners only log, and the matching grid then stays empty.
        KxgApi.getInstance(UIUtils.getContext()).attrCategory(mCid, AttrCategoryBean.class,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LoggUtils.d(TAG, error.toString());
                    }
                }, new Response.Listener<AttrCategoryBean>() {
                    @Override
                    public void onResponse(AttrCategoryBean response) {
                        if (secondData != mSecondGoodsData) return;
                        List<AttrCategoryBean.MsgEntity> msgEntityList = response.getMsg();
                        // A null message list leaves the grid empty instead of throwing.
                        for (int i = 0; msgEntityList != null && i < msgEntityList.size(); i++) {
                            BaseCommodityBean commodityBean = new BaseCommodityBean();
                            commodityBean.setcID(msgEntityList.get(i).getId());
                            commodityBean.setGoodsName(msgEntityList.get(i).getName());
                            mSecondGoodsData.add(commodityBean);
                        }
                        // Volley delivers responses on the main thread after this method returns,
                        // so the adapter assigned further down already exists when this runs.
                        mSecondAdapter.notifyDataSetChanged();
                    }
                }
        );
        KxgApi.getInstance(UIUtils.getContext()).categoryBrand(mCid, CategoryBrandBean.class,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LoggUtils.d(TAG, error.toString());
                    }
                }, new Response.Listener<CategoryBrandBean>() {
                    @Override
                    public void onResponse(CategoryBrandBean response) {
                        if (brandData != mBrandGoodsData) return;
                        List<CategoryBrandBean.MsgEntity> msgEntityList = response.getMsg();
                        for (int i = 0; msgEntityList != null && i < msgEntityList.size(); i++) {
                            BaseCommodityBean commodityBean = new BaseCommodityBean();
                            // Brand entries take their id from brand_id and their label from
                            // brandname.
                            commodityBean.setBrandID(msgEntityList.get(i).getBrand_id());
                            commodityBean.setGoodsName(msgEntityList.get(i).getBrandname());
                            mBrandGoodsData.add(commodityBean);
                        }
                        mBrandAdapter.notifyDataSetChanged();
                    }
                }
        );
        KxgApi.getInstance(UIUtils.getContext()).categoryPlace(mCid, CategoryPlaceBean.class,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LoggUtils.d(TAG, error.toString());
                    }
                }, new Response.Listener<CategoryPlaceBean>() {
                    @Override
                    public void onResponse(CategoryPlaceBean response) {
                        if (placeData != mPlaceGoodsData) return;
                        List<CategoryPlaceBean.MsgEntity> msgEntityList = response.getMsg();
                        for (int i = 0; msgEntityList != null && i < msgEntityList.size(); i++) {
                            BaseCommodityBean commodityBean = new BaseCommodityBean();
                            commodityBean.setPlaceID(msgEntityList.get(i).getId());
                            commodityBean.setGoodsName(msgEntityList.get(i).getName());
                            mPlaceGoodsData.add(commodityBean);
                        }
                        mPlaceAdapter.notifyDataSetChanged();
                    }
                }
        );
        KxgApi.getInstance(UIUtils.getContext()).attrRepertory(mCid, AttrRepertoryBean.class,
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LoggUtils.d(TAG, error.toString());
                    }
                }, new Response.Listener<AttrRepertoryBean>() {
                    @Override
                    public void onResponse(AttrRepertoryBean response) {
                        if (repertoryData != mRepertoryData) return;
                        // Warehouse entries sit one level deeper, in the list inside the msg
                        // object.
                        AttrRepertoryBean.MsgEntity msgEntity = response.getMsg();
                        List<AttrRepertoryBean.MsgEntity.ListEntity> list = msgEntity.getList();
                        for (int i = 0; i < list.size(); i++) {
                            BaseCommodityBean commodityBean = new BaseCommodityBean();
                            commodityBean.setRepertoryID(list.get(i).getId());
                            commodityBean.setGoodsName(list.get(i).getName());
                            mRepertoryData.add(commodityBean);
                        }
                        mWarehouseAdapter.notifyDataSetChanged();
                    }
                }
        );
        // Adapters are built after the requests are queued and share the new list objects, so
        // items added by the listeners appear once notifyDataSetChanged runs.
        mSecondAdapter = new MyAdapter(mSecondGoodsData, mSecondGridView);
        mSecondGridView.setAdapter(mSecondAdapter);
        mBrandAdapter = new MyAdapter(mBrandGoodsData, mBrandGridView);
        mBrandGridView.setAdapter(mBrandAdapter);
        mPlaceAdapter = new MyAdapter(mPlaceGoodsData, mOriginGridView);
        mOriginGridView.setAdapter(mPlaceAdapter);
        mWarehouseAdapter = new MyAdapter(mRepertoryData, mWarehouseGridView);
        mWarehouseGridView.setAdapter(mWarehouseAdapter);
    }

    /**
     * Grid adapter that shows each BaseCommodityBean's goods name in a view_filter_griditem cell;
     * all four filter grids use it.
     */
    protected class MyAdapter extends BaseAdapter {

        private List<BaseCommodityBean> mDatas;
        private GridView mGridView;

        public MyAdapter(List<BaseCommodityBean> mDatas, GridView mGridView) {
            this.mGridView = mGridView;
            this.mDatas = mDatas;
        }

        @Override
        public int getCount() {
            // Null or empty data both give zero cells.
            if (mDatas != null && mDatas.size() > 0) {
                return mDatas.size();
            }
            return 0;
        }

        @Override
        public Object getItem(int position) {
            if (mDatas != null && mDatas.size() > 0) {
                return mDatas.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyViewHolder mHold;
            // Holder pattern: only new cells are inflated and tagged, and recycled cells reuse
            // their stored TextView.
            if (convertView == null) {
                mHold = new MyViewHolder();
                convertView = UIUtils.inflate(R.layout.view_filter_griditem);
                mHold.name = (TextView) convertView.findViewById(R.id.tv_filter_name);
                convertView.setTag(mHold);
            } else {
                mHold = (MyViewHolder) convertView.getTag();
            }

            BaseCommodityBean item = mDatas.get(position);

            // Shrinks the text as names get longer: under 5 characters gives 14, exactly 5 gives
            // 13, exactly 6 gives 11, and 7 or more gives 10. For example, a 6-character name is
            // shown at size 11. Setting the size on every call also replaces the size a recycled
            // cell kept from its previous item.
            if (item.getGoodsName().length() < 5) {
                mHold.name.setTextSize(14);
                mHold.name.setText(item.getGoodsName());
            } else if (item.getGoodsName().length() == 5) {
                mHold.name.setTextSize(13);
                mHold.name.setText(item.getGoodsName());
            } else if (item.getGoodsName().length() == 6) {
                mHold.name.setTextSize(11);
                mHold.name.setText(item.getGoodsName());
            } else {
                mHold.name.setTextSize(10);
                mHold.name.setText(item.getGoodsName());
            }

            return convertView;
        }

        private class MyViewHolder {
            TextView name;
        }
    }

    // 设置选中的item的颜色
    private void setItemCheckedColor(TextView name) {
        // The red shape and white text mark the selected item; the grid listeners restore the
        // other items to the gray shape and the 898989 color.
        name.setBackgroundResource(R.drawable.rect_gray_red_shape);
        name.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Pager adapter over the title and page lists built in initData; it holds those lists by
     * reference rather than copying them.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        private List<String> titles;
        private List<Fragment> pages;

        public MyPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
            super(fm);
            this.titles = titles;
            this.pages = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // Both checks look at pages only; the titles list is expected to match it, because
            // initData adds one title per page.
            if (pages != null && pages.size() > 0) {
                return pages.get(position);
            }
            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Supplies the tab text when setupWithViewPager fills the TabLayout.
            if (pages != null && pages.size() > 0) {
                return titles.get(position);
            }
            return null;
        }

        @Override
        public int getCount() {
            // Reports the title count once pages is non-empty; initData keeps the two sizes equal.
            if (pages != null && pages.size() > 0) {
                return titles.size();
            }
            return 0;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Delegates unchanged to FragmentPagerAdapter, which reuses a page fragment already
            // attached to the fragment manager instead of calling getItem again.
            return super.instantiateItem(container, position);
        }
    }
}
