/*
 * Binds and clears the five view fields of a RedpacketActivity for ButterKnife. bind finds each
 * required view by resource id and casts it to its field's type, and unbind nulls the same five
 * fields.
 */
package com.valmetro.happyshopping.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class RedpacketActivity$$ViewBinder<T extends RedpacketActivity> implements ViewBinder<T> {
  /**
   * A missing id or a wrong type raises an error naming the quoted field.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296728, "field 'mBackIcon'");
    target.mBackIcon = finder.castView(view, 2131296728, "field 'mBackIcon'");
    view = finder.findRequiredView(source, 2131296505, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, 2131296505, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, 2131296506, "field 'mUnUsed'");
    target.mUnUsed = finder.castView(view, 2131296506, "field 'mUnUsed'");
    view = finder.findRequiredView(source, 2131296507, "field 'mUsed'");
    target.mUsed = finder.castView(view, 2131296507, "field 'mUsed'");
    view = finder.findRequiredView(source, 2131296508, "field 'mExpired'");
    target.mExpired = finder.castView(view, 2131296508, "field 'mExpired'");
  }

  @Override public void unbind(T target) {
    target.mBackIcon = null;
    target.mRadioGroup = null;
    target.mUnUsed = null;
    target.mUsed = null;
    target.mExpired = null;
  }
}
