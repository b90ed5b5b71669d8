/*
 * ButterKnife binder that fills the fragment's listView from the inflated layout and clears the
 * field again on unbind.
 */
package com.valmetro.happyshopping.fragment.redpacket;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class RedPacketUnUsedFragment$$ViewBinder<T extends RedPacketUnUsedFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the view is missing, so a layout
    // without it fails at bind time.
    view = finder.findRequiredView(source, 2131296589, "field 'mListview'");
    target.listView = finder.castView(view, 2131296589, "field 'mListview'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
