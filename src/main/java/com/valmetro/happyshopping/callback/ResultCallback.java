/*
 * Callback run once an operation finishes; it takes and returns nothing.
 */
package com.valmetro.happyshopping.callback;

/**
 * 操作完成后执行
 */
public interface ResultCallback {
    void execute();
}
