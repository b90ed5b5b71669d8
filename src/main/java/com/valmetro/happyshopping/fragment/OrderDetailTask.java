package com.valmetro.happyshopping.fragment;

import android.content.Intent;

import com.valmetro.happyshopping.activity.user.OrderDetailActivity;

/**
 * Opens the order details of the H5 page's order; posted to the main thread by H5Fragment.
 */
public class OrderDetailTask implements Runnable {

    private final H5Fragment fragment;
    private final String orderId;

    public OrderDetailTask(H5Fragment fragment, String orderId) {
        this.fragment = fragment;
        this.orderId = orderId;
    }

    @Override
    public void run() {
        Intent intent = new Intent(fragment.getActivity(), OrderDetailActivity.class);
        intent.putExtra("orderID", orderId);
        fragment.startActivity(intent);
    }
}
