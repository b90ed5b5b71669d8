/*
 * Binds an IDAddActivity's two text fields, checkbox and delete button by id, and routes clicks on
 * the delete button and on one further view to clickEvent through debouncing listeners. The second
 * clickable view has no field, so it is looked up only to attach its listener. unbind clears the
 * four fields and leaves the listeners in place.
 */
package com.valmetro.happyshopping.activity.user;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class IDAddActivity$$ViewBinder<T extends IDAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689689, "field 'etUserName'");
    target.etUserName = finder.castView(view, 2131689689, "field 'etUserName'");
    view = finder.findRequiredView(source, 2131689690, "field 'etIdCard'");
    target.etIdCard = finder.castView(view, 2131689690, "field 'etIdCard'");
    view = finder.findRequiredView(source, 2131689691, "field 'cbUserEqualIdCard'");
    target.cbUserEqualIdCard = finder.castView(view, 2131689691, "field 'cbUserEqualIdCard'");
    // The delete button is stored on the target and also gets a click listener from the same
    // lookup.
    view = finder.findRequiredView(source, 2131689692, "field 'ibDelete' and method 'clickEvent'");
    target.ibDelete = finder.castView(view, 2131689692, "field 'ibDelete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.clickEvent(v);
        }
      }
    );
    // Required like the others, so binding fails if the layout lacks this id even though no field
    // keeps it.
    view = finder.findRequiredView(source, 2131689693, "method 'clickEvent'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.clickEvent(v);
        }
      }
    );
  }

  @Override public void unbind(T target) {
    target.etUserName = null;
    target.etIdCard = null;
    target.cbUserEqualIdCard = null;
    target.ibDelete = null;
  }
}
