/*
 * Holds one address record as twelve text fields, each with a plain setter and getter and no
 * checks or conversion. Nothing is derived or shared: a field stays null until its setter runs,
 * and each getter returns whatever was last stored.
 */
package com.valmetro.happyshopping.bean;

public class AddressItemBean {

    /**
     * status : 1
     * created : 1463317511
     * quote : 0
     * modify : 1463405931
     */

    private String uid;
    /**
     * Every field is a String, created and modify included, so a caller that needs a number must
     * parse it itself; a malformed value fails only at that parse, not when it is stored here.
     */
    private String id;
    private String detail;
    private String status;
    private String created;
    private String quote;
    private String tel;
    private String name;
    private String modify;
    private String idcard;
    private String areaid;
    private String fullname;

    /**
     * Setters accept any value, null or empty included, and overwrite the old value without
     * comparing to it.
     */
    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setModify(String modify) {
        this.modify = modify;
    }

    public void setIdcard(String idcard) {
        this.idcard = idcard;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getUid() {
        return uid;
    }

    public String getId() {
        return id;
    }

    public String getDetail() {
        return detail;
    }

    public String getStatus() {
        return status;
    }

    public String getCreated() {
        return created;
    }

    public String getQuote() {
        return quote;
    }

    public String getTel() {
        return tel;
    }

    public String getName() {
        return name;
    }

    public String getModify() {
        return modify;
    }

    public String getIdcard() {
        return idcard;
    }

    public String getAreaid() {
        return areaid;
    }

    public String getFullname() {
        return fullname;
    }
}
