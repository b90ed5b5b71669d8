/*
 * Holds an order-detail reply as a tree of plain objects: a top-level status string and one
 * MsgEntity carrying the order's amounts and ids, its address, payment and UsertelEntity records,
 * and a list of packages. Each package holds goods lines, and each line holds a SKU with product
 * and attribute records plus a list of stock records. The classes keep private fields behind
 * getters and setters with no other logic, so values pass through unchanged. Field names, plus two
 * @SerializedName overrides, are the JSON keys Gson reads and writes, so renaming a field changes
 * the wire format, and any key absent from the input leaves its field null, 0 or 0.0.
 */
package com.valmetro.happyshopping.bean.user;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the tree. status and msg are filled independently, so a caller that has checked status
 * still has to null-check msg, which stays null when the input has no msg key.
 */
public class OrderDetailBean {
    /**
     * Kept as text rather than a number or boolean, so callers must compare it with equals and not
     * ==, and a numeric value in the input arrives as its string form.
     */
    private String status;
    /**
     * Single nested object, not a list; an input that puts an array under msg cannot be read into
     * this type and parsing fails.
     */
    private MsgEntity msg;

    /**
     * Gson fills fields by reflection and does not go through these setters, so checks or
     * conversions added here would not run while parsing.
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

    public MsgEntity getMsg() {
        return msg;
    }

    /**
     * Static nested class, so an instance needs no enclosing OrderDetailBean and can be built on
     * its own by reflection.
     */
    public static class MsgEntity {
        /**
         * The amounts in this block are kept as the text from the input; any sum or comparison
         * must parse them first, e.g. new BigDecimal("12.50"), and handle null or non-numeric
         * text. Gson accepts JSON numbers here and stores their text, so 12.5 in the input becomes
         * "12.5".
         */
        private String balance;
        private String freight;
        /**
         * Both time values are stored as raw strings; no date format is parsed or enforced here,
         * so callers choose how to read them.
         */
        private String paytime;
        private String created;
        /**
         * profit and realprofit are two separate inputs; nothing here computes one from the other
         * or keeps them equal.
         */
        private String profit;
        /**
         * id, uid, addressid, autoid, payid and partnerid are plain strings; nothing links
         * addressid or payid to the nested address or pay objects, so they may disagree.
         */
        private String id;
        private String uid;
        /**
         * Kept alongside status with no mapping between the two; changing one through its setter
         * leaves the other as it was.
         */
        private String statusname;
        private String addressid;
        private String status;
        private String remark;
        private String tag;
        private String modify;
        private String autoid;
        private String payid;
        private String cost;
        private String partnerid;
        private String price;
        /**
         * tax and realtax are filled from separate keys, just like freight and realfreight;
         * neither is derived from its partner.
         */
        private String tax;
        private String affiliateid;
        private String realtax;
        private String realprofit;
        /**
         * Declared as Object, so Gson picks the runtime type from the input: a JSON string gives
         * String, a number gives Double, an object gives a map, an array gives a list, and null or
         * a missing key gives null.
         */
        private Object adminremark;
        /**
         * fullcutid/fullcut, discountid/discount and redpacketid/redpacket are paired by name
         * only; each half is filled from its own key and may be present without the other.
         */
        private String fullcutid;
        private String fullcut;
        private String discount;
        private String discountid;
        private String redpacket;
        private String redpacketid;
        private String realfreight;
        /**
         * The three nested objects below stay null when their keys are absent, so reach through
         * them only after a null check.
         */
        private AddressEntity address;
        private PayEntity pay;
        private UsertelEntity usertel;
        /**
         * Null when the key is missing and empty when the input has an empty array; callers
         * looping over it must handle both.
         */
        private List<PackageListEntity> packageList;

        public String getAffiliateid() {
            return affiliateid;
        }

        public void setAffiliateid(String affiliateid) {
            this.affiliateid = affiliateid;
        }

        public String getRealtax() {
            return realtax;
        }

        public void setRealtax(String realtax) {
            this.realtax = realtax;
        }

        public String getFullcut() {
            return fullcut;
        }

        public void setFullcut(String fullcut) {
            this.fullcut = fullcut;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getRedpacket() {
            return redpacket;
        }

        public void setRedpacket(String redpacket) {
            this.redpacket = redpacket;
        }

        public String getRealfreight() {
            return realfreight;
        }

        public void setRealfreight(String realfreight) {
            this.realfreight = realfreight;
        }

        public String getRealprofit() {
            return realprofit;
        }

        public void setRealprofit(String realprofit) {
            this.realprofit = realprofit;
        }

        /**
         * Callers must test the runtime type before casting, since the declared type is Object;
         * e.g. a numeric remark 5 arrives as the Double 5.0, not an Integer.
         */
        public Object getAdminremark() {
            return adminremark;
        }

        /**
         * Accepts any object; when this bean is written back out with Gson the value is serialized
         * according to whatever type it holds at that time.
         */
        public void setAdminremark(Object adminremark) {
            this.adminremark = adminremark;
        }

        public String getFullcutid() {
            return fullcutid;
        }

        public void setFullcutid(String fullcutid) {
            this.fullcutid = fullcutid;
        }

        public String getDiscountid() {
            return discountid;
        }

        public void setDiscountid(String discountid) {
            this.discountid = discountid;
        }

        public String getRedpacketid() {
            return redpacketid;
        }

        public void setRedpacketid(String redpacketid) {
            this.redpacketid = redpacketid;
        }

        /**
         * Stores the argument as given, including null or empty text; no trimming or format check
         * happens in any setter here.
         */
        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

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

        /**
         * Keeps the caller's list reference itself, so later changes the caller makes to that list
         * show up in this object.
         */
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
         * Returns the stored reference, not a copy, so adding or removing packages through the
         * result changes this order in place.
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
         * Holds four string fields with their own id, created and modify values, which are
         * separate from the order's fields of the same names.
         */
        public static class UsertelEntity {
            private String created;
            private String id;
            private String modify;
            /**
             * Kept as text, so any leading zeros, spaces or signs in the input survive unchanged.
             */
            private String tel;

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

            public String getTel() {
                return tel;
            }

            public String getModify() {
                return modify;
            }
        }

        /**
         * Payment record nested in the order; its id, uid, balance and status are separate copies
         * and are not checked against the order's own fields.
         */
        public static class PayEntity {
            private String id;
            private String balance;
            private String uid;
            private String statusname;
            private String created;
            /**
             * Stored as a string; if the input carries an object or array under this key instead
             * of text, Gson parsing of the whole reply fails.
             */
            private String data;
            private String modify;
            private String tradeno;
            /**
             * invoiceid also appears on PackageListEntity and GoodsListEntity; each copy is filled
             * from its own level of the input and none is synced with another.
             */
            private String invoiceid;
            /**
             * typename and type, like statusname and status, are two independent strings with no
             * mapping kept here.
             */
            private String typename;
            private String type;
            private String status;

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
         * Address record attached to the order, with its own id, uid, status and timestamps
         * distinct from the order's.
         */
        public static class AddressEntity {
            private String id;
            private String detail;
            private String uid;
            private String created;
            private String status;
            /**
             * quote, areaid and idcard are held as raw text; nothing here parses or validates
             * them.
             */
            private String quote;
            private String tel;
            /**
             * name and fullname are both kept as received; neither is built from the other.
             */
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
         * One package of the order; its goods lines sit in goodsList, while repertoryid and
         * expressid are plain string ids with no linked objects.
         */
        public static class PackageListEntity {
            private String id;
            private String statusname;
            private String created;
            /**
             * Null when the key is missing, empty for an empty array; each element is one goods
             * line inside this package.
             */
            private List<GoodsListEntity> goodsList;
            private String modify;
            private String repertoryid;
            private String invoiceid;
            /**
             * An id string only; no nested object is populated from it.
             */
            private String expressid;
            private String status;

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

            /**
             * Returns the live list, so edits through the result change this package directly.
             */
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
             * One goods line in a package, holding its own price, tax and count together with the
             * full SKU record and the stock entries behind it.
             */
            public static class GoodsListEntity {
                /**
                 * Stored as text from the input and not checked against the id of the enclosing
                 * PackageListEntity.
                 */
                private String packageid;
                /**
                 * A string here, while StockEntity.num is an int; code that compares or adds the
                 * two must parse this one first and allow for null.
                 */
                private String num;
                private String id;
                /**
                 * The line's own price and tax, filled from this level of the input; they are
                 * separate from the price and tax inside sku and may differ.
                 */
                private String price;
                /**
                 * Null when the key is absent; elements are StockEntity records read in input
                 * order.
                 */
                private List<StockEntity> stock;
                /**
                 * Nested object under the key sku; inside SkuEntity the same key name holds a
                 * plain String, so the meaning of "sku" depends on the level.
                 */
                private SkuEntity sku;
                /**
                 * Kept separately from sku.getId(); nothing here makes the two match.
                 */
                private String skuid;
                private String created;
                private String invoiceid;
                private String tax;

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
                 * Returns the stored list itself, so mutating it alters this goods line.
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
                 * SKU record with its attribute objects, product record and several price fields,
                 * all filled from the same JSON object.
                 */
                public static class SkuEntity {
                    private String product_id;
                    /**
                     * A plain string here, unlike the SkuEntity-typed field of the same name one
                     * level up.
                     */
                    private String sku;
                    private String number;
                    private Attr2InfoEntity attr2Info;
                    private String tax;
                    /**
                     * A flag kept as text, so callers must compare the exact string the input
                     * uses.
                     */
                    private String default_pro;
                    /**
                     * marketprice, price, oldprice and lastprice are four independent strings;
                     * nothing here orders them or derives one from another.
                     */
                    private String marketprice;
                    private String price;
                    private String id;
                    private Attr1InfoEntity attr1Info;
                    /**
                     * The only price held as a double: a missing or null key leaves 0.0, which
                     * cannot be told apart from a real zero, and binary floating point can show
                     * values like 0.1 + 0.2 as 0.30000000000000004.
                     */
                    private double taxprice;
                    private ProductInfoEntity productInfo;
                    /**
                     * attr_id1 and attr_id2 are ids read from their own keys; they are not checked
                     * against attr1Info and attr2Info.
                     */
                    private String attr_id2;
                    /**
                     * width, height, weight and lon are stored as text, so unit handling and
                     * parsing are left to callers.
                     */
                    private String width;
                    private String attr_id1;
                    private String modify;
                    // JSON key "long" is a Java keyword
                    @SerializedName("long")
                    private String lon;
                    private String status;
                    private String height;
                    private String oldprice;
                    private String weight;
                    private String created;
                    private String lastprice;
                    /**
                     * Flag kept as a string; callers must compare the text the input supplies.
                     */
                    private String isdiscount;

                    public String getIsdiscount() {
                        return isdiscount;
                    }

                    /**
                     * isdiscount and lastprice are plain fields whose accessors sit first in this
                     * class; their order has no effect on parsing.
                     */
                    public void setIsdiscount(String isdiscount) {
                        this.isdiscount = isdiscount;
                    }

                    public String getLastprice() {
                        return lastprice;
                    }

                    public void setLastprice(String lastprice) {
                        this.lastprice = lastprice;
                    }

                    /**
                     * The accessor names follow the Java field name, while the JSON key comes from
                     * the annotation, so renaming this field keeps the wire key as long as the
                     * annotation stays; a second field mapped to "long" would make Gson reject the
                     * class.
                     */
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
                     * Takes a primitive, so this setter cannot store "absent"; passing 0.0 looks
                     * the same as an input that never had the key.
                     */
                    public void setTaxprice(double taxprice) {
                        this.taxprice = taxprice;
                    }

                    public void setOldprice(String oldprice) {
                        this.oldprice = oldprice;
                    }

                    /**
                     * Returns the text read from the JSON key named in the annotation on the
                     * field, not from a key named "lon".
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
                     * Returns 0.0 when the input had no taxprice, so callers that need to know a
                     * value was sent must check elsewhere.
                     */
                    public double getTaxprice() {
                        return taxprice;
                    }

                    public String getOldprice() {
                        return oldprice;
                    }

                    /**
                     * First attribute record of a SKU; it has the same fields as Attr2InfoEntity
                     * but is a separate type, so code handling both needs to be written for each.
                     */
                    public static class Attr1InfoEntity {
                        private String attr_id;
                        private String id;
                        /**
                         * A flag kept as text, compared by its exact string value.
                         */
                        private String is_mul_sel;
                        /**
                         * attr_id/attr_name and attr_val_id/attr_val_name are filled from separate
                         * keys; nothing ties each id to its name.
                         */
                        private String attr_val_id;
                        private String status;
                        private String attr_name;
                        private String product_id;
                        /**
                         * Stored as received; no path or address building happens here.
                         */
                        private String relative_photo;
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
                     * Product record inside a SKU; its id, price and timestamps are separate from
                     * the SKU's own fields of the same names.
                     */
                    public static class ProductInfoEntity {
                        /**
                         * ishots, isonsale, isdel and isnew are text flags, so checks must compare
                         * strings rather than read booleans.
                         */
                        private String ishots;
                        private String place_id;
                        /**
                         * cat_id, cat_id_first, cat_id_sec and cat_id_last are four separate ids;
                         * nothing here checks that they agree.
                         */
                        private String cat_id_last;
                        private String brand_id;
                        private String created;
                        private String modify;
                        private String isonsale;
                        private String pic;
                        private String cat_id_sec;
                        private String cat_id_first;
                        private String id;
                        private String cat_id;
                        private String defautsku_id;
                        /**
                         * The product-level price, kept as text and independent of the SKU's price
                         * fields.
                         */
                        private String price;
                        /**
                         * Stored as a string; parse it before using it as a count.
                         */
                        private String sale;
                        private String name;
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
                     * Second attribute record of a SKU, a separate type with the same fields as
                     * Attr1InfoEntity; changing one class's fields does not change the other.
                     */
                    public static class Attr2InfoEntity {
                        private String attr_id;
                        private String id;
                        private String is_mul_sel;
                        private String attr_val_id;
                        private String status;
                        private String attr_name;
                        private String product_id;
                        private String relative_photo;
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
                }

                /**
                 * Stock record for a goods line; it mixes string ids with two int fields, so its
                 * missing-value behaviour differs by field.
                 */
                public static class StockEntity {
                    // JSON key "double" is a Java keyword
                    @SerializedName("double")
                    private String doubl;
                    /**
                     * id, cost, skuid and repertoryid are strings that stay null when absent; only
                     * sid and num fall back to 0.
                     */
                    private String id;
                    /**
                     * Primitive int: a missing or null key leaves 0, and a value that is not a
                     * whole number, such as 3.5, makes Gson parsing fail.
                     */
                    private int sid;
                    /**
                     * Same primitive rules as sid; e.g. an input of "num":2 gives 2, while leaving
                     * the key out gives 0 with no way to tell it was never sent.
                     */
                    private int num;
                    private String cost;
                    private String skuid;
                    private String repertoryid;

                    /**
                     * Setter and getter use the Java name doubl; the wire key stays the one given
                     * in the annotation.
                     */
                    public void setDoubl(String doubl) {
                        this.doubl = doubl;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    /**
                     * Takes an int, so there is no way to clear this field back to "not set"; 0 is
                     * the closest value.
                     */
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
                     * Returns the string read under the annotated key, or null when the input
                     * lacked it.
                     */
                    public String getDoubl() {
                        return doubl;
                    }

                    public String getId() {
                        return id;
                    }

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
    }
}
