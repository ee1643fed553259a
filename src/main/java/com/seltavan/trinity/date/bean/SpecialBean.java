/*
 * Plain getters and setters that model a response with a status, a message and a list of entries.
 * Each entry holds its own list of goods. Nothing here parses or checks values: every scalar stays
 * a String, and lists are stored and returned as the same reference.
 */
package com.seltavan.trinity.date.bean;

import java.util.List;

/**
 * @ClassName SpecialBean
 * @Description 专题bean
 */
public class SpecialBean {

    /**
     * Kept as text, so callers compare it as a string rather than a number.
     */
    private String status;
    private String message;
    /**
     * Null until set; the getter hands back this exact list, so changes to it are seen by every
     * holder.
     */
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry with a title, a description, a full image and a thumbnail image, plus the goods
     * listed under it.
     */
    public static class DataBean {

        /**
         * Field names use underscores and no annotations. If the bean is filled by Gson, as in the
         * Retrofit setup here, each JSON key must match the field name exactly, so a rename
         * changes which key is read.
         */
        private String commend_id;
        private String goods_commend_title;
        private String goods_commend_dec;
        private String goods_commend_img;
        private String goods_commend_img_thumb;
        /**
         * May be null or empty; no default list is created, so callers iterating it must check for
         * null first.
         */
        private List<GoodsListBean> goods_list;

        public String getCommend_id() {
            return commend_id;
        }

        public void setCommend_id(String commend_id) {
            this.commend_id = commend_id;
        }

        public String getGoods_commend_title() {
            return goods_commend_title;
        }

        public void setGoods_commend_title(String goods_commend_title) {
            this.goods_commend_title = goods_commend_title;
        }

        public String getGoods_commend_dec() {
            return goods_commend_dec;
        }

        public void setGoods_commend_dec(String goods_commend_dec) {
            this.goods_commend_dec = goods_commend_dec;
        }

        public String getGoods_commend_img() {
            return goods_commend_img;
        }

        public void setGoods_commend_img(String goods_commend_img) {
            this.goods_commend_img = goods_commend_img;
        }

        public String getGoods_commend_img_thumb() {
            return goods_commend_img_thumb;
        }

        public void setGoods_commend_img_thumb(String goods_commend_img_thumb) {
            this.goods_commend_img_thumb = goods_commend_img_thumb;
        }

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * One item within an entry's goods list, carrying its identity, images, name, points, spec
         * and pricing.
         */
        public static class GoodsListBean {

            private String goods_id;
            private String goods_img;
            private String goods_img_thumb;
            private String goods_name;
            /**
             * A String like the others, so any arithmetic requires parsing by the caller, and a
             * non-numeric value fails there rather than here.
             */
            private String goods_point;
            private String goods_spec;
            /**
             * A flag held as text. Which value means a discount applies is not decided in this
             * class.
             */
            private String is_discount;
            /**
             * Both prices stay strings. Choosing between this one and goods_price based on
             * is_discount is left to callers.
             */
            private String goods_discount_price;
            private String goods_price;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }

            public String getGoods_img_thumb() {
                return goods_img_thumb;
            }

            public void setGoods_img_thumb(String goods_img_thumb) {
                this.goods_img_thumb = goods_img_thumb;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_point() {
                return goods_point;
            }

            public void setGoods_point(String goods_point) {
                this.goods_point = goods_point;
            }

            public String getGoods_spec() {
                return goods_spec;
            }

            public void setGoods_spec(String goods_spec) {
                this.goods_spec = goods_spec;
            }

            public String getIs_discount() {
                return is_discount;
            }

            public void setIs_discount(String is_discount) {
                this.is_discount = is_discount;
            }

            public String getGoods_discount_price() {
                return goods_discount_price;
            }

            public void setGoods_discount_price(String goods_discount_price) {
                this.goods_discount_price = goods_discount_price;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }
        }
    }
}
