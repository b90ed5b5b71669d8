/*
 * Models a response whose msg is a list of address entries with thirteen text fields each, set and
 * read through plain accessors. Each entry has the same twelve fields as AddressItemBean plus def.
 * Turning one into the other means copying field by field, and def has no counterpart in
 * AddressItemBean.
 */
package com.valmetro.happyshopping.bean.user;

import java.util.List;

public class AddressInfoBean {


    /**
     * status : ok
     */

    private String status;
    /**
     * created : 1463317511
     * status : 1
     * quote : 0
     * modify : 1463405931
     * def : 0
     */

    private List<MsgEntity> msg;

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Stores the list reference as given; getMsg returns null until this has run.
     */
    public void setMsg(List<MsgEntity> msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public List<MsgEntity> getMsg() {
        return msg;
    }

    public static class MsgEntity {
        private String uid;
        private String id;
        private String detail;
        private String created;
        private String status;
        private String quote;
        private String tel;
        private String name;
        private String modify;
        private String areaid;
        private String idcard;
        private String fullname;
        /**
         * def is text like every other field, and nothing here limits how many entries in the list
         * carry a given def value, so a caller choosing an entry by it must handle several matches
         * or none.
         */
        private String def;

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

        public String getFullname() {
            return fullname;
        }

        /**
         * def's accessors sit after the others but work the same way: a plain store and return,
         * null until set.
         */
        public String getDef() {
            return def;
        }

        public void setDef(String def) {
            this.def = def;
        }
    }
}
