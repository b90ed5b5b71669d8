/*
 * Models a response whose msg is a list of nodes, each carrying eight text fields and a list of
 * child nodes with the same eight fields. The nesting is exactly two levels: MsgEntity holds a
 * List of ChildEntity, and ChildEntity has no list of its own, so deeper levels have no place
 * here. Values go in through setters and come out through getters unchanged, and a child is tied
 * to its parent only by the list that holds it.
 */
package com.valmetro.happyshopping.bean;

import java.util.List;

/**
 * Here msg is the list itself, not an object wrapping a list, so callers iterate getMsg() directly
 * after a null check.
 */
public class BaseHttpDataBean {


    /**
     * status : ok
     * msg : [{"child":[{"id":"9","isshow":"1","level":"1","created":"1457487886","name":"时令蔬菜","modify":"1457487886","pic":"","parent_id":"0"},{"id":"10","isshow":"1","level":"1","created":"1457487895","name":"新鲜肉类","modify":"1457487895","pic":"","parent_id":"0"},{"id":"11","isshow":"1","level":"1","created":"1457488927","name":"海鲜水产","modify":"1457488927","pic":"","parent_id":"0"},{"id":"12","isshow":"1","level":"1","created":"1457489053","name":"日常水果","modify":"1457489053","pic":"","parent_id":"0"}],"id":"1","isshow":"1","level":"1","created":"1457110643","name":"有机时蔬","modify":"1457110643","pic":"","parent_id":"0"}]
     */

    private String status;
    /**
     * child : [{"id":"9","isshow":"1","level":"1","created":"1457487886","name":"时令蔬菜","modify":"1457487886","pic":"","parent_id":"0"},{"id":"10","isshow":"1","level":"1","created":"1457487895","name":"新鲜肉类","modify":"1457487895","pic":"","parent_id":"0"},{"id":"11","isshow":"1","level":"1","created":"1457488927","name":"海鲜水产","modify":"1457488927","pic":"","parent_id":"0"},{"id":"12","isshow":"1","level":"1","created":"1457489053","name":"日常水果","modify":"1457489053","pic":"","parent_id":"0"}]
     * id : 1
     * isshow : 1
     * level : 1
     * created : 1457110643
     * name : 有机时蔬
     * modify : 1457110643
     * pic :
     * parent_id : 0
     */

    private List<MsgEntity> msg;

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Stores the given list reference without copying; both null and an empty list are accepted
     * and returned as they are.
     */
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
     * Static nested class that can be built without an outer instance; its eight scalar fields
     * match ChildEntity's one for one, plus the child list.
     */
    public static class MsgEntity {
        private String id;
        private String isshow;
        private String level;
        private String created;
        private String name;
        private String modify;
        private String pic;
        /**
         * parent_id and level are plain text and are not checked against the nesting, so a
         * top-level entry can carry any value in them; code that relies on them must compare
         * strings, e.g. "1".equals(level).
         */
        private String parent_id;
        /**
         * id : 9
         * isshow : 1
         * level : 1
         * created : 1457487886
         * name : 时令蔬菜
         * modify : 1457487886
         * pic :
         * parent_id : 0
         */

        private List<ChildEntity> child;

        /**
         * Stores the caller's list directly, so later edits to it show through getChild; it stays
         * null if never set, so check it before iterating.
         */
        public void setChild(List<ChildEntity> child) {
            this.child = child;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsshow(String isshow) {
            this.isshow = isshow;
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

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public List<ChildEntity> getChild() {
            return child;
        }

        public String getId() {
            return id;
        }

        public String getIsshow() {
            return isshow;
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

        public String getPic() {
            return pic;
        }

        public String getParent_id() {
            return parent_id;
        }

        /**
         * Leaf level with the same fields as MsgEntity minus child, so a ChildEntity cannot hold
         * further nodes; moving data up a level means copying the eight fields by hand.
         */
        public static class ChildEntity {
            private String id;
            private String isshow;
            private String level;
            private String created;
            private String name;
            private String modify;
            private String pic;
            private String parent_id;

            public void setId(String id) {
                this.id = id;
            }

            public void setIsshow(String isshow) {
                this.isshow = isshow;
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

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setParent_id(String parent_id) {
                this.parent_id = parent_id;
            }

            public String getId() {
                return id;
            }

            public String getIsshow() {
                return isshow;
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

            public String getPic() {
                return pic;
            }

            public String getParent_id() {
                return parent_id;
            }
        }
    }
}
