/*
 * Connects a SplashNewActivity's views to its fields and its click handler. bind looks up each
 * view by id in the source, casts it to the field's type and stores it on the target. The three
 * login-area views each get a debouncing listener that forwards to clickEvent, so rapid repeat
 * taps are dropped rather than delivered twice. unbind clears the same seven fields so the
 * activity no longer holds those views.
 */
package com.valmetro.happyshopping.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class SplashNewActivity$$ViewBinder<T extends SplashNewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with the quoted description when the id is absent, so the layout
    // must contain every view listed here.
    view = finder.findRequiredView(source, 2131689777, "field 'viewPager'");
    target.viewPager = finder.castView(view, 2131689777, "field 'viewPager'");
    view = finder.findRequiredView(source, 2131689778, "field 'ivWxLogin' and method 'clickEvent'");
    target.ivWxLogin = finder.castView(view, 2131689778, "field 'ivWxLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.clickEvent(v);
        }
      }
    );
    view = finder.findRequiredView(source, 2131689780, "field 'ivJustLook' and method 'clickEvent'");
    target.ivJustLook = finder.castView(view, 2131689780, "field 'ivJustLook'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.clickEvent(v);
        }
      }
    );
    view = finder.findRequiredView(source, 2131689779, "field 'tvPhoneLogin' and method 'clickEvent'");
    target.tvPhoneLogin = finder.castView(view, 2131689779, "field 'tvPhoneLogin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.clickEvent(v);
        }
      }
    );
    view = finder.findRequiredView(source, 2131689782, "field 'llPointContainer'");
    target.llPointContainer = finder.castView(view, 2131689782, "field 'llPointContainer'");
    view = finder.findRequiredView(source, 2131689776, "field 'guidePointSelected'");
    // guidePointSelected is declared as a plain View, so it is stored without a cast.
    target.guidePointSelected = view;
    view = finder.findRequiredView(source, 2131689781, "field 'rlIndicatorLayout'");
    target.rlIndicatorLayout = finder.castView(view, 2131689781, "field 'rlIndicatorLayout'");
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.viewPager = null;
    target.ivWxLogin = null;
    target.ivJustLook = null;
    target.tvPhoneLogin = null;
    target.llPointContainer = null;
    target.guidePointSelected = null;
    target.rlIndicatorLayout = null;
  }
}
