/*
 * Models a paged list of goods records: a status, a msg with page counters and a list, and an item
 * record of category, brand, place, price and flag fields. The item record has the same fields and
 * types as GoodsCategoryBean.MsgEntity.ListEntity plus pushpic, so a field added to one is absent
 * from the other unless it is added there too. Setters store and getters return values unchanged,
 * with no parsing, validation or copying.
 */
package com.valmetro.happyshopping.bean.home;

import java.util.List;

public class MobileListsBean {

    /**
     * Text only; this class never examines it.
     */
    private String status;
    /**
     * Null until setMsg runs, so getMsg().getList() on a fresh bean throws NullPointerException.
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
         * records is text while pages and page are int defaulting to 0, so an unset bean reports
         * page 0 of 0 pages.
         */
        private String records;
        private int pages;
        private int page;
        /**
         * paging is independent text; nothing here derives it from page or pages or checks them
         * against each other.
         */
        private String paging;
        /**
         * getList returns this same reference, so callers share one mutable list, and null means
         * no list was set.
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
         * Stores the list reference without copying, and passing null clears it.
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
         * Per-item record in which all fields are String except isdiscount. pushpic is the only
         * field its GoodsCategoryBean counterpart lacks.
         */
        public static class ListEntity {

            private String id;
            /**
             * cat_id and the three cat_id_ fields are separate text values, and none is derived
             * from another.
             */
            private String cat_id_last;
            private String cat_id_first;
            private String cat_id;
            private String cat_id_sec;
            private String brand_id;
            private String place_id;
            /**
             * Ids are strings, so comparing them with ids elsewhere uses string equality, where
             * "7" and "07" differ.
             */
            private String defautsku_id;
            private String pic;
            /**
             * sale, sale_base and price are text. Arithmetic on them needs parsing, and an empty
             * or null value would fail an integer or decimal parse.
             */
            private String sale;
            private String sale_base;
            private String price;
            private String name;
            /**
             * The is-prefixed fields from isalone to isonsale are text, not booleans, so tests on
             * them compare strings.
             */
            private String isalone;
            private String isnew;
            private String ishots;
            private String isdel;
            private String isonsale;
            private String reportid;
            private String modify;
            private String created;
            /**
             * pushpic is stored alongside pic and brandpic with no link between them.
             */
            private String pushpic;
            private String brandname;
            private String brandpic;
            private String place;
            private String sku;
            private String number;
            /**
             * lastprice and oldprice are text values next to price, and nothing computes one from
             * another.
             */
            private String lastprice;
            /**
             * isdiscount is the one int field, so it reads 0 when never set and cannot signal
             * absence the way a null String can.
             */
            private int isdiscount;
            private String oldprice;

            /**
             * Every setter overwrites its field unconditionally and accepts null.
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

            /**
             * Overwrites pushpic only; pic and brandpic keep their values.
             */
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

            /**
             * Any int is accepted, negatives included.
             */
            public void setIsdiscount(int isdiscount) {
                this.isdiscount = isdiscount;
            }

            public void setOldprice(String oldprice) {
                this.oldprice = oldprice;
            }

            /**
             * Getters return stored values directly, and String fields read null until set.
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

            public int getIsdiscount() {
                return isdiscount;
            }

            public String getOldprice() {
                return oldprice;
            }
        }
    }
}
