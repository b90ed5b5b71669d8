/*
 * Butter Knife binder for BaseClassficationFragment: bind looks up the required view
 * R.id.lv_base_classfication in source, failing if it is absent, and stores it in listView; unbind
 * sets listView back to null.
 */
package com.valmetro.happyshopping.fragment.classfication;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.valmetro.happyshopping.R;

public class BaseClassficationFragment$$ViewBinder<T extends BaseClassficationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_base_classfication, "field 'mListview'");
    target.listView = finder.castView(view, R.id.lv_base_classfication, "field 'mListview'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
  }
}
