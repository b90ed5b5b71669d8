/*
 * Holds a filter entry: a title, a flag read by isCanHighLow(), and an Integer-keyed map of values
 * of any type; its one constructor takes all three, so there is no no-argument form, and the
 * package-private fields let classes in this package set them without the setters.
 */
package com.valmetro.happyshopping.bean;

import java.util.Map;

public class FilterCategoryBean {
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

    public FilterCategoryBean(String title, boolean isCanHighLow, Map mAttrs) {
        this.title = title;
        this.isCanHighLow = isCanHighLow;
        this.mAttrs = mAttrs;
    }
}
