/*
 * Holds a three-level tree of plain values: the outer object keeps a status string and a list of
 * MsgEntity entries, each MsgEntity keeps its own strings plus a list of ProductInfoEntity
 * entries, and each of those holds one DetailEntity. Every field is set and read only through its
 * paired setter and getter, with no checks, conversion or derived values. A reader walks the tree
 * by calling getMsg, then getProductInfo on an entry, then getDetail. Nothing here creates the
 * lists or nested objects, so each stays null until a setter supplies it.
 */
package com.valmetro.happyshopping.bean;

import java.util.List;

public class LimitTimeBuyBean {

    private String status;
    /**
     * The list reference is kept as given, not copied, and getMsg hands back that same list, so
     * adding to or clearing it through either side changes what this object holds; it is null
     * until setMsg runs, so callers must check before iterating.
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
     * Static nested, so it can be created without an outer LimitTimeBuyBean and holds no reference
     * to one; every field is a String except productInfo, and all of them start null.
     */
    public static class MsgEntity {
        private String full;
        private String cut;
        private String name;
        private String endtime;
        /**
         * setProductInfo stores the caller's list and getProductInfo returns it unchanged, so an
         * empty list and a null list remain two distinct states that a reader must handle.
         */
        private List<ProductInfoEntity> productInfo;
        private String modify;
        private String id;
        /**
         * starttime and endtime are plain strings with no parsing or ordering check, so a start
         * later than the end is stored as given.
         */
        private String starttime;
        private String status;
        private String creatid;
        private String created;
        private String type;
        /**
         * The accessors follow the JavaBeans get/set naming, so a property name comes from the
         * method name, e.g. setCreatid and getCreatid form a property spelled creatid; renaming
         * one method of a pair splits that property.
         */
        public void setId(String id) {
            this.id = id;
        }
        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }
        public void setCreatid(String creatid) {
            this.creatid = creatid;
        }
        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }
        public void setStatus(String status) {
            this.status = status;
        }
        public void setFull(String full) {
            this.full = full;
        }
        public void setCreated(String created) {
            this.created = created;
        }
        public void setName(String name) {
            this.name = name;
        }
        public void setProductInfo(List<ProductInfoEntity> productInfo) {
            this.productInfo = productInfo;
        }
        public void setModify(String modify) {
            this.modify = modify;
        }
        public void setCut(String cut) {
            this.cut = cut;
        }
        public void setType(String type) {
            this.type = type;
        }
        public String getId() {
            return id;
        }
        public String getEndtime() {
            return endtime;
        }
        public String getCreatid() {
            return creatid;
        }
        public String getStarttime() {
            return starttime;
        }
        public String getStatus() {
            return status;
        }
        public String getFull() {
            return full;
        }
        public String getCreated() {
            return created;
        }
        public String getName() {
            return name;
        }
        public List<ProductInfoEntity> getProductInfo() {
            return productInfo;
        }
        public String getModify() {
            return modify;
        }
        public String getCut() {
            return cut;
        }
        public String getType() {
            return type;
        }

        /**
         * Also static, so each instance stands alone; it links an entry to a single DetailEntity
         * rather than to a list, and keeps discount as text.
         */
        public static class ProductInfoEntity {
            private String discount;
            private String id;
            /**
             * Null until setDetail runs, so getDetail().getPrice() throws NullPointerException on
             * an entry whose detail was never set.
             */
            private DetailEntity detail;
            private String modify;
            private String status;
            private String activeid;
            /**
             * The underscore carries into getProduct_id and setProduct_id, so the JavaBeans
             * property is named product_id; both methods must change together to keep the pair.
             */
            private String product_id;
            private String created;
            public void setId(String id) {
                this.id = id;
            }
            public void setDetail(DetailEntity detail) {
                this.detail = detail;
            }
            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }
            public void setStatus(String status) {
                this.status = status;
            }
            public void setCreated(String created) {
                this.created = created;
            }
            public void setActiveid(String activeid) {
                this.activeid = activeid;
            }
            public void setModify(String modify) {
                this.modify = modify;
            }
            public void setDiscount(String discount) {
                this.discount = discount;
            }
            public String getId() {
                return id;
            }
            public DetailEntity getDetail() {
                return detail;
            }
            public String getProduct_id() {
                return product_id;
            }
            public String getStatus() {
                return status;
            }
            public String getCreated() {
                return created;
            }
            public String getActiveid() {
                return activeid;
            }
            public String getModify() {
                return modify;
            }
            public String getDiscount() {
                return discount;
            }

            /**
             * The third level of the tree, and the only one that mixes types: price and taxprice
             * are double, while every other field, oldprice included, is a String.
             */
            public static class DetailEntity {
                private String isnew;
                /**
                 * Kept as text while price is a double, so comparing the two needs
                 * Double.parseDouble on oldprice first, which throws NumberFormatException on text
                 * that is not a number.
                 */
                private String oldprice;
                /**
                 * cat_id, cat_id_first, cat_id_sec and cat_id_last are four independent strings;
                 * nothing here ties them together or checks that they agree.
                 */
                private String cat_id_sec;
                private String place_id;
                private String ishots;
                private String defautsku_id;
                private String id;
                private String name;
                private String pic;
                private String cat_id_first;
                private String type;
                private String modify;
                private String tax;
                /**
                 * A primitive double, so an unset price reads 0.0 rather than null, and a
                 * never-set price cannot be told apart from one set to zero; the value is held in
                 * binary floating point, so 19.9 is stored as the nearest double.
                 */
                private double price;
                private String isonsale;
                private String sale;
                private String created;
                private String brand_id;
                /**
                 * Also a primitive double starting at 0.0; nothing here derives it from price and
                 * tax, so the three can disagree unless the caller keeps them in step.
                 */
                private double taxprice;
                private String cat_id_last;
                private String cat_id;
                /**
                 * Each setter overwrites its field with no validation, so calling one twice keeps
                 * only the last value.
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
                public void setPic(String pic) {
                    this.pic = pic;
                }
                public void setIsonsale(String isonsale) {
                    this.isonsale = isonsale;
                }
                public void setType(String type) {
                    this.type = type;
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
                public void setCat_id(String cat_id) {
                    this.cat_id = cat_id;
                }
                public void setId(String id) {
                    this.id = id;
                }
                public void setDefautsku_id(String defautsku_id) {
                    this.defautsku_id = defautsku_id;
                }
                public void setPrice(double price) {
                    this.price = price;
                }
                public void setTax(String tax) {
                    this.tax = tax;
                }
                public void setCreated(String created) {
                    this.created = created;
                }
                public void setName(String name) {
                    this.name = name;
                }
                public void setIsnew(String isnew) {
                    this.isnew = isnew;
                }
                public void setTaxprice(double taxprice) {
                    this.taxprice = taxprice;
                }
                public void setOldprice(String oldprice) {
                    this.oldprice = oldprice;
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
                public String getPic() {
                    return pic;
                }
                public String getIsonsale() {
                    return isonsale;
                }
                public String getType() {
                    return type;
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
                public String getCat_id() {
                    return cat_id;
                }
                public String getId() {
                    return id;
                }
                public String getDefautsku_id() {
                    return defautsku_id;
                }
                public double getPrice() {
                    return price;
                }
                public String getTax() {
                    return tax;
                }
                public String getCreated() {
                    return created;
                }
                public String getName() {
                    return name;
                }
                public String getIsnew() {
                    return isnew;
                }
                public double getTaxprice() {
                    return taxprice;
                }
                public String getOldprice() {
                    return oldprice;
                }

            }

        }

    }

}
