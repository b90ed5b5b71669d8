/*
 * Holds a status string and one MsgEntity of account fields, set and read only through setters and
 * getters with no checks or conversion.
 */
package com.valmetro.happyshopping.bean.user;

public class LoginSuccessBean {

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
        private String id;
        /**
         * expire is an int and reads 0 until set, whereas every other field is a String that reads
         * null until set; nothing here compares expire to a clock or clears token.
         */
        private int expire;
        /**
         * level and levelname are separate strings, and nothing keeps them in step.
         */
        private String level;
        /**
         * Stored and returned as given; getToken on an instance whose setToken never ran returns
         * null, so callers must check it before use.
         */
        private String token;
        private String nickname;
        private String head;
        private String type;
        private String levelname;
        public void setId(String id) {
            this.id = id;
        }
        public void setExpire(int expire) {
            this.expire = expire;
        }
        public void setLevel(String level) {
            this.level = level;
        }
        public void setToken(String token) {
            this.token = token;
        }
        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
        public void setHead(String head) {
            this.head = head;
        }
        public void setType(String type) {
            this.type = type;
        }
        public void setLevelname(String levelname) {
            this.levelname = levelname;
        }
        public String getId() {
            return id;
        }
        public int getExpire() {
            return expire;
        }
        public String getLevel() {
            return level;
        }
        public String getToken() {
            return token;
        }
        public String getNickname() {
            return nickname;
        }
        public String getHead() {
            return head;
        }
        public String getType() {
            return type;
        }
        public String getLevelname() {
            return levelname;
        }

    }

}
