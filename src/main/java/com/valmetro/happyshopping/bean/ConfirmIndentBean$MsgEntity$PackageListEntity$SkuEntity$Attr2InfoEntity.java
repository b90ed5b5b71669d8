package com.valmetro.happyshopping.bean;

/**
 * Same fields as the Attr1InfoEntity class but a separate type; the two can't be swapped.
 */
public class ConfirmIndentBean$MsgEntity$PackageListEntity$SkuEntity$Attr2InfoEntity {

    /**
     * Renaming a field changes the JSON key it reads, and the renamed field stays null.
     */
    private String attr_id;
    private String id;
    /**
     * All values, flags included, arrive as text; parse or compare with equals before use.
     */
    private String is_mul_sel;
    private String attr_val_id;
    private String attr_val_name;
    private String product_id;
    private String created;
    private String status;
    private String modify;
    private String relative_photo;
    private String attr_name;
    public void setAttr_id(String attr_id) {
        this.attr_id = attr_id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setIs_mul_sel(String is_mul_sel) {
        this.is_mul_sel = is_mul_sel;
    }
    public void setAttr_val_id(String attr_val_id) {
        this.attr_val_id = attr_val_id;
    }
    public void setAttr_val_name(String attr_val_name) {
        this.attr_val_name = attr_val_name;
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
    public void setModify(String modify) {
        this.modify = modify;
    }
    public void setRelative_photo(String relative_photo) {
        this.relative_photo = relative_photo;
    }
    public void setAttr_name(String attr_name) {
        this.attr_name = attr_name;
    }
    public String getAttr_id() {
        return attr_id;
    }
    public String getId() {
        return id;
    }
    public String getIs_mul_sel() {
        return is_mul_sel;
    }
    public String getAttr_val_id() {
        return attr_val_id;
    }
    public String getAttr_val_name() {
        return attr_val_name;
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
    public String getModify() {
        return modify;
    }
    public String getRelative_photo() {
        return relative_photo;
    }
    public String getAttr_name() {
        return attr_name;
    }

}
