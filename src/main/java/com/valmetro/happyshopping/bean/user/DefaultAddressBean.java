/*
 * A plain data holder for an address result: an outer status string plus one nested address record
 * whose fields are all strings. Setters store what they are given and getters return it, with no
 * parsing, validation or copying, and the two classes share no state beyond the reference in msg.
 */
package com.valmetro.happyshopping.bean.user;

/**
 * Wrapper with a status string and msg; msg is null until set.
 */
public class DefaultAddressBean {

    private String status;
    /**
     * msg holds the very object passed to setMsg, so later changes made through that object also
     * show through getMsg; passing null clears it.
     */
    private DefaultAddressBean.MsgEntity msg;
    /**
     * Any value is accepted, including null or an empty string; nothing checks it against a fixed
     * set of statuses.
     */
    public void setStatus(String status) {
        this.status = status;
    }
    public void setMsg(DefaultAddressBean.MsgEntity msg) {
        this.msg = msg;
    }
    public String getStatus() {
        return status;
    }
    public DefaultAddressBean.MsgEntity getMsg() {
        return msg;
    }

    /**
     * Address record; every field is a String and starts null rather than empty.
     */
    public static class MsgEntity {

        private String uid;
        /**
         * id and uid are independent fields; no code here links them or checks that either is
         * present.
         */
        private String id;
        private String detail;
        /**
         * created and modify are raw text, so comparing them as strings goes character by
         * character: "9" sorts after "10".
         */
        private String created;
        /**
         * This status belongs to the record and is separate from the wrapper's status; setting one
         * leaves the other unchanged.
         */
        private String status;
        private String quote;
        /**
         * Keeping tel and idcard as text preserves leading zeros that a numeric type would drop: "007"
         * as a number becomes 7.
         */
        private String tel;
        private String name;
        private String modify;
        /**
         * areaid is text too; parse it before any numeric comparison.
         */
        private String areaid;
        private String idcard;
        /**
         * fullname is not derived from name; each is set on its own and may differ or stay null.
         */
        private String fullname;
        public void setUid(String uid) {
            this.uid = uid;
        }
        public void setId(String id) {
            this.id = id;
        }
        public void setDetail(String detail) {
            this.detail = detail;
        }
        public void setCreated(String created) {
            this.created = created;
        }
        public void setStatus(String status) {
            this.status = status;
        }
        public void setQuote(String quote) {
            this.quote = quote;
        }
        public void setTel(String tel) {
            this.tel = tel;
        }
        public void setName(String name) {
            this.name = name;
        }
        public void setModify(String modify) {
            this.modify = modify;
        }
        public void setAreaid(String areaid) {
            this.areaid = areaid;
        }
        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }
        public void setFullname(String fullname) {
            this.fullname = fullname;
        }
        public String getUid() {
            return uid;
        }
        public String getId() {
            return id;
        }
        public String getDetail() {
            return detail;
        }
        public String getCreated() {
            return created;
        }
        public String getStatus() {
            return status;
        }
        public String getQuote() {
            return quote;
        }
        public String getTel() {
            return tel;
        }
        public String getName() {
            return name;
        }
        public String getModify() {
            return modify;
        }
        public String getAreaid() {
            return areaid;
        }
        public String getIdcard() {
            return idcard;
        }
        /**
         * Like every getter here, this returns the stored reference as is, which is null if the
         * setter was never called.
         */
        public String getFullname() {
            return fullname;
        }

    }
}
