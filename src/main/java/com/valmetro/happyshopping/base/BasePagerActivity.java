/*
 * Base activity for screens that live inside the inherited loadingPager. createView inflates and
 * binds the subclass layout. loadData and refresh report SUCCESS at once so the content shows, and
 * showError switches the pager to its error result. It also keeps one lazily built AlertDialog,
 * dismissed in onDestroy, and reports pause and resume to the MobclickAgent and TCAgent analytics
 * agents.
 */
package com.valmetro.happyshopping.base;

import android.view.View;

import butterknife.ButterKnife;

import com.valmetro.happyshopping.dialog.AlertDialog;
import com.valmetro.happyshopping.utils.AppUtils;
import com.valmetro.happyshopping.utils.CommonUtils;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;

/**
 * 有LoadingPager的BaseActivity
 */
public abstract class BasePagerActivity extends BaseActivity implements View.OnClickListener {
    protected AlertDialog dialog;

    @Override
    protected View createView() {
        // When getLayoutId returns zero or less, nothing is inflated or bound and null is
        // returned.
        View view = null;
        if (getLayoutId() > 0) {
            view = AppUtils.inflate(activity, getLayoutId());
            ButterKnife.bind(this, view);
        }
        return view;
    }

    @Override
    protected void loadData() {
        // The default finishes loading immediately with SUCCESS; subclasses that fetch data
        // override this and report their own result.
        loadingPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
    }

    public void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    @Override
    protected void refresh() {
        // refresh just reruns loadData, so a subclass that overrides loadData gets the same path
        // on refresh.
        loadData();
    }

    protected abstract int getLayoutId();

    protected void showContent() {
        loadingPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
    }

    public void showError() {
        loadingPager.showResult(null, LoadingPager.LoadedResult.ERROR);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing and clearing here stops a shown dialog from outliving the activity; a later
        // getDialog call builds a fresh one.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        TCAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        MobclickAgent.onResume(this);
        TCAgent.onResume(this);
        super.onResume();
    }

    protected boolean isNetworkAvailable(){
        return CommonUtils.isLoggedIn(context);
    }

    public AlertDialog getDialog() {
        // Built on first use and then reused on every call until onDestroy clears it.
        if (dialog == null) {
            dialog = new AlertDialog(activity);
        }
        return dialog;
    }
}
