package com.valmetro.happyshopping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * A ScrollView that leaves mostly horizontal drags to its children and lets a listener decide on
 * the others. Down resets the accumulated travel and lets ScrollView record the start. Each move
 * adds the absolute x and y steps since the last event. If x travel leads, it does not intercept;
 * otherwise it defers to ScrollView when there is no listener or the listener returns true.
 */
public class StrongerScrollView extends ScrollView {
	private float xDistance, yDistance, xLast, yLast;
	public interface OnInterceptListener {
		public boolean isIntercept();
	}
	private OnInterceptListener onInterceptListener;
	

	public StrongerScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean intercept = false;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Travel is reset on each down so one gesture's distance does not carry into the next.
			xDistance = yDistance = 0f;
			xLast = ev.getX();
			yLast = ev.getY();
			intercept = super.onInterceptTouchEvent(ev);
			break;
		case MotionEvent.ACTION_MOVE:
			final float curX = ev.getX();
			final float curY = ev.getY();

			// This sums the path length, not the net offset: moving 5 px right and then 5 px left
			// gives xDistance 10.
			xDistance += Math.abs(curX - xLast);
			yDistance += Math.abs(curY - yLast);
			xLast = curX;
			yLast = curY;

			if (xDistance > yDistance) {
				intercept = false;
			} else if (onInterceptListener == null || onInterceptListener != null && onInterceptListener.isIntercept()) {
				intercept  = super.onInterceptTouchEvent(ev);
			}
			
			break;
		default:
			// Up, cancel and other actions go to ScrollView so its own drag tracking finishes
			// normally.
			intercept = super.onInterceptTouchEvent(ev);
			break;
		}

		return intercept;
	}

	public OnInterceptListener getOnInterceptListener() {
		return onInterceptListener;
	}

	public void setOnInterceptListener(OnInterceptListener onInterceptListener) {
		this.onInterceptListener = onInterceptListener;
	}
	
}
