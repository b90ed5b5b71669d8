package com.valmetro.happyshopping.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.view.SquareImageView;
import com.valmetro.happyshopping.view.TagTextView;

/**
 * One holder is created for each inflated row and stored as that view's tag.
 */
class DiscountAdapter$ViewHolder {
    @Bind(R.id.iv_goods_thumb)
    SquareImageView ivGoodsThumb; // 商品缩略图
    /**
     * Highlighted names are passed in through text(...), while plain names use setText.
     */
    @Bind(R.id.tv_goods_name)
    TagTextView tvGoodsName; // 商品名称
    @Bind(R.id.tv_action)
    TextView tvAction; // 行动按钮
    @Bind(R.id.progressBar)
    ProgressBar progressBar; // 进度条
    @Bind(R.id.tv_goods_price)
    TextView tvGoodsPrice; // 商品价格
    @Bind(R.id.tv_goods_oldprice)
    TextView tvGoodsOldPrice; // 商品老价格

    public DiscountAdapter$ViewHolder(View view) {
        // Fills every @Bind field from the row view, so the fields are ready as soon as
        // construction finishes.
        ButterKnife.bind(this, view);
    }
}
