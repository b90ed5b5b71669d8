/*
 * RecyclerView counterpart of BaseListAdapter. The rows live in a list of its own, setData
 * replaces them and notifies the whole set, and getItemCount reads the list size. Creating and
 * binding view holders is left to subclasses.
 */
package com.valmetro.happyshopping.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valmetro.happyshopping.callback.ItemClickCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView适配器基类, 数据保存在data中
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context context;
    protected List<T> data = new ArrayList<T>();
    private ItemClickCallBack<T> itemClick;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<T> list) {
        data.clear();
        // A null list leaves the adapter empty.
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<T> getDataSource() {
        // The live list is returned; changes made to it show only after a notify call.
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setVisible(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public void setGone(View view) {
        view.setVisibility(View.GONE);
    }

    public ItemClickCallBack<T> getItemClick() {
        return itemClick;
    }

    public void setItemClick(ItemClickCallBack<T> itemClick) {
        this.itemClick = itemClick;
    }
}
