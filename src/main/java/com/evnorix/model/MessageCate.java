/*
 * Carries the news category reply as a code, a message and data.message, an array of MessageBean
 * entries, each with an id, a cate_name and an int check. The classes hold no logic, only
 * accessors.
 */
package com.evnorix.model;

import java.util.List;

/**
 * Reply of message_cate: the news categories.
 */
public class MessageCate {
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
         * The key is message even though its entries hold id and cate_name. Renaming this field or
         * its accessors would stop it matching the reply.
         */
        private List<MessageBean> message;

        public List<MessageBean> getMessage() {
            return message;
        }

        public void setMessage(List<MessageBean> message) {
            this.message = message;
        }

        public static class MessageBean {
            private String id;
            private String cate_name;
            /**
             * As an int, check defaults to 0 when the key is absent and can be set after parsing,
             * while the string fields stay null instead.
             */
            private int check;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCate_name() {
                return cate_name;
            }

            public void setCate_name(String cate_name) {
                this.cate_name = cate_name;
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
