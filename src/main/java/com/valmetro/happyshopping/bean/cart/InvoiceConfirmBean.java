/*
 * Holds the confirm-order reply: totals as doubles, goods split into packages, and the red packets
 * the buyer may use. Each inner list of packageList is one package; its entries give quantity, a
 * price as text and the sku, which extends ConfirmIndentBean's sku with an isdiscount flag.
 */
package com.valmetro.happyshopping.bean.cart;

import com.valmetro.happyshopping.bean.ConfirmIndentBean;

import java.util.List;

/**
 * 确认订单：形同 ConfirmIndentBean，另有商品的 isdiscount 与可用红包列表
 */
public class InvoiceConfirmBean {

    private String status;
    private MsgEntity msg;

    public String getStatus() {
        return status;
    }

    public MsgEntity getMsg() {
        return msg;
    }

    public static class MsgEntity {
        private double balance;
        private double price;
        private double tax;
        private double freight;
        /**
         * Outer list is the packages, inner list the goods lines of one package; two packages of
         * three lines each give a 2-element list of 3-element lists.
         */
        private List<List<PackageListEntity>> packageList;
        private List<RedpacketEntity> redpacket;

        public double getBalance() {
            return balance;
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

        public List<List<PackageListEntity>> getPackageList() {
            return packageList;
        }

        public List<RedpacketEntity> getRedpacket() {
            return redpacket;
        }

        public static class PackageListEntity {
            private int num;
            /**
             * Line price arrives as text, unlike the double totals on MsgEntity, so parse it
             * before any arithmetic.
             */
            private String price;
            private SkuEntity sku;

            public int getNum() {
                return num;
            }

            public String getPrice() {
                return price;
            }

            public SkuEntity getSku() {
                return sku;
            }

            public static class SkuEntity extends ConfirmIndentBean.MsgEntity.PackageListEntity.SkuEntity {
                private String isdiscount;

                public String getIsdiscount() {
                    return isdiscount;
                }
            }
        }

        public static class RedpacketEntity {
            private String id;
            private String status;
            /**
             * amount and minamount are text; parse both before checking a packet against the order
             * price.
             */
            private String amount;
            private String minamount;

            public String getId() {
                return id;
            }

            public String getStatus() {
                return status;
            }

            public String getAmount() {
                return amount;
            }

            public String getMinamount() {
                return minamount;
            }
        }
    }
}
