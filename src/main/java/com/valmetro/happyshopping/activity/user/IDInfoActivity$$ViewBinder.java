/*
 * Binds an IDInfoActivity's pull-to-refresh frame, list and empty-view text by id, and attaches a
 * debouncing listener that forwards one further view's clicks to clickEvent. unbind nulls the
 * three fields; the clickable view is never stored, so there is nothing to clear for it.
 */
package com.valmetro.happyshopping.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class IDInfoActivity$$ViewBinder<T extends IDInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689694, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, 2131689694, "field 'ptrFrame'");
    view = finder.findRequiredView(source, 2131689695, "field 'lvItems'");
    target.lvItems = finder.castView(view, 2131689695, "field 'lvItems'");
    view = finder.findRequiredView(source, 2131689696, "field 'tvEmptyView'");
    target.tvEmptyView = finder.castView(view, 2131689696, "field 'tvEmptyView'");
    // Looked up only to attach the listener, but still required, so a layout without this id fails
    // binding.
    view = finder.findRequiredView(source, 2131689697, "method 'clickEvent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.clickEvent(v);
        }
      }
    );
  }

  @Override public void unbind(T target) {
    target.ptrFrame = null;
    target.lvItems = null;
    target.tvEmptyView = null;
  }
}
