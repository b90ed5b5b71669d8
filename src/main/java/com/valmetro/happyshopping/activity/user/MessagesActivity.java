/*
 * Shows a fixed no-messages text and makes no request, so both the first load and a reload report
 * SUCCESS at once and the LoadingPager goes straight to this content view.
 */
package com.valmetro.happyshopping.activity.user;

import android.view.View;
import android.widget.TextView;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.base.LoadingPager;
import com.valmetro.happyshopping.utils.UIUtils;

/**
 * 我的消息
 */
public class MessagesActivity extends BaseActivity {

    @Override
    protected View initView() {
        View view = UIUtils.inflate(R.layout.activity_user_text);
        setTitle(view, "我的消息");
        setBack(view);
        ((TextView) view.findViewById(R.id.tv_user_text)).setText("暂无消息");
        return view;
    }

    @Override
    protected void initData() {
        mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
    }

    @Override
    protected void reloadData() {
        mPager.onDataLoading(LoadingPager.LoadedResult.SUCCESS);
    }
}
