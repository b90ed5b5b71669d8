/*
 * Defines five int constants, valued 0 to 4, with the same names and values as
 * FilterCategoryBeen.Attrs.
 */
package com.valmetro.happyshopping.bean;

public final class FilterCategoryBean$Attrs {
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
