/*
 * Holds one page of store orders: paging counters, then for each order its id, time, buyer
 * nickname, balance and the goods it contains. On the page level only pages and list have getters,
 * so the current page number stays inside the bean.
 */
package com.valmetro.happyshopping.bean.user;

import java.util.List;

/**
 * 门店订单 (/member/dutiableinvoice): msg{page, pages, list[{orderid, ordertime, nickname, balance,
 * goodsList[{title, price, num}]}]}.
 */
public class StoreOrdersBean {

    private String status;
    private MsgEntity msg;

    public String getStatus() {
        return status;
    }

    public MsgEntity getMsg() {
        return msg;
    }

    public static class MsgEntity {
        private int page;
        /**
         * Total page count; compare it with the page a caller asked for to tell whether more pages
         * remain.
         */
        private int pages;
        private List<ListEntity> list;

        public int getPages() {
            return pages;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {
            private String orderid;
            private String ordertime;
            private String nickname;
            /**
             * Balance, time and every goods field are text; parse before summing or sorting.
             */
            private String balance;
            private List<GoodsListEntity> goodsList;

            public String getOrderid() {
                return orderid;
            }

            public String getOrdertime() {
                return ordertime;
            }

            public String getNickname() {
                return nickname;
            }

            public String getBalance() {
                return balance;
            }

            public List<GoodsListEntity> getGoodsList() {
                return goodsList;
            }

            public static class GoodsListEntity {
                private String title;
                private String price;
                /**
                 * Quantity comes as text, for example "2", so parse it before multiplying by
                 * price.
                 */
                private String num;

                public String getTitle() {
                    return title;
                }

                public String getPrice() {
                    return price;
                }

                public String getNum() {
                    return num;
                }
            }
        }
    }
}
