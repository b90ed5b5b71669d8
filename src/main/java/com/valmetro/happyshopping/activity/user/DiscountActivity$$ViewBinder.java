/*
 * Binds the single RadioGroup field rgTabs of a DiscountActivity by id during bind, and sets it
 * back to null in unbind so the activity stops referencing the view.
 */
package com.valmetro.happyshopping.activity.user;

import android.view.View;

import butterknife.ButterKnife;

public class DiscountActivity$$ViewBinder<T extends DiscountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689637, "field 'rgTabs'");
    target.rgTabs = finder.castView(view, 2131689637, "field 'rgTabs'");
  }

  @Override public void unbind(T target) {
    target.rgTabs = null;
  }
}
