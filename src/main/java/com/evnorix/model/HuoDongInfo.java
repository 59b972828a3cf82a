/*
 * Holds one detail object as an envelope and a DataBean of twelve string fields. A detail reply
 * fills the fields it sends, and the rest stay null. Nothing here parses, formats or checks any
 * value.
 */
package com.evnorix.model;

/**
 * Reply of activity_detail (party, review, expert) and the code/msg reply of comments.
 */
public class HuoDongInfo {
    private String code;
    private String msg;
    /**
     * Check getData() for null before chaining, since a reply carrying only code and msg has no
     * object here and getData().getTitle() would throw NullPointerException.
     */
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
     * Unlike a HuoDong row, this detail object has no id field, so the caller has to keep the id
     * it used to fetch it.
     */
    public static class DataBean {
        private String title;
        private String logo;
        /**
         * shop, skill and manifesto are null whenever the reply omits them, which a view setting
         * text from them must allow for.
         */
        private String shop;
        private String skill;
        private String manifesto;
        private String source;
        private String create_time;
        /**
         * This count is held as text. Integer.parseInt("12") gives 12, while an absent key leaves
         * null, which Integer.parseInt rejects with NumberFormatException.
         */
        private String total_rea_num;
        /**
         * detail is kept as one string, exactly as received.
         */
        private String detail;
        private String site;
        /**
         * attending_date and expiration_date match the same-named fields of a HuoDong row in name
         * and type, so a value can be copied between the two without conversion.
         */
        private String attending_date;
        private String expiration_date;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getShop() {
            return shop;
        }

        public void setShop(String shop) {
            this.shop = shop;
        }

        public String getSkill() {
            return skill;
        }

        public void setSkill(String skill) {
            this.skill = skill;
        }

        public String getManifesto() {
            return manifesto;
        }

        public void setManifesto(String manifesto) {
            this.manifesto = manifesto;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getTotal_rea_num() {
            return total_rea_num;
        }

        public void setTotal_rea_num(String total_rea_num) {
            this.total_rea_num = total_rea_num;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getSite() {
            return site;
        }

        public void setSite(String site) {
            this.site = site;
        }

        public String getAttending_date() {
            return attending_date;
        }

        public void setAttending_date(String attending_date) {
            this.attending_date = attending_date;
        }

        public String getExpiration_date() {
            return expiration_date;
        }

        public void setExpiration_date(String expiration_date) {
            this.expiration_date = expiration_date;
        }
    }
}
