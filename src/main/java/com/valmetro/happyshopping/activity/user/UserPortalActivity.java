/*
 * Hosts the login and register fragments in fl_content, with the rg_tabs radio group marking which
 * one is shown. lauch and launchAtTab start it; launchAtTab stores the tab under "param_pos",
 * which loadData reads to check the matching radio button and show that fragment. createFragment
 * keeps one instance of each fragment for reuse, and clickEvent routes the three bound buttons to
 * inherited methods.
 */
package com.valmetro.happyshopping.activity.user;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BasePagerFragment;
import com.valmetro.happyshopping.fragment.user.LoginFragment;
import com.valmetro.happyshopping.fragment.user.RegisterFragment;
import com.valmetro.happyshopping.utils.AppUtils;

/**
 * 登录注册Activity
 */
public class UserPortalActivity extends UserBaseActivity {

    @Bind(R.id.rg_tabs)
    RadioGroup rgTabs;
    int selectedTab = 0; // 选中tab标签页
    LoginFragment loginFragment;
    RegisterFragment registerFragment;

    /**
     * 切换fragment
     */
    private void showFragment(int position){
        Fragment fragment = createFragment(position);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, fragment)
                .commit();
    }


    /**
     * load data
     */
    @Override
    protected void loadData() {
        super.loadData();
        // With no bundle or no "param_pos" key, selectedTab keeps its default 0 and the login tab
        // opens; launchAtTab(activity, 1) opens the register tab.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null && bundle.containsKey("param_pos"))
            selectedTab = bundle.getInt("param_pos");
        // Values other than 0 and 1 match no case, so no radio button is checked and no fragment
        // is shown.
        switch(selectedTab){
            case 0:
                rgTabs.check(R.id.rb_tab_login);
                showFragment(0);
                break;
            case 1:
                rgTabs.check(R.id.rb_tab_register);
                showFragment(1);
                break;
        }
    }

    public static void launchAtTab(Activity activity,int position){
        Bundle bundle = new Bundle();
        // This key must match the one loadData reads.
        bundle.putInt("param_pos",position);
        AppUtils.startActivity(activity, UserPortalActivity.class, bundle, false);
    }

    /**
     * 创建对应的fragment 以供切换
     */
    private Fragment createFragment(int position){
        BasePagerFragment fragment = null;
        switch(position){
            case 0: // tab 1
                // Each fragment is created on first use and cached in its field, so later switches
                // reuse the same instance; other positions return null.
                if(loginFragment == null)
                    loginFragment = new LoginFragment();
                fragment = loginFragment;
                break;
            case 1: // tab 2
                if(registerFragment == null)
                    registerFragment = new RegisterFragment();
                fragment = registerFragment;
                break;
        }
        return fragment;
    }

    /**
     * bind listeners
     */
    @Override
    protected void bindListeners() {
        // bind rb tab listener
        rgTabs.setOnCheckedChangeListener(new TabCheckListener(this));
    }


    @Override
    public void onClick(View v) {

    }


    /**
     * portal 启动
     */
    public static void lauch(Activity context){
        // No bundle is passed, so loadData keeps tab 0, the login fragment.
        AppUtils.startActivity(context, UserPortalActivity.class, null, false);
    }

    /**
     * 获取ui 布局
     */
    @Override
    protected int getLayoutId() {
        // This layout must hold rg_tabs and the three buttons the binder requires, plus fl_content
        // for the fragments.
        return R.layout.activity_login_portal;
    }


    /**
     * click event
     */
    @OnClick({R.id.btn_login_weibo, R.id.btn_login_wechat,R.id.btn_login_qq})
    public void clickEvent(View view){
        switch(view.getId()){
            case R.id.btn_login_weibo:
                initWeiboSdk();
                break;
            case R.id.btn_login_wechat:
                loginWechat();
                break;
            case R.id.btn_login_qq:
                initTencent();
                break;
        }
    }



}
