/*
 * Looks up the two views CounselFragment uses in the given source, stores them in its button and
 * list fields, and clears both fields on unbind.
 */
package com.valmetro.happyshopping.fragment.details;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CounselFragment$$ViewBinder<T extends com.valmetro.happyshopping.fragment.details.CounselFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the view is absent, so a layout without either view stops
    // binding at that lookup.
    view = finder.findRequiredView(source, 2131296576, "field 'mAddCounsel'");
    target.addCounselButton = finder.castView(view, 2131296576, "field 'mAddCounsel'");
    view = finder.findRequiredView(source, 2131296577, "field 'mListView'");
    target.listView = finder.castView(view, 2131296577, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the two fields bind set, so the fragment keeps no reference to a destroyed
    // view hierarchy.
    target.addCounselButton = null;
    target.listView = null;
  }
}
