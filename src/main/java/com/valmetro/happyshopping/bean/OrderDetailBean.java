/*
 * Holds a nested JSON reply as plain objects laid out for Gson, which matches each JSON key to a
 * field of the same name and fills the fields by reflection. The root keeps a status string and
 * one msg object. The msg object carries order-wide text values, three single nested objects
 * (address, pay, usertel) and a packageList. Each package holds a goodsList, and each goods entry
 * holds one sku object (nesting two attribute objects and a product object) plus a stock list.
 * Data flows one way, from the JSON text down this tree, and callers walk it through the getters.
 * Nothing here validates, converts or computes: almost every value stays as the text the JSON
 * gave, and a key the JSON omits leaves its field null, or zero for the few primitive fields.
 */
package com.valmetro.happyshopping.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Declares no constructor, so Java supplies a public no-argument one that Gson can use to create
 * the object before setting fields. The same holds for every nested class below. Adding a
 * constructor with parameters to any of them removes that default unless a no-argument one is
 * written as well.
 */
public class OrderDetailBean {

    /**
     * Kept as raw text; the code gives no value a meaning, so callers decide what each value
     * signals. The field is null when the key is missing, so compare with the literal first, as in
     * "...".equals(getStatus()), to avoid a NullPointerException.
     */
    private String status;
    /**
     * Null when the JSON has no msg key or sends msg as null, so callers must check it before
     * reaching into any nested value. If msg arrives as a string or an array instead of an object,
     * Gson throws and the whole parse fails; no partial bean is returned.
     */
    private MsgEntity msg;

    /**
     * Gson writes fields directly and never calls setters. A check or side effect added to this or
     * any other setter in this file therefore runs only for objects built by hand, never for
     * parsed ones.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setMsg(MsgEntity msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns the stored reference as is. Nothing is defaulted on the way out, so a null msg
     * reaches the caller unchanged.
     */
    public MsgEntity getMsg() {
        return msg;
    }

    public static class MsgEntity {

        private String autoid;
        /**
         * Values that look numeric are Strings, so they keep the JSON text exactly. An unquoted
         * 12.50 in the JSON arrives as "12.50" with its trailing zero, where a double field would
         * hold 12.5. Arithmetic needs parsing first, for example new BigDecimal(getCost()), which
         * throws on null or non-numeric text.
         */
        private String cost;
        private String freight;
        private String price;
        private String remark;
        /**
         * A plain string beside the pay object. Nothing here checks it against pay.getId(), and
         * either one can be null while the other is set.
         */
        private String payid;
        private String paytime;
        /**
         * A single nested object, null when the key is absent. A JSON array under this key makes
         * Gson fail the parse; it does not take the first element.
         */
        private UsertelEntity usertel;
        private String statusname;
        private String id;
        private String status;
        /**
         * pay is one object, not a list. Its own status, statusname and balance are separate
         * fields from the msg-level fields with the same names, and no code keeps the two levels
         * equal.
         */
        private PayEntity pay;
        private String partnerid;
        /**
         * addressid is a separate string beside this object; the code never checks that it equals
         * address.getId().
         */
        private AddressEntity address;
        private String tag;
        private String tax;
        /**
         * created and modify are kept as text; no date format is parsed or checked here, so
         * ordering or comparing them as times needs the caller's own parsing.
         */
        private String created;
        private String addressid;
        private String modify;
        /**
         * Null when the key is absent, and an empty list for []. Loops over it should handle both
         * cases. Gson builds an ArrayList for a List field and keeps JSON order, so index 0 is the
         * first package in the reply.
         */
        private List<PackageListEntity> packageList;
        private String balance;
        private String profit;

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        /**
         * Declared after some methods. That changes nothing: Java lets setUid above use it, and
         * Gson matches fields by name, not by where they are declared.
         */
        private String uid;

        public void setStatusname(String statusname) {
            this.statusname = statusname;
        }

        public void setAddressid(String addressid) {
            this.addressid = addressid;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setModify(String modify) {
            this.modify = modify;
        }

        public void setPackageList(List<PackageListEntity> packageList) {
            this.packageList = packageList;
        }

        public void setPayid(String payid) {
            this.payid = payid;
        }

        public void setPaytime(String paytime) {
            this.paytime = paytime;
        }

        public void setAutoid(String autoid) {
            this.autoid = autoid;
        }

        public void setCost(String cost) {
            this.cost = cost;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPartnerid(String partnerid) {
            this.partnerid = partnerid;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }

        public void setAddress(AddressEntity address) {
            this.address = address;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public void setPay(PayEntity pay) {
            this.pay = pay;
        }

        public void setUsertel(UsertelEntity usertel) {
            this.usertel = usertel;
        }

        public String getUid() {
            return uid;
        }

        public String getProfit() {
            return profit;
        }

        public String getStatusname() {
            return statusname;
        }

        public String getAddressid() {
            return addressid;
        }

        public String getStatus() {
            return status;
        }

        public String getRemark() {
            return remark;
        }

        public String getTag() {
            return tag;
        }

        public String getModify() {
            return modify;
        }

        /**
         * Returns the stored list itself, not a copy. Adding or removing through the result
         * changes this bean.
         */
        public List<PackageListEntity> getPackageList() {
            return packageList;
        }

        public String getPayid() {
            return payid;
        }

        public String getPaytime() {
            return paytime;
        }

        public String getAutoid() {
            return autoid;
        }

        public String getCost() {
            return cost;
        }

        public String getId() {
            return id;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getBalance() {
            return balance;
        }

        public String getPrice() {
            return price;
        }

        public String getTax() {
            return tax;
        }

        public AddressEntity getAddress() {
            return address;
        }

        public String getCreated() {
            return created;
        }

        public String getFreight() {
            return freight;
        }

        public PayEntity getPay() {
            return pay;
        }

        public UsertelEntity getUsertel() {
            return usertel;
        }

        /**
         * A flat object of strings. Gson skips JSON keys that have no matching field, so extra
         * keys in the reply do not break parsing; they are simply dropped and are not written back
         * if the bean is serialized again.
         */
        public static class AddressEntity {

            private String uid;
            private String id;
            private String detail;
            private String created;
            private String status;
            private String quote;
            /**
             * tel here and UsertelEntity.tel are independent fields filled from different places
             * in the JSON; nothing copies one into the other.
             */
            private String tel;
            private String name;
            private String modify;
            private String areaid;
            private String idcard;
            private String fullname;

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setDetail(String detail) {
                this.detail = detail;
            }

            public void setCreated(String created) {
                this.created = created;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setQuote(String quote) {
                this.quote = quote;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setModify(String modify) {
                this.modify = modify;
            }

            public void setAreaid(String areaid) {
                this.areaid = areaid;
            }

            public void setIdcard(String idcard) {
                this.idcard = idcard;
            }

            public void setFullname(String fullname) {
                this.fullname = fullname;
            }

            public String getUid() {
                return uid;
            }

            public String getId() {
                return id;
            }

            public String getDetail() {
                return detail;
            }

            public String getCreated() {
                return created;
            }

            public String getStatus() {
                return status;
            }

            public String getQuote() {
                return quote;
            }

            public String getTel() {
                return tel;
            }

            public String getName() {
                return name;
            }

            public String getModify() {
                return modify;
            }

            public String getAreaid() {
                return areaid;
            }

            public String getIdcard() {
                return idcard;
            }

            public String getFullname() {
                return fullname;
            }
        }

        /**
         * Each package has its own status and statusname, apart from the msg-level pair. One reply
         * can therefore hold different values at each level, and code reading a status must choose
         * the level it means.
         */
        public static class PackageListEntity {

            private String expressid;
            private String id;
            private String created;
            private String invoiceid;
            private String status;
            /**
             * repertoryid appears here and again in each StockEntity; the code does not link or
             * compare them.
             */
            private String repertoryid;
            private String statusname;
            private String modify;
            /**
             * Null when the key is absent and empty for []; check both before iterating.
             * getGoodsList returns this same list, not a copy.
             */
            private List<GoodsListEntity> goodsList;

            public void setId(String id) {
                this.id = id;
            }

            public void setGoodsList(List<GoodsListEntity> goodsList) {
                this.goodsList = goodsList;
            }

            public void setStatusname(String statusname) {
                this.statusname = statusname;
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

            public void setExpressid(String expressid) {
                this.expressid = expressid;
            }

            public void setRepertoryid(String repertoryid) {
                this.repertoryid = repertoryid;
            }

            public void setInvoiceid(String invoiceid) {
                this.invoiceid = invoiceid;
            }

            public String getId() {
                return id;
            }

            public List<GoodsListEntity> getGoodsList() {
                return goodsList;
            }

            public String getStatusname() {
                return statusname;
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

            public String getExpressid() {
                return expressid;
            }

            public String getRepertoryid() {
                return repertoryid;
            }

            public String getInvoiceid() {
                return invoiceid;
            }

            /**
             * Nested three levels inside MsgEntity. Code outside must name it as
             * OrderDetailBean.MsgEntity.PackageListEntity.GoodsListEntity, or import it, which
             * makes moving or renaming any enclosing class a change for every user.
             */
            public static class GoodsListEntity {

                private String packageid;
                private String id;
                /**
                 * Text here, while StockEntity keeps num as an int. With "num": "2" this field
                 * holds "2" and needs Integer.parseInt before any arithmetic; that call throws
                 * NumberFormatException on null or non-digit text such as "2.0".
                 */
                private String num;
                private String price;
                private String tax;
                private String created;
                /**
                 * sku is the nested object, and skuid is a separate string. Nothing here checks
                 * that skuid equals sku.getId(); either can be null on its own.
                 */
                private SkuEntity sku;
                private String skuid;
                private String invoiceid;
                /**
                 * Null when the key is absent. Its elements keep int counts; see StockEntity for
                 * how those parse.
                 */
                private List<StockEntity> stock;

                public void setPackageid(String packageid) {
                    this.packageid = packageid;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setNum(String num) {
                    this.num = num;
                }

                public void setStock(List<StockEntity> stock) {
                    this.stock = stock;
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

                public void setSku(SkuEntity sku) {
                    this.sku = sku;
                }

                public void setSkuid(String skuid) {
                    this.skuid = skuid;
                }

                public void setInvoiceid(String invoiceid) {
                    this.invoiceid = invoiceid;
                }

                public String getPackageid() {
                    return packageid;
                }

                public String getId() {
                    return id;
                }

                public String getNum() {
                    return num;
                }

                /**
                 * Returns the stored list reference; changes made through it show up in this goods
                 * entry.
                 */
                public List<StockEntity> getStock() {
                    return stock;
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

                public SkuEntity getSku() {
                    return sku;
                }

                public String getSkuid() {
                    return skuid;
                }

                public String getInvoiceid() {
                    return invoiceid;
                }

                /**
                 * Holds a String field also named sku. From a goods entry, goods.getSku() gives
                 * this object, and goods.getSku().getSku() gives that text, so the two calls
                 * return different types.
                 */
                public static class SkuEntity {

                    private Attr2InfoEntity attr2Info;
                    private ProductInfoEntity productInfo;
                    private String attr_id1;
                    private Attr1InfoEntity attr1Info;
                    private String default_pro;
                    private String sku;
                    private String created;
                    private String status;
                    private String modify;
                    private String number;
                    private String id;
                    /**
                     * price and tax are text, while taxprice below is a double. Nothing here
                     * derives one from the others or keeps them consistent.
                     */
                    private String price;
                    private String tax;
                    /**
                     * The only double in this class. An absent key leaves 0.0, which cannot be
                     * told apart from an explicit zero. An unquoted 12.50 becomes 12.5. Gson also
                     * accepts a quoted numeric string such as "12.50", but text that is not a
                     * number makes the whole parse fail.
                     */
                    private double taxprice;
                    private String width;
                    // "long" is a Java keyword, so the JSON key is mapped onto this field
                    @SerializedName("long")
                    private String lon;
                    private String height;
                    private String weight;
                    /**
                     * marketprice and oldprice follow the same rule as price: raw text that must
                     * be parsed, and may be null, before any comparison of amounts.
                     */
                    private String marketprice;
                    private String product_id;
                    private String attr_id2;
                    private String oldprice;

                    public void setLon(String lon) {
                        this.lon = lon;
                    }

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

                    public void setAttr1Info(Attr1InfoEntity attr1Info) {
                        this.attr1Info = attr1Info;
                    }

                    /**
                     * Takes a primitive double, so null cannot be stored. A caller copying from a
                     * nullable Double must choose a fallback before calling it, or unboxing throws
                     * a NullPointerException.
                     */
                    public void setTaxprice(double taxprice) {
                        this.taxprice = taxprice;
                    }

                    public void setOldprice(String oldprice) {
                        this.oldprice = oldprice;
                    }

                    /**
                     * Returns the value read from the "long" key. When Gson serializes this object
                     * it writes the key as "long" again, not lon.
                     */
                    public String getLon() {
                        return lon;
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

                    public Attr1InfoEntity getAttr1Info() {
                        return attr1Info;
                    }

                    /**
                     * Never null: returns 0.0 when the JSON had no taxprice key, so a zero here
                     * does not prove the key was present.
                     */
                    public double getTaxprice() {
                        return taxprice;
                    }

                    public String getOldprice() {
                        return oldprice;
                    }

                    /**
                     * Attr1InfoEntity and Attr2InfoEntity declare the same eleven fields but are
                     * distinct types. A value of one cannot be passed where the other is expected,
                     * and a field added to one does not appear in the other.
                     */
                    public static class Attr1InfoEntity {

                        private String attr_id;
                        private String id;
                        /**
                         * Kept as text, not a boolean. If the JSON sends true or false unquoted,
                         * Gson stores the strings "true" or "false", so callers must compare text.
                         */
                        private String is_mul_sel;
                        private String attr_val_id;
                        private String attr_val_name;
                        /**
                         * product_id here, SkuEntity.product_id and ProductInfoEntity.id are
                         * filled separately from the JSON; the code does not check that they
                         * match.
                         */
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
                     * Same shape as Attr1InfoEntity, filled from the attr2Info key of the sku
                     * object. Either one can be null independently of the other.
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
                     * Values such as isonsale, ishots, isdel and isnew are strings, not booleans,
                     * and none gets a default. A test on them must compare text with the literal
                     * first to stay null-safe.
                     */
                    public static class ProductInfoEntity {

                        private String name;
                        private String created;
                        private String modify;
                        private String isonsale;
                        private String pic;
                        /**
                         * cat_id, cat_id_first, cat_id_sec and cat_id_last are four independent
                         * strings; nothing here enforces any relation among them.
                         */
                        private String cat_id_sec;
                        private String brand_id;
                        private String place_id;
                        private String cat_id_last;
                        private String ishots;
                        private String id;
                        private String sale;
                        private String cat_id;
                        private String isdel;
                        private String defautsku_id;
                        private String cat_id_first;
                        private String price;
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

                        /**
                         * This price is separate from SkuEntity.price and GoodsListEntity.price.
                         * Each is read from its own JSON key, and no code reconciles them.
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
                }

                /**
                 * Unlike the rest of the tree, sid and num are ints. Absent keys give 0, and a
                 * quoted whole number such as "3" still parses to 3. Text that is not a whole
                 * number, such as "3.5" or "abc", makes Gson throw, and the whole reply fails to
                 * parse.
                 */
                public static class StockEntity {

                    // "double" is a Java keyword, so the JSON key is mapped onto this field
                    @SerializedName("double")
                    private String doubl;
                    private String id;
                    /**
                     * Primitive, so a missing key and an explicit 0 both read as 0.
                     */
                    private int sid;
                    /**
                     * Summing num across a stock list uses int arithmetic, which wraps past
                     * 2147483647 without any error; widen to long if totals can grow that large.
                     */
                    private int num;
                    /**
                     * Text like the other amounts; parse it before any arithmetic, and expect null
                     * when the key is absent.
                     */
                    private String cost;
                    private String skuid;
                    private String repertoryid;

                    public void setDoubl(String doubl) {
                        this.doubl = doubl;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setSid(int sid) {
                        this.sid = sid;
                    }

                    public void setNum(int num) {
                        this.num = num;
                    }

                    public void setCost(String cost) {
                        this.cost = cost;
                    }

                    public void setSkuid(String skuid) {
                        this.skuid = skuid;
                    }

                    public void setRepertoryid(String repertoryid) {
                        this.repertoryid = repertoryid;
                    }

                    /**
                     * Returns a String despite the key name. A numeric use needs parsing, which
                     * throws on null or non-numeric text.
                     */
                    public String getDoubl() {
                        return doubl;
                    }

                    public String getId() {
                        return id;
                    }

                    /**
                     * Returns 0 both when the key was missing and when it was sent as zero.
                     */
                    public int getSid() {
                        return sid;
                    }

                    public int getNum() {
                        return num;
                    }

                    public String getCost() {
                        return cost;
                    }

                    public String getSkuid() {
                        return skuid;
                    }

                    public String getRepertoryid() {
                        return repertoryid;
                    }
                }
            }
        }

        /**
         * A single object read from the pay key of msg. Like the other nested objects, it is null
         * when that key is absent.
         */
        public static class PayEntity {

            private String uid;
            private String id;
            private String typename;
            private String created;
            private String modify;
            private String status;
            private String balance;
            private String tradeno;
            /**
             * A String field, so Gson accepts it only when the JSON value is a string, number or
             * boolean. A nested object or array under this key fails the whole parse.
             */
            private String data;
            private String invoiceid;
            private String statusname;
            private String type;

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setBalance(String balance) {
                this.balance = balance;
            }

            public void setStatusname(String statusname) {
                this.statusname = statusname;
            }

            public void setCreated(String created) {
                this.created = created;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTypename(String typename) {
                this.typename = typename;
            }

            public void setData(String data) {
                this.data = data;
            }

            public void setModify(String modify) {
                this.modify = modify;
            }

            public void setTradeno(String tradeno) {
                this.tradeno = tradeno;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setInvoiceid(String invoiceid) {
                this.invoiceid = invoiceid;
            }

            public String getUid() {
                return uid;
            }

            public String getId() {
                return id;
            }

            public String getBalance() {
                return balance;
            }

            public String getStatusname() {
                return statusname;
            }

            public String getCreated() {
                return created;
            }

            public String getStatus() {
                return status;
            }

            public String getTypename() {
                return typename;
            }

            public String getData() {
                return data;
            }

            public String getModify() {
                return modify;
            }

            public String getTradeno() {
                return tradeno;
            }

            public String getType() {
                return type;
            }

            public String getInvoiceid() {
                return invoiceid;
            }
        }

        /**
         * A small object of four strings, null as a whole when the usertel key is missing, so
         * check getUsertel() before calling any of these getters.
         */
        public static class UsertelEntity {

            private String id;
            private String created;
            private String tel;
            private String modify;

            public void setId(String id) {
                this.id = id;
            }

            public void setCreated(String created) {
                this.created = created;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public void setModify(String modify) {
                this.modify = modify;
            }

            public String getId() {
                return id;
            }

            public String getCreated() {
                return created;
            }

            /**
             * Raw text with no format check; it is not linked to AddressEntity.tel.
             */
            public String getTel() {
                return tel;
            }

            public String getModify() {
                return modify;
            }
        }
    }
}
