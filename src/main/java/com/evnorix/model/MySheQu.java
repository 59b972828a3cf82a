/*
 * Models a user profile reply: header fields about one user (sex, keep, is_keep, fans, nickname
 * and logo) plus list, a page of posts typed as SheQuList.DataBean. Because that type is reused,
 * this reply's page shape follows SheQuList, and a change there changes how list binds here.
 */
package com.evnorix.model;

/**
 * Reply of community_content: a user's header plus a page of their posts.
 */
public class MySheQu {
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
        private String sex;
        /**
         * keep, is_keep and fans are held as raw strings, so any numeric or yes/no reading of them
         * is left to the caller. Integer.parseInt throws NumberFormatException on null or empty
         * text.
         */
        private String keep;
        private String is_keep;
        private String fans;
        private String user_nickname;
        private String user_logo;
        /**
         * Null when the key is absent, so the header fields can be present while list is not.
         */
        private SheQuList.DataBean list;

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getKeep() {
            return keep;
        }

        public void setKeep(String keep) {
            this.keep = keep;
        }

        public String getIs_keep() {
            return is_keep;
        }

        public void setIs_keep(String is_keep) {
            this.is_keep = is_keep;
        }

        public String getFans() {
            return fans;
        }

        public void setFans(String fans) {
            this.fans = fans;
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

        public SheQuList.DataBean getList() {
            return list;
        }

        public void setList(SheQuList.DataBean list) {
            this.list = list;
        }
    }
}
