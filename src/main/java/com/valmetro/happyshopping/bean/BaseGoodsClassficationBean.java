/*
 * Models a paged product-list response: a top-level status string plus a msg object that carries
 * page counters and a list of product entries. The three classes nest by containment only. The
 * outer bean holds one MsgEntity, which holds a List of ListEntity, and each level is filled and
 * read through plain setters and getters with no checks or derived values. A reader walks
 * getMsg(), then getList(), then each entry's getters, and any of those steps can yield null when
 * the matching part was never set.
 */
package com.valmetro.happyshopping.bean;

import java.util.List;

/**
 * The outer level keeps only status and msg; product data is reached through msg and is never
 * stored here directly.
 */
public class BaseGoodsClassficationBean {

    /**
     * status : ok
     * msg : {"page":1,"pages":1,"list":[{"ishots":"0","place_id":"5c2ca457093c11e5893d90b11c0ccfa1","brandname":"沛奥","cat_id_last":"","brand_id":"1d7b38ac0462451b950cad42f6efb3a2","modify":"1458109584","number":"1000.0000","isonsale":"0","pic":"/data/upload/201603/20160316103246_228.jpg","sku":"000013","cat_id_sec":"","cat_id_first":"","discount":"100","sale":"1","id":"13","cat_id":"5c16a0a4093c11e5893d90b11c0ccfa1","defautsku_id":"14","price":"999.0000","created":"1458109227","name":"沛奥黄桃汁","brandpic":"/data/upload/201603/20160316101410_88.jpg","place":"中国香港","isnew":"1","oldprice":"1300"},{"ishots":"0","place_id":"5c2ca457093c11e5893d90b11c0ccfa1","brandname":"沛奥","cat_id_last":"","brand_id":"1d7b38ac0462451b950cad42f6efb3a2","modify":"1458110041","number":"1000.0000","isonsale":"0","pic":"/data/upload/201603/20160316104035_929.jpg","sku":"000015","cat_id_sec":"","cat_id_first":"","discount":"100","sale":"1","id":"15","cat_id":"5c16a0d7093c11e5893d90b11c0ccfa1","defautsku_id":"16","price":"999.0000","created":"1458110035","name":"沛奥西柚汁","brandpic":"/data/upload/201603/20160316101410_88.jpg","place":"中国香港","isnew":"1","oldprice":"1300"},{"ishots":"0","place_id":"5c2ca457093c11e5893d90b11c0ccfa1","brandname":"沛奥","cat_id_last":"","brand_id":"1d7b38ac0462451b950cad42f6efb3a2","modify":"1458110469","number":"1000.0000","isonsale":"0","pic":"/data/upload/201603/20160316104751_345.jpg","sku":"000017","cat_id_sec":"","cat_id_first":"","discount":"100","sale":"1","id":"17","cat_id":"5c16a0d7093c11e5893d90b11c0ccfa1","defautsku_id":"18","price":"999.0000","created":"1458110465","name":"沛奥梨子汁","brandpic":"/data/upload/201603/20160316101410_88.jpg","place":"中国香港","isnew":"1","oldprice":"1300"},{"ishots":"0","place_id":"5c2ca457093c11e5893d90b11c0ccfa1","brandname":"雅诗格","cat_id_last":"","brand_id":"2ab84a34e294496b0a5d97a11c75e37c","modify":"1458105819","number":"1000.0000","isonsale":"0","pic":"/data/upload/201603/20160316093659_167.jpg","sku":"000009","cat_id_sec":"","cat_id_first":"","discount":"100","sale":"2","id":"9","cat_id":"5c16a07f093c11e5893d90b11c0ccfa1","defautsku_id":"10","price":"88.0000","created":"1458105415","name":"雅诗格夏威夷果奶酪曲奇饼干","brandpic":"/data/upload/201603/20160316094018_360.png","place":"中国香港","isnew":"0","oldprice":"200"},{"ishots":"0","place_id":"5c2ca457093c11e5893d90b11c0ccfa1","brandname":"雅诗格","cat_id_last":"","brand_id":"2ab84a34e294496b0a5d97a11c75e37c","modify":"1458105927","number":"1000.0000","isonsale":"0","pic":"/data/upload/201603/20160316093859_185.jpg","sku":"000011","cat_id_sec":"","cat_id_first":"","discount":"100","sale":"2","id":"11","cat_id":"5c16a07f093c11e5893d90b11c0ccfa1","defautsku_id":"12","price":"88.0000","created":"1458105925","name":"雅诗格草莓曲奇饼干","brandpic":"/data/upload/201603/20160316094018_360.png","place":"中国香港","isnew":"0","oldprice":"200"},{"ishots":"0","place_id":"5c2c14e4093c11e5893d90b11c0ccfa1","brandname":"迪欧","cat_id_last":"","brand_id":"2d412029b19ca59bcc9bd0ca28abe013","modify":"1439460052","number":"1000.0000","isonsale":"0","pic":"/data/upload/201508/13/20150813180728_794.jpg","sku":"8000111","cat_id_sec":"","cat_id_first":"","discount":"98","sale":"3","id":"10","cat_id":"5c165529093c11e5893d90b11c0ccfa1","defautsku_id":"11","price":"13.0000","created":"1439460011","name":"【进口牛奶】迪欧现代牧场低脂牛奶 228ml/12 纸箱 包邮","brandpic":"/data/upload/201508/13/20150813181052_606.jpg","place":"德国","isnew":"1","oldprice":"13"},{"ishots":"0","place_id":"5c2c14e4093c11e5893d90b11c0ccfa1","brandname":"迪欧","cat_id_last":"","brand_id":"2d412029b19ca59bcc9bd0ca28abe013","modify":"1439794627","number":"1000.0000","isonsale":"0","pic":"/data/upload/201508/17/20150817144313_632.jpg","sku":"8000182","cat_id_sec":"","cat_id_first":"","discount":"98","sale":"5","id":"19","cat_id":"5c16556d093c11e5893d90b11c0ccfa1","defautsku_id":"20","price":"46.0000","created":"1439795003","name":"迪欧 现代牧场 纯牛奶制品奶油 淡奶油(UHT灭菌)1000ml/瓶","brandpic":"/data/upload/201508/13/20150813181052_606.jpg","place":"德国","isnew":"1","oldprice":"48"},{"ishots":"1","place_id":"5c2c14e4093c11e5893d90b11c0ccfa1","brandname":"HAPPY BABY","cat_id_last":"5c16559d093c11e5893d90b11c0ccfa1","brand_id":"6e27c8d5c7696dcbee24766a23374e0e","modify":"1439799786","number":"1000.0000","isonsale":"0","pic":"/data/upload/201508/17/20150817155023_633.jpg","sku":"8000237","cat_id_sec":"5c1655b3093c11e5893d90b11c0ccfa1","cat_id_first":"5c1655aa093c11e5893d90b11c0ccfa1","discount":"80","sale":"10","id":"21","cat_id":"5c16555f093c11e5893d90b11c0ccfa1","defautsku_id":"22","price":"88.0000","created":"1439799869","name":"新西兰Karicare可瑞康 A2蛋白2段900g（2018新版标签PJ）","brandpic":"/data/upload/201508/13/20150813181957_955.jpg","place":"新西兰","isnew":"1","oldprice":"110"},{"ishots":"1","place_id":"5c2c14e4093c11e5893d90b11c0ccfa1","brandname":"SWISS MUM BEARS","cat_id_last":"5c1655c4093c11e5893d90b11c0ccfa1","brand_id":"eef47eb87cdf01a802796a01e6bc622c","modify":"1439803632","number":"1000.0000","isonsale":"0","pic":"/data/upload/201508/17/20150817164646_686.jpg","sku":"8000288","cat_id_sec":"5c1655bc093c11e5893d90b11c0ccfa1","cat_id_first":"5c1655aa093c11e5893d90b11c0ccfa1","discount":"32.5","sale":"9","id":"30","cat_id":"5c1655c6093c11e5893d90b11c0ccfa1","defautsku_id":"31","price":"78.0000","created":"1439802408","name":"瑞士瑞熊妈妈Swiss Mum Bears  新版蓝熊3段(12-24个月)900g","brandpic":"/data/upload/201508/17/20150817164514_408.png","place":"瑞士","isnew":"0","oldprice":"240"}]}
     */

    private String status;
    /**
     * page : 1  当前页码
     * pages : 1  总页数
     * list : [{"ishots":"0","place_id":"5c2ca457093c11e5893d90b11c0ccfa1","brandname":"沛奥","cat_id_last":"","brand_id":"1d7b38ac0462451b950cad42f6efb3a2","modify":"1458109584","number":"1000.0000","isonsale":"0","pic":"/data/upload/201603/20160316103246_228.jpg","sku":"000013","cat_id_sec":"","cat_id_first":"","discount":"100","sale":"1","id":"13","cat_id":"5c16a0a4093c11e5893d90b11c0ccfa1","defautsku_id":"14","price":"999.0000","created":"1458109227","name":"沛奥黄桃汁","brandpic":"/data/upload/201603/20160316101410_88.jpg","place":"中国香港","isnew":"1","oldprice":"1300"},{"ishots":"0","place_id":"5c2ca457093c11e5893d90b11c0ccfa1","brandname":"沛奥","cat_id_last":"","brand_id":"1d7b38ac0462451b950cad42f6efb3a2","modify":"1458110041","number":"1000.0000","isonsale":"0","pic":"/data/upload/201603/20160316104035_929.jpg","sku":"000015","cat_id_sec":"","cat_id_first":"","discount":"100","sale":"1","id":"15","cat_id":"5c16a0d7093c11e5893d90b11c0ccfa1","defautsku_id":"16","price":"999.0000","created":"1458110035","name":"沛奥西柚汁","brandpic":"/data/upload/201603/20160316101410_88.jpg","place":"中国香港","isnew":"1","oldprice":"1300"},{"ishots":"0","place_id":"5c2ca457093c11e5893d90b11c0ccfa1","brandname":"沛奥","cat_id_last":"","brand_id":"1d7b38ac0462451b950cad42f6efb3a2","modify":"1458110469","number":"1000.0000","isonsale":"0","pic":"/data/upload/201603/20160316104751_345.jpg","sku":"000017","cat_id_sec":"","cat_id_first":"","discount":"100","sale":"1","id":"17","cat_id":"5c16a0d7093c11e5893d90b11c0ccfa1","defautsku_id":"18","price":"999.0000","created":"1458110465","name":"沛奥梨子汁","brandpic":"/data/upload/201603/20160316101410_88.jpg","place":"中国香港","isnew":"1","oldprice":"1300"},{"ishots":"0","place_id":"5c2ca457093c11e5893d90b11c0ccfa1","brandname":"雅诗格","cat_id_last":"","brand_id":"2ab84a34e294496b0a5d97a11c75e37c","modify":"1458105819","number":"1000.0000","isonsale":"0","pic":"/data/upload/201603/20160316093659_167.jpg","sku":"000009","cat_id_sec":"","cat_id_first":"","discount":"100","sale":"2","id":"9","cat_id":"5c16a07f093c11e5893d90b11c0ccfa1","defautsku_id":"10","price":"88.0000","created":"1458105415","name":"雅诗格夏威夷果奶酪曲奇饼干","brandpic":"/data/upload/201603/20160316094018_360.png","place":"中国香港","isnew":"0","oldprice":"200"},{"ishots":"0","place_id":"5c2ca457093c11e5893d90b11c0ccfa1","brandname":"雅诗格","cat_id_last":"","brand_id":"2ab84a34e294496b0a5d97a11c75e37c","modify":"1458105927","number":"1000.0000","isonsale":"0","pic":"/data/upload/201603/20160316093859_185.jpg","sku":"000011","cat_id_sec":"","cat_id_first":"","discount":"100","sale":"2","id":"11","cat_id":"5c16a07f093c11e5893d90b11c0ccfa1","defautsku_id":"12","price":"88.0000","created":"1458105925","name":"雅诗格草莓曲奇饼干","brandpic":"/data/upload/201603/20160316094018_360.png","place":"中国香港","isnew":"0","oldprice":"200"},{"ishots":"0","place_id":"5c2c14e4093c11e5893d90b11c0ccfa1","brandname":"迪欧","cat_id_last":"","brand_id":"2d412029b19ca59bcc9bd0ca28abe013","modify":"1439460052","number":"1000.0000","isonsale":"0","pic":"/data/upload/201508/13/20150813180728_794.jpg","sku":"8000111","cat_id_sec":"","cat_id_first":"","discount":"98","sale":"3","id":"10","cat_id":"5c165529093c11e5893d90b11c0ccfa1","defautsku_id":"11","price":"13.0000","created":"1439460011","name":"【进口牛奶】迪欧现代牧场低脂牛奶 228ml/12 纸箱 包邮","brandpic":"/data/upload/201508/13/20150813181052_606.jpg","place":"德国","isnew":"1","oldprice":"13"},{"ishots":"0","place_id":"5c2c14e4093c11e5893d90b11c0ccfa1","brandname":"迪欧","cat_id_last":"","brand_id":"2d412029b19ca59bcc9bd0ca28abe013","modify":"1439794627","number":"1000.0000","isonsale":"0","pic":"/data/upload/201508/17/20150817144313_632.jpg","sku":"8000182","cat_id_sec":"","cat_id_first":"","discount":"98","sale":"5","id":"19","cat_id":"5c16556d093c11e5893d90b11c0ccfa1","defautsku_id":"20","price":"46.0000","created":"1439795003","name":"迪欧 现代牧场 纯牛奶制品奶油 淡奶油(UHT灭菌)1000ml/瓶","brandpic":"/data/upload/201508/13/20150813181052_606.jpg","place":"德国","isnew":"1","oldprice":"48"},{"ishots":"1","place_id":"5c2c14e4093c11e5893d90b11c0ccfa1","brandname":"HAPPY BABY","cat_id_last":"5c16559d093c11e5893d90b11c0ccfa1","brand_id":"6e27c8d5c7696dcbee24766a23374e0e","modify":"1439799786","number":"1000.0000","isonsale":"0","pic":"/data/upload/201508/17/20150817155023_633.jpg","sku":"8000237","cat_id_sec":"5c1655b3093c11e5893d90b11c0ccfa1","cat_id_first":"5c1655aa093c11e5893d90b11c0ccfa1","discount":"80","sale":"10","id":"21","cat_id":"5c16555f093c11e5893d90b11c0ccfa1","defautsku_id":"22","price":"88","created":"1439799869","name":"新西兰Karicare可瑞康 A2蛋白2段900g（2018新版标签PJ）","brandpic":"/data/upload/201508/13/20150813181957_955.jpg","place":"新西兰","isnew":"1","oldprice":"110"},{"ishots":"1","place_id":"5c2c14e4093c11e5893d90b11c0ccfa1","brandname":"SWISS MUM BEARS","cat_id_last":"5c1655c4093c11e5893d90b11c0ccfa1","brand_id":"eef47eb87cdf01a802796a01e6bc622c","modify":"1439803632","number":"1000.0000","isonsale":"0","pic":"/data/upload/201508/17/20150817164646_686.jpg","sku":"8000288","cat_id_sec":"5c1655bc093c11e5893d90b11c0ccfa1","cat_id_first":"5c1655aa093c11e5893d90b11c0ccfa1","discount":"32.5","sale":"9","id":"30","cat_id":"5c1655c6093c11e5893d90b11c0ccfa1","defautsku_id":"31","price":"78.0000","created":"1439802408","name":"瑞士瑞熊妈妈Swiss Mum Bears  新版蓝熊3段(12-24个月)900g","brandpic":"/data/upload/201508/17/20150817164514_408.png","place":"瑞士","isnew":"0","oldprice":"240"}]
     * records : null 总记录数
     * paging : 0
     */

    private MsgEntity msg;

    /**
     * status is kept as text and its value is not checked, so a success test must compare strings
     * with equals, since == compares references.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Stores the reference as given, null included, so later changes to that MsgEntity are seen
     * through getMsg.
     */
    public void setMsg(MsgEntity msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Returns null until setMsg has run, so callers must check the result before calling getList
     * or getPage on it.
     */
    public MsgEntity getMsg() {
        return msg;
    }

    /**
     * Being static, this nested class has no link to an outer instance and can be created on its
     * own, then attached with setMsg.
     */
    public static class MsgEntity {
        /**
         * page and pages are primitive ints, so when never set they read as 0 rather than null; a
         * fresh MsgEntity therefore reports page 0 of 0 pages.
         */
        private int page;
        private int pages;
        /**
         * records and paging are Strings even though they sit beside the int counters, so a
         * missing value stays null and a number must be parsed by the caller;
         * Integer.parseInt("12") gives 12, while parsing null throws NumberFormatException.
         */
        private String records;
        private String paging;
        /**
         * ishots : 0
         * place_id : 5c2ca457093c11e5893d90b11c0ccfa1
         * brandname : 沛奥
         * cat_id_last :
         * brand_id : 1d7b38ac0462451b950cad42f6efb3a2
         * modify : 1458109584
         * number : 1000.0000
         * isonsale : 0
         * pic : /data/upload/201603/20160316103246_228.jpg
         * sku : 000013
         * cat_id_sec :
         * cat_id_first :
         * discount : 100
         * sale : 1
         * id : 13
         * cat_id : 5c16a0a4093c11e5893d90b11c0ccfa1
         * defautsku_id : 14
         * price : 999.0000
         * created : 1458109227
         * name : 沛奥黄桃汁
         * brandpic : /data/upload/201603/20160316101410_88.jpg
         * place : 中国香港
         * isnew : 1
         * oldprice : 1300
         */

        private List<ListEntity> list;

        /**
         * No range check: zero, a negative value or a page greater than pages is stored as given.
         */
        public void setPage(int page) {
            this.page = page;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        /**
         * Keeps the caller's list object rather than a copy, so adding to or clearing that list
         * later changes what getList returns.
         */
        public void setList(List<ListEntity> list) {
            this.list = list;
        }

        public void setRecords(String records) {
            this.records = records;
        }

        public void setPaging(String paging) {
            this.paging = paging;
        }

        public int getPage() {
            return page;
        }

        public int getPages() {
            return pages;
        }

        /**
         * Hands out the stored list itself, null if setList never ran; an empty list stays empty,
         * so callers must test for both before indexing.
         */
        public List<ListEntity> getList() {
            return list;
        }

        public String getRecords() {
            return records;
        }

        public String getPaging() {
            return paging;
        }

        /**
         * One product entry whose 24 fields are all Strings, with no numeric or boolean types, so
         * flags, prices, counts and timestamps all arrive and leave as text.
         */
        public static class ListEntity {
            /**
             * Flag-like fields such as ishots, isonsale and isnew are text, so a check must
             * compare them with a string via equals rather than treat them as booleans.
             */
            private String ishots;
            /**
             * The id-style fields (place_id, brand_id, cat_id, cat_id_first, cat_id_sec,
             * cat_id_last) are stored independently; nothing here ties them together or checks one
             * against another, and an empty string is kept as empty rather than turned into null.
             */
            private String place_id;
            private String brandname;
            private String cat_id_last;
            private String brand_id;
            private String modify;
            /**
             * number is text; to compare it with another quantity, parse it first, e.g.
             * Float.parseFloat("1000.0000") gives 1000.0.
             */
            private String number;
            private String isonsale;
            /**
             * pic and brandpic hold their text exactly as set; nothing here adds a host or checks
             * the path, so any display code must build a full address itself.
             */
            private String pic;
            private String sku;
            private String cat_id_sec;
            private String cat_id_first;
            /**
             * discount, price and oldprice are separate Strings and none is derived from another;
             * a caller that needs arithmetic must parse each, e.g. Float.parseFloat("32.5") gives
             * 32.5.
             */
            private String discount;
            private String sale;
            private String id;
            private String cat_id;
            private String defautsku_id;
            private String price;
            /**
             * created and modify are text, so comparing them directly orders by characters ("9"
             * sorts after "10"); parse them to numbers before ordering entries by them.
             */
            private String created;
            private String name;
            private String brandpic;
            private String place;
            private String isnew;
            private String oldprice;

            /**
             * Every setter in this class only assigns; none trims, validates or converts, so null
             * and empty values pass straight through to the getters.
             */
            public void setIshots(String ishots) {
                this.ishots = ishots;
            }

            public void setPlace_id(String place_id) {
                this.place_id = place_id;
            }

            public void setBrandname(String brandname) {
                this.brandname = brandname;
            }

            public void setCat_id_last(String cat_id_last) {
                this.cat_id_last = cat_id_last;
            }

            public void setBrand_id(String brand_id) {
                this.brand_id = brand_id;
            }

            public void setModify(String modify) {
                this.modify = modify;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public void setIsonsale(String isonsale) {
                this.isonsale = isonsale;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

            public void setCat_id_sec(String cat_id_sec) {
                this.cat_id_sec = cat_id_sec;
            }

            public void setCat_id_first(String cat_id_first) {
                this.cat_id_first = cat_id_first;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public void setSale(String sale) {
                this.sale = sale;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setCat_id(String cat_id) {
                this.cat_id = cat_id;
            }

            public void setDefautsku_id(String defautsku_id) {
                this.defautsku_id = defautsku_id;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setCreated(String created) {
                this.created = created;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setBrandpic(String brandpic) {
                this.brandpic = brandpic;
            }

            public void setPlace(String place) {
                this.place = place;
            }

            public void setIsnew(String isnew) {
                this.isnew = isnew;
            }

            public void setOldprice(String oldprice) {
                this.oldprice = oldprice;
            }

            public String getIshots() {
                return ishots;
            }

            public String getPlace_id() {
                return place_id;
            }

            public String getBrandname() {
                return brandname;
            }

            public String getCat_id_last() {
                return cat_id_last;
            }

            public String getBrand_id() {
                return brand_id;
            }

            public String getModify() {
                return modify;
            }

            public String getNumber() {
                return number;
            }

            public String getIsonsale() {
                return isonsale;
            }

            public String getPic() {
                return pic;
            }

            public String getSku() {
                return sku;
            }

            public String getCat_id_sec() {
                return cat_id_sec;
            }

            public String getCat_id_first() {
                return cat_id_first;
            }

            public String getDiscount() {
                return discount;
            }

            public String getSale() {
                return sale;
            }

            /**
             * id is a String, so comparing two entries' ids needs equals, and "9" and "09" count
             * as different here even though both parse to 9.
             */
            public String getId() {
                return id;
            }

            public String getCat_id() {
                return cat_id;
            }

            public String getDefautsku_id() {
                return defautsku_id;
            }

            /**
             * Returns the text as stored; a caller that formats or sums prices must parse it, and
             * a null or empty value makes Float.parseFloat throw.
             */
            public String getPrice() {
                return price;
            }

            public String getCreated() {
                return created;
            }

            public String getName() {
                return name;
            }

            public String getBrandpic() {
                return brandpic;
            }

            public String getPlace() {
                return place;
            }

            public String getIsnew() {
                return isnew;
            }

            /**
             * Nothing here compares oldprice with price; a view that shows both must parse them
             * and compare them itself.
             */
            public String getOldprice() {
                return oldprice;
            }
        }
    }
}
