/*
 * Wires a WxLoginActivity's three clickable views through ButterKnife. bind looks up each required
 * view and gives it its own listener built from this binder and the target; the lookup
 * descriptions name clickEvent.
 */
package com.valmetro.happyshopping.activity.user;

import android.view.View;

import butterknife.ButterKnife;

public class WxLoginActivity$$ViewBinder<T extends com.valmetro.happyshopping.activity.user.WxLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689778, "method 'clickEvent'");
    view.setOnClickListener(
      new WxLoginFirstClickListener(
        this,
        target
      )
    );
    view = finder.findRequiredView(source, 2131689779, "method 'clickEvent'");
    view.setOnClickListener(
      new WxLoginSecondClickListener(
        this,
        target
      )
    );
    view = finder.findRequiredView(source, 2131689780, "method 'clickEvent'");
    view.setOnClickListener(
      new WxLoginThirdClickListener(
        this,
        target
      )
    );
  }

  /**
   * No view is stored in a field, so there is nothing to clear.
   */
  @Override public void unbind(T target) {
  }
}
