package com.valmetro.happyshopping.bean;

import java.util.Map;

/**
 * Same shape as FilterCategoryBean but a separate type; one can't stand in for the other. The map
 * is kept by reference.
 */
public class FilterCategoryBeen {
    String title;
    boolean isCanHighLow;
    Map<Integer,Object> mAttrs;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCanHighLow() {
        return isCanHighLow;
    }

    public void setCanHighLow(boolean canHighLow) {
        isCanHighLow = canHighLow;
    }

    public Map<Integer, Object> getmAttrs() {
        return mAttrs;
    }

    public void setmAttrs(Map mAttrs) {
        this.mAttrs = mAttrs;
    }

    public FilterCategoryBeen(String title, boolean isCanHighLow, Map mAttrs) {
        this.title = title;
        this.isCanHighLow = isCanHighLow;
        this.mAttrs = mAttrs;
    }
}
