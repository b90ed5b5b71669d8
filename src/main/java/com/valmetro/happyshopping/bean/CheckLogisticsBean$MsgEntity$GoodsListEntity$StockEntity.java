/*
 * Holds one stock entry of a goods line: five String fields and two ints, stored and returned
 * unchanged by plain setters and getters.
 */
package com.valmetro.happyshopping.bean;

import com.google.gson.annotations.SerializedName;

public class CheckLogisticsBean$MsgEntity$GoodsListEntity$StockEntity {

    private String id;
    private String repertoryid;
    private String skuid;
    @SerializedName("double")
    private String doubleX;
    private String cost;
    /**
     * num and sid are ints and read 0 when unset; cost beside them stays a String.
     */
    private int num;
    private int sid;

    public void setId(String id) {
        this.id = id;
    }

    public void setRepertoryid(String repertoryid) {
        this.repertoryid = repertoryid;
    }

    public void setSkuid(String skuid) {
        this.skuid = skuid;
    }

    public void setDoubleX(String doubleX) {
        this.doubleX = doubleX;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public String getId() {
        return id;
    }

    public String getRepertoryid() {
        return repertoryid;
    }

    public String getSkuid() {
        return skuid;
    }

    public String getDoubleX() {
        return doubleX;
    }

    public String getCost() {
        return cost;
    }

    public int getNum() {
        return num;
    }

    public int getSid() {
        return sid;
    }
}
