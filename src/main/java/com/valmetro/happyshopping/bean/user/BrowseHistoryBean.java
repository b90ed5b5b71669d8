/*
 * Holds a response whose msg is a flat list of item records rather than a paged object. The outer
 * class carries a status string and the list, and each MsgEntity is one record. Unlike the home
 * beans, it has no page, pages or records fields and no int fields at all, so every value in a
 * record reads as null until its setter runs. Setters store and getters return references
 * unchanged, with no validation or copying.
 */
package com.valmetro.happyshopping.bean.user;

import java.util.List;

public class BrowseHistoryBean {

    private String status;
    /**
     * A List directly, so getMsg().size() is the record count. It is null until setMsg is called,
     * so guard it before iterating.
     */
    private List<MsgEntity> msg;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMsg(List<MsgEntity> msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the stored list itself; sorting or removing from it alters this bean's contents for
     * every later reader.
     */
    public List<MsgEntity> getMsg() {
        return msg;
    }

    /**
     * Declared static, so records can be built without an outer BrowseHistoryBean. It shares field
     * names with the home ListEntity classes but has its own set, adding tax and taxprice and
     * lacking fields such as sale_base and isdiscount.
     */
    public static class MsgEntity {

        private String id;
        private String cat_id_last;
        private String cat_id_first;
        private String cat_id;
        private String cat_id_sec;
        private String brand_id;
        private String place_id;
        private String defautsku_id;
        private String pic;
        private String sale;
        private String price;
        private String name;
        private String isonsale;
        private String isnew;
        /**
         * tax and taxprice are Strings like price, so joining two such values with + concatenates
         * text: "10" + "2" gives "102", so parse them before any arithmetic.
         */
        private String tax;
        private String taxprice;
        private String oldprice;
        private String modify;
        private String created;
        /**
         * isdel and ishots are Strings, so checks on them need equals and a null guard.
         */
        private String isdel;
        private String ishots;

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

        public void setIsonsale(String isonsale) {
            this.isonsale = isonsale;
        }

        public void setIsnew(String isnew) {
            this.isnew = isnew;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }

        public void setTaxprice(String taxprice) {
            this.taxprice = taxprice;
        }

        public void setOldprice(String oldprice) {
            this.oldprice = oldprice;
        }

        public void setModify(String modify) {
            this.modify = modify;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setIsdel(String isdel) {
            this.isdel = isdel;
        }

        /**
         * Like the other setters, it overwrites the previous value without checks.
         */
        public void setIshots(String ishots) {
            this.ishots = ishots;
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

        public String getIsonsale() {
            return isonsale;
        }

        public String getIsnew() {
            return isnew;
        }

        public String getTax() {
            return tax;
        }

        public String getTaxprice() {
            return taxprice;
        }

        public String getOldprice() {
            return oldprice;
        }

        public String getModify() {
            return modify;
        }

        public String getCreated() {
            return created;
        }

        public String getIsdel() {
            return isdel;
        }

        /**
         * Returns null when setIshots was never called.
         */
        public String getIshots() {
            return ishots;
        }
    }
}
