/*
 * Minimal activity that inflates activity_main_and_comment, keeps a reference to its
 * ContentLayout, and is started through lauch with no extras.
 */
package com.valmetro.happyshopping.activity;

import android.app.Activity;
import android.os.Bundle;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.ui.ContentLayout;
import com.valmetro.happyshopping.utils.AppUtils;

public class TestActivity extends Activity {
    public static void lauch(Activity activity) {
        AppUtils.startActivity(activity, TestActivity.class, null, false);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_and_comment);
        // The cast assumes that the view with id content is a ContentLayout; nothing else in this
        // class reads the field.
        contentLayout = (ContentLayout) findViewById(R.id.content);
    }

    ContentLayout contentLayout;

}
