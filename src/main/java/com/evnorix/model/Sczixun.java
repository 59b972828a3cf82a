/*
 * Models a page of collected articles as data.data, one level shallower than Life_Message's
 * data.list.data, while reusing Life_Message's DataBeans for each article, so both lists share one
 * article shape.
 */
package com.evnorix.model;

import java.util.List;

/**
 * Reply of collect_article: a page of collected articles {data:{data:[...]}}.
 */
public class Sczixun {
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
         * Null when the key is absent. Each entry also carries the int check field, which defaults
         * to 0.
         */
        private List<Life_Message.DataBean.ListBean.DataBeans> data;

        public List<Life_Message.DataBean.ListBean.DataBeans> getData() {
            return data;
        }

        public void setData(List<Life_Message.DataBean.ListBean.DataBeans> data) {
            this.data = data;
        }
    }
}
