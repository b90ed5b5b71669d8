package com.valmetro.happyshopping.bean;

import java.util.List;

/**
 * page and pages are ints and start at 0; records is text and must be parsed before numeric use.
 */
public class CounselDataBean$MsgEntity {

    private int page;
    private int pages;
    /**
     * list is null until set; check before iterating.
     */
    private List<CounselDataBean$MsgEntity$ListEntity> list;
    private String records;
    private String paging;
    public void setPage(int page) {
        this.page = page;
    }
    public void setPages(int pages) {
        this.pages = pages;
    }
    public void setList(List<CounselDataBean$MsgEntity$ListEntity> list) {
        this.list = list;
    }
    public void setRecords(String records) {
        this.records = records;
    }
    public void setPaging(String paging) {
        this.paging = paging;
    }
    public int getPage() {
        return page;
    }
    public int getPages() {
        return pages;
    }
    public List<CounselDataBean$MsgEntity$ListEntity> getList() {
        return list;
    }
    public String getRecords() {
        return records;
    }
    public String getPaging() {
        return paging;
    }
}
