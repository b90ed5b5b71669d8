/*
 * Lays out text radio buttons in wrapped rows and keeps at most one checked. setData stores a
 * position-to-label map, clears earlier views and inflates one item per entry. Each item is
 * measured to find the widest, and that width sets how many items fit per row within four fifths
 * of the screen. Items are then placed row by row at equal widths. A click updates
 * mSelectPosition, unchecks the other items and passes the position, or -1, to the listener.
 */
package com.valmetro.happyshopping.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import com.valmetro.happyshopping.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 自定义单选框
 *
 *
 */
public class SingleSelectRadioButtons extends LinearLayout {
   
    public interface OnSelectListener
    {
        void onSelect(int SelectPosition);
    }
    
    /**
     * The click handler calls this directly, so it is set before the user can click an item.
     */
    public OnSelectListener mOnSelectListener;
 
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    private WindowManager wm;
    /**
     * Four fifths of the display width in pixels, divided first: 1080/5*4 = 864.
     */
    private int mSrcW;
    private LinearLayout mLlytRoot;

    @SuppressLint("UseSparseArrays")
    private Map<Integer, String> mData = new HashMap<Integer, String>();//要显示的数据
    /**
     * -1 means no item is checked.
     */
    int mSelectPosition = -1;
    private List<View> mItemViews = new ArrayList<View>();//数据的view
    private int maxOneRowItemCount = -1;//一行显示多少条
    private int maxItemW;//最大的item的宽度， 重要的是作为标准或基准进行测量
    
    public SingleSelectRadioButtons(Context context) {
        this(context, null);
    }
    public SingleSelectRadioButtons(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        mSrcW = wm.getDefaultDisplay().getWidth() / 5 * 4;
    }

    private void initView(int selectPosition) {
        // Inflating with this view as root attaches the container before the empty-data check, so
        // even empty data leaves an empty container in place.
        View v = mLayoutInflater.inflate(R.layout.layout_maintain_unchecked, this);
        mLlytRoot = (LinearLayout) v.findViewById(R.id.layout_maintain_unchecked);
        if (mData == null || mData.size() == 0)
        {
            return;
        }
        // Labels are read by key i from 0 to size-1, so the map's keys must be exactly those
        // positions.
        for (int i = 0; i < mData.size(); i++)
        {
            View itemView = mLayoutInflater.inflate(R.layout.id_cb_item, null);
            RadioButton chk = (RadioButton) itemView.findViewById(R.id.id_rb_div_item);
            chk.setOnClickListener(new OnChkClickEvent());
            if (i == selectPosition)
            {
                chk.setChecked(true);

            }
            // Longer labels get smaller text, in sp: 4 characters get 12, 5 get 10, and 6 or more
            // get 8. Shorter labels keep the layout's size.
            if (mData.get(i).length() ==4)
            {
                chk.setTextSize(12.0f);
            }
            if(mData.get(i).length() ==5)
            {
                chk.setTextSize(10.0f);
            }
            if (mData.get(i).length() >= 6)
            {
                chk.setTextSize(8.0f);
            }
            chk.setText(mData.get(i));
            // The tag carries the item's position, which the click handler and notifyAllItemView
            // read back.
            chk.setTag(i);
            mItemViews.add(itemView);//储存每一项的itemView
 
            // Measuring with UNSPECIFIED before the item is attached gives its natural width,
            // which is needed to pick the column count before layout.
            measureView(itemView);
            int w = itemView.getMeasuredWidth();
            if (w > maxItemW)
            {
                maxItemW = w;
            }
 
        }
        // For example, mSrcW 864 and maxItemW 200 give (864-16)/200 = 4 per row; this 16 is in
        // pixels, while addItem subtracts 16 dp.
        maxOneRowItemCount = (mSrcW - 16) / maxItemW;
        if (maxOneRowItemCount == 0)
        {
            maxOneRowItemCount = 1;
        }
        addItem();
    }
 
    private void addItem()
    {
        
        // For example, 10 items at 4 per row give rows=2 and a leftover of 2, so three rows in
        // all, each item (mSrcW - 16dp)/4 wide.
        int rows = mItemViews.size() / maxOneRowItemCount;
        int leiftOverColunms = mItemViews.size() % maxOneRowItemCount;//剩余部分列数
        int eachItmeW = (mSrcW - dip2px(mContext, 16.0f)) / maxOneRowItemCount;
        /**修改每项的宽度**/
        for (int j = 0; j < rows; j++)
        {
            LinearLayout rootView = getNewRow();
            for (int i = 0; i < maxOneRowItemCount; i++)
            {
                View v = mItemViews.get(j * maxOneRowItemCount + i);
                resetItemWidth(v, eachItmeW);
                rootView.addView(v);
            }
            mLlytRoot.addView(rootView);
        }
        // The partial last row uses the same item width as the full rows, so it is only partly
        // filled.
        if (leiftOverColunms != 0 && rows>0)
        {
            LinearLayout rootView = getNewRow();
            for (int i = 0; i < leiftOverColunms; i++)
            {
                View v = mItemViews.get(maxOneRowItemCount * rows + i);
                resetItemWidth(v, eachItmeW);
                rootView.addView(v);
            }
            mLlytRoot.addView(rootView);
        }
        else if(rows==0)
        {
            // rows==0 means there are fewer items than fit in one row; they all share one row at
            // (mSrcW - 100dp)/count each. For example, with density 2, (864-200)/3 = 221.
            LinearLayout rootView = getNewRow();
            eachItmeW = (mSrcW - dip2px(mContext, 100.0f)) / mData.size();
            for (int i = 0; i < mData.size(); i++)
            {
                View v = mItemViews.get(i);
                resetItemWidth(v, eachItmeW);
                rootView.addView(v);
            }
            mLlytRoot.addView(rootView);
        }
 
    }
 
    private void resetItemWidth(View v, int w)
    {
        // The width is set on each item's inner layout_item, and its height fills the row.
        LinearLayout view = (LinearLayout) v.findViewById(R.id.layout_item);
        view.setLayoutParams(new LinearLayout.LayoutParams(w, ViewGroup.LayoutParams.MATCH_PARENT));
 
    }
 
    private LinearLayout getNewRow()
    {
        LinearLayout rootView = new LinearLayout(mContext);
        LinearLayout.LayoutParams rootParams = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootView.setOrientation(HORIZONTAL);
        rootView.setLayoutParams(rootParams);
        return rootView;
 
    }
 
    /**
     * 设置选项
     * 
     * @param data
     * @param mfirstPosition
     *            第一个被选中的位置，当为-1时，表示都未选中，当是0~data.size()时，表示被选中的对应位置的item
     */
    public void setData(Map<Integer, String> data, int mfirstPosition)
    {
        mData = data;
        // A second call replaces the earlier items and container instead of adding to them.
        removeAllViews();
        mItemViews.clear();
        // Resetting the widest width keeps the previous data set from deciding the new column
        // count.
        maxItemW = 0;
        initView(mfirstPosition);
    }
 
    /**
     * Unchecks every item whose tag differs from mSelectPosition, which the click handler sets
     * just before calling this.
     */
    final void notifyAllItemView(int excludePosition)
    {
        Iterator<View> iter = mItemViews.iterator();
        while (iter.hasNext())
        {
            View item = iter.next();
            RadioButton chk = (RadioButton) item.findViewById(R.id.id_rb_div_item);
 
            if ((Integer) chk.getTag() != mSelectPosition)
            {
                chk.setChecked(false);
            }
        }
 
    }
 
    class OnChkClickEvent implements OnClickListener
    {
 
        @Override
        public void onClick(View v)
        {
            RadioButton chk = (RadioButton) v;
            // By the time this runs, the click has already updated the button's checked state.
            if (chk.isChecked())
            {
                mSelectPosition = (Integer) chk.getTag();
                notifyAllItemView(mSelectPosition);
            }
            else
            {
                mSelectPosition = -1;
            }
            //返回选中的位置给监听者
            mOnSelectListener.onSelect(mSelectPosition);
        }
 
    }
 
    public void setOnSelectListener(OnSelectListener onSelectListener)
    {
        this.mOnSelectListener = onSelectListener;
    }
 
    /**
     * 测量View的宽高
     * 
     * @param child
     */
    public void measureView(View child)
    {
        if (child != null)
        {
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            child.measure(w, h);
        }
    }
 
    /**
     * Adding 0.5 rounds positive values to the nearest pixel: 16 dp at density 2.0 gives 32.5,
     * which becomes 32.
     */
    public int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
 
}
