/*
 * Holds the payment order reply, whose data carries an alipay order string and a wechat object
 * split into the fields a WeChat Pay request takes. Both are plain fields and nothing here makes
 * them exclusive, so the caller decides which one to use. Every value is a string stored exactly
 * as parsed.
 */
package com.evnorix.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Reply of expenses / sign_contract: the order for Alipay (a string) and for WeChat Pay.
 */
public class PayOnline {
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
         * The Alipay order is a single string, unlike wechat, which is split into named fields.
         */
        private String alipay;
        private WechatBean wechat;

        public String getAlipay() {
            return alipay;
        }

        public void setAlipay(String alipay) {
            this.alipay = alipay;
        }

        public WechatBean getWechat() {
            return wechat;
        }

        public void setWechat(WechatBean wechat) {
            this.wechat = wechat;
        }

        public static class WechatBean {
            private String appid;
            private String partnerid;
            private String prepayid;
            /**
             * package is a Java keyword, so the field is named packageX and fastjson's JSONField
             * maps it to the reply's package key. Changing the annotation value breaks that
             * binding.
             */
            @JSONField(name = "package")
            private String packageX;
            private String noncestr;
            /**
             * timestamp is kept as a string, like the other fields, so no number conversion
             * reformats it.
             */
            private String timestamp;
            /**
             * sign is stored as received. The bean neither computes it nor checks it against the
             * other fields.
             */
            private String sign;

            public String getAppid() {
                return appid;
            }

            public void setAppid(String appid) {
                this.appid = appid;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public String getPackageX() {
                return packageX;
            }

            public void setPackageX(String packageX) {
                this.packageX = packageX;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public String getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(String timestamp) {
                this.timestamp = timestamp;
            }

            public String getSign() {
                return sign;
            }

            public void setSign(String sign) {
                this.sign = sign;
            }
        }
    }
}
