/*
 * Models the life home page reply as a code and a message beside a data object with three
 * independent lists: list of articles (id, title, digest, logo), life of categories (id,
 * cate_name, logo) and banner of images (logo, redirect_type, redirect). Every value is a string,
 * and no class validates or converts anything. A caller reads the lists straight through
 * DataBean's getters once the reply is parsed.
 */
package com.evnorix.model;

import java.util.List;

/**
 * Reply of index_life: life home page.
 */
public class LifeIndex {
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
         * The three lists are separate keys. Any one can be absent and then stays null while the
         * others are filled, so each needs its own null check.
         */
        private List<ListBean> list;
        private List<LifeBean> life;
        private List<BannerBean> banner;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public List<LifeBean> getLife() {
            return life;
        }

        public void setLife(List<LifeBean> life) {
            this.life = life;
        }

        public List<BannerBean> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerBean> banner) {
            this.banner = banner;
        }

        /**
         * Article summary with the same four keys as Life_Message's DataBeans, but without
         * source_id, create_time, total_read_num, smeta or check.
         */
        public static class ListBean {
            private String id;
            private String title;
            private String digest;
            private String logo;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDigest() {
                return digest;
            }

            public void setDigest(String digest) {
                this.digest = digest;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }

        /**
         * Category tile with an id, a cate_name and a logo image reference. The id is a string, so
         * comparing it as a number needs parsing first.
         */
        public static class LifeBean {
            private String id;
            private String cate_name;
            private String logo;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCate_name() {
                return cate_name;
            }

            public void setCate_name(String cate_name) {
                this.cate_name = cate_name;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }

        public static class BannerBean {
            private String logo;
            /**
             * redirect_type is kept as a raw string and redirect holds the target. Nothing here
             * ties the two together, so code acting on a banner decides from redirect_type how to
             * read redirect.
             */
            private String redirect_type;
            private String redirect;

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
        }
    }
}
