/*
 * Mirrors a reply envelope of code, msg and data, where the outer data object wraps an inner data
 * array of booking rows, read as getData().getData(). Each row describes the booked house and the
 * booking: its time, rent, sizes, layout, facing, status, a list of label texts and a butler
 * field. All values stay as sent, with no parsing or checks, and the snake_case setter names let a
 * property-name JSON mapper fill the tree.
 */
package com.evnorix.model;

import java.util.List;

/**
 * Reply of my_yuyue: a page of house-viewing bookings.
 */
public class YuYue {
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
         * Null when the reply has no inner data key, while a page with no bookings can arrive as
         * an empty list, so callers may need to handle both.
         */
        private List<DataBea> data;

        public List<DataBea> getData() {
            return data;
        }

        public void setData(List<DataBea> data) {
            this.data = data;
        }

        public static class DataBea {
            private String id;
            private String house_id;
            /**
             * yuyue_time is an unparsed string in whatever format the server sends, so any date
             * arithmetic needs parsing first.
             */
            private String yuyue_time;
            private String house_name;
            private String house_logo;
            /**
             * Rent and both area fields are strings too, so sums or numeric sorting need parsing;
             * compared as text, "900" would sort after "1200".
             */
            private String rent_price;
            private String area;
            private String family;
            private String house_area;
            private String house_facing;
            /**
             * status is a raw string whose values this class does not interpret.
             */
            private String status;
            /**
             * Unlike the other fields, labels arrive as a list of plain strings, one text per
             * label, and stay null if the key is absent.
             */
            private List<String> label_string;
            private String butler;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getHouse_id() {
                return house_id;
            }

            public void setHouse_id(String house_id) {
                this.house_id = house_id;
            }

            public String getYuyue_time() {
                return yuyue_time;
            }

            public void setYuyue_time(String yuyue_time) {
                this.yuyue_time = yuyue_time;
            }

            public String getHouse_name() {
                return house_name;
            }

            public void setHouse_name(String house_name) {
                this.house_name = house_name;
            }

            public String getHouse_logo() {
                return house_logo;
            }

            public void setHouse_logo(String house_logo) {
                this.house_logo = house_logo;
            }

            public String getRent_price() {
                return rent_price;
            }

            public void setRent_price(String rent_price) {
                this.rent_price = rent_price;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getFamily() {
                return family;
            }

            public void setFamily(String family) {
                this.family = family;
            }

            public String getHouse_area() {
                return house_area;
            }

            public void setHouse_area(String house_area) {
                this.house_area = house_area;
            }

            public String getHouse_facing() {
                return house_facing;
            }

            public void setHouse_facing(String house_facing) {
                this.house_facing = house_facing;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public List<String> getLabel_string() {
                return label_string;
            }

            public void setLabel_string(List<String> label_string) {
                this.label_string = label_string;
            }

            public String getButler() {
                return butler;
            }

            public void setButler(String butler) {
                this.butler = butler;
            }
        }
    }
}
