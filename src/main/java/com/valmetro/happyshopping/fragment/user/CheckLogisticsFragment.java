/*
 * Shows one package's shipment: the status text, carrier name and tracking number, the goods in
 * the package, and a timeline of tracking events. initView inflates the layout and reads the
 * package id from the arguments. initData starts a KxgApi request for that id and creates both
 * adapters; the response callback fills the shared lists and refreshes the adapters, and
 * reloadData simply runs initData again. Both adapters read the fragment's list fields directly,
 * and the loaded state is reported to mPager as SUCCESS or ERROR.
 */
package com.valmetro.happyshopping.fragment.user;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseFragment;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.bean.user.CheckLogisticsBean;
import com.valmetro.happyshopping.http.KxgApi;
import com.valmetro.happyshopping.utils.ImageLoaderPartner;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.utils.StringUtils;
import com.valmetro.happyshopping.utils.UIUtils;
import com.valmetro.happyshopping.view.MyListView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class CheckLogisticsFragment extends BaseFragment {


    /**
     * Log tag passed to LoggUtils when the request fails.
     */
    private static final String TAG = "CheckLogisticsFragment";
    /**
     * 包裹id
     */
    private String mPackageId;
    /**
     * 商品列表
     */
    private MyListView mGoodsListview;
    /**
     * Goods shown by GoodsAdapter; initData creates a new list on each call and the response
     * appends to it.
     */
    private List<CheckLogisticsBean.MsgEntity.GoodsListEntity> mGoodsDatas;
    private GoodsAdapter mGoodsAdapter;
    /**
     * 物流信息控件
     */
    private TextView mLogisticsStatus,mCompanyName,mNumber;
    private MyListView mListview;//物流信息
    private LinearLayout mLinearLayout;
    /**
     * A LinkedList so the response can prepend entries with addFirst, which reverses the server
     * order for display.
     */
    private LinkedList<CheckLogisticsBean.MsgEntity.ExpressinfoEntity> mLogistics;
    private LogisticsAdapter mLogisticsAdapter;

    @Override
    protected View initView() {
        View view= UIUtils.inflate(R.layout.fragment_check_logistics);
        init(view);
        return view;

    }

    /**
     * Looks up every view used later and reads "packageId"; without arguments mPackageId stays
     * null and is still sent in the request.
     */
    private void init(View view) {
        mGoodsListview= (MyListView) view.findViewById(R.id.lv_logistics_goods_listview);
        mLogisticsStatus= (TextView)view.findViewById(R.id.tv_logistics_status);
        mCompanyName= (TextView)view.findViewById(R.id.tv_logistics_company_name);
        mNumber= (TextView)view.findViewById(R.id.tv_logistics_number);
        mListview=(MyListView)view.findViewById(R.id.lv_logistics_listview);
        mLinearLayout=(LinearLayout)view.findViewById(R.id.ll_logistics_item);
        if(getArguments()!=null){
            mPackageId=getArguments().getString("packageId");
        }
    }

    /**
     * The response callback uses mGoodsAdapter and mLogisticsAdapter, which are assigned only
     * after the request is issued, so the response must arrive after initData returns. Each call
     * builds new lists and new adapters, so a reload starts from empty lists.
     */
    @Override
    protected void initData() {
        mGoodsDatas=new ArrayList<>();
        mLogistics=new LinkedList<>();
        //请求网络,获取数据
        KxgApi.getInstance(UIUtils.getContext()).invoiceExpress(mPackageId, CheckLogisticsBean.class, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only a request error switches the pager to ERROR; the view fields keep whatever
                // they showed before.
                LoggUtils.e(TAG,error);
                mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
            }
        }, new Response.Listener<CheckLogisticsBean>() {
            @Override
            public void onResponse(CheckLogisticsBean response) {
                    // Empties the timeline before refilling it from this response.
                    mLogistics.clear();
                    CheckLogisticsBean.MsgEntity msg = response.getMsg();
                    if (msg != null) {
                    //物流状态
                    String statusname = msg.getStatusname();
                    // An empty status leaves the status view's previous text in place.
                    if (statusname != null && !TextUtils.isEmpty(statusname)) {
                        mLogisticsStatus.setText(statusname);
                    }
                    CheckLogisticsBean.MsgEntity.ExpressEntity express = null;

                    //物流公司
                    if (!"0".equals(msg.getExpressid())) {
                        express = msg.getExpress();
                    }
                    if(express!=null){
                        String comname = express.getComname();
                        if (comname != null && !TextUtils.isEmpty(comname)) {
                            mCompanyName.setText(comname);
                        }
                        //运单号
                        String trackingno = express.getTrackingno();
                        // Set without an empty check, unlike the company name, so a null or empty
                        // tracking number clears the view.
                        mNumber.setText(trackingno);
                    }

                    //商品列表数据
                    List<CheckLogisticsBean.MsgEntity.GoodsListEntity> goodsList = msg.getGoodsList();
                    // Copies the goods in server order; this loop needs getGoodsList to return a
                    // non-null list.
                    for (int i = 0; i < goodsList.size(); i++) {
                        mGoodsDatas.add(goodsList.get(i));
                    }
                    //物流信息
                    List<CheckLogisticsBean.MsgEntity.ExpressinfoEntity> expressinfo = msg.getExpressinfo();
                    // Every entry except the last in server order gets one icon and the last gets
                    // another, and addFirst reverses the order. For example, server order [A, B,
                    // C] gives A and B medicalcheck2 and C nurse_visit2, and mLogistics becomes
                    // [C, B, A], so the distinct icon appears on the top row.
                    if (expressinfo!=null&&expressinfo.size()>0){
                        for (int i = 0; i < expressinfo.size(); i++) {
                            CheckLogisticsBean.MsgEntity.ExpressinfoEntity msgEntity = expressinfo.get(i);
                            if (i != expressinfo.size() - 1) {
                                msgEntity.setImageView(R.mipmap.medicalcheck2);
                            } else {
                                msgEntity.setImageView(R.mipmap.nurse_visit2);
                            }
                            mLogistics.addFirst(msgEntity);
                        }
                    }
                    mGoodsAdapter.notifyDataSetChanged();
                    mLogisticsAdapter.notifyDataSetChanged();
                }

                // Reported as SUCCESS even when msg is null and nothing was filled in.
                mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);

            }
        });

        //设置商品列表的适配
        mGoodsAdapter = new GoodsAdapter();
        mGoodsListview.setAdapter(mGoodsAdapter);

        mLogisticsAdapter = new LogisticsAdapter();
        mListview.setAdapter(mLogisticsAdapter);



    }

    @Override
    protected void reloadData() {
        initData();
    }

    /**
     * 商品列表的适配
     */
    private class GoodsAdapter extends BaseAdapter {

        /**
         * A null or empty list yields zero rows.
         */
        @Override
        public int getCount() {
            return mGoodsDatas!=null&&mGoodsDatas.size()>0?mGoodsDatas.size():0 ;
        }

        @Override
        public Object getItem(int position) {
            return mGoodsDatas!=null&&mGoodsDatas.size()>0?mGoodsDatas.get(position):null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView through the GoodsViewHolder tag, so the view lookups run only when a
         * row is first inflated.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GoodsViewHolder mHolder;
            if (convertView == null) {
                //加载view条目
                convertView = View.inflate(getActivity(), R.layout.view_logistics_goods_listview_item, null);
                mHolder = new GoodsViewHolder();
                //初始化控件
                mHolder.goodsIcon = (ImageView) convertView.findViewById(R.id.iv_logistics_listview_goods_icon);
                mHolder.goodsName = (TextView) convertView.findViewById(R.id.tv_logistics_listview_goods_name);
                mHolder.goodsProperties = (TextView) convertView.findViewById(R.id.tv_logistics_listview_goods_properties);
                mHolder.goodsPrice = (TextView) convertView.findViewById(R.id.tv_logistics_listview_goods_price);
                mHolder.goodsNum = (TextView) convertView.findViewById(R.id.tv_logistics_listview_goods_number);
                convertView.setTag(mHolder);
            } else {
                mHolder = (GoodsViewHolder) convertView.getTag();
            }

            //实例化数据
            CheckLogisticsBean.MsgEntity.GoodsListEntity bean = mGoodsDatas.get(position);

            //商品图片
            String goodsPic = StringUtils.getThumb378(bean.getSku().getProductInfo().getPic());
            ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), goodsPic,
                    mHolder.goodsIcon, ImageLoaderPartner.getOptions(R.mipmap.loading_150_150, R
                    .mipmap.error_150_150));
            mHolder.goodsName.setText(bean.getSku().getProductInfo().getName());
            // Quantity and price are shown with a multiplication sign and a yuan sign in front.
            mHolder.goodsNum.setText("×" + bean.getNum());
            mHolder.goodsPrice.setText("￥" + bean.getPrice());
            // Cleared first so a recycled row never keeps the attributes of a previous item.
            mHolder.goodsProperties.setText("");
            // The second attribute is shown only when the first exists, joined by a comma: for
            // example "Red" and "XL" give "Red,XL", while "Red" alone gives "Red".
            if (bean.getSku().getAttr1Info() != null) {
                String attr_val_name1 = bean.getSku().getAttr1Info().getAttr_val_name();
                mHolder.goodsProperties.setText(attr_val_name1);
                if (bean.getSku().getAttr2Info() != null) {
                    String attr_val_name2 = bean.getSku().getAttr2Info().getAttr_val_name();
                    mHolder.goodsProperties.setText(attr_val_name1 + "," + attr_val_name2);
                }
            }
            return convertView;
        }

        /**
         * 商品条目的View
         */
        private class GoodsViewHolder {

            ImageView goodsIcon;
            TextView goodsName;
            TextView goodsProperties;
            TextView goodsPrice;
            TextView goodsNum;
        }
    }

    /**
     * 物流的适配器
     */
    private  class  LogisticsAdapter extends BaseAdapter{
        /**
         * Like GoodsAdapter, a null or empty list yields zero rows.
         */
        @Override
        public int getCount() {
            return mLogistics !=null&&mLogistics.size()>0?mLogistics.size():0;
        }

        @Override
        public Object getItem(int position) {
            return mLogistics !=null&&mLogistics.size()>0?mLogistics.get(position):null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * The holder is reused, but its fields are looked up again on every call, including for
         * recycled rows.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHold hold;
            if(convertView==null){
                hold=new ViewHold();
                convertView= LayoutInflater.from(getActivity()).inflate(R.layout.logistics_timeline_item,null);
                convertView.setTag(hold);
            }else {
                hold= (ViewHold) convertView.getTag();
            }

            hold.imageView= (ImageView) convertView.findViewById(R.id.left_imageview);
            hold.des= (TextView) convertView.findViewById(R.id.tv_logistics_des);
            hold.time= (TextView) convertView.findViewById(R.id.tv_logistics_time);
            hold.lineUp=convertView.findViewById(R.id.view_line_up);
            hold.lineDown=convertView.findViewById(R.id.view_line_down);
            // Hides the connector above the first row and below the last, so the timeline line
            // stops at both ends; with a single entry both connectors are hidden.
            if (position==0){
                hold.lineUp.setVisibility(View.INVISIBLE);
            }else {
                hold.lineUp.setVisibility(View.VISIBLE);
            }

            if (position==mLogistics.size()-1){
                hold.lineDown.setVisibility(View.INVISIBLE);
            }else {
                hold.lineDown.setVisibility(View.VISIBLE);
            }
            // The icon resource id is the one stored on the entry in onResponse, which marks the
            // top row differently from the rest.
            hold.imageView.setImageResource(mLogistics.get(position).getImageView());
            hold.des.setText(mLogistics.get(position).getSot_description());
            hold.time.setText(mLogistics.get(position).getSot_add_time());
            return convertView;
        }
        /**
         * Views of one timeline row: the icon, the description and time texts, and the connector
         * lines above and below.
         */
        class ViewHold{
            public TextView des;
            public TextView time;
            public ImageView imageView;
            public View lineUp;
            public View lineDown;
        }
    }
}
