/*
 * Binds PayWarnDialog's llItems container and sends debounced clicks on ivClose to clickEvent.
 * ivClose has no field, so unbind only clears llItems.
 */
package com.valmetro.happyshopping.view.dlg;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.valmetro.happyshopping.R;

public class PayWarnDialog$$ViewBinder<T extends PayWarnDialog> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.llItems, "field 'llItems'");
    target.llItems = finder.castView(view, R.id.llItems, "field 'llItems'");
    // The ivClose view is looked up only to attach its listener and is not stored.
    view = finder.findRequiredView(source, R.id.ivClose, "method 'clickEvent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickEvent(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.llItems = null;
  }
}
