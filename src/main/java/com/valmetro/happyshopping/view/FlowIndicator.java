/*
 * Page indicator that draws mCount dots in a horizontally centered row, with the dot at mSelection
 * in a highlight color; setCount and setSeletion redraw it.
 */
package com.valmetro.happyshopping.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆点页面指示器: count个点, 选中的点为红色
 */
public class FlowIndicator extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mCount;
    private int mSelection;

    public FlowIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCount(int count) {
        mCount = count;
        invalidate();
    }

    public void setSeletion(int index) {
        mSelection = index;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 4f;
        float space = radius * 3;
        // The radius is a quarter of the height and centers are 3 radii apart, so the row is
        // radius times (3·count − 1) wide. Example: height 20, count 3, width 100 gives radius 5,
        // a row 40 wide, and centers at 35, 50 and 65.
        float start = (getWidth() - (mCount * 2 * radius + (mCount - 1) * (space - 2 * radius))) / 2 + radius;
        for (int i = 0; i < mCount; i++) {
            mPaint.setColor(i == mSelection ? Color.parseColor("#ff3366") : Color.parseColor("#dcdcdc"));
            canvas.drawCircle(start + i * space, getHeight() / 2f, radius, mPaint);
        }
    }
}
