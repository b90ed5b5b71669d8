/*
 * Lets a ListView sit inside a scrolling parent. When the canWithScroll layout attribute is true
 * it measures itself tall enough for every row. It always swallows drag moves, so the list never
 * scrolls by itself.
 */
package com.valmetro.happyshopping.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import com.valmetro.happyshopping.R;

/**
 * description：在ScrollView内正常显示listView
 */
public class BaseListview extends ListView {
	private boolean canWithScroll = false;

	public BaseListview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Reads canWithScroll from the XML attributes, keeping false when it is absent, and
		// recycles the array after the read.
		TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.BaseListView, 0, 0);
		if (arr != null) {
			canWithScroll = arr.getBoolean(R.styleable.BaseListView_canWithScroll,canWithScroll);
			arr.recycle();
		}
	}

	public BaseListview(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BaseListview(Context context) {
		this(context, null, 0);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = heightMeasureSpec;
		if(canWithScroll){
			// Shifting by two keeps the size inside the 30 bits a MeasureSpec leaves beside its
			// mode bits. AT_MOST with this bound lets the list report the full height of all its
			// rows.
			expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
					MeasureSpec.AT_MOST);
		}

		super.onMeasure(widthMeasureSpec, expandSpec);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// ACTION_MOVE is reported as handled without reaching the list. Down and up events still
		// pass through, so item clicks keep working.
		if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}
}
