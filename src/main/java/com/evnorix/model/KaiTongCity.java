/*
 * Holds the city list reply as a code, a message and a data object whose city_list groups entries
 * under a pinyin string, and each entry carries only a short_name. The classes are plain beans
 * with no logic, so the nesting from KaiTongCity through DataBean and CityListBean down to
 * ListBean must match the reply's keys exactly.
 */
package com.evnorix.model;

import java.util.List;

/**
 * Reply of cityList: cities grouped by pinyin initial.
 */
public class KaiTongCity {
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
         * Stays null if the reply has no city_list key, because no empty default list is set, so a
         * caller must check it before iterating.
         */
        private List<CityListBean> city_list;

        public List<CityListBean> getCity_list() {
            return city_list;
        }

        public void setCity_list(List<CityListBean> city_list) {
            this.city_list = city_list;
        }

        public static class CityListBean {
            /**
             * One group: pinyin labels the group and list holds its cities, each reduced to a
             * short_name.
             */
            private String pinyin;
            private List<ListBean> list;

            public String getPinyin() {
                return pinyin;
            }

            public void setPinyin(String pinyin) {
                this.pinyin = pinyin;
            }

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            public static class ListBean {
                private String short_name;

                public String getShort_name() {
                    return short_name;
                }

                public void setShort_name(String short_name) {
                    this.short_name = short_name;
                }
            }
        }
    }
}
