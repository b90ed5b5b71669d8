/*
 * Binds the back button, parcel list, total price text and pay button of the order confirmation
 * screen, and clears them again. bind looks up each view by numeric id and casts it to its field's
 * type, and unbind nulls the same four fields.
 */
package com.valmetro.happyshopping.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class ConfirmIndentActivity$$ViewBinder<T extends ConfirmIndentActivity> implements ViewBinder<T> {
  /**
   * A missing view, or one of another type, throws, with the quoted label naming the field.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296728, "field 'mBackIcon'");
    target.backIcon = finder.castView(view, 2131296728, "field 'mBackIcon'");
    view = finder.findRequiredView(source, 2131296423, "field 'mPackageListview'");
    target.packageListView = finder.castView(view, 2131296423, "field 'mPackageListview'");
    view = finder.findRequiredView(source, 2131296425, "field 'mTotalPrice'");
    target.totalPrice = finder.castView(view, 2131296425, "field 'mTotalPrice'");
    view = finder.findRequiredView(source, 2131296426, "field 'mGoToPayMoney'");
    target.goToPayMoney = finder.castView(view, 2131296426, "field 'mGoToPayMoney'");
  }

  @Override public void unbind(T target) {
    target.backIcon = null;
    target.packageListView = null;
    target.totalPrice = null;
    target.goToPayMoney = null;
  }
}
