/*
 * Lists DiscountItem choices, one row each showing the price label and the date label. The checked
 * item gets a #ff7093 background with white text, and the others get a white background with
 * kxg_color595959 text. A row click passes the data source and the clicked item's id to
 * DiscountItem.setChecked, redraws the list, and then reports the click.
 */
package com.valmetro.happyshopping.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseListAdapter;
import com.valmetro.happyshopping.view.widget.DiscountItem;

/**
 * 限时特卖弹出菜单适配器
 */
public class DiscountSelectPopAdapter extends BaseListAdapter<DiscountItem> {
    public DiscountSelectPopAdapter(Context context) {
        super(context);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DiscountItem discountItem = data.get(position);
        DiscountSelectPopAdapter.ViewHolder holder = null;
        // Rows are inflated once and then reused through the holder kept in the tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_discount_select_pop, null);
            holder = new DiscountSelectPopAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DiscountSelectPopAdapter.ViewHolder) convertView.getTag();
        }

        // bind data
        holder.tvMoney.setText(discountItem.getPricelabel());
        holder.tvInfo.setText(discountItem.getDataLabel());

        // Both branches set the background and both text colors, so a recycled row never keeps the
        // other state's colors.
        if(discountItem.isChecked()){
            convertView.setBackgroundColor(Color.parseColor("#ff7093"));
            holder.tvMoney.setTextColor(0xFFFFFFFF);
            holder.tvInfo.setTextColor(0xFFFFFFFF);
        }else{
            convertView.setBackgroundColor(0xFFFFFFFF);
            holder.tvMoney.setTextColor(getColor(R.color.kxg_color595959));
            holder.tvInfo.setTextColor(getColor(R.color.kxg_color595959));
        }

        convertView.setOnClickListener(new PopItemClickListener(this,position,discountItem));
        return convertView;
    }

    /**
     * 选中点击的一项，并通知回调
     */
    static class PopItemClickListener implements View.OnClickListener {
        final DiscountSelectPopAdapter adapter;
        final int position;
        final DiscountItem item;

        PopItemClickListener(DiscountSelectPopAdapter adapter, int position, DiscountItem item) {
            this.adapter = adapter;
            this.position = position;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            // The checked state is updated before notifyDataSetChanged, so both the redraw and the
            // callback see the new selection; the reported tag is always 0.
            DiscountItem.setChecked(adapter.getDataSource(), item.getId(), true);
            adapter.notifyDataSetChanged();
            if (adapter.getItemClick() != null) {
                adapter.getItemClick().onItemClick(position, item, 0);
            }
        }
    }

    static class ViewHolder {
        @Bind(R.id.tv_money)
        TextView tvMoney;
        @Bind(R.id.tv_info)
        TextView tvInfo;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
