/*
 * Models a response whose msg is a list of product records with 21 text fields each, set and read
 * through plain accessors. The outer bean holds only status and the list. Each MsgEntity stands
 * alone and shares no state, and nothing here removes duplicates, so the list can hold several
 * entries with the same id.
 */
package com.valmetro.happyshopping.bean;

import java.util.List;

/**
 * msg is the list itself, so callers iterate getMsg() after a null check, with no wrapper object
 * in between.
 */
public class BrowseHistoryBean {

    /**
     * status : ok
     * msg : [{"ishots":"0","place_id":"5c2ca4cf093c11e5893d90b11c0ccfa1","cat_id_last":"0","brand_id":"190238109de889b19767f9bbd420f806","modify":"1453190898","isonsale":"0","pic":"/data/upload/201506/23/20150623140143_101.jpg","cat_id_sec":"0","cat_id_first":"0","sale":"2","id":"1","cat_id":"5c1655a3093c11e5893d90b11c0ccfa1","defautsku_id":"2","price":"0.0000","tax":"0.0000","created":"1453190898","name":"澳洲益生菌粉","isdel":"0","isnew":"0","taxprice":"0.0000","oldprice":"0"}]
     */

    private String status;
    /**
     * ishots : 0
     * place_id : 5c2ca4cf093c11e5893d90b11c0ccfa1
     * cat_id_last : 0
     * brand_id : 190238109de889b19767f9bbd420f806
     * modify : 1453190898
     * isonsale : 0
     * pic : /data/upload/201506/23/20150623140143_101.jpg
     * cat_id_sec : 0
     * cat_id_first : 0
     * sale : 2
     * id : 1
     * cat_id : 5c1655a3093c11e5893d90b11c0ccfa1
     * defautsku_id : 2
     * price : 0.0000
     * tax : 0.0000
     * created : 1453190898
     * name : 澳洲益生菌粉
     * isdel : 0
     * isnew : 0
     * taxprice : 0.0000
     * oldprice : 0
     */

    private List<MsgEntity> msg;

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Stores the given list reference as is; null and empty lists are both accepted.
     */
    public void setMsg(List<MsgEntity> msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public List<MsgEntity> getMsg() {
        return msg;
    }

    /**
     * Similar to the product entry in BaseGoodsClassficationBean but not interchangeable with it:
     * it lacks brandname, number, sku, discount, brandpic and place, and adds tax, taxprice and
     * isdel. Converting one to the other means copying the shared fields by hand and leaving the
     * rest null.
     */
    public static class MsgEntity {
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
        private String defautsku_id;
        /**
         * price, tax and taxprice are three independent Strings and nothing here relates them, so
         * any arithmetic between them is the caller's job after parsing each, e.g.
         * Float.parseFloat("12.5000") gives 12.5.
         */
        private String price;
        private String tax;
        /**
         * created and modify compared as text order by characters ("1000" before "999"), so parse
         * them before ordering entries by them.
         */
        private String created;
        private String name;
        /**
         * isdel is text like the other flags; entries stay in the list whatever its value, so any
         * filtering on it must happen in the caller with a string comparison.
         */
        private String isdel;
        private String isnew;
        private String taxprice;
        private String oldprice;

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

        public void setTax(String tax) {
            this.tax = tax;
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

        public void setTaxprice(String taxprice) {
            this.taxprice = taxprice;
        }

        public void setOldprice(String oldprice) {
            this.oldprice = oldprice;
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

        public String getTax() {
            return tax;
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

        public String getTaxprice() {
            return taxprice;
        }

        public String getOldprice() {
            return oldprice;
        }
    }
}
