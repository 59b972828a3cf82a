/*
 * Models the version reply as an envelope, a DataBean and an AndroidBean, the last carrying
 * version_number, constraint, content and version_url as strings. Nothing converts or compares
 * these values here; callers read them through the getters.
 */
package com.evnorix.model;

/**
 * Reply of version: the current Android release (constraint "1" = forced update).
 */
public class BanBen {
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
         * Only an android entry is mapped. On a reply without data, getData() is null, so
         * getData().getAndroid() throws NullPointerException.
         */
        private AndroidBean android;

        public AndroidBean getAndroid() {
            return android;
        }

        public void setAndroid(AndroidBean android) {
            this.android = android;
        }

        public static class AndroidBean {
            /**
             * The version is held as text. String.compareTo orders "1.10" before "1.9", so a
             * numeric comparison needs each dotted part parsed first.
             */
            private String version_number;
            /**
             * This is null when the key is absent. "1".equals(getConstraint()) tests it without a
             * null check, while getConstraint().equals("1") would throw.
             */
            private String constraint;
            private String content;
            private String version_url;

            public String getVersion_number() {
                return version_number;
            }

            public void setVersion_number(String version_number) {
                this.version_number = version_number;
            }

            public String getConstraint() {
                return constraint;
            }

            public void setConstraint(String constraint) {
                this.constraint = constraint;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getVersion_url() {
                return version_url;
            }

            public void setVersion_url(String version_url) {
                this.version_url = version_url;
            }
        }
    }
}
