/*
 * Holds a response whose data lists carousel slides, each an image string plus the is_goods_id and
 * carousel_goods_id strings; all values are kept as text exactly as set.
 */
package com.seltavan.trinity.date.bean;

import java.util.List;

/**
 * @ClassName BannerHomeBean
 * @Description 首页滚动图片bean
 */
public class BannerHomeBean {

    private String status;
    private String message;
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
     * One slide; nothing here ties carousel_goods_id to is_goods_id, so any link between them is
     * up to the reader.
     */
    public static class DataBean {

        /**
         * Kept as a string; its form is not checked here.
         */
        private String carousel_img;
        private String is_goods_id;
        private String carousel_goods_id;

        public String getCarousel_img() {
            return carousel_img;
        }

        public void setCarousel_img(String carousel_img) {
            this.carousel_img = carousel_img;
        }

        public String getIs_goods_id() {
            return is_goods_id;
        }

        public void setIs_goods_id(String is_goods_id) {
            this.is_goods_id = is_goods_id;
        }

        public String getCarousel_goods_id() {
            return carousel_goods_id;
        }

        public void setCarousel_goods_id(String carousel_goods_id) {
            this.carousel_goods_id = carousel_goods_id;
        }
    }
}
