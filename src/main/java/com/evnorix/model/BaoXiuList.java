/*
 * Shapes a paged reply as an envelope, a DataBean and a list of Dataean rows. The same row type
 * serves both repairs and bills, so each row has the fields of both kinds and a given reply fills
 * only some of them, leaving the rest null. All three levels implement Serializable, which lets
 * one row travel on its own. The only non-string field is check, an int.
 */
package com.evnorix.model;

import java.io.Serializable;
import java.util.List;

/**
 * Paged list {data:{data:[...]}}: repair_list (repairs) and expenses_list (bills).
 * A row goes as the "info" extra, hence Serializable.
 */
public class BaoXiuList implements Serializable {
    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Serializing a DataBean also serializes its list and every row in it, so each element type
     * must stay Serializable.
     */
    public static class DataBean implements Serializable {
        /**
         * The getter returns this same list reference, so changes made through it change the bean.
         */
        private List<Dataean> data;

        public List<Dataean> getData() {
            return data;
        }

        public void setData(List<Dataean> data) {
            this.data = data;
        }

        public static class Dataean implements Serializable {
            private String id;
            private String title;
            private String content;
            private String create_time;
            /**
             * status is text; compare it with equals, since == on strings tests identity.
             */
            private String status;
            /**
             * This is null when absent and may be empty, so check its size before reading index 0.
             */
            private List<String> smeta;
            /**
             * start_date and end_date are separate strings; nothing here checks that one precedes
             * the other.
             */
            private String start_date;
            private String end_date;
            private String remark;
            /**
             * The price is kept as text, so arithmetic needs parsing. Double.parseDouble throws
             * NumberFormatException on an empty string and NullPointerException on null.
             */
            private String price;
            private String expenses_type;
            /**
             * As a primitive int, this is 0 rather than null when never set.
             */
            private int check;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public List<String> getSmeta() {
                return smeta;
            }

            public void setSmeta(List<String> smeta) {
                this.smeta = smeta;
            }

            public String getStart_date() {
                return start_date;
            }

            public void setStart_date(String start_date) {
                this.start_date = start_date;
            }

            public String getEnd_date() {
                return end_date;
            }

            public void setEnd_date(String end_date) {
                this.end_date = end_date;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getExpenses_type() {
                return expenses_type;
            }

            public void setExpenses_type(String expenses_type) {
                this.expenses_type = expenses_type;
            }

            public int getCheck() {
                return check;
            }

            public void setCheck(int check) {
                this.check = check;
            }
        }
    }
}
