package com.valmetro.happyshopping.bean;

/**
 * Wrapper with a status string and msg; msg is null until set.
 */
public class CounselDataBean {

    private String status;
    private CounselDataBean$MsgEntity msg;
    public void setStatus(String status) {
        this.status = status;
    }
    public void setMsg(CounselDataBean$MsgEntity msg) {
        this.msg = msg;
    }
    public String getStatus() {
        return status;
    }
    public CounselDataBean$MsgEntity getMsg() {
        return msg;
    }


}
