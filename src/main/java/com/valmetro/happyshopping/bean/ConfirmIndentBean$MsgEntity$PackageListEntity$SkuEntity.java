package com.valmetro.happyshopping.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One SKU inside a package entry, with its product record and two attribute records, each null
 * when its key is absent.
 */
public class ConfirmIndentBean$MsgEntity$PackageListEntity$SkuEntity {

    private String product_id;
    private String status;
    private String marketprice;
    private String width;
    private ConfirmIndentBean$MsgEntity$PackageListEntity$SkuEntity$ProductInfoEntity productInfo;
    private String modify;
    /**
     * number is text here, unlike the int num of PackageListEntity.
     */
    private String number;
    private String sku;
    private String default_pro;
    private String id;
    private String height;
    private String price;
    private String tax;
    private String created;
    /**
     * attr_id1 and attr_id2 are plain strings beside the attr1Info and attr2Info objects; nothing
     * here keeps them in step.
     */
    private String attr_id2;
    private String attr_id1;
    private ConfirmIndentBean$MsgEntity$PackageListEntity$SkuEntity$Attr1InfoEntity attr1Info;
    /**
     * taxprice is a double while tax and the prices are Strings; a missing taxprice reads as 0.0,
     * so zero and absent look alike.
     */
    private double taxprice;
    private String weight;
    private ConfirmIndentBean$MsgEntity$PackageListEntity$SkuEntity$Attr2InfoEntity attr2Info;
    private String oldprice;
    /**
     * long is a Java keyword and can't name a field, so the annotation maps that JSON key onto
     * lon. Renaming the field is fine; changing the annotation value stops the key from being
     * read.
     */
    @SerializedName("long") private String lon;
    public void setLon(String lon) {
        this.lon = lon;
    }
    public void setWeight(String weight) {
        this.weight = weight;
    }
    public void setAttr2Info(ConfirmIndentBean$MsgEntity$PackageListEntity$SkuEntity$Attr2InfoEntity attr2Info) {
        this.attr2Info = attr2Info;
    }
    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    public void setMarketprice(String marketprice) {
        this.marketprice = marketprice;
    }
    public void setWidth(String width) {
        this.width = width;
    }
    public void setProductInfo(ConfirmIndentBean$MsgEntity$PackageListEntity$SkuEntity$ProductInfoEntity productInfo) {
        this.productInfo = productInfo;
    }
    public void setModify(String modify) {
        this.modify = modify;
    }
    public void setNumber(String number) {
        this.number = number;
    }
    public void setSku(String sku) {
        this.sku = sku;
    }
    public void setDefault_pro(String default_pro) {
        this.default_pro = default_pro;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setHeight(String height) {
        this.height = height;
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
    public void setAttr_id2(String attr_id2) {
        this.attr_id2 = attr_id2;
    }
    public void setAttr_id1(String attr_id1) {
        this.attr_id1 = attr_id1;
    }
    public void setAttr1Info(ConfirmIndentBean$MsgEntity$PackageListEntity$SkuEntity$Attr1InfoEntity attr1Info) {
        this.attr1Info = attr1Info;
    }
    public void setTaxprice(double taxprice) {
        this.taxprice = taxprice;
    }
    public void setOldprice(String oldprice) {
        this.oldprice = oldprice;
    }
    public String getLon() {
        return lon;
    }
    public String getWeight() {
        return weight;
    }
    public ConfirmIndentBean$MsgEntity$PackageListEntity$SkuEntity$Attr2InfoEntity getAttr2Info() {
        return attr2Info;
    }
    public String getProduct_id() {
        return product_id;
    }
    public String getStatus() {
        return status;
    }
    public String getMarketprice() {
        return marketprice;
    }
    public String getWidth() {
        return width;
    }
    public ConfirmIndentBean$MsgEntity$PackageListEntity$SkuEntity$ProductInfoEntity getProductInfo() {
        return productInfo;
    }
    public String getModify() {
        return modify;
    }
    public String getNumber() {
        return number;
    }
    public String getSku() {
        return sku;
    }
    public String getDefault_pro() {
        return default_pro;
    }
    public String getId() {
        return id;
    }
    public String getHeight() {
        return height;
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
    public String getAttr_id2() {
        return attr_id2;
    }
    public String getAttr_id1() {
        return attr_id1;
    }
    public ConfirmIndentBean$MsgEntity$PackageListEntity$SkuEntity$Attr1InfoEntity getAttr1Info() {
        return attr1Info;
    }
    public double getTaxprice() {
        return taxprice;
    }
    public String getOldprice() {
        return oldprice;
    }

}
