/*
 * Plain holder of a group header's name, picture and brand id. brandId can be set but has no
 * getter here, so only name and pic are read back.
 */
package com.valmetro.happyshopping.bean;

/**
 * 列表中的分组标题项 (名称, 图片, 品牌ID); 不能声明msg字段, 子类自己声明
 */
public class BaseBean {

    private String name;
    private String pic;
    private String brandId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setBrandId(String brandId) {
        this.brandId = brandId;
    }
}
