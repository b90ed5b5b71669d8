/*
 * Wires the popup's list and warning text fields of DiscountSelectPop by looking each view up by
 * id in the given source and casting it, and clears both fields on unbind.
 */
package com.valmetro.happyshopping.view.popwindow;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valmetro.happyshopping.R;

public class DiscountSelectPop$$ViewBinder<T extends DiscountSelectPop> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, final T target, Object source) {
        View view;
        // A required lookup, so a layout lacking this id fails here rather than leaving the field
        // null.
        view = (View) finder.findRequiredView(source, R.id.lvItems, "field 'lvItems'");
        target.lvItems = finder.castView(view, R.id.lvItems, "field 'lvItems'");
        view = (View) finder.findRequiredView(source, R.id.tvNoWarn, "field 'tvNoWarn'");
        target.tvNoWarn = finder.castView(view, R.id.tvNoWarn, "field 'tvNoWarn'");
    }

    @Override
    public void unbind(T target) {
        target.lvItems = null;
        target.tvNoWarn = null;
    }
}
