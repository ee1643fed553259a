/*
 * Holds a reply of status, message and data, where data carries goods_list with one GoodsListBean
 * per goods item. Every member is a plain accessor over a String field or a reference, with no
 * validation, defaults or derived values. This GoodsListBean has the same goods fields as the one
 * in ShopListBean except is_type, and the two are separate classes that cannot be assigned to each
 * other.
 */
package com.seltavan.trinity.date.bean;

import java.util.List;

/**
 * @ClassName SearchBean
 * @Description 搜索bean
 */
public class SearchBean {

    private String status;
    private String message;
    /**
     * null until setData runs; nothing here builds an empty DataBean in its place.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * The list reference is kept and handed out as is, so its order and any later edits are
         * whatever the code that set it made them.
         */
        private List<GoodsListBean> goods_list;

        public List<GoodsListBean> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsListBean> goods_list) {
            this.goods_list = goods_list;
        }

        /**
         * Static so instances need no outer DataBean; code outside uses the
         * SearchBean.DataBean.GoodsListBean path to tell it apart from the same-named nested types
         * in other beans.
         */
        public static class GoodsListBean {

            private String goods_id;
            private String goods_name;
            private String goods_img_thumb;
            private String goods_point;
            private String goods_spec;
            private String goods_stock;
            /**
             * is_discount is kept as text rather than a boolean, so any test of it is a String
             * comparison made by the caller.
             */
            private String is_discount;
            private String goods_price;
            private String goods_discount_price;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_img_thumb() {
                return goods_img_thumb;
            }

            public void setGoods_img_thumb(String goods_img_thumb) {
                this.goods_img_thumb = goods_img_thumb;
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

            public String getGoods_stock() {
                return goods_stock;
            }

            public void setGoods_stock(String goods_stock) {
                this.goods_stock = goods_stock;
            }

            public String getIs_discount() {
                return is_discount;
            }

            public void setIs_discount(String is_discount) {
                this.is_discount = is_discount;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public String getGoods_discount_price() {
                return goods_discount_price;
            }

            public void setGoods_discount_price(String goods_discount_price) {
                this.goods_discount_price = goods_discount_price;
            }
        }
    }
}
