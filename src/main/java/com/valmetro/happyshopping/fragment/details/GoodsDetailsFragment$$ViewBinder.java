/*
 * Finds the eight views GoodsDetailsFragment fills in, namely one LinearLayout field, six TextView
 * fields and a WebView field, and assigns them to its public fields. unbind nulls all eight again.
 * Each lookup uses findRequiredView, so if any view is missing from the layout, bind fails at that
 * lookup and the fields after it stay unset.
 */
package com.valmetro.happyshopping.fragment.details;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class GoodsDetailsFragment$$ViewBinder<T extends com.valmetro.happyshopping.fragment.details.GoodsDetailsFragment> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296578, "field 'mGoodsAdaptPeople'");
    // castView assigns the found view to the field's declared type; a view of a different class
    // fails here instead of later.
    target.adaptPeopleLayout = finder.castView(view, 2131296578, "field 'mGoodsAdaptPeople'");
    view = finder.findRequiredView(source, 2131296579, "field 'mGoodsAgeName'");
    target.ageName = finder.castView(view, 2131296579, "field 'mGoodsAgeName'");
    view = finder.findRequiredView(source, 2131296580, "field 'mGoodsAgeValue'");
    target.ageValue = finder.castView(view, 2131296580, "field 'mGoodsAgeValue'");
    view = finder.findRequiredView(source, 2131296581, "field 'mGoodsPackageName'");
    target.packageName = finder.castView(view, 2131296581, "field 'mGoodsPackageName'");
    view = finder.findRequiredView(source, 2131296582, "field 'mGoodsPackAgeValue'");
    target.packageAgeValue = finder.castView(view, 2131296582, "field 'mGoodsPackAgeValue'");
    view = finder.findRequiredView(source, 2131296583, "field 'mGoodsStageName'");
    target.stageName = finder.castView(view, 2131296583, "field 'mGoodsStageName'");
    view = finder.findRequiredView(source, 2131296584, "field 'mGoodsStageValue'");
    target.stageValue = finder.castView(view, 2131296584, "field 'mGoodsStageValue'");
    view = finder.findRequiredView(source, 2131296585, "field 'mWebView'");
    target.webView = finder.castView(view, 2131296585, "field 'mWebView'");
  }

  @Override
  public void unbind(T target) {
    target.adaptPeopleLayout = null;
    target.ageName = null;
    target.ageValue = null;
    target.packageName = null;
    target.packageAgeValue = null;
    target.stageName = null;
    target.stageValue = null;
    target.webView = null;
  }
}
