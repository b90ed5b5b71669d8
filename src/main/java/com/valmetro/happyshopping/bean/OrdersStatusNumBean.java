/*
 * Carries a status string plus one MsgEntity of per-state counters, filled and read through plain
 * setters and getters with no checks or arithmetic.
 */
package com.valmetro.happyshopping.bean;

public class OrdersStatusNumBean {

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
         * paid, complete, refund and receive are int and read 0 until set, while cancel and unpaid
         * are strings that read null until set; code summing all six must parse those two strings,
         * e.g. with Integer.parseInt, after checking them for null.
         */
        private int paid;
        private int complete;
        private int refund;
        private String cancel;
        private String unpaid;
        private int receive;
        public void setPaid(int paid) {
            this.paid = paid;
        }
        public void setComplete(int complete) {
            this.complete = complete;
        }
        public void setRefund(int refund) {
            this.refund = refund;
        }
        public void setCancel(String cancel) {
            this.cancel = cancel;
        }
        public void setUnpaid(String unpaid) {
            this.unpaid = unpaid;
        }
        public void setReceive(int receive) {
            this.receive = receive;
        }
        public int getPaid() {
            return paid;
        }
        public int getComplete() {
            return complete;
        }
        public int getRefund() {
            return refund;
        }
        public String getCancel() {
            return cancel;
        }
        public String getUnpaid() {
            return unpaid;
        }
        public int getReceive() {
            return receive;
        }

    }

}
