/*
 * Holds the record that SkuEntity exposes through attr1Info: eleven String fields, each with a
 * setter that stores the value unchanged and a getter that returns it.
 */
package com.valmetro.happyshopping.bean;

/**
 * Field for field the same as Attr2InfoEntity, yet the two are separate types, so a change to one
 * is not carried to the other and an instance of one cannot be passed where the other is expected.
 */
public class CheckLogisticsBean$MsgEntity$GoodsListEntity$SkuEntity$Attr1InfoEntity {

    private String id;
    private String product_id;
    private String attr_id;
    private String attr_name;
    private String attr_val_id;
    private String attr_val_name;
    /**
     * is_mul_sel is kept as a String, not a boolean; its text is returned as is and callers do
     * their own comparison.
     */
    private String is_mul_sel;
    private String relative_photo;
    private String status;
    private String modify;
    private String created;

    /**
     * Setters accept null; fields never set read back as null.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setAttr_id(String attr_id) {
        this.attr_id = attr_id;
    }

    public void setAttr_name(String attr_name) {
        this.attr_name = attr_name;
    }

    public void setAttr_val_id(String attr_val_id) {
        this.attr_val_id = attr_val_id;
    }

    public void setAttr_val_name(String attr_val_name) {
        this.attr_val_name = attr_val_name;
    }

    public void setIs_mul_sel(String is_mul_sel) {
        this.is_mul_sel = is_mul_sel;
    }

    public void setRelative_photo(String relative_photo) {
        this.relative_photo = relative_photo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setModify(String modify) {
        this.modify = modify;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getId() {
        return id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getAttr_id() {
        return attr_id;
    }

    public String getAttr_name() {
        return attr_name;
    }

    public String getAttr_val_id() {
        return attr_val_id;
    }

    public String getAttr_val_name() {
        return attr_val_name;
    }

    public String getIs_mul_sel() {
        return is_mul_sel;
    }

    public String getRelative_photo() {
        return relative_photo;
    }

    public String getStatus() {
        return status;
    }

    public String getModify() {
        return modify;
    }

    public String getCreated() {
        return created;
    }
}
