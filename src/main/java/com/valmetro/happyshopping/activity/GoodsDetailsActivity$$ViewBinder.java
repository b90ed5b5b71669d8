/*
 * Binds the activity's view fields to the views inside a source and later clears them. bind looks
 * up each required view by resource id through the finder, casts it to the field's declared type
 * and stores it straight on the target. unbind sets the same twenty-five fields back to null. Some
 * fields have no access modifier, so the binder has to live in the activity's package to assign
 * them. bind must run after the layout exists, and once unbind has run, activity code reading
 * these fields gets null.
 */
package com.valmetro.happyshopping.activity;

import android.view.View;

import butterknife.ButterKnife$Finder;
import butterknife.ButterKnife$ViewBinder;

/**
 * The type bound lets one binder serve the activity or any subclass of it, with plain field
 * assignment and no reflection.
 */
public class GoodsDetailsActivity$$ViewBinder<T extends com.valmetro.happyshopping.activity.GoodsDetailsActivity> implements ButterKnife$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife$Finder finder, final T target, Object source) {
    // One View local is reused for every lookup; each value only lives between a find and its
    // cast.
    View view;
    // findRequiredView fails with an error quoting the description string when no view has this
    // id, so a layout lacking any of these ids stops binding there and every later field stays
    // unset.
    view = finder.findRequiredView(source, 2131296728, "field 'mTitleLeftBack'");
    // castView takes its target type from the field being assigned, here a LinearLayout, and
    // reports the same description if the found view is of another class.
    target.mTitleLeftBack = finder.castView(view, 2131296728, "field 'mTitleLeftBack'");
    view = finder.findRequiredView(source, 2131296731, "field 'mTitleRightShareIcon'");
    target.mTitleRightShareIcon = finder.castView(view, 2131296731, "field 'mTitleRightShareIcon'");
    view = finder.findRequiredView(source, 2131296732, "field 'mTitleRightCollectIcon'");
    target.mTitleRightCollectIcon = finder.castView(view, 2131296732, "field 'mTitleRightCollectIcon'");
    view = finder.findRequiredView(source, 2131296729, "field 'mGoodsDesTitle'");
    target.mGoodsDesTitle = finder.castView(view, 2131296729, "field 'mGoodsDesTitle'");
    view = finder.findRequiredView(source, 2131296431, "field 'mCirclepicpager'");
    target.mCirclepicpager = finder.castView(view, 2131296431, "field 'mCirclepicpager'");
    view = finder.findRequiredView(source, 2131296433, "field 'mPicPointContainer'");
    target.mPicPointContainer = finder.castView(view, 2131296433, "field 'mPicPointContainer'");
    view = finder.findRequiredView(source, 2131296432, "field 'mPicSelectedContainer'");
    target.mPicSelectedContainer = finder.castView(view, 2131296432, "field 'mPicSelectedContainer'");
    view = finder.findRequiredView(source, 2131296434, "field 'mGoodsPrice'");
    target.mGoodsPrice = finder.castView(view, 2131296434, "field 'mGoodsPrice'");
    view = finder.findRequiredView(source, 2131296435, "field 'mGoodsTaxPrice'");
    target.mGoodsTaxPrice = finder.castView(view, 2131296435, "field 'mGoodsTaxPrice'");
    view = finder.findRequiredView(source, 2131296436, "field 'mGoodsName'");
    target.mGoodsName = finder.castView(view, 2131296436, "field 'mGoodsName'");
    view = finder.findRequiredView(source, 2131296438, "field 'mGoodsPropertyNameOne'");
    target.mGoodsPropertyNameOne = finder.castView(view, 2131296438, "field 'mGoodsPropertyNameOne'");
    view = finder.findRequiredView(source, 2131296437, "field 'mGoodsPropertyOne'");
    target.mGoodsPropertyOne = finder.castView(view, 2131296437, "field 'mGoodsPropertyOne'");
    view = finder.findRequiredView(source, 2131296441, "field 'mGoodsClassficationName'");
    target.mGoodsClassficationName = finder.castView(view, 2131296441, "field 'mGoodsClassficationName'");
    view = finder.findRequiredView(source, 2131296440, "field 'mGoodsClassfication'");
    target.mGoodsClassfication = finder.castView(view, 2131296440, "field 'mGoodsClassfication'");
    view = finder.findRequiredView(source, 2131296444, "field 'mRadioGroup'");
    target.mRadioGroup = finder.castView(view, 2131296444, "field 'mRadioGroup'");
    view = finder.findRequiredView(source, 2131296445, "field 'mGoodsDetails'");
    target.mGoodsDetails = finder.castView(view, 2131296445, "field 'mGoodsDetails'");
    view = finder.findRequiredView(source, 2131296446, "field 'mGoodsBuyCounsel'");
    target.mGoodsBuyCounsel = finder.castView(view, 2131296446, "field 'mGoodsBuyCounsel'");
    view = finder.findRequiredView(source, 2131296430, "field 'mScrollView'");
    target.mScrollView = finder.castView(view, 2131296430, "field 'mScrollView'");
    view = finder.findRequiredView(source, 2131296451, "field 'mShoppingCartNumberIcon'");
    target.mShoppingCartNumberIcon = finder.castView(view, 2131296451, "field 'mShoppingCartNumberIcon'");
    view = finder.findRequiredView(source, 2131296450, "field 'mShoppingCartIcon'");
    target.mShoppingCartIcon = finder.castView(view, 2131296450, "field 'mShoppingCartIcon'");
    view = finder.findRequiredView(source, 2131296452, "field 'mAddToShoppingCart'");
    target.mAddToShoppingCart = finder.castView(view, 2131296452, "field 'mAddToShoppingCart'");
    view = finder.findRequiredView(source, 2131296439, "field 'mPropertiesContainer'");
    target.mPropertiesContainer = finder.castView(view, 2131296439, "field 'mPropertiesContainer'");
    view = finder.findRequiredView(source, 2131296442, "field 'mLlClassficationContainer'");
    target.mLlClassficationContainer = finder.castView(view, 2131296442, "field 'mLlClassficationContainer'");
    // The activity's initData reaches into this selector's inner minus button, so bind has to
    // finish before initData runs.
    view = finder.findRequiredView(source, 2131296443, "field 'mScvGoodsCount'");
    target.mScvGoodsCount = finder.castView(view, 2131296443, "field 'mScvGoodsCount'");
    view = finder.findRequiredView(source, 2131296449, "field 'mBackTop'");
    target.mBackTop = finder.castView(view, 2131296449, "field 'mBackTop'");
  }

  /**
   * Clears exactly the fields bind set, in the same order; the views themselves and any listeners
   * on them are left untouched.
   */
  @Override
  public void unbind(T target) {
    target.mTitleLeftBack = null;
    target.mTitleRightShareIcon = null;
    target.mTitleRightCollectIcon = null;
    target.mGoodsDesTitle = null;
    target.mCirclepicpager = null;
    target.mPicPointContainer = null;
    target.mPicSelectedContainer = null;
    target.mGoodsPrice = null;
    target.mGoodsTaxPrice = null;
    target.mGoodsName = null;
    target.mGoodsPropertyNameOne = null;
    target.mGoodsPropertyOne = null;
    target.mGoodsClassficationName = null;
    target.mGoodsClassfication = null;
    target.mRadioGroup = null;
    target.mGoodsDetails = null;
    target.mGoodsBuyCounsel = null;
    target.mScrollView = null;
    target.mShoppingCartNumberIcon = null;
    target.mShoppingCartIcon = null;
    target.mAddToShoppingCart = null;
    target.mPropertiesContainer = null;
    target.mLlClassficationContainer = null;
    target.mScvGoodsCount = null;
    target.mBackTop = null;
  }
}
