/*
 * Gathers several kinds of object reply into one envelope whose DataBean has eleven string fields.
 * Each reply fills only the keys it sends and leaves the rest null. There is no logic: every field
 * has a plain getter and setter.
 */
package com.evnorix.model;

/**
 * Object reply {data:{...}}: abouts / help_detail / carousel_detail / push_detail (content),
 * score_rate (score, score_rate_use, score_rate_max), my_contract (contract fields).
 */
public class Comment {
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

    public static class DataBean {
        /**
         * For a reply carrying only content, the other ten fields stay null, so reading score or
         * rent_price there gives null rather than an empty string.
         */
        private String content;
        /**
         * score, score_rate_use and score_rate_max are all text, and any ratio between them needs
         * parsing first. For example, Integer.parseInt("50") gives 50, while "50.5" makes
         * Integer.parseInt throw NumberFormatException.
         */
        private String score;
        private String score_rate_use;
        private String score_rate_max;
        /**
         * order_contract through user are seven contract fields; nothing here links them to the
         * score fields.
         */
        private String order_contract;
        private String time;
        private String month;
        /**
         * rent_price and deposit are strings, so joining them with + concatenates the text: "1500"
         * + "3000" gives "15003000", not 4500.
         */
        private String rent_price;
        private String deposit;
        private String rent_address;
        private String user;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getScore_rate_use() {
            return score_rate_use;
        }

        public void setScore_rate_use(String score_rate_use) {
            this.score_rate_use = score_rate_use;
        }

        public String getScore_rate_max() {
            return score_rate_max;
        }

        public void setScore_rate_max(String score_rate_max) {
            this.score_rate_max = score_rate_max;
        }

        public String getOrder_contract() {
            return order_contract;
        }

        public void setOrder_contract(String order_contract) {
            this.order_contract = order_contract;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getRent_price() {
            return rent_price;
        }

        public void setRent_price(String rent_price) {
            this.rent_price = rent_price;
        }

        public String getDeposit() {
            return deposit;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public String getRent_address() {
            return rent_address;
        }

        public void setRent_address(String rent_address) {
            this.rent_address = rent_address;
        }

        public String getUser() {
            return user;
        }

        public void setUser(String user) {
            this.user = user;
        }
    }
}
