/*
 * Reads a label list as an envelope, a DataBean and ListBean rows that each hold one label_name
 * string.
 */
package com.evnorix.model;

import java.util.List;

/**
 * Reply of hot_search (label list); also the reply type of edit_user label_string.
 */
public class BiaoQian {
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
         * When the envelope comes back without labels, data or list stays null, so guard both
         * before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {
            /**
             * This is the row's only field; the getter returns null if the key was absent.
             */
            private String label_name;

            public String getLabel_name() {
                return label_name;
            }

            public void setLabel_name(String label_name) {
                this.label_name = label_name;
            }
        }
    }
}
