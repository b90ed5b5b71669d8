/*
 * Holds a phone-number reply: a status string and one nested record with id, created and modify
 * text plus the tel string.
 */
package com.valmetro.happyshopping.bean;

public class UserTelBean {

    private MsgEntity msg;

    private String status;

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
        private String id;
        private String created;
        /**
         * Kept as text exactly as set, with no format check, so leading zeros or a plus sign
         * survive and an unset value reads as null.
         */
        private String tel;
        private String modify;

        public void setId(String id) {
            this.id = id;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setModify(String modify) {
            this.modify = modify;
        }

        public String getId() {
            return id;
        }

        public String getCreated() {
            return created;
        }

        public String getTel() {
            return tel;
        }

        public String getModify() {
            return modify;
        }
    }
}
