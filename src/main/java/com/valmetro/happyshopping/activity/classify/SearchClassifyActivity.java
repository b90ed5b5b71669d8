/*
 * Hosts a goods-filtering screen: the launching intent's params_type picks either the brand
 * fragment or the category fragment, and the same three extras are forwarded to it as arguments. A
 * filter popup loads four option lists (classification, brand, place and repertory) for the
 * current cid through four independent requests, each filling its own grid. Tapping a grid item
 * highlights it and records its id in a matching selection field. The confirm button packs the
 * four selections into a MsgEventClassify and posts it on the default EventBus for any subscriber.
 * Header buttons lead to the search screen, the code scanner, or back.
 */
package com.valmetro.happyshopping.activity.classify;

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
import com.valmetro.happyshopping.bean.MsgEventClassify;
import com.valmetro.happyshopping.bean.classify.AttrRepertoryBean;
import com.valmetro.happyshopping.bean.classify.CategoryBrandBean;
import com.valmetro.happyshopping.bean.classify.CategoryPlaceBean;
import com.valmetro.happyshopping.bean.home.AttrCategoryBean;
import com.valmetro.happyshopping.fragment.classify.ClassifyBrandFragment;
import com.valmetro.happyshopping.fragment.classify.ClassifyCategoryFragment;
import com.valmetro.happyshopping.http.KxgApi;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.utils.UIUtils;
import com.valmetro.happyshopping.view.MyGridView;
import com.valmetro.happyshopping.zxing.CaptureActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides the BaseActivity hooks initView, initData, reloadData and initListener, and handles
 * clicks for the header and search views itself; initData depends on the extras that initView
 * reads.
 */
public class SearchClassifyActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout mBackIcon;
    private ImageView mScan;
    private TextView mSelect;
    private FrameLayout mFrameLayout;

    /**
     * 一级分类数据
     */
    protected List<BaseCommodityBean> mSecondGoodsData;
    /**
     * 品牌数据
     */
    protected List<BaseCommodityBean> mBrandGoodsData;
    /**
     * 产地数据
     */
    protected List<BaseCommodityBean> mPlaceGoodsData;
    /**
     * 仓库数据
     */
    protected List<BaseCommodityBean> mRepertoryData;

    private EditText mSearch;

    /**
     * The popup and its four grids are created once, on the first showPopupWindow call, and reused
     * after that; the four adapters are created again on every show.
     */
    private PopupWindow mPopupWindow;
    private MyGridView mSecondGridView;
    private MyGridView mBrandGridView;
    private MyGridView mOriginGridView;
    private MyGridView mWarehouseGridView;
    private MyAdapter mSecondAdapter;
    private MyAdapter mBrandAdapter;
    private MyAdapter mPlaceAdapter;
    private MyAdapter mWarehouseAdapter;

    //一级分类ID：cID（二级分类：classficationID）、品牌ID：brandID、产地ID：placeID、产品库ID：repertoryID
    private String mBrandID;
    /**
     * Current popup selections. showPopupWindow resets brand, place and repertory to empty strings
     * and the classification to params_cid; grid item clicks overwrite them; the confirm button
     * posts all four as they stand, so a grid left untouched sends its reset value.
     */
    private String mPlaceID;
    private String mRepertoryID;
    private String mClassficationID;

    private static final String TAG = "HomeToActivity";

    /**
     * Raw extras from the launching intent. initData creates a fragment only when params_type is
     * "brand", "category" or "country", and forwards all three values to that fragment unchanged.
     */
    private String mParams_type;
    private String mParams_cid;
    private String mParams_value;


    /**
     * Category id sent with all four filter requests; it is set from params_cid only in the two
     * fragment branches of initData, so it stays null for any other params_type.
     */
    private String mCid;

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.activity_search_classify);
        init(view);

        // Read here in initView because initData picks the fragment from these values; a missing
        // extra yields null, which matches none of the type strings.
        mParams_type = getIntent().getStringExtra("params_type");
        mParams_cid = getIntent().getStringExtra("params_cid");
        mParams_value = getIntent().getStringExtra("params_value");
        return view;
    }

    /**
     * Binds the header and search views; the scan icon is forced visible and the filter button
     * mSelect is hidden, and mSelect's click is the only path in this class to showPopupWindow.
     */
    private void init(View view) {
        //头部
        mBackIcon = (LinearLayout) view.findViewById(R.id.default_title_backll);
        mScan = (ImageView) view.findViewById(R.id.iv_main_title_two_dimension_code);
        mScan.setVisibility(View.VISIBLE);
        mSelect = (TextView) view.findViewById(R.id.iv_main_title_select);
        mSelect.setVisibility(View.GONE);
        mFrameLayout = (FrameLayout) view.findViewById(R.id.fl_activity_home_to_framelayout);
        mSearch = (EditText) view.findViewById(R.id.et_search);//顶部搜索

    }

    @Override
    protected void initData() {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment fragment = null;
        // Brand pages get ClassifyBrandFragment, while category and country pages share
        // ClassifyCategoryFragment; both get the same three arguments and copy params_cid into
        // mCid. For example params_type "country" with params_cid "12" yields
        // ClassifyCategoryFragment and mCid "12".
        if ("brand".equals(mParams_type)) {
            fragment = new ClassifyBrandFragment();
            Bundle bundle = new Bundle();
            bundle.putString("params_type", mParams_type);
            bundle.putString("params_value", mParams_value);
            bundle.putString("params_cid", mParams_cid);
            mCid = mParams_cid;
            fragment.setArguments(bundle);
        } else if ("category".equals(mParams_type) || "country".equals(mParams_type)) {
            fragment = new ClassifyCategoryFragment();

            Bundle bundle = new Bundle();
            bundle.putString("params_type", mParams_type);
            bundle.putString("params_value", mParams_value);
            bundle.putString("params_cid", mParams_cid);
            fragment.setArguments(bundle);

            mCid = mParams_cid;

        }
        // The chosen fragment fills fl_search_frame_layout, replacing any fragment already there.
        transaction.replace(R.id.fl_search_frame_layout, fragment).commit();

        // SUCCESS is reported right away because this method starts no request of its own before
        // showing its content.
        mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
    }


    @Override
    protected void reloadData() {

        // A reload also reports SUCCESS directly without fetching anything; the fragment added in
        // initData stays in place.
        mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);

    }

    @Override
    protected void initListener() {
        //头部
        mBackIcon.setOnClickListener(this);
        mSelect.setOnClickListener(this);
        mScan.setOnClickListener(this);

        // A tap on the search box is routed to onClick, which opens SearchActivity instead of
        // searching on this screen.
        mSearch.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            //搜索
            case R.id.et_search:
                mSearch.setCursorVisible(true);
                Intent intent = new Intent(this, SearchActivity.class);
                startActivity(intent);
                // finish() removes this screen, so leaving the search screen does not return here.
                finish();
                break;

            //扫一扫，二维码
            case R.id.iv_main_title_two_dimension_code:
                startActivity(new Intent(SearchClassifyActivity.this, CaptureActivity.class));
                break;

            //筛选
            case R.id.iv_main_title_select:
                // The tapped header view becomes the popup's anchor.
                showPopupWindow(v);

                break;

            //搜索按钮
            case R.id.et_searchContent:
                //跳转到搜索页面
                Intent searchIntent = new Intent(this, SearchActivity.class);
                // Unlike the et_search case, this one leaves this screen on the back stack.
                startActivity(searchIntent);
                break;

           //返回
            case R.id.default_title_backll:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * 弹出PopupWindow
     */
    private void showPopupWindow(View parent) {
        // Each opening starts from a clean selection: no brand, place or repertory, and the
        // classification from the launch extras, so a choice made in an earlier, unconfirmed
        // opening does not reach the next confirm.
        mBrandID = "";
        mPlaceID = "";
        mRepertoryID = "";
        mClassficationID = mParams_cid;
        // Inflate the layout and wire its two buttons only once; later calls reuse the same
        // window, grids and button listeners.
        if (mPopupWindow == null) {
            LinearLayout popLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.view_filter_popupwindow, null);
            ImageView confirm=(ImageView) popLayout.findViewById(R.id.iv_popu_confirm);
            mSecondGridView = (MyGridView) popLayout.findViewById(R.id.gv_filter_classfication);
            // A transparent selector hides each grid's own press highlight; the chosen item is
            // drawn by setItemCheckedColor instead.
            mSecondGridView.setSelector(new ColorDrawable(0));
            mBrandGridView = (MyGridView) popLayout.findViewById(R.id.gv_filter_brand);
            mBrandGridView.setSelector(new ColorDrawable(0));
            mOriginGridView = (MyGridView) popLayout.findViewById(R.id.gv_filter_certificate_of_origin);
            mOriginGridView.setSelector(new ColorDrawable(0));
            mWarehouseGridView = (MyGridView) popLayout.findViewById(R.id.gv_filter_bonded_warehouse);
            mWarehouseGridView.setSelector(new ColorDrawable(0));
            // Full screen width; the height follows the inflated content.
            mPopupWindow = new PopupWindow(popLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Tapping myView closes the popup without posting any selection.
            popLayout.findViewById(R.id.myView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                }
            });
            //商品分类确定
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //传递消息，传递cID,brandID,placeID,repertoryID
                    MsgEventClassify CIDMsg = new MsgEventClassify();
                    // The selection fields are read at click time, so the event carries whatever
                    // the grids last set, or the reset values from showPopupWindow.
                    CIDMsg.setcID(mClassficationID);
                    CIDMsg.setBrandID(mBrandID);
                    CIDMsg.setPlaceID(mPlaceID);
                    CIDMsg.setRepertoryID(mRepertoryID);
                    EventBus.getDefault().post(CIDMsg);

                    mPopupWindow.dismiss();
                }
            });




        }



        // 设置动画
        mPopupWindow.setAnimationStyle(R.style.BookShelf_bottom_DialogAnimation);
        // 设置好参数之后再show
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // INPUT_METHOD_NEEDED with ADJUST_PAN lets a soft keyboard appear alongside the popup,
        // panning the window instead of resizing it.
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        mPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The popup is focusable and outside-touchable and gets an empty background drawable, so a
        // touch outside it can close it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Shown below the anchor, shifted down by 30 pixels.
        mPopupWindow.showAsDropDown(parent, 0, 30);

        // Lists and adapters are rebuilt on each show, so the grids show only this opening's
        // responses; the click listeners read the list fields at click time and therefore index
        // into the new lists.
        getPopupWindowDatas();
        setGridViewListener();
    }

    /**
     * GridView设置监听
     */
    private void setGridViewListener() {
        mSecondGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Resets each child view the grid holds to the gray unselected style before
                // marking the tapped one, so only one item in this grid looks chosen. Selection is
                // by position: the id comes from the list entry at the tapped position.
                for (int i = 0; i < mSecondGridView.getCount(); i++) {
                    TextView name = (TextView) parent.getChildAt(i).findViewById(R.id.tv_filter_name);
                    name.setSelected(false);
                    name.setBackgroundResource(R.drawable.rect_gray_grey_shape);
                    name.setTextColor(getResources().getColor(R.color.kxg_color898989));
                }

                TextView name = (TextView) view.findViewById(R.id.tv_filter_name);
                setItemCheckedColor(name);
                // The classification choice replaces the params_cid default set in
                // showPopupWindow.
                mClassficationID = mSecondGoodsData.get(position).getcID();
            }
        });

        mBrandGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same single-choice pattern as the classification grid; the tapped position
                // indexes mBrandGoodsData to get the brand id.
                for (int i = 0; i < mBrandGridView.getCount(); i++) {
                    TextView name = (TextView) parent.getChildAt(i).findViewById(R.id.tv_filter_name);
                    name.setSelected(false);
                    name.setBackgroundResource(R.drawable.rect_gray_grey_shape);
                    name.setTextColor(getResources().getColor(R.color.kxg_color898989));
                }

                TextView name = (TextView) view.findViewById(R.id.tv_filter_name);
                setItemCheckedColor(name);
                mBrandID = mBrandGoodsData.get(position).getBrandID();
            }
        });

        mOriginGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same single-choice pattern; the tapped position indexes mPlaceGoodsData to get
                // the place id.
                for (int i = 0; i < mOriginGridView.getCount(); i++) {
                    TextView name = (TextView) parent.getChildAt(i).findViewById(R.id.tv_filter_name);
                    name.setSelected(false);
                    name.setBackgroundResource(R.drawable.rect_gray_grey_shape);
                    name.setTextColor(getResources().getColor(R.color.kxg_color898989));
                }

                TextView name = (TextView) view.findViewById(R.id.tv_filter_name);
                setItemCheckedColor(name);
                mPlaceID = mPlaceGoodsData.get(position).getPlaceID();
            }
        });

        mWarehouseGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Same single-choice pattern; the tapped position indexes mRepertoryData to get
                // the repertory id.
                for (int i = 0; i < mWarehouseGridView.getCount(); i++) {
                    TextView name = (TextView) parent.getChildAt(i).findViewById(R.id.tv_filter_name);
                    name.setSelected(false);
                    name.setBackgroundResource(R.drawable.rect_gray_grey_shape);
                    name.setTextColor(getResources().getColor(R.color.kxg_color898989));
                }

                TextView name = (TextView) view.findViewById(R.id.tv_filter_name);
                setItemCheckedColor(name);
                mRepertoryID = mRepertoryData.get(position).getRepertoryID();
            }
        });
    }

    /**
     * PopupWindow请求数据，并bind到gridview
     */
    private void getPopupWindowDatas() {
        // Fresh lists on every call. Each response appends to its own list, and the adapters
        // created below wrap these same list objects, so notifyDataSetChanged shows the appended
        // items.
        mSecondGoodsData = new ArrayList<>();
        mBrandGoodsData = new ArrayList<>();
        mPlaceGoodsData = new ArrayList<>();
        mRepertoryData = new ArrayList<>();
        mSecondGoodsData.clear();
        mBrandGoodsData.clear();
        mPlaceGoodsData.clear();
        mRepertoryData.clear();
        // Classification options: each entry's id becomes cID and its name the label. On error
        // only a log line is written and the grid stays empty.
        KxgApi.getInstance(UIUtils.getContext()).attrCategory(mCid, AttrCategoryBean.class, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoggUtils.d(TAG, error.toString());
            }
        }, new Response.Listener<AttrCategoryBean>() {
            @Override
            public void onResponse(AttrCategoryBean response) {
                List<AttrCategoryBean.MsgEntity> msgEntityList = response.getMsg();
                if (msgEntityList != null) {
                    for (int i = 0; i < msgEntityList.size(); i++) {
                        BaseCommodityBean commodityBean = new BaseCommodityBean();
                        commodityBean.setcID(msgEntityList.get(i).getId());
                        commodityBean.setGoodsName(msgEntityList.get(i).getName());
                        mSecondGoodsData.add(commodityBean);
                    }
                }
                // Called even when msg is null, which leaves the grid empty. The adapter field is
                // assigned at the end of getPopupWindowDatas, so it must exist before this
                // response is handled.
                mSecondAdapter.notifyDataSetChanged();
            }
        });//attrCategory

        // Brand options, keyed by brand_id and labelled with brandname.
        KxgApi.getInstance(UIUtils.getContext()).categoryBrand(mCid, CategoryBrandBean.class, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoggUtils.d(TAG, error.toString());
            }
        }, new Response.Listener<CategoryBrandBean>() {
            @Override
            public void onResponse(CategoryBrandBean response) {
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

        // Place options, keyed by id and shown in the origin grid.
        KxgApi.getInstance(UIUtils.getContext()).categoryPlace(mCid, CategoryPlaceBean.class, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoggUtils.d(TAG, error.toString());
            }
        }, new Response.Listener<CategoryPlaceBean>() {
            @Override
            public void onResponse(CategoryPlaceBean response) {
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

        // Repertory options sit one level deeper, under msg.list, rather than directly in msg.
        KxgApi.getInstance(UIUtils.getContext()).attrRepertory(mCid, AttrRepertoryBean.class, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoggUtils.d(TAG, error.toString());
            }
        }, new Response.Listener<AttrRepertoryBean>() {
            @Override
            public void onResponse(AttrRepertoryBean response) {
                AttrRepertoryBean.MsgEntity msgEntity = response.getMsg();
                if (msgEntity != null) {
                    List<AttrRepertoryBean.MsgEntity.ListEntity> list = msgEntity.getList();

                    // Only msg is null-checked here; list is iterated as returned.
                    for (int i = 0; i < list.size(); i++) {
                        BaseCommodityBean commodityBean = new BaseCommodityBean();
                        commodityBean.setRepertoryID(list.get(i).getId());
                        commodityBean.setGoodsName(list.get(i).getName());
                        mRepertoryData.add(commodityBean);
                    }
                }
                mWarehouseAdapter.notifyDataSetChanged();

            }
        });//attrRepertory


        // Each adapter wraps the list that its own response fills, so the four requests can finish
        // in any order and each one updates only its own grid.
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
     * 设置item点击时的颜色改变方法
     */
    private void setItemCheckedColor(TextView name) {
        // Checked style: red-shape background and white text; the reset loops in
        // setGridViewListener restore the gray shape and the 898989 text color.
        name.setBackgroundResource(R.drawable.rect_gray_red_shape);
        name.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Shows each BaseCommodityBean's goods name as a chip in a filter grid. It holds the caller's
     * list itself, so items the activity adds appear after notifyDataSetChanged.
     */
    protected class MyAdapter extends BaseAdapter {

        private GridView mGridView;
        private List<BaseCommodityBean> mDatas;

        public MyAdapter(List<BaseCommodityBean> mDatas,GridView mGridView) {
            this.mGridView=mGridView;
            this.mDatas = mDatas;
        }

        @Override
        public int getCount() {
            // A null list and an empty list both count as zero items.
            return mDatas !=null && mDatas.size()>0? mDatas.size(): 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns null when the list is null or empty; otherwise position must lie within the
            // list.
            return mDatas !=null && mDatas.size()>0? mDatas.get(position): null;
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the item id.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyViewHolder mHold;
            // Rows are recycled: a view is inflated and its TextView cached in a holder tag only
            // when convertView is null; otherwise the cached holder is reused.
            if (convertView == null) {
                mHold = new MyViewHolder();
                convertView = UIUtils.inflate(R.layout.view_filter_griditem);
                mHold.name = (TextView) convertView.findViewById(R.id.tv_filter_name);
                convertView.setTag(mHold);
            } else {
                mHold = (MyViewHolder) convertView.getTag();
            }

            BaseCommodityBean item = mDatas.get(position);
            // Longer names get smaller text: up to 4 characters at size 14, exactly 5 at 13,
            // exactly 6 at 11, and 7 or more at 10, in sp, the unit setTextSize(float) uses. For
            // example a 6-character name gets size 11. getGoodsName must not return null here.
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

        /**
         * Caches the label view so a recycled row skips findViewById.
         */
        private class MyViewHolder {
            TextView name;
        }
    }
}
