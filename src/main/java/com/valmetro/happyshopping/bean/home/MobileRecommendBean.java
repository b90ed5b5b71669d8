/*
 * Holds a paged list of item records in three nested levels. The outer object carries a status
 * string and one msg object; msg carries page, pages, records and the list; and each list element
 * carries one item's fields. The shape matches MobilePlacesBean field for field, except that each
 * item here also carries placepic. The two sets of nested classes are separate types, so an item
 * list from one cannot be assigned to the other without copying each record. Setters and getters
 * only store and return values, with nothing validated, converted or defaulted beyond Java's null
 * and 0.
 */
package com.valmetro.happyshopping.bean.home;

import java.util.List;

/**
 * Accessors at this level do not create msg on demand; getMsg returns null until setMsg has stored
 * an object.
 */
public class MobileRecommendBean {

    /**
     * Any text is accepted; no set of allowed status values is enforced here.
     */
    private String status;
    private MsgEntity msg;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMsg(MsgEntity msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public MsgEntity getMsg() {
        return msg;
    }

    /**
     * Declared static, so it needs no outer MobileRecommendBean instance and can be created and
     * filled independently.
     */
    public static class MsgEntity {

        /**
         * page and pages are int and read as 0 if never set, so a bean with no paging data reports
         * page 0 of 0 rather than failing.
         */
        private int page;
        private int pages;
        private String records;
        /**
         * The list is stored by reference; setList(null) is accepted, and getList then returns
         * null.
         */
        private List<ListEntity> list;

        public void setPage(int page) {
            this.page = page;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setRecords(String records) {
            this.records = records;
        }

        /**
         * Replaces any earlier list outright; elements are not merged or copied.
         */
        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public int getPage() {
            return page;
        }

        public int getPages() {
            return pages;
        }

        public String getRecords() {
            return records;
        }

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * Element type of the list; ListEntity here and ListEntity in MobilePlacesBean share names
         * but are unrelated classes.
         */
        public static class ListEntity {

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
            private String sale_base;
            /**
             * price, lastprice and oldprice are Strings, so comparing them as text orders "10"
             * before "9"; parse them before comparing amounts.
             */
            private String price;
            private String name;
            private String isalone;
            private String isnew;
            private String ishots;
            private String isdel;
            private String isonsale;
            private String reportid;
            private String modify;
            private String created;
            private String pushpic;
            private String brandname;
            private String brandpic;
            private String place;
            private String sku;
            private String number;
            private String lastprice;
            /**
             * An int, so an absent value reads as 0, while the other is-prefixed fields are
             * Strings that read as null.
             */
            private int isdiscount;
            private String oldprice;
            /**
             * The one field beyond the MobilePlacesBean item; it is null unless setPlacepic is
             * called.
             */
            private String placepic;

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

            public void setSale_base(String sale_base) {
                this.sale_base = sale_base;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setIsalone(String isalone) {
                this.isalone = isalone;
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

            public void setReportid(String reportid) {
                this.reportid = reportid;
            }

            public void setModify(String modify) {
                this.modify = modify;
            }

            public void setCreated(String created) {
                this.created = created;
            }

            public void setPushpic(String pushpic) {
                this.pushpic = pushpic;
            }

            public void setBrandname(String brandname) {
                this.brandname = brandname;
            }

            public void setBrandpic(String brandpic) {
                this.brandpic = brandpic;
            }

            public void setPlace(String place) {
                this.place = place;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public void setLastprice(String lastprice) {
                this.lastprice = lastprice;
            }

            public void setIsdiscount(int isdiscount) {
                this.isdiscount = isdiscount;
            }

            public void setOldprice(String oldprice) {
                this.oldprice = oldprice;
            }

            /**
             * Like the other setters, stores the reference as passed, null included.
             */
            public void setPlacepic(String placepic) {
                this.placepic = placepic;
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

            public String getSale_base() {
                return sale_base;
            }

            public String getPrice() {
                return price;
            }

            public String getName() {
                return name;
            }

            public String getIsalone() {
                return isalone;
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

            public String getReportid() {
                return reportid;
            }

            public String getModify() {
                return modify;
            }

            public String getCreated() {
                return created;
            }

            public String getPushpic() {
                return pushpic;
            }

            public String getBrandname() {
                return brandname;
            }

            public String getBrandpic() {
                return brandpic;
            }

            public String getPlace() {
                return place;
            }

            public String getSku() {
                return sku;
            }

            public String getNumber() {
                return number;
            }

            public String getLastprice() {
                return lastprice;
            }

            /**
             * Returns the primitive, so callers get 0 rather than null for an unset value.
             */
            public int getIsdiscount() {
                return isdiscount;
            }

            public String getOldprice() {
                return oldprice;
            }

            /**
             * Returns whatever setPlacepic stored, or null if it was never called.
             */
            public String getPlacepic() {
                return placepic;
            }
        }
    }
}
