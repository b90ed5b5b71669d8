/*
 * Holds a personal-information reply as a status string and one nested record of profile text
 * fields, read through getMsg and that record's getters.
 */
package com.valmetro.happyshopping.bean;

/**
 * 个人信息的javabean
 */
public class UserInfomationBean {

    /**
     * Unlike the cart reply, msg here is a single object, not a list. It is null until setMsg is
     * called, so a call such as getMsg().getNickname() needs a null check first.
     */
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

    /**
     * A different class from ShoppingCartBean.MsgEntity and UserTelBean.MsgEntity despite the
     * shared simple name. It is static, so it can be created without a UserInfomationBean.
     */
    public static class MsgEntity {
        private String id;
        private String sex;
        private String created;
        private String nickname;
        private String modify;
        private String babysex;
        private String head;
        private String signature;
        /**
         * Every field, including babybirthday, is a String kept exactly as set. No date or format
         * parsing happens here, so an empty or malformed value passes through unchanged.
         */
        private String babybirthday;

        public void setId(String id) {
            this.id = id;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setModify(String modify) {
            this.modify = modify;
        }

        public void setBabysex(String babysex) {
            this.babysex = babysex;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }

        public void setBabybirthday(String babybirthday) {
            this.babybirthday = babybirthday;
        }

        public String getId() {
            return id;
        }

        public String getSex() {
            return sex;
        }

        public String getCreated() {
            return created;
        }

        public String getNickname() {
            return nickname;
        }

        public String getModify() {
            return modify;
        }

        public String getBabysex() {
            return babysex;
        }

        public String getHead() {
            return head;
        }

        public String getSignature() {
            return signature;
        }

        public String getBabybirthday() {
            return babybirthday;
        }
    }
}
