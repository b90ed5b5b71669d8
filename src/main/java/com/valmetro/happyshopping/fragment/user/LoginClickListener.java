/*
 * Forwards the clicked view to LoginFragment.clickEvent; the binder argument is not kept, and the
 * debouncing base class decides when doClick runs, dropping rapid repeat taps.
 */
package com.valmetro.happyshopping.fragment.user;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click wired by LoginFragment$$ViewBinder: hands the view to LoginFragment.clickEvent.
 */
class LoginClickListener extends DebouncingOnClickListener {

    private final LoginFragment target;

    LoginClickListener(LoginFragment$$ViewBinder<?> binder, LoginFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.clickEvent(v);
    }
}
