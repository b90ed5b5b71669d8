/*
 * Hosts one of three fragments, chosen by the params_type extra ("cate", "many" or "country"), and
 * passes params_type and params_value to it as arguments. The title bar has back, scan, search and
 * filter controls; only "cate" shows the filter button. The filter button opens a reusable popup
 * with four single-choice grids (category, brand, place of origin, warehouse). Each opening resets
 * the chosen ids, shows the popup, then starts four requests keyed by mCid whose replies fill the
 * grids' lists. Confirm posts a MsgEventHome with the four chosen ids on the default EventBus.
 * initView must run before initData, since initData branches on the parameters it reads.
 */
package com.valmetro.happyshopping.activity.home;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.activity.SearchActivity;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.bean.BaseCommodityBean;
import com.valmetro.happyshopping.bean.MsgEventHome;
import com.valmetro.happyshopping.bean.classify.AttrRepertoryBean;
import com.valmetro.happyshopping.bean.classify.CategoryBrandBean;
import com.valmetro.happyshopping.bean.classify.CategoryPlaceBean;
import com.valmetro.happyshopping.bean.home.AttrCategoryBean;
import com.valmetro.happyshopping.fragment.home.HomeBrandFragment;
import com.valmetro.happyshopping.fragment.home.HomeCountryFragment;
import com.valmetro.happyshopping.fragment.home.HomeManyFragment;
import com.valmetro.happyshopping.http.KxgApi;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.utils.UIUtils;
import com.valmetro.happyshopping.view.MyGridView;
import com.valmetro.happyshopping.zxing.CaptureActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Also the click listener for the title bar controls registered in initListener.
 */
public class HomeToActivity extends BaseActivity implements View.OnClickListener{

    private FrameLayout mFrameLayout ;
    /**
     * Routing key read from the intent; it picks the fragment and which title bar buttons are
     * shown.
     */
    private String mParams_type;
    /**
     * Passed to the fragment, copied into mCid for "cate" and "country", and used as the default
     * category id each time the filter popup opens.
     */
    private String mParams_value;
    private LinearLayout mBackIcon;
    //扫一扫图标
    private ImageView mScan;
    //筛选按钮
    private TextView mSelect;

    private static final String TAG = "HomeToActivity";
    private EditText mSearch;

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.activity_home_to);
        init(view);
        // The value from getStringExtra takes priority and the extras Bundle is the fallback; if
        // neither holds a key, the matching field stays null and no branch in initData matches it.
        String paramsType = getIntent().getStringExtra("params_type");
        String paramsValue = getIntent().getStringExtra("params_value");
        Bundle extras = getIntent().getExtras();
        String params_type = extras.getString("params_type");
        String params_value = extras.getString("params_value");
        if( paramsType != null) {
            mParams_type = paramsType;
        } else if (params_type != null) {
            mParams_type = params_type;
        }
        if(paramsValue != null) {
            mParams_value = paramsValue;
        } else if (params_value != null) {
            mParams_value = params_value;
        }
        // Debug logging of the resolved parameters.
        LoggUtils.d("abc umeng", mParams_type);
        LoggUtils.d("abc umeng", mParams_value);
        return view;
    }
    private void init(View view) {
        mBackIcon = (LinearLayout) view.findViewById(R.id.default_title_backll);
        mScan = (ImageView) view.findViewById(R.id.iv_main_title_two_dimension_code);
        mSelect = (TextView) view.findViewById(R.id.iv_main_title_select);
        mFrameLayout = (FrameLayout) view.findViewById(R.id.fl_activity_home_to_framelayout);
        mSearch = (EditText) view.findViewById(R.id.et_search);
    }

    @Override
    protected void initData() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment fragment = null;

        // Category mode: the filter button replaces the scan icon, and mCid takes the value so the
        // four filter requests ask for this category.
        if ("cate".equals(mParams_type)) {
            mSelect.setVisibility(View.VISIBLE);
            mScan.setVisibility(View.GONE);
            fragment = new HomeBrandFragment();
            Bundle bundle = new Bundle();
            bundle.putString("params_type", mParams_type);
            bundle.putString("params_value",mParams_value);
            mCid = mParams_value;
            fragment.setArguments(bundle);
        } else if ("many".equals(mParams_type)) {
            mSelect.setVisibility(View.GONE);
            mScan.setVisibility(View.VISIBLE);
            fragment = new HomeManyFragment();
            Bundle bundle = new Bundle();
            bundle.putString("params_type", mParams_type);
            bundle.putString("params_value",mParams_value);
            fragment.setArguments(bundle);
        } else if ("country".equals(mParams_type)) {
            mSelect.setVisibility(View.GONE);
            mScan.setVisibility(View.VISIBLE);
            fragment = new HomeCountryFragment();
            Bundle bundle = new Bundle();
            bundle.putString("params_type", mParams_type);
            bundle.putString("params_value",mParams_value);
            fragment.setArguments(bundle);
            mCid = mParams_value;
        }

        // Puts the chosen fragment into the frame; commit() schedules the transaction, which runs
        // later on the main thread rather than inside this call.
        transaction.replace(R.id.fl_activity_home_to_framelayout, fragment).commit();

        // The activity has nothing of its own to fetch, so the pager is marked successful after
        // the fragment is placed.
        mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
    }

    @Override
    protected void reloadData() {
        mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
    }

    @Override
    protected void initListener() {
        mBackIcon.setOnClickListener(this);
        mSelect.setOnClickListener(this);
        mScan.setOnClickListener(this);

        // The search field acts as a button: a tap opens the search screen rather than starting
        // typing here.
        mSearch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_search:
                // This activity finishes after starting SearchActivity, so going back from search
                // does not return to it.
                mSearch.setCursorVisible(true);
                Intent intent = new Intent(HomeToActivity.this, SearchActivity.class);
                startActivity(intent);
                finish();
                break;

            case R.id.iv_main_title_two_dimension_code :
                //跳转到二维码扫描界面
                startActivity(new Intent(this, CaptureActivity.class));
                break;

            // The filter button is also the anchor the popup drops down from.
            case R.id.iv_main_title_select:
                showPopupWindow(v);
                break;

            case R.id.et_searchContent:
                //去搜索界面
                Intent searchIntent = new Intent(this, SearchActivity.class);
                startActivity(searchIntent);
                break;

            case R.id.default_title_backll:
                finish();
                break;
        }
    }

    /**
     * Built on the first opening only and reused afterwards; the grids below live inside it.
     */
    private PopupWindow mPopupWindow;
    private MyGridView mSecondGridView, mBrandGridView, mOriginGridView, mWarehouseGridView;
    private MyAdapter mBrandAdapter;
    private MyAdapter mPlaceAdapter;
    private MyAdapter mWarehouseAdapter;

    /**
     * Ids of the current choices; confirm reads them when it is tapped. Each stays empty until a
     * cell in its grid is tapped.
     */
    private String mClassficationID;
    private String mBrandID;
    private String mPlaceID;
    private String mRepertoryID;
    /**
     * Category id sent with all four filter requests; set in initData only for "cate" and
     * "country".
     */
    private String mCid;

    /**
     * 显示筛选的PopupWindow
     *
     */
    private void showPopupWindow(View parent) {
        // Every opening starts with no brand, place or warehouse chosen and the page's own
        // category. So a confirm with no taps posts brand, place and warehouse as "" and cID as
        // params_value.
        mBrandID = "";
        mPlaceID = "";
        mRepertoryID = "";
        mClassficationID = mParams_value;

        // The layout, grids and the two click listeners are created once; later openings reuse
        // them and only redo the settings and data below.
        if (mPopupWindow == null) {
            LinearLayout popLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_filter_popupwindow, null);
            ImageView confirm = (ImageView) popLayout.findViewById(R.id.iv_popu_confirm);
            mSecondGridView = (MyGridView) popLayout.findViewById(R.id.gv_filter_classfication);
            // A transparent selector hides the default press highlight, so only
            // setItemCheckedColor marks the chosen cell.
            mSecondGridView.setSelector(new ColorDrawable(0));
            mBrandGridView = (MyGridView) popLayout.findViewById(R.id.gv_filter_brand);
            mBrandGridView.setSelector(new ColorDrawable(0));
            mOriginGridView = (MyGridView) popLayout.findViewById(R.id.gv_filter_certificate_of_origin);
            mOriginGridView.setSelector(new ColorDrawable(0));
            mWarehouseGridView = (MyGridView) popLayout.findViewById(R.id.gv_filter_bonded_warehouse);
            mWarehouseGridView.setSelector(new ColorDrawable(0));

            mPopupWindow = new PopupWindow(popLayout, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Tapping the view with id myView closes the popup without posting anything, so the
            // choices are dropped.
            popLayout.findViewById(R.id.myView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                }
            });

            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The ids are read when confirm is tapped, so they reflect the latest grid
                    // taps of this opening; subscribers to MsgEventHome on the default EventBus
                    // receive them.
                    MsgEventHome CIDMsg = new MsgEventHome();
                    CIDMsg.setcID(mClassficationID);
                    CIDMsg.setBrandID(mBrandID);
                    CIDMsg.setPlaceID(mPlaceID);
                    CIDMsg.setRepertoryID(mRepertoryID);
                    EventBus.getDefault().post(CIDMsg);
                    mPopupWindow.dismiss();
                }
            });
        }
        // These settings are applied on every opening. Being focusable with a non-null background
        // lets outside touches and the back key dismiss the popup, and the input mode lets a soft
        // keyboard pan the window.
        mPopupWindow.setAnimationStyle(R.style.BookShelf_bottom_DialogAnimation);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Shown under the filter button, shifted 30 pixels down.
        mPopupWindow.showAsDropDown(parent, 0, 30);
        // Data is fetched after the popup is shown, so the grids start empty and fill as each
        // reply arrives.
        getPopupWindowDatas();
        // Listeners are set again on every opening; they read the list fields, so they see the
        // lists created by the latest getPopupWindowDatas call.
        setGridViewListener();
    }

    private void setGridViewListener() {
        mSecondGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every visible cell is reset to the gray unselected style, then the tapped cell
                // gets the checked style, so only one cell in the grid looks selected.
                for (int i = 0; i < mSecondGridView.getCount(); i++) {
                    TextView name = (TextView) parent.getChildAt(i).findViewById(R.id.tv_filter_name);
                    name.setSelected(false);
                    name.setBackgroundResource(R.drawable.rect_gray_grey_shape);
                    name.setTextColor(getResources().getColor(R.color.kxg_color898989));
                }
                setItemCheckedColor((TextView) view.findViewById(R.id.tv_filter_name));
                // The position indexes the same list the adapter shows, e.g. tapping the third
                // cell stores mSecondGoodsData.get(2).getcID().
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
                setItemCheckedColor((TextView) view.findViewById(R.id.tv_filter_name));
                // As in the category grid: the tapped position picks the brand id from the brand
                // list.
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
                setItemCheckedColor((TextView) view.findViewById(R.id.tv_filter_name));
                // Place-of-origin grid: the tapped position picks the place id.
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
                setItemCheckedColor((TextView) view.findViewById(R.id.tv_filter_name));
                // Warehouse grid: the tapped position picks the repertory id.
                mRepertoryID = mRepertoryData.get(position).getRepertoryID();
            }
        });
    }

    /**
     * Starts four independent requests with the same mCid. Each reply turns its entities into
     * BaseCommodityBean items, with the id in the field that grid reads and the name in goodsName,
     * adds them to its list and notifies its adapter. Replies can arrive in any order, and each
     * grid fills on its own.
     */
    private void getPopupWindowDatas() {

        // Fresh lists are made on every opening; a reply for an earlier opening sees its list
        // replaced and returns. The adapters below are rebuilt to point at the new lists.
        final List<BaseCommodityBean> secondData = mSecondGoodsData = new ArrayList<BaseCommodityBean>();
        final List<BaseCommodityBean> brandData = mBrandGoodsData = new ArrayList<BaseCommodityBean>();
        final List<BaseCommodityBean> placeData = mPlaceGoodsData = new ArrayList<BaseCommodityBean>();
        final List<BaseCommodityBean> repertoryData = mRepertoryData = new ArrayList<BaseCommodityBean>();
        mSecondGoodsData.clear();
        mBrandGoodsData.clear();
        mPlaceGoodsData.clear();
        mRepertoryData.clear();

        KxgApi.getInstance(UIUtils.getContext()).attrCategory(mCid, AttrCategoryBean.class, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoggUtils.d(TAG, error.toString());
            }
        }, new Response.Listener<AttrCategoryBean>() {
            @Override
            public void onResponse(AttrCategoryBean response) {
                if (secondData != mSecondGoodsData) return;
                List<AttrCategoryBean.MsgEntity> msgEntityList = response.getMsg();
                // A null msg list leaves this grid empty, but the adapter is still notified.
                if (msgEntityList != null) {
                    for (int i = 0; i < msgEntityList.size(); i++) {
                        BaseCommodityBean commodityBean = new BaseCommodityBean();
                        commodityBean.setcID(msgEntityList.get(i).getId());
                        commodityBean.setGoodsName(msgEntityList.get(i).getName());
                        mSecondGoodsData.add(commodityBean);
                    }
                }
                // mSecondAdapter is created at the end of this method; Volley delivers replies to
                // the main thread after the method returns, so the adapter exists when this line
                // runs.
                mSecondAdapter.notifyDataSetChanged();
            }
        });

        KxgApi.getInstance(UIUtils.getContext()).categoryBrand(mCid, CategoryBrandBean.class, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoggUtils.d(TAG, error.toString());
            }
        }, new Response.Listener<CategoryBrandBean>() {
            @Override
            public void onResponse(CategoryBrandBean response) {
                if (brandData != mBrandGoodsData) return;
                List<CategoryBrandBean.MsgEntity> msgEntityList = response.getMsg();
                if (msgEntityList != null) {
                    for (int i = 0; i < msgEntityList.size(); i++) {
                        BaseCommodityBean commodityBean = new BaseCommodityBean();
                        commodityBean.setBrandID(msgEntityList.get(i).getBrand_id());
                        commodityBean.setGoodsName(msgEntityList.get(i).getBrandname());
                        mBrandGoodsData.add(commodityBean);
                    }
                }
                mBrandAdapter.notifyDataSetChanged();
            }
        });

        KxgApi.getInstance(UIUtils.getContext()).categoryPlace(mCid, CategoryPlaceBean.class, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoggUtils.d(TAG, error.toString());
            }
        }, new Response.Listener<CategoryPlaceBean>() {
            @Override
            public void onResponse(CategoryPlaceBean response) {
                if (placeData != mPlaceGoodsData) return;
                List<CategoryPlaceBean.MsgEntity> msgEntityList = response.getMsg();
                if (msgEntityList != null) {
                    for (int i = 0; i < msgEntityList.size(); i++) {
                        BaseCommodityBean commodityBean = new BaseCommodityBean();
                        commodityBean.setPlaceID(msgEntityList.get(i).getId());
                        commodityBean.setGoodsName(msgEntityList.get(i).getName());
                        mPlaceGoodsData.add(commodityBean);
                    }
                }
                mPlaceAdapter.notifyDataSetChanged();
            }
        });

        KxgApi.getInstance(UIUtils.getContext()).attrRepertory(mCid, AttrRepertoryBean.class, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoggUtils.d(TAG, error.toString());
            }
        }, new Response.Listener<AttrRepertoryBean>() {
            @Override
            public void onResponse(AttrRepertoryBean response) {
                if (repertoryData != mRepertoryData) return;
                // The warehouse reply nests its list inside one msg object, unlike the other
                // three, which return a list directly; only msg itself is checked for null before
                // reading the list.
                AttrRepertoryBean.MsgEntity msgEntity = response.getMsg();
                if (msgEntity != null) {
                    List<AttrRepertoryBean.MsgEntity.ListEntity> list = msgEntity.getList();
                    for (int i = 0; i < list.size(); i++) {
                        BaseCommodityBean commodityBean = new BaseCommodityBean();
                        commodityBean.setRepertoryID(list.get(i).getId());
                        commodityBean.setGoodsName(list.get(i).getName());
                        mRepertoryData.add(commodityBean);
                    }
                }
                mWarehouseAdapter.notifyDataSetChanged();
            }
        });

        // Each adapter wraps the same list object its reply listener adds to, so the adds show up
        // after notifyDataSetChanged without handing the adapter a new list.
        mSecondAdapter = new MyAdapter(mSecondGoodsData, mSecondGridView);
        mSecondGridView.setAdapter(mSecondAdapter);

        mBrandAdapter = new MyAdapter(mBrandGoodsData, mBrandGridView);
        mBrandGridView.setAdapter(mBrandAdapter);

        mPlaceAdapter = new MyAdapter(mPlaceGoodsData, mOriginGridView);
        mOriginGridView.setAdapter(mPlaceAdapter);

        mWarehouseAdapter = new MyAdapter(mRepertoryData, mWarehouseGridView);
        mWarehouseGridView.setAdapter(mWarehouseAdapter);
    }

    private MyAdapter mSecondAdapter;

    /**
     * Shows each item's goodsName in one cell of a filter grid. It keeps a reference to the list
     * it was given, so items added to that list later appear after a notify.
     */
    protected class MyAdapter extends BaseAdapter {

        private GridView mGridView;
        private List<BaseCommodityBean> mDatas;

        public MyAdapter(List<BaseCommodityBean> mDatas, GridView mGridView) {
            this.mGridView = mGridView;
            this.mDatas = mDatas;
        }

        @Override
        public int getCount() {
            // A null or empty list gives zero cells.
            return mDatas!= null && mDatas.size() > 0 ? mDatas.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns null when the list is null or empty; otherwise it returns the item at that
            // position.
            return mDatas != null && mDatas.size() > 0 ? mDatas.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the row id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyViewHolder mHold;
            // New cells are inflated once and keep their TextView in a holder tag; recycled cells
            // reuse it instead of calling findViewById again.
            if (convertView == null) {
                mHold = new MyViewHolder();
                convertView = UIUtils.inflate(R.layout.view_filter_griditem);
                mHold.name = (TextView) convertView.findViewById(R.id.tv_filter_name);
                convertView.setTag(mHold);
            } else {
                mHold = (MyViewHolder) convertView.getTag();
            }
            BaseCommodityBean item = mDatas.get(position);
            // Text size shrinks with name length so longer names still fit a cell: under 5
            // characters gets 14, exactly 5 gets 13, exactly 6 gets 11, and 7 or more gets 10,
            // e.g. a 6-character brand name is drawn at 11.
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

    /**
     * Replaced by fresh lists on every popup opening; the grid item listeners index these fields
     * by the tapped position to get the chosen id.
     */
    protected List<BaseCommodityBean> mSecondGoodsData;
    protected List<BaseCommodityBean> mBrandGoodsData;
    protected List<BaseCommodityBean> mPlaceGoodsData;
    protected List<BaseCommodityBean> mRepertoryData;

    /**
     * Checked style is a red background with white text; the item listeners restore the gray style
     * on every cell before calling this.
     */
    private void setItemCheckedColor(TextView name) {
        name.setBackgroundResource(R.drawable.rect_gray_red_shape);
        name.setTextColor(getResources().getColor(R.color.white));
    }

}
