/*
 * A RelativeLayout title bar whose only addition is a lookup of its right-hand text child.
 */
package com.valmetro.happyshopping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valmetro.happyshopping.R;

/**
 * 标题栏：居中标题与右侧文字按钮（布局中的子 View tv_title_right）
 */
public class SecondTitleBar extends RelativeLayout {
    public SecondTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Searches the children by id on every call, and gets null until a child with tv_title_right
     * exists.
     */
    public TextView getRightTv() {
        return (TextView) findViewById(R.id.tv_title_right);
    }
}
