/*
 * Maps the home page reply into an envelope and a DataBean holding four lists, one per row type:
 * label columns, experts, activities and banners. Each row type is a plain static nested bean of
 * string fields with getters and setters and no logic. When the envelope serves as a bare code/msg
 * reply, data stays null, so any chain such as getData().getBanner() must check each level first.
 */
package com.evnorix.model;

import java.util.List;

/**
 * Reply of index (home page); also used as a plain code/msg reply.
 */
public class Index {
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
         * Each of the four lists is null when its key is missing and may be empty otherwise. A
         * caller filling separate views should guard them one by one rather than assume all or
         * none are present.
         */
        private List<IndexColumnBean> index_column;
        private List<ExpertBean> expert;
        private List<ActivityBean> activity;
        private List<BannerBean> banner;

        public List<IndexColumnBean> getIndex_column() {
            return index_column;
        }

        public void setIndex_column(List<IndexColumnBean> index_column) {
            this.index_column = index_column;
        }

        public List<ExpertBean> getExpert() {
            return expert;
        }

        public void setExpert(List<ExpertBean> expert) {
            this.expert = expert;
        }

        public List<ActivityBean> getActivity() {
            return activity;
        }

        public void setActivity(List<ActivityBean> activity) {
            this.activity = activity;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        public static class IndexColumnBean {
            /**
             * label_code, label_name and label_logo are read as sent; nothing here links the code
             * to the name.
             */
            private String label_code;
            private String label_name;
            private String label_logo;

            public String getLabel_code() {
                return label_code;
            }

            public void setLabel_code(String label_code) {
                this.label_code = label_code;
            }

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
        }

        public static class ExpertBean {
            /**
             * Here and in ActivityBean, id is kept as a string, matching the id field of HuoDong
             * rows, so it can be passed on without conversion.
             */
            private String id;
            private String logo;
            private String title;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        public static class ActivityBean {
            private String id;
            private String logo;
            private String title;
            /**
             * create_time is text; nothing here formats or parses it, so any display layout is up
             * to the caller.
             */
            private String create_time;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }

        /**
         * This has the same redirect fields as ADDataM's BannerBean, plus logo. The two classes
         * are distinct types, so a list of one cannot be assigned to a list of the other.
         */
        public static class BannerBean {
            private String logo;
            /**
             * redirect_type is text; compare it with equals with the literal on the left, so a
             * missing value gives false instead of NullPointerException.
             */
            private String redirect_type;
            private String redirect;
            /**
             * redirect and redirect_url are two separate strings; either can be null while the
             * other is set.
             */
            private String redirect_url;

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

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
