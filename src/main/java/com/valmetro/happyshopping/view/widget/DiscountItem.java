/*
 * Holds one selectable discount or red-packet entry for the cart invoice screen: its display
 * labels, id, amount and checked state. The static wrap builds an entry from a server red-packet
 * entity, and the static setChecked updates the checked flags across a whole list by id.
 */
package com.valmetro.happyshopping.view.widget;

import android.text.TextUtils;

import com.valmetro.happyshopping.bean.cart.InvoiceConfirmBean.MsgEntity.RedpacketEntity;

import java.util.List;

/**
 * 可选购物车发票红包item
 *
 */
public class DiscountItem {
    private String dataLabel = "";//（表头）数据名称
    private String pricelabel = "";//优惠格式化
    private String id;//优惠Id
    private double amount;//优惠金额
    private boolean checked = false;//是否选中


    public DiscountItem() {

    }

    /**
     * Item id stays null and pricelabel stays empty, so id-based selection never matches it.
     */
    public DiscountItem(double amount, String dataLabel) {
        this.amount = amount;
        this.dataLabel = dataLabel;
    }

    /**
     * Does nothing for an empty id or a null or empty list.
     */
    public static void setChecked(List<DiscountItem> discountItems, String id, boolean isClick) {
        if (TextUtils.isEmpty(id) || discountItems == null || discountItems.isEmpty()) {
            return;
        }
        for (DiscountItem discountItem : discountItems) {
            // Calling equals on the non-empty id lets items with a null id fall to the else
            // branch. Each item whose id matches gets isClick, and every other item gets the
            // opposite value.
            if (id.equals(discountItem.getId())) {
                discountItem.setChecked(isClick);
            } else {
                discountItem.setChecked(!isClick);
            }
        }

    }

    /**
     * Returns null for a null source.
     */
    public static DiscountItem wrap(RedpacketEntity source) {
        DiscountItem discountItem = null;
        if (source != null) {
            try {
                discountItem = new DiscountItem();

                discountItem.setId(source.getId());
                discountItem.setPricelabel(new StringBuilder(source.getAmount()).append("元").toString());
                // If this throws, id and pricelabel are already set, while amount stays 0 and
                // dataLabel stays empty.
                discountItem.setAmount(Double.valueOf(source.getAmount()));
                // With minamount "100" and amount "10" the label reads 满100减10元; a minimum of "1"
                // gives 购买立减10元.
                if ("1".equals(source.getMinamount())) {
                    discountItem.setDataLabel("购买立减" + source.getAmount() + "元");
                } else {
                    discountItem.setDataLabel("满" + source.getMinamount() + "减" + source.getAmount() + "元");
                }
            } catch (Exception e) {
                // on failure the partly filled item is returned as is
            }
        }
        return discountItem;
    }

    public double getAmount() {

        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getDataLabel() {
        return dataLabel;
    }

    public void setDataLabel(String dataLabel) {
        this.dataLabel = dataLabel;
    }

    public String getPricelabel() {
        return pricelabel;
    }

    public void setPricelabel(String pricelabel) {
        this.pricelabel = pricelabel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public String toString() {
        return "DiscountItem{" +
                "dataLabel='" + dataLabel + '\'' +
                ", pricelabel='" + pricelabel + '\'' +
                ", id='" + id + '\'' +
                ", amount=" + amount +
                ", checked=" + checked +
                '}';
    }
}
