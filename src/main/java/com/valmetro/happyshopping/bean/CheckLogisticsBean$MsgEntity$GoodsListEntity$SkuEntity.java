/*
 * Holds one SKU record and the three records hanging off it: product data in productInfo and two
 * attribute records in attr1Info and attr2Info. Most values are Strings; taxprice is the only
 * double. Setters store what they are given and getters return the same reference, so a nested
 * object read from here and then changed is changed inside this SKU as well.
 */
package com.valmetro.happyshopping.bean;

import com.google.gson.annotations.SerializedName;

public class CheckLogisticsBean$MsgEntity$GoodsListEntity$SkuEntity {

    private String id;
    private String product_id;
    /**
     * attr_id1 and attr_id2 sit beside attr1Info and attr2Info; nothing here checks that an id
     * matches the id inside the nested record.
     */
    private String attr_id1;
    private String attr_id2;
    private String sku;
    private String number;
    private String weight;
    @SerializedName("long")
    private String longX;
    private String width;
    private String height;
    private String price;
    private String marketprice;
    private String default_pro;
    private String status;
    private String modify;
    private String created;
    /**
     * oldprice, price and marketprice are three separate Strings; none is derived from another
     * here.
     */
    private String oldprice;
    private CheckLogisticsBean$MsgEntity$GoodsListEntity$SkuEntity$ProductInfoEntity productInfo;
    private String tax;
    /**
     * taxprice is a primitive double, so it reads 0.0 when never set and a missing value cannot be
     * told apart from a real zero; tax beside it is a String.
     */
    private double taxprice;
    private CheckLogisticsBean$MsgEntity$GoodsListEntity$SkuEntity$Attr1InfoEntity attr1Info;
    private CheckLogisticsBean$MsgEntity$GoodsListEntity$SkuEntity$Attr2InfoEntity attr2Info;

    public void setId(String id) {
        this.id = id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setAttr_id1(String attr_id1) {
        this.attr_id1 = attr_id1;
    }

    public void setAttr_id2(String attr_id2) {
        this.attr_id2 = attr_id2;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public void setLongX(String longX) {
        this.longX = longX;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setMarketprice(String marketprice) {
        this.marketprice = marketprice;
    }

    public void setDefault_pro(String default_pro) {
        this.default_pro = default_pro;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setModify(String modify) {
        this.modify = modify;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setOldprice(String oldprice) {
        this.oldprice = oldprice;
    }

    /**
     * Stores the reference as given; passing null clears it, after which getProductInfo returns
     * null, so callers must check before reading product fields.
     */
    public void setProductInfo(CheckLogisticsBean$MsgEntity$GoodsListEntity$SkuEntity$ProductInfoEntity productInfo) {
        this.productInfo = productInfo;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTaxprice(double taxprice) {
        this.taxprice = taxprice;
    }

    public void setAttr1Info(CheckLogisticsBean$MsgEntity$GoodsListEntity$SkuEntity$Attr1InfoEntity attr1Info) {
        this.attr1Info = attr1Info;
    }

    public void setAttr2Info(CheckLogisticsBean$MsgEntity$GoodsListEntity$SkuEntity$Attr2InfoEntity attr2Info) {
        this.attr2Info = attr2Info;
    }

    public String getId() {
        return id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getAttr_id1() {
        return attr_id1;
    }

    public String getAttr_id2() {
        return attr_id2;
    }

    public String getSku() {
        return sku;
    }

    public String getNumber() {
        return number;
    }

    public String getWeight() {
        return weight;
    }

    public String getLongX() {
        return longX;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public String getPrice() {
        return price;
    }

    public String getMarketprice() {
        return marketprice;
    }

    public String getDefault_pro() {
        return default_pro;
    }

    public String getStatus() {
        return status;
    }

    public String getModify() {
        return modify;
    }

    public String getCreated() {
        return created;
    }

    public String getOldprice() {
        return oldprice;
    }

    public CheckLogisticsBean$MsgEntity$GoodsListEntity$SkuEntity$ProductInfoEntity getProductInfo() {
        return productInfo;
    }

    public String getTax() {
        return tax;
    }

    public double getTaxprice() {
        return taxprice;
    }

    public CheckLogisticsBean$MsgEntity$GoodsListEntity$SkuEntity$Attr1InfoEntity getAttr1Info() {
        return attr1Info;
    }

    public CheckLogisticsBean$MsgEntity$GoodsListEntity$SkuEntity$Attr2InfoEntity getAttr2Info() {
        return attr2Info;
    }
}
