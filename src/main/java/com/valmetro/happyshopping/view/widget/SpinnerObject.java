/*
 * A spinner option that pairs display text with a price string. toString returns the text, which
 * is what the spinner adapter shows.
 */
package com.valmetro.happyshopping.view.widget;

/**
 * 下拉选项：显示文字 data 与对应金额 price
 */
public class SpinnerObject {
    private String data;
    private String price;

    public void setData(String data) {
        this.data = data;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public String toString() {
        return data;
    }
}
