/*
 * Holds a status String and a list of MsgEntity records, each carrying id, category_id, brand_id,
 * created, brandname, brandpic and pic as Strings. Unlike the logistics beans, the record type
 * here is a real static nested class, referenced as ClassficationBrandBean.MsgEntity.
 */
package com.valmetro.happyshopping.bean;

import java.util.List;

public class ClassficationBrandBean {

    private String status;
    /**
     * msg may be null or empty; getMsg returns the stored list itself, not a copy.
     */
    private List<ClassficationBrandBean.MsgEntity> msg;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMsg(List<ClassficationBrandBean.MsgEntity> msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public List<ClassficationBrandBean.MsgEntity> getMsg() {
        return msg;
    }

    /**
     * Static, so instances exist without any outer ClassficationBrandBean; its setters store
     * values unchanged.
     */
    public static class MsgEntity {

        private String id;
        private String category_id;
        private String brand_id;
        private String created;
        private String brandname;
        /**
         * brandpic and pic are two independent fields; nothing here picks one over the other.
         */
        private String brandpic;
        private String pic;

        public void setId(String id) {
            this.id = id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setBrandname(String brandname) {
            this.brandname = brandname;
        }

        public void setBrandpic(String brandpic) {
            this.brandpic = brandpic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getId() {
            return id;
        }

        public String getCategory_id() {
            return category_id;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public String getCreated() {
            return created;
        }

        public String getBrandname() {
            return brandname;
        }

        public String getBrandpic() {
            return brandpic;
        }

        public String getPic() {
            return pic;
        }
    }
}
