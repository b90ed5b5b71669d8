/*
 * Reports a click on a list item with its position, item and tag.
 */
package com.valmetro.happyshopping.callback;

/**
 * 列表项点击回调
 */
public interface ItemClickCallBack<T> {
    void onItemClick(int position, T item, int tag);
}
