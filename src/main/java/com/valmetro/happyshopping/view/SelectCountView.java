/*
 * A quantity stepper built from an inflated layout with a minus icon, a count label and a plus
 * icon. Both icons share one click listener that changes mCount and passes it to setCount, which
 * updates the label and icons and notifies the optional callback. mCanChange decides whether the
 * icons are grey and whether they get the listener, and setCountCanChange refreshes both at once.
 */
package com.valmetro.happyshopping.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmetro.happyshopping.R;

public class SelectCountView extends LinearLayout {

    /**
     * Current quantity, starting at 1. Minus clicks never take it below 1, but setCount accepts
     * any non-negative value.
     */
    private int mCount = 1;
    /**
     * When false, both icons show grey and have no click listener. It changes only through
     * setCountCanChange.
     */
    private boolean mCanChange = true;
    public TextView tv_count;
    public ImageView iv_minus;
    public ImageView iv_plus;
    private View.OnClickListener mListener;
    private SelectChangeCallBack mSelectChangeCallBack;

    /**
     * 数量改变时回调
     */
    public interface SelectChangeCallBack {
        /**
         * Receives the new count as decimal text after every setCount, including the calls that
         * clicks make.
         */
        void onChange(String count);
    }

    public void setSelectChangeCallBack(SelectChangeCallBack callBack) {
        mSelectChangeCallBack = callBack;
    }

    /**
     * One instance serves both icons and tells them apart by the clicked view's id.
     */
    class MyOnclickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_minus: {
                    // At a count of 1 the click changes nothing except keeping the minus icon
                    // grey.
                    if (mCount-1 >= 1){
                        setCount(--mCount);
                    }
                    if(mCount == 1){
                        iv_minus.setBackgroundResource(R.mipmap.minus_grey);
                    } else {
                        iv_minus.setBackgroundResource(R.mipmap.minus_black);
                    }
                    break;
                }
                case R.id.iv_plus: {
                    // There is no upper bound, so 3 becomes 4. The minus icon turns black because
                    // the count is now at least 2.
                    setCount(++mCount);
                    iv_minus.setBackgroundResource(R.mipmap.minus_black);
                    break;
                }
                default: {

                }
            }
        }
    }

    public int getCount() {
        return mCount;
    }

    public SelectCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before initView, since findViewById searches the children this inflation adds.
        LayoutInflater.from(context).inflate(R.layout.view_selectcount, this, true);
        initView();
        initListeners();
        initBackgrounds();
    }

    private void initBackgrounds() {
        if (mCanChange) {
            // A grey minus marks the floor: a count of 1, or 0 set through setCount, shows grey,
            // while 2 shows black.
            if (mCount <= 1) {
                iv_minus.setBackgroundResource(R.mipmap.minus_grey);
            } else {
                iv_minus.setBackgroundResource(R.mipmap.minus_black);
            }
            iv_plus.setBackgroundResource(R.mipmap.plus_black);
        } else {
            iv_minus.setBackgroundResource(R.mipmap.minus_grey);
            iv_plus.setBackgroundResource(R.mipmap.plus_grey);
        }
    }

    private void initListeners() {
        mListener = new MyOnclickListener();
        setOnClickListeners();
    }

    /**
     * Runs again on each setCountCanChange, so the same mListener is detached when changes are
     * disabled and reattached when they are enabled.
     */
    private void setOnClickListeners() {
        if (mCanChange) {
            iv_minus.setOnClickListener(mListener);
            iv_plus.setOnClickListener(mListener);
        } else {
            iv_minus.setOnClickListener(null);
            iv_plus.setOnClickListener(null);
        }
    }

    private void initView() {
        iv_minus = (ImageView) findViewById(R.id.iv_minus);
        iv_plus = (ImageView) findViewById(R.id.iv_plus);
        tv_count = (TextView) findViewById(R.id.tv_selectCount_count);
    }

    /**
     * Only negative counts throw. Zero is accepted here, though minus clicks stop at 1. This
     * updates the text and the minus icon.
     */
    public void setCount(int count){
        if (count < 0){
            throw new RuntimeException();
        }
        mCount = count;
        tv_count.setText(""+count);
        initBackgrounds();
        // Fires even when the new count equals the old one.
        if (mSelectChangeCallBack != null) {
            mSelectChangeCallBack.onChange("" + count);
        }
    }

    public void setCountCanChange(boolean canChange){
        mCanChange = canChange;
        initBackgrounds();
        setOnClickListeners();
    }
}
