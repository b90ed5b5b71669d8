/*
 * Asks the host to switch to the tab at the given index.
 */
package com.valmetro.happyshopping.callback;

/**
 * 切换到第index个标签页
 */
public interface TabSwitchListener {
    void tab(int index);
}
