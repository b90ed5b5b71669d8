/*
 * Finds OrdersFragment's pull-to-refresh list and empty-state text, assigns both to its fields,
 * and nulls them on unbind. A missing view makes bind fail at that lookup.
 */
package com.valmetro.happyshopping.fragment.orders;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class OrdersFragment$$ViewBinder<T extends com.valmetro.happyshopping.fragment.orders.OrdersFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296588, "field 'mRefreshView'");
    target.refreshListView = finder.castView(view, 2131296588, "field 'mRefreshView'");
    view = finder.findRequiredView(source, 2131296400, "field 'mEmptyView'");
    target.emptyView = finder.castView(view, 2131296400, "field 'mEmptyView'");
  }

  @Override
  public void unbind(T target) {
    target.refreshListView = null;
    target.emptyView = null;
  }
}
