/*
 * A search bar that wraps the ClearEditText from its inflated layout. It forces single-line input
 * and relays the field's focus changes to an optional outside listener. Click listeners set on the
 * bar are redirected to the field, and setWidth resizes the bar in place.
 */
package com.valmetro.happyshopping.view;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valmetro.happyshopping.R;

public class StrongerSearchView extends LinearLayout implements View.OnFocusChangeListener {

    private ImageView iv_search;
    private ClearEditText et_searchContent;
    private ObjectAnimator mAnimator;
    private float myPivotX = -1;
    private View.OnFocusChangeListener mFocusChangeListener;

    public StrongerSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_search, this, true);
        initView();
    }

    private void initAnimator(){
        mAnimator = (ObjectAnimator) AnimatorInflater.loadAnimator(getContext(), R.animator.scarex);
        mAnimator.setTarget(this);
    }


    private void initView() {
        et_searchContent = (ClearEditText) findViewById(R.id.et_searchContent);
        et_searchContent.setSingleLine(true);
        // The bar registers itself so that onFocusChange can pass focus events on to
        // mFocusChangeListener.
        et_searchContent.setOnFocusChangeListener(this);
    }



    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // With no outside listener set, focus changes are dropped.
        if(mFocusChangeListener != null){
            mFocusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    public View.OnFocusChangeListener getmFocusChangeListener() {
        return mFocusChangeListener;
    }

    public void setmFocusChangeListener(View.OnFocusChangeListener mFocusChangeListener) {
        this.mFocusChangeListener = mFocusChangeListener;
    }

    public void setWidth(int width){
        // Needs existing layout params, such as those a parent assigns. requestLayout makes the
        // new width take effect.
        getLayoutParams().width = width;
        requestLayout();
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Only the text field gets the listener, not this layout, so a tap must land on the field
        // to trigger it.
        et_searchContent.setOnClickListener(l);
    }

}
