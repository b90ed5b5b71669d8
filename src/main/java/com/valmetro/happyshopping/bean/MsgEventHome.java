/*
 * Another holder for cID, brandID, placeID, repertoryID and flag with plain getters and setters.
 * Being a distinct class, an instance cannot stand in for MsgEvent1 or MsgEventClassify.
 */
package com.valmetro.happyshopping.bean;

public class MsgEventHome {
    private String cID;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * Declared after its accessors; field order has no effect on behaviour in Java.
     */
    private boolean flag;
    private String brandID;
    private String placeID;

    public String getRepertoryID() {
        return repertoryID;
    }

    public void setRepertoryID(String repertoryID) {
        this.repertoryID = repertoryID;
    }

    private String repertoryID;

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
