/*
 * Binds the back button, tab strip and pager of the logistics screen into the activity and
 * releases them. bind looks up each view by numeric id and casts it, and unbind nulls the three
 * fields.
 */
package com.valmetro.happyshopping.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public class CheckLogisticsActivity$$ViewBinder<T extends CheckLogisticsActivity> implements ViewBinder<T> {
  /**
   * Each lookup throws if the view is missing or has another type, with the quoted label naming
   * the field.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131296728, "field 'mBackIcon'");
    target.backIcon = finder.castView(view, 2131296728, "field 'mBackIcon'");
    view = finder.findRequiredView(source, 2131296421, "field 'mTabLayout'");
    target.tabLayout = finder.castView(view, 2131296421, "field 'mTabLayout'");
    view = finder.findRequiredView(source, 2131296422, "field 'mViewPager'");
    target.viewPager = finder.castView(view, 2131296422, "field 'mViewPager'");
  }

  /**
   * Clears the same three fields that bind set.
   */
  @Override public void unbind(T target) {
    target.backIcon = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
