/*
 * A wrap-content popup that holds a bare ListView. The caller supplies an AbstractSpinerAdapter
 * through setAdatper and, optionally, a selection listener. Tapping a row dismisses the popup
 * first and then reports the row index; with no listener set, it only dismisses.
 */
package com.valmetro.happyshopping.view.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * 下拉弹窗：列表点选一项后关闭并回调其下标
 */
public class SpinerPopWindow extends PopupWindow {
    private ListView mListView;
    private AbstractSpinerAdapter.IOnItemSelectListener mItemSelectListener;

    public SpinerPopWindow(Context context) {
        super(context);
        mListView = new ListView(context);
        setContentView(mListView);
        // The popup takes the list's measured size instead of filling the screen.
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                if (mItemSelectListener != null) {
                    mItemSelectListener.onItemClick(position);
                }
            }
        });
    }

    public void setItemListener(AbstractSpinerAdapter.IOnItemSelectListener listener) {
        mItemSelectListener = listener;
    }

    /**
     * The adapter goes straight onto the list, so refreshData on it updates the rows shown in an
     * open popup.
     */
    public void setAdatper(AbstractSpinerAdapter adapter) {
        mListView.setAdapter(adapter);
    }
}
