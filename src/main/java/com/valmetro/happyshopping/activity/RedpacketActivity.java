/*
 * Shows red packets in three lists, switched by a radio group, with one fragment in the content
 * area at a time. onCreate binds the views, sets the title, creates the three fragments and shows
 * the first, then attaches listeners. The tab listener can reach the fragment array through
 * getFragments. Back closes the screen, and onDestroy releases the bound views.
 */
package com.valmetro.happyshopping.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseActivity;
import com.valmetro.happyshopping.fragment.redpacket.RedPacketExpiredFragment;
import com.valmetro.happyshopping.fragment.redpacket.RedPacketUnUsedFragment;
import com.valmetro.happyshopping.fragment.redpacket.RedPacketUsedFragment;
import com.umeng.analytics.MobclickAgent;

import unnamed.RedpacketTabCheckListener;

/**
 * 红包页面
 */
public class RedpacketActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.back_icon)
    LinearLayout mBackIcon;
    @Bind(R.id.redpacket_radio_group)
    RadioGroup mRadioGroup;
    @Bind(R.id.unuse)
    public RadioButton mUnUsed;
    @Bind(R.id.used)
    public RadioButton mUsed;
    @Bind(R.id.expired)
    public RadioButton mExpired;
    /**
     * Indexed in tab order: 0 not used, 1 used, 2 expired. It stays null until initFragments runs.
     */
    private Fragment[] fragments;

    /**
     * Returns the array itself, so callers share the same fragment instances.
     */
    public static Fragment[] getFragments(RedpacketActivity activity) {
        return activity.fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packet);
        ButterKnife.bind(this);
        initTitleBar();
        initFragments();
        initListeners();
    }

    private void initTitleBar() {
        setTitle("红包");
    }

    private void initFragments() {
        // Checked before the listener is attached, so it marks the first tab without triggering a
        // switch.
        mRadioGroup.check(R.id.unuse);
        fragments = new Fragment[3];

        FragmentManager fragmentManager = getSupportFragmentManager();
        fragments[0] = new RedPacketUnUsedFragment();
        fragments[1] = new RedPacketUsedFragment();
        fragments[2] = new RedPacketExpiredFragment();

        // Only the first fragment is placed. replace removes whatever the container already held.
        fragmentManager.beginTransaction().replace(R.id.redpacket_main_content, fragments[0]).commit();
    }

    private void initListeners() {
        mBackIcon.setOnClickListener(this);
        mRadioGroup.setOnCheckedChangeListener(new RedpacketTabCheckListener(this));
    }

    /**
     * 界面可见性
     */
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * 界面不可见性
     */
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_icon:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields once the activity is destroyed.
        ButterKnife.unbind(this);
    }

}
