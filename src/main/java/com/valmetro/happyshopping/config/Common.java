package com.valmetro.happyshopping.config;

/**
 * Slide state codes. Each value is a distinct int, so states are compared by value.
 */
public class Common {

    public static final int STATUS_INIT=1; //初始化状态
    public static final int STATUS_OUT=2 ;//向手机 外侧滑动状态
    public static final int STATUS_IN=3 ;//向手机 内侧滑动状态
    public static final int STATUS_MOVE=4;//可移动状态


}
