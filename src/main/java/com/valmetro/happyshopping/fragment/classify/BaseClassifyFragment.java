/*
 * Builds a category page as a vertical list of sections, each holding a grid of tappable image
 * tiles. initData chains three Volley requests (attribute categories, then brands, then places of
 * origin), each started only from the previous one's success listener. Each step appends entries
 * to mClassDatas, so once the chain finishes the last two positions are brand and place.
 * ClassficationAdapter picks a grid adapter by counting back from the end of that list, and the
 * tile adapters open SearchClassifyActivity with extras taken from the tapped tile. Any failed
 * request reports ERROR to mPager, and only the final success reports SUCCESS.
 */
package com.valmetro.happyshopping.fragment.classify;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.activity.classify.SearchClassifyActivity;
import com.valmetro.happyshopping.base.BaseFragment;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.bean.BaseCommodityBean;
import com.valmetro.happyshopping.bean.classify.CategoryBrandBean;
import com.valmetro.happyshopping.bean.classify.CategoryPlaceBean;
import com.valmetro.happyshopping.bean.home.AttrCategoryBean;
import com.valmetro.happyshopping.config.AppConstants;
import com.valmetro.happyshopping.http.KxgApi;
import com.valmetro.happyshopping.model.CommonAdapter;
import com.valmetro.happyshopping.model.ViewHolder;
import com.valmetro.happyshopping.utils.ImageLoaderPartner;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.utils.UIUtils;
import com.valmetro.happyshopping.view.MyGridView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BaseClassifyFragment extends BaseFragment {
    private static final String TAG = "BaseClassifyFragment";
    private ListView mListview;
    private String mCid;
    /**
     * Running total of child entries over all category entries; above zero means one section per
     * category entry, otherwise a single flattened section. initData adds to it without setting it
     * back to zero first.
     */
    private int mChildNum;
    private ClassficationAdapter mAdapter;
    private SecondAdapter mSecondAdapter;
    private ThreeAdapter mThreeAdapter;
    private SecondAdapter mBrandAdapter;
    private SecondAdapter mPlaceAdapter;
    /**
     * One entry per list section, with mixed types: category MsgEntity items or the whole
     * AttrCategoryBean, then the CategoryBrandBean, then the CategoryPlaceBean.
     */
    protected List<Object> mClassDatas;
    /**
     * Backing lists handed to the grid adapters; image URLs in them are already prefixed with the
     * server address.
     */
    protected List<BaseCommodityBean> mSecondGoodsData;
    protected List<BaseCommodityBean> mThreeGoodsData;
    protected List<BaseCommodityBean> mBrandGoodsData;
    protected List<BaseCommodityBean> mPlaceGoodsData;

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.fragment_base_classfication);
        init(view);
        return view;
    }

    private void init(View view) {
        mListview = (ListView) view.findViewById(R.id.lv_classfication_listview);
        // getArguments() must be non-null here; a missing "cid" key yields null, which is then
        // passed to all three requests.
        mCid = getArguments().getString("cid");
    }

    @Override
    protected void initData() {
        // Fresh lists on every call, so a reload rebuilds every section from empty rather than
        // appending to the old ones.
        mClassDatas = new ArrayList<>();
        mSecondGoodsData = new ArrayList<>();
        mThreeGoodsData = new ArrayList<>();
        mBrandGoodsData = new ArrayList<>();
        mPlaceGoodsData = new ArrayList<>();
        KxgApi.getInstance(UIUtils.getContext()).attrCategory(mCid, AttrCategoryBean.class, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoggUtils.e(TAG, error);
                mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
            }
        }, new Response.Listener<AttrCategoryBean>() {
            @Override
            public void onResponse(AttrCategoryBean response) {
                List<AttrCategoryBean.MsgEntity> msg = response.getMsg();
                if (msg != null) {
                    for (int i = 0; i < msg.size(); i++) {
                        // Example: three entries with 2, 0 and 1 children give 3, so three
                        // category sections are shown. getChild() must return a non-null list.
                        mChildNum += msg.get(i).getChild().size();
                    }
                    mSecondGoodsData.clear();
                    mThreeGoodsData.clear();
                    if (mChildNum > 0) {
                        for (int i = 0; i < msg.size(); i++) {
                            mClassDatas.add(msg.get(i));
                        }
                    } else {
                        // No entry has children, so each entry becomes one tile and the response
                        // object is added once as a single section marker; getView never casts it.
                        for (int i = 0; i < msg.size(); i++) {
                            BaseCommodityBean commodityBean = new BaseCommodityBean();
                            commodityBean.setcID(msg.get(i).getId());
                            commodityBean.setGoodsName(msg.get(i).getName());
                            commodityBean.setGoodsPic(AppConstants.SERVER_PIC_PORT + msg.get(i).getPic());
                            mSecondGoodsData.add(commodityBean);
                        }
                        mClassDatas.add(response);
                    }
                }
                // Started only after the category entries are in place, so the brand section
                // always follows them.
                KxgApi.getInstance(UIUtils.getContext()).categoryBrand(mCid, CategoryBrandBean.class, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        LoggUtils.e(TAG, error);
                        mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
                    }
                }, new Response.Listener<CategoryBrandBean>() {
                    @Override
                    public void onResponse(CategoryBrandBean response) {
                        List<CategoryBrandBean.MsgEntity> brandMsg = response.getMsg();
                        // Added even when brandMsg is null, so the brand section keeps the
                        // second-to-last position and simply shows an empty grid.
                        mClassDatas.add(response);
                        if (brandMsg != null) {
                            mBrandGoodsData.clear();
                            for (int i = 0; i < brandMsg.size(); i++) {
                                BaseCommodityBean commodityBean = new BaseCommodityBean();
                                commodityBean.setBrandID(brandMsg.get(i).getBrand_id());
                                commodityBean.setGoodsName(brandMsg.get(i).getBrandname());
                                commodityBean.setGoodsPic(AppConstants.SERVER_PIC_PORT + brandMsg.get(i).getPic());
                                mBrandGoodsData.add(commodityBean);
                            }
                        }
                        KxgApi.getInstance(UIUtils.getContext()).categoryPlace(mCid, CategoryPlaceBean.class, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                LoggUtils.e(TAG, error);
                                mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
                            }
                        }, new Response.Listener<CategoryPlaceBean>() {
                            @Override
                            public void onResponse(CategoryPlaceBean response) {
                                List<CategoryPlaceBean.MsgEntity> placeMsg = response.getMsg();
                                // Added last in the chain, so the place section is always the
                                // final position.
                                mClassDatas.add(response);
                                if (placeMsg != null) {
                                    mPlaceGoodsData.clear();
                                    for (int i = 0; i < placeMsg.size(); i++) {
                                        BaseCommodityBean commodityBean = new BaseCommodityBean();
                                        commodityBean.setPlaceID(placeMsg.get(i).getId());
                                        commodityBean.setGoodsName(placeMsg.get(i).getName());
                                        commodityBean.setGoodsPic(AppConstants.SERVER_PIC_PORT + placeMsg.get(i).getPic());
                                        mPlaceGoodsData.add(commodityBean);
                                    }
                                }
                                // Runs only here, after all three responses, so the list never
                                // shows a partial set of sections.
                                mAdapter.notifyDataSetChanged();
                                mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
                            }
                        });
                    }
                });
            }
        });
        // Created before any response arrives; getCount returns 0 until the chain finishes. The
        // listeners run later, so mAdapter is set by the time notifyDataSetChanged is called.
        mAdapter = new ClassficationAdapter();
        mListview.setAdapter(mAdapter);
    }

    @Override
    protected void reloadData() {
        // Reruns the whole three-request chain from the start.
        initData();
    }

    private class ClassficationAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return (mClassDatas != null && mClassDatas.size() > 0) ? mClassDatas.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return (mClassDatas != null && mClassDatas.size() > 0) ? mClassDatas.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Ignores convertView and builds a new row and a new grid adapter on every call; the
            // adapter fields only keep the most recently built one.
            View view = UIUtils.inflate(R.layout.item_classfication_listview);
            GridView gridView = (MyGridView) view.findViewById(R.id.gv_item_classfication_grdiview);
            TextView className = (TextView) view.findViewById(R.id.tv_classfication_brand_id_name);
            // Sections are picked from the end. Example: 3 category sections plus brand and place
            // give 5 entries, so position 4 is place, 3 is brand, and 0 to 2 are categories.
            if (position == mClassDatas.size() - 1) {
                className.setText("原产地");
                mPlaceAdapter = new SecondAdapter(getActivity(), mPlaceGoodsData, R.layout.view_classfication_griditem_place, gridView);
                gridView.setAdapter(mPlaceAdapter);

            } else if (position == mClassDatas.size() - 2) {
                className.setText("品牌");
                mBrandAdapter = new SecondAdapter(getActivity(), mBrandGoodsData, R.layout.view_classfication_griditem_brand, gridView);
                gridView.setAdapter(mBrandAdapter);
            } else {
                if (mChildNum > 0) {
                    // This cast holds only when mChildNum > 0, because then every leading entry is
                    // an AttrCategoryBean.MsgEntity.
                    AttrCategoryBean.MsgEntity bean = (AttrCategoryBean.MsgEntity) mClassDatas.get(position);
                    className.setText(bean.getName());
                    mThreeAdapter = new ThreeAdapter(getActivity(), bean.getChild(), R.layout.view_classfication_griditem, gridView);
                    gridView.setAdapter(mThreeAdapter);

                } else {
                    className.setText("分类");
                    mSecondAdapter = new SecondAdapter(getActivity(), mSecondGoodsData, R.layout.view_classfication_griditem, gridView);
                    gridView.setAdapter(mSecondAdapter);
                }
            }
            return view;
        }
    }

    /**
     * Serves flattened categories, brands and places alike; which of the three ids a tile carries
     * decides the search type on click.
     */
    private class SecondAdapter extends CommonAdapter<BaseCommodityBean> {
        private GridView mGridView;

        public SecondAdapter(Context context, List<BaseCommodityBean> mDatas, int itemLayoutId, GridView gridView) {
            super(context, mDatas, itemLayoutId);
            mGridView = gridView;
        }

        @Override
        public void convert(ViewHolder helper, BaseCommodityBean item) {
            ImageView icon = helper.getView(R.id.iv_classfication_goods_icon);
            TextView name = helper.getView(R.id.tv_classfication_goods_name);
            name.setText(item.getGoodsName());
            // Uses the URL as stored, since the bean lists were built with the server prefix
            // already added.
            ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), item.getGoodsPic(), icon, ImageLoaderPartner.getOptions(R.mipmap.loading_120_120, R.mipmap.error_120_120));
            //为每个条目设置监听时间
            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String cid = mDatas.get(position).getcID();
                    String brandID = mDatas.get(position).getBrandID();
                    String placeID = mDatas.get(position).getPlaceID();
                    Intent intent = new Intent(getActivity(), SearchClassifyActivity.class);
                    // Checked in order cid, brand, place. Example: a brand tile has only brandID
                    // set, so it sends type "brand", the page's mCid, and the brand id as value. A
                    // tile with none set starts the activity with no extras.
                    if (cid != null) {
                        intent.putExtra("params_type", "category");
                        intent.putExtra("params_cid", cid);
                    } else {
                        if (brandID != null) {
                            intent.putExtra("params_type", "brand");
                            intent.putExtra("params_cid", mCid);
                            intent.putExtra("params_value", brandID);
                        } else if (placeID != null) {
                            intent.putExtra("params_type", "country");
                            intent.putExtra("params_cid", mCid);
                            intent.putExtra("params_value", placeID);
                        }
                    }
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Shows a category entry's child items directly. Unlike SecondAdapter, it adds the server
     * prefix to the picture path at display time and uses the larger placeholder images.
     */
    protected class ThreeAdapter extends CommonAdapter<AttrCategoryBean.MsgEntity.ChildEntity> {
        private GridView mGridView;

        public ThreeAdapter(Context context, List<AttrCategoryBean.MsgEntity.ChildEntity> mDatas, int itemLayoutId, GridView gridView) {
            super(context, mDatas, itemLayoutId);
            mGridView = gridView;
        }

        @Override
        public void convert(ViewHolder helper, AttrCategoryBean.MsgEntity.ChildEntity item) {
            ImageView icon = helper.getView(R.id.iv_classfication_goods_icon);
            TextView name = helper.getView(R.id.tv_classfication_goods_name);
            name.setText(item.getName());
            ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), AppConstants.SERVER_PIC_PORT + item.getPic(), icon, ImageLoaderPartner.getOptions(R.mipmap.loading_300_300, R.mipmap.error_300_300));
            //为每个条目设置监听时间
            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Sends the child's own id as params_cid, under the search type "country".
                    AttrCategoryBean.MsgEntity.ChildEntity bean = mDatas.get(position);
                    String cid = bean.getId();
                    Intent intent = new Intent(mContext, SearchClassifyActivity.class);
                    intent.putExtra("params_type", "country");
                    intent.putExtra("params_cid", cid);
                    mContext.startActivity(intent);
                }
            });

        }
    }
}
