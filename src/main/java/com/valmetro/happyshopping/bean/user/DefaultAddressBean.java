package com.valmetro.happyshopping.bean.user;

/**
 * Wrapper with a status string and msg; msg is null until set.
 */
public class DefaultAddressBean {

    private String status;
    private DefaultAddressBean$MsgEntity msg;
    public void setStatus(String status) {
        this.status = status;
    }
    public void setMsg(DefaultAddressBean$MsgEntity msg) {
        this.msg = msg;
    }
    public String getStatus() {
        return status;
    }
    public DefaultAddressBean$MsgEntity getMsg() {
        return msg;
    }

}
