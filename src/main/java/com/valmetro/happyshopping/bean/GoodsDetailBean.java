/*
 * Holds a goods detail reply as nested plain types: a status string and one MsgEntity. MsgEntity
 * carries the goods name and picture, the wrapped content and description texts, an attribute
 * list, a default SKU, the SKU list, the pictures and the warehouse entries. There are only
 * getters, and several fields, such as the ids and product_id, have none, so this class's methods
 * cannot read them.
 */
package com.valmetro.happyshopping.bean;

import java.util.List;

/**
 * Reply of /goods/detail: the goods with its attributes, SKUs, pictures and bonded warehouses.
 */
public class GoodsDetailBean {

    /**
     * status is exposed as a plain string, and this class does not interpret it.
     */
    private String status;
    private MsgEntity msg;

    public String getStatus() {
        return status;
    }

    public MsgEntity getMsg() {
        return msg;
    }

    public static class MsgEntity {
        private String id;
        private String name;
        private String pic;
        private String isalone;
        private ContentEntity content;
        private DesEntity des;
        private List<AttrlistEntity> attrlist;
        /**
         * The default SKU is a SkulistEntity subclass with no fields of its own, so it can be
         * passed wherever a list SKU is expected.
         */
        private DefaultskuEntity defaultsku;
        private List<SkulistEntity> skulist;
        private List<PiclistEntity> piclist;
        private List<RepertoryEntity> repertory;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getIsalone() {
            return isalone;
        }

        public ContentEntity getContent() {
            return content;
        }

        public DesEntity getDes() {
            return des;
        }

        public List<AttrlistEntity> getAttrlist() {
            return attrlist;
        }

        public DefaultskuEntity getDefaultsku() {
            return defaultsku;
        }

        public List<SkulistEntity> getSkulist() {
            return skulist;
        }

        public List<PiclistEntity> getPiclist() {
            return piclist;
        }

        public List<RepertoryEntity> getRepertory() {
            return repertory;
        }

        /**
         * The content and description texts each sit one level down, so readers go through
         * getContent().getContent() and getDes().getDes().
         */
        public static class ContentEntity {
            private String content;

            public String getContent() {
                return content;
            }
        }

        public static class DesEntity {
            private String des;

            public String getDes() {
                return des;
            }
        }

        /**
         * Each row holds an attribute id and name together with a value id and name, plus
         * is_mul_sel and relative_photo as raw strings. Its id and product_id have no getters.
         */
        public static class AttrlistEntity {
            private String id;
            private String product_id;
            private String attr_id;
            private String attr_name;
            private String attr_val_id;
            private String attr_val_name;
            private String is_mul_sel;
            private String relative_photo;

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
        }

        /**
         * One SKU: the pair of attribute value ids it stands for and its prices.
         */
        public static class SkulistEntity {
            private String id;
            private String product_id;
            private String attr_id1;
            private String attr_id2;
            /**
             * price, taxprice and lastprice are strings, so any arithmetic on them needs a parse
             * first.
             */
            private String price;
            private String taxprice;
            private String lastprice;
            /**
             * isdiscount is the only int field of the SKU; every other value is a string.
             */
            private int isdiscount;

            public String getId() {
                return id;
            }

            public String getAttr_id1() {
                return attr_id1;
            }

            public String getAttr_id2() {
                return attr_id2;
            }

            public String getPrice() {
                return price;
            }

            public String getTaxprice() {
                return taxprice;
            }

            public String getLastprice() {
                return lastprice;
            }

            public int getIsdiscount() {
                return isdiscount;
            }
        }

        /**
         * The SKU shown first; same fields as a skulist entry.
         */
        public static class DefaultskuEntity extends SkulistEntity {
        }

        public static class PiclistEntity {
            private String pic;
            private String product_attr_id;

            public String getPic() {
                return pic;
            }

            public String getProduct_attr_id() {
                return product_attr_id;
            }
        }

        /**
         * Only the warehouse name has a getter; its id is held but not exposed.
         */
        public static class RepertoryEntity {
            private String id;
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
