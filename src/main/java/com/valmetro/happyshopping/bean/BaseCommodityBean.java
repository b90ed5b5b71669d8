/*
 * Holds one commodity's identifiers, name, prices, state, picture and discount value as plain
 * mutable fields. Nothing is validated or derived, so each getter returns exactly what was last
 * set or passed to a constructor.
 */
package com.valmetro.happyshopping.bean;

/**
 * 商品基础类
 */
public class BaseCommodityBean {
    /**
     * brandID, repertoryID, placeID, cID and goodsID are written only through their setters. No
     * constructor fills them, so they stay null until set.
     */
    private  String brandID;
    private  String repertoryID;

    public String getPlaceID() {
        return placeID;
    }

    public void setPlaceID(String placeID) {
        this.placeID = placeID;
    }

    private String placeID;

    public String getcID() {
        return cID;
    }

    /**
     * Stored as an int, unlike the String isdiscount of ShoppingCartBean.MsgEntity, so a value
     * copied from a cart line needs parsing first, e.g. Integer.parseInt("1") gives 1.
     */
    private int isdiscount;

    public int getIsdiscount() {
        return isdiscount;
    }

    public void setIsdiscount(int isdiscount) {
        this.isdiscount = isdiscount;
    }

    public String getRepertoryID() {
        return repertoryID;
    }

    public void setRepertoryID(String repertoryID) {
        this.repertoryID = repertoryID;
    }

    public void setcID(String cID) {
        this.cID = cID;
    }

    private  String cID;

    public String getBrandID() {
        return brandID;
    }

    public void setBrandID(String brandID) {
        this.brandID = brandID;
    }

    private  String goodsID;

    public String getGoodsID() {
        return goodsID;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    private String goodsName;
    private double goodsPrice;

    public BaseCommodityBean() {
    }

    /**
     * Leaves goodsOldPrice at 0.0 and goodsState at 0, and every id field at null; e.g. new
     * BaseCommodityBean(9.9, "a", "b.png") gives getGoodsOldPrice() == 0.0.
     */
    public BaseCommodityBean(double goodsPrice, String goodsName, String goodsPic) {
        this.goodsPrice = goodsPrice;
        this.goodsName = goodsName;
        this.goodsPic = goodsPic;
    }

    /**
     * The overloads differ by argument order: here the name comes first, while the three-argument
     * form starts with the price, so swapping a String and a double picks a different constructor
     * or fails to compile.
     */
    public BaseCommodityBean(String goodsName, double goodsPrice, double goodsOldPrice, int goodsState, String goodsPic) {
        this.goodsName = goodsName;
        this.goodsPrice = goodsPrice;
        this.goodsOldPrice = goodsOldPrice;
        this.goodsState = goodsState;
        this.goodsPic = goodsPic;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public double getGoodsOldPrice() {
        return goodsOldPrice;
    }

    public void setGoodsOldPrice(double goodsOldPrice) {
        this.goodsOldPrice = goodsOldPrice;
    }

    public int getGoodsState() {
        return goodsState;
    }

    public void setGoodsState(int goodsState) {
        this.goodsState = goodsState;
    }

    /**
     * Declared after their accessors; field order has no effect on behaviour.
     */
    private double goodsOldPrice;
    private int goodsState;

    public String getGoodsPic() {
        return goodsPic;
    }

    public void setGoodsPic(String goodsPic) {
        this.goodsPic = goodsPic;
    }

    private String goodsPic;

}
