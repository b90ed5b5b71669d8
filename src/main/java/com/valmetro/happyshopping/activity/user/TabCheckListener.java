/*
 * Switches the fl_content area of UserPortalActivity between the login and register fragments when
 * the tab radio group changes. It sets the portal's selectedTab (0 for login, 1 for register). It
 * creates each fragment in the portal's field on first use, so later switches reuse the same
 * instance.
 */
package com.valmetro.happyshopping.activity.user;

import android.support.v4.app.Fragment;
import android.widget.RadioGroup;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.fragment.user.LoginFragment;
import com.valmetro.happyshopping.fragment.user.RegisterFragment;

/**
 * 登录/注册 tab 切换: shows the tab's fragment (created once, then reused) in fl_content.
 */
class TabCheckListener implements RadioGroup.OnCheckedChangeListener {

    private final UserPortalActivity portal;

    TabCheckListener(UserPortalActivity portal) {
        this.portal = portal;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        Fragment fragment;
        if (checkedId == R.id.rb_tab_login) {
            portal.selectedTab = 0;
            if (portal.loginFragment == null)
                portal.loginFragment = new LoginFragment();
            fragment = portal.loginFragment;
        } else if (checkedId == R.id.rb_tab_register) {
            portal.selectedTab = 1;
            if (portal.registerFragment == null)
                portal.registerFragment = new RegisterFragment();
            fragment = portal.registerFragment;
        } else {
            // An id that matches neither tab leaves selectedTab and the shown fragment unchanged.
            return;
        }
        portal.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_content, fragment)
                .commit();
    }
}
