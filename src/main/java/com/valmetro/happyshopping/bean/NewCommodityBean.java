/*
 * Holds a paged result: the outer object pairs a status string with one MsgEntity, which carries
 * page counters, two text fields and a list of ListEntity rows, each row a flat set of product
 * strings. Data moves only through setters into fields and back out through getters, with no
 * checks or conversion, so a reader goes getMsg, then getList, then each row's getters. Unlike the
 * msg in LimitTimeBuyBean, msg here is a single object, not a list.
 */
package com.valmetro.happyshopping.bean;

import java.util.List;

public class NewCommodityBean {

    private String status;
    /**
     * Null until setMsg runs, so calling getMsg().getList() on a fresh instance throws
     * NullPointerException.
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

    /**
     * Static nested, so it needs no enclosing NewCommodityBean; page and pages are int and default
     * to 0, while records and paging are strings that default to null.
     */
    public static class MsgEntity {
        private String paging;
        /**
         * Held as text although page and pages are int, so using it as a count needs
         * Integer.parseInt, which throws NumberFormatException on text that is not a whole number.
         */
        private String records;
        /**
         * Nothing checks page against pages; for example page 3 with pages 2 is stored as given,
         * so any loop over pages must bound itself.
         */
        private int page;
        private int pages;
        /**
         * Stored and returned as the same reference with no copy; getList returns null before
         * setList runs, and callers must treat a null list and an empty one as separate cases.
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
         * Static nested row type in which every field is a String, price included, so no field has
         * a primitive default and each reads null until set.
         */
        public static class ListEntity {
            private String place_id;
            private String number;
            private String name;
            private String type;
            private String cat_id;
            private String isonsale;
            private String pic;
            private String discount;
            private String ishots;
            private String defautsku_id;
            private String id;
            private String sku;
            private String brand_id;
            private String created;
            /**
             * oldprice and discount are also text, and nothing here relates discount to price or
             * oldprice; each value is kept exactly as set.
             */
            private String oldprice;
            /**
             * brandname and brandpic sit beside brand_id as separate strings; nothing keeps the
             * three consistent with each other.
             */
            private String brandname;
            private String cat_id_last;
            private String place;
            private String brandpic;
            private String modify;
            /**
             * Text here, whereas DetailEntity in LimitTimeBuyBean stores price as a double, so
             * moving a price between the two types needs a conversion, e.g.
             * Double.parseDouble("12.50") gives 12.5.
             */
            private String price;
            private String isnew;
            private String cat_id_first;
            private String sale;
            private String cat_id_sec;
            /**
             * Setters and getters run in an order unrelated to the fields; each setter overwrites
             * one field, and the last call wins.
             */
            public void setIshots(String ishots) {
                this.ishots = ishots;
            }
            public void setType(String type) {
                this.type = type;
            }
            public void setCat_id(String cat_id) {
                this.cat_id = cat_id;
            }
            public void setId(String id) {
                this.id = id;
            }
            public void setDefautsku_id(String defautsku_id) {
                this.defautsku_id = defautsku_id;
            }
            public void setCreated(String created) {
                this.created = created;
            }
            public void setName(String name) {
                this.name = name;
            }
            public void setBrandpic(String brandpic) {
                this.brandpic = brandpic;
            }
            public void setIsnew(String isnew) {
                this.isnew = isnew;
            }
            public void setPlace(String place) {
                this.place = place;
            }
            public void setOldprice(String oldprice) {
                this.oldprice = oldprice;
            }
            public void setPlace_id(String place_id) {
                this.place_id = place_id;
            }
            public void setCat_id_last(String cat_id_last) {
                this.cat_id_last = cat_id_last;
            }
            public void setBrandname(String brandname) {
                this.brandname = brandname;
            }
            public void setBrand_id(String brand_id) {
                this.brand_id = brand_id;
            }
            public void setModify(String modify) {
                this.modify = modify;
            }
            public void setNumber(String number) {
                this.number = number;
            }
            public void setPic(String pic) {
                this.pic = pic;
            }
            public void setIsonsale(String isonsale) {
                this.isonsale = isonsale;
            }
            public void setCat_id_sec(String cat_id_sec) {
                this.cat_id_sec = cat_id_sec;
            }
            public void setSku(String sku) {
                this.sku = sku;
            }
            public void setCat_id_first(String cat_id_first) {
                this.cat_id_first = cat_id_first;
            }
            public void setDiscount(String discount) {
                this.discount = discount;
            }
            public void setSale(String sale) {
                this.sale = sale;
            }
            public void setPrice(String price) {
                this.price = price;
            }
            public String getIshots() {
                return ishots;
            }
            public String getType() {
                return type;
            }
            public String getCat_id() {
                return cat_id;
            }
            public String getId() {
                return id;
            }
            public String getDefautsku_id() {
                return defautsku_id;
            }
            public String getCreated() {
                return created;
            }
            public String getName() {
                return name;
            }
            public String getBrandpic() {
                return brandpic;
            }
            public String getIsnew() {
                return isnew;
            }
            public String getPlace() {
                return place;
            }
            public String getOldprice() {
                return oldprice;
            }
            public String getPlace_id() {
                return place_id;
            }
            public String getCat_id_last() {
                return cat_id_last;
            }
            public String getBrandname() {
                return brandname;
            }
            public String getBrand_id() {
                return brand_id;
            }
            public String getModify() {
                return modify;
            }
            public String getNumber() {
                return number;
            }
            public String getPic() {
                return pic;
            }
            public String getIsonsale() {
                return isonsale;
            }
            public String getCat_id_sec() {
                return cat_id_sec;
            }
            public String getSku() {
                return sku;
            }
            public String getCat_id_first() {
                return cat_id_first;
            }
            public String getDiscount() {
                return discount;
            }
            public String getSale() {
                return sale;
            }
            public String getPrice() {
                return price;
            }

        }

    }

}
