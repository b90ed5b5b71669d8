/*
 * Holds the tag data list and a set of positions to show as checked, and builds one view per item
 * through getView. TagFlowLayout registers itself through setLayout and reads the checked set
 * whenever it rebuilds. Because of that link, setSelectedList rebuilds an already attached layout
 * at once.
 */
package com.valmetro.happyshopping.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * TagFlowLayout的数据和标签视图
 */
public abstract class TagAdapter<T> {

    private List<T> mTagDatas;
    /**
     * A set, so duplicate positions count once; a position outside the data is kept but never
     * matches a tag.
     */
    private final Set<Integer> mCheckedPosList = new HashSet<Integer>();
    private TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    /**
     * 设置选中的标签, setAdapter之后调用也会更新显示
     */
    public void setSelectedList(int... positions) {
        mCheckedPosList.clear();
        for (int pos : positions) {
            mCheckedPosList.add(pos);
        }
        if (mLayout != null) {
            mLayout.changeAdapter();
        }
    }

    Set<Integer> getPreCheckedList() {
        return mCheckedPosList;
    }

    void setLayout(TagFlowLayout layout) {
        mLayout = layout;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
