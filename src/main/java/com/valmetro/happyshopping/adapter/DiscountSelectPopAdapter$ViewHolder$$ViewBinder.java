/*
 * Binds the two text views of a DiscountSelectPopAdapter.ViewHolder by id through ButterKnife,
 * casting each to its field type; unbind clears both fields.
 */
package com.valmetro.happyshopping.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class DiscountSelectPopAdapter$ViewHolder$$ViewBinder<T extends com.valmetro.happyshopping.adapter.DiscountSelectPopAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Both views are required, so item_discount_select_pop must contain them.
    view = finder.findRequiredView(source, 2131689613, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, 2131689613, "field 'tvMoney'");
    view = finder.findRequiredView(source, 2131689937, "field 'tvInfo'");
    target.tvInfo = finder.castView(view, 2131689937, "field 'tvInfo'");
  }

  @Override public void unbind(T target) {
    target.tvMoney = null;
    target.tvInfo = null;
  }
}
