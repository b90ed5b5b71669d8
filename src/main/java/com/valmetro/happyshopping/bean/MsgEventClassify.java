/*
 * Holds the same five values as MsgEvent1 (cID, brandID, placeID, repertoryID and flag) in a
 * separate type. Setters store values as given and getters return them unchanged, with false and
 * null as defaults.
 */
package com.valmetro.happyshopping.bean;

public class MsgEventClassify {
    /**
     * A plain boolean, so flag has no null state.
     */
    private  boolean flag;
    private  String cID;
    private String brandID;
    private String placeID;
    private String repertoryID;

    public String getRepertoryID() {
        return repertoryID;
    }

    public void setRepertoryID(String repertoryID) {
        this.repertoryID = repertoryID;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getcID() {
        return cID;
    }

    public void setcID(String cID) {
        this.cID = cID;
    }

    public String getBrandID() {
        return brandID;
    }

    public void setBrandID(String brandID) {
        this.brandID = brandID;
    }

    public String getPlaceID() {
        return placeID;
    }

    public void setPlaceID(String placeID) {
        this.placeID = placeID;
    }

}
