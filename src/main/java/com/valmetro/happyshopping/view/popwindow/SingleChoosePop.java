/*
 * A full-width popup built from pop_single_choose, with a title and a list of the given strings.
 * Tapping a row dismisses the popup first and then passes the row index to the listener. The
 * listener is called without a null check, so it must not be null.
 */
package com.valmetro.happyshopping.view.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valmetro.happyshopping.R;

/**
 * 底部单选弹窗：标题加选项列表，点选一项后关闭并回调其下标
 */
public class SingleChoosePop extends PopupWindow {

    public interface OnChooseListener {
        void onChoose(int index);
    }

    public SingleChoosePop(Activity activity, String title, String[] items, final OnChooseListener listener) {
        super(activity);
        View v = View.inflate(activity, R.layout.pop_single_choose, null);
        setContentView(v);
        ((TextView) v.findViewById(R.id.tv_pop_title)).setText(title);
        ListView lvItems = (ListView) v.findViewById(R.id.lv_pop_items);
        // Each string becomes one row of the platform's one-line item layout, so the reported
        // index equals the string's position in items.
        lvItems.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        lvItems.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dismiss();
                listener.onChoose(position);
            }
        });
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A white background drawable gives the popup its own backing behind the content layout.
        setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        setAnimationStyle(R.style.PopuStyle);
    }
}
