/*
 * Holds a paged list response: a status string and a MsgEntity with the current page, the page
 * count, records and paging as text, and a list of ListEntity entries. The classes only store and
 * return values; nothing here checks that page lies within pages or that the list size agrees with
 * records.
 */
package com.valmetro.happyshopping.bean;

import java.util.List;

public class CounselDataBean {

    private String status;
    private CounselDataBean.MsgEntity msg;
    public void setStatus(String status) {
        this.status = status;
    }
    public void setMsg(CounselDataBean.MsgEntity msg) {
        this.msg = msg;
    }
    public String getStatus() {
        return status;
    }
    public CounselDataBean.MsgEntity getMsg() {
        return msg;
    }


    public static class MsgEntity {

        /**
         * Both default to 0, so a bean never filled reads page 0 of 0, and a loop guarded by page
         * < pages runs no times.
         */
        private int page;
        private int pages;
        /**
         * Stored and returned as the same reference, not a copy, and null until set, so callers
         * iterating it need a null check.
         */
        private List<CounselDataBean.MsgEntity.ListEntity> list;
        /**
         * Text, unlike the int page fields; numeric use needs Integer.parseInt, which throws
         * NumberFormatException on null or non-digit text.
         */
        private String records;
        /**
         * paging is text and is only stored and returned; nothing here reads or builds it.
         */
        private String paging;
        public void setPage(int page) {
            this.page = page;
        }
        public void setPages(int pages) {
            this.pages = pages;
        }
        public void setList(List<CounselDataBean.MsgEntity.ListEntity> list) {
            this.list = list;
        }
        public void setRecords(String records) {
            this.records = records;
        }
        public void setPaging(String paging) {
            this.paging = paging;
        }
        public int getPage() {
            return page;
        }
        public int getPages() {
            return pages;
        }
        public List<CounselDataBean.MsgEntity.ListEntity> getList() {
            return list;
        }
        public String getRecords() {
            return records;
        }
        public String getPaging() {
            return paging;
        }

        /**
         * One entry of the list in CounselDataBean.MsgEntity; every value, ids and dates included, is a
         * String and starts null.
         */
        public static class ListEntity {

            private String content;
            /**
             * Ids, including product_id and userid, are text, so leading zeros survive and
             * comparisons use equals.
             */
            private String id;
            private String product_id;
            private String created;
            private String status;
            private String isdel;
            private String userid;
            private String modify;
            /**
             * reply stays null until set, so a caller showing it must handle null as well as empty
             * text.
             */
            private String reply;
            private String ipaddress;
            public void setContent(String content) {
                this.content = content;
            }
            public void setId(String id) {
                this.id = id;
            }
            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }
            public void setCreated(String created) {
                this.created = created;
            }
            public void setStatus(String status) {
                this.status = status;
            }
            public void setIsdel(String isdel) {
                this.isdel = isdel;
            }
            public void setUserid(String userid) {
                this.userid = userid;
            }
            public void setModify(String modify) {
                this.modify = modify;
            }
            public void setReply(String reply) {
                this.reply = reply;
            }
            public void setIpaddress(String ipaddress) {
                this.ipaddress = ipaddress;
            }
            public String getContent() {
                return content;
            }
            public String getId() {
                return id;
            }
            public String getProduct_id() {
                return product_id;
            }
            public String getCreated() {
                return created;
            }
            public String getStatus() {
                return status;
            }
            public String getIsdel() {
                return isdel;
            }
            public String getUserid() {
                return userid;
            }
            public String getModify() {
                return modify;
            }
            public String getReply() {
                return reply;
            }
            public String getIpaddress() {
                return ipaddress;
            }
        }
    }
}
