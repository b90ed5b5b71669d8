/*
 * A ViewPager that decides, on each move, whether its parent may take over the gesture. On touch
 * down it records the start point and tells the parent not to intercept. On each move it compares
 * the horizontal and vertical distance from that start point. Vertical drags, and horizontal drags
 * past the first or last page, are released to the parent; all other horizontal drags stay with
 * the pager.
 */
package com.valmetro.happyshopping.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * viewpager 滑动冲突
 * 
 */
public class FocusViewPager extends ViewPager {
	
	private float downX;
	private float downY;

	public FocusViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FocusViewPager(Context context) {
		super(context);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		
		int currentItem = getCurrentItem();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			getParent().requestDisallowInterceptTouchEvent(true);//申请父控件不要拦截触摸事件
			break;
		case MotionEvent.ACTION_MOVE:
			float newX = ev.getX();
			float newY = ev.getY();
			// Distances are measured from the down point, not from the previous move. For example,
			// down at (100,100) and a move to (160,130) give dX=60 and dY=30, so the drag counts
			// as horizontal.
			float dX = Math.abs(newX - downX);
			float dY = Math.abs(newY - downY);
			if(dY < dX){ //水平方向滑动
				//滑动到第一个和最后一个时需要父类拦截
				if(currentItem == 0 && newX > downX) {//第0个页面， 从左向右滑动
					// 交给父控件拦截滑动事件
					getParent().requestDisallowInterceptTouchEvent(false);
				}else if(currentItem == getAdapter().getCount() - 1 && newX < downX) {//最后一个页面， 从右向左滑动
					getParent().requestDisallowInterceptTouchEvent(false);
				}else {
					//页面不是第0页和最后一页,  继续申请父控件不拦截事件
					getParent().requestDisallowInterceptTouchEvent(true);
				}
			}else { //竖直方向滑动
				//放父类去拦截滑动事件
				 getParent().requestDisallowInterceptTouchEvent(false);
			}
			break;
		default:
			break;
		}
		// Every event still goes through normal ViewPager dispatch; this override only changes the
		// parent's permission to intercept.
		return super.dispatchTouchEvent(ev);
	}
}
