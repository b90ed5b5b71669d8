/*
 * Models a paged search result: a status string plus one MsgEntity carrying a record count, page
 * numbers, a paging string and a list of ListEntity rows, each row one product with category,
 * brand, place, sale and price fields. Reading a row goes getMsg(), then getList(), then an index,
 * and each step can give null when nothing was set, since no field has an initial value. Setters
 * keep the passed references, so later changes to a passed list show through getList().
 */
package com.valmetro.happyshopping.bean;

import java.util.List;

public class GoodsSearchBean {

    /**
     * Kept as a String, so a check against a status value needs equals rather than ==.
     */
    private String status;

    /**
     * Null until setMsg is called; callers must check it before chaining getMsg().getList().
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
         * records is a String while pages and page are ints, so comparing the record count with a
         * number needs parsing, e.g. Integer.parseInt("35") gives 35. pages and page read 0 when
         * never set.
         */
        private String records;
        private int pages;
        private int page;
        private String paging;

        /**
         * The list is shared, not copied: setList keeps the caller's list and getList returns that
         * same object, so adding to it elsewhere changes what this bean reports.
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
         * One search hit. Every field except isdiscount is a String, including the prices, counts
         * and is* flags, so numeric use needs parsing and flag tests need equals.
         */
        public static class ListEntity {
            private String id;
            private String cat_id_last;
            private String cat_id_first;
            private String cat_id;
            private String cat_id_sec;
            private String brand_id;
            private String place_id;
            /**
             * Field names with underscores keep that spelling in their accessors, e.g.
             * defautsku_id pairs with setDefautsku_id and getDefautsku_id. Renaming a field alone
             * breaks that pairing.
             */
            private String defautsku_id;
            private String pic;
            private String sale;
            private String sale_base;
            /**
             * price, oldprice and lastprice are three separate Strings; none is computed from
             * another. Double.parseDouble("12.50") gives 12.5, while text that is not a number
             * throws NumberFormatException and null throws NullPointerException.
             */
            private String price;
            private String name;
            /**
             * The is* flags hold whatever text was set; nothing here limits them to particular
             * values.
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
             * The only primitive field, so it reads 0 when never set while every String field
             * reads null.
             */
            private int isdiscount;
            private String oldprice;
            private String lastprice;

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
             * Takes an int like BaseCommodityBean.setIsdiscount, so the value passes across
             * without conversion.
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

            /**
             * Returns the raw String; putting it into BaseCommodityBean.setGoodsPrice needs a
             * parse to double first.
             */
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

            /**
             * A String here, so counting or summing numbers needs parsing.
             */
            public String getNumber() {
                return number;
            }

            /**
             * Returns 0 for a row whose discount value was never set.
             */
            public int getIsdiscount() {
                return isdiscount;
            }

            /**
             * Returns the String as stored; BaseCommodityBean keeps goodsOldPrice as a double, so
             * copying it across needs a parse.
             */
            public String getOldprice() {
                return oldprice;
            }

            /**
             * Independent of getPrice and getOldprice; no relation among the three is enforced
             * here.
             */
            public String getLastprice() {
                return lastprice;
            }
        }
    }
}
