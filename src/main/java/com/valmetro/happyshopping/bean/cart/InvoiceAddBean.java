/*
 * Data holder for an invoice-add response: a status string and a msg entry with a balance, an
 * invoice id and a gettime value, using plain getters and setters with no checks.
 */
package com.valmetro.happyshopping.bean.cart;

public class InvoiceAddBean {

    private MsgEntity msg;
    private String status;

    public MsgEntity getMsg() {
        return msg;
    }

    public void setMsg(MsgEntity msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public static class MsgEntity {

        /**
         * Kept as a String, so any numeric use of the balance requires parsing by the caller.
         */
        private String balance;
        /**
         * Primitive long, so it reads as 0 when never set.
         */
        private long gettime;
        private String invoiceid;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public long getGettime() {
            return gettime;
        }

        public void setGettime(long gettime) {
            this.gettime = gettime;
        }

        public String getInvoiceid() {
            return invoiceid;
        }

        public void setInvoiceid(String invoiceid) {
            this.invoiceid = invoiceid;
        }
    }

}
