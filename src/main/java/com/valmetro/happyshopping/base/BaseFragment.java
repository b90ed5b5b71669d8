/*
 * Wraps each fragment's content in a single LoadingPager and bridges two sets of hooks. initView,
 * initData, reloadData and initListener call createView, loadData, refresh and initListeners, so a
 * subclass overrides whichever set it uses and the defaults cover the other. The pager calls these
 * hooks to build the content view, start loading and retry. The pairs mPager/loadingPager and
 * mActivity/activity are always set together to the same objects.
 */
package com.valmetro.happyshopping.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.valmetro.happyshopping.utils.UIUtils;

/**
 * Fragment基类, 与BaseActivity一样把内容放在LoadingPager中. 子类实现initView/initData/reloadData
 * (新版界面实现createView/loadData/refresh), 并通过mPager.onDataLoading报告结果.
 */
public abstract class BaseFragment extends Fragment {

    protected LoadingPager mPager;
    protected Activity mActivity;
    /**
     * 新版界面(BasePagerFragment)使用的名称, 与mPager/mActivity相同
     */
    protected LoadingPager loadingPager;
    protected Activity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 每个实例只创建一次视图; 再次显示时先从原来的父控件上移除
        if (mPager == null) {
            mPager = new LoadingPager(mActivity) {
                @Override
                protected View onCreateSuccessView() {
                    View view = BaseFragment.this.initView();
                    // initListener runs right after initView, so listeners can use the views that
                    // initView found.
                    initListener();
                    return view;
                }

                @Override
                protected void onStartLoadData() {
                    initData();
                }

                @Override
                public void reloadData() {
                    BaseFragment.this.reloadData();
                }
            };
            loadingPager = mPager;
        } else {
            // A later onCreateView returns the same pager. It must first leave its old parent,
            // because a View that has a parent cannot be added to another one.
            ViewParent parent = mPager.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(mPager);
            }
        }
        // This runs on every onCreateView, both for a new pager and for a reused one.
        mPager.loadData();
        return mPager;
    }

    /**
     * 初始化组件
     */
    protected View initView() {
        return createView();
    }

    /**
     * 初始化数据
     */
    protected void initData() {
        loadData();
    }

    /**
     * 重复加载数据
     */
    protected void reloadData() {
        refresh();
    }

    protected void initListener() {
        initListeners();
    }

    /**
     * 新版界面的创建视图/加载数据/刷新/设置监听
     */
    protected View createView() {
        // Returns null unless a subclass overrides this method or initView.
        return null;
    }

    protected void loadData() {
    }

    protected void refresh() {
    }

    protected void initListeners() {
    }

    /**
     * 设置标题栏
     */
    protected void setTitle(View view, String title) {
        TextView title_middle_title = (TextView) view.findViewById(R.id.title_middle_title);
        // A layout without this title view is left unchanged; setBack skips a missing back layout
        // in the same way.
        if (title_middle_title != null) {
            title_middle_title.setText(title);
        }
    }

    /**
     * 设置返回按钮
     */
    protected void setBack(View view) {
        LinearLayout backLayout = (LinearLayout) view.findViewById(R.id.ll_default_title_back);
        if (backLayout != null) {
            backLayout.setVisibility(View.VISIBLE);
            backLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mActivity.finish();
                }
            });
        }
    }

    /**
     * 显示加载动画
     */
    protected LoadingDialog showWaitDialog() {
        LoadingDialog dialog = new LoadingDialog(mActivity, R.style.LoadingDialog);
        dialog.show();
        // The dialog cannot be closed by touching outside it, and the screen behind it is not
        // dimmed.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setDimAmount(0f);
        return dialog;
    }

    protected LoadingDialog getLoadingDialog() {
        // Each call shows a new dialog, the same as showWaitDialog.
        return showWaitDialog();
    }

    /**
     * 隐藏加载动画
     */
    protected void hideWaitDialog(final LoadingDialog dialog) {
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    // The dialog closes about 300 ms after the call, not at once; a null dialog
                    // only costs the wait.
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }).start();
    }

    /**
     * 在主线程执行
     */
    protected void post(Runnable runnable) {
        UIUtils.getHandler().post(runnable);
    }
}
