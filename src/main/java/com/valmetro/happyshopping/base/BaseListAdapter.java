/*
 * Base adapter that keeps its rows in a list of its own. setData copies the given list in and
 * refreshes the view, and the count, items and ids all come from that list. An item click callback
 * can be stored here for subclasses to fetch.
 */
package com.valmetro.happyshopping.base;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;

import com.valmetro.happyshopping.callback.ItemClickCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView适配器基类, 数据保存在data中
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> data = new ArrayList<T>();
    private ItemClickCallBack<T> itemClick;

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<T> list) {
        data.clear();
        // A null list empties the rows, the same as clearData.
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void clearData() {
        data.clear();
        notifyDataSetChanged();
    }

    public List<T> getDataSource() {
        // Returns the live list; a caller that changes it must call notifyDataSetChanged itself.
        return data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so it changes when rows move.
        return position;
    }

    public void setVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public void setGone(View view) {
        view.setVisibility(View.GONE);
    }

    public int getColor(int resId) {
        return context.getResources().getColor(resId);
    }

    public ItemClickCallBack<T> getItemClick() {
        return itemClick;
    }

    public void setItemClick(ItemClickCallBack<T> itemClick) {
        this.itemClick = itemClick;
    }
}
