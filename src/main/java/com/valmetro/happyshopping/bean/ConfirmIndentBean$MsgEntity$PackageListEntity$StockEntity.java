package com.valmetro.happyshopping.bean;

import com.google.gson.annotations.SerializedName;

public class ConfirmIndentBean$MsgEntity$PackageListEntity$StockEntity {

    /**
     * double is a Java keyword, so the annotation maps that JSON key onto doubl; keep it when
     * renaming the field.
     */
    @SerializedName("double") private int doubl;
    private String id;
    /**
     * Missing int keys read as 0, so zero and absent look alike.
     */
    private int num;
    private String cost;
    private int skuid;
    private String repertoryid;
    public void setDoubl(int doubl) {
        this.doubl = doubl;
    }
    public void setId(String id) {
        this.id = id;
    }
    public void setNum(int num) {
        this.num = num;
    }
    public void setCost(String cost) {
        this.cost = cost;
    }
    public void setSkuid(int skuid) {
        this.skuid = skuid;
    }
    public void setRepertoryid(String repertoryid) {
        this.repertoryid = repertoryid;
    }
    public int getDoubl() {
        return doubl;
    }
    public String getId() {
        return id;
    }
    public int getNum() {
        return num;
    }
    public String getCost() {
        return cost;
    }
    public int getSkuid() {
        return skuid;
    }
    public String getRepertoryid() {
        return repertoryid;
    }

}
