/*
 * Binds ActivityDialog's ivIcon and btClose fields to the views with those ids in the source, and
 * nulls both fields again on unbind. Both lookups are required, so a layout without either id
 * fails when bind runs.
 */
package com.valmetro.happyshopping.view.dlg;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valmetro.happyshopping.R;

public class ActivityDialog$$ViewBinder<T extends ActivityDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.ivIcon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.btClose, "field 'btClose'");
    target.btClose = finder.castView(view, R.id.btClose, "field 'btClose'");
  }

  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.btClose = null;
  }
}
