package com.valmetro.happyshopping.bean.home;

import java.util.List;

/**
 * Reply of /counse/index: one page of the questions asked about a goods item (same shape as
 * bean.CounselDataBean).
 */
public class CounselListBean {

    private String status;
    private MsgEntity msg;

    public String getStatus() {
        return status;
    }

    public MsgEntity getMsg() {
        return msg;
    }

    public static class MsgEntity {
        private int page;
        private int pages;
        private String records;
        private List<ListEntity> list;

        public int getPages() {
            return pages;
        }

        public List<ListEntity> getList() {
            return list;
        }

        /**
         * One question; created and modify are epoch seconds as text.
         */
        public static class ListEntity {
            private String id;
            private String product_id;
            private String content;
            private String reply;
            private String created;
            private String modify;

            public String getContent() {
                return content;
            }

            public String getReply() {
                return reply;
            }

            public String getCreated() {
                return created;
            }

            public String getModify() {
                return modify;
            }
        }
    }
}
