/*
 * Forwards a click on a portal view to UserPortalActivity.clickEvent. The ButterKnife
 * DebouncingOnClickListener base filters rapid repeat clicks before doClick runs, and the binder
 * argument is not stored.
 */
package com.valmetro.happyshopping.activity.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click wired by UserPortalActivity$$ViewBinder: hands the view to UserPortalActivity.clickEvent.
 */
class PortalFirstClickListener extends DebouncingOnClickListener {

    private final UserPortalActivity target;

    PortalFirstClickListener(UserPortalActivity$$ViewBinder<?> binder, UserPortalActivity target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.clickEvent(v);
    }
}
