/*
 * Holds one shipment record as a plain data object: twelve private String fields, each with a
 * setter that stores the given value unchanged and a getter that returns it. Nothing is parsed or
 * checked, so ids, times and states stay text and a null passes straight through.
 */
package com.valmetro.happyshopping.bean;

/**
 * The dollar signs are ordinary characters in this top-level class name;
 * CheckLogisticsBean$MsgEntity holds an instance in its express field, so renaming this class
 * means editing that field type and its accessors too.
 */
public class CheckLogisticsBean$MsgEntity$ExpressEntity {

    private String id;
    private String invoiceid;
    private String com;
    private String trackingno;
    private String expressresult;
    private String expressmodify;
    private String balance;
    /**
     * status and statusname are set independently; nothing here keeps the two consistent.
     */
    private String status;
    private String created;
    private String modify;
    private String comname;
    private String statusname;

    /**
     * Setters accept null and overwrite whatever was there; a field never set reads back as null.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setInvoiceid(String invoiceid) {
        this.invoiceid = invoiceid;
    }

    public void setCom(String com) {
        this.com = com;
    }

    public void setTrackingno(String trackingno) {
        this.trackingno = trackingno;
    }

    public void setExpressresult(String expressresult) {
        this.expressresult = expressresult;
    }

    public void setExpressmodify(String expressmodify) {
        this.expressmodify = expressmodify;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setModify(String modify) {
        this.modify = modify;
    }

    public void setComname(String comname) {
        this.comname = comname;
    }

    public void setStatusname(String statusname) {
        this.statusname = statusname;
    }

    public String getId() {
        return id;
    }

    public String getInvoiceid() {
        return invoiceid;
    }

    public String getCom() {
        return com;
    }

    public String getTrackingno() {
        return trackingno;
    }

    public String getExpressresult() {
        return expressresult;
    }

    public String getExpressmodify() {
        return expressmodify;
    }

    public String getBalance() {
        return balance;
    }

    public String getStatus() {
        return status;
    }

    public String getCreated() {
        return created;
    }

    public String getModify() {
        return modify;
    }

    public String getComname() {
        return comname;
    }

    public String getStatusname() {
        return statusname;
    }
}
