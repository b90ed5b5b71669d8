/*
 * Shows one product's detail tab: it reads the product ID from the host activity's intent,
 * requests the product detail through KxgApi, and fills the view from the response. Up to three
 * single-select attributes go into fixed name/value rows, and the HTML description is loaded into
 * a WebView. The loading pager is then told SUCCESS or ERROR. initView must run before initData,
 * because initData uses mWebView and mGoodsID. reloadData simply runs initData again.
 */
package com.valmetro.happyshopping.fragment.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseFragment;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.bean.GoodsDetailBean;
import com.valmetro.happyshopping.http.KxgApi;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情页面的商品图文详情fragment
 */

public class GoodsDetailsFragment extends BaseFragment {

    /**
     * Tag under which request errors are logged.
     */
    private static final String TAG = "GoodsDetailsFragment";

    /**
     * Container for the three attribute rows; it is made visible only when at least three
     * qualifying attributes arrive.
     */
    LinearLayout mGoodsAdaptPeople;

    /**
     * Name and value views for the first qualifying attribute.
     */
    TextView mGoodsAgeName;

    TextView mGoodsAgeValue;

    TextView mGoodsPackageName;

    /**
     * Value view for the second qualifying attribute; mGoodsPackageName holds its name.
     */
    TextView mGoodsPackAgeValue;

    /**
     * Name view for the third qualifying attribute; mGoodsStageValue holds its value.
     */
    TextView mGoodsStageName;

    TextView mGoodsStageValue;

    WebView mWebView;

    /**
     * Product ID passed unchanged to the detail request; it is null when the host intent has no
     * "goodsID" extra.
     */
    private String mGoodsID;
    /**
     * Attributes whose is_mul_sel equals "0", kept in response order; index 0, 1 and 2 feed the
     * three attribute rows.
     */
    private List<GoodsDetailBean.MsgEntity.AttrlistEntity> mAttrAdaptList;

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.fragment_goods_details);

        mGoodsAdaptPeople = (LinearLayout) view.findViewById(R.id.ll_goods_details_people);

        mGoodsAgeName = (TextView) view.findViewById(R.id.tv_goods_details_age_name);
        mGoodsAgeValue = (TextView) view.findViewById(R.id.tv_goods_details_age_value);

        mGoodsPackageName = (TextView) view.findViewById(R.id.tv_goods_details_package_name);
        mGoodsPackAgeValue = (TextView) view.findViewById(R.id.tv_goods_details_package_value);

        mGoodsStageName = (TextView) view.findViewById(R.id.tv_goods_details_stage_name);

        mGoodsStageValue = (TextView) view.findViewById(R.id.tv_goods_details_stage_value);

        mWebView = (WebView) view.findViewById(R.id.wv_goods_detail_webview);

        // The ID comes from the activity's intent, not from fragment arguments, so the activity
        // must be started with a "goodsID" extra, as HomeBrandFragment does.
        mGoodsID = getActivity().getIntent().getStringExtra("goodsID");

        return view;
    }

    @Override
    protected void initData() {

        // A fresh list on every call means a reload never shows attributes left from an earlier
        // response.
        mAttrAdaptList = new ArrayList<>();

        //控制Webview的内容大小
        mWebView.getSettings().setUseWideViewPort(true);
        // Wide viewport plus overview mode lays the page out at full width and then fits it to the
        // WebView.
        mWebView.getSettings().setLoadWithOverviewMode(true);

        //webview禁止缩放
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setSupportZoom(true);

        // Asynchronous request; exactly one of the two listeners ends the loading state.
        KxgApi.getInstance(UIUtils.getContext()).goodsDetail(mGoodsID, GoodsDetailBean.class,new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                // The error is logged, and the pager switches to its error state so the user can
                // retry.
                LoggUtils.e(TAG,error.toString());

                // 关闭转动的进度条
                mPager.onDataLoading(LoadingPager.LoadedResult.ERROR);
            }
        }, new Response.Listener<GoodsDetailBean>() {

            @Override
            public void onResponse(GoodsDetailBean response) {

                // Stays null when the response has no msg.
                String contentData = null;
                GoodsDetailBean.MsgEntity msg = response.getMsg();
                if (msg != null){
                    GoodsDetailBean.MsgEntity.ContentEntity contentEntity = msg.getContent();
                    contentData = contentEntity.getContent();

                    List<GoodsDetailBean.MsgEntity.AttrlistEntity> attrlist = msg.getAttrlist();
                    // Without an attribute list, mAttrAdaptList stays empty and the attribute rows
                    // are not filled.
                    if (attrlist != null){

                        mAttrAdaptList.clear();

                        for (int i = 0; i < attrlist.size(); i++) {

                            GoodsDetailBean.MsgEntity.AttrlistEntity attrlistEntity = attrlist.get(i);

                            if (attrlistEntity != null){
                                String is_mul_sel = attrlistEntity.getIs_mul_sel();

                                // Comparing from the literal accepts a null flag and skips that
                                // entry; only "0" entries are kept.
                                if ("0".equals(is_mul_sel)){
                                    mAttrAdaptList.add(attrlistEntity);
                                }

                            }
                        }
                    }

                }

                // With two qualifying attributes nothing is filled. With five, indexes 0 to 2 fill
                // the rows and the rest fall to the default case.
                if (mAttrAdaptList.size() >= 3){

                    mGoodsAdaptPeople.setVisibility(View.VISIBLE);

                    for (int i = 0; i < mAttrAdaptList.size(); i++) {

                        switch (i){
                            case 0:

                                String ageName = mAttrAdaptList.get(i).getAttr_name();
                                String ageValue = mAttrAdaptList.get(i).getAttr_val_name();

                                // A name of "X" is shown as "X: ", next to its value.
                                mGoodsAgeName.setText(ageName + ": ");
                                mGoodsAgeValue.setText(ageValue);

                            break;
                            case 1:

                                String packageName = mAttrAdaptList.get(i).getAttr_name();
                                String packageValue = mAttrAdaptList.get(i).getAttr_val_name();

                                mGoodsPackageName.setText(packageName + ": ");
                                mGoodsPackAgeValue.setText(packageValue);

                                break;
                            case 2:

                                String stageName = mAttrAdaptList.get(i).getAttr_name();
                                String stageValue = mAttrAdaptList.get(i).getAttr_val_name();

                                mGoodsStageName.setText(stageName + ": ");
                                mGoodsStageValue.setText(stageValue);

                                break;

                            default:
                                break;
                        }
                    }
                }

                    if (mWebView != null){
                        // The appended style block makes every img as wide as the page, so large
                        // pictures fit the screen; the base URL and history URL are null.
                        mWebView.loadDataWithBaseURL(null, contentData+"<style>\n" + "\t\timg{width:100%}\n" + "\t</style>", "text/html", "utf-8", null);
                    }

                // 关闭转动的进度条
                mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
            }
        });
    }

    @Override
    protected void reloadData() {
        // Retry repeats the whole setup and request.
        initData();
    }
}
