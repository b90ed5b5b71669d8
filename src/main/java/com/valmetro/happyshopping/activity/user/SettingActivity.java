/*
 * Settings screen that links to the profile, password, about and version pages, shows the
 * installed version and the cache size, and offers cache clearing and logout behind confirmation
 * dialogs. BaseActivity builds the screen through initView and initListener, then calls initData,
 * which reports success at once, so the loading pager shows this layout without any network load.
 * Login state lives in the preference keys "is_login" and "token". init reads "is_login" to show
 * the logout button, onClick reads "token" to gate two pages, and logout clears both.
 */
package com.valmetro.happyshopping.activity.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.bean.BaseJsonBean;
import com.valmetro.happyshopping.dialog.AlertDialog;
import com.valmetro.happyshopping.http.KxgApi;
import com.valmetro.happyshopping.utils.CommonUtils;
import com.valmetro.happyshopping.manager.DataCleanManager;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.utils.NetUtil;
import com.valmetro.happyshopping.utils.PreferenceUtils;
import com.valmetro.happyshopping.utils.UIUtils;
import com.umeng.analytics.MobclickAgent;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "SettingActivity";
    /**
     * Set when the instance is constructed, before onCreate, so it is already usable when
     * BaseActivity's onCreate leads into initView and init.
     */
    private Context mContext = this;
    private RelativeLayout mModifyPerson;
    private RelativeLayout mAboutKxg;
    private RelativeLayout mClearCache;
    private ImageButton mLogOut;
    private RelativeLayout mModifyPsw;
    private TextView mVersion;
    private RelativeLayout mRlVersion;
    private TextView mCache;
    /**
     * Holds the size text from the latest measurement, made in init or after a clear. The clear
     * dialog quotes it as the amount removed, then measures again.
     */
    private String mTotalCacheSize;

    @Override
    protected View initView() {
        // Runs inside the LoadingPager constructor through onCreateSuccessView, so mPager is still
        // null here and can only be used from initData on.
        View view = UIUtils.inflate(R.layout.activity_setting);
        // 设置标题栏
        setTitle(view, "设置");
        // 设置返回按钮
        setBack(view);
        init(view);
        return view;
    }

    private void init(View view) {
        TextView title = (TextView) view.findViewById(R.id.title_middle_title);
        title.setText("设置");
        mModifyPerson = (RelativeLayout) view.findViewById(R.id.rl_modify_person);
        mModifyPsw = (RelativeLayout) view.findViewById(R.id.rl_modify_psw);
        mAboutKxg = (RelativeLayout) view.findViewById(R.id.rl_about_kxg);
        mClearCache = (RelativeLayout) view.findViewById(R.id.rl_clear_cache);
        mLogOut = (ImageButton) view.findViewById(R.id.btn_logout);
        mVersion = (TextView) view.findViewById(R.id.tv_verson);
        String localVersion = CommonUtils.getVersion(UIUtils.getContext());
        mVersion.setText(localVersion);
        mRlVersion = (RelativeLayout) view.findViewById(R.id.rl_version);
        // The button is only made visible here; when the flag is false it keeps whatever
        // visibility the layout gives it.
        if (PreferenceUtils.getBoolean(mContext, "is_login")) {
            // 用户登陆时显示
            mLogOut.setVisibility(View.VISIBLE);
        }
        mCache = (TextView) view.findViewById(R.id.tv_cache);
        // If measuring throws, the stack trace is printed, the label keeps its layout text and
        // mTotalCacheSize stays null.
        try {
            mTotalCacheSize = DataCleanManager.getTotalCacheSize(mContext);
            mCache.setText(mTotalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        // There is no remote data to fetch, so reporting SUCCESS moves the pager straight from
        // LOADING to the layout built in initView. mPager is assigned by the time BaseActivity's
        // loadData reaches this method.
        mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
    }

    @Override
    protected void reloadData() {
        // The error page's retry icon leads here through the pager; it reports SUCCESS for the
        // same reason as initData.
        mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause so the analytics SDK records each period
        // this screen is in the foreground.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void initListener() {
        mModifyPerson.setOnClickListener(this);
        mModifyPsw.setOnClickListener(this);
        mAboutKxg.setOnClickListener(this);
        mClearCache.setOnClickListener(this);
        mLogOut.setOnClickListener(this);
        mRlVersion.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // cls stays null for the two dialog actions and for unknown ids, so only the navigation
        // cases reach startActivity below.
        Intent intent = new Intent();
        Class<?> cls = null;
        switch (v.getId()) {
        case R.id.rl_modify_person:
            // Only a null token sends the user to login. Logout stores null, so after logging out
            // this entry opens LoginActivity, while any stored token opens the profile page.
            String token = PreferenceUtils.getString(mContext, "token");
            if (token != null) {
                cls = PersonalDataActivity.class;
            } else {
                cls = LoginActivity.class;
            }
            break;
        case R.id.rl_modify_psw:
            // Same token check as the profile entry, reusing the variable declared in the earlier
            // case of this switch.
            token = PreferenceUtils.getString(mContext, "token");
            if (token != null) {
                cls = ChangePasswordActivity.class;
            } else {
                cls = LoginActivity.class;
            }
            break;
        case R.id.rl_about_kxg:
            cls = AboutKxgActivity.class;
            break;
        case R.id.rl_version:
            cls = VersionActivity.class;
            break;
        case R.id.rl_clear_cache:
            clearCache();
            break;
        case R.id.btn_logout:
            logout();
            break;
        default:
            break;
        }
        if (cls != null) {
            intent.setClass(this, cls);
            startActivity(intent);
        }
    }

    /**
     * 清除缓存弹出框
     */
    private void clearCache() {
        // A new dialog is built on every click, and both buttons close it through the final
        // reference captured here.
        final AlertDialog dialog = new AlertDialog(mContext);
        dialog.builder().setTitle("确定要清除缓存?").setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dissmiss();
            }
        }).setPositiveButton("确定", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Order matters: the toast quotes mTotalCacheSize as it was before the clear, and
                // only afterwards is the size measured again for the label.
                DataCleanManager.clearAllCache(mContext);
                UIUtils.showToastSafe("共清除了" + mTotalCacheSize + "缓存");
                try {
                    mTotalCacheSize = DataCleanManager.getTotalCacheSize(mContext);
                    mCache.setText(mTotalCacheSize);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dissmiss();
            }
        }).show();
    }

    /**
     * 退出登录弹出框
     */
    private void logout() {
        final AlertDialog dialog = new AlertDialog(mContext);
        dialog.builder().setTitle("确定退出?").setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dissmiss();
            }
        }).setPositiveButton("确定", new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Offline, logout is purely local: the login flag, the token and the isWXLogin
                // flag are reset and the user goes to LoginActivity without the server being told.
                if (!NetUtil.isNetworkAvailable(UIUtils.getContext())) {
                    PreferenceUtils.setBoolean(SettingActivity.this, "is_login", false);
                    PreferenceUtils.setString(SettingActivity.this, "token", null);
                    LoginActivity.isWXLogin = false;
                    Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                    startActivity(intent);
                    // Finishing removes the settings screen, so pressing back from the login page
                    // does not return here.
                    finish();
                } else {
                    // Online, the server is asked to log out and the local reset waits for its
                    // callback.
                    KxgApi.getInstance(UIUtils.getContext()).userLogout(BaseJsonBean.class, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            LoggUtils.e(TAG, error);
                            // A ParseError is only logged, with no toast; in every error case the
                            // user stays logged in.
                            if (!(error instanceof ParseError)) {
                                UIUtils.showToastSafe("退出登录失败,请稍后重试");
                            }
                        }
                    }, new Response.Listener<BaseJsonBean>() {

                        @Override
                        public void onResponse(BaseJsonBean response) {
                            // When online, local state is cleared only if the logout request
                            // returns a non-null response. A Volley error is logged and shown in a
                            // toast, and the user stays logged in.
                            if (response != null) {
                                PreferenceUtils.setBoolean(SettingActivity.this, "is_login", false);
                                PreferenceUtils.setString(SettingActivity.this, "token", null);
                                LoginActivity.isWXLogin = false;
                                Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                    });
                }
                // Reached on both branches, so the dialog closes as soon as the request is sent,
                // without waiting for its response.
                dialog.dissmiss();
            }
        }).show();
    }

}
