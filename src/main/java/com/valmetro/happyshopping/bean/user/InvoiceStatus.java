/*
 * Holds a reply made of a status string and a msg object of six int counts read from the keys
 * unpaid, paid, receive, complete, cancel and refund; the classes only store values and return
 * them.
 */
package com.valmetro.happyshopping.bean.user;

public class InvoiceStatus {

    private String status;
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

    public static class MsgEntity {

        /**
         * Each count is an int, so a key missing from msg reads as 0, the same as a real zero, and
         * a fractional JSON value fails the parse.
         */
        private int unpaid;
        private int paid;
        private int receive;
        private int complete;
        private int cancel;
        private int refund;

        public void setUnpaid(int unpaid) {
            this.unpaid = unpaid;
        }

        public void setPaid(int paid) {
            this.paid = paid;
        }

        public void setReceive(int receive) {
            this.receive = receive;
        }

        public void setComplete(int complete) {
            this.complete = complete;
        }

        public void setCancel(int cancel) {
            this.cancel = cancel;
        }

        public void setRefund(int refund) {
            this.refund = refund;
        }

        public int getUnpaid() {
            return unpaid;
        }

        public int getPaid() {
            return paid;
        }

        public int getReceive() {
            return receive;
        }

        public int getComplete() {
            return complete;
        }

        public int getCancel() {
            return cancel;
        }

        public int getRefund() {
            return refund;
        }
    }
}
