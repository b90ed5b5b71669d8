/*
 * Looks up each favourite-screen view by numeric resource id in the source and stores it in the
 * matching field of the target activity. unbind nulls the same four fields, so the activity no
 * longer holds its views.
 */
package com.valmetro.happyshopping.activity;

import android.view.View;

import butterknife.ButterKnife;

public class FavoriteActivity$$ViewBinder<T extends FavoriteActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296728, "field 'mBackIcon'");
    target.backIcon = finder.castView(view, 2131296728, "field 'mBackIcon'");
    view = finder.findRequiredView(source, 2131296730, "field 'mRightText'");
    target.rightText = finder.castView(view, 2131296730, "field 'mRightText'");
    view = finder.findRequiredView(source, 2131296403, "field 'mListView'");
    target.listView = finder.castView(view, 2131296403, "field 'mListView'");
    // The empty view is stored as a plain View without a cast, so any view type is accepted here.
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
