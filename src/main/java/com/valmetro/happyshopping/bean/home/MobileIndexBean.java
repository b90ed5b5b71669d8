/*
 * Holds a JSON reply as plain Java objects that Gson can fill: a status string beside a msg object
 * that gathers two objects with their own item lists and nine lists of small picture entries. When
 * Gson reads JSON into MobileIndexBean, it matches each field to the key with the same spelling,
 * creates each nested static class through its implicit no-argument constructor, and sets fields
 * directly. Callers then walk the tree from getMsg() down through the getters. No class here
 * validates, copies or reconciles what it holds, so a key missing from the JSON leaves its field
 * null, or 0 for an int field.
 */
package com.valmetro.happyshopping.bean.home;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the tree: a reply with top-level keys "status" and "msg" yields one instance whose two
 * fields mirror those keys. Nothing here ties status to msg, so a reply that carries a status but
 * no msg key still parses, with msg left null.
 */
public class MobileIndexBean {
    /**
     * Kept as the exact text sent and never inspected by the bean, so any check of its value is up
     * to callers. A reply without a "status" key leaves it null, so call equals on the expected
     * literal rather than on getStatus() to avoid a NullPointerException.
     */
    private String status;
    /**
     * Null when the reply has no "msg" key or sends JSON null there, so getMsg().getBanner() would
     * then throw NullPointerException. Check getMsg() once before descending into any section.
     */
    private MsgEntity msg;

    /**
     * Gson fills fields by reflection and does not call setters. Any logic added to a setter
     * anywhere in this tree would run only for code that builds beans by hand, never for parsed
     * replies.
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
     * Payload of the reply. Each of its eleven fields binds to one key inside "msg": recommend and
     * crazy are single objects, and the other nine are lists. A list is left null, not empty, when
     * its key is missing, so a loop such as for (BannerEntity b : msg.getBanner()) throws unless
     * it is guarded first.
     */
    public static class MsgEntity {
        /**
         * Declared as an object, not a list, so the JSON must give an object under "recommend". An
         * array there makes Gson fail the whole parse with a syntax error, not just this one
         * field.
         */
        private RecommendEntity recommend;
        /**
         * Also an object, read from the "crazy" key, holding its own count and item list. The same
         * shape rule applies: a non-object value under this key aborts the parse.
         */
        private CrazyEntity crazy;
        /**
         * The seven lists from cate through market use seven separate element classes with
         * identical fields. That keeps the sections apart as types, so a method written for
         * List<CateEntity> will not accept a List<HotEntity> even though the items carry the same
         * keys.
         */
        private List<CateEntity> cate;
        private List<H5Entity> h5;
        private List<QualityEntity> quality;
        private List<HotEntity> hot;
        private List<ActivityEntity> activity;
        private List<CountryEntity> country;
        private List<MarketEntity> market;
        /**
         * Banner items have a different shape from the seven section lists above (name, cid,
         * bigpic, param, status, type), so Gson skips any params_type or params_value key sent
         * inside a banner item.
         */
        private List<BannerEntity> banner;
        /**
         * Brand items get their own class even though their fields almost match BannerEntity's, so
         * a helper that takes a BannerEntity cannot take a brand item without an overload or a
         * copy.
         */
        private List<BrandEntity> brand;

        /**
         * Each setter replaces the stored reference outright. Passing null clears a section, after
         * which the matching getter returns null, not an empty value.
         */
        public void setRecommend(RecommendEntity recommend) {
            this.recommend = recommend;
        }

        public void setCrazy(CrazyEntity crazy) {
            this.crazy = crazy;
        }

        public void setCate(List<CateEntity> cate) {
            this.cate = cate;
        }

        public void setH5(List<H5Entity> h5) {
            this.h5 = h5;
        }

        public void setQuality(List<QualityEntity> quality) {
            this.quality = quality;
        }

        public void setHot(List<HotEntity> hot) {
            this.hot = hot;
        }

        public void setActivity(List<ActivityEntity> activity) {
            this.activity = activity;
        }

        public void setCountry(List<CountryEntity> country) {
            this.country = country;
        }

        public void setMarket(List<MarketEntity> market) {
            this.market = market;
        }

        public void setBanner(List<BannerEntity> banner) {
            this.banner = banner;
        }

        public void setBrand(List<BrandEntity> brand) {
            this.brand = brand;
        }

        public RecommendEntity getRecommend() {
            return recommend;
        }

        public CrazyEntity getCrazy() {
            return crazy;
        }

        /**
         * List getters return the stored list itself, not a copy. Sorting, adding or removing
         * through a returned list changes what every later caller of the same getter sees.
         */
        public List<CateEntity> getCate() {
            return cate;
        }

        public List<H5Entity> getH5() {
            return h5;
        }

        public List<QualityEntity> getQuality() {
            return quality;
        }

        public List<HotEntity> getHot() {
            return hot;
        }

        public List<ActivityEntity> getActivity() {
            return activity;
        }

        public List<CountryEntity> getCountry() {
            return country;
        }

        public List<MarketEntity> getMarket() {
            return market;
        }

        public List<BannerEntity> getBanner() {
            return banner;
        }

        public List<BrandEntity> getBrand() {
            return brand;
        }

        /**
         * Paged block of full product records. The paging values are stored as sent, and nothing
         * here checks them against each other or against the list. With "page":2 and "pages":5,
         * getPage() returns 2 and getPages() returns 5 whatever the list holds, and page may even
         * exceed pages.
         */
        public static class RecommendEntity {
            /**
             * Text, unlike its two int neighbours. A count such as "40" must be parsed by the
             * caller, for example Integer.parseInt(getRecords()), which throws on null or
             * non-numeric text.
             */
            private String records;
            /**
             * pages and page are ints, so a missing key reads as 0. Callers cannot tell an absent
             * value from a real 0.
             */
            private int pages;
            private int page;
            /**
             * Items of this block, kept in the order of the JSON array. The list is null when the
             * "list" key is absent.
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

            public List<ListEntity> getList() {
                return list;
            }

            /**
             * Full product record of 31 fields, all text except isdiscount. Its simple name
             * repeats CrazyEntity.ListEntity, so code outside must qualify it as
             * MobileIndexBean.MsgEntity.RecommendEntity.ListEntity, or choose its import with
             * care, to avoid binding to the other type.
             */
            public static class ListEntity {
                /**
                 * Identifiers are kept as strings. Compare them with equals, not ==. Leading zeros
                 * and any non-digit characters stay exactly as sent.
                 */
                private String id;
                /**
                 * The four category keys (cat_id_first, cat_id_sec, cat_id and cat_id_last) are
                 * separate fields with no link enforced between them. Each is filled only from its
                 * own key, so one can be set while another is null.
                 */
                private String cat_id_last;
                private String cat_id_first;
                private String cat_id;
                private String cat_id_sec;
                private String brand_id;
                private String place_id;
                private String defautsku_id;
                private String pic;
                /**
                 * sale, sale_base, price, lastprice and oldprice all stay text. Arithmetic needs
                 * parsing first, for example new BigDecimal(getPrice()), which throws on null or
                 * non-numeric text. A value such as "12.50" keeps its trailing zero because it is
                 * never converted here.
                 */
                private String sale;
                private String sale_base;
                private String price;
                private String name;
                /**
                 * The is* flags other than isdiscount are strings. A test must compare text with
                 * String.equals against the expected value; comparing with an int will not
                 * compile, and == compares references only.
                 */
                private String isalone;
                private String isnew;
                private String ishots;
                private String isdel;
                private String isonsale;
                private String reportid;
                /**
                 * modify and created hold raw text with no date parsing. Ordering two records by
                 * these fields compares strings unless the caller parses them first.
                 */
                private String modify;
                private String created;
                private String pushpic;
                /**
                 * brandname, brandpic, place, sku and number, plus oldprice and placepic below,
                 * exist only in this product shape. ProductEntity has none of them, so code that
                 * handles both shapes must treat these fields as absent there.
                 */
                private String brandname;
                private String brandpic;
                private String place;
                private String sku;
                private String number;
                private String lastprice;
                /**
                 * isdiscount is the only int flag. A missing key reads as 0, while a missing isnew
                 * reads as null, so the two kinds of flag need different absence checks.
                 */
                private int isdiscount;
                private String oldprice;
                private String placepic;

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

                public void setPushpic(String pushpic) {
                    this.pushpic = pushpic;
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

                public void setLastprice(String lastprice) {
                    this.lastprice = lastprice;
                }

                /**
                 * Takes a primitive, so the flag can never go back to an unset state. After this
                 * call only a number, 0 or otherwise, is stored.
                 */
                public void setIsdiscount(int isdiscount) {
                    this.isdiscount = isdiscount;
                }

                public void setOldprice(String oldprice) {
                    this.oldprice = oldprice;
                }

                public void setPlacepic(String placepic) {
                    this.placepic = placepic;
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

                public String getPushpic() {
                    return pushpic;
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

                public String getNumber() {
                    return number;
                }

                public String getLastprice() {
                    return lastprice;
                }

                /**
                 * Never null: returns 0 for an absent key, unlike the String getters around it.
                 */
                public int getIsdiscount() {
                    return isdiscount;
                }

                public String getOldprice() {
                    return oldprice;
                }

                public String getPlacepic() {
                    return placepic;
                }
            }
        }

        /**
         * Second product block: a count beside a list of grouped entries, each with its own nested
         * products. total is stored as sent, not derived from the list. With "total":10 and a
         * two-item list, getTotal() returns 10 while getList().size() returns 2.
         */
        public static class CrazyEntity {
            /**
             * int, so an absent key yields 0 even when the list has items.
             */
            private int total;
            private List<ListEntity> list;

            public void setTotal(int total) {
                this.total = total;
            }

            public void setList(List<ListEntity> list) {
                this.list = list;
            }

            public int getTotal() {
                return total;
            }

            public List<ListEntity> getList() {
                return list;
            }

            /**
             * One grouped entry, with its own metadata and a nested product list. It has the same
             * simple name as RecommendEntity.ListEntity but is an unrelated type with different
             * fields, so values cannot be passed between the two.
             */
            public static class ListEntity {
                private String id;
                private String ordernum;
                private String zkname;
                private String label;
                private String disamount;
                /**
                 * disamount, disratio and costratio are text. Any amount or ratio math needs
                 * parsing first, and the bean keeps the exact characters sent, including any sign
                 * or decimal form.
                 */
                private String disratio;
                /**
                 * starttime and endtime are stored as received text. Nothing here parses or orders
                 * them, so an end earlier than its start is kept as is.
                 */
                private String starttime;
                private String endtime;
                private String partnerid;
                private String productid;
                private String costratio;
                private String zkstatus;
                /**
                 * switch is a Java keyword and cannot name a field, so the field is switchX, and
                 * this annotation binds it to the JSON key "switch" for both reading and writing.
                 * Without the annotation, Gson would look for a key named switchX and leave the
                 * value null.
                 */
                @SerializedName("switch")
                private String switchX;
                private String auditstatus;
                private String auditopinion;
                private String audittime;
                private String creator;
                private String number;
                /**
                 * delete is not a Java keyword, so unlike switch it binds by its own name with no
                 * annotation.
                 */
                private String delete;
                private String created;
                private String modify;
                private String cateid;
                private String type;
                /**
                 * Nested items of this entry, in JSON array order. The list is null when the entry
                 * has no "product" key, so a count such as getProduct().size() needs a guard.
                 */
                private List<ProductEntity> product;

                public void setId(String id) {
                    this.id = id;
                }

                public void setOrdernum(String ordernum) {
                    this.ordernum = ordernum;
                }

                public void setZkname(String zkname) {
                    this.zkname = zkname;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                public void setDisamount(String disamount) {
                    this.disamount = disamount;
                }

                public void setDisratio(String disratio) {
                    this.disratio = disratio;
                }

                public void setStarttime(String starttime) {
                    this.starttime = starttime;
                }

                public void setEndtime(String endtime) {
                    this.endtime = endtime;
                }

                public void setPartnerid(String partnerid) {
                    this.partnerid = partnerid;
                }

                public void setProductid(String productid) {
                    this.productid = productid;
                }

                public void setCostratio(String costratio) {
                    this.costratio = costratio;
                }

                public void setZkstatus(String zkstatus) {
                    this.zkstatus = zkstatus;
                }

                /**
                 * Named after the field, not the key. Code outside the JSON uses setSwitchX, even
                 * though the reply calls this value "switch".
                 */
                public void setSwitchX(String switchX) {
                    this.switchX = switchX;
                }

                public void setAuditstatus(String auditstatus) {
                    this.auditstatus = auditstatus;
                }

                public void setAuditopinion(String auditopinion) {
                    this.auditopinion = auditopinion;
                }

                public void setAudittime(String audittime) {
                    this.audittime = audittime;
                }

                public void setCreator(String creator) {
                    this.creator = creator;
                }

                public void setNumber(String number) {
                    this.number = number;
                }

                public void setDelete(String delete) {
                    this.delete = delete;
                }

                public void setCreated(String created) {
                    this.created = created;
                }

                public void setModify(String modify) {
                    this.modify = modify;
                }

                public void setCateid(String cateid) {
                    this.cateid = cateid;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public void setProduct(List<ProductEntity> product) {
                    this.product = product;
                }

                public String getId() {
                    return id;
                }

                public String getOrdernum() {
                    return ordernum;
                }

                public String getZkname() {
                    return zkname;
                }

                public String getLabel() {
                    return label;
                }

                public String getDisamount() {
                    return disamount;
                }

                public String getDisratio() {
                    return disratio;
                }

                public String getStarttime() {
                    return starttime;
                }

                public String getEndtime() {
                    return endtime;
                }

                public String getPartnerid() {
                    return partnerid;
                }

                public String getProductid() {
                    return productid;
                }

                public String getCostratio() {
                    return costratio;
                }

                public String getZkstatus() {
                    return zkstatus;
                }

                /**
                 * Returns the value read from the "switch" key, or null when that key is absent.
                 */
                public String getSwitchX() {
                    return switchX;
                }

                public String getAuditstatus() {
                    return auditstatus;
                }

                public String getAuditopinion() {
                    return auditopinion;
                }

                public String getAudittime() {
                    return audittime;
                }

                public String getCreator() {
                    return creator;
                }

                public String getNumber() {
                    return number;
                }

                public String getDelete() {
                    return delete;
                }

                public String getCreated() {
                    return created;
                }

                public String getModify() {
                    return modify;
                }

                public String getCateid() {
                    return cateid;
                }

                public String getType() {
                    return type;
                }

                public List<ProductEntity> getProduct() {
                    return product;
                }

                /**
                 * Product shape nested in a grouped entry. Its first 22 fields, plus lastprice and
                 * isdiscount, match RecommendEntity.ListEntity key for key, but the two classes
                 * share no supertype, so copying between the shapes must be done field by field.
                 */
                public static class ProductEntity {
                    private String id;
                    private String cat_id_last;
                    private String cat_id_first;
                    private String cat_id;
                    private String cat_id_sec;
                    private String brand_id;
                    private String place_id;
                    private String defautsku_id;
                    private String pic;
                    private String sale;
                    private String sale_base;
                    private String price;
                    private String name;
                    private String isalone;
                    private String isnew;
                    private String ishots;
                    private String isdel;
                    private String isonsale;
                    private String reportid;
                    private String modify;
                    private String created;
                    private String pushpic;
                    private String lastprice;
                    private int isdiscount;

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

                    public void setPushpic(String pushpic) {
                        this.pushpic = pushpic;
                    }

                    public void setLastprice(String lastprice) {
                        this.lastprice = lastprice;
                    }

                    /**
                     * Same primitive rule as the other isdiscount: 0 when the key is absent, and
                     * no way back to unset.
                     */
                    public void setIsdiscount(int isdiscount) {
                        this.isdiscount = isdiscount;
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

                    public String getPushpic() {
                        return pushpic;
                    }

                    public String getLastprice() {
                        return lastprice;
                    }

                    public int getIsdiscount() {
                        return isdiscount;
                    }
                }
            }
        }

        /**
         * The seven classes from here to MarketEntity repeat the same seven text fields. A change
         * to the keys of these sections has to be made in each class, since Gson reads each
         * class's declared fields independently.
         */
        public static class CateEntity {
            private String id;
            private String pic;
            /**
             * params_type and params_value are kept as a pair of raw strings. The bean does not
             * read one according to the other, so any branching on params_type happens in callers.
             */
            private String params_type;
            private String params_value;
            private String type;
            private String created;
            private String modify;

            public void setId(String id) {
                this.id = id;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setParams_type(String params_type) {
                this.params_type = params_type;
            }

            public void setParams_value(String params_value) {
                this.params_value = params_value;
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

            public String getId() {
                return id;
            }

            public String getPic() {
                return pic;
            }

            public String getParams_type() {
                return params_type;
            }

            public String getParams_value() {
                return params_value;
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
        }

        /**
         * Element of the "h5" list. It has the same fields as CateEntity but is a distinct type,
         * so a helper written for CateEntity needs an overload or a copy to handle it.
         */
        public static class H5Entity {
            private String id;
            private String pic;
            private String params_type;
            private String params_value;
            private String type;
            private String created;
            private String modify;

            public void setId(String id) {
                this.id = id;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setParams_type(String params_type) {
                this.params_type = params_type;
            }

            public void setParams_value(String params_value) {
                this.params_value = params_value;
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

            public String getId() {
                return id;
            }

            public String getPic() {
                return pic;
            }

            public String getParams_type() {
                return params_type;
            }

            public String getParams_value() {
                return params_value;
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
        }

        /**
         * Element of the "quality" list. Absent keys inside an item leave those fields null, not
         * empty strings, so test for null before calling length or isEmpty.
         */
        public static class QualityEntity {
            private String id;
            private String pic;
            private String params_type;
            private String params_value;
            private String type;
            private String created;
            private String modify;

            public void setId(String id) {
                this.id = id;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setParams_type(String params_type) {
                this.params_type = params_type;
            }

            public void setParams_value(String params_value) {
                this.params_value = params_value;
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

            public String getId() {
                return id;
            }

            public String getPic() {
                return pic;
            }

            public String getParams_type() {
                return params_type;
            }

            public String getParams_value() {
                return params_value;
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
        }

        /**
         * Element of the "hot" list. Items keep the order of the JSON array, and duplicates are
         * stored twice, since nothing here de-duplicates by id.
         */
        public static class HotEntity {
            private String id;
            private String pic;
            private String params_type;
            private String params_value;
            private String type;
            private String created;
            private String modify;

            public void setId(String id) {
                this.id = id;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setParams_type(String params_type) {
                this.params_type = params_type;
            }

            public void setParams_value(String params_value) {
                this.params_value = params_value;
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

            public String getId() {
                return id;
            }

            public String getPic() {
                return pic;
            }

            public String getParams_type() {
                return params_type;
            }

            public String getParams_value() {
                return params_value;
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
        }

        /**
         * Element of the "activity" list. pic is kept as the exact text sent, so callers that load
         * it must handle null and any format themselves.
         */
        public static class ActivityEntity {
            private String id;
            private String pic;
            private String params_type;
            private String params_value;
            private String type;
            private String created;
            private String modify;

            public void setId(String id) {
                this.id = id;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setParams_type(String params_type) {
                this.params_type = params_type;
            }

            public void setParams_value(String params_value) {
                this.params_value = params_value;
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

            public String getId() {
                return id;
            }

            public String getPic() {
                return pic;
            }

            public String getParams_type() {
                return params_type;
            }

            public String getParams_value() {
                return params_value;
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
        }

        /**
         * Element of the "country" list. The type field is a string, so it is compared as text,
         * like the flags in the product shapes.
         */
        public static class CountryEntity {
            private String id;
            private String pic;
            private String params_type;
            private String params_value;
            private String type;
            private String created;
            private String modify;

            public void setId(String id) {
                this.id = id;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setParams_type(String params_type) {
                this.params_type = params_type;
            }

            public void setParams_value(String params_value) {
                this.params_value = params_value;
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

            public String getId() {
                return id;
            }

            public String getPic() {
                return pic;
            }

            public String getParams_type() {
                return params_type;
            }

            public String getParams_value() {
                return params_value;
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
        }

        /**
         * Element of the "market" list and the last of the seven identical section shapes. Keys
         * added to the JSON but not declared here are skipped by Gson without error.
         */
        public static class MarketEntity {
            private String id;
            private String pic;
            private String params_type;
            private String params_value;
            private String type;
            private String created;
            private String modify;

            public void setId(String id) {
                this.id = id;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setParams_type(String params_type) {
                this.params_type = params_type;
            }

            public void setParams_value(String params_value) {
                this.params_value = params_value;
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

            public String getId() {
                return id;
            }

            public String getPic() {
                return pic;
            }

            public String getParams_type() {
                return params_type;
            }

            public String getParams_value() {
                return params_value;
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
        }

        /**
         * Element of the "banner" list. It carries one param string instead of the params_type and
         * params_value pair of the section classes, so code that handles both shapes reads
         * different fields for the same purpose.
         */
        public static class BannerEntity {
            private String id;
            private String cid;
            private String name;
            private String pic;
            /**
             * bigpic sits beside pic as a second picture string. Each is filled only from its own
             * key, so one may be null while the other is set.
             */
            private String bigpic;
            private String param;
            /**
             * Per-item status, separate from MobileIndexBean.status. The two are never compared or
             * combined anywhere in this tree.
             */
            private String status;
            private String type;
            private String modify;
            private String created;

            public void setId(String id) {
                this.id = id;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setBigpic(String bigpic) {
                this.bigpic = bigpic;
            }

            /**
             * Replaces the single param string; nothing parses or splits it, so any structure
             * inside it is left to callers.
             */
            public void setParam(String param) {
                this.param = param;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setType(String type) {
                this.type = type;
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

            public String getCid() {
                return cid;
            }

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }

            public String getBigpic() {
                return bigpic;
            }

            public String getParam() {
                return param;
            }

            public String getStatus() {
                return status;
            }

            public String getType() {
                return type;
            }

            public String getModify() {
                return modify;
            }

            public String getCreated() {
                return created;
            }
        }

        /**
         * Element of the "brand" list: the banner fields without type, so a "type" key sent for a
         * brand item is skipped by Gson and cannot be read back.
         */
        public static class BrandEntity {
            private String id;
            private String cid;
            private String name;
            private String pic;
            private String bigpic;
            private String param;
            private String status;
            private String modify;
            private String created;

            public void setId(String id) {
                this.id = id;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setBigpic(String bigpic) {
                this.bigpic = bigpic;
            }

            public void setParam(String param) {
                this.param = param;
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

            public String getCid() {
                return cid;
            }

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }

            public String getBigpic() {
                return bigpic;
            }

            public String getParam() {
                return param;
            }

            public String getStatus() {
                return status;
            }

            public String getModify() {
                return modify;
            }

            /**
             * Like every String getter in this tree, returns whatever Gson stored, untrimmed and
             * unparsed, with null for an absent key.
             */
            public String getCreated() {
                return created;
            }
        }
    }
}
