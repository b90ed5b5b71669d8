package com.valmetro.happyshopping.bean;

/**
 * Product record nested in SkuEntity.productInfo. Every value, prices and flags included, is read
 * as a String, and a key missing from the reply leaves its field null, not empty.
 */
public class ConfirmIndentBean$MsgEntity$PackageListEntity$SkuEntity$ProductInfoEntity {

    private String ishots;
    private String place_id;
    private String cat_id_last;
    private String brand_id;
    private String modify;
    private String isonsale;
    private String pic;
    private String cat_id_sec;
    private String cat_id_first;
    private String sale;
    private String id;
    private String cat_id;
    /**
     * The field name is the JSON key, spelling included; correcting defautsku_id would leave it
     * null after parsing.
     */
    private String defautsku_id;
    /**
     * price is text; parse it before arithmetic, and allow for a null or non-numeric value.
     */
    private String price;
    private String created;
    private String name;
    /**
     * isdel, isnew, isonsale and ishots are text flags, so test them with equals rather than as
     * booleans.
     */
    private String isdel;
    private String isnew;
    public void setIshots(String ishots) {
        this.ishots = ishots;
    }
    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }
    public void setCat_id_last(String cat_id_last) {
        this.cat_id_last = cat_id_last;
    }
    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }
    public void setModify(String modify) {
        this.modify = modify;
    }
    public void setIsonsale(String isonsale) {
        this.isonsale = isonsale;
    }
    public void setPic(String pic) {
        this.pic = pic;
    }
    public void setCat_id_sec(String cat_id_sec) {
        this.cat_id_sec = cat_id_sec;
    }
    public void setCat_id_first(String cat_id_first) {
        this.cat_id_first = cat_id_first;
    }
    public void setSale(String sale) {
        this.sale = sale;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }
    public void setDefautsku_id(String defautsku_id) {
        this.defautsku_id = defautsku_id;
    }
    public void setPrice(String price) {
        this.price = price;
    }
    public void setCreated(String created) {
        this.created = created;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setIsdel(String isdel) {
        this.isdel = isdel;
    }
    public void setIsnew(String isnew) {
        this.isnew = isnew;
    }
    public String getIshots() {
        return ishots;
    }
    public String getPlace_id() {
        return place_id;
    }
    public String getCat_id_last() {
        return cat_id_last;
    }
    public String getBrand_id() {
        return brand_id;
    }
    public String getModify() {
        return modify;
    }
    public String getIsonsale() {
        return isonsale;
    }
    public String getPic() {
        return pic;
    }
    public String getCat_id_sec() {
        return cat_id_sec;
    }
    public String getCat_id_first() {
        return cat_id_first;
    }
    public String getSale() {
        return sale;
    }
    public String getId() {
        return id;
    }
    public String getCat_id() {
        return cat_id;
    }
    public String getDefautsku_id() {
        return defautsku_id;
    }
    public String getPrice() {
        return price;
    }
    public String getCreated() {
        return created;
    }
    public String getName() {
        return name;
    }
    public String getIsdel() {
        return isdel;
    }
    public String getIsnew() {
        return isnew;
    }

}
