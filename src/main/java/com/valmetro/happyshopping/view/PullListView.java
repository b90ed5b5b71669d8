/*
 * A ListView that measures to its full content height and ends with a tap-to-load footer. A footer
 * tap, when no load is running and more data may exist, marks a load as running and calls the
 * listener. The caller must then call getMoreComplete before another tap can start a load. After
 * setNoMore, footer taps do nothing, because nothing here clears that flag.
 */
package com.valmetro.happyshopping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 显示全部内容的ListView, 底部"加载更多"点击后回调onGetMore (列表被禁用时也可以点击)
 */
public class PullListView extends ListView {

    public interface OnGetMoreListener {
        void onGetMore();
    }

    private OnGetMoreListener mOnGetMoreListener;
    private TextView mFooter;
    private boolean mLoading;
    private boolean mNoMore;

    public PullListView(Context context) {
        this(context, null);
    }

    public PullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFooter = new TextView(context);
        mFooter.setGravity(Gravity.CENTER);
        // 12dp of vertical padding converted to pixels; for example, density 2 gives 24px.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        mFooter.setPadding(0, padding, 0, padding);
        mFooter.setText("点击加载更多");
        mFooter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // mLoading blocks repeated taps until getMoreComplete, and mNoMore blocks them
                // permanently.
                if (!mLoading && !mNoMore && mOnGetMoreListener != null) {
                    mLoading = true;
                    mFooter.setText("正在加载...");
                    mOnGetMoreListener.onGetMore();
                }
            }
        });
        // Added as a non-selectable footer with no data object; its own click listener still
        // fires.
        addFooterView(mFooter, null, false);
    }

    public void setOnGetMoreListener(OnGetMoreListener listener) {
        mOnGetMoreListener = listener;
    }

    /**
     * 本次加载完成
     */
    public void getMoreComplete() {
        mLoading = false;
        // Keeps the no-more text if setNoMore was called before this load finished.
        if (!mNoMore) {
            mFooter.setText("点击加载更多");
        }
    }

    /**
     * 没有更多数据了
     */
    public void setNoMore() {
        mNoMore = true;
        mFooter.setText("没有更多了");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Same full-height measure as NoScrollGridView, so inside a scroll view every row is laid
        // out.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
