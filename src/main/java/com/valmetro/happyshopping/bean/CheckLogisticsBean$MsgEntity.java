/*
 * Holds the body of a logistics record: a shipment's ids and state as Strings, one ExpressEntity
 * in express, the goods lines in goodsList and the tracking entries in expressinfo.
 * CheckLogisticsBean reaches it through getMsg, and the SKU, stock and attribute records are
 * reached from here through nested getters.
 */
package com.valmetro.happyshopping.bean;

import java.util.List;

public class CheckLogisticsBean$MsgEntity {

    private String id;
    private String invoiceid;
    private String repertoryid;
    private String status;
    /**
     * expressid is stored apart from express; nothing here checks that it matches the id inside
     * the ExpressEntity.
     */
    private String expressid;
    private String created;
    private String modify;
    private String statusname;
    private CheckLogisticsBean$MsgEntity$ExpressEntity express;
    /**
     * Both lists keep the order in which they were set; this class neither sorts nor copies them,
     * and either may be null.
     */
    private List<CheckLogisticsBean$MsgEntity$GoodsListEntity> goodsList;
    private List<CheckLogisticsBean$MsgEntity$ExpressinfoEntity> expressinfo;

    public void setId(String id) {
        this.id = id;
    }

    public void setInvoiceid(String invoiceid) {
        this.invoiceid = invoiceid;
    }

    public void setRepertoryid(String repertoryid) {
        this.repertoryid = repertoryid;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setExpressid(String expressid) {
        this.expressid = expressid;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setModify(String modify) {
        this.modify = modify;
    }

    public void setStatusname(String statusname) {
        this.statusname = statusname;
    }

    /**
     * With a null express, getExpress returns null, so a chained call such as
     * getExpress().getTrackingno() needs a check first.
     */
    public void setExpress(CheckLogisticsBean$MsgEntity$ExpressEntity express) {
        this.express = express;
    }

    public void setGoodsList(List<CheckLogisticsBean$MsgEntity$GoodsListEntity> goodsList) {
        this.goodsList = goodsList;
    }

    public void setExpressinfo(List<CheckLogisticsBean$MsgEntity$ExpressinfoEntity> expressinfo) {
        this.expressinfo = expressinfo;
    }

    public String getId() {
        return id;
    }

    public String getInvoiceid() {
        return invoiceid;
    }

    public String getRepertoryid() {
        return repertoryid;
    }

    public String getStatus() {
        return status;
    }

    public String getExpressid() {
        return expressid;
    }

    public String getCreated() {
        return created;
    }

    public String getModify() {
        return modify;
    }

    public String getStatusname() {
        return statusname;
    }

    public CheckLogisticsBean$MsgEntity$ExpressEntity getExpress() {
        return express;
    }

    public List<CheckLogisticsBean$MsgEntity$GoodsListEntity> getGoodsList() {
        return goodsList;
    }

    public List<CheckLogisticsBean$MsgEntity$ExpressinfoEntity> getExpressinfo() {
        return expressinfo;
    }
}
