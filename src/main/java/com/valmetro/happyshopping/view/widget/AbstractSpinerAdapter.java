/*
 * A list adapter over a replaceable list that shows each item as String.valueOf of it in a
 * one-line platform row. refreshData swaps the list and the selected index together and then
 * notifies the list, so both change in one step. selIndex is protected, for subclasses to use.
 */
package com.valmetro.happyshopping.view.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉列表适配器：每项显示 toString()，选中项为 selIndex
 */
public abstract class AbstractSpinerAdapter<T> extends BaseAdapter {

    public interface IOnItemSelectListener {
        void onItemClick(int pos);
    }

    protected Context context;
    /**
     * Starts empty, so getCount is 0 before refreshData. refreshData stores the caller's list
     * itself, so later changes to that list show after the next notify.
     */
    protected List<T> objects = new ArrayList<>();
    protected int selIndex;

    public AbstractSpinerAdapter(Context context) {
        this.context = context;
    }

    public void refreshData(List<T> objects, int selIndex) {
        this.objects = objects;
        this.selIndex = selIndex;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public Object getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given. The cast to TextView holds because the root
        // of simple_list_item_1 is a TextView.
        if (convertView == null) {
            convertView = View.inflate(context, android.R.layout.simple_list_item_1, null);
        }
        ((TextView) convertView).setText(String.valueOf(objects.get(position)));
        return convertView;
    }
}
