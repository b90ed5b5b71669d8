/*
 * Holds one goods line of a shipment: eight String fields, the SkuEntity in sku, and a list of
 * StockEntity records in stock. Getters hand back the stored objects themselves, so the list
 * returned by getStock is the very one held here.
 */
package com.valmetro.happyshopping.bean;

import java.util.List;

public class CheckLogisticsBean$MsgEntity$GoodsListEntity {

    private String id;
    private String invoiceid;
    private String packageid;
    private String skuid;
    /**
     * num and price are Strings here, unlike StockEntity.num which is an int, so a line total
     * needs parsing first: "2" and "9.50" give 2 × 9.5 = 19.0 once parsed.
     */
    private String num;
    private String price;
    private String tax;
    private String created;
    private CheckLogisticsBean$MsgEntity$GoodsListEntity$SkuEntity sku;
    /**
     * stock may be null as well as empty; check for null before looping over getStock.
     */
    private List<CheckLogisticsBean$MsgEntity$GoodsListEntity$StockEntity> stock;

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoiceid(String invoiceid) {
        this.invoiceid = invoiceid;
    }

    public void setPackageid(String packageid) {
        this.packageid = packageid;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setSku(CheckLogisticsBean$MsgEntity$GoodsListEntity$SkuEntity sku) {
        this.sku = sku;
    }

    /**
     * Keeps the caller's list rather than a copy, so later changes to that list show up here.
     */
    public void setStock(List<CheckLogisticsBean$MsgEntity$GoodsListEntity$StockEntity> stock) {
        this.stock = stock;
    }

    public String getId() {
        return id;
    }

    public String getInvoiceid() {
        return invoiceid;
    }

    public String getPackageid() {
        return packageid;
    }

    public String getSkuid() {
        return skuid;
    }

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }

    public String getTax() {
        return tax;
    }

    public String getCreated() {
        return created;
    }

    public CheckLogisticsBean$MsgEntity$GoodsListEntity$SkuEntity getSku() {
        return sku;
    }

    public List<CheckLogisticsBean$MsgEntity$GoodsListEntity$StockEntity> getStock() {
        return stock;
    }
}
