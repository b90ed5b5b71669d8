/*
 * Renders discounted products, one row per entity in the inherited data list: a thumbnail, a name
 * that can be highlighted by the filter keyword, a progress bar derived from sellprogress, current
 * and market prices, and an action button whose label and enabled state follow the filter status
 * and that progress. setFilter must supply a non-null keyword before rows are drawn, because
 * getView trims it. Clicks on the row, name, thumbnail and action button go to the inherited
 * item-click callback, with a tag that singles out only the action button.
 */
package com.valmetro.happyshopping.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.valmetro.happyshopping.R;
import com.valmetro.happyshopping.base.BaseListAdapter;
import com.valmetro.happyshopping.bean.home.DiscountActivityListBean;
import com.valmetro.happyshopping.utils.CommonUtils;
import com.valmetro.happyshopping.utils.ImageLoaderPartner;
import com.valmetro.happyshopping.utils.UrlUtils;
import com.valmetro.happyshopping.view.SquareImageView;
import com.valmetro.happyshopping.view.TagTextView;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 限时抢购适配器
 */
public class DiscountAdapter extends BaseListAdapter<DiscountActivityListBean.MsgEntity.MsgItemEntity.ListEntity.ProductListEntity> {

    private String keyword;
    private String status;

    public DiscountAdapter(Context context) {
        super(context);
    }


    /**
     * set filter
     */
    public void setFilter(String keyword, String status) {
        // Rows already drawn are not refreshed here; only getView calls after this one use the new
        // values.
        this.keyword = keyword;
        this.status = status;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DiscountActivityListBean.MsgEntity.MsgItemEntity.ListEntity.ProductListEntity entity = data.get(position);
        DiscountAdapter.ViewHolder holder = null;
        // A row is inflated only when no recycled view is offered; its holder rides in the tag, so
        // a reused row skips the view lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_discount_list, null);
            holder = new DiscountAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DiscountAdapter.ViewHolder) convertView.getTag();
        }

        // bind data
        // goods thumb, options built from two mipmap resources
        String thumb = UrlUtils.getImageUrl(entity.getPic());
        ImageLoaderPartner.DisplayImage(ImageLoader.getInstance(), thumb, holder.ivGoodsThumb,
                ImageLoaderPartner.getOptions(R.mipmap.loading_155_155, R.mipmap.error_155_155));

        // goods name
        if (TextUtils.isEmpty(keyword.trim())) {
            // A keyword that is empty after trimming shows the plain name; otherwise the name is
            // passed with the trimmed keyword to CommonUtils.buildHighlightText.
            holder.tvGoodsName.setText(entity.getName());
        }else{
            // 高亮
            CharSequence text = CommonUtils.buildHighlightText("text/" + keyword.trim(),28, "#595959", entity.getName());
            holder.tvGoodsName.text(text);
        }
        // Truncated percentage of (sellprogress + 20) / 120: sellprogress 40 gives 60 / 120 = 0.5,
        // so 50; sellprogress 0 gives about 16.7, so 16; sellprogress 100 gives exactly 100.
        int progress = (int) (((entity.getSellprogress()+20) * 1.0f / 120) * 100f);
        holder.progressBar.setProgress(progress);

        holder.tvGoodsPrice.setText("￥" + entity.getPrice());
        holder.tvGoodsOldPrice.setText("￥" + entity.getMarketprice());
        CommonUtils.setMiddleLine(holder.tvGoodsOldPrice);

        // action
        if ("old".equalsIgnoreCase(status)) {
            // Status is compared ignoring case: "old" and "new" give fixed disabled labels, while
            // "now" depends on progress. A null status matches no branch, since
            // equalsIgnoreCase(null) returns false.
            applyActionButton(holder, "已结束", false);
            holder.tvAction.setEnabled(false);
        } else if ("now".equalsIgnoreCase(status)) { // 进行中 // 立即购买 售罄
            // Sold out is shown only when progress is exactly 100, which sellprogress 100
            // produces.
            if (progress == 100) {
                applyActionButton(holder, "已售罄", false);
                holder.tvAction.setEnabled(false);
            } else {
                applyActionButton(holder, "立即购买", true);
                holder.tvAction.setEnabled(true);
            }
        } else if ("new".equalsIgnoreCase(status)) {
            applyActionButton(holder, "还未开始", false);
            holder.tvAction.setEnabled(false);
        }
        // New listeners are made on every bind, so each captures this row's position and entity
        // rather than those of the row the view was recycled from.
        holder.tvAction.setOnClickListener(new ActionClickListener(this, position, entity));
        convertView.setOnClickListener(new ItemClickListener(this, position, entity));
        holder.tvGoodsName.setOnClickListener(new NameClickListener(this, position, entity));
        holder.ivGoodsThumb.setOnClickListener(new ThumbClickListener(this, position, entity));
        return convertView;
    }


    /**
     * 设置动作
     */
    private void applyActionButton(DiscountAdapter.ViewHolder holder, String action, boolean enabled) {
        // Only styles the button; callers set the enabled state themselves. Enabled uses the
        // bottom_btn_selector background with white text, and disabled uses a white background
        // with red_595959 text.
        holder.tvAction.setText(action);
        if (enabled) {
            holder.tvAction.setBackgroundResource(R.drawable.bottom_btn_selector);
            holder.tvAction.setTextColor(0xFFFFFFFF);
        } else {
            holder.tvAction.setBackgroundColor(0xFFFFFFFF);
            holder.tvAction.setTextColor(getColor(R.color.red_595959));
        }
    }

    /**
     * 行动按钮的点击 tag，其余点击为 0
     */
    public static final int TAG_ACTION = 1;

    /**
     * Forwards the captured position and entity, plus tag(), to the adapter's item-click callback;
     * clicks are ignored when no callback is set. Subclasses change only tag().
     */
    static class ItemClickListener implements View.OnClickListener {
        final DiscountAdapter adapter;
        final int position;
        final DiscountActivityListBean.MsgEntity.MsgItemEntity.ListEntity.ProductListEntity entity;

        ItemClickListener(DiscountAdapter adapter, int position, DiscountActivityListBean.MsgEntity.MsgItemEntity.ListEntity.ProductListEntity entity) {
            this.adapter = adapter;
            this.position = position;
            this.entity = entity;
        }

        int tag() {
            return 0;
        }

        @Override
        public void onClick(View v) {
            if (adapter.getItemClick() != null) {
                adapter.getItemClick().onItemClick(position, entity, tag());
            }
        }
    }

    static class ActionClickListener extends ItemClickListener {
        ActionClickListener(DiscountAdapter a, int position, DiscountActivityListBean.MsgEntity.MsgItemEntity.ListEntity.ProductListEntity e) {
            super(a, position, e);
        }

        @Override
        int tag() {
            // This is the only non-zero tag, so the callback can tell action-button clicks from
            // row, name and thumbnail clicks, which all report 0.
            return TAG_ACTION;
        }
    }

    static class NameClickListener extends ItemClickListener {
        NameClickListener(DiscountAdapter a, int position, DiscountActivityListBean.MsgEntity.MsgItemEntity.ListEntity.ProductListEntity e) {
            super(a, position, e);
        }
    }

    static class ThumbClickListener extends ItemClickListener {
        ThumbClickListener(DiscountAdapter a, int position, DiscountActivityListBean.MsgEntity.MsgItemEntity.ListEntity.ProductListEntity e) {
            super(a, position, e);
        }
    }

    /**
     * One holder exists per inflated row; the constructor binds its six views by id.
     */
    static class ViewHolder {
        @Bind(R.id.iv_goods_thumb)
        SquareImageView ivGoodsThumb; // 商品缩略图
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

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
