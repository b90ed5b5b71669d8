package com.valmetro.happyshopping.bean;

import java.util.List;

public class ClassficationBrandBean {

    private String status;
    /**
     * Here msg is a list, unlike the single object in CheckLogisticsBean. It is null when the key
     * is absent.
     */
    private List<ClassficationBrandBean$MsgEntity> msg;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMsg(List<ClassficationBrandBean$MsgEntity> msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public List<ClassficationBrandBean$MsgEntity> getMsg() {
        return msg;
    }
}
