/*
 * Models a response with a status string and a msg object that wraps a list of entries, each with
 * nine text fields. Reaching an entry takes two steps, getMsg() then getList(), and either can
 * return null if its setter was never called. All three classes only store and return values;
 * nothing is checked or computed.
 */
package com.valmetro.happyshopping.bean;

import java.util.List;

/**
 * Here msg is an object holding the list, not the list itself, so code written for beans whose msg
 * is a list cannot be reused here unchanged.
 */
public class BigHotSaleBean {


    /**
     * status : ok
     * msg : {"list":[{"id":"6","bigpic":"/data/upload/201604/20160422180817_368.png","status":"1","param":"0","created":"1461319955","name":"清仓","modify":"1461319955","pic":"","cid":"0"}]}
     */

    private String status;
    /**
     * list : [{"id":"6","bigpic":"/data/upload/201604/20160422180817_368.png","status":"1","param":"0","created":"1461319955","name":"清仓","modify":"1461319955","pic":"","cid":"0"}]
     */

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

    /**
     * Static wrapper whose only content is the list; an empty list and a missing (null) list are
     * distinct cases and both are possible.
     */
    public static class MsgEntity {
        /**
         * id : 6
         * bigpic : /data/upload/201604/20160422180817_368.png
         * status : 1
         * param : 0
         * created : 1461319955
         * name : 清仓
         * modify : 1461319955
         * pic :
         * cid : 0
         */

        private List<ListEntity> list;

        /**
         * Keeps the caller's list without copying, so later changes to that list show through
         * getList.
         */
        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * Each entry stores pic and bigpic as two separate texts; nothing here picks one over the
         * other or falls back to one when the other is empty.
         */
        public static class ListEntity {
            private String id;
            private String bigpic;
            private String status;
            /**
             * param, status and cid are text and are not interpreted here, so comparisons must be
             * string comparisons, e.g. "0".equals(cid).
             */
            private String param;
            private String created;
            private String name;
            private String modify;
            private String pic;
            private String cid;

            public void setId(String id) {
                this.id = id;
            }

            public void setBigpic(String bigpic) {
                this.bigpic = bigpic;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setParam(String param) {
                this.param = param;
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

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public String getId() {
                return id;
            }

            public String getBigpic() {
                return bigpic;
            }

            public String getStatus() {
                return status;
            }

            public String getParam() {
                return param;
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

            public String getPic() {
                return pic;
            }

            public String getCid() {
                return cid;
            }
        }
    }
}
