/*
 * Holds one page of community rows in a double-wrapped reply: the outer data object holds an inner
 * data array, so a caller reaches the rows through getData().getData(). Each row carries ids, the
 * author, the post text, counts as strings, per-user flags, images and a local int check. Since
 * several endpoints share this shape, one row type covers all of them, and any field an endpoint
 * does not send stays null. Names follow the reply's snake_case keys so a property-name JSON
 * mapper can fill the tree through the setters.
 */
package com.evnorix.model;

import java.util.List;

/**
 * Paged list of community posts or users {data:{data:[...]}}: community_list, my_friend, collect_community.
 */
public class SheQuList {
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
     * Only wraps the row list; a reply with an empty array gives an empty list, while a missing
     * key leaves it null.
     */
    public static class DataBean {
        private List<DataBan> data;

        public List<DataBan> getData() {
            return data;
        }

        public void setData(List<DataBan> data) {
            this.data = data;
        }

        public static class DataBan {
            private String id;
            private String uid;
            private String source_id;
            private String user_nickname;
            private String user_logo;
            private String sex;
            /**
             * is_keep and is_collect stay the raw strings the server sends, not booleans.
             */
            private String is_keep;
            private String is_collect;
            private String detail;
            private String create_time;
            /**
             * Counts are strings; parse them before adding or comparing, since comparing as text
             * ranks "9" above "10".
             */
            private String praise_num;
            private String comment_num;
            private String read_num;
            /**
             * check is the only primitive field: a reply without the key leaves 0 rather than
             * null, so 0 cannot tell an absent value from a sent 0.
             */
            private int check;
            /**
             * Null when the reply omits images; check before iterating.
             */
            private List<SmetaBean> smeta;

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

            public String getSource_id() {
                return source_id;
            }

            public void setSource_id(String source_id) {
                this.source_id = source_id;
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

            public String getIs_collect() {
                return is_collect;
            }

            public void setIs_collect(String is_collect) {
                this.is_collect = is_collect;
            }

            public String getDetail() {
                return detail;
            }

            public void setDetail(String detail) {
                this.detail = detail;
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

            public String getComment_num() {
                return comment_num;
            }

            public void setComment_num(String comment_num) {
                this.comment_num = comment_num;
            }

            public String getRead_num() {
                return read_num;
            }

            public void setRead_num(String read_num) {
                this.read_num = read_num;
            }

            public int getCheck() {
                return check;
            }

            public void setCheck(int check) {
                this.check = check;
            }

            public List<SmetaBean> getSmeta() {
                return smeta;
            }

            public void setSmeta(List<SmetaBean> smeta) {
                this.smeta = smeta;
            }

            /**
             * Image entry of a row, a separate type from SheQuInfo.DataBean.SmetaBean despite the
             * same two fields, so lists of one cannot be assigned to the other.
             */
            public static class SmetaBean {
                private String thumb_img;
                private String photo_urls;

                public String getThumb_img() {
                    return thumb_img;
                }

                public void setThumb_img(String thumb_img) {
                    this.thumb_img = thumb_img;
                }

                public String getPhoto_urls() {
                    return photo_urls;
                }

                public void setPhoto_urls(String photo_urls) {
                    this.photo_urls = photo_urls;
                }
            }
        }
    }
}
