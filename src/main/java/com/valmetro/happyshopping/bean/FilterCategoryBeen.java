/*
 * Holds a filter entry with the same fields, accessors and all-argument constructor as
 * FilterCategoryBean, plus a nested Attrs class of five int constants valued 0 to 4. The
 * constructor and setmAttrs store the given map itself, not a copy, so later edits by the caller
 * show through getmAttrs().
 */
package com.valmetro.happyshopping.bean;

import java.util.Map;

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

    public static final class Attrs {
        /**
         * Compile-time constants are inlined where used, so changing a value needs the code that
         * reads it recompiled.
         */
        public final static int TEXTSIZE = 0;

        //背景选中状态
        public final static int BG_SELECTED = 1;
        //背景非选中状态
        public final static int BG_UNSELECTED = 2;

        //文字选中颜色
        public final static int TEXTCOLOR_SELECTED = 3;
        //文字非选中颜色
        public final static int TEXTCOLOR_UNSELECTED = 4;
    }
}
