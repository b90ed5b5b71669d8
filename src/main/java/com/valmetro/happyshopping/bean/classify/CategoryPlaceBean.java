/*
 * Holds the /category/place reply: status and a list whose entries give each place's id, name and
 * picture.
 */
package com.valmetro.happyshopping.bean.classify;

import java.util.List;

/**
 * Reply of /category/place: the places of origin of a category.
 */
public class CategoryPlaceBean {

    private String status;
    /**
     * msg is the list itself here, with no wrapper object in between.
     */
    private List<MsgEntity> msg;

    public String getStatus() {
        return status;
    }

    public List<MsgEntity> getMsg() {
        return msg;
    }

    public static class MsgEntity {
        private String id;
        private String name;
        private String pic;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }
}
