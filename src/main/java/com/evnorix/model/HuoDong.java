/*
 * Turns a paged reply into an envelope, a DataBean and a list of DataBeans rows, with one row type
 * serving every kind of list the reply can hold. The row therefore has eighteen string fields
 * covering titles, places, dates, people and flags. Any single list fills only the fields it sends
 * and leaves the rest null. No field is parsed or checked here; callers read each through its
 * getter.
 */
package com.evnorix.model;

import java.util.List;

/**
 * Paged list reply {data:{data:[...]}}: parties, reviews, experts, messages, help,
 * score log (myScoreLIst) and praise list (praise_list).
 */
public class HuoDong {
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
         * This is null when the reply has no inner list. Otherwise the getter returns this same
         * list, so adding or removing rows through it changes the bean.
         */
        private List<DataBeans> data;

        public List<DataBeans> getData() {
            return data;
        }

        public void setData(List<DataBeans> data) {
            this.data = data;
        }

        /**
         * Unlike BaoXiuList rows, these rows are not Serializable, so a row cannot be passed as a
         * Serializable extra or saved through Java serialization as it is.
         */
        public static class DataBeans {
            private String id;
            /**
             * title and logo are shared by every list kind that sends them, so changing their type
             * affects all of those kinds at once.
             */
            private String title;
            private String logo;
            private String create_time;
            private String site;
            /**
             * take_status, type, sex and is_keep are flags kept as text. Compare them with equals
             * with the literal on the left, so a null field yields false instead of
             * NullPointerException.
             */
            private String take_status;
            /**
             * attending_date and expiration_date are plain strings; nothing here checks that the
             * first falls before the second.
             */
            private String attending_date;
            private String expiration_date;
            private String shop;
            private String skill;
            private String manifesto;
            private String type;
            /**
             * score is text. Integer.parseInt("5") gives 5, while an empty string or null throws
             * NumberFormatException.
             */
            private String score;
            /**
             * uid and the user_ fields are separate from the row's own id and logo, and uid and id
             * hold different keys.
             */
            private String uid;
            private String user_nickname;
            private String user_logo;
            private String sex;
            private String is_keep;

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

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getSite() {
                return site;
            }

            public void setSite(String site) {
                this.site = site;
            }

            public String getTake_status() {
                return take_status;
            }

            public void setTake_status(String take_status) {
                this.take_status = take_status;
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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getScore() {
                return score;
            }

            public void setScore(String score) {
                this.score = score;
            }

            public String getUid() {
                return uid;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public void setUser_nickname(String user_nickname) {
                this.user_nickname = user_nickname;
            }

            public String getUser_logo() {
                return user_logo;
            }

            public void setUser_logo(String user_logo) {
                this.user_logo = user_logo;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getIs_keep() {
                return is_keep;
            }

            public void setIs_keep(String is_keep) {
                this.is_keep = is_keep;
            }
        }
    }
}
