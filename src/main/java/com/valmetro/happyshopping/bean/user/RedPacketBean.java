/*
 * Holds a reply whose msg carries a NumEntity of three int counts and three lists, used, overdue
 * and unused. The elements of all three lists share the same five text fields. The code stores
 * what the parser writes and returns it unchanged. Nothing ties usednum, overduenum or unusednum
 * to the sizes of the matching lists, so counts and list sizes can disagree.
 */
package com.valmetro.happyshopping.bean.user;

import java.util.List;

public class RedPacketBean {

    private String status;
    private MsgEntity msg;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMsg(MsgEntity msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public MsgEntity getMsg() {
        return msg;
    }

    public static class MsgEntity {

        /**
         * A single object. When it is absent it is null, and getNum().getUsednum() then throws
         * NullPointerException.
         */
        private NumEntity num;
        /**
         * Each list is null, not empty, when its key is missing. A list's size is not checked
         * against the matching count in num.
         */
        private List<UsedEntity> used;
        private List<OverdueEntity> overdue;
        private List<UnusedEntity> unused;

        public void setNum(NumEntity num) {
            this.num = num;
        }

        public void setUsed(List<UsedEntity> used) {
            this.used = used;
        }

        public void setOverdue(List<OverdueEntity> overdue) {
            this.overdue = overdue;
        }

        public void setUnused(List<UnusedEntity> unused) {
            this.unused = unused;
        }

        public NumEntity getNum() {
            return num;
        }

        public List<UsedEntity> getUsed() {
            return used;
        }

        public List<OverdueEntity> getOverdue() {
            return overdue;
        }

        public List<UnusedEntity> getUnused() {
            return unused;
        }

        /**
         * All three counts are ints, so a missing key reads as 0 and a fractional value fails the
         * parse.
         */
        public static class NumEntity {

            private int usednum;
            private int overduenum;
            private int unusednum;

            public void setUsednum(int usednum) {
                this.usednum = usednum;
            }

            public void setOverduenum(int overduenum) {
                this.overduenum = overduenum;
            }

            public void setUnusednum(int unusednum) {
                this.unusednum = unusednum;
            }

            public int getUsednum() {
                return usednum;
            }

            public int getOverduenum() {
                return overduenum;
            }

            public int getUnusednum() {
                return unusednum;
            }
        }

        /**
         * UnusedEntity, OverdueEntity and UsedEntity have identical fields but are separate types.
         * A List<UsedEntity> cannot be passed where a List<UnusedEntity> is expected, so shared
         * display code needs an overload for each class.
         */
        public static class UnusedEntity {

            /**
             * amount and minamount are text as received. Comparing them needs numeric parsing,
             * since a string comparison puts "10" before "9".
             */
            private String amount;
            private String minamount;
            private String catename;
            /**
             * starttime and endtime are kept as raw strings. No date format is fixed here, so
             * ordering or expiry checks depend on how the caller parses them.
             */
            private String starttime;
            private String endtime;

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setMinamount(String minamount) {
                this.minamount = minamount;
            }

            public void setCatename(String catename) {
                this.catename = catename;
            }

            public void setStarttime(String starttime) {
                this.starttime = starttime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public String getAmount() {
                return amount;
            }

            public String getMinamount() {
                return minamount;
            }

            public String getCatename() {
                return catename;
            }

            public String getStarttime() {
                return starttime;
            }

            public String getEndtime() {
                return endtime;
            }
        }

        public static class OverdueEntity {

            private String amount;
            private String minamount;
            private String catename;
            private String starttime;
            private String endtime;

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setMinamount(String minamount) {
                this.minamount = minamount;
            }

            public void setCatename(String catename) {
                this.catename = catename;
            }

            public void setStarttime(String starttime) {
                this.starttime = starttime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public String getAmount() {
                return amount;
            }

            public String getMinamount() {
                return minamount;
            }

            public String getCatename() {
                return catename;
            }

            public String getStarttime() {
                return starttime;
            }

            public String getEndtime() {
                return endtime;
            }
        }

        public static class UsedEntity {

            private String amount;
            private String minamount;
            private String catename;
            private String starttime;
            private String endtime;

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setMinamount(String minamount) {
                this.minamount = minamount;
            }

            public void setCatename(String catename) {
                this.catename = catename;
            }

            public void setStarttime(String starttime) {
                this.starttime = starttime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public String getAmount() {
                return amount;
            }

            public String getMinamount() {
                return minamount;
            }

            public String getCatename() {
                return catename;
            }

            public String getStarttime() {
                return starttime;
            }

            public String getEndtime() {
                return endtime;
            }
        }
    }
}
