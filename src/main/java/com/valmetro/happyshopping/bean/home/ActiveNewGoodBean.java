/*
 * Models a paged response of goods records: a status, a msg with page counters and a list, and an
 * item record of text fields covering price, discount, category, brand, place and flags. Values
 * pass through setters into fields and back out through getters unchanged, with no parsing or
 * copying. The paging shape matches GoodsCategoryBean.MsgEntity but the item record differs, so
 * code that handles both must not assume they share the same fields.
 */
package com.valmetro.happyshopping.bean.home;

import java.util.List;

public class ActiveNewGoodBean {

    /**
     * Opaque text; this class never reads it.
     */
    private String status;
    /**
     * Null until setMsg runs, so chained calls such as getMsg().getList() need a null check on a
     * fresh instance.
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
         * page and pages are int and default to 0 if never set, while records stays text. A page
         * count of 0 on an unset bean looks the same as a real zero.
         */
        private int page;
        private int pages;
        private String records;
        /**
         * paging is independent text, and no method here ties it to page or pages.
         */
        private String paging;
        /**
         * Returned by reference from getList, so edits to the list are seen by every holder of
         * this MsgEntity.
         */
        private List<ListEntity> list;

        public void setPage(int page) {
            this.page = page;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public void setRecords(String records) {
            this.records = records;
        }

        public void setPaging(String paging) {
            this.paging = paging;
        }

        public int getPage() {
            return page;
        }

        public int getPages() {
            return pages;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public String getRecords() {
            return records;
        }

        public String getPaging() {
            return paging;
        }

        /**
         * Every field in this item record is a String, including discount. This differs from the
         * int isdiscount used by the item records in GoodsCategoryBean and MobileListsBean.
         */
        public static class ListEntity {

            private String id;
            /**
             * discount is stored exactly as given. A string comparison of "0" and "0.0" treats
             * them as different values, so any numeric test needs parsing first.
             */
            private String discount;
            /**
             * type is text with no validation, and any value is kept, null included.
             */
            private String type;
            private String created;
            private String modify;
            /**
             * Held as text like every other id here, so matching it against ids from other beans
             * compares strings.
             */
            private String defautsku_id;
            private String pic;
            /**
             * price, sale and oldprice are three unrelated text fields, and nothing computes a
             * discount from them.
             */
            private String price;
            private String sale;
            private String name;
            /**
             * cat_id and the three cat_id_ fields further down are set one by one, and nothing
             * keeps them consistent with each other.
             */
            private String cat_id;
            /**
             * isnew, isonsale and ishots are the only flags here. isalone and isdel from
             * GoodsCategoryBean's item have no counterpart, so code moving between the two must
             * not expect them.
             */
            private String isnew;
            private String place_id;
            private String oldprice;
            private String place;
            private String sku;
            private String number;
            private String cat_id_last;
            private String cat_id_first;
            private String cat_id_sec;
            private String brandname;
            private String brandpic;
            private String brand_id;
            private String isonsale;
            private String ishots;

            /**
             * Each setter overwrites its field with no check and accepts null.
             */
            public void setId(String id) {
                this.id = id;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setCreated(String created) {
                this.created = created;
            }

            public void setModify(String modify) {
                this.modify = modify;
            }

            public void setDefautsku_id(String defautsku_id) {
                this.defautsku_id = defautsku_id;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setSale(String sale) {
                this.sale = sale;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setCat_id(String cat_id) {
                this.cat_id = cat_id;
            }

            public void setIsnew(String isnew) {
                this.isnew = isnew;
            }

            public void setPlace_id(String place_id) {
                this.place_id = place_id;
            }

            public void setOldprice(String oldprice) {
                this.oldprice = oldprice;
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

            public void setCat_id_last(String cat_id_last) {
                this.cat_id_last = cat_id_last;
            }

            public void setCat_id_first(String cat_id_first) {
                this.cat_id_first = cat_id_first;
            }

            public void setCat_id_sec(String cat_id_sec) {
                this.cat_id_sec = cat_id_sec;
            }

            public void setBrandname(String brandname) {
                this.brandname = brandname;
            }

            public void setBrandpic(String brandpic) {
                this.brandpic = brandpic;
            }

            public void setBrand_id(String brand_id) {
                this.brand_id = brand_id;
            }

            public void setIsonsale(String isonsale) {
                this.isonsale = isonsale;
            }

            public void setIshots(String ishots) {
                this.ishots = ishots;
            }

            /**
             * Getters hand back the stored value directly, or null for any field never set.
             */
            public String getId() {
                return id;
            }

            public String getDiscount() {
                return discount;
            }

            public String getType() {
                return type;
            }

            public String getCreated() {
                return created;
            }

            public String getModify() {
                return modify;
            }

            public String getDefautsku_id() {
                return defautsku_id;
            }

            public String getPic() {
                return pic;
            }

            public String getPrice() {
                return price;
            }

            public String getSale() {
                return sale;
            }

            public String getName() {
                return name;
            }

            public String getCat_id() {
                return cat_id;
            }

            public String getIsnew() {
                return isnew;
            }

            public String getPlace_id() {
                return place_id;
            }

            public String getOldprice() {
                return oldprice;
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

            public String getCat_id_last() {
                return cat_id_last;
            }

            public String getCat_id_first() {
                return cat_id_first;
            }

            public String getCat_id_sec() {
                return cat_id_sec;
            }

            public String getBrandname() {
                return brandname;
            }

            public String getBrandpic() {
                return brandpic;
            }

            public String getBrand_id() {
                return brand_id;
            }

            public String getIsonsale() {
                return isonsale;
            }

            public String getIshots() {
                return ishots;
            }
        }
    }
}
