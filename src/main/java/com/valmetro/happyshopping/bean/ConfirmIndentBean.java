package com.valmetro.happyshopping.bean;

/**
 * Top-level reply holding a status string and msg; msg stays null when the reply has no msg key.
 */
public class ConfirmIndentBean {

    private String status;
    private ConfirmIndentBean$MsgEntity msg;
    public void setStatus(String status) {
        this.status = status;
    }
    public void setMsg(ConfirmIndentBean$MsgEntity msg) {
        this.msg = msg;
    }
    public String getStatus() {
        return status;
    }
    public ConfirmIndentBean$MsgEntity getMsg() {
        return msg;
    }

}
