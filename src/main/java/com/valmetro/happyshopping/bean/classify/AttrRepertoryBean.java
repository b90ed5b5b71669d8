/*
 * Holds the /attr/repertory reply: status plus a msg object whose list gives each bonded
 * warehouse's id and name.
 */
package com.valmetro.happyshopping.bean.classify;

import java.util.List;

/**
 * Reply of /attr/repertory: the bonded warehouses of a category, under msg.list.
 */
public class AttrRepertoryBean {

    private String status;
    private MsgEntity msg;

    public String getStatus() {
        return status;
    }

    public MsgEntity getMsg() {
        return msg;
    }

    public static class MsgEntity {
        /**
         * Warehouses sit one level down, under msg.list, unlike replies whose msg is the list
         * itself.
         */
        private List<ListEntity> list;

        public List<ListEntity> getList() {
            return list;
        }

        public static class ListEntity {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
