/*
 * Fragment base for screens inside the inherited loadingPager. It inflates and binds the subclass
 * layout and moves the pager to content, empty or error results. runIfLoggedIn gates actions on
 * the login state. It also posts events to the default EventBus and keeps one lazily built
 * AlertDialog, which is dismissed when the view is destroyed.
 */
package com.valmetro.happyshopping.base;

import android.view.View;

import butterknife.ButterKnife;

import com.valmetro.happyshopping.activity.user.UserPortalActivity;
import com.valmetro.happyshopping.callback.ResultCallback;
import com.valmetro.happyshopping.dialog.AlertDialog;
import com.valmetro.happyshopping.http.HttpResult;
import com.valmetro.happyshopping.utils.AppUtils;
import com.valmetro.happyshopping.utils.CommonUtils;

import de.greenrobot.event.EventBus;

/**
 * 通用BaseFragment
 */
public abstract class BasePagerFragment extends BaseFragment implements View.OnClickListener {
    protected AlertDialog dialog;

    @Override
    protected View createView() {
        View view = null;
        if (getLayoutId() > 0) {
            view = AppUtils.inflate(activity, getLayoutId());
            ButterKnife.bind(this, view);
        }
        return view;
    }

    /**
     * 用户登陆后执行操作
     */
    protected void runIfLoggedIn(ResultCallback resultCallback){
        // isNetworkAvailable reads CommonUtils.isLoggedIn. A logged-out user is sent to
        // UserPortalActivity and the callback does not run. A logged-in user with a null callback
        // gets no action.
        if (isNetworkAvailable()){
            if (resultCallback!=null){
                resultCallback.execute();
            }
        }else {
            UserPortalActivity.lauch(activity);
        }
    }

    public void showError(HttpResult result) {
        // Always asks handleRequestError to show the message.
        handleRequestError(result, true);
    }

    /**
     * result must be non-null because its message is read. handleError receives the showMsg flag
     * first, then the pager switches to ERROR and carries that message.
     */
    public void handleRequestError(HttpResult result, boolean showMsg) {
        loadingPager.handleError(result, showMsg);
        loadingPager.showResult(result.getMessage(), LoadingPager.LoadedResult.ERROR);
    }

    public void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    @Override
    protected void loadData() {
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
        loadData();
    }

    protected abstract int getLayoutId();


    public void showContent() {
        // Public here, unlike showEmpty, so code outside the subclass can reveal the content.
        loadingPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
    }

    protected void showEmpty() {
        loadingPager.onDataLoading(LoadingPager.LoadedResult.EMPTY);
    }

    protected boolean isNetworkAvailable(){
        return CommonUtils.isLoggedIn(activity);
    }

    public AlertDialog getDialog() {
        if (dialog == null) {
            dialog = new AlertDialog(activity);
        }
        return dialog;
    }

    protected void finishActivity() {
        // getActivity returns null once the fragment is detached, so a late call does nothing
        // instead of failing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tied to onDestroyView rather than onDestroy, so the dialog goes with the view; getDialog
        // rebuilds it when the view is recreated.
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
