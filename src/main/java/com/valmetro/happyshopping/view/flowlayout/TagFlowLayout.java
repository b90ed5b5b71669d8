/*
 * A FlowLayout that builds one checkable tag for each adapter item. setAdapter links the adapter
 * back to this layout and calls changeAdapter. changeAdapter rebuilds every child: it wraps each
 * adapter view in a TagView and applies the adapter's pre-checked state. Tapping a tag checks that
 * tag, unchecks all the others and then tells the click listener.
 */
package com.valmetro.happyshopping.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.FrameLayout;

/**
 * 标签流式布局: 每组只能选中一个标签, 选中的标签处于checked状态(背景用选择器显示)
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // Registering first lets a later setSelectedList on the adapter rebuild this layout.
        mTagAdapter.setLayout(this);
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    void changeAdapter() {
        // Each rebuild drops every old tag, so child index j equals adapter position j, which the
        // click handler relies on.
        removeAllViews();
        TagAdapter adapter = mTagAdapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final TagView tagViewContainer = new TagView(getContext());
            // The inner view copies the container's pressed and checked states, so its selector
            // background follows the container.
            tagView.setDuplicateParentStateEnabled(true);
            // The adapter view's size and margins move to the container, converted to
            // MarginLayoutParams. Without them, the container gets the default wrap_content
            // params.
            if (tagView.getLayoutParams() != null) {
                tagViewContainer.setLayoutParams(generateLayoutParams(tagView.getLayoutParams()));
            }
            tagViewContainer.addView(tagView, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            addView(tagViewContainer);
            // Matches against the positions from setSelectedList, so several tags can start out
            // checked.
            tagViewContainer.setChecked(adapter.getPreCheckedList().contains(i));
            final int position = i;
            tagViewContainer.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Walks every child, so after a tap only the tapped tag is checked.
                    for (int j = 0; j < getChildCount(); j++) {
                        ((TagView) getChildAt(j)).setChecked(j == position);
                    }
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(tagViewContainer, position, TagFlowLayout.this);
                    }
                }
            });
        }
    }

    /**
     * 可选中的标签容器
     */
    static class TagView extends FrameLayout implements Checkable {

        /**
         * State added to the base drawable states while the tag is checked.
         */
        private static final int[] CHECK_STATE = new int[]{android.R.attr.state_checked};
        private boolean isChecked;

        public TagView(Context context) {
            super(context);
        }

        @Override
        public int[] onCreateDrawableState(int extraSpace) {
            // Asks for one extra slot so that state_checked can be merged into the array.
            int[] states = super.onCreateDrawableState(extraSpace + 1);
            if (isChecked()) {
                mergeDrawableStates(states, CHECK_STATE);
            }
            return states;
        }

        @Override
        public void setChecked(boolean checked) {
            // Refreshes the drawable state only when the value actually changes.
            if (isChecked != checked) {
                isChecked = checked;
                refreshDrawableState();
            }
        }

        @Override
        public boolean isChecked() {
            return isChecked;
        }

        @Override
        public void toggle() {
            setChecked(!isChecked);
        }
    }
}
