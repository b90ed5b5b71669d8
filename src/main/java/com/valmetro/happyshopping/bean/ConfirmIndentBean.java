/*
 * Holds a nested response tree: a status string and a MsgEntity of numeric totals whose
 * packageList groups line entries, each with stock records and a SKU record holding a product
 * record and two attribute records. The classes only store and return values; no method computes,
 * validates or links one field to another. Under Gson, whose SerializedName annotation is used
 * here, reflection writes fields directly and binds each JSON key to the same-named field, so
 * renaming a field changes which key fills it. An absent key leaves its field at the Java default,
 * null or 0, so nested parts need null checks before walking down.
 */
package com.valmetro.happyshopping.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the response: status is plain text and msg holds every number and nested record; a check
 * on status compares Strings, so it needs equals rather than ==.
 */
public class ConfirmIndentBean {

    private String status;
    /**
     * Under Gson this stays null when the input lacks a msg key or gives it as null, so getMsg()
     * can return null even when status is set.
     */
    private ConfirmIndentBean.MsgEntity msg;
    public void setStatus(String status) {
        this.status = status;
    }
    /**
     * Stores the given reference, not a copy, so edits made to that MsgEntity after the call are
     * visible through getMsg().
     */
    public void setMsg(ConfirmIndentBean.MsgEntity msg) {
        this.msg = msg;
    }
    public String getStatus() {
        return status;
    }
    public ConfirmIndentBean.MsgEntity getMsg() {
        return msg;
    }

    /**
     * Static nested so it can be built without an enclosing ConfirmIndentBean instance, which Gson
     * needs to create it from input. Its six numeric fields are double, while prices deeper in the
     * tree are Strings, so combining the two levels takes a parse step.
     */
    public static class MsgEntity {

        /**
         * Held as double, binary floating point: adding 0.1 and 0.2 gives 0.30000000000000004, so
         * totals built from these fields should be rounded before display or equality tests.
         */
        private double balance;
        private double profit;
        private double price;
        private double tax;
        private double freight;
        /**
         * A list of groups, each group a list of line entries: for input [[a, b], [c]] the outer
         * size is 2 and the line count is 3, so counting or summing lines needs a loop inside a
         * loop. Either level can be null or empty if the input is.
         */
        private List<List<ConfirmIndentBean.MsgEntity.PackageListEntity>> packageList;
        /**
         * Stored on its own, like price, tax and freight; nothing here derives cost from the
         * others, so changing one through its setter leaves the rest as they were.
         */
        private double cost;
        public void setBalance(double balance) {
            this.balance = balance;
        }
        public void setProfit(double profit) {
            this.profit = profit;
        }
        public void setPrice(double price) {
            this.price = price;
        }
        public void setTax(double tax) {
            this.tax = tax;
        }
        public void setFreight(double freight) {
            this.freight = freight;
        }
        /**
         * Keeps the caller's list itself, not a copy, so later edits to that list show through
         * getPackageList().
         */
        public void setPackageList(List<List<ConfirmIndentBean.MsgEntity.PackageListEntity>> packageList) {
            this.packageList = packageList;
        }
        public void setCost(double cost) {
            this.cost = cost;
        }
        public double getBalance() {
            return balance;
        }
        public double getProfit() {
            return profit;
        }
        public double getPrice() {
            return price;
        }
        public double getTax() {
            return tax;
        }
        public double getFreight() {
            return freight;
        }
        /**
         * Returns the live list, so adding or removing groups through it changes this bean; it is
         * null when neither input nor setter supplied one.
         */
        public List<List<ConfirmIndentBean.MsgEntity.PackageListEntity>> getPackageList() {
            return packageList;
        }
        public double getCost() {
            return cost;
        }

        /**
         * One line inside a group: quantity num, skuid, a text price, a double tax, the stock
         * records for the line and the full sku record. Static nested for the same reason as
         * MsgEntity.
         */
        public static class PackageListEntity {

            /**
             * An int: with Gson, an input value that has a non-zero fraction or lies outside the
             * int range makes binding fail instead of being cut down.
             */
            private int num;
            /**
             * Text, unlike MsgEntity.price and this class's tax, which are double; arithmetic
             * needs Double.parseDouble, which throws NullPointerException on null and
             * NumberFormatException on non-numeric text.
             */
            private String price;
            /**
             * Stock records for this line; may be null or empty, and nothing in this class ties
             * its length or contents to num.
             */
            private List<ConfirmIndentBean.MsgEntity.PackageListEntity.StockEntity> stock;
            private double tax;
            private ConfirmIndentBean.MsgEntity.PackageListEntity.SkuEntity sku;
            /**
             * An int, while SkuEntity.id is a String; comparing the two needs one side converted,
             * for example String.valueOf(skuid).equals(sku.getId()).
             */
            private int skuid;
            public void setNum(int num) {
                this.num = num;
            }
            public void setPrice(String price) {
                this.price = price;
            }
            public void setStock(List<ConfirmIndentBean.MsgEntity.PackageListEntity.StockEntity> stock) {
                this.stock = stock;
            }
            public void setTax(double tax) {
                this.tax = tax;
            }
            public void setSku(ConfirmIndentBean.MsgEntity.PackageListEntity.SkuEntity sku) {
                this.sku = sku;
            }
            public void setSkuid(int skuid) {
                this.skuid = skuid;
            }
            public int getNum() {
                return num;
            }
            public String getPrice() {
                return price;
            }
            public List<ConfirmIndentBean.MsgEntity.PackageListEntity.StockEntity> getStock() {
                return stock;
            }
            public double getTax() {
                return tax;
            }
            public ConfirmIndentBean.MsgEntity.PackageListEntity.SkuEntity getSku() {
                return sku;
            }
            public int getSkuid() {
                return skuid;
            }

            /**
             * One stock record: id, cost and repertoryid are text, while num, skuid and doubl are
             * int and read 0 when their keys are absent.
             */
            public static class StockEntity {

                /**
                 * The input key is double, a Java keyword that cannot name a field, so
                 * SerializedName binds that key to doubl; the field can be renamed as long as the
                 * annotation stays, but without it the key finds no field, the value is dropped
                 * and doubl is left at 0.
                 */
                @SerializedName("double") private int doubl;
                private String id;
                private int num;
                /**
                 * Text here, while MsgEntity.cost is a double; adding the two needs
                 * Double.parseDouble, which throws on null or non-numeric text.
                 */
                private String cost;
                private int skuid;
                /**
                 * Kept as text, so an id with leading zeros or letters comes through unchanged.
                 */
                private String repertoryid;
                public void setDoubl(int doubl) {
                    this.doubl = doubl;
                }
                public void setId(String id) {
                    this.id = id;
                }
                public void setNum(int num) {
                    this.num = num;
                }
                public void setCost(String cost) {
                    this.cost = cost;
                }
                public void setSkuid(int skuid) {
                    this.skuid = skuid;
                }
                public void setRepertoryid(String repertoryid) {
                    this.repertoryid = repertoryid;
                }
                /**
                 * Accessors follow the field name, so callers use getDoubl and setDoubl even
                 * though the input key is double.
                 */
                public int getDoubl() {
                    return doubl;
                }
                public String getId() {
                    return id;
                }
                public int getNum() {
                    return num;
                }
                public String getCost() {
                    return cost;
                }
                public int getSkuid() {
                    return skuid;
                }
                public String getRepertoryid() {
                    return repertoryid;
                }

            }

            /**
             * The sku record of a line: every field is text except taxprice, a double, and the
             * nested productInfo, attr1Info and attr2Info records, each of which is null when its
             * key is absent.
             */
            public static class SkuEntity {

                private String product_id;
                private String status;
                private String marketprice;
                private String width;
                /**
                 * Null when the input omits productInfo, so a call such as productInfo.getName()
                 * needs a guard first.
                 */
                private ConfirmIndentBean.MsgEntity.PackageListEntity.SkuEntity.ProductInfoEntity productInfo;
                private String modify;
                private String number;
                private String sku;
                private String default_pro;
                private String id;
                private String height;
                private String price;
                private String tax;
                private String created;
                /**
                 * attr_id1 and attr_id2 are plain text beside attr1Info and attr2Info; nothing
                 * here checks that each id matches its nested record.
                 */
                private String attr_id2;
                private String attr_id1;
                private ConfirmIndentBean.MsgEntity.PackageListEntity.SkuEntity.Attr1InfoEntity attr1Info;
                /**
                 * The only numeric field here; price and tax beside it are text, so comparing
                 * taxprice with them needs a parse first.
                 */
                private double taxprice;
                private String weight;
                private ConfirmIndentBean.MsgEntity.PackageListEntity.SkuEntity.Attr2InfoEntity attr2Info;
                private String oldprice;
                /**
                 * The input key is long, a Java keyword, so SerializedName binds it to lon;
                 * accessors are getLon and setLon, and without the annotation the value would be
                 * lost and lon left null.
                 */
                @SerializedName("long") private String lon;
                public void setLon(String lon) {
                    this.lon = lon;
                }
                public void setWeight(String weight) {
                    this.weight = weight;
                }
                public void setAttr2Info(ConfirmIndentBean.MsgEntity.PackageListEntity.SkuEntity.Attr2InfoEntity attr2Info) {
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
                public void setProductInfo(ConfirmIndentBean.MsgEntity.PackageListEntity.SkuEntity.ProductInfoEntity productInfo) {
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
                public void setDefault_pro(String default_pro) {
                    this.default_pro = default_pro;
                }
                public void setId(String id) {
                    this.id = id;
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
                public void setAttr1Info(ConfirmIndentBean.MsgEntity.PackageListEntity.SkuEntity.Attr1InfoEntity attr1Info) {
                    this.attr1Info = attr1Info;
                }
                public void setTaxprice(double taxprice) {
                    this.taxprice = taxprice;
                }
                public void setOldprice(String oldprice) {
                    this.oldprice = oldprice;
                }
                public String getLon() {
                    return lon;
                }
                public String getWeight() {
                    return weight;
                }
                public ConfirmIndentBean.MsgEntity.PackageListEntity.SkuEntity.Attr2InfoEntity getAttr2Info() {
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
                public ConfirmIndentBean.MsgEntity.PackageListEntity.SkuEntity.ProductInfoEntity getProductInfo() {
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
                public String getDefault_pro() {
                    return default_pro;
                }
                public String getId() {
                    return id;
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
                public ConfirmIndentBean.MsgEntity.PackageListEntity.SkuEntity.Attr1InfoEntity getAttr1Info() {
                    return attr1Info;
                }
                public double getTaxprice() {
                    return taxprice;
                }
                public String getOldprice() {
                    return oldprice;
                }

                /**
                 * Product record inside each sku; all eighteen fields are text, including the
                 * is-prefixed flags, so they are tested with equals, and calling equals on the
                 * literal rather than on the getter result tolerates a null field from an absent
                 * key.
                 */
                public static class ProductInfoEntity {

                    private String ishots;
                    private String place_id;
                    private String cat_id_last;
                    private String brand_id;
                    private String modify;
                    private String isonsale;
                    private String pic;
                    private String cat_id_sec;
                    /**
                     * cat_id_first, cat_id_sec, cat_id_last and cat_id are four separate text
                     * fields; nothing here keeps them consistent with one another.
                     */
                    private String cat_id_first;
                    private String sale;
                    private String id;
                    private String cat_id;
                    /**
                     * Spelled as the input key must be: Gson fills it only from the key
                     * defautsku_id, so a key spelled any other way leaves it null.
                     */
                    private String defautsku_id;
                    private String price;
                    private String created;
                    private String name;
                    /**
                     * Flag held as text; an absent key gives null, not false.
                     */
                    private String isdel;
                    private String isnew;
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
                 * Record held in SkuEntity.attr1Info: eleven text fields, the same set as
                 * Attr2InfoEntity.
                 */
                public static class Attr1InfoEntity {

                    private String attr_id;
                    private String id;
                    /**
                     * Text, not boolean; compare it with equals against the expected text, and
                     * expect null when the key is absent.
                     */
                    private String is_mul_sel;
                    private String attr_val_id;
                    private String attr_val_name;
                    private String product_id;
                    private String created;
                    private String status;
                    private String modify;
                    private String relative_photo;
                    private String attr_name;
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
                 * Field for field the same as Attr1InfoEntity but a separate type, so neither can
                 * be assigned to the other; code handling both needs two paths, and a field added
                 * to one stays missing from the other unless added there too.
                 */
                public static class Attr2InfoEntity {

                    private String attr_id;
                    private String id;
                    private String is_mul_sel;
                    private String attr_val_id;
                    private String attr_val_name;
                    private String product_id;
                    private String created;
                    private String status;
                    private String modify;
                    /**
                     * Text as received; null when the key is absent, and nothing here checks or
                     * expands its form.
                     */
                    private String relative_photo;
                    private String attr_name;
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
            }
        }
    }
}
