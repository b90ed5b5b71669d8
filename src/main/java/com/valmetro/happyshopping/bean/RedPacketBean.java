/*
 * Holds a status string and one MsgEntity that splits entries three ways, into used, overdue and
 * unused lists, alongside a NumEntity of three counts. Each level is filled and read only through
 * setters and getters, with no checks, copying or derived values. UsedEntity, OverdueEntity and
 * UnusedEntity declare the same five string fields but are separate types, so a list of one cannot
 * be assigned to a field of another without building new objects.
 */
package com.valmetro.happyshopping.bean;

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
         * The counts in num are stored apart from the lists; nothing here sets usednum from
         * used.size() or checks that they match, so with two items in used and usednum set to 5,
         * both values are returned as given.
         */
        private NumEntity num;
        /**
         * Each list reference is kept and returned as is, not copied; before its setter runs, a
         * getter returns null, which callers must tell apart from an empty list.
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
         * All three counters are int, so an unset count reads 0 and is never null.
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
         * Has the same fields as UsedEntity and UnusedEntity, but a change to one of the three
         * types leaves the others untouched, so a new field must be added to each type that should
         * carry it.
         */
        public static class OverdueEntity {
            private String amount;
            /**
             * amount and minamount are text, so comparing them needs a parse first;
             * Double.parseDouble("50") gives 50.0, and text that is not a number throws
             * NumberFormatException.
             */
            private String minamount;
            private String catename;
            /**
             * starttime and endtime are kept as strings with no parsing or order check, so an end
             * before the start is stored unchanged.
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

        /**
         * Holds the same five strings as the other two entry types; which list an entry sits in,
         * not any field inside it, is all that marks it as used, overdue or unused.
         */
        public static class UnusedEntity {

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

        /**
         * Mirrors OverdueEntity field for field and carries no flag of its own, so moving an entry
         * between lists means creating an object of the target type and copying its five fields.
         */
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
