/*
 * Models a response whose msg is a list of entries with six text fields each, stored and returned
 * by plain accessors with no checks.
 */
package com.valmetro.happyshopping.bean.user;

import java.util.List;

public class BaseAreaBean {

    /**
     * status : ok
     * msg : [{"id":"5c28411a093c11e5893d90b11c0ccfa1","level":"1","created":"1443564102","name":"香港","modify":"1443564102","pid":"0"}]
     */

    private String status;
    /**
     * id : 5c28411a093c11e5893d90b11c0ccfa1
     * level : 1
     * created : 1443564102
     * name : 香港
     * modify : 1443564102
     * pid : 0
     */

    private List<MsgEntity> msg;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMsg(List<MsgEntity> msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public List<MsgEntity> getMsg() {
        return msg;
    }

    /**
     * pid and level are text and are not checked against other entries, so building a hierarchy
     * from the flat list means matching each pid to another entry's id with equals; an entry whose
     * pid matches no id has no parent in that list.
     */
    public static class MsgEntity {
        private String id;
        private String level;
        private String created;
        private String name;
        private String modify;
        private String pid;

        public void setId(String id) {
            this.id = id;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setModify(String modify) {
            this.modify = modify;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public String getId() {
            return id;
        }

        public String getLevel() {
            return level;
        }

        public String getCreated() {
            return created;
        }

        public String getName() {
            return name;
        }

        public String getModify() {
            return modify;
        }

        public String getPid() {
            return pid;
        }
    }
}
