/*
 * ButterKnife binder for StoreOrdersActivity. bind looks up the back layout, the list and the
 * empty view in source and assigns them to the activity's package-visible fields. unbind nulls
 * those same three fields. findRequiredView fails when a view is missing, with the quoted text
 * used in its error message.
 */
package com.valmetro.happyshopping.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.valmetro.happyshopping.R;

public class StoreOrdersActivity$$ViewBinder<T extends StoreOrdersActivity> implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.back_layout, "field 'mBackIcon'");
        target.backLayout = finder.castView(view, R.id.back_layout, "field 'mBackIcon'");
        view = finder.findRequiredView(source, R.id.store_orders_list, "field 'mListView'");
        target.listView = finder.castView(view, R.id.store_orders_list, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.empty_view, "field 'mEmptyView'");
        target.emptyView = finder.castView(view, R.id.empty_view, "field 'mEmptyView'");
    }

    @Override
    public void unbind(T target) {
        target.backLayout = null;
        target.listView = null;
        target.emptyView = null;
    }
}
