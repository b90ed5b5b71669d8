/*
 * Shows a product's purchase options in a popup: a thumbnail, price and tax text, up to two rows
 * of attribute tags and a quantity picker. The constructor inflates the layout, binds the views
 * and registers listeners; setData then stores a GoodsDetailBean, and wrapData fills the views
 * from its default SKU and attribute list. A tag click in either row updates the shared selected
 * value ids mAttr_val_id_One and mAttr_val_id_Two. It then searches the SKU list for the entry
 * whose two attribute ids match that pair and refreshes the price text, mIsdiscount and mSkuid.
 * setData must run before any tag click, since the handlers read the lists it fills.
 */
package com.valmetro.happyshopping.view.popwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.bean.GoodsDetailBean;
import com.valmetro.happyshopping.utils.ImageLoaderPartner;
import com.valmetro.happyshopping.utils.UrlUtils;
import com.valmetro.happyshopping.view.SelectCountView;
import com.valmetro.happyshopping.view.flowlayout.FlowLayout;
import com.valmetro.happyshopping.view.flowlayout.TagAdapter;
import com.valmetro.happyshopping.view.flowlayout.TagFlowLayout;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A PopupWindow that is also its own click listener, used only for the close button.
 */
public class GoodsDetailPop extends PopupWindow implements View.OnClickListener
{

    @Bind(R.id.iv_close) ImageView ivClose;
    @Bind(R.id.iv_goods_thumb) ImageView ivGoodsThumb;
    @Bind(R.id.tv_goods_info) TextView tvGoodsInfo;
    @Bind(R.id.viewFlipper) ViewFlipper viewFlipper;

    @Bind(R.id.tv_pro_one_name) TextView tvProOneName;
    @Bind(R.id.tv_pro_two_name) TextView tvProTwoName;
    @Bind(R.id.tfl_pro_one) TagFlowLayout tflProOne;
    @Bind(R.id.tfl_pro_two) TagFlowLayout tflProTwo;

    @Bind(R.id.scv_goods_count) SelectCountView scvGoodsCount;
    @Bind(R.id.ll_pro_one) LinearLayout llProOne;
    @Bind(R.id.ll_pro_two) LinearLayout llProTwo;

    @Bind(R.id.tv_select_p_one) TextView tvSelectPOne;
    @Bind(R.id.tv_select_p_two) TextView tvSelectPTwo;
    @Bind(R.id.tv_select_good_count) TextView tvSelectGoodCount;

    /**
     * Keys passed to getProperties that choose whether it collects attribute names or attribute
     * value names.
     */
    private static final String ATTR_NAME = "attr_name";
    private static final String ATTR_VAL_NAME = "attr_val_name";
    LayoutInflater inflater;

    GoodsDetailBean detailBean;

    List<GoodsDetailBean.MsgEntity.AttrlistEntity> mAttrlist;
    List<GoodsDetailBean.MsgEntity.SkulistEntity> mSkulist;
    GoodsDetailBean.MsgEntity.DefaultskuEntity mDefaultsku;
    /**
     * Id of the SKU currently matching the selection. It starts as the default SKU's id and is
     * overwritten on every tag click that finds a match.
     */
    String mSkuid;
    List<GoodsDetailBean.MsgEntity.PiclistEntity> mPiclist;
    int mIsdiscount;
    String mIsalone;

    /**
     * Attribute value ids of the current selection in rows one and two. wrapData seeds them from
     * the default SKU and may swap them so each id belongs to its row.
     */
    String mAttr_val_id_One;
    String mAttr_val_id_Two;
    /**
     * Holds the value name chosen as the initial selection in row one; wrapData compares it with
     * attribute value names.
     */
    String mSku_val_id_One;


    /**
     * Value names shown as tags in each row. A tag's position is its index here.
     */
    ArrayList<String> mValueListOne;
    ArrayList<String> mValueListTwo;

    /**
     * Distinct attribute ids and attribute value ids of the multi-select entries, in first-seen
     * order.
     */
    List<String> mAttrIdList;
    List<String> mAttrValIdList;

    /**
     * ButterKnife.bind must run before initView and setListener, because both use the bound
     * fields. The background is semi-transparent black (alpha 0xB0), and update applies the
     * changed size and settings.
     */
    public GoodsDetailPop(Activity activity, int width, int height)
    {
        super(activity);
        View shareView = View.inflate(activity, R.layout.pop_goods_detail, null);
        setContentView(shareView);
        ButterKnife.bind(this, shareView);

        setWidth(width);
        setHeight(height);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xB0000000));
        setAnimationStyle(R.style.anim_attention_pops);
        update();
        initView(activity);
        setListener();
    }

    /**
     * The inflater is kept for the tag adapters. The flipper starts cycling its children straight
     * away, using the in and out animations.
     */
    private void initView(Context activity)
    {
        inflater = LayoutInflater.from(activity);
        viewFlipper.setInAnimation(AnimationUtils.loadAnimation(activity, R.anim.in_downtop));
        viewFlipper.setOutAnimation(AnimationUtils.loadAnimation(activity, R.anim.out_topdown));
        viewFlipper.startFlipping();

    }

    private void setListener()
    {
        ivClose.setOnClickListener(this);

        // Row one handler: records the tapped value, resolves its id and reprices from the
        // matching SKU.
        tflProOne.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String tag = mValueListOne.get(position);
                tvSelectPOne.setText(tag);
                // Reset first so a stale id does not survive when no entry has the tapped name. If
                // several entries share the name, the last one wins.
                mAttr_val_id_One = null;
                if (mAttrlist != null) {
                    for (int j = 0; j < mAttrlist.size(); j++) {
                        if (tag.equals(mAttrlist.get(j).getAttr_val_name())) {
                            mAttr_val_id_One = mAttrlist.get(j).getAttr_val_id();
                        }
                    }
                }
                // A SKU whose two ids are equal matches when either selected id equals that id.
                // Any other SKU matches only when both selected ids equal its two ids, in either
                // order. Example: with selection ids 10 and 20, SKU (20,10) matches via the
                // swapped comparison. Every match overwrites the price, mIsdiscount and mSkuid, so
                // the last matching SKU in the list wins.
                for (int i = 0; i < mSkulist.size(); i++) {
                    String aid1 = mSkulist.get(i).getAttr_id1();//规格 id 1
                    String aid2 = mSkulist.get(i).getAttr_id2();//规格 id 2
                    if(aid1.equals(aid2)){
                        if (mAttr_val_id_One.equals(aid1) | mAttr_val_id_Two.equals(aid1)) {
                            mIsdiscount = mSkulist.get(i).getIsdiscount();
                            String price = mSkulist.get(i).getPrice();
                            String taxprice = mSkulist.get(i).getTaxprice();
                            updateGoodsInfo(price, taxprice);
                            mSkuid = mSkulist.get(i).getId();
                        }
                    }
                    else {
                        if ((mAttr_val_id_One.equals(aid1) && mAttr_val_id_Two.equals(aid2))
                                || (mAttr_val_id_One.equals(aid2) && mAttr_val_id_Two.equals(aid1))) {
                            mIsdiscount = mSkulist.get(i).getIsdiscount();
                            String price = mSkulist.get(i).getPrice();
                            String taxprice = mSkulist.get(i).getTaxprice();
                            updateGoodsInfo(price, taxprice);
                            mSkuid = mSkulist.get(i).getId();
                        }
                    }
                }
                return false;
            }
        });

        // Mirrors the row one handler for row two. Both handlers read both selected ids, so the
        // pair is always matched as a combination.
        tflProTwo.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String tag = mValueListTwo.get(position);
                tvSelectPTwo.setText(tag);
                mAttr_val_id_Two = null;
                if (mAttrlist != null) {
                    for (int j = 0; j < mAttrlist.size(); j++) {
                        if (tag.equals(mAttrlist.get(j).getAttr_val_name())) {
                            mAttr_val_id_Two = mAttrlist.get(j).getAttr_val_id();
                        }
                    }
                }
                for (int i = 0; i < mSkulist.size(); i++) {
                    String aid1 = mSkulist.get(i).getAttr_id1();//规格 id 1
                    String aid2 = mSkulist.get(i).getAttr_id2();//规格 id 2
                    if(aid1.equals(aid2)){
                        if (mAttr_val_id_One.equals(aid1) | mAttr_val_id_Two.equals(aid1)) {
                            mIsdiscount = mSkulist.get(i).getIsdiscount();
                            String price = mSkulist.get(i).getPrice();
                            String taxprice = mSkulist.get(i).getTaxprice();
                            updateGoodsInfo(price, taxprice);
                            mSkuid = mSkulist.get(i).getId();
                        }
                    }
                    else {
                        if ((mAttr_val_id_One.equals(aid1) && mAttr_val_id_Two.equals(aid2))
                                || (mAttr_val_id_One.equals(aid2) && mAttr_val_id_Two.equals(aid1))) {
                            mIsdiscount = mSkulist.get(i).getIsdiscount();
                            String price = mSkulist.get(i).getPrice();
                            String taxprice = mSkulist.get(i).getTaxprice();
                            updateGoodsInfo(price, taxprice);
                            mSkuid = mSkulist.get(i).getId();
                        }
                    }
                }
                return false;
            }
        });

        // Echoes the chosen quantity into the summary, for example "3" becomes "X3".
        scvGoodsCount.setSelectChangeCallBack(new SelectCountView.SelectChangeCallBack() {
            @Override
            public void onChange(String count) {
                tvSelectGoodCount.setText("X" + count);
            }
        });
    }

    /**
     * Substitutes the raw price and tax strings into the HTML template and renders it with
     * Html.fromHtml. Example: price "99" and tax "5" give "99", then the tax label, then "¥5"
     * followed by the note. The values are inserted unescaped.
     */
    final void updateGoodsInfo(String price, String taxPrice) {

        String priceTaxTemplate = "<font color='#ff3366' size=32>{PRICE}</font>&nbsp;&nbsp;" +
                "<font color='#595959' size=28>行邮税：</font>&nbsp;&nbsp;" +
                "<font color='#AFAFAF' size=24>¥{TAX}（单笔订单行邮税低于50元，免征行邮税）</font>";

        final String contentInfo = priceTaxTemplate.replace("{PRICE}", price).replace("{TAX}", taxPrice);
        tvGoodsInfo.setText(Html.fromHtml(contentInfo));
    }

    /**
     * Reads all lists from the bean's msg. mDefaultsku is dereferenced straight away, so the bean
     * must carry a default SKU.
     */
    private void wrapData() {
        mSkulist = detailBean.getMsg().getSkulist();
        mAttrlist = detailBean.getMsg().getAttrlist();
        mDefaultsku = detailBean.getMsg().getDefaultsku();
        mPiclist = detailBean.getMsg().getPiclist();

        mIsdiscount = mDefaultsku.getIsdiscount();
        mIsalone = detailBean.getMsg().getIsalone();
        // Only "1" grays out and disables the plus button of the count view; any other non-empty
        // value enables it. A null or empty value leaves the button as it was.
        if(mIsalone != null &&!TextUtils.isEmpty(mIsalone))
        {
            if("1".equals(mIsalone))
            {
                scvGoodsCount.iv_plus.setBackgroundResource(R.mipmap.add_cart_shape_gray);
                scvGoodsCount.iv_plus.setClickable(false);
            }else
            {
                scvGoodsCount.iv_plus.setClickable(true);
            }
        }

        // The thumbnail loads through the image loader, with placeholder drawables for the loading
        // and failure states.
        String imgInfo = UrlUtils.getImageUrl(detailBean.getMsg().getPic());
        ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), imgInfo, ivGoodsThumb, ImageLoaderPartner.getOptions(R.mipmap.icon_product_default, R.mipmap.icon_product_app_name));

        String price = mDefaultsku.getPrice();//商品默认销售价
        String taxprice = mDefaultsku.getTaxprice();//行邮税
        // The default SKU's price is shown until a tag click finds another SKU.
        mSkuid = mDefaultsku.getId();
        updateGoodsInfo(price, taxprice);

        String aDefaultid1 = mDefaultsku.getAttr_id1();//默认规格一
        String aDefaultid2 = mDefaultsku.getAttr_id2();//默认规格二
        mAttr_val_id_One = aDefaultid1;
        mAttr_val_id_Two = aDefaultid2;

        String aDefaultval1Name = null;
        String aDefaultval2Name = null;

        mAttrIdList = new ArrayList<String>();
        mAttrValIdList = new ArrayList<String>();

        // Only entries whose is_mul_sel is "1" feed the id lists and the default value names;
        // other entries still take part in getProperties if they share an attr_id. When mAttrlist
        // is null, no attribute row is set up.
        if (mAttrlist != null) {
            for (int i = 0; i < mAttrlist.size(); i++) {
                if ("1".equals(mAttrlist.get(i).getIs_mul_sel())) {
                    if (!mAttrIdList.contains(mAttrlist.get(i).getAttr_id())) {
                        mAttrIdList.add(mAttrlist.get(i).getAttr_id());
                    }
                    if (!mAttrValIdList.contains(mAttrlist.get(i).getAttr_val_id())) {
                        mAttrValIdList.add(mAttrlist.get(i).getAttr_val_id());
                    }
                    if (mAttrlist.get(i).getAttr_val_id().equals(aDefaultid1)) {//默认 attr_val_id0
                        aDefaultval1Name = mAttrlist.get(i).getAttr_val_name();
                    }
                    if (mAttrlist.get(i).getAttr_val_id().equals(aDefaultid2)) {//默认 attr_val_id1
                        aDefaultval2Name = mAttrlist.get(i).getAttr_val_name();
                    }
                }
            }

            /*********** set property one & two**************/
            List<ArrayList> properties = getProperties(mAttrIdList, mAttrlist, ATTR_NAME);
            // proNames[i] ends as the last name in group i. Example: groups [[Color],[Size]] give
            // ["Color","Size"].
            String[] proNames = new String[properties.size()];
            for (int i = 0; i < properties.size(); i++) {
                for (int j = 0; j < properties.get(i).size(); j++) {
                    proNames[i] = (String) properties.get(i).get(j);
                }
            }

            // One name shows row one only. Two names also show row two, the default value names
            // and "X1". Names beyond the second are not shown.
            if (proNames.length > 0) {
                llProOne.setVisibility(View.VISIBLE);
                tvProOneName.setText(proNames[0] + ":");
                if (proNames.length > 1) {
                    tvProTwoName.setText(proNames[1] + ":");
                    llProTwo.setVisibility(View.VISIBLE);
                    tvSelectPOne.setText(aDefaultval1Name);
                    tvSelectPTwo.setText(aDefaultval2Name);
                    tvSelectGoodCount.setText("X1");
                }
            }

            /*********** set value one & two**************/
            List<ArrayList> valueProperties = getProperties(mAttrIdList, mAttrlist, ATTR_VAL_NAME);
            // The first group becomes row one and the second row two. With a single group,
            // mValueListTwo keeps its previous value.
            if (valueProperties.size() > 0) {
                if (valueProperties.size() == 1) {
                    mValueListOne = valueProperties.get(0);
                } else {
                    mValueListOne = valueProperties.get(0);
                    mValueListTwo = valueProperties.get(1);
                }
            }

            if (mValueListOne != null) {
                Map<Integer, String> selectList = new HashMap<Integer, String>();

                // Index of the row one value whose name equals either default value name; the last
                // such index wins. It stays 0 when no value matches or either default name is
                // null.
                int selectIndex = 0;
                for (int i = 0; i < mValueListOne.size(); i++) {
                    selectList.put(i, mValueListOne.get(i));
                    if (aDefaultval1Name != null && aDefaultval2Name != null) {
                        if (aDefaultval1Name.equals(mValueListOne.get(i))
                                || aDefaultval2Name.equals(mValueListOne.get(i))) {
                            selectIndex = i;
                        }
                    }
                }
                mSku_val_id_One = (String) selectList.get(Integer.valueOf(selectIndex));

                // If the entry carrying id mAttr_val_id_One has a name other than the preselected
                // row one name, the default SKU lists its ids in the opposite order to the rows,
                // so they are swapped. Example: default (20 = M, 10 = Red) with row one "Red":
                // entry 20 is named M, not Red, so One becomes 10 and Two becomes 20.
                if (mAttrlist != null) {
                    for (int i = 0; i < mAttrlist.size(); i++) {
                        if (mAttrlist.get(i).getAttr_val_id().equals(mAttr_val_id_One) && !mAttrlist.get(i).getAttr_val_name().equals(mSku_val_id_One)) {
                            mAttr_val_id_One = mDefaultsku.getAttr_id2();
                            mAttr_val_id_Two = mDefaultsku.getAttr_id1();
                        }
                    }
                }

                // Each tag is inflated from tv_pro_shape using tflProOne for layout params without
                // attaching it; the flow layout adds it itself.
                final TagAdapter<String> adapterOne = new TagAdapter<String>(mValueListOne)
                {
                    @Override
                    public View getView(FlowLayout parent, int position, String t)
                    {
                        TextView tv = (TextView) inflater.inflate(R.layout.tv_pro_shape,
                                tflProOne, false);
                        tv.setText(t);
                        return tv;
                    }
                };
                tflProOne.setAdapter(adapterOne);

                // Marks the default value as selected, without running the click handler.
                adapterOne.setSelectedList(selectIndex);
            }

            //two property
            if (mValueListTwo != null) {
                Map<Integer, String> selectList = new HashMap<Integer, String>();
                // Same index rule as row one, applied to row two's values.
                int selectIndex = 0;
                for (int i = 0; i < mValueListTwo.size(); i++) {
                    selectList.put(i, mValueListTwo.get(i));
                    if (aDefaultval2Name != null && aDefaultval1Name != null) {
                        if (aDefaultval2Name.equals(mValueListTwo.get(i))
                                || aDefaultval1Name.equals(mValueListTwo.get(i))) {
                            selectIndex = i;
                        }
                    }
                }

                final TagAdapter<String> adapterTwo = new TagAdapter<String>(mValueListTwo)
                {
                    @Override
                    public View getView(FlowLayout parent, int position, String t)
                    {
                        TextView tv = (TextView) inflater.inflate(R.layout.tv_pro_shape,
                                tflProTwo, false);
                        tv.setText(t);
                        return tv;
                    }
                };
                tflProTwo.setAdapter(adapterTwo);

                adapterTwo.setSelectedList(selectIndex);
            }
        }

    }

    /**
     * Returns one list per id in attrIds, in the same order. ATTR_NAME collects each distinct
     * attr_name for that id; ATTR_VAL_NAME collects every attr_val_name, duplicates included, in
     * lstAttrs order. Example: ids [1,2] with entries (1,Color,Red), (1,Color,Blue), (2,Size,M)
     * give names [[Color],[Size]] and values [[Red,Blue],[M]]. Any other key yields empty lists.
     */
    public List<ArrayList> getProperties(List<String> attrIds, List<GoodsDetailBean.MsgEntity.AttrlistEntity> lstAttrs, String attr) {
        List<ArrayList> properties = new ArrayList<ArrayList>();

        for (int temp = 0; temp < attrIds.size(); temp++) {
            properties.add(new ArrayList());
        }

        for (int i = 0; i < attrIds.size(); i++) {
            String id = attrIds.get(i);

            int j = 0;
            for (j = 0; j < lstAttrs.size(); j++) {
                String attrId = lstAttrs.get(j).getAttr_id();
                if (id.equals(attrId) && attr.equals(ATTR_NAME)) {
                    if (!properties.get(i).contains(lstAttrs.get(j).getAttr_name())) {
                        properties.get(i).add(lstAttrs.get(j).getAttr_name());
                    }
                } else if (id.equals(attrId) && attr.equals(ATTR_VAL_NAME)) {
                    properties.get(i).add(lstAttrs.get(j).getAttr_val_name());
                }
            }
        }
        return properties;
    }

    /**
     * Only the close button is registered with this listener, and it dismisses the popup.
     */
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

    /**
     * A null bean or a bean without msg is ignored, and the popup keeps whatever it showed before.
     */
    public void setData(GoodsDetailBean detailBean) {
        if(detailBean == null || detailBean.getMsg() == null)
        {
            return;
        }
        this.detailBean =detailBean;
        wrapData();
    }
}
