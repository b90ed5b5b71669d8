/*
 * Carries cID, brandID, placeID, repertoryID and a boolean flag between callers as a mutable
 * holder. flag reads false and the Strings read null until set.
 */
package com.valmetro.happyshopping.bean;

/**
 * 消息类
 */
public class MsgEvent1 {
    private  String cID;
    private String brandID;
    private String placeID;
    /**
     * Same five fields as MsgEventClassify and MsgEventHome but no shared supertype, so values
     * move between them field by field.
     */
    private boolean flag;

    public String getRepertoryID() {
        return repertoryID;
    }

    public void setRepertoryID(String repertoryID) {
        this.repertoryID = repertoryID;
    }

    private String repertoryID;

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
