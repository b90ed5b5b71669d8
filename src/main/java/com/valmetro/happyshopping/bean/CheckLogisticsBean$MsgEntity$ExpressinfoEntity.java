/*
 * Holds one entry of the expressinfo list kept by CheckLogisticsBean$MsgEntity: six String values
 * plus an int, each stored and returned unchanged by its setter and getter.
 */
package com.valmetro.happyshopping.bean;

/**
 * 物流节点
 */

public class CheckLogisticsBean$MsgEntity$ExpressinfoEntity {
    /**
     * An int has no null state, so this reads 0 until setImageView is called; its accessors use
     * ImageView casing while the field itself is lowercase.
     */
    private int imageview;//imageview资源
    private String sot_location;
    private String sot_add_time;
    private String sot_description;
    private String sot_type;
    private String tracking_number;
    private String status_desc;

    public int getImageView() {
        return imageview;
    }

    public void setImageView(int imageview) {
        this.imageview = imageview;
    }

    /**
     * No setter here trims or validates, so empty or null strings are kept as given.
     */
    public void setSot_location(String sot_location) {
        this.sot_location = sot_location;
    }

    public void setSot_add_time(String sot_add_time) {
        this.sot_add_time = sot_add_time;
    }

    public void setSot_description(String sot_description) {
        this.sot_description = sot_description;
    }

    public void setSot_type(String sot_type) {
        this.sot_type = sot_type;
    }

    public void setTracking_number(String tracking_number) {
        this.tracking_number = tracking_number;
    }

    public void setStatus_desc(String status_desc) {
        this.status_desc = status_desc;
    }

    public String getSot_location() {
        return sot_location;
    }

    public String getSot_add_time() {
        return sot_add_time;
    }

    public String getSot_description() {
        return sot_description;
    }

    public String getSot_type() {
        return sot_type;
    }

    public String getTracking_number() {
        return tracking_number;
    }

    public String getStatus_desc() {
        return status_desc;
    }
}
