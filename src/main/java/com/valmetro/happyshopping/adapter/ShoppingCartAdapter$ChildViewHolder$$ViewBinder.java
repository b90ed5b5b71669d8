/*
 * Binds the nine views of a cart item row onto a ChildViewHolder and releases them again. bind
 * looks up each id in source through the Finder, which fails when a required id is absent, and
 * casts the view to the field's type. unbind nulls the same fields so the holder stops referencing
 * the views.
 */
package com.valmetro.happyshopping.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.view.SelectCountView;

public class ShoppingCartAdapter$ChildViewHolder$$ViewBinder<T extends ShoppingCartAdapter.ChildViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        // Each lookup passes a description of the field, so a missing or wrongly typed view
        // reports which holder field it was meant for.
        target.cbChecked = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_checked, "field 'cbChecked'"), R.id.cb_checked, "field 'cbChecked'");
        target.ivGoodsThumb = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_cart_good_thumb, "field 'ivGoodsThumb'"), R.id.iv_cart_good_thumb, "field 'ivGoodsThumb'");
        target.ivDiscountTag = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_cart_good_discount, "field 'ivDiscountTag'"), R.id.iv_cart_good_discount, "field 'ivDiscountTag'");
        target.tvGoodsName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'"), R.id.tv_goods_name, "field 'tvGoodsName'");
        target.rlDelete = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_cart_item_delete, "field 'rlDelete'"), R.id.rl_cart_item_delete, "field 'rlDelete'");
        target.tvProperties = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_property, "field 'tvProperties'"), R.id.tv_property, "field 'tvProperties'");
        target.tvPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
        target.scvCount = (SelectCountView) finder.castView((View) finder.findRequiredView(source, R.id.scv_count, "field 'scvCount'"), R.id.scv_count, "field 'scvCount'");
        // The divider is stored as a plain View, so it needs no cast step.
        target.viewDivider = (View) finder.findRequiredView(source, R.id.view_cart_item_divider, "field 'viewDivider'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind sets; a field added to one method must also be added
        // to the other.
        target.cbChecked = null;
        target.ivGoodsThumb = null;
        target.ivDiscountTag = null;
        target.tvGoodsName = null;
        target.rlDelete = null;
        target.tvProperties = null;
        target.tvPrice = null;
        target.scvCount = null;
        target.viewDivider = null;
    }
}
