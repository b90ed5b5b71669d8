/*
 * Fills a DiscountAdapter.ViewHolder from one inflated row through ButterKnife. bind finds each of
 * six required views by id, casts it to the field's type and stores it; unbind sets the same six
 * fields to null so the holder drops its view references. The names in the descriptions match the
 * holder fields that getView reads.
 */
package com.valmetro.happyshopping.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class DiscountAdapter$ViewHolder$$ViewBinder<T extends com.valmetro.happyshopping.adapter.DiscountAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the row layout lacks the id, so
    // item_discount_list must contain all six views.
    view = finder.findRequiredView(source, 2131689665, "field 'ivGoodsThumb'");
    target.ivGoodsThumb = finder.castView(view, 2131689665, "field 'ivGoodsThumb'");
    view = finder.findRequiredView(source, 2131689641, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, 2131689641, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, 2131689934, "field 'tvAction'");
    target.tvAction = finder.castView(view, 2131689934, "field 'tvAction'");
    view = finder.findRequiredView(source, 2131689936, "field 'progressBar'");
    target.progressBar = finder.castView(view, 2131689936, "field 'progressBar'");
    view = finder.findRequiredView(source, 2131689931, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, 2131689931, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, 2131689932, "field 'tvGoodsOldPrice'");
    target.tvGoodsOldPrice = finder.castView(view, 2131689932, "field 'tvGoodsOldPrice'");
  }

  @Override public void unbind(T target) {
    target.ivGoodsThumb = null;
    target.tvGoodsName = null;
    target.tvAction = null;
    target.progressBar = null;
    target.tvGoodsPrice = null;
    target.tvGoodsOldPrice = null;
  }
}
