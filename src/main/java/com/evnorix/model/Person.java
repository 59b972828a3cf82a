/*
 * Models the signed-in user as a code, a message and a DataBean with identity, profile and account
 * fields, plus label_string, a list of Gxb labels. Every scalar is a String with no parsing or
 * checks, so absent keys stay null and any numeric reading, such as of score, is left to the
 * caller. The same object carries token next to the profile data, so code that keeps a Person
 * keeps that value too.
 */
package com.evnorix.model;

import java.util.List;

/**
 * The signed-in user: reply of login, info, edit_user, forget_pass.
 */
public class Person {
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
        private String id;
        private String user_nickname;
        private String sex;
        private String user_logo;
        /**
         * token sits on the same bean as the profile. Replacing a Person with a newer reply also
         * replaces its token, and a reply without the key leaves it null.
         */
        private String token;
        private String user_background;
        /**
         * birthday is a raw string. This class fixes no date format, so parsing it depends on what
         * the reply sends.
         */
        private String birthday;
        private String user_tel;
        /**
         * cart_status and cart_number are separate strings. No code here relates them or limits
         * their values.
         */
        private String cart_status;
        private String keep;
        /**
         * keep, fans, place, constellation, hobby and cause are free strings. The bean imposes no
         * range or format on any of them.
         */
        private String fans;
        private String place;
        private String constellation;
        private String hobby;
        private String cause;
        private String user_realname;
        private String cart_number;
        /**
         * score and order_id are strings. Integer.parseInt on score throws NumberFormatException
         * when it is null or empty.
         */
        private String score;
        private String order_id;
        /**
         * Despite its name, label_string is a list of Gxb objects, not a string, so a reply that
         * sends a plain string under this key does not match this type.
         */
        private List<Gxb> label_string;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getUser_logo() {
            return user_logo;
        }

        public void setUser_logo(String user_logo) {
            this.user_logo = user_logo;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getUser_background() {
            return user_background;
        }

        public void setUser_background(String user_background) {
            this.user_background = user_background;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getUser_tel() {
            return user_tel;
        }

        public void setUser_tel(String user_tel) {
            this.user_tel = user_tel;
        }

        public String getCart_status() {
            return cart_status;
        }

        public void setCart_status(String cart_status) {
            this.cart_status = cart_status;
        }

        public String getKeep() {
            return keep;
        }

        public void setKeep(String keep) {
            this.keep = keep;
        }

        public String getFans() {
            return fans;
        }

        public void setFans(String fans) {
            this.fans = fans;
        }

        public String getPlace() {
            return place;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public String getConstellation() {
            return constellation;
        }

        public void setConstellation(String constellation) {
            this.constellation = constellation;
        }

        public String getHobby() {
            return hobby;
        }

        public void setHobby(String hobby) {
            this.hobby = hobby;
        }

        public String getCause() {
            return cause;
        }

        public void setCause(String cause) {
            this.cause = cause;
        }

        public String getUser_realname() {
            return user_realname;
        }

        public void setUser_realname(String user_realname) {
            this.user_realname = user_realname;
        }

        public String getCart_number() {
            return cart_number;
        }

        public void setCart_number(String cart_number) {
            this.cart_number = cart_number;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public List<Gxb> getLabel_string() {
            return label_string;
        }

        public void setLabel_string(List<Gxb> label_string) {
            this.label_string = label_string;
        }

        /**
         * One label, an id with its label_name. Nothing here removes duplicates, so the list may
         * repeat ids.
         */
        public static class Gxb {
            private String id;
            private String label_name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLabel_name() {
                return label_name;
            }

            public void setLabel_name(String label_name) {
                this.label_name = label_name;
            }
        }
    }
}
