/*
 * Finds the seven views CheckLogisticsFragment shows logistics with, namely two list fields, four
 * text fields and a container layout, and assigns each to the matching fragment field. unbind
 * nulls all seven. Every lookup goes through findRequiredView, so if one view is absent, bind
 * fails at that point and the fields after it stay unassigned.
 */
package com.valmetro.happyshopping.fragment.orders;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class CheckLogisticsFragment$$ViewBinder<T extends com.valmetro.happyshopping.fragment.orders.CheckLogisticsFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296566, "field 'mGoodsListview'");
    // castView checks that the found view fits the field's type before assigning it, so a
    // mismatched view class fails at this lookup.
    target.goodsListView = finder.castView(view, 2131296566, "field 'mGoodsListview'");
    view = finder.findRequiredView(source, 2131296567, "field 'mLogisticsStatus'");
    target.logisticsStatus = finder.castView(view, 2131296567, "field 'mLogisticsStatus'");
    view = finder.findRequiredView(source, 2131296569, "field 'mCompanyName'");
    target.companyName = finder.castView(view, 2131296569, "field 'mCompanyName'");
    view = finder.findRequiredView(source, 2131296570, "field 'mNumber'");
    target.trackingNumber = finder.castView(view, 2131296570, "field 'mNumber'");
    view = finder.findRequiredView(source, 2131296571, "field 'mListview'");
    target.expressListView = finder.castView(view, 2131296571, "field 'mListview'");
    view = finder.findRequiredView(source, 2131296572, "field 'mEmptyView'");
    target.emptyView = finder.castView(view, 2131296572, "field 'mEmptyView'");
    view = finder.findRequiredView(source, 2131296568, "field 'mLinearLayout'");
    target.contentLayout = finder.castView(view, 2131296568, "field 'mLinearLayout'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same seven fields that bind set, so no view of the destroyed layout stays
    // reachable through the fragment.
    target.goodsListView = null;
    target.logisticsStatus = null;
    target.companyName = null;
    target.trackingNumber = null;
    target.expressListView = null;
    target.emptyView = null;
    target.contentLayout = null;
  }
}
