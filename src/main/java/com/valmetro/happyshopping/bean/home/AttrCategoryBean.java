/*
 * Models a two-level tree of categories under a status string. msg holds the top-level entries,
 * and each entry may carry a child list of entries that have the same scalar fields but no further
 * children. Setters store values as given and getters return them unchanged, so the tree has
 * whatever shape the caller assembled, and no parent or level checks run here.
 */
package com.valmetro.happyshopping.bean.home;

import java.util.List;

public class AttrCategoryBean {

    private String status;
    /**
     * A list of top-level entries rather than a paged object; it is null until setMsg runs.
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

    public static class MsgEntity {

        private String id;
        private String created;
        private String name;
        private String modify;
        private String pic;
        /**
         * parent_id and level are text and are not checked against the entry's position in the
         * tree, so a child may carry any parent_id regardless of the enclosing id.
         */
        private String parent_id;
        /**
         * isshow is kept as text, and nothing here filters entries by it.
         */
        private String isshow;
        private String level;
        /**
         * Null when never set, so callers walking the tree must treat both null and an empty list
         * as no children.
         */
        private List<ChildEntity> child;

        public void setId(String id) {
            this.id = id;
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

        public void setIsshow(String isshow) {
            this.isshow = isshow;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setChild(List<ChildEntity> child) {
            this.child = child;
        }

        public String getId() {
            return id;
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

        public String getIsshow() {
            return isshow;
        }

        public String getLevel() {
            return level;
        }

        public List<ChildEntity> getChild() {
            return child;
        }

        /**
         * Has the same eight scalar fields as the enclosing entry but no child list, so depth
         * stops at two; deeper levels would need a new field here.
         */
        public static class ChildEntity {

            private String id;
            private String created;
            private String name;
            private String modify;
            private String pic;
            private String parent_id;
            private String isshow;
            private String level;

            /**
             * Setters store each value as given, null included.
             */
            public void setId(String id) {
                this.id = id;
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

            public void setIsshow(String isshow) {
                this.isshow = isshow;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            /**
             * Getters return fields directly, or null for anything not set.
             */
            public String getId() {
                return id;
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

            public String getIsshow() {
                return isshow;
            }

            public String getLevel() {
                return level;
            }
        }
    }
}
