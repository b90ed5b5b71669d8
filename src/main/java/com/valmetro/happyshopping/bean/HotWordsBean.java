package com.valmetro.happyshopping.bean;

import java.util.List;

/**
 * Reply of /hotwords/index: the hot search words.
 */
public class HotWordsBean {

    private String status;
    private List<String> msg;

    public String getStatus() {
        return status;
    }

    public List<String> getMsg() {
        return msg;
    }
}
