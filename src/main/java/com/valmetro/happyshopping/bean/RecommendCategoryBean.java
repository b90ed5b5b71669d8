/*
 * Groups a title, a numeric id and a list of BaseCommodityBean items, built through a two-argument
 * constructor and changed through setters.
 */
package com.valmetro.happyshopping.bean;

import java.util.List;

public class RecommendCategoryBean {

    String title;
    int categoryId;//标识该品牌
    List<BaseCommodityBean> Commoditys;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<BaseCommodityBean> getCommoditys() {
        return Commoditys;
    }

    public void setCommoditys(List<BaseCommodityBean> commoditys) {
        Commoditys = commoditys;
    }

    /**
     * The only constructor takes the title and the list, so any caller must supply both, and
     * categoryId stays 0 until setCategoryId runs.
     */
    public  RecommendCategoryBean(String title,List<BaseCommodityBean> commoditys)
    {
        this.title = title;
        Commoditys = commoditys;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }
}
