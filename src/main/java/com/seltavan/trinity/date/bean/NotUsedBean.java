/*
 * Holds a coupon list response: status and message plus a DataBean that wraps a list of coupons.
 * Each coupon has a name, price, is_type, condition and expiration time as Strings. There is no
 * logic; getters return the stored values or list reference, or null when unset.
 */
package com.seltavan.trinity.date.bean;

import java.util.List;

/**
 * @ClassName NotUsedBean
 * @Description 优惠券列表bean
 */
public class NotUsedBean {

    private String status;
    private String message;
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
         * The getter returns the stored list object, so changes made through it affect this bean;
         * a null list must be checked before iterating.
         */
        private List<CouponListBean> coupon_list;

        public List<CouponListBean> getCoupon_list() {
            return coupon_list;
        }

        public void setCoupon_list(List<CouponListBean> coupon_list) {
            this.coupon_list = coupon_list;
        }

        /**
         * A separate type from ConfirmBean's coupon: it has no coupon_grant_id and does not
         * implement Serializable. It therefore cannot be written with Java serialization or passed
         * where that type is expected.
         */
        public static class CouponListBean {

            private String coupon_name;
            private String coupon_price;
            private String is_type;
            private String coupon_condition;
            /**
             * Expiration time is text and never parsed, so the caller must parse it before
             * checking whether a coupon has expired.
             */
            private String expiration_time;

            public String getCoupon_name() {
                return coupon_name;
            }

            public void setCoupon_name(String coupon_name) {
                this.coupon_name = coupon_name;
            }

            public String getCoupon_price() {
                return coupon_price;
            }

            public void setCoupon_price(String coupon_price) {
                this.coupon_price = coupon_price;
            }

            public String getIs_type() {
                return is_type;
            }

            public void setIs_type(String is_type) {
                this.is_type = is_type;
            }

            public String getCoupon_condition() {
                return coupon_condition;
            }

            public void setCoupon_condition(String coupon_condition) {
                this.coupon_condition = coupon_condition;
            }

            public String getExpiration_time() {
                return expiration_time;
            }

            public void setExpiration_time(String expiration_time) {
                this.expiration_time = expiration_time;
            }
        }
    }
}
