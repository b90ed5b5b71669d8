/*
 * Binds the single WebView of the H5 layout into H5Fragment's webView field by resource id, and
 * unbind clears that field again.
 */
package com.valmetro.happyshopping.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class H5Fragment$$ViewBinder<T extends H5Fragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689860, "field 'webView'");
    target.webView = finder.castView(view, 2131689860, "field 'webView'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
