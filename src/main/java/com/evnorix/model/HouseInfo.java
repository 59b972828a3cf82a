/*
 * Maps a single house reply into an envelope and a DataBean. The DataBean holds the house's own
 * fields plus three nested types: a list of DeviceBean rows, one FloorBean for the building and
 * one ContractBean for the rental terms. All values arrive as strings or lists of strings; nothing
 * here parses, checks or links them. Lists and nested objects are null when their key is missing,
 * so each level needs a null check before its getters are chained.
 */
package com.evnorix.model;

import java.util.List;

/**
 * Reply of Houseinfo: one house with its building and contract terms.
 */
public class HouseInfo {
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
        private String house_name;
        /**
         * Here labels are a list of strings, whereas BiaoQian carries them as objects with a
         * label_name field; the two shapes are not interchangeable.
         */
        private List<String> label_string;
        /**
         * This rent_price and the one in ContractBean are separate fields; setting one leaves the
         * other unchanged.
         */
        private String rent_price;
        private String family;
        private String house_area;
        private String floor_num;
        private String house_facing;
        private String house_number;
        private String live_time;
        /**
         * This is null when absent, and an empty list has no index 0, so check its size before
         * get(0).
         */
        private List<String> smeta;
        /**
         * Each device row carries its own is_show string, so a caller filtering devices must test
         * it per row.
         */
        private List<DeviceBean> device;
        /**
         * This is one object, not a list, so getFloor().getLat() throws NullPointerException if
         * the reply omits floor.
         */
        private FloorBean floor;
        /**
         * This is also one object; getContract() returns null when the reply has no contract key,
         * so guard it before reading dates or amounts.
         */
        private ContractBean contract;

        public String getHouse_name() {
            return house_name;
        }

        public void setHouse_name(String house_name) {
            this.house_name = house_name;
        }

        public List<String> getLabel_string() {
            return label_string;
        }

        public void setLabel_string(List<String> label_string) {
            this.label_string = label_string;
        }

        public String getRent_price() {
            return rent_price;
        }

        public void setRent_price(String rent_price) {
            this.rent_price = rent_price;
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

        public String getFloor_num() {
            return floor_num;
        }

        public void setFloor_num(String floor_num) {
            this.floor_num = floor_num;
        }

        public String getHouse_facing() {
            return house_facing;
        }

        public void setHouse_facing(String house_facing) {
            this.house_facing = house_facing;
        }

        public String getHouse_number() {
            return house_number;
        }

        public void setHouse_number(String house_number) {
            this.house_number = house_number;
        }

        public String getLive_time() {
            return live_time;
        }

        public void setLive_time(String live_time) {
            this.live_time = live_time;
        }

        public List<String> getSmeta() {
            return smeta;
        }

        public void setSmeta(List<String> smeta) {
            this.smeta = smeta;
        }

        public List<DeviceBean> getDevice() {
            return device;
        }

        public void setDevice(List<DeviceBean> device) {
            this.device = device;
        }

        public FloorBean getFloor() {
            return floor;
        }

        public void setFloor(FloorBean floor) {
            this.floor = floor;
        }

        public ContractBean getContract() {
            return contract;
        }

        public void setContract(ContractBean contract) {
            this.contract = contract;
        }

        /**
         * DeviceBean, FloorBean and ContractBean are static nested classes, so each can be built
         * with new HouseInfo.DataBean.DeviceBean() and so on, without an outer instance.
         */
        public static class DeviceBean {
            private String label_name;
            private String label_logo;
            /**
             * This is a string flag; compare it with equals against the literal, since == on
             * strings tests identity and may be false for equal text.
             */
            private String is_show;

            public String getLabel_name() {
                return label_name;
            }

            public void setLabel_name(String label_name) {
                this.label_name = label_name;
            }

            public String getLabel_logo() {
                return label_logo;
            }

            public void setLabel_logo(String label_logo) {
                this.label_logo = label_logo;
            }

            public String getIs_show() {
                return is_show;
            }

            public void setIs_show(String is_show) {
                this.is_show = is_show;
            }
        }

        public static class FloorBean {
            private String floor_name;
            private String floor_address;
            private String facility;
            /**
             * lat and lng are text, so numeric use needs Double.parseDouble on each. For example,
             * "31.23" gives 31.23, while an empty string throws NumberFormatException and null
             * throws NullPointerException.
             */
            private String lat;
            private String lng;

            public String getFloor_name() {
                return floor_name;
            }

            public void setFloor_name(String floor_name) {
                this.floor_name = floor_name;
            }

            public String getFloor_address() {
                return floor_address;
            }

            public void setFloor_address(String floor_address) {
                this.floor_address = floor_address;
            }

            public String getFacility() {
                return facility;
            }

            public void setFacility(String facility) {
                this.facility = facility;
            }

            public String getLat() {
                return lat;
            }

            public void setLat(String lat) {
                this.lat = lat;
            }

            public String getLng() {
                return lng;
            }

            public void setLng(String lng) {
                this.lng = lng;
            }
        }

        public static class ContractBean {
            private String start_date;
            private String end_date;
            /**
             * The month count is kept as text. Integer.parseInt("12") gives 12, while a decimal
             * such as "12.0" throws NumberFormatException.
             */
            private String rent_mouth_num;
            private String rent_price;
            private String payment_name;
            private String rent_address;
            /**
             * total_amount is read as sent; nothing here derives it from rent_price or
             * rent_mouth_num, so a change to either leaves it as it is.
             */
            private String total_amount;

            /**
             * start_date and end_date are unparsed strings. Ordering them with compareTo matches
             * date order only when both share one zero-padded layout with the year first.
             */
            public String getStart_date() {
                return start_date;
            }

            public void setStart_date(String start_date) {
                this.start_date = start_date;
            }

            public String getEnd_date() {
                return end_date;
            }

            public void setEnd_date(String end_date) {
                this.end_date = end_date;
            }

            public String getRent_mouth_num() {
                return rent_mouth_num;
            }

            public void setRent_mouth_num(String rent_mouth_num) {
                this.rent_mouth_num = rent_mouth_num;
            }

            public String getRent_price() {
                return rent_price;
            }

            public void setRent_price(String rent_price) {
                this.rent_price = rent_price;
            }

            public String getPayment_name() {
                return payment_name;
            }

            public void setPayment_name(String payment_name) {
                this.payment_name = payment_name;
            }

            public String getRent_address() {
                return rent_address;
            }

            public void setRent_address(String rent_address) {
                this.rent_address = rent_address;
            }

            public String getTotal_amount() {
                return total_amount;
            }

            public void setTotal_amount(String total_amount) {
                this.total_amount = total_amount;
            }
        }
    }
}
