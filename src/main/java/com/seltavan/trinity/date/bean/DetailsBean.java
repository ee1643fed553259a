/*
 * Holds a product detail response: status and message plus one DataBean that pairs the viewed
 * goods' information with a list of recommended goods. The goods information nests its own list of
 * image entries, each holding one URL string. There is no logic: every getter returns what its
 * setter last stored, or null when nothing was set. The list getters hand back the stored list
 * reference rather than a copy.
 */
package com.seltavan.trinity.date.bean;

import java.util.List;

/**
 * @ClassName DetailsBean
 * @Description 商品详情bean
 */
public class DetailsBean {

    private String status;
    private String message;
    /**
     * Stays null until setData runs, so a chained read such as getData().getGoods_info() needs a
     * null check at each step.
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

        private GoodsInfoBean goods_info;
        /**
         * Recommended goods, each a CommendGoodsListBean. The getter returns the same list object
         * that was set, so a caller that sorts or trims it changes this bean's contents.
         */
        private List<CommendGoodsListBean> commend_goods_list;

        public GoodsInfoBean getGoods_info() {
            return goods_info;
        }

        public void setGoods_info(GoodsInfoBean goods_info) {
            this.goods_info = goods_info;
        }

        public List<CommendGoodsListBean> getCommend_goods_list() {
            return commend_goods_list;
        }

        public void setCommend_goods_list(List<CommendGoodsListBean> commend_goods_list) {
            this.commend_goods_list = commend_goods_list;
        }

        /**
         * Full goods record. Unlike CommendGoodsListBean it has no goods_id, so the id of the
         * viewed item has to come from outside this bean.
         */
        public static class GoodsInfoBean {

            private String goods_name;
            private String goods_point;
            private String goods_spec;
            /**
             * Numeric values such as price, stock and sales are Strings: a value like "12.50" must
             * be parsed before any arithmetic, and parsing fails on null or non-numeric text.
             */
            private String goods_price;
            private String goods_stock;
            private String goods_sales;
            private String is_ex;
            private String goods_ex_price;
            private String is_type;
            /**
             * Images are wrapped objects, not bare URL strings, so the first URL is read with
             * getGoods_img_thumb_list().get(0).getImg_url(). That call throws on a null or empty
             * list.
             */
            private List<GoodsImgThumbListBean> goods_img_thumb_list;
            /**
             * Stored as one String; the bean does not inspect or transform its contents.
             */
            private String goods_content;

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

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public String getGoods_stock() {
                return goods_stock;
            }

            public void setGoods_stock(String goods_stock) {
                this.goods_stock = goods_stock;
            }

            public String getGoods_sales() {
                return goods_sales;
            }

            public void setGoods_sales(String goods_sales) {
                this.goods_sales = goods_sales;
            }

            public String getIs_ex() {
                return is_ex;
            }

            public void setIs_ex(String is_ex) {
                this.is_ex = is_ex;
            }

            public String getGoods_ex_price() {
                return goods_ex_price;
            }

            public void setGoods_ex_price(String goods_ex_price) {
                this.goods_ex_price = goods_ex_price;
            }

            public String getIs_type() {
                return is_type;
            }

            public void setIs_type(String is_type) {
                this.is_type = is_type;
            }

            public List<GoodsImgThumbListBean> getGoods_img_thumb_list() {
                return goods_img_thumb_list;
            }

            public void setGoods_img_thumb_list(List<GoodsImgThumbListBean> goods_img_thumb_list) {
                this.goods_img_thumb_list = goods_img_thumb_list;
            }

            public String getGoods_content() {
                return goods_content;
            }

            public void setGoods_content(String goods_content) {
                this.goods_content = goods_content;
            }

            /**
             * Static, so it can be built without a GoodsInfoBean instance; it holds only img_url.
             */
            public static class GoodsImgThumbListBean {

                private String img_url;

                public String getImg_url() {
                    return img_url;
                }

                public void setImg_url(String img_url) {
                    this.img_url = img_url;
                }
            }
        }

        /**
         * Summary type for recommended goods: a subset of GoodsInfoBean's fields plus goods_id. It
         * is a separate class, so an instance of one cannot be used as the other.
         */
        public static class CommendGoodsListBean {

            /**
             * goods_id is a String like every other field here, and it is the only identifier in
             * this file, carried once per recommended item.
             */
            private String goods_id;
            private String goods_name;
            private String goods_img_thumb;
            private String goods_point;
            private String goods_spec;
            private String goods_price;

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

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }
        }
    }
}
