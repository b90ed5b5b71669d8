/*
 * Holds one parsed JSON reply as a tree of plain objects that Gson fills from the reply's keys: a
 * top-level status text and a msg object, which carries paging values and a list of entries. Each
 * entry has an address object, a usertel object and a package list. Each package has a goods list,
 * and each goods item has a sku object and a stock list. The sku object in turn holds two
 * attribute objects and a product-info object. The types share no state and run no logic: every
 * method reads or writes one field. Nothing depends on call order beyond the parser filling the
 * fields before callers read them.
 */
package com.valmetro.happyshopping.bean.user;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the tree. It has only the implicit no-arg constructor, so a new instance starts with
 * both fields null. Gson builds it with that constructor and then assigns fields by reflection,
 * matching each JSON key to a field of the same name. A key with no matching field is skipped, and
 * a field with no matching key keeps its default.
 */
public class OrdersListBean {

    /**
     * Keeps the reply's status value as raw text, with no parsing or validation. If the key is
     * missing or JSON null, this stays null, so compare it as constant.equals(getStatus()) to
     * avoid a NullPointerException.
     */
    private String status;
    /**
     * Null when the reply has no msg key. Callers walking down the tree, as in getMsg().getList(),
     * must check each level, because no level is given a default object.
     */
    private MsgEntity msg;

    /**
     * Gson writes fields directly and does not call setters. Any checks or side effects added to a
     * setter would run only for hand-built objects, such as test data, and never while parsing a
     * reply.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setMsg(MsgEntity msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored reference as is: null if the field was never set, and no fallback value.
     */
    public String getStatus() {
        return status;
    }

    public MsgEntity getMsg() {
        return msg;
    }

    /**
     * Static, so it can be created on its own without an enclosing OrdersListBean instance. Gson
     * and test code both need that. The class mixes types: page and pages are int, while cnt,
     * records and paging are String.
     */
    public static class MsgEntity {

        /**
         * Kept as text, so a reply holding "15" is returned as "15". A numeric use needs
         * Integer.parseInt, which throws NumberFormatException on an empty or non-numeric value.
         */
        private String cnt;
        /**
         * A primitive int, so a missing key leaves 0 rather than null, and an absent page cannot
         * be told apart from a page explicitly sent as 0.
         */
        private int page;
        /**
         * Also defaults to 0 when absent. Nothing here checks page against pages: a reply with
         * page 4 and pages 3 is stored exactly as given.
         */
        private int pages;
        /**
         * Text, unlike the int paging fields beside it. A value such as "120" must be parsed
         * before it is compared with page or pages.
         */
        private String records;
        /**
         * Opaque text stored unchanged. This class neither builds nor interprets it.
         */
        private String paging;
        /**
         * Null when the key is absent. A JSON [] gives an empty list, because Gson fills a List
         * field with an ArrayList. Elements can themselves be null if the JSON array contains
         * null.
         */
        private List<ListEntity> list;

        public void setCnt(String cnt) {
            this.cnt = cnt;
        }

        public void setPage(int page) {
            this.page = page;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        /**
         * Stores the caller's list object itself, not a copy, so later changes to that list show
         * up through getList.
         */
        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public void setRecords(String records) {
            this.records = records;
        }

        public void setPaging(String paging) {
            this.paging = paging;
        }

        public String getCnt() {
            return cnt;
        }

        public int getPage() {
            return page;
        }

        public int getPages() {
            return pages;
        }

        /**
         * Returns the same list object that is stored. Adding or removing elements through the
         * result changes this bean's contents for every other holder of it.
         */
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
         * One element of msg.list. Every money, count and time value in it is a String, so the
         * reply's text is kept exactly, for example "12.50" keeps its trailing zero. Arithmetic
         * needs parsing at the point of use. For example, new BigDecimal("12.50").add(new
         * BigDecimal("3.00")) gives 15.50, while Double.parseDouble would drop the scale to 15.5.
         */
        public static class ListEntity {

            /**
             * A nested object, filled only when the reply embeds one. It sits next to the separate
             * addressid text, and nothing here checks that address.getId() equals addressid. Both
             * are copied independently from the JSON.
             */
            private AddressEntity address;
            private String addressid;
            private String autoid;
            /**
             * Stored text. An empty string here makes new BigDecimal or Double.parseDouble throw
             * NumberFormatException, so test for empty before parsing.
             */
            private String balance;
            /**
             * cost, freight, price, profit and tax share the same rule: text in, text out. Any sum
             * of them, such as price plus freight, is computed by the caller, never by this class.
             */
            private String cost;
            /**
             * Times are kept as unparsed strings, and no format is enforced here. Sorting by
             * created compares text, which matches time order only if every value has the same
             * fixed-width layout.
             */
            private String created;
            private String freight;
            private String id;
            private String modify;
            private String partnerid;
            private String payid;
            private String paytime;
            private String price;
            private String profit;
            private String remark;
            /**
             * status and statusname are two independent fields. Setting one does not update the
             * other, so code that changes one by hand must set both to keep them consistent.
             */
            private String status;
            private String statusname;
            private String tag;
            private String tax;
            private String uid;
            /**
             * Nested object, null when the key is absent, so check it before calling
             * getUsertel().getTel().
             */
            private UsertelEntity usertel;
            /**
             * Null when absent, empty when the reply sends []. Each element holds its own goods
             * list, so the tree is four list levels deep from msg.list down to stock.
             */
            private List<PackageListEntity> packageList;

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
             * Keeps the given list reference without copying. Mutating the passed list later
             * alters this entry.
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

            public void setUsertel(UsertelEntity usertel) {
                this.usertel = usertel;
            }

            /**
             * Like every getter in this class, returns the stored value unchanged, which may be
             * null.
             */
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
             * Returns the live stored list. Iterate it only after a null check, since a reply
             * without this key leaves the field null.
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

            public UsertelEntity getUsertel() {
                return usertel;
            }

            /**
             * Small nested object with four text fields. Its id and created are separate from the
             * enclosing entry's own id and created, even though the names match.
             */
            public static class UsertelEntity {

                /**
                 * Filled from the nested object's own "id" key. It has no link to ListEntity.id or
                 * to the uid field.
                 */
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

                public String getTel() {
                    return tel;
                }

                public String getModify() {
                    return modify;
                }
            }

            /**
             * A separate type even though it repeats the names id, created, modify, status and tel
             * used by other classes in this tree. Changing a field here affects only the address
             * mapping.
             */
            public static class AddressEntity {

                private String uid;
                private String id;
                private String detail;
                private String created;
                /**
                 * The address's own status text, independent of the order-level status and
                 * statusname. Each is read from a different JSON object.
                 */
                private String status;
                private String quote;
                private String tel;
                private String name;
                private String modify;
                /**
                 * areaid is stored as text. Nothing here resolves it to any other object.
                 */
                private String areaid;
                private String idcard;
                /**
                 * name and fullname are kept as two fields with no relation enforced between them.
                 * Each holds whatever its own key carried.
                 */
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
             * One element of packageList. It repeats the status/statusname pair, and as in
             * ListEntity, the two are set independently and can disagree.
             */
            public static class PackageListEntity {

                private String id;
                /**
                 * Null when absent. Otherwise it is an ArrayList of goods items in the order the
                 * JSON array lists them, because Gson keeps array order.
                 */
                private List<GoodsListEntity> goodsList;
                private String statusname;
                private String created;
                private String status;
                private String modify;
                /**
                 * expressid, repertoryid and invoiceid are plain text ids. They are stored only,
                 * never looked up or checked.
                 */
                private String expressid;
                private String repertoryid;
                private String invoiceid;

                public void setId(String id) {
                    this.id = id;
                }

                /**
                 * Stores the given list reference, not a copy.
                 */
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
                 * Returns the live list, so changes made through it are visible to every other
                 * holder of this package object.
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
                 * One element of a package's goods list. It carries both a nested sku object and a
                 * separate skuid text, plus a stock list.
                 */
                public static class GoodsListEntity {

                    /**
                     * Copied as given. Nothing checks that packageid equals the id of the
                     * enclosing package.
                     */
                    private String packageid;
                    private String id;
                    /**
                     * String here, while StockEntity.num below is int. The same key name maps to
                     * different Java types in the two classes, and a change to one mapping does
                     * not carry over to the other.
                     */
                    private String num;
                    /**
                     * Text price for this line. It is independent of sku.price, sku.taxprice and
                     * productInfo.price, which are separate fields filled from their own keys.
                     */
                    private String price;
                    private String tax;
                    private String created;
                    /**
                     * Nested object, null when absent. skuid below is filled separately, so
                     * sku.getId() and skuid may differ if the reply sends them differently.
                     */
                    private SkuEntity sku;
                    private String skuid;
                    private String invoiceid;
                    /**
                     * Null when absent, empty for []. Each StockEntity has int fields that default
                     * to 0 when their keys are missing.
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

                    /**
                     * Stores the given list itself.
                     */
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
                     * Returns the stored list object itself. Callers that sort or filter it change
                     * this item's data.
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

                    public static class SkuEntity {

                        /**
                         * attr2Info and attr1Info have different types even though their fields
                         * are identical. One cannot be assigned where the other is expected, and a
                         * shared helper would need an overload or conversion for each.
                         */
                        private Attr2InfoEntity attr2Info;
                        /**
                         * The underscored field name must match the JSON key exactly. Gson's
                         * default naming reads the field name as the key, so renaming product_id
                         * to camel case would leave it null after parsing.
                         */
                        private String product_id;
                        private String status;
                        /**
                         * marketprice, oldprice and price are all text. Comparing them as numbers
                         * needs parsing first: "9.90" compared to "10.00" as text is greater,
                         * because '9' sorts after '1'.
                         */
                        private String marketprice;
                        /**
                         * width, height, weight and lon are stored as text with no unit or format
                         * check.
                         */
                        private String width;
                        private ProductInfoEntity productInfo;
                        /**
                         * default_pro is text, not a boolean. A check must compare strings, and it
                         * finds nothing to compare when the key is missing and the field is null.
                         */
                        private String default_pro;
                        private String id;
                        private String height;
                        private String price;
                        private String created;
                        /**
                         * attr_id1 and attr_id2 are plain id text kept alongside the full
                         * attr1Info and attr2Info objects. Nothing checks them against those
                         * objects' own attr_id.
                         */
                        private String attr_id2;
                        private String attr_id1;
                        private Attr1InfoEntity attr1Info;
                        /**
                         * The only floating-point field in this tree. A missing key gives 0.0, the
                         * same as an explicit 0. Printing it with Double.toString shows 12.5, not
                         * 12.50, and sums can carry binary rounding: 0.1 plus 0.2 gives
                         * 0.30000000000000004.
                         */
                        private double taxprice;
                        /**
                         * A text field named sku inside the class SkuEntity. It is distinct from
                         * GoodsListEntity's sku field, which holds this whole object.
                         */
                        private String sku;
                        private String oldprice;
                        private String weight;
                        private String modify;
                        /**
                         * number is text like the other values. It is copied, never parsed.
                         */
                        private String number;
                        /**
                         * The JSON key is "long", a Java keyword that cannot be a field name, so
                         * the annotation maps that key onto lon. Removing the annotation would
                         * make Gson look for a key "lon", and the value would stay null.
                         */
                        @SerializedName("long")
                        private String lon;
                        /**
                         * Text tax, kept separately from the double taxprice. No method derives
                         * one from the other.
                         */
                        private String tax;

                        /**
                         * Named after the Java field, not the JSON key. Code building this object
                         * by hand uses setLon, while the wire name stays "long" through the
                         * annotation.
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
                         * Takes a primitive double, so it cannot store null. Code that needs to
                         * mark a missing value must track that elsewhere.
                         */
                        public void setTaxprice(double taxprice) {
                            this.taxprice = taxprice;
                        }

                        public void setOldprice(String oldprice) {
                            this.oldprice = oldprice;
                        }

                        /**
                         * Returns the value read from the JSON key "long".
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
                         * Returns 0.0 both when the key was absent and when the reply sent 0. The
                         * field gives no way to tell those cases apart.
                         */
                        public double getTaxprice() {
                            return taxprice;
                        }

                        public String getOldprice() {
                            return oldprice;
                        }

                        /**
                         * Attribute object with text fields only. Its layout matches
                         * Attr1InfoEntity field for field, but the two types are unrelated, so an
                         * edit to one must be repeated in the other to keep them alike.
                         */
                        public static class Attr2InfoEntity {

                            private String attr_id;
                            private String id;
                            /**
                             * is_mul_sel is text, not a boolean. Tests must compare strings and
                             * allow for null when the key is absent.
                             */
                            private String is_mul_sel;
                            private String attr_val_id;
                            /**
                             * attr_val_id and attr_val_name are stored independently. Nothing maps
                             * one to the other here.
                             */
                            private String attr_val_name;
                            /**
                             * product_id is copied from this nested object's own key. It is not
                             * checked against SkuEntity.product_id.
                             */
                            private String product_id;
                            private String created;
                            private String status;
                            private String modify;
                            /**
                             * relative_photo is stored as given. It is not joined with any base
                             * path in this class.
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

                        public static class ProductInfoEntity {

                            private String brand_id;
                            private String cat_id;
                            /**
                             * The cat_id fields (cat_id, cat_id_first, cat_id_sec, cat_id_last)
                             * are four separate text values. No ordering or relation among them is
                             * checked.
                             */
                            private String cat_id_first;
                            private String cat_id_last;
                            private String cat_id_sec;
                            private String created;
                            /**
                             * The spelling defautsku_id is what Gson uses as the JSON key.
                             * Renaming the field changes the key it reads from, so the value would
                             * stop being filled.
                             */
                            private String defautsku_id;
                            private String id;
                            /**
                             * isdel, ishots, isnew and isonsale are text flags rather than
                             * booleans. Any test compares strings and should allow null when a key
                             * is absent.
                             */
                            private String isdel;
                            private String ishots;
                            private String isnew;
                            private String isonsale;
                            private String modify;
                            private String name;
                            private String pic;
                            private String place_id;
                            /**
                             * price and sale are text. They are separate from the sku's own price
                             * fields and are not derived from them.
                             */
                            private String price;
                            private String sale;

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
                         * Same fields as Attr2InfoEntity but a distinct type. It is filled from
                         * the attr1Info key, while the other is filled from attr2Info.
                         */
                        public static class Attr1InfoEntity {

                            private String attr_id;
                            private String id;
                            /**
                             * Text, not boolean, with the same null handling as in
                             * Attr2InfoEntity.
                             */
                            private String is_mul_sel;
                            private String attr_val_id;
                            private String attr_val_name;
                            private String product_id;
                            private String created;
                            private String status;
                            private String modify;
                            /**
                             * Stored exactly as received, like the other fields of this class.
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

                    /**
                     * One element of a goods item's stock list. num and sid are primitive ints
                     * that default to 0 when absent, while the other fields are text that defaults
                     * to null.
                     */
                    public static class StockEntity {

                        /**
                         * Parsed into an int, so a JSON number outside the int range or with a
                         * fractional part makes parsing fail instead of being stored.
                         */
                        private int num;
                        /**
                         * The JSON key is "double", a Java keyword, so the annotation maps it onto
                         * doubl. Without the annotation Gson would read a key named "doubl"
                         * instead.
                         */
                        @SerializedName("double")
                        private String doubl;
                        private String id;
                        /**
                         * cost is text, unlike the int num beside it. Multiplying them needs
                         * parsing first: new BigDecimal("2.50").multiply(BigDecimal.valueOf(4))
                         * gives 10.00.
                         */
                        private String cost;
                        /**
                         * A primitive int like num, so an absent key and an explicit 0 look the
                         * same.
                         */
                        private int sid;
                        /**
                         * skuid and repertoryid are copied as text. Nothing checks them against
                         * the enclosing goods item's skuid or the package's repertoryid.
                         */
                        private String skuid;
                        private String repertoryid;

                        /**
                         * Named after the Java field. The wire key stays "double" through the
                         * annotation.
                         */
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
                         * Returns the text read from the JSON key "double", stored unparsed.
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

                        /**
                         * Returns 0 when the key was missing, as well as when the reply sent 0.
                         */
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
}
