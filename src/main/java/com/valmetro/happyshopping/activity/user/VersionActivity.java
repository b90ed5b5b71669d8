/*
 * Shows the installed version, then calls KxgApi.versionCheck with that version and a stored
 * channel value, and adds the server's message below it. The local version is read once in
 * initView and reused as the request argument by initData and reloadData.
 */
package com.valmetro.happyshopping.activity.user;

import android.view.View;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.http.KxgApi;
import com.valmetro.happyshopping.utils.CommonUtils;
import com.valmetro.happyshopping.utils.LoggUtils;
import com.valmetro.happyshopping.utils.PreferenceUtils;
import com.valmetro.happyshopping.utils.UIUtils;

/**
 * 版本信息: the app version and the answer of the version check.
 */
public class VersionActivity extends BaseActivity {

    private static final String TAG = "VersionActivity";
    private TextView mVersion;
    private String mLocalVersion;

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.activity_user_text);
        setTitle(view, "版本信息");
        setBack(view);
        mVersion = (TextView) view.findViewById(R.id.tv_user_text);
        mLocalVersion = CommonUtils.getVersion(UIUtils.getContext());
        // The local version is shown before any request, so the page has content even if the check
        // fails.
        mVersion.setText("当前版本: " + mLocalVersion);
        return view;
    }

    @Override
    protected void initData() {
        String channel = PreferenceUtils.getString(UIUtils.getContext(), "umeng_channel");
        KxgApi.getInstance(UIUtils.getContext()).versionCheck(mLocalVersion, channel, VersionBean.class, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LoggUtils.e(TAG, error);
                // A failed check still reports SUCCESS, so the page keeps the local version text
                // instead of showing the error page.
                mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
            }
        }, new Response.Listener<VersionBean>() {
            @Override
            public void onResponse(VersionBean response) {
                // Without msg the text keeps only the local version. Only msg.msg is shown;
                // version and update are not read here.
                if (response.msg != null) {
                    mVersion.setText("当前版本: " + mLocalVersion + "\n" + response.msg.msg);
                }
                mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
            }
        });
    }

    @Override
    protected void reloadData() {
        initData();
    }

    /**
     * 版本检查结果: msg{version, update, msg}
     */
    static class VersionBean {
        MsgEntity msg;

        static class MsgEntity {
            String version;
            String update;
            String msg;
        }
    }
}
