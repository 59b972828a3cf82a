/*
 * Models one comment with its replies. DataBean holds the commenter (uid, nickname, logo), the
 * content, the creation time, the praise count and is_praise, plus list typed as
 * PingLunList.DataBean. Because of that reuse, replies arrive as list.data, an array of DataBan
 * with the same fields as a top-level comment list.
 */
package com.evnorix.model;

/**
 * Reply of comment_detail: one comment and a page of its replies.
 */
public class PingLunInfo {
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
         * Unlike PingLunList.DataBan, the root comment has no id, comment_num or source, so those
         * values are not available from this bean.
         */
        private String uid;
        private String user_nickname;
        private String user_logo;
        private String content;
        private String create_time;
        private String praise_num;
        /**
         * praise_num and is_praise are separate strings. The bean does not tie is_praise to the
         * count, so code that changes one must update the other itself.
         */
        private String is_praise;
        /**
         * Null when the reply has no list key, and a list that is present can still have a null
         * data array.
         */
        private PingLunList.DataBean list;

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

        public String getPraise_num() {
            return praise_num;
        }

        public void setPraise_num(String praise_num) {
            this.praise_num = praise_num;
        }

        public String getIs_praise() {
            return is_praise;
        }

        public void setIs_praise(String is_praise) {
            this.is_praise = is_praise;
        }

        public PingLunList.DataBean getList() {
            return list;
        }

        public void setList(PingLunList.DataBean list) {
            this.list = list;
        }
    }
}
