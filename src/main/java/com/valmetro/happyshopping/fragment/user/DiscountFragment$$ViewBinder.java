/*
 * Implements the ButterKnife ViewBinder contract for DiscountFragment. bind looks up two required
 * views in the source by id, casts them and stores them in the fragment's list and pull-to-refresh
 * fields, and unbind sets both fields back to null.
 */
package com.valmetro.happyshopping.fragment.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class DiscountFragment$$ViewBinder<T extends com.valmetro.happyshopping.fragment.user.DiscountFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689695, "field 'lvItems'");
    target.lvItems = finder.castView(view, 2131689695, "field 'lvItems'");
    view = finder.findRequiredView(source, 2131689694, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, 2131689694, "field 'ptrFrame'");
  }

  @Override public void unbind(T target) {
    target.lvItems = null;
    target.ptrFrame = null;
  }
}
