package com.valmetro.happyshopping.bean;

import com.valmetro.happyshopping.bean.BaseHttpDataBean.MsgEntity.ChildEntity;

import java.util.List;

/**
 * One second-level category row of the older classify page (BaseClassficationFragment): cate1 is
 * its name, cate2 its id, child its third-level categories.
 */
public class GoodsBean {
    private String cate1;
    private String cate2;
    private List<ChildEntity> child;

    public GoodsBean(String cate1, String cate2, List<ChildEntity> child) {
        this.cate1 = cate1;
        this.cate2 = cate2;
        this.child = child;
    }

    public String getCate1() {
        return cate1;
    }

    public String getCate2() {
        return cate2;
    }

    public List<ChildEntity> getChild() {
        return child;
    }
}
