/*
 * Connects a UserPortalActivity to its views through ButterKnife. bind looks up the tab radio
 * group for rgTabs, then gives each of three clickable views its own listener built from this
 * binder and the target. unbind releases rgTabs.
 */
package com.valmetro.happyshopping.activity.user;

import android.view.View;

import butterknife.ButterKnife;

public class UserPortalActivity$$ViewBinder<T extends com.valmetro.happyshopping.activity.user.UserPortalActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id.
    view = finder.findRequiredView(source, 2131689637, "field 'rgTabs'");
    target.rgTabs = finder.castView(view, 2131689637, "field 'rgTabs'");
    view = finder.findRequiredView(source, 2131689703, "method 'clickEvent'");
    view.setOnClickListener(
      new PortalFirstClickListener(
        this,
        target
      )
    );
    view = finder.findRequiredView(source, 2131689704, "method 'clickEvent'");
    view.setOnClickListener(
      new PortalSecondClickListener(
        this,
        target
      )
    );
    view = finder.findRequiredView(source, 2131689705, "method 'clickEvent'");
    view.setOnClickListener(
      new PortalThirdClickListener(
        this,
        target
      )
    );
  }

  /**
   * rgTabs is the only stored view, so it is the only field cleared.
   */
  @Override public void unbind(T target) {
    target.rgTabs = null;
  }
}
