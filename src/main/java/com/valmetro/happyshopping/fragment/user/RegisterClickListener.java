/*
 * Forwards each click that DebouncingOnClickListener lets through to RegisterFragment.clickEvent,
 * passing the clicked view unchanged.
 */
package com.valmetro.happyshopping.fragment.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click wired by RegisterFragment$$ViewBinder: hands the view to RegisterFragment.clickEvent.
 */
class RegisterClickListener extends DebouncingOnClickListener {

    /**
     * The fragment that receives every click.
     */
    private final RegisterFragment target;

    RegisterClickListener(RegisterFragment$$ViewBinder<?> binder, RegisterFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.clickEvent(v);
    }
}
