/*
 * Holds a response with status and message plus one DataBean carrying goods_commend_title and
 * goods_commend_content, both Strings. The types only store and return values.
 */
package com.seltavan.trinity.date.bean;

/**
 * @ClassName MoreBean
 * @Description 榜单商品详情bean
 */
public class MoreBean {

    private String status;
    private String message;
    /**
     * A single nested object, null until setData is called.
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
         * Both fields are plain text with no length or format checks; an unset field reads back as
         * null.
         */
        private String goods_commend_title;
        private String goods_commend_content;

        public String getGoods_commend_title() {
            return goods_commend_title;
        }

        public void setGoods_commend_title(String goods_commend_title) {
            this.goods_commend_title = goods_commend_title;
        }

        public String getGoods_commend_content() {
            return goods_commend_content;
        }

        public void setGoods_commend_content(String goods_commend_content) {
            this.goods_commend_content = goods_commend_content;
        }
    }
}
