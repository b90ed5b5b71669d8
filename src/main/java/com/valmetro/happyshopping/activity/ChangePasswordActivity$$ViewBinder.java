/*
 * Binds eight views of the password screen into the activity's fields and clears them again. bind
 * looks up each view by numeric id in the given source and casts it to its field's type, and
 * unbind sets the same eight fields to null. bind must run after the layout is set and before any
 * field is read.
 */
package com.valmetro.happyshopping.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valmetro.happyshopping.view.ClearEditText;

// Generated code from Butter Knife. Do not modify!
public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> implements ViewBinder<T> {
  /**
   * findRequiredView throws if the id is not in the source, and castView throws if the view has
   * another type. The quoted label names the field in that error, so one missing view stops the
   * whole binding.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296728, "field 'mBackIcon'");
    target.backIcon = finder.castView(view, 2131296728, "field 'mBackIcon'");
    view = finder.findRequiredView(source, 2131296412, "field 'mPhoneNumber'");
    target.phoneNumber = finder.castView(view, 2131296412, "field 'mPhoneNumber'");
    view = finder.findRequiredView(source, 2131296414, "field 'mAuthCode'");
    target.authCode = finder.castView(view, 2131296414, "field 'mAuthCode'");
    view = finder.findRequiredView(source, 2131296415, "field 'mGetAuthCode'");
    target.getAuthCode = finder.castView(view, 2131296415, "field 'mGetAuthCode'");
    view = finder.findRequiredView(source, 2131296418, "field 'mNewPwd'");
    target.newPwd = finder.castView(view, 2131296418, "field 'mNewPwd'");
    view = finder.findRequiredView(source, 2131296420, "field 'mSaveNewPwd'");
    target.saveNewPwd = finder.castView(view, 2131296420, "field 'mSaveNewPwd'");
    view = finder.findRequiredView(source, 2131296416, "field 'mAuthcodeSent'");
    target.authcodeSent = finder.castView(view, 2131296416, "field 'mAuthcodeSent'");
    view = finder.findRequiredView(source, 2131296419, "field 'mForgetPsw'");
    target.forgetPsw = finder.castView(view, 2131296419, "field 'mForgetPsw'");
  }

  /**
   * Drops every reference that bind set, so the activity no longer holds its views; any field read
   * after this is null.
   */
  @Override public void unbind(T target) {
    target.backIcon = null;
    target.phoneNumber = null;
    target.authCode = null;
    target.getAuthCode = null;
    target.newPwd = null;
    target.saveNewPwd = null;
    target.authcodeSent = null;
    target.forgetPsw = null;
  }
}
