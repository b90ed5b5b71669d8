/*
 * Holds the product record that SkuEntity exposes through productInfo: nineteen String fields,
 * each with a plain setter and getter. Prices, flags and ids are all kept as text, so any
 * arithmetic or true/false test is left to the caller. Nothing here ties these fields to the
 * matching fields of the enclosing SKU.
 */
package com.valmetro.happyshopping.bean;

public class CheckLogisticsBean$MsgEntity$GoodsListEntity$SkuEntity$ProductInfoEntity {

    private String id;
    /**
     * Four category ids sit side by side with no rule here about which is set or how they relate;
     * each is read and written on its own.
     */
    private String cat_id_last;
    private String cat_id_first;
    private String cat_id;
    private String cat_id_sec;
    private String brand_id;
    private String place_id;
    /**
     * The spelling defautsku_id is carried into the field and both accessors; renaming it changes
     * the getter and setter names callers use.
     */
    private String defautsku_id;
    private String pic;
    /**
     * price here is a String while SkuEntity.taxprice is a double, so mixing them needs an
     * explicit parse, for example Double.parseDouble("12.50") gives 12.5.
     */
    private String sale;
    private String price;
    private String name;
    /**
     * The is* flags are Strings rather than booleans, and a missing value reads as null, not
     * false; writing the test as a constant string's equals(getIsdel()) stays null-safe, whereas
     * getIsdel().equals(...) throws when the flag was never set.
     */
    private String isnew;
    private String ishots;
    private String isdel;
    private String isonsale;
    private String discountid;
    private String modify;
    private String created;

    public void setId(String id) {
        this.id = id;
    }

    public void setCat_id_last(String cat_id_last) {
        this.cat_id_last = cat_id_last;
    }

    public void setCat_id_first(String cat_id_first) {
        this.cat_id_first = cat_id_first;
    }

    public void setCat_id(String cat_id) {
        this.cat_id = cat_id;
    }

    public void setCat_id_sec(String cat_id_sec) {
        this.cat_id_sec = cat_id_sec;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setPlace_id(String place_id) {
        this.place_id = place_id;
    }

    public void setDefautsku_id(String defautsku_id) {
        this.defautsku_id = defautsku_id;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setSale(String sale) {
        this.sale = sale;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIsnew(String isnew) {
        this.isnew = isnew;
    }

    public void setIshots(String ishots) {
        this.ishots = ishots;
    }

    public void setIsdel(String isdel) {
        this.isdel = isdel;
    }

    public void setIsonsale(String isonsale) {
        this.isonsale = isonsale;
    }

    public void setDiscountid(String discountid) {
        this.discountid = discountid;
    }

    public void setModify(String modify) {
        this.modify = modify;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getId() {
        return id;
    }

    public String getCat_id_last() {
        return cat_id_last;
    }

    public String getCat_id_first() {
        return cat_id_first;
    }

    public String getCat_id() {
        return cat_id;
    }

    public String getCat_id_sec() {
        return cat_id_sec;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public String getPlace_id() {
        return place_id;
    }

    public String getDefautsku_id() {
        return defautsku_id;
    }

    public String getPic() {
        return pic;
    }

    public String getSale() {
        return sale;
    }

    public String getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }

    public String getIsnew() {
        return isnew;
    }

    public String getIshots() {
        return ishots;
    }

    public String getIsdel() {
        return isdel;
    }

    public String getIsonsale() {
        return isonsale;
    }

    public String getDiscountid() {
        return discountid;
    }

    public String getModify() {
        return modify;
    }

    public String getCreated() {
        return created;
    }
}
