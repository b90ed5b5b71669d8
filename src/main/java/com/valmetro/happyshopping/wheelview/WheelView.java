/*
 * A custom-drawn vertical picker that draws the items of an ArrayWheelAdapter one per fixed-height
 * row, with the current item on the centre line between two separator lines. A drag moves every
 * row by an offset. On release, the offset is rounded to whole rows, the current item moves by
 * that many and is clamped to the list, and the offset is reset. Scroll listeners are told at
 * touch down and again after settling. There is no fling or animation; the wheel jumps straight to
 * the chosen row.
 */
package com.valmetro.happyshopping.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.valmetro.happyshopping.wheelview.adapter.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器: 上下拖动选择, 松手后停在最近的一项, 中间一项为当前项
 */
public class WheelView extends View {

    private ArrayWheelAdapter<?> mAdapter;
    private int mVisibleItems = 5;
    private int mCurrentItem = 0;
    /**
     * Drag distance in pixels since touch down. It is positive when dragged downward, which brings
     * earlier items toward the centre.
     */
    private float mOffset;
    private float mLastY;
    /**
     * Row height of 40dp in pixels, used for measuring, drawing and snapping.
     */
    private final int mItemHeight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<OnWheelScrollListener> mScrollingListeners = new ArrayList<OnWheelScrollListener>();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mItemHeight = (int) (40 * density);
        mPaint.setTextSize(16 * density);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
        mAdapter = adapter;
        // A new adapter always starts at the first item with no drag offset.
        mCurrentItem = 0;
        mOffset = 0;
        invalidate();
    }

    public void setVisibleItems(int count) {
        mVisibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        int count = mAdapter == null ? 0 : mAdapter.getItemsCount();
        // Out-of-range indexes, and any index while no adapter is set, are ignored and leave the
        // current item as it was.
        if (index >= 0 && index < count) {
            mCurrentItem = index;
            mOffset = 0;
            invalidate();
        }
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        mScrollingListeners.add(listener);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for exactly mVisibleItems rows; for example, 5 rows at density 2 give 5 × 80 =
        // 400px, which resolveSize may shrink to the parent's limit.
        int height = resolveSize(mItemHeight * mVisibleItems, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mAdapter == null) {
            return;
        }
        float centerY = getHeight() / 2f;
        for (int i = 0; i < mAdapter.getItemsCount(); i++) {
            // Row i sits (i − current) rows from the centre, plus the drag offset. For example,
            // with current 3, row 5, row height 80 and offset −30, y = centre + 160 − 30 = centre
            // + 130.
            float y = centerY + (i - mCurrentItem) * mItemHeight + mOffset;
            // Skips rows more than one row height beyond either edge, so only nearby rows are
            // drawn, although the loop still visits every item.
            if (y < -mItemHeight || y > getHeight() + mItemHeight) {
                continue;
            }
            mPaint.setColor(i == mCurrentItem ? Color.BLACK : Color.GRAY);
            // Adding a third of the text size moves the baseline down so the text sits roughly
            // centred on y.
            canvas.drawText(String.valueOf(mAdapter.getItemText(i)), getWidth() / 2f, y + mPaint.getTextSize() / 3, mPaint);
        }
        mPaint.setColor(Color.LTGRAY);
        // The two lines mark the top and bottom of the centre row.
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mPaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mAdapter == null || !isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                // Stops parent views, such as a scroll view, from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                for (OnWheelScrollListener listener : mScrollingListeners) {
                    listener.onScrollingStarted(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Adds the change in y since the previous event.
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Dragging down by n rows selects n earlier items. For example, with current 4 and
                // row height 80, offset 130 gives 1.625, which rounds to 2, so the index is 2;
                // offset −300 gives −3.75, which rounds to −4, so the index is 8.
                int index = mCurrentItem - Math.round(mOffset / mItemHeight);
                // Clamped into the list, so over-dragging stops at the first or last item; an
                // empty adapter gives max(0, −1) = 0.
                mCurrentItem = Math.max(0, Math.min(mAdapter.getItemsCount() - 1, index));
                mOffset = 0;
                invalidate();
                // Finished is sent on both release and cancel, after the new current item is set.
                for (OnWheelScrollListener listener : mScrollingListeners) {
                    listener.onScrollingFinished(this);
                }
                break;
            default:
                break;
        }
        // Consumes every event while an adapter is set and the view is enabled, so MOVE and UP
        // keep arriving here.
        return true;
    }
}
