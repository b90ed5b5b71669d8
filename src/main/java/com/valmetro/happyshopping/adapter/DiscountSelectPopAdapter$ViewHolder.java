package com.valmetro.happyshopping.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmetro.happyshopping.R;

/**
 * Stored as the tag of an item_discount_select_pop row view and reused with it.
 */
class DiscountSelectPopAdapter$ViewHolder {
    @Bind(R.id.tv_money)
    TextView tvMoney;
    @Bind(R.id.tv_info)
    TextView tvInfo;

    public DiscountSelectPopAdapter$ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }
}
