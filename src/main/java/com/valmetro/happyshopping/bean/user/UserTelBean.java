/*
 * Plain data holder for a response made of a status string and a nested MsgEntity carrying id,
 * tel, created and modify strings, all reached through getters and setters with no checks or
 * conversion. The accessor names match the field names, which suits mappers that bind JSON by
 * property name; a field stays null until its setter is called.
 */
package com.valmetro.happyshopping.bean.user;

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

    /**
     * Static nested, so a MsgEntity can be created and filled without an outer UserTelBean
     * instance.
     */
    public static class MsgEntity {

        private String created;
        private String id;
        private String modify;
        private String tel;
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
