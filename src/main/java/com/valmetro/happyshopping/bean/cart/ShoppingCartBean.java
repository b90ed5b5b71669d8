/*
 * Models a cart response: a status string and a list of MsgEntity entries. Each entry is one SKU
 * line with sizes, tax, prices, discount value and quantity fields, plus three nested objects:
 * ProductInfoEntity for the product, and Attr1InfoEntity and Attr2InfoEntity for two attribute
 * records. Reading a product name goes getMsg(), then an index, then getProductInfo().getName(),
 * and any step may return null because nothing is set by default. Setters store references
 * directly; nothing is copied, validated or computed.
 */
package com.valmetro.happyshopping.bean.cart;

import java.util.List;

public class ShoppingCartBean {

    /**
     * A String, so a check against a status value needs equals.
     */
    private String status;

    /**
     * A List here, where GoodsSearchBean holds a single object. getMsg() returns null until setMsg
     * is called and may also be an empty list, so loops over it must handle both.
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

    public List<MsgEntity> getMsg() {
        return msg;
    }

    /**
     * One cart line. Types are mixed: taxprice is a double and num is an int, while price,
     * oldprice, lastprice, marketprice, tax and isdiscount are Strings.
     */
    public static class MsgEntity {
        private String sku;
        /**
         * product_id here and the id inside productInfo are separate Strings; nothing in this
         * class checks that they agree.
         */
        private String product_id;
        private String height;
        private String width;
        private String weight;
        /**
         * The only double; it reads 0.0 if never set. It is stored apart from tax and price, so
         * changing either String does not change it.
         */
        private double taxprice;
        private String tax;
        private String price;
        private String oldprice;
        private String lastprice;
        /**
         * A String here but an int in GoodsSearchBean.ListEntity and BaseCommodityBean, so moving
         * it across needs Integer.parseInt, e.g. "1" becomes 1. null or non-digit text throws
         * instead.
         */
        private String isdiscount;
        private String marketprice;
        private String status;
        private String created;
        private String modify;
        /**
         * number (a String) and num (an int) are independent fields. Setting one leaves the other
         * unchanged, and num reads 0 when never set.
         */
        private String number;
        /**
         * attr_id1 and attr_id2 are plain Strings kept apart from attr1Info and attr2Info; setting
         * one does not fill or check the other.
         */
        private String attr_id1;
        private String attr_id2;
        private String default_pro;
        private int num;
        private String id;

        /**
         * Null until setProductInfo is called. The cart line has no name or pic field of its own,
         * so those values are reached only through this object.
         */
        private ProductInfoEntity productInfo;

        /**
         * Returns the String as set, so a test on it needs equals or parsing.
         */
        public String getIsdiscount() {
            return isdiscount;
        }

        public void setIsdiscount(String isdiscount) {
            this.isdiscount = isdiscount;
        }

        public String getLastprice() {
            return lastprice;
        }

        public void setLastprice(String lastprice) {
            this.lastprice = lastprice;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setWidth(String width) {
            this.width = width;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        /**
         * Takes a double, while setTax and setPrice take Strings, so a caller filling this line
         * converts on one side or the other.
         */
        public void setTaxprice(double taxprice) {
            this.taxprice = taxprice;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setOldprice(String oldprice) {
            this.oldprice = oldprice;
        }

        public void setMarketprice(String marketprice) {
            this.marketprice = marketprice;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setModify(String modify) {
            this.modify = modify;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setAttr_id1(String attr_id1) {
            this.attr_id1 = attr_id1;
        }

        public void setAttr_id2(String attr_id2) {
            this.attr_id2 = attr_id2;
        }

        public void setDefault_pro(String default_pro) {
            this.default_pro = default_pro;
        }

        /**
         * Stores the count as given; zero, negative and very large values are all kept unchanged.
         */
        public void setNum(int num) {
            this.num = num;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Keeps the passed object itself, so later changes made through that reference show up in
         * getProductInfo().
         */
        public void setProductInfo(ProductInfoEntity productInfo) {
            this.productInfo = productInfo;
        }

        public String getSku() {
            return sku;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getHeight() {
            return height;
        }

        public String getWidth() {
            return width;
        }

        public String getWeight() {
            return weight;
        }

        /**
         * Returns 0.0 both when never set and when set to zero; the two cases cannot be told apart
         * here.
         */
        public double getTaxprice() {
            return taxprice;
        }

        public String getTax() {
            return tax;
        }

        public String getPrice() {
            return price;
        }

        public String getOldprice() {
            return oldprice;
        }

        public String getMarketprice() {
            return marketprice;
        }

        public String getStatus() {
            return status;
        }

        public String getCreated() {
            return created;
        }

        public String getModify() {
            return modify;
        }

        /**
         * Returns the String count, unrelated to getNum.
         */
        public String getNumber() {
            return number;
        }

        public String getAttr_id1() {
            return attr_id1;
        }

        public String getAttr_id2() {
            return attr_id2;
        }

        public String getDefault_pro() {
            return default_pro;
        }

        /**
         * Returns the int count, unrelated to getNumber.
         */
        public int getNum() {
            return num;
        }

        public String getId() {
            return id;
        }

        /**
         * May return null, so chained calls such as getProductInfo().getPic() need a check first.
         */
        public ProductInfoEntity getProductInfo() {
            return productInfo;
        }

        /**
         * Product data nested in each cart line. It shares the category, brand, place, pic, sale
         * and price fields of GoodsSearchBean.ListEntity, but lacks brandname, brandpic, place,
         * sku, number, isdiscount, oldprice and lastprice, so a full search row cannot be rebuilt
         * from it alone.
         */
        public static class ProductInfoEntity {
            private String id;
            private String name;
            private String cat_id_last;
            private String cat_id_first;
            private String cat_id;
            private String cat_id_sec;
            private String brand_id;
            private String place_id;
            private String defautsku_id;
            private String pic;
            private String sale;
            /**
             * The product's own String price, separate from the cart line's price field; the two
             * are not linked.
             */
            private String price;
            private String created;
            private String modify;
            /**
             * isdel, isnew, ishots and isonsale are Strings holding whatever text was set, so
             * tests on them need equals.
             */
            private String isdel;
            private String isnew;
            private String ishots;
            private String isonsale;

            /**
             * Accessors follow a different order from the fields; order has no effect on which
             * field each one touches.
             */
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

            /**
             * Returns the product-level price, which may differ from the price on the enclosing
             * cart line.
             */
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
         * Declared after the nested ProductInfoEntity class; both attribute objects are null until
         * their setters run.
         */
        private Attr1InfoEntity attr1Info;

        private Attr2InfoEntity attr2Info;

        /**
         * Stores the reference as given; passing null clears the attribute and later reads return
         * null.
         */
        public void setAttr1Info(Attr1InfoEntity attr1Info) {
            this.attr1Info = attr1Info;
        }

        public void setAttr2Info(Attr2InfoEntity attr2Info) {
            this.attr2Info = attr2Info;
        }

        /**
         * May return null for a line that has no first attribute object set.
         */
        public Attr1InfoEntity getAttr1Info() {
            return attr1Info;
        }

        public Attr2InfoEntity getAttr2Info() {
            return attr2Info;
        }

        /**
         * One attribute record with ids, names, a status and a photo path. Every field is a
         * String, including is_mul_sel and status, so tests on them need equals.
         */
        public static class Attr1InfoEntity {
            private String id;
            private String attr_id;
            private String attr_val_id;
            private String is_mul_sel;
            private String product_id;
            private String created;
            private String status;
            private String modify;
            /**
             * A String kept as given; nothing here joins it to any base path.
             */
            private String relative_photo;
            private String attr_name;
            private String attr_val_name;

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


            /**
             * Getters return stored values unchanged and null for anything never set.
             */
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
         * Identical to Attr1InfoEntity field for field, but a distinct type, so an Attr1InfoEntity
         * cannot be passed to setAttr2Info or the reverse. Data moves between them only by copying
         * each field.
         */
        public static class Attr2InfoEntity {
            private String id;
            private String attr_id;
            private String attr_val_id;
            private String is_mul_sel;
            private String product_id;
            private String created;
            private String status;
            private String modify;
            private String relative_photo;
            private String attr_name;
            private String attr_val_name;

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

            /**
             * Same handling as in Attr1InfoEntity: the String is stored as given.
             */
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
             * Returns null when no attribute name was set, so display code should check before
             * using it.
             */
            public String getAttr_name() {
                return attr_name;
            }
        }
    }
}
