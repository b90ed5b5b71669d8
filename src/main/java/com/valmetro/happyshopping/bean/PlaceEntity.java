package com.valmetro.happyshopping.bean;

import java.util.List;

/**
 * Places of origin of one category for the older classify page (BaseClassficationFragment).
 */
public class PlaceEntity {

    /**
     * The place part: pic of the "好货产地" header, then the places.
     */
    public static class PlaceBeanEntity {
        private String pic;
        private List<PlaceList.ListBean> list;

        public PlaceBeanEntity(String pic, List<PlaceList.ListBean> list) {
            this.pic = pic;
            this.list = list;
        }

        public String getPic() {
            return pic;
        }

        public List<PlaceList.ListBean> getList() {
            return list;
        }
    }

    public static class PlaceList {

        /**
         * One place of origin, as /category/place sends it.
         */
        public static class ListBean {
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
}
