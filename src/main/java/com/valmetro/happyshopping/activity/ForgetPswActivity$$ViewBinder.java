/*
 * Finds the seven password-reset views by numeric resource id in the source and stores each one in
 * the matching field of the target activity. unbind clears the same seven fields to null.
 */
package com.valmetro.happyshopping.activity;

import android.view.View;

import butterknife.ButterKnife;

public class ForgetPswActivity$$ViewBinder<T extends ForgetPswActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296728, "field 'mBackIcon'");
    target.backIcon = finder.castView(view, 2131296728, "field 'mBackIcon'");
    view = finder.findRequiredView(source, 2131296412, "field 'mPhoneNumber'");
    target.phoneNumber = finder.castView(view, 2131296412, "field 'mPhoneNumber'");
    view = finder.findRequiredView(source, 2131296414, "field 'mAuthCode'");
    target.authCode = finder.castView(view, 2131296414, "field 'mAuthCode'");
    view = finder.findRequiredView(source, 2131296415, "field 'mGetAuthCode'");
    // The quoted text only appears in the error ButterKnife raises when a required view is
    // missing, so it need not match the field name it is assigned to.
    target.getAuthCodeButton = finder.castView(view, 2131296415, "field 'mGetAuthCode'");
    view = finder.findRequiredView(source, 2131296418, "field 'mNewPwd'");
    target.newPwd = finder.castView(view, 2131296418, "field 'mNewPwd'");
    view = finder.findRequiredView(source, 2131296420, "field 'mSaveNewPwd'");
    target.saveNewPwdButton = finder.castView(view, 2131296420, "field 'mSaveNewPwd'");
    view = finder.findRequiredView(source, 2131296416, "field 'mAuthcodeSent'");
    target.authcodeSentText = finder.castView(view, 2131296416, "field 'mAuthcodeSent'");
  }

  /**
   * Nulling every bound field here keeps the activity from holding views once it is unbound.
   */
  @Override public void unbind(T target) {
    target.backIcon = null;
    target.phoneNumber = null;
    target.authCode = null;
    target.getAuthCodeButton = null;
    target.newPwd = null;
    target.saveNewPwdButton = null;
    target.authcodeSentText = null;
  }
}
