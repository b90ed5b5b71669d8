/*
 * Holds a payment-related response: a top-level status string and a msg object of sixteen text
 * fields. Both classes are plain holders with setters and getters. Nothing is parsed, validated or
 * derived, so every value read back is exactly the String stored, or null if its setter never ran.
 */
package com.valmetro.happyshopping.bean;

public class BaseUPPayBean {

    /**
     * status : ok
     */

    private String status;
    /**
     * txnType : 01
     * respCode : 00
     * txnSubType : 01
     * version : 5.0.0
     * signMethod : 01
     * encoding : UTF-8
     * bizType : 000201
     * respMsg : success
     * txnTime : 20160531143255
     * accessType : 0
     */

    private MsgEntity msg;

    /**
     * status is compared as text; use equals, since two equal strings need not be the same object.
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

    /**
     * Returns null until setMsg runs, so check the result before reading tn or respCode from it.
     */
    public MsgEntity getMsg() {
        return msg;
    }

    /**
     * Static nested class whose sixteen fields are all Strings, so codes keep their leading zeros;
     * a value "01" stays "01", whereas Integer.parseInt would give 1.
     */
    public static class MsgEntity {
        private String txnType;
        /**
         * respCode is not interpreted here; any success test belongs to the caller and must
         * compare strings.
         */
        private String respCode;
        private String tn;
        private String merId;
        private String txnSubType;
        private String version;
        private String signMethod;
        private String certId;
        private String encoding;
        private String bizType;
        private String reqReserved;
        private String respMsg;
        private String signature;
        private String orderId;
        /**
         * txnTime is stored as text without a format check, so converting it to a date is left to
         * the caller, and a malformed value fails only there.
         */
        private String txnTime;
        private String accessType;

        public void setTxnType(String txnType) {
            this.txnType = txnType;
        }

        public void setRespCode(String respCode) {
            this.respCode = respCode;
        }

        public void setTn(String tn) {
            this.tn = tn;
        }

        public void setMerId(String merId) {
            this.merId = merId;
        }

        public void setTxnSubType(String txnSubType) {
            this.txnSubType = txnSubType;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setSignMethod(String signMethod) {
            this.signMethod = signMethod;
        }

        public void setCertId(String certId) {
            this.certId = certId;
        }

        public void setEncoding(String encoding) {
            this.encoding = encoding;
        }

        public void setBizType(String bizType) {
            this.bizType = bizType;
        }

        public void setReqReserved(String reqReserved) {
            this.reqReserved = reqReserved;
        }

        public void setRespMsg(String respMsg) {
            this.respMsg = respMsg;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setTxnTime(String txnTime) {
            this.txnTime = txnTime;
        }

        public void setAccessType(String accessType) {
            this.accessType = accessType;
        }

        public String getTxnType() {
            return txnType;
        }

        public String getRespCode() {
            return respCode;
        }

        public String getTn() {
            return tn;
        }

        public String getMerId() {
            return merId;
        }

        public String getTxnSubType() {
            return txnSubType;
        }

        public String getVersion() {
            return version;
        }

        public String getSignMethod() {
            return signMethod;
        }

        public String getCertId() {
            return certId;
        }

        public String getEncoding() {
            return encoding;
        }

        public String getBizType() {
            return bizType;
        }

        public String getReqReserved() {
            return reqReserved;
        }

        public String getRespMsg() {
            return respMsg;
        }

        public String getSignature() {
            return signature;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getTxnTime() {
            return txnTime;
        }

        public String getAccessType() {
            return accessType;
        }
    }
}
