/*
 * Binds the four views of BrowsingHistoryActivity by resource ID and releases them again. bind
 * looks up each required view on the source, casts it to the target field's type and stores it.
 * unbind sets those same fields back to null, so the activity no longer holds them.
 */
package com.valmetro.happyshopping.activity;

import android.view.View;

import butterknife.ButterKnife;

public class BrowsingHistoryActivity$$ViewBinder<T extends BrowsingHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296728, "field 'mBackIcon'");
    target.backIcon = finder.castView(view, 2131296728, "field 'mBackIcon'");
    view = finder.findRequiredView(source, 2131296730, "field 'mRightText'");
    target.rightText = finder.castView(view, 2131296730, "field 'mRightText'");
    view = finder.findRequiredView(source, 2131296403, "field 'mListView'");
    target.listView = finder.castView(view, 2131296403, "field 'mListView'");
    // emptyView is a plain View field, so no cast is needed here.
    view = finder.findRequiredView(source, 2131296400, "field 'mEmptyView'");
    target.emptyView = view;
  }

  @Override public void unbind(T target) {
    target.backIcon = null;
    target.rightText = null;
    target.listView = null;
    target.emptyView = null;
  }
}
