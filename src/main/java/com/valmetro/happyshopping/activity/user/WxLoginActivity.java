/*
 * Offers three routes out of this screen: iv_wx_login calls the inherited loginWechat,
 * tv_phone_login opens UserPortalActivity, and iv_just_look sets the "is_first_open" preference to
 * true before opening MainActivity. onEvent opens MainActivity and closes this screen when a login
 * change arrives while the network is available.
 */
package com.valmetro.happyshopping.activity.user;

import android.app.Activity;
import android.view.View;

import butterknife.OnClick;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.activity.MainActivity;
import com.valmetro.happyshopping.bean.event.LoginChangeEvent;
import com.valmetro.happyshopping.utils.AppUtils;
import com.valmetro.happyshopping.utils.PreferenceUtils;

/**
 * wechat 登录
 */
public class WxLoginActivity extends UserBaseActivity implements View.OnClickListener {


    /**
     * 获取ui 布局
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_wx;
    }


    @Override
    public void onClick(View v) {

    }

    @OnClick({R.id.iv_wx_login,R.id.tv_phone_login,R.id.iv_just_look})
    public void clickEvent(View view){
        switch(view.getId()){
            case R.id.iv_wx_login:
                loginWechat();
                break;
            case R.id.tv_phone_login:
                // lauch passes no bundle, so the portal opens on its login tab.
                UserPortalActivity.lauch(activity);
                break;
            case R.id.iv_just_look: {
                // 添加新账号 进入home
                PreferenceUtils.setBoolean(this,"is_first_open",true);
                MainActivity.lauch(activity);
            }
                break;
        }
    }

    /**
     * 接收 用户登录事件
     */
    public void onEvent(LoginChangeEvent event){
        // A null event or no network leaves this screen open; finish removes it so back does not
        // return here.
        if(event != null && isNetworkAvailable()){
            // 接收用户登录事件
            MainActivity.lauch(activity);
            finish();
        }
    }

    public static void lauch(Activity activity){
        AppUtils.startActivity(activity, WxLoginActivity.class, null, false);
    }

}
