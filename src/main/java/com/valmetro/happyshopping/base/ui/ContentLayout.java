/*
 * Frame container that shows one of four views: content, loading, empty or error, chosen by an
 * integer state from 1 to 4. It keeps that state across instance-state saves. With a single XML
 * child, that child becomes the content and the other three are inflated from styleable attributes
 * or default layouts. With more children, each view is found by its configured resource id.
 * setDisplayState toggles visibility, starts or stops the loading animation and brings the visible
 * view to the front.
 */
package com.valmetro.happyshopping.base.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.valmetro.happyshopping.R;

// 显示状态：1 内容，2 加载中，3 空，4 错误
public class ContentLayout extends FrameLayout {
    private int loadingLayoutId;
    private int emptyLayoutId;
    private int errorLayoutId;
    private int contentLayoutId;
    View loadingView;
    View emptyView;
    View errorView;
    View contentView;
    /**
     * Starts at 2, the loading state, until onFinishInflate or a restore sets it.
     */
    private int displayState = 2;

    public ContentLayout(Context context) {
        this(context, null);
    }

    public ContentLayout(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public ContentLayout(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);
        initAttributes(context, attr);
    }

    private void initAttributes(Context context, AttributeSet attr) {
        // Loading, error and empty fall back to built-in layouts when the attribute is absent.
        // contentLayout falls back to -1, which only matters in the multi-child branch.
        TypedArray arr = context.obtainStyledAttributes(attr, R.styleable.ContentLayout);
        loadingLayoutId = arr.getResourceId(R.styleable.ContentLayout_loadingLayout,
                R.layout.xlay_layout_c_loading);
        errorLayoutId = arr
                .getResourceId(R.styleable.ContentLayout_errorLayout, R.layout.xlay_layout_c_error);
        emptyLayoutId = arr
                .getResourceId(R.styleable.ContentLayout_emptyLayout, R.layout.xlay_layout_c_empty);
        contentLayoutId = arr.getResourceId(R.styleable.ContentLayout_contentLayout, -1);
        arr.recycle();
    }

    private void toggleLoadingAnimation(boolean isLoading) {
        // loadingView must be set. If progress_img or its drawable is missing, the animation is
        // skipped. The cast requires the image's drawable to be an AnimationDrawable.
        ImageView imageView = (ImageView) loadingView.findViewById(R.id.progress_img);
        if (imageView != null) {
            final AnimationDrawable animationDrawable =
                    (AnimationDrawable) imageView.getDrawable();
            if (animationDrawable != null) {
                if (isLoading) {
                    animationDrawable.start();
                } else {
                    animationDrawable.stop();
                }
            }
        }

    }

    public View getContentView() {
        return contentView;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public View getErrorView() {
        return errorView;
    }

    public View getLoadingView() {
        return loadingView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int count = getChildCount();
        // More than four children cannot be mapped onto the four states.
        if (count > 4) {
            throw new IllegalStateException("ContentLayout can only host 4 elements");
        }

        if (count == 1) {
            contentView = getChildAt(0);
            // The three state views are inflated unattached and then added after the content, so
            // they stack above it in the frame.
            loadingView = inflate(getContext(), loadingLayoutId, null);
            emptyView = inflate(getContext(), emptyLayoutId, null);
            errorView = inflate(getContext(), errorLayoutId, null);
            addView(loadingView);
            addView(emptyView);
            addView(errorView);
        } else {
            // With zero or two to four children, each configured layout id must also be the id of
            // a child view, because setDisplayState calls setVisibility on all four.
            contentView = findViewById(contentLayoutId);
            loadingView = findViewById(loadingLayoutId);
            emptyView = findViewById(emptyLayoutId);
            errorView = findViewById(errorLayoutId);
        }
        setDisplayState(2);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast requires the state to come from this class's onSaveInstanceState.
        ContentLayout.SavedState savedState = (ContentLayout.SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        displayState = savedState.displayState;
        // Reapplying the state makes visibility and animation match the restored value, not just
        // the field.
        setDisplayState(displayState);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState savedState = new SavedState(superState);
        savedState.displayState = displayState;
        return savedState;
    }

    /**
     * Does nothing when errorView or its retry_btn is absent. onClickListener must be non-null,
     * since it is called after the layout switches to loading (state 2).
     */
    public void reloadData(final OnClickListener onClickListener) {
        if (errorView != null) {
            ImageView imageView = (ImageView) errorView.findViewById(R.id.retry_btn);
            if (imageView != null) {
                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setDisplayState(2);
                        onClickListener.onClick(v);
                    }
                });
            }
        }
    }

    /**
     * Example: state 3 makes only emptyView visible, stops the loading animation and brings
     * emptyView to the front. Any value outside 1 to 4 hides all four views and stops the
     * animation.
     */
    public void setDisplayState(int state) {
        this.displayState = state;
        loadingView.setVisibility(state == 2 ? VISIBLE : GONE);
        emptyView.setVisibility(state == 3 ? VISIBLE : GONE);
        errorView.setVisibility(state == 4 ? VISIBLE : GONE);
        contentView.setVisibility(state == 1 ? VISIBLE : GONE);

        if (state == 2) {
            toggleLoadingAnimation(true);
            // bringToFront reorders the frame's children so the visible view draws on top.
            loadingView.bringToFront();
        } else {
            toggleLoadingAnimation(false);
        }

        if (state == 3) {
            emptyView.bringToFront();
        }
        if (state == 4) {
            errorView.bringToFront();
        }
        if (state == 1) {
            contentView.bringToFront();
        }
    }

    static class SavedState extends View.BaseSavedState {

        int displayState;

        public SavedState(Parcel in) {
            super(in);
            try {
                displayState = in.readInt();
            } catch (IllegalArgumentException e) {
                // If reading throws IllegalArgumentException, the state falls back to loading.
                displayState = 2;
            }

        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // Written after the superclass fields, matching the read order in the Parcel
            // constructor.
            out.writeInt(displayState);
        }

        SavedState(Parcelable state) {
            super(state);
        }

        /**
         * Parcelable requires this CREATOR so the framework can rebuild SavedState from a Parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

    }
}
