package com.valmetro.happyshopping.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmetro.happyshopping.R;

/**
 * Each row view keeps one holder as its tag. All five fields are filled by the binder on
 * construction.
 */
class IDInfoAdapter$ViewHolder {
    @Bind(R.id.tv_user_name)
    TextView tvUserName;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_idcard)
    TextView tvIdCard;
    @Bind(R.id.cb_checked)
    CheckBox cbChecked;
    @Bind(R.id.iv_def_tag)
    ImageView ivDefTag;

    public IDInfoAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
