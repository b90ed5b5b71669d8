/*
 * Holds a grouped shopping-cart reply: status plus a list of groups, each with a key, a name, its
 * cart items and a group-level checked flag; items add their own checked flag and compare by id.
 */
package com.valmetro.happyshopping.bean.cart;

import java.util.List;

/**
 * 分组购物车：msg 为分组列表，每组含若干购物车条目
 */
public class CartBean {

    private String status;
    private List<MsgEntity> msg;

    public String getStatus() {
        return status;
    }

    public List<MsgEntity> getMsg() {
        return msg;
    }

    /**
     * 分组
     */
    public static class MsgEntity {
        private String key;
        private String name;
        private List<ListEntity> list;
        /**
         * Group selection kept on the client through setChecked; nothing here links it to the
         * items' own checked flags.
         */
        private boolean checked;

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public List<ListEntity> getList() {
            return list;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    /**
     * 购物车条目，字段同 ShoppingCartBean.MsgEntity，按 id 比较
     */
    public static class ListEntity extends ShoppingCartBean.MsgEntity {
        private boolean checked;

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        @Override
        public boolean equals(Object o) {
            // Equal only to another ListEntity with the same non-null id; an item whose id is null
            // equals nothing, itself included.
            return o instanceof ListEntity && getId() != null && getId().equals(((ListEntity) o).getId());
        }

        @Override
        public int hashCode() {
            return getId() == null ? 0 : getId().hashCode();
        }
    }
}
