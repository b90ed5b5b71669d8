/*
 * Pairs a product object with a count and a total price. Only the count setter checks its input,
 * and the total can be set only through the three-argument constructor.
 */
package com.valmetro.happyshopping.bean;

/**
 * 购买的商品
 */
public class BuyingGoodsBean {
    /**
     * 商品对象
     */
    public BaseCommodityBean mGoods;
    /**
     * 购买数量
     */
    public int buyCount;

    public BaseCommodityBean getmGoods() {
        return mGoods;
    }

    public void setmGoods(BaseCommodityBean mGoods) {
        this.mGoods = mGoods;
    }

    public int getBuyCount() {
        return buyCount;
    }

    /**
     * Zero is accepted; any value below zero throws a RuntimeException with no message and keeps
     * the old count.
     */
    public void setBuyCount(int buyCount) {
        if(buyCount < 0)
            throw new RuntimeException();
        this.buyCount = buyCount;
    }

    /**
     * 商品的总价格
     */
    private float totalPrices;
    /**
     * Returns 0.0f for an object built with the no-argument constructor, since nothing else writes
     * this field.
     */
    public float getTotalPrices() {
        return totalPrices;
    }

    /**
     * Assigns all three values as given; totalPrices is not recomputed when setBuyCount or
     * setmGoods later changes the other two.
     */
    public BuyingGoodsBean(BaseCommodityBean mGoods, int buyCount, float totalPrices) {
        this.mGoods = mGoods;
        this.buyCount = buyCount;
        this.totalPrices = totalPrices;
    }
    public BuyingGoodsBean() {
    }
}
