/*
 * Holds a shopping cart reply as plain objects: a status string and a list of line entries. Each
 * entry nests one product record and two attribute records. Nothing here parses, validates or
 * computes. Every class is a set of private fields with matching public setters and getters, so
 * whatever fills it writes through the setters. Readers walk getMsg, then each entry's
 * getProductInfo, getAttr1Info and getAttr2Info. Every field starts as null, or zero for the two
 * primitive ones, until it is set, so readers must handle absent nested records.
 */
package com.valmetro.happyshopping.bean;

import java.util.List;

/**
 * Top-level container. Its default constructor leaves both fields null, so reading getMsg before
 * setMsg has been called gives null rather than an empty list.
 */
public class ShoppingCartBean {

    /**
     * Kept as text, not a number or boolean, so any check on it must compare strings, for example
     * with equals. An unset value is null.
     */
    private String status;

    /**
     * Stored by reference: setMsg keeps the caller's list and getMsg hands back that same list.
     * Adding or removing entries through either reference changes what this bean holds.
     */
    private List<MsgEntity> msg;

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Accepts null and empty lists alike, and nothing here tells an empty cart apart from a
     * missing list.
     */
    public void setMsg(List<MsgEntity> msg) {
        this.msg = msg;
    }

    /**
     * Returns null when no status has been set.
     */
    public String getStatus() {
        return status;
    }

    public List<MsgEntity> getMsg() {
        return msg;
    }

    /**
     * Static nested class, so it can be created without an outer ShoppingCartBean instance. Its
     * simple name also appears in UserInfomationBean and UserTelBean in the same package, so
     * outside code has to name it through ShoppingCartBean or an import.
     */
    public static class MsgEntity {
        private String id;
        private String product_id;
        /**
         * The text field number and the int field num are separate and set independently. No code
         * here keeps them in step, so changing one leaves the other as it was.
         */
        private String number;
        private String default_pro;
        private String width;
        private String height;
        private String weight;
        private String sku;
        /**
         * attr_id1 and attr_id2 are plain strings held alongside the attr1Info and attr2Info
         * objects. Nothing here checks that they agree with the nested records.
         */
        private String attr_id1;
        private String attr_id2;
        /**
         * price, marketprice, tax and oldprice are strings, so arithmetic on them first needs
         * parsing. For example, Double.parseDouble("12.50") gives 12.5, while a null or
         * non-numeric value throws at that point.
         */
        private String price;
        private String marketprice;
        private String tax;
        /**
         * The only floating-point amount in the entry. As a double it starts at 0.0, so an unset
         * value cannot be told apart from a real zero. Sums of doubles carry binary rounding, for
         * example 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double taxprice;
        private String status;
        private String oldprice;
        private String created;
        private String modify;
        /**
         * An int that reads 0 when never set, unlike the String fields, which read null.
         */
        private int num;

        /**
         * One product record per entry. getProductInfo returns null until setProductInfo is
         * called, so a chain such as getProductInfo().getName() needs a null check first.
         */
        private ProductInfoEntity productInfo;

        /**
         * The two attribute slots use distinct classes with identical fields. An Attr1InfoEntity
         * cannot be passed to setAttr2Info or the reverse, so moving data between them means
         * copying field by field.
         */
        private Attr1InfoEntity attr1Info;

        private Attr2InfoEntity attr2Info;

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setAttr2Info(Attr2InfoEntity attr2Info) {
            this.attr2Info = attr2Info;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setMarketprice(String marketprice) {
            this.marketprice = marketprice;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public void setProductInfo(ProductInfoEntity productInfo) {
            this.productInfo = productInfo;
        }

        public void setModify(String modify) {
            this.modify = modify;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setDefault_pro(String default_pro) {
            this.default_pro = default_pro;
        }

        /**
         * Stores the value as given; zero and negative counts are accepted unchanged.
         */
        public void setNum(int num) {
            this.num = num;
        }

        public void setHeight(String height) {
            this.height = height;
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

        public void setAttr_id2(String attr_id2) {
            this.attr_id2 = attr_id2;
        }

        public void setAttr_id1(String attr_id1) {
            this.attr_id1 = attr_id1;
        }

        public void setAttr1Info(Attr1InfoEntity attr1Info) {
            this.attr1Info = attr1Info;
        }

        /**
         * Takes a primitive, so null cannot be stored; the value is kept exactly as passed.
         */
        public void setTaxprice(double taxprice) {
            this.taxprice = taxprice;
        }

        public void setOldprice(String oldprice) {
            this.oldprice = oldprice;
        }

        public String getWeight() {
            return weight;
        }

        public Attr2InfoEntity getAttr2Info() {
            return attr2Info;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getStatus() {
            return status;
        }

        public String getMarketprice() {
            return marketprice;
        }

        public String getWidth() {
            return width;
        }

        public ProductInfoEntity getProductInfo() {
            return productInfo;
        }

        public String getModify() {
            return modify;
        }

        public String getNumber() {
            return number;
        }

        public String getSku() {
            return sku;
        }

        public String getId() {
            return id;
        }

        public String getDefault_pro() {
            return default_pro;
        }

        /**
         * Returns 0 when setNum was never called.
         */
        public int getNum() {
            return num;
        }

        public String getHeight() {
            return height;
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

        public String getAttr_id2() {
            return attr_id2;
        }

        public String getAttr_id1() {
            return attr_id1;
        }

        public Attr1InfoEntity getAttr1Info() {
            return attr1Info;
        }

        /**
         * Returns 0.0 when setTaxprice was never called.
         */
        public double getTaxprice() {
            return taxprice;
        }

        public String getOldprice() {
            return oldprice;
        }

        /**
         * Static nested under MsgEntity and created independently of any entry. Its price is a
         * separate string from the entry's own price, and nothing here makes the two agree.
         */
        public static class ProductInfoEntity {
            private String id;
            private String name;
            private String cat_id;
            private String cat_id_first;
            private String cat_id_sec;
            private String cat_id_last;
            private String price;
            private String pic;
            private String sale;
            /**
             * isonsale, isnew, ishots and isdel are strings rather than booleans, so checks on
             * them compare text, and an unset flag reads as null.
             */
            private String isonsale;
            private String isnew;
            private String ishots;
            private String brand_id;
            private String place_id;
            /**
             * This exact spelling, defautsku_id, is also the property name exposed by
             * setDefautsku_id and getDefautsku_id. Renaming the field or its accessors changes the
             * name that any name-based binder would look for.
             */
            private String defautsku_id;
            private String isdel;
            private String created;
            private String modify;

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

        /**
         * Attribute record for the first slot of an entry. Every field, including status and
         * is_mul_sel, is a String that stays null until its setter is called.
         */
        public static class Attr1InfoEntity {
            private String id;
            private String attr_id;
            private String relative_photo;
            private String status;
            private String is_mul_sel;
            private String attr_val_id;
            private String product_id;
            private String attr_name;
            private String attr_val_name;
            private String created;
            private String modify;

            public void setAttr_id(String attr_id) {
                this.attr_id = attr_id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIs_mul_sel(String is_mul_sel) {
                this.is_mul_sel = is_mul_sel;
            }

            public void setAttr_val_id(String attr_val_id) {
                this.attr_val_id = attr_val_id;
            }

            public void setAttr_val_name(String attr_val_name) {
                this.attr_val_name = attr_val_name;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public void setCreated(String created) {
                this.created = created;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setModify(String modify) {
                this.modify = modify;
            }

            public void setRelative_photo(String relative_photo) {
                this.relative_photo = relative_photo;
            }

            public void setAttr_name(String attr_name) {
                this.attr_name = attr_name;
            }

            public String getAttr_id() {
                return attr_id;
            }

            public String getId() {
                return id;
            }

            public String getIs_mul_sel() {
                return is_mul_sel;
            }

            public String getAttr_val_id() {
                return attr_val_id;
            }

            public String getAttr_val_name() {
                return attr_val_name;
            }

            public String getProduct_id() {
                return product_id;
            }

            public String getCreated() {
                return created;
            }

            public String getStatus() {
                return status;
            }

            public String getModify() {
                return modify;
            }

            public String getRelative_photo() {
                return relative_photo;
            }

            public String getAttr_name() {
                return attr_name;
            }
        }

        /**
         * Has the same field set as Attr1InfoEntity but is a separate type, so a change made to
         * one class does not carry over to the other. Both need the same edit if the two slots
         * must keep carrying the same properties.
         */
        public static class Attr2InfoEntity {
            private String id;
            private String attr_id;
            private String relative_photo;
            private String status;
            private String is_mul_sel;
            private String attr_val_id;
            private String product_id;
            private String attr_name;
            private String attr_val_name;
            private String created;
            private String modify;

            public void setAttr_id(String attr_id) {
                this.attr_id = attr_id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIs_mul_sel(String is_mul_sel) {
                this.is_mul_sel = is_mul_sel;
            }

            public void setAttr_val_id(String attr_val_id) {
                this.attr_val_id = attr_val_id;
            }

            public void setAttr_val_name(String attr_val_name) {
                this.attr_val_name = attr_val_name;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public void setCreated(String created) {
                this.created = created;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setModify(String modify) {
                this.modify = modify;
            }

            public void setRelative_photo(String relative_photo) {
                this.relative_photo = relative_photo;
            }

            public void setAttr_name(String attr_name) {
                this.attr_name = attr_name;
            }

            public String getAttr_id() {
                return attr_id;
            }

            public String getId() {
                return id;
            }

            public String getIs_mul_sel() {
                return is_mul_sel;
            }

            public String getAttr_val_id() {
                return attr_val_id;
            }

            public String getAttr_val_name() {
                return attr_val_name;
            }

            public String getProduct_id() {
                return product_id;
            }

            public String getCreated() {
                return created;
            }

            public String getStatus() {
                return status;
            }

            public String getModify() {
                return modify;
            }

            public String getRelative_photo() {
                return relative_photo;
            }

            /**
             * Like every accessor here, it returns the stored reference with no default, so an
             * unset name comes back as null.
             */
            public String getAttr_name() {
                return attr_name;
            }
        }
    }
}
