package com.valmetro.happyshopping.bean.home;

import java.util.List;

/**
 * Reply of /activity: the activity pop-up picture and the page it opens.
 */
public class ActivityBean {

    private String status;
    private List<MsgEntity> msg;

    public String getStatus() {
        return status;
    }

    public List<MsgEntity> getMsg() {
        return msg;
    }

    public static class MsgEntity {
        private String pic_url;
        private String activity_url;

        public String getPic_url() {
            return pic_url;
        }

        public String getActivity_url() {
            return activity_url;
        }
    }
}
