/*
 * Maps a page of comments as data.data, an array of DataBan. Each DataBan holds the comment's id,
 * the author's uid, nickname and logo, the text and time, the reply and praise counts, is_praise,
 * and an optional source object with a single nickname. PingLunInfo reuses DataBean for a
 * comment's replies, so a field change here affects both replies.
 */
package com.evnorix.model;

import java.util.List;

/**
 * Reply of comment_list: a page of comments.
 */
public class PingLunList {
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
         * The array sits one level under data and is read as getData().getData(). Either level may
         * be null when its key is absent.
         */
        private List<DataBan> data;

        public List<DataBan> getData() {
            return data;
        }

        public void setData(List<DataBan> data) {
            this.data = data;
        }

        public static class DataBan {
            /**
             * id and uid are separate keys. Either stays null when absent, and no code here checks
             * them.
             */
            private String id;
            private String uid;
            private String user_nickname;
            private String user_logo;
            private String content;
            private String create_time;
            /**
             * comment_num and praise_num are strings. Integer.parseInt throws
             * NumberFormatException on null or empty values, so showing a count as a number needs
             * a guard.
             */
            private String comment_num;
            private String praise_num;
            private String is_praise;
            /**
             * source is an object holding only source_user_nickname. It is null when the reply
             * omits it, so reading the nickname needs a null check on source first.
             */
            private SourceBean source;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getComment_num() {
                return comment_num;
            }

            public void setComment_num(String comment_num) {
                this.comment_num = comment_num;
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

            public SourceBean getSource() {
                return source;
            }

            public void setSource(SourceBean source) {
                this.source = source;
            }

            public static class SourceBean {
                private String source_user_nickname;

                public String getSource_user_nickname() {
                    return source_user_nickname;
                }

                public void setSource_user_nickname(String source_user_nickname) {
                    this.source_user_nickname = source_user_nickname;
                }
            }
        }
    }
}
