/*
 * Shows one category page as a single list. onCreateView binds listView and reads the category id
 * passed as "cid", and onActivityCreated then runs initData. initData shows a wait dialog, sets
 * the list adapter and asks ClassficationManager for that category's goods, brands and places. The
 * callback flattens the reply into mClassDatas in a fixed order (goods, a hot-brand header,
 * brands, a place header, place items) and then refreshes the adapter. ThreeAdapter fills a grid
 * of child categories and opens HotSaleBrandIDActivity when one is tapped.
 */
package com.valmetro.happyshopping.fragment.classfication;

import static com.valmetro.happyshopping.activity.HotSaleBrandIDActivity.GOOD_TYPE_ID;
import static com.valmetro.happyshopping.config.AppConstants.SERVER_PIC_PORT;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.activity.HotSaleBrandIDActivity;
import com.valmetro.happyshopping.base.BaseFragment;
import com.valmetro.happyshopping.bean.BaseBean;
import com.valmetro.happyshopping.bean.BaseCommodityBean;
import com.valmetro.happyshopping.bean.BaseHttpDataBean.MsgEntity;
import com.valmetro.happyshopping.bean.BaseHttpDataBean.MsgEntity.ChildEntity;
import com.valmetro.happyshopping.bean.CategroyBrandBean;
import com.valmetro.happyshopping.bean.CategroyBrandBean.BrandEntity;
import com.valmetro.happyshopping.bean.GoodsBean;
import com.valmetro.happyshopping.bean.PlaceEntity;
import com.valmetro.happyshopping.config.AppConstants;
import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.valmetro.happyshopping.manager.ClassficationManager;
import com.valmetro.happyshopping.model.CommonAdapter;
import com.valmetro.happyshopping.model.ViewHolder;
import com.valmetro.happyshopping.utils.ImageLoaderPartner;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ClassficationListAdapter;
import unnamed.ClassficationRequest;

public class BaseClassficationFragment extends BaseFragment {

    @Bind(R.id.lv_base_classfication)
    ListView   listView ;

    private String categoryId;
    private ClassficationManager classficationManager;

    private ClassficationListAdapter adapter;
    private ThreeAdapter          threeAdapter;
    private int     pageIndex;
    private Gson    gson;

    /**
     * Holds GoodsBean items, BaseBean headers, brand entries and place items in the order the
     * callback adds them, so code that reads it has to check each element's type.
     */
    public List<Object>              mClassDatas;
    public List<BaseCommodityBean>   mSecondGoodsData;
    public List<BaseCommodityBean>   mThreeGoodsData;
    public List<BaseCommodityBean>   mBrandGoodsData;   //品牌商品
    public List<BaseCommodityBean>   mPlaceGoodsData;
    public ImageLoader mImageLoader;

    private ClassficationRequest threeRequest , brandRequest ,  placeRequest;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = View.inflate(mActivity, R.layout.fragment_old_base_classfication, null);
        ButterKnife.bind(this, rootView);
        // ClassficationFragment's pager adapter sets this for the category of the page's tab.
        categoryId = getArguments().getString("cid");
        return rootView;
    }

    // This fragment makes its own view (onCreateView), so BaseFragment's pager never starts
    // initData: start it once the view and the activity are there.
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected void initData() {
        // The lists are created fresh on each run, so a view the pager rebuilds does not keep
        // items from an earlier load.
        mClassDatas = new ArrayList<>();
        mSecondGoodsData = new ArrayList<>();
        mThreeGoodsData = new ArrayList<>();
        mBrandGoodsData = new ArrayList<>();
        mPlaceGoodsData = new ArrayList<>();
        // getInstance is static, so calling it through the still-null field works and returns the
        // shared loader.
        this.mImageLoader = mImageLoader.getInstance();
        gson = new Gson();
        classficationManager = ClassficationManager.getInstance(mActivity);
        final LoadingDialog loadingDialog = showWaitDialog();
        classficationManager.getSecondCategoryBrand(categoryId, new ClassficationManager.SecondCategoryBrand() {
            @Override
            public void getSecondCategory( CategroyBrandBean.CategoryEntity categoryBean,  CategroyBrandBean.BrandEntity brandBean,List<PlaceEntity.PlaceBeanEntity> placeList) {
                // The dialog is hidden as soon as the reply arrives, before the lists are built.
                hideWaitDialog(loadingDialog);
                ArrayList<GoodsBean> goodsList = categoryBean.getList();
                Object bean ;
                Iterator<GoodsBean> goodsIterator = goodsList.iterator() ;

                while (goodsIterator.hasNext()){
                    GoodsBean goodsBean = goodsIterator.next();
                    // Keeps goods that have at least one of cate1 and cate2 set. For example,
                    // cate1 empty with cate2 "x" is kept, and both empty is dropped.
                    if(!(TextUtils.isEmpty(goodsBean.getCate1()) && TextUtils.isEmpty(goodsBean.getCate2()))){
                        bean = goodsBean ;
                        mClassDatas.add(bean);
                    }
                }
                //热门品牌
                bean = new BaseBean();
                ((BaseBean) bean).setName("热门品牌");
                ((BaseBean) bean).setPic(SERVER_PIC_PORT + brandBean.getPic());
                ((BaseBean) bean).setBrandId(brandBean.getId() + "");
                // This header row carries the brand block's picture and its id, stored as a
                // string.
                mClassDatas.add(bean);
                List<BrandEntity.BeanEntity> brandList = brandBean.getList();
                BrandEntity.BeanEntity brand;
                Iterator<BrandEntity.BeanEntity> brandIterator = brandList.iterator();
                while (brandIterator.hasNext()) {
                    brand = brandIterator.next();
                    bean = brand;
                    mClassDatas.add(bean);
                }
                //好货产地
                bean = new BaseBean();
                ((BaseBean) bean).setName("好货产地");
                ((BaseBean) bean).setPic(SERVER_PIC_PORT + placeList.get(0).getPic());
                mClassDatas.add(bean);
                // Only the first place group is read, both for the header picture above and for
                // these items, so placeList must hold at least one entry.
                List<PlaceEntity.PlaceList.ListBean> placeItems = placeList.get(0).getList();
                PlaceEntity.PlaceList.ListBean placeItem;
                Iterator<PlaceEntity.PlaceList.ListBean> placeIterator  = placeItems.iterator();
                while (placeIterator.hasNext()){
                    placeItem = placeIterator.next();
                    bean = placeItem;
                    mClassDatas.add(bean);
                }
                // Runs after all three blocks are added, so the list redraws once per reply.
                adapter.notifyDataSetChanged();
            }
        });
        // The adapter receives the fragment itself instead of a data list.
        adapter = new ClassficationListAdapter(this, null);
        listView.setAdapter(adapter);
    }

    /**
     * Binds each child category's name and picture to a grid cell; the grid is passed in so that
     * taps can be handled here.
     */
    public class ThreeAdapter extends CommonAdapter<MsgEntity.ChildEntity> {
        private GridView gridView;

        public ThreeAdapter(Context context, List<MsgEntity.ChildEntity> mDatas, int itemLayoutId, GridView grid) {
            super(context, mDatas, itemLayoutId);
            gridView = grid;
        }

        @Override
        public void convert(ViewHolder holder, MsgEntity.ChildEntity threeItemBean) {
            ImageView imgView = (ImageView) holder.getView(R.id.iv_relative_classfication);
            TextView textView = (TextView) holder.getView(R.id.tv_relative_classfication);
            textView.setText(threeItemBean.getName());

            // The server's picture path is joined to SERVER_PIC_PORT, in the same way as for the
            // headers above.
            ImageLoaderPartner.DisplayImage(mContext, mImageLoader, AppConstants.SERVER_PIC_PORT + threeItemBean.getPic(),
                    imgView, ImageLoaderPartner.getOptions(R.mipmap.defaults));
            // This is set again on every cell bind and replaces the grid's single listener each
            // time. A tap reads the inherited mDatas by position and passes that child's id as
            // GOOD_TYPE_ID.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    ChildEntity childEntity = mDatas.get(position);
                    String id1 = childEntity.getId();
                    Intent intent = new Intent(mContext, HotSaleBrandIDActivity.class);
                    intent.putExtra(GOOD_TYPE_ID, id1);
                    mContext.startActivity(intent);
                }
            });
        }
    }

}
