/*
 * Maps the start_list reply into an envelope, a DataBean holding the is_app_start flag as a
 * string, and a single ListBean with logo, android and redirect strings. None of these types is
 * Serializable, so unlike ADDataM this object cannot go through Java serialization as it is.
 */
package com.evnorix.model;

/**
 * Reply of start_list: whether the launch ad shows, and the ad itself (one object).
 */
public class AdMode_Old {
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
         * The flag is text, not boolean; comparing it as "literal".equals(is_app_start) gives
         * false rather than NullPointerException when the key is absent.
         */
        private String is_app_start;
        /**
         * This is a single object, not a list, so a reply holding an array at this key does not
         * fit this shape.
         */
        private ListBean list;

        public String getIs_app_start() {
            return is_app_start;
        }

        public void setIs_app_start(String is_app_start) {
            this.is_app_start = is_app_start;
        }

        public ListBean getList() {
            return list;
        }

        public void setList(ListBean list) {
            this.list = list;
        }

        public static class ListBean {
            private String logo;
            private String android;
            private String redirect;

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getAndroid() {
                return android;
            }

            public void setAndroid(String android) {
                this.android = android;
            }

            public String getRedirect() {
                return redirect;
            }

            public void setRedirect(String redirect) {
                this.redirect = redirect;
            }
        }
    }
}
