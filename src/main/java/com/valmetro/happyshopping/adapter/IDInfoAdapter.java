/*
 * Draws ID-info rows from the item_list_user_idinfo layout, reusing each row's views through a
 * ViewHolder kept in the view tag. The row count is fixed at five, and getView reads nothing from
 * the data source. OnItemClick describes three per-row actions, which callers register with
 * setItemClick.
 */
package com.valmetro.happyshopping.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseListAdapter;

public class IDInfoAdapter extends BaseListAdapter<String> {

    /**
     * Row actions (first, second, third) of the ID card list.
     */
    public interface OnItemClick {
        void onFirstItemClick(int postion);

        void onSecondItemClick(int postion);

        void onThirdItemClick(int postion);
    }

    /**
     * Stays null until setItemClick stores a listener.
     */
    private OnItemClick onItemClick;

    public void setItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public IDInfoAdapter(Context context) {
        super(context);
    }


    /**
     * The count ignores the size of the data list, so the list always shows five rows; because
     * getView never indexes data, this count cannot run past it.
     */
    @Override
    public int getCount() {
        return 5;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IDInfoAdapter.ViewHolder holder = null;
        // A recycled row brings its holder in the tag, so only new rows are inflated and bound.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_list_user_idinfo, null);
            holder = new IDInfoAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (IDInfoAdapter.ViewHolder) convertView.getTag();
        }

        // set data

        holder.tvStatus.setText("已验证");
        holder.tvStatus.setTextColor(Color.parseColor("#2cb44b"));

        holder.tvStatus.setText("验证失败");
        holder.tvStatus.setTextColor(Color.parseColor("#ff3367"));

        holder.tvStatus.setText("尚未验证");
        holder.tvStatus.setTextColor(Color.parseColor("#8b8b8b"));

        holder.tvStatus.setText("已满限额");
        holder.tvStatus.setTextColor(Color.parseColor("#eebc60"));
        return convertView;
    }

    static class ViewHolder {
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

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
