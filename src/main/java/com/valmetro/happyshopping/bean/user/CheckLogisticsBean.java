/*
 * Holds the parsed form of a JSON reply made of a top-level status string and a msg object, with
 * each static nested class mirroring one nested JSON object or array element. The msg record
 * carries one express object, a goodsList whose items each hold a sku and a stock list, and an
 * expressinfo list; each sku in turn holds productInfo and two attribute objects. The
 * SerializedName annotations show the tree is bound with Gson, which fills fields by matching JSON
 * keys to field names and ignores keys that match no field. The classes hold no logic, and callers
 * walk down the tree through the getters. A key missing from the JSON leaves its field null, or 0
 * for the int and double fields, so every level has to be checked before descending into the next.
 */
package com.valmetro.happyshopping.bean.user;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the tree, whose only keys are status and msg. Gson drops any other top-level key
 * silently, so new keys in the reply need a matching field here before they can be read.
 */
public class CheckLogisticsBean {

    /**
     * Kept as text whatever its JSON type, because Gson reads a JSON number into a String field as
     * its literal text. For example, a reply with status 1 yields "1", so checks against it must
     * be string comparisons rather than numeric ones.
     */
    private String status;
    /**
     * Null when the reply has no msg key or sends msg as JSON null. Callers of getMsg() therefore
     * need a null check before reaching any nested data.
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
     * One logistics record holding identifiers, the single express object and two lists. Declared
     * static so Gson can build it through its implicit no-argument constructor without an
     * enclosing CheckLogisticsBean instance; the same holds for every nested class below.
     */
    public static class MsgEntity {

        private String id;
        private String invoiceid;
        private String repertoryid;
        /**
         * status and statusname are independent keys. Nothing here keeps them consistent, so each
         * holds exactly what the JSON sent.
         */
        private String status;
        private String expressid;
        private String created;
        private String modify;
        private String statusname;
        /**
         * A single object, not a list. If the JSON sends an array or a bare value under express,
         * Gson fails the whole parse with a JsonSyntaxException rather than leaving this one field
         * null.
         */
        private ExpressEntity express;
        /**
         * For this List-typed field Gson creates an ArrayList in the order of the JSON array. When
         * the key is absent the field is null, not an empty list, so a loop over getGoodsList()
         * must guard for null first.
         */
        private List<GoodsListEntity> goodsList;
        /**
         * Elements keep the order of the JSON array. Like goodsList, this is null rather than
         * empty when the key is missing.
         */
        private List<ExpressinfoEntity> expressinfo;

        public void setId(String id) {
            this.id = id;
        }

        public void setInvoiceid(String invoiceid) {
            this.invoiceid = invoiceid;
        }

        public void setRepertoryid(String repertoryid) {
            this.repertoryid = repertoryid;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setExpressid(String expressid) {
            this.expressid = expressid;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setModify(String modify) {
            this.modify = modify;
        }

        public void setStatusname(String statusname) {
            this.statusname = statusname;
        }

        public void setExpress(ExpressEntity express) {
            this.express = express;
        }

        public void setGoodsList(List<GoodsListEntity> goodsList) {
            this.goodsList = goodsList;
        }

        public void setExpressinfo(List<ExpressinfoEntity> expressinfo) {
            this.expressinfo = expressinfo;
        }

        public String getId() {
            return id;
        }

        public String getInvoiceid() {
            return invoiceid;
        }

        public String getRepertoryid() {
            return repertoryid;
        }

        public String getStatus() {
            return status;
        }

        public String getExpressid() {
            return expressid;
        }

        public String getCreated() {
            return created;
        }

        public String getModify() {
            return modify;
        }

        public String getStatusname() {
            return statusname;
        }

        public ExpressEntity getExpress() {
            return express;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through the
         * result changes this bean and every other holder of the reference.
         */
        public List<GoodsListEntity> getGoodsList() {
            return goodsList;
        }

        public List<ExpressinfoEntity> getExpressinfo() {
            return expressinfo;
        }

        /**
         * Mirror of the express object. Its id, invoiceid, status, created and modify are separate
         * from the same-named fields of MsgEntity, because Gson binds each nested JSON object to
         * its own instance and copies nothing between levels.
         */
        public static class ExpressEntity {

            private String id;
            private String invoiceid;
            /**
             * Unannotated field names double as JSON keys. Renaming com, trackingno or any other
             * plain field changes the key Gson looks for, and the field then stays null with no
             * error raised.
             */
            private String com;
            private String trackingno;
            /**
             * Like every String field in this tree, a JSON number arriving here is stored as its
             * text. For example, 12.5 becomes "12.5", so any arithmetic needs the caller to parse
             * it first.
             */
            private String expressresult;
            private String expressmodify;
            private String balance;
            private String status;
            private String created;
            private String modify;
            /**
             * comname and statusname sit next to com and status as separate keys. The code derives
             * neither from the other, so a missing comname stays null even when com is present.
             */
            private String comname;
            private String statusname;

            public void setId(String id) {
                this.id = id;
            }

            public void setInvoiceid(String invoiceid) {
                this.invoiceid = invoiceid;
            }

            public void setCom(String com) {
                this.com = com;
            }

            public void setTrackingno(String trackingno) {
                this.trackingno = trackingno;
            }

            public void setExpressresult(String expressresult) {
                this.expressresult = expressresult;
            }

            public void setExpressmodify(String expressmodify) {
                this.expressmodify = expressmodify;
            }

            public void setBalance(String balance) {
                this.balance = balance;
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

            public void setComname(String comname) {
                this.comname = comname;
            }

            public void setStatusname(String statusname) {
                this.statusname = statusname;
            }

            public String getId() {
                return id;
            }

            public String getInvoiceid() {
                return invoiceid;
            }

            public String getCom() {
                return com;
            }

            public String getTrackingno() {
                return trackingno;
            }

            public String getExpressresult() {
                return expressresult;
            }

            public String getExpressmodify() {
                return expressmodify;
            }

            public String getBalance() {
                return balance;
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

            public String getComname() {
                return comname;
            }

            public String getStatusname() {
                return statusname;
            }
        }

        /**
         * One element of goodsList. Its num, price and tax are text, unlike the int num in
         * StockEntity. A JSON value such as 2 or "2" both end up here as "2", so the two sources
         * cannot be told apart after parsing.
         */
        public static class GoodsListEntity {

            private String id;
            private String invoiceid;
            private String packageid;
            private String skuid;
            /**
             * Held as a String, so a count sent as 3 becomes "3". Summing counts across goodsList
             * means parsing each one, and a non-numeric value makes Integer.parseInt throw
             * NumberFormatException.
             */
            private String num;
            private String price;
            private String tax;
            private String created;
            /**
             * A single nested object, and null when the element has no sku key.
             * getSku().getProductInfo() then throws NullPointerException, so each step needs its
             * own check.
             */
            private SkuEntity sku;
            /**
             * Null, not empty, when absent. Its elements are StockEntity objects whose num and sid
             * are ints, so their parse rules differ from the text fields of this class.
             */
            private List<StockEntity> stock;

            public void setId(String id) {
                this.id = id;
            }

            public void setInvoiceid(String invoiceid) {
                this.invoiceid = invoiceid;
            }

            public void setPackageid(String packageid) {
                this.packageid = packageid;
            }

            public void setSkuid(String skuid) {
                this.skuid = skuid;
            }

            public void setNum(String num) {
                this.num = num;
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

            public void setStock(List<StockEntity> stock) {
                this.stock = stock;
            }

            public String getId() {
                return id;
            }

            public String getInvoiceid() {
                return invoiceid;
            }

            public String getPackageid() {
                return packageid;
            }

            public String getSkuid() {
                return skuid;
            }

            public String getNum() {
                return num;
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

            public List<StockEntity> getStock() {
                return stock;
            }

            /**
             * Per-SKU data nested in a goods item. It mixes text fields with one double and three
             * nested objects: productInfo, attr1Info and attr2Info. Each nested object is bound
             * only when its key is present.
             */
            public static class SkuEntity {

                private String id;
                private String product_id;
                private String attr_id1;
                private String attr_id2;
                private String sku;
                private String number;
                private String weight;
                /**
                 * long is a Java keyword, so the field cannot carry that name. The annotation
                 * makes Gson read and write the JSON key long through longX, and renaming longX
                 * keeps the mapping as long as the annotation stays.
                 */
                @SerializedName("long")
                private String longX;
                private String width;
                private String height;
                private String price;
                private String marketprice;
                private String default_pro;
                private String status;
                private String modify;
                private String created;
                private String oldprice;
                private ProductInfoEntity productInfo;
                private String tax;
                /**
                 * The only numeric field of SkuEntity. A missing key leaves 0.0, which cannot be
                 * told apart from a real zero, whereas the String fields beside it stay null when
                 * absent. Gson fails the parse if the value is not a JSON number.
                 */
                private double taxprice;
                /**
                 * attr1Info and attr2Info use two distinct classes with identical fields, so each
                 * key binds to its own type. Either may be null independently of the other.
                 */
                private Attr1InfoEntity attr1Info;
                private Attr2InfoEntity attr2Info;

                public void setId(String id) {
                    this.id = id;
                }

                public void setProduct_id(String product_id) {
                    this.product_id = product_id;
                }

                public void setAttr_id1(String attr_id1) {
                    this.attr_id1 = attr_id1;
                }

                public void setAttr_id2(String attr_id2) {
                    this.attr_id2 = attr_id2;
                }

                public void setSku(String sku) {
                    this.sku = sku;
                }

                public void setNumber(String number) {
                    this.number = number;
                }

                public void setWeight(String weight) {
                    this.weight = weight;
                }

                public void setLongX(String longX) {
                    this.longX = longX;
                }

                public void setWidth(String width) {
                    this.width = width;
                }

                public void setHeight(String height) {
                    this.height = height;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setMarketprice(String marketprice) {
                    this.marketprice = marketprice;
                }

                public void setDefault_pro(String default_pro) {
                    this.default_pro = default_pro;
                }

                public void setStatus(String status) {
                    this.status = status;
                }

                public void setModify(String modify) {
                    this.modify = modify;
                }

                public void setCreated(String created) {
                    this.created = created;
                }

                public void setOldprice(String oldprice) {
                    this.oldprice = oldprice;
                }

                public void setProductInfo(ProductInfoEntity productInfo) {
                    this.productInfo = productInfo;
                }

                public void setTax(String tax) {
                    this.tax = tax;
                }

                public void setTaxprice(double taxprice) {
                    this.taxprice = taxprice;
                }

                public void setAttr1Info(Attr1InfoEntity attr1Info) {
                    this.attr1Info = attr1Info;
                }

                public void setAttr2Info(Attr2InfoEntity attr2Info) {
                    this.attr2Info = attr2Info;
                }

                public String getId() {
                    return id;
                }

                public String getProduct_id() {
                    return product_id;
                }

                public String getAttr_id1() {
                    return attr_id1;
                }

                public String getAttr_id2() {
                    return attr_id2;
                }

                public String getSku() {
                    return sku;
                }

                public String getNumber() {
                    return number;
                }

                public String getWeight() {
                    return weight;
                }

                public String getLongX() {
                    return longX;
                }

                public String getWidth() {
                    return width;
                }

                public String getHeight() {
                    return height;
                }

                public String getPrice() {
                    return price;
                }

                public String getMarketprice() {
                    return marketprice;
                }

                public String getDefault_pro() {
                    return default_pro;
                }

                public String getStatus() {
                    return status;
                }

                public String getModify() {
                    return modify;
                }

                public String getCreated() {
                    return created;
                }

                public String getOldprice() {
                    return oldprice;
                }

                public ProductInfoEntity getProductInfo() {
                    return productInfo;
                }

                public String getTax() {
                    return tax;
                }

                public double getTaxprice() {
                    return taxprice;
                }

                public Attr1InfoEntity getAttr1Info() {
                    return attr1Info;
                }

                public Attr2InfoEntity getAttr2Info() {
                    return attr2Info;
                }

                /**
                 * Product data nested under the sku. Its price is a separate key from
                 * SkuEntity.price and from GoodsListEntity.price, and none of the three is derived
                 * from another here.
                 */
                public static class ProductInfoEntity {

                    private String id;
                    private String cat_id_last;
                    private String cat_id_first;
                    private String cat_id;
                    private String cat_id_sec;
                    private String brand_id;
                    private String place_id;
                    /**
                     * Gson matches this field only by its exact name, so the key read is
                     * defautsku_id as spelled. Any change to the field name must add a
                     * SerializedName carrying the current key, or the value stops arriving without
                     * any error.
                     */
                    private String defautsku_id;
                    private String pic;
                    private String sale;
                    private String price;
                    private String name;
                    /**
                     * isnew, ishots, isdel and isonsale are stored as text, not booleans. A JSON
                     * true arrives as "true" and a JSON 1 as "1", so callers must compare against
                     * whichever form the server sends.
                     */
                    private String isnew;
                    private String ishots;
                    private String isdel;
                    private String isonsale;
                    private String discountid;
                    private String modify;
                    private String created;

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

                    public void setPrice(String price) {
                        this.price = price;
                    }

                    public void setName(String name) {
                        this.name = name;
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

                    public void setDiscountid(String discountid) {
                        this.discountid = discountid;
                    }

                    public void setModify(String modify) {
                        this.modify = modify;
                    }

                    public void setCreated(String created) {
                        this.created = created;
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

                    public String getPrice() {
                        return price;
                    }

                    public String getName() {
                        return name;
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

                    public String getDiscountid() {
                        return discountid;
                    }

                    public String getModify() {
                        return modify;
                    }

                    public String getCreated() {
                        return created;
                    }
                }

                /**
                 * Same fields as Attr2InfoEntity, but a distinct type. Gson binds attr1Info into
                 * this class and attr2Info into the other, so an edit to one class does not carry
                 * over and code handling both needs one path for each type.
                 */
                public static class Attr1InfoEntity {

                    private String id;
                    private String product_id;
                    private String attr_id;
                    private String attr_name;
                    private String attr_val_id;
                    private String attr_val_name;
                    private String is_mul_sel;
                    private String relative_photo;
                    private String status;
                    private String modify;
                    private String created;

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setProduct_id(String product_id) {
                        this.product_id = product_id;
                    }

                    public void setAttr_id(String attr_id) {
                        this.attr_id = attr_id;
                    }

                    public void setAttr_name(String attr_name) {
                        this.attr_name = attr_name;
                    }

                    public void setAttr_val_id(String attr_val_id) {
                        this.attr_val_id = attr_val_id;
                    }

                    public void setAttr_val_name(String attr_val_name) {
                        this.attr_val_name = attr_val_name;
                    }

                    public void setIs_mul_sel(String is_mul_sel) {
                        this.is_mul_sel = is_mul_sel;
                    }

                    public void setRelative_photo(String relative_photo) {
                        this.relative_photo = relative_photo;
                    }

                    public void setStatus(String status) {
                        this.status = status;
                    }

                    public void setModify(String modify) {
                        this.modify = modify;
                    }

                    public void setCreated(String created) {
                        this.created = created;
                    }

                    public String getId() {
                        return id;
                    }

                    public String getProduct_id() {
                        return product_id;
                    }

                    public String getAttr_id() {
                        return attr_id;
                    }

                    public String getAttr_name() {
                        return attr_name;
                    }

                    public String getAttr_val_id() {
                        return attr_val_id;
                    }

                    public String getAttr_val_name() {
                        return attr_val_name;
                    }

                    public String getIs_mul_sel() {
                        return is_mul_sel;
                    }

                    public String getRelative_photo() {
                        return relative_photo;
                    }

                    public String getStatus() {
                        return status;
                    }

                    public String getModify() {
                        return modify;
                    }

                    public String getCreated() {
                        return created;
                    }
                }

                /**
                 * Twin of Attr1InfoEntity, bound from the attr2Info key. Its fields are separate
                 * instances, so equal attr_id values across the two still live in two objects.
                 */
                public static class Attr2InfoEntity {

                    private String id;
                    private String product_id;
                    private String attr_id;
                    private String attr_name;
                    private String attr_val_id;
                    private String attr_val_name;
                    private String is_mul_sel;
                    private String relative_photo;
                    private String status;
                    private String modify;
                    private String created;

                    public void setId(String id) {
                        this.id = id;
                    }

                    public void setProduct_id(String product_id) {
                        this.product_id = product_id;
                    }

                    public void setAttr_id(String attr_id) {
                        this.attr_id = attr_id;
                    }

                    public void setAttr_name(String attr_name) {
                        this.attr_name = attr_name;
                    }

                    public void setAttr_val_id(String attr_val_id) {
                        this.attr_val_id = attr_val_id;
                    }

                    public void setAttr_val_name(String attr_val_name) {
                        this.attr_val_name = attr_val_name;
                    }

                    public void setIs_mul_sel(String is_mul_sel) {
                        this.is_mul_sel = is_mul_sel;
                    }

                    public void setRelative_photo(String relative_photo) {
                        this.relative_photo = relative_photo;
                    }

                    public void setStatus(String status) {
                        this.status = status;
                    }

                    public void setModify(String modify) {
                        this.modify = modify;
                    }

                    public void setCreated(String created) {
                        this.created = created;
                    }

                    public String getId() {
                        return id;
                    }

                    public String getProduct_id() {
                        return product_id;
                    }

                    public String getAttr_id() {
                        return attr_id;
                    }

                    public String getAttr_name() {
                        return attr_name;
                    }

                    public String getAttr_val_id() {
                        return attr_val_id;
                    }

                    public String getAttr_val_name() {
                        return attr_val_name;
                    }

                    public String getIs_mul_sel() {
                        return is_mul_sel;
                    }

                    public String getRelative_photo() {
                        return relative_photo;
                    }

                    public String getStatus() {
                        return status;
                    }

                    public String getModify() {
                        return modify;
                    }

                    public String getCreated() {
                        return created;
                    }
                }
            }

            /**
             * One stock entry of a goods item. It mixes text fields with two int fields, so
             * malformed values in num or sid fail the whole parse, while the text fields accept
             * anything.
             */
            public static class StockEntity {

                private String id;
                private String repertoryid;
                private String skuid;
                /**
                 * double is a Java keyword, so the JSON key double is bound to doubleX through
                 * this annotation. The value is kept as text like the other String fields.
                 */
                @SerializedName("double")
                private String doubleX;
                private String cost;
                /**
                 * Unlike GoodsListEntity.num, this is an int, so Gson needs an integer here. A
                 * fractional value such as 1.5 fails the whole parse with JsonSyntaxException, and
                 * a missing key leaves 0.
                 */
                private int num;
                private int sid;

                public void setId(String id) {
                    this.id = id;
                }

                public void setRepertoryid(String repertoryid) {
                    this.repertoryid = repertoryid;
                }

                public void setSkuid(String skuid) {
                    this.skuid = skuid;
                }

                public void setDoubleX(String doubleX) {
                    this.doubleX = doubleX;
                }

                public void setCost(String cost) {
                    this.cost = cost;
                }

                public void setNum(int num) {
                    this.num = num;
                }

                public void setSid(int sid) {
                    this.sid = sid;
                }

                public String getId() {
                    return id;
                }

                public String getRepertoryid() {
                    return repertoryid;
                }

                public String getSkuid() {
                    return skuid;
                }

                public String getDoubleX() {
                    return doubleX;
                }

                public String getCost() {
                    return cost;
                }

                public int getNum() {
                    return num;
                }

                public int getSid() {
                    return sid;
                }
            }
        }

        /**
         * One element of the expressinfo list. Its six text fields come straight from the JSON,
         * and nothing here orders or filters them beyond the array order Gson keeps.
         */
        public static class ExpressinfoEntity {

            /**
             * The sot_ prefixed names are taken as exact JSON keys. Each field stays null when its
             * key is absent from an element.
             */
            private String sot_location;
            private String sot_add_time;
            private String sot_description;
            private String sot_type;
            private String tracking_number;
            private String status_desc;
            /**
             * Gson binds this from a JSON key named imageview, by field name, not from the
             * accessor names getImageView and setImageView. When that key is absent it stays 0
             * until setImageView is called, so after parsing only that setter can give it another
             * value.
             */
            private int imageview;

            /**
             * The capital V in the accessor name has no effect on binding; only the lowercase
             * field name imageview matters to Gson.
             */
            public int getImageView() {
                return imageview;
            }

            public void setImageView(int imageView) {
                this.imageview = imageView;
            }

            public void setSot_location(String sot_location) {
                this.sot_location = sot_location;
            }

            public void setSot_add_time(String sot_add_time) {
                this.sot_add_time = sot_add_time;
            }

            public void setSot_description(String sot_description) {
                this.sot_description = sot_description;
            }

            public void setSot_type(String sot_type) {
                this.sot_type = sot_type;
            }

            public void setTracking_number(String tracking_number) {
                this.tracking_number = tracking_number;
            }

            public void setStatus_desc(String status_desc) {
                this.status_desc = status_desc;
            }

            public String getSot_location() {
                return sot_location;
            }

            public String getSot_add_time() {
                return sot_add_time;
            }

            public String getSot_description() {
                return sot_description;
            }

            public String getSot_type() {
                return sot_type;
            }

            public String getTracking_number() {
                return tracking_number;
            }

            public String getStatus_desc() {
                return status_desc;
            }
        }
    }
}
