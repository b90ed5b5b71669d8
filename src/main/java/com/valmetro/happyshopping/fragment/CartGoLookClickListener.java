/*
 * Click listener created by CartFragment's view binder that forwards the clicked view to
 * CartFragment.clickEvent; the binder argument is not kept, and the debouncing base class calls
 * doClick.
 */
package com.valmetro.happyshopping.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * CartFragment$$ViewBinder 绑定的点击事件，交给 clickEvent
 */
public class CartGoLookClickListener extends DebouncingOnClickListener {
    private final CartFragment target;

    public CartGoLookClickListener(CartFragment$$ViewBinder<?> binder, CartFragment target) {
        this.target = target;
    }

    @Override
    public void doClick(View v) {
        target.clickEvent(v);
    }
}
