package com.valmetro.happyshopping.bean;

import java.util.List;

/**
 * One entry of a package; num is an int while price stays text and needs parsing before
 * arithmetic.
 */
public class ConfirmIndentBean$MsgEntity$PackageListEntity {

    private int num;
    private String price;
    /**
     * stock is null, not empty, when the key is absent; check before iterating.
     */
    private List<ConfirmIndentBean$MsgEntity$PackageListEntity$StockEntity> stock;
    private double tax;
    private ConfirmIndentBean$MsgEntity$PackageListEntity$SkuEntity sku;
    /**
     * skuid is an int but the sku's own id is a String; convert before comparing them.
     */
    private int skuid;
    public void setNum(int num) {
        this.num = num;
    }
    public void setPrice(String price) {
        this.price = price;
    }
    public void setStock(List<ConfirmIndentBean$MsgEntity$PackageListEntity$StockEntity> stock) {
        this.stock = stock;
    }
    public void setTax(double tax) {
        this.tax = tax;
    }
    public void setSku(ConfirmIndentBean$MsgEntity$PackageListEntity$SkuEntity sku) {
        this.sku = sku;
    }
    public void setSkuid(int skuid) {
        this.skuid = skuid;
    }
    public int getNum() {
        return num;
    }
    public String getPrice() {
        return price;
    }
    public List<ConfirmIndentBean$MsgEntity$PackageListEntity$StockEntity> getStock() {
        return stock;
    }
    public double getTax() {
        return tax;
    }
    public ConfirmIndentBean$MsgEntity$PackageListEntity$SkuEntity getSku() {
        return sku;
    }
    public int getSkuid() {
        return skuid;
    }

}
