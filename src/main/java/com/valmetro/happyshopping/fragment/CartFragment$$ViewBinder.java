/*
 * Binds the cart screen's views into the eleven matching fields of a CartFragment by resource id.
 * Two of them, ivGoLook and ivPay, also get click listeners that are built from this binder and
 * the target.
 */
package com.valmetro.happyshopping.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CartFragment$$ViewBinder<T extends CartFragment> implements ViewBinder<T> {
  /**
   * Each view is found with findRequiredView and then cast to its field's type with castView. The
   * quoted string names the field only for the error message produced when a view is missing or
   * has the wrong type. The numeric ids must match the ids in the fragment's layout.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131689639, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, 2131689639, "field 'rlTitle'");
    view = finder.findRequiredView(source, 2131689830, "field 'tvNotification'");
    target.tvNotification = finder.castView(view, 2131689830, "field 'tvNotification'");
    view = finder.findRequiredView(source, 2131689695, "field 'lvItems'");
    target.lvItems = finder.castView(view, 2131689695, "field 'lvItems'");
    // This description names both the field and the clickEvent method because this one view serves
    // both.
    view = finder.findRequiredView(source, 2131689832, "field 'ivGoLook' and method 'clickEvent'");
    target.ivGoLook = finder.castView(view, 2131689832, "field 'ivGoLook'");
    // This listener holds the target, so the click reaches the fragment that was bound here.
    view.setOnClickListener(
      new CartGoLookClickListener(this, target));
    view = finder.findRequiredView(source, 2131689831, "field 'rlEmptyView'");
    target.rlEmptyView = finder.castView(view, 2131689831, "field 'rlEmptyView'");
    view = finder.findRequiredView(source, 2131689833, "field 'cbChooseAll'");
    target.cbChooseAll = finder.castView(view, 2131689833, "field 'cbChooseAll'");
    view = finder.findRequiredView(source, 2131689835, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, 2131689835, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, 2131689836, "field 'ivPay' and method 'clickEvent'");
    target.ivPay = finder.castView(view, 2131689836, "field 'ivPay'");
    view.setOnClickListener(
      new CartPayClickListener(this, target));
    view = finder.findRequiredView(source, 2131689694, "field 'ptrFrame'");
    target.ptrFrame = finder.castView(view, 2131689694, "field 'ptrFrame'");
    view = finder.findRequiredView(source, 2131689829, "field 'rlNotification'");
    target.rlNotification = finder.castView(view, 2131689829, "field 'rlNotification'");
    view = finder.findRequiredView(source, 2131689834, "field 'tvCartPriceName'");
    target.tvCartPriceName = finder.castView(view, 2131689834, "field 'tvCartPriceName'");
  }

  /**
   * Clears every field set in bind, so the fragment keeps no references to views after it releases
   * its layout.
   */
  @Override public void unbind(T target) {
    target.rlTitle = null;
    target.tvNotification = null;
    target.lvItems = null;
    target.ivGoLook = null;
    target.rlEmptyView = null;
    target.cbChooseAll = null;
    target.tvTotalPrice = null;
    target.ivPay = null;
    target.ptrFrame = null;
    target.rlNotification = null;
    target.tvCartPriceName = null;
  }
}
