/*
 * Maps a paged article list nested three levels deep, data then list then data, where the
 * innermost data is the array of DataBeans articles. Sczixun reuses the same DataBeans type for
 * collected articles, so a field added or renamed here changes how both replies bind.
 */
package com.evnorix.model;

import java.util.List;

/**
 * Paged article list {data:{list:{data:[...]}}}: article_list (news / life).
 */
public class Life_Message {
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
         * list is a single object, not an array. The article array sits one level lower, in
         * ListBean.data, so a reply whose list key is an array does not match this type.
         */
        private ListBean list;

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * Null when the key is absent, so a caller must check it before reading the page.
             */
            private List<DataBeans> data;

            public List<DataBeans> getData() {
                return data;
            }

            public void setData(List<DataBeans> data) {
                this.data = data;
            }

            public static class DataBeans {
                private String id;
                /**
                 * source_id is a separate key from id. Both are strings, and nothing here relates
                 * them.
                 */
                private String source_id;
                private String title;
                private String digest;
                private String logo;
                private String create_time;
                /**
                 * Times and counts arrive as strings. Turning total_read_num into a number needs
                 * parsing, and Integer.parseInt throws NumberFormatException on null or empty
                 * text.
                 */
                private String total_read_num;
                /**
                 * smeta is a list of plain strings and may be null or empty. Its elements are not
                 * typed any further.
                 */
                private List<String> smeta;
                /**
                 * check is the only int here, so a missing key leaves it at 0 rather than null. A
                 * caller can also set it on a bean after parsing without touching the other
                 * fields.
                 */
                private int check;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getSource_id() {
                    return source_id;
                }

                public void setSource_id(String source_id) {
                    this.source_id = source_id;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getDigest() {
                    return digest;
                }

                public void setDigest(String digest) {
                    this.digest = digest;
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

                public String getTotal_read_num() {
                    return total_read_num;
                }

                public void setTotal_read_num(String total_read_num) {
                    this.total_read_num = total_read_num;
                }

                public List<String> getSmeta() {
                    return smeta;
                }

                public void setSmeta(List<String> smeta) {
                    this.smeta = smeta;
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
}
