/*
 * Shares touch scrolling between this list and its enclosing ScrollView, deciding by where in the
 * list the touch lands.
 */
package com.valmetro.happyshopping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.ListView;
import android.widget.ScrollView;

import com.valmetro.happyshopping.utils.LoggUtils;

public class InnerListView extends ListView {
    public InnerListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InnerListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A touch that starts below y=750 in the list's own coordinates stops the ScrollView from
        // intercepting, so the list scrolls. A higher start lets the ScrollView take the gesture.
        // On release or cancel the same threshold is applied to the final position, and the event
        // always goes on to ListView.
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                float y = ev.getY();
                if(y>750){
                    setParentScrollAble(false);
                }else{
                    setParentScrollAble(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float upY = ev.getY();
                if(upY<750){
                    setParentScrollAble(true);
                }else{
                    setParentScrollAble(false);
                }
                LoggUtils.d("raw up",upY+"");
                break;

        }
        return super.onTouchEvent(ev);
    }
    /**
     * Walks up the parent chain to the nearest ScrollView, so one must exist among the ancestors.
     * A flag of true lets that ScrollView intercept again.
     */
    private void setParentScrollAble(boolean flag) {
        ViewParent parent = getParent();
        while(!(parent instanceof ScrollView)){
            parent = parent.getParent();
        }
        ((ScrollView)parent).requestDisallowInterceptTouchEvent(!flag);
    }
}
