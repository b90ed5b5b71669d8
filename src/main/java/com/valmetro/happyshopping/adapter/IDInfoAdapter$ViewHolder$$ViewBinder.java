/*
 * Binds the five views of an IDInfoAdapter.ViewHolder row through ButterKnife. bind finds each
 * required view by id, casts it to the field's type (text views, a check box and an image view)
 * and stores it; unbind nulls all five.
 */
package com.valmetro.happyshopping.adapter;

import android.view.View;

import butterknife.ButterKnife;

public class IDInfoAdapter$ViewHolder$$ViewBinder<T extends com.valmetro.happyshopping.adapter.IDInfoAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the row layout lacks the id, so
    // item_list_user_idinfo must hold all five views.
    view = finder.findRequiredView(source, 2131689938, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, 2131689938, "field 'tvUserName'");
    view = finder.findRequiredView(source, 2131689940, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, 2131689940, "field 'tvStatus'");
    view = finder.findRequiredView(source, 2131689939, "field 'tvIdCard'");
    target.tvIdCard = finder.castView(view, 2131689939, "field 'tvIdCard'");
    view = finder.findRequiredView(source, 2131689941, "field 'cbChecked'");
    target.cbChecked = finder.castView(view, 2131689941, "field 'cbChecked'");
    view = finder.findRequiredView(source, 2131689942, "field 'ivDefTag'");
    target.ivDefTag = finder.castView(view, 2131689942, "field 'ivDefTag'");
  }

  @Override public void unbind(T target) {
    target.tvUserName = null;
    target.tvStatus = null;
    target.tvIdCard = null;
    target.cbChecked = null;
    target.ivDefTag = null;
  }
}
