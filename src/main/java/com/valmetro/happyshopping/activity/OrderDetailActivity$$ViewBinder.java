/*
 * Fills the backIcon and listView fields of an OrderDetailActivity. bind looks up each required
 * view in source by its id, fails with the quoted field description if the view is absent, and
 * casts it. unbind sets both fields back to null.
 */
package com.valmetro.happyshopping.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296728, "field 'mBackIcon'");
    target.backIcon = finder.castView(view, 2131296728, "field 'mBackIcon'");
    view = finder.findRequiredView(source, 2131296474, "field 'mListview'");
    target.listView = finder.castView(view, 2131296474, "field 'mListview'");
  }

  @Override public void unbind(T target) {
    target.backIcon = null;
    target.listView = null;
  }
}
