/*
 * Implements the ButterKnife ViewBinder for LoginFragment. bind finds the phone and password views
 * and stores them in the target, then finds two more required views and sets a listener on each,
 * built from this binder and the target; unbind clears only the two fields.
 */
package com.valmetro.happyshopping.fragment.user;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class LoginFragment$$ViewBinder<T extends com.valmetro.happyshopping.fragment.user.LoginFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689863, "field 'etPhone'");
    target.etPhone = finder.castView(view, 2131689863, "field 'etPhone'");
    view = finder.findRequiredView(source, 2131689864, "field 'etPwd'");
    target.etPwd = finder.castView(view, 2131689864, "field 'etPwd'");
    // These two views are not stored; their descriptions name clickEvent as the method the clicks
    // belong to.
    view = finder.findRequiredView(source, 2131689865, "method 'clickEvent'");
    view.setOnClickListener(
      new LoginClickListener(this, target)
    );
    view = finder.findRequiredView(source, 2131689866, "method 'clickEvent'");
    view.setOnClickListener(
      new ForgetPswListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.etPhone = null;
    target.etPwd = null;
  }
}
