/*
 * Fills the nine view fields of an OrdersActivity from a view source, and clears them again, as
 * ButterKnife's binder for that class. bind looks up each field by its resource id and casts it to
 * the field's declared type. unbind sets the same nine fields back to null.
 */
package com.valmetro.happyshopping.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class OrdersActivity$$ViewBinder<T extends OrdersActivity> implements ViewBinder<T> {
  /**
   * Each pair first finds a view that must exist, then casts it. The quoted text names the field
   * in the error ButterKnife raises when the id is missing or the cast fails.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296728, "field 'mBackIcon'");
    target.mBackIcon = finder.castView(view, 2131296728, "field 'mBackIcon'");
    view = finder.findRequiredView(source, 2131296730, "field 'mRightText'");
    target.mRightText = finder.castView(view, 2131296730, "field 'mRightText'");
    view = finder.findRequiredView(source, 2131296481, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, 2131296481, "field 'mViewPager'");
    view = finder.findRequiredView(source, 2131296475, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, 2131296475, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, 2131296476, "field 'mAll'");
    target.mAll = finder.castView(view, 2131296476, "field 'mAll'");
    view = finder.findRequiredView(source, 2131296477, "field 'mWaitPay'");
    target.mWaitPay = finder.castView(view, 2131296477, "field 'mWaitPay'");
    view = finder.findRequiredView(source, 2131296478, "field 'mWaitGet'");
    target.mWaitGet = finder.castView(view, 2131296478, "field 'mWaitGet'");
    view = finder.findRequiredView(source, 2131296479, "field 'mWaitEvaluate'");
    target.mWaitEvaluate = finder.castView(view, 2131296479, "field 'mWaitEvaluate'");
    view = finder.findRequiredView(source, 2131296480, "field 'mComplete'");
    target.mComplete = finder.castView(view, 2131296480, "field 'mComplete'");
  }

  /**
   * Drops the references to exactly the fields that bind set, so the activity no longer holds its
   * views. The list must match bind's, or a view stays referenced.
   */
  @Override public void unbind(T target) {
    target.mBackIcon = null;
    target.mRightText = null;
    target.mViewPager = null;
    target.mRadioGroup = null;
    target.mAll = null;
    target.mWaitPay = null;
    target.mWaitGet = null;
    target.mWaitEvaluate = null;
    target.mComplete = null;
  }
}
