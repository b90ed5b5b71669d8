/*
 * Base Fragment that inflates its layout once and keeps the root view across view recreation. When
 * the host activity is created, it runs initViews and then loadData. It tracks the host activity
 * from onAttach to onDetach. A subclass-owned loadingDialog is hidden on stop and released on
 * detach.
 */
package com.valmetro.happyshopping.base.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.valmetro.happyshopping.utils.CommonUtils;

public abstract class ContentFragment extends Fragment implements View.OnClickListener {
    protected View rootView;
    protected LayoutInflater inflater;
    protected Activity activity;
    protected LoadingDialog loadingDialog;

    public abstract void initViews();

    public abstract void loadData();

    public abstract int getLayoutId();

    /**
     * 隐藏progress
     */
    protected void dismissLoadingDialog() {
        CommonUtils.dismissDlg(loadingDialog);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so the views bound there are ready for initViews and
        // loadData.
        initViews();
        loadData();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity=activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        // The first call inflates and binds. Later calls reuse the cached rootView, first removing
        // it from its old parent, because a view can have only one parent when it is attached
        // again.
        if (rootView == null) {
            activity = getActivity();
            // Inflating with a null parent means the container's layout params are not applied to
            // the root element.
            rootView = inflater.inflate(getLayoutId(), null);
            ButterKnife.bind(this, rootView);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the field drops the fragment's reference to the activity it has left.
        activity = null;
        //destroy loadingDialog
        CommonUtils.setDlgNull(loadingDialog);
    }

    /**
     * hide progress
     */
    @Override
    public void onStop() {
        super.onStop();
        dismissLoadingDialog();
    }

}
