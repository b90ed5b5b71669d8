/*
 * Models a paged goods listing with three layers: an outer status, a msg object holding paging
 * counters and a list, and a per-item record with category, brand, price and flag fields. Data
 * moves one way, from setters into fields and back out through getters, with no conversion,
 * validation or copying, so a getter returns the same list reference that was set. All three
 * classes are static nested types, so each can be built on its own and then linked with setMsg and
 * setList.
 */
package com.valmetro.happyshopping.bean.classify;

import java.util.List;

public class GoodsCategoryBean {

    /**
     * Kept as text and never inspected by this class.
     */
    private String status;
    /**
     * Null until setMsg is called, so getMsg().getList() on a fresh bean throws
     * NullPointerException at the first dereference.
     */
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

    public static class MsgEntity {

        /**
         * records is text while pages and page are int. The total needs parsing before any
         * arithmetic, and the two counters default to 0 when never set.
         */
        private String records;
        private int pages;
        private int page;
        /**
         * paging is plain text with no link to page or pages, and nothing here keeps the three
         * consistent.
         */
        private String paging;
        /**
         * getList returns the same reference that was passed to setList, so changes made through
         * either are visible through both.
         */
        private List<ListEntity> list;

        public void setRecords(String records) {
            this.records = records;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setPaging(String paging) {
            this.paging = paging;
        }

        /**
         * Accepts null or an empty list alike, but callers see them differently: one as null, the
         * other as size zero.
         */
        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public String getRecords() {
            return records;
        }

        public int getPages() {
            return pages;
        }

        public int getPage() {
            return page;
        }

        public String getPaging() {
            return paging;
        }

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * Per-item record whose fields are all String except isdiscount. The same field set, plus
         * pushpic, appears in MobileListsBean.MsgEntity.ListEntity.
         */
        public static class ListEntity {

            private String id;
            /**
             * The four category id fields are stored independently; nothing in this class relates
             * cat_id to cat_id_first, cat_id_sec or cat_id_last.
             */
            private String cat_id_last;
            private String cat_id_first;
            private String cat_id;
            private String cat_id_sec;
            private String brand_id;
            private String place_id;
            private String defautsku_id;
            private String pic;
            /**
             * sale, sale_base and price are text, so summing or comparing them needs explicit
             * parsing and a plan for blank or malformed values.
             */
            private String sale;
            private String sale_base;
            private String price;
            private String name;
            /**
             * The is-prefixed flags here are String, so they are compared as text, not as booleans
             * or numbers; only isdiscount below is an int.
             */
            private String isalone;
            private String isnew;
            private String ishots;
            private String isdel;
            private String isonsale;
            private String reportid;
            private String modify;
            private String created;
            private String brandname;
            private String brandpic;
            private String place;
            private String sku;
            private String number;
            /**
             * An int, so it reads 0 when never set, which cannot be told apart from an explicit 0.
             */
            private int isdiscount;
            /**
             * oldprice and lastprice are separate text values next to price, and no method derives
             * one from another.
             */
            private String oldprice;
            private String lastprice;

            /**
             * Each setter overwrites its field unconditionally and accepts null, so a later call
             * replaces an earlier one with no merge.
             */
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

            /**
             * Stores the int unchecked; any value is accepted, negatives included.
             */
            public void setIsdiscount(int isdiscount) {
                this.isdiscount = isdiscount;
            }

            public void setOldprice(String oldprice) {
                this.oldprice = oldprice;
            }

            public void setLastprice(String lastprice) {
                this.lastprice = lastprice;
            }

            /**
             * Getters return stored values directly, which for String fields means null when the
             * setter was never called.
             */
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

            public int getIsdiscount() {
                return isdiscount;
            }

            public String getOldprice() {
                return oldprice;
            }

            public String getLastprice() {
                return lastprice;
            }
        }
    }
}
