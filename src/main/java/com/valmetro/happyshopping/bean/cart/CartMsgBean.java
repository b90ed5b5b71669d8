/*
 * Data holder for a cart message response. It pairs a status string with a nested msg entry that
 * has an id, name, status, activity URL, modify and force-open strings, and start, end and
 * creation times. The accessors read and write fields with no logic, so any checking or
 * interpretation of the values is left to the caller.
 */
package com.valmetro.happyshopping.bean.cart;

public class CartMsgBean {

    /**
     * null until set; the class gives no default.
     */
    private MsgEntity msg;
    private String status;

    public MsgEntity getMsg() {
        return msg;
    }

    public void setMsg(MsgEntity msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Static nested, so it can be created without an outer CartMsgBean.
     */
    public static class MsgEntity {

        private String activity_url;
        private String id;
        private String name;
        /**
         * Separate from the outer status, so both must be checked independently when both matter.
         */
        private String status;
        private String modify;
        /**
         * The three time fields are primitive longs and read as 0 when never set, so an unset time
         * cannot be told apart from zero.
         */
        private long start_time;
        private long end_time;
        /**
         * Held as a String, not a boolean, so any flag meaning is worked out by the caller.
         */
        private String forceopen;
        private long created;

        public String getActivity_url() {
            return activity_url;
        }

        public void setActivity_url(String activity_url) {
            this.activity_url = activity_url;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getModify() {
            return modify;
        }

        public void setModify(String modify) {
            this.modify = modify;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }

        public long getEnd_time() {
            return end_time;
        }

        public void setEnd_time(long end_time) {
            this.end_time = end_time;
        }

        public String getForceopen() {
            return forceopen;
        }

        public void setForceopen(String forceopen) {
            this.forceopen = forceopen;
        }

        public long getCreated() {
            return created;
        }

        public void setCreated(long created) {
            this.created = created;
        }
    }

}
