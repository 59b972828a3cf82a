/*
 * Holds the banner_list reply in three nested levels: the code/msg/data envelope, a DataBean
 * wrapping the banner list, and one BannerBean per row with redirect_type, redirect and
 * redirect_url as strings. Each level is a plain bean with a getter and setter per field and no
 * logic.
 */
package com.evnorix.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of banner_list; kept in prefs "ADData" and passed as the "ADData" extra, hence Serializable.
 */
public class ADDataM implements Serializable {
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
     * Every nested type must also implement Serializable, or serializing the outer object throws
     * NotSerializableException. The List held in banner must also be a serializable implementation
     * at runtime.
     */
    public static class DataBean implements Serializable {
        private List<BannerBean> banner;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        /**
         * Unlike Index.DataBean.BannerBean, this row type has no logo field; the two are separate
         * classes and not interchangeable.
         */
        public static class BannerBean implements Serializable {
            private String redirect_type;
            private String redirect;
            private String redirect_url;

            public String getRedirect_type() {
                return redirect_type;
            }

            public void setRedirect_type(String redirect_type) {
                this.redirect_type = redirect_type;
            }

            public String getRedirect() {
                return redirect;
            }

            public void setRedirect(String redirect) {
                this.redirect = redirect;
            }

            public String getRedirect_url() {
                return redirect_url;
            }

            public void setRedirect_url(String redirect_url) {
                this.redirect_url = redirect_url;
            }
        }
    }
}
