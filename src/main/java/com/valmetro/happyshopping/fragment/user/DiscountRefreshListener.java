package com.valmetro.happyshopping.fragment.user;

/**
 * 活动列表下拉刷新，由宿主 Activity 实现
 */
public interface DiscountRefreshListener {
    void onRefresh(int viewId);
}
