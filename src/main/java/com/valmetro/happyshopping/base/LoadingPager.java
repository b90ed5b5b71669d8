/*
 * A FrameLayout that stacks four child views, for loading, empty, error and the caller's content,
 * and shows one of them according to mCurrentState. The state starts at STATE_NONE, moves to
 * LOADING through loadData, to the reported result through onDataLoading or showResult, and back
 * to LOADING through the error page's reload icon. Each change is followed by updateUIStyle,
 * passed through UIUtils.runInMainThread, which sets visibilities, runs or stops the loading
 * animation and brings the active view to the front. Subclasses supply the content view and the
 * load and reload actions.
 */
package com.valmetro.happyshopping.base;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.http.HttpResult;
import com.valmetro.happyshopping.interfac.DataLoadListener;
import com.valmetro.happyshopping.utils.UIUtils;

public abstract class LoadingPager extends FrameLayout implements View.OnClickListener, DataLoadListener {

    public static final int STATE_LOADING = 0;

    public static final int STATE_EMPTY = 1;

    public static final int STATE_ERROR = 2;

    public static final int STATE_SUCCESS = 3;

    private static final int STATE_NONE = -1;

    /**
     * Each result carries the int state constant it maps to; onDataLoading stores that int as
     * mCurrentState.
     */
    public enum LoadedResult {
        LOADING(STATE_LOADING), EMPTY(STATE_EMPTY), ERROR(STATE_ERROR), SUCCESS(STATE_SUCCESS);

        private LoadedResult(int state) {
            this.state = state;
        }

        int state;

        public int getState() {
            return state;
        }
    }

    private View mLoadingView;
    private View mEmptyView;
    private View mErrorView;
    private View mSuccessView;
    /**
     * STATE_NONE means no load has started yet. updateUIStyle shows the spinner for it as for
     * LOADING, and loadData accepts it as a state from which to start a load.
     */
    private int mCurrentState = STATE_NONE;
    private AnimationDrawable mAnimationDrawable;// 加载动画
    private ImageView iv;

    public LoadingPager(Context context) {
        this(context, null);
    }

    public LoadingPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        // onCreateSuccessView is called from here, during construction, so an overriding class
        // runs it before its own constructor body and field initializers.
        initView();
    }

    private void initView() {
        if (mLoadingView == null) {
            mLoadingView = View.inflate(getContext(), R.layout.kxg_loading, null);
            iv = (ImageView) mLoadingView.findViewById(R.id.iv_loading);
            // The image has to be an AnimationDrawable, because updateUIStyle casts it to one to
            // start and stop the animation.
            iv.setImageResource(R.drawable.loading_list);
            addView(mLoadingView);
        }
        if (mEmptyView == null) {
            mEmptyView = View.inflate(getContext(), R.layout.pager_empty, null);
            addView(mEmptyView);
        }
        if (mErrorView == null) {
            mErrorView = View.inflate(getContext(), R.layout.pager_error, null);
            ImageView iv_page_error_reload = (ImageView) mErrorView.findViewById(R.id.iv_page_error_reload);
            addView(mErrorView);
            iv_page_error_reload.setOnClickListener(this);
        }
        if (mSuccessView == null) {
            mSuccessView = onCreateSuccessView();
            android.widget.FrameLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // createView of the pager family may give no view
            if (mSuccessView != null) {
                addView(mSuccessView, params);
            }
        }

        safeUpdateUIStyle();
    }

    private void safeUpdateUIStyle() {
        UIUtils.runInMainThread(new Runnable() {

            @Override
            public void run() {
                updateUIStyle();
            }
        });
    }

    private void updateUIStyle() {
        if (mLoadingView != null) {
            // 只有当处于加载状态或尚未初始化的情况下显示
            if (mCurrentState == STATE_LOADING || mCurrentState == STATE_NONE) {
                mAnimationDrawable = (AnimationDrawable) iv.getDrawable();
                mAnimationDrawable.start();
                mLoadingView.setVisibility(View.VISIBLE);
            } else {
                mAnimationDrawable = (AnimationDrawable) iv.getDrawable();
                mAnimationDrawable.stop();
                mLoadingView.setVisibility(View.GONE);
            }

            // In LOADING the method returns here after bringing the spinner to the front, so the
            // empty, error and content views keep their previous visibility underneath; a retry
            // from the error page leaves the error view visible behind the spinner.
            if (mCurrentState == STATE_LOADING) {
                bringChildToFront(mLoadingView);
                return;
            }
        }
        if (mEmptyView != null) {
            if (mCurrentState == STATE_EMPTY) {
                mEmptyView.setVisibility(View.VISIBLE);
            } else {
                mEmptyView.setVisibility(View.GONE);
            }

            if (mCurrentState == STATE_EMPTY) {
                bringChildToFront(mEmptyView);
            }
        }

        if (mErrorView != null) {
            if (mCurrentState == STATE_ERROR) {
                mErrorView.setVisibility(View.VISIBLE);
            } else {
                mErrorView.setVisibility(View.GONE);
            }
            if (mCurrentState == STATE_ERROR) {
                bringChildToFront(mErrorView);
            }
        }

        // The content view is never brought to the front. For example, onDataLoading(SUCCESS) sets
        // state 3, so the spinner stops and hides, the empty and error views go GONE and the
        // content becomes VISIBLE.
        if (mSuccessView != null) {
            if (mCurrentState == STATE_SUCCESS) {
                mSuccessView.setVisibility(View.VISIBLE);
            } else {
                mSuccessView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 刷新加载数据
     */
    public void loadData() {
        // A load starts only from EMPTY, ERROR or NONE. From LOADING or SUCCESS a call only
        // refreshes the views, so repeated calls do not start a second load.
        if (mCurrentState == STATE_EMPTY || mCurrentState == STATE_ERROR || mCurrentState == STATE_NONE) {
            mCurrentState = STATE_LOADING;
            onStartLoadData();
        }
        safeUpdateUIStyle();
    }

    protected abstract View onCreateSuccessView();

    protected abstract void onStartLoadData();

    /**
     * 更新加载状态
     */
    @Override
    public void onDataLoading(LoadedResult result) {
        // No transition check is made: any result, including LOADING, replaces the current state.
        mCurrentState = result.getState();
        safeUpdateUIStyle();
    }

    /**
     * 切换到result状态, 有msg时提示msg
     */
    public void showResult(String msg, LoadedResult result) {
        if (!TextUtils.isEmpty(msg)) {
            UIUtils.showToastSafe(msg);
        }
        onDataLoading(result);
    }

    /**
     * 请求失败: showMsg时提示服务器返回的信息
     */
    public void handleError(HttpResult result, boolean showMsg) {
        // Only shows the server message and leaves the state alone; the caller still has to report
        // ERROR or another result.
        if (showMsg && result != null) {
            UIUtils.showToastSafe(result.getMessage());
        }
    }

    /**
     * 用图标和文字替换空页面
     */
    public void setEmptyView(int iconResId, String text) {
        TextView emptyView = new TextView(getContext());
        emptyView.setGravity(Gravity.CENTER);
        emptyView.setCompoundDrawablesWithIntrinsicBounds(0, iconResId, 0, 0);
        emptyView.setText(text);
        // The old empty view is removed and the new one goes in at index 0, the bottom of the
        // stack; updateUIStyle brings it to the front in EMPTY. The icon sits above the text
        // because it is passed as the top drawable.
        removeView(mEmptyView);
        mEmptyView = emptyView;
        addView(mEmptyView, 0);
        safeUpdateUIStyle();
    }

    public View getErrorView() {
        return mErrorView;
    }

    public View getLoadingView() {
        return mLoadingView;
    }

    public int getCurrentState() {
        return mCurrentState;
    }

    /**
     * 重新加载数据
     */
    protected void reloadData() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.iv_page_error_reload:
            // The retry icon sets LOADING directly instead of calling loadData, so onStartLoadData
            // is not called. reloadData decides what to fetch and has to report a result for the
            // pager to leave the loading view.
            mCurrentState = STATE_LOADING;
            safeUpdateUIStyle();
            reloadData();
            break;

        default:
            break;
        }
    }
}
