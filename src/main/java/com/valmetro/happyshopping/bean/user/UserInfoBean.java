/*
 * Holds the /member/user reply: account type, level name and two nested parts, the personal
 * profile and the bound phone. Only the getters shown are readable; id, level and several profile
 * fields are held but have no getter.
 */
package com.valmetro.happyshopping.bean.user;

/**
 * 用户信息 (/member/user): 账户类型、等级、绑定手机和个人资料
 */
public class UserInfoBean {

    private String status;
    private MsgEntity msg;

    public String getStatus() {
        return status;
    }

    public MsgEntity getMsg() {
        return msg;
    }

    public static class MsgEntity {
        private String id;
        private String type;
        private String level;
        private String levelname;
        /**
         * Profile and phone are separate objects and each stays null unless filled in, so check
         * before reading nickname, head or tel.
         */
        private UserprofileEntity userprofile;
        private UsertelEntity usertel;

        public String getType() {
            return type;
        }

        public String getLevelname() {
            return levelname;
        }

        public UserprofileEntity getUserprofile() {
            return userprofile;
        }

        public UsertelEntity getUsertel() {
            return usertel;
        }

        public static class UserprofileEntity {
            private String id;
            private String sex;
            private String nickname;
            private String babysex;
            private String head;
            private String signature;
            private String babybirthday;

            public String getNickname() {
                return nickname;
            }

            public String getHead() {
                return head;
            }

            /**
             * Baby birthday is kept as text in whatever format the server sends.
             */
            public String getBabybirthday() {
                return babybirthday;
            }
        }

        public static class UsertelEntity {
            private String id;
            private String tel;

            public String getTel() {
                return tel;
            }
        }
    }
}
