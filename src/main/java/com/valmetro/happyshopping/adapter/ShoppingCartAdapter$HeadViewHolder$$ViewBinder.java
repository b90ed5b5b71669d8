/*
 * Attaches the check box and group name of a cart group header to a HeadViewHolder, failing on a
 * missing id, and nulls both fields on unbind.
 */
package com.valmetro.happyshopping.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.valmetro.happyshopping.R;

public class ShoppingCartAdapter$HeadViewHolder$$ViewBinder<T extends ShoppingCartAdapter.HeadViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(Finder finder, T target, Object source) {
        // The cb_checked id also appears in the item row layout, but each lookup searches only the
        // view passed as source.
        target.cbChecked = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.cb_checked, "field 'cbChecked'"), R.id.cb_checked, "field 'cbChecked'");
        target.tvGroupName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_group_name, "field 'tvGroupName'"), R.id.tv_group_name, "field 'tvGroupName'");
    }

    @Override
    public void unbind(T target) {
        target.cbChecked = null;
        target.tvGroupName = null;
    }
}
