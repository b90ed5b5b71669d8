/*
 * A ViewPager whose touch interception catches IllegalArgumentException from the base class and
 * answers false instead, so the event is not intercepted.
 */
package com.valmetro.happyshopping.view.ScaleView;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 子控件缩放图片时ViewPager可能抛出IllegalArgumentException, 这里忽略它
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Answering false leaves the event with the child view instead of the pager.
            return false;
        }
    }
}
