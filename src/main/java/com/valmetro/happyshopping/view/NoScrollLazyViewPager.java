/*
 * Adds no behaviour of its own. It is a NoScrollViewPager built from layout attributes, so swipes
 * never change the page.
 */
package com.valmetro.happyshopping.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 不能滑动的ViewPager (主界面和分类页的标签页)
 */
public class NoScrollLazyViewPager extends NoScrollViewPager {

    public NoScrollLazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
