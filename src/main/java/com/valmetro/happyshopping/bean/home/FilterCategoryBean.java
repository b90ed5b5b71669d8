/*
 * Groups a title, a flag read through isCanHighLow and an Integer-keyed map of attribute values,
 * alongside Attrs, which holds five int constants from 0 through 4.
 */
package com.valmetro.happyshopping.bean.home;

import java.util.Map;

public class FilterCategoryBean {
    String title;
    boolean isCanHighLow;
    Map<Integer, Object> mAttrs;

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

    /**
     * Takes a raw Map, so key and value types are not checked. The map is stored by reference and
     * returned as-is by getmAttrs.
     */
    public void setmAttrs(Map mAttrs) {
        this.mAttrs = mAttrs;
    }

    /**
     * Stores all three arguments directly; attrs may be null and is not copied.
     */
    public FilterCategoryBean(String title, boolean isCanHighLow, Map attrs) {
        this.title = title;
        this.isCanHighLow = isCanHighLow;
        mAttrs = attrs;
    }

    public static final class Attrs{

        /**
         * 文字大小
         */
        public final static int TEXTSIZE = 0x0;
        /**
         * 背景_被选中
         */
        public final static int BG_SELECTED = 0x1;  // 二进制= 0001
        /**
         * 背景_未选中
         */
        public final static int BG_UNSELECTED = 0x2;  // 二进制= 0010
        /**
         * 文本颜色_被选中
         */
        public final static int TEXTCOLOR_SELECTED = 0x3;  // 二进制= 0011
        /**
         * 文本颜色_未选中
         */
        public final static int TEXTCOLOR_UNSELECTED = 0x4;  // 二进制= 0100

    }
}
