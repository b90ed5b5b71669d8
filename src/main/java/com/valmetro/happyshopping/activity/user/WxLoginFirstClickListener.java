/*
 * Forwards a click on a WeChat login view to WxLoginActivity.clickEvent. The ButterKnife
 * debouncing base drops rapid repeat clicks, and the binder argument is not stored.
 */
package com.valmetro.happyshopping.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click wired by WxLoginActivity$$ViewBinder: hands the view to WxLoginActivity.clickEvent.
 */
class WxLoginFirstClickListener extends DebouncingOnClickListener {

    private final WxLoginActivity target;

    WxLoginFirstClickListener(WxLoginActivity$$ViewBinder<?> binder, WxLoginActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.clickEvent(v);
    }
}
