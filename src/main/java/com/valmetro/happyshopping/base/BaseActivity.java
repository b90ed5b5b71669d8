/*
 * Base for the app's screens: each activity is wrapped in a LoadingPager that switches between
 * loading, empty, error and content views. onCreate drops the window title, registers the activity
 * in two lists, starts Umeng push and builds the pager. The pager's constructor calls initView and
 * initListener, then its loadData calls initData, and the result is reported back through
 * mPager.onDataLoading, as SettingActivity and StoreOrdersActivity do. Screens override either
 * initView, initData and reloadData, or createView, loadData and refresh, which the defaults
 * forward to. The static list lets exit and MainActivity's double back press close every open
 * screen.
 */
package com.valmetro.happyshopping.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.activity.MainActivity;
import com.valmetro.happyshopping.dialog.LoadingDialog;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.umeng.message.PushAgent;

import de.greenrobot.event.EventBus;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class BaseActivity extends FragmentActivity {
    private static final String TAG = "BaseActivity";

    /**
     * 加载myPager
     */
    protected LoadingPager mPager;
    protected Activity mActivity;
    /**
     * 新版界面(BasePagerActivity)使用的名称, 与mPager/mActivity相同
     */
    protected LoadingPager loadingPager;
    protected Activity activity;
    protected Activity context;
    /***
     * 显示进度时是否创建过视图
     */
    private boolean needInit = true;

    /**
     * Static and shared by every screen: filled in onCreate, emptied in onDestroy, and walked by
     * exit to finish all screens.
     */
    public static LinkedList<BaseActivity> mAllActivitys = new LinkedList<BaseActivity>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before any content is set, which is why it runs before
        // init calls setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mActivity = this;
        activity = this;
        context = this;
        mAllActivitys.add(this);
        PushAgent mPushAgent = PushAgent.getInstance(this);
        mPushAgent.onAppStart();
        init();
    }

    private void init() {
        // 将当前activity添加到集合中
        BaseApplication.mActivities.add(this);

        LinearLayout base_layout = (LinearLayout) View.inflate(this, R.layout.base_layout, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // mPager is null on a first onCreate; the else branch only detaches an existing pager from
        // its old parent so it can join the new base layout.
        if (mPager == null) {
            // The pager's constructor calls onCreateSuccessView, so the subclass's initView and
            // initListener run inside this expression, before mPager is assigned.
            mPager = new LoadingPager(this) {
                @Override
                protected View onCreateSuccessView() {
                    View view = BaseActivity.this.initView();
                    initListener();
                    return view;
                }

                @Override
                protected void onStartLoadData() {
                    initData();
                }

                @Override
                public void onDataLoading(LoadedResult result) {
                    super.onDataLoading(result);
                    if (result == LoadedResult.SUCCESS && needInit) {
                        needInit = false;
                    }
                }

                @Override
                public void reloadData() {
                    BaseActivity.this.reloadData();
                }
            };
        } else {
            ViewParent parent = mPager.getParent();
            if (parent != null && parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(mPager);
            }
        }
        loadingPager = mPager;
        // For a new pager in its initial state, loadData switches to LOADING and calls initData
        // synchronously, so a subclass that reports SUCCESS there has left the loading state
        // before the pager is attached below.
        mPager.loadData();
        base_layout.addView(mPager, params);
        setContentView(base_layout);
    }

    /**
     * Forwards to bindListeners, the newer-style hook; both do nothing unless overridden.
     */
    protected void initListener() {
        bindListeners();
    }

    protected void bindListeners() {
    }

    /**
     * 设置标题栏
     * 
     * @param view
     * @param title
     */
    protected void setTitle(View view, String title) {
        // Both helpers look the id up in the given view and do nothing if the layout lacks it.
        TextView title_middle_title = (TextView) view.findViewById(R.id.title_middle_title);
        if (title_middle_title != null) {
            title_middle_title.setText(title);
        }
    }

    /**
     * 设置返回按钮
     * 
     * @param view
     */
    protected void setBack(View view) {
        LinearLayout backLayout = (LinearLayout) view.findViewById(R.id.ll_default_title_back);
        if (backLayout != null) {
            backLayout.setVisibility(View.VISIBLE);
            backLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * 隐藏加载动画
     */
    protected void hideWaitDialog(final LoadingDialog dialog) {
        // Dismisses after a 300 ms delay on a new background thread. An interrupt only cuts the
        // wait short and the dialog is still dismissed; a null dialog is ignored.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {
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
     * 显示加载动画
     */
    protected LoadingDialog showWaitDialog() {
        // The dialog is shown before its options are set: outside touches do not cancel it and the
        // window behind is not dimmed. The returned dialog is what hideWaitDialog takes.
        LoadingDialog dialog = new LoadingDialog(this, R.style.LoadingDialog);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setDimAmount(0f);
        return dialog;
    }

    /**
     * 初始化组件
     * 
     * @return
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
     * Null, an empty List or an empty Map give EMPTY, and anything else gives SUCCESS. For
     * example, new ArrayList() gives EMPTY, a one-element list gives SUCCESS, and an empty array
     * also gives SUCCESS because only List and Map are checked.
     */
    protected LoadingPager.LoadedResult checkState(Object obj) {
        if (obj == null) {
            return LoadingPager.LoadedResult.EMPTY;
        } else if (obj instanceof List && ((List<?>) obj).size() == 0) {
            return LoadingPager.LoadedResult.EMPTY;
        } else if (obj instanceof Map && ((Map<?, ?>) obj).size() == 0) {
            return LoadingPager.LoadedResult.EMPTY;
        }
        return LoadingPager.LoadedResult.SUCCESS;
    }

    /**
     * 重复加载数据
     */
    protected void reloadData() {
        refresh();
    }

    /**
     * 新版界面的创建视图/加载数据/刷新, 由initView/initData/reloadData调用
     */
    protected View createView() {
        // Returning null is allowed; LoadingPager then adds no content view.
        return null;
    }

    protected void loadData() {
    }

    protected void refresh() {
    }

    protected LoadingDialog showLoadingDialog() {
        return showWaitDialog();
    }

    protected void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    protected void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

    public void postEvent(Object event) {
        EventBus.getDefault().post(event);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            LoggUtils.d(TAG, "按了返回键");
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // Each registered screen is finished here and drops out of the list later, in its own
        // onDestroy.
        for (BaseActivity activity : mAllActivitys) {
            activity.finish();
        }
    }

    private long mPreClickTime; // 上次点击的时间

    @Override
    public void onBackPressed() {
        // Only MainActivity gets the double-press rule; other screens go straight to the default
        // back handling.
        if (this instanceof MainActivity) {

            // mPreClickTime starts at 0, so the first press always shows the toast. A press at t
            // followed by one at t+1500 ms gives 1500, not over 2000, so exit closes all screens;
            // a second press at t+2500 ms only shows the toast again and restarts the window.
            if ((System.currentTimeMillis() - mPreClickTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次,退出开心购", Toast.LENGTH_SHORT).show();
                mPreClickTime = System.currentTimeMillis();
                return;
            } else {
                exit();
            }

        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Removes this screen from both lists that onCreate and init added it to.
        BaseApplication.mActivities.remove(this);
        mAllActivitys.remove(this);
        super.onDestroy();
    }

}
