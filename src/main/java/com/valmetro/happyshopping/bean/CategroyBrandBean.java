package com.valmetro.happyshopping.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Sub-categories and brands of one category for the older classify page (BaseClassficationFragment).
 */
public class CategroyBrandBean {

    /**
     * The second-level categories, one GoodsBean each.
     */
    public static class CategoryEntity {
        private ArrayList<GoodsBean> list = new ArrayList<>();

        public ArrayList<GoodsBean> getList() {
            return list;
        }
    }

    /**
     * The brand part: id and pic of the "热门品牌" header, then the brands (entries of /category/brand).
     */
    public static class BrandEntity {
        private String id;
        private String pic;
        private List<BeanEntity> list;

        public BrandEntity(String id, String pic, List<BeanEntity> list) {
            this.id = id;
            this.pic = pic;
            this.list = list;
        }

        public String getId() {
            return id;
        }

        public String getPic() {
            return pic;
        }

        public List<BeanEntity> getList() {
            return list;
        }

        /**
         * One brand of the category, as /category/brand sends it.
         */
        public static class BeanEntity {
            private String id;
            private String brand_id;
            private String brandname;
            private String pic;

            public String getId() {
                return id;
            }

            public String getBrand_id() {
                return brand_id;
            }

            public String getBrandname() {
                return brandname;
            }

            public String getPic() {
                return pic;
            }
        }
    }
}
