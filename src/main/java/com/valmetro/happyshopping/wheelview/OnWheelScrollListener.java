/*
 * WheelView calls this when a touch drag starts, and again after the drag ends and the wheel
 * settles.
 */
package com.valmetro.happyshopping.wheelview;

/**
 * 滚轮开始/结束滚动的回调
 */
public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
