/*
 * Holds a reply of status, message and data, where data joins four independent parts: order_info
 * totals, car_list rows, address_info and coupon_info with its coupon_list. Each part is a static
 * nested bean, read and written only through its own getter and setter. None is computed from
 * another, so order_price is never checked against the rows. Of all these types, only
 * CouponListBean implements Serializable, so a single coupon entry can go through Java
 * serialization on its own while the enclosing beans do not implement it.
 */
package com.seltavan.trinity.date.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName ShoppingCartListBean
 * @Description 购物车确认bean
 */
public class ShoppingCartListBean {

    private String status;
    private String message;
    /**
     * Null until setData runs; callers reaching into order_info, car_list, address_info or
     * coupon_info must check each level, since any of them may also be null.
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
         * A single OrderInfoBean whose totals are kept as received and never recomputed from
         * car_list.
         */
        private OrderInfoBean order_info;
        /**
         * Refers to this bean's own CarListBean, not ShoppingCartBean's, so each row has
         * goods_stock and no is_Chock.
         */
        private List<CarListBean> car_list;
        /**
         * One address object rather than a list, and null when nothing has been set.
         */
        private AddressInfoBean address_info;
        private CouponInfoBean coupon_info;

        public OrderInfoBean getOrder_info() {
            return order_info;
        }

        public void setOrder_info(OrderInfoBean order_info) {
            this.order_info = order_info;
        }

        public List<CarListBean> getCar_list() {
            return car_list;
        }

        public void setCar_list(List<CarListBean> car_list) {
            this.car_list = car_list;
        }

        public AddressInfoBean getAddress_info() {
            return address_info;
        }

        public void setAddress_info(AddressInfoBean address_info) {
            this.address_info = address_info;
        }

        public CouponInfoBean getCoupon_info() {
            return coupon_info;
        }

        public void setCoupon_info(CouponInfoBean coupon_info) {
            this.coupon_info = coupon_info;
        }

        /**
         * All four values are Strings, so a caller that combines them parses each first, for
         * example ex_price "8.00" with order_price "100.00" giving 108.00, and must handle null
         * before parsing.
         */
        public static class OrderInfoBean {

            private String order_price;
            /**
             * order_is_ex is kept as text, so any branch on its value is a String comparison in
             * the caller.
             */
            private String order_is_ex;
            private String ex_price;
            private String order_score;

            public String getOrder_price() {
                return order_price;
            }

            public void setOrder_price(String order_price) {
                this.order_price = order_price;
            }

            public String getOrder_is_ex() {
                return order_is_ex;
            }

            public void setOrder_is_ex(String order_is_ex) {
                this.order_is_ex = order_is_ex;
            }

            public String getEx_price() {
                return ex_price;
            }

            public void setEx_price(String ex_price) {
                this.ex_price = ex_price;
            }

            public String getOrder_score() {
                return order_score;
            }

            public void setOrder_score(String order_score) {
                this.order_score = order_score;
            }
        }

        /**
         * Static so rows can be created without an enclosing DataBean; goods_num and goods_stock
         * are both text, so comparing them needs both parsed first.
         */
        public static class CarListBean {

            private String car_id;
            private String goods_id;
            private String goods_name;
            private String goods_img_thumb;
            private String goods_point;
            private String goods_spec;
            private String goods_stock;
            private String is_discount;
            private String goods_price;
            private String goods_discount_price;
            /**
             * goods_num is the row count as received and, like every other field here, a String.
             */
            private String goods_num;

            public String getCar_id() {
                return car_id;
            }

            public void setCar_id(String car_id) {
                this.car_id = car_id;
            }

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

            public String getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
            }
        }

        /**
         * One address record held as five Strings; nothing here formats or validates user_mobile
         * or user_address.
         */
        public static class AddressInfoBean {

            private String address_id;
            /**
             * is_default is text rather than a boolean, and its meaning rests on the values
             * callers compare it against.
             */
            private String is_default;
            private String user_name;
            private String user_mobile;
            private String user_address;

            public String getAddress_id() {
                return address_id;
            }

            public void setAddress_id(String address_id) {
                this.address_id = address_id;
            }

            public String getIs_default() {
                return is_default;
            }

            public void setIs_default(String is_default) {
                this.is_default = is_default;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public String getUser_mobile() {
                return user_mobile;
            }

            public void setUser_mobile(String user_mobile) {
                this.user_mobile = user_mobile;
            }

            public String getUser_address() {
                return user_address;
            }

            public void setUser_address(String user_address) {
                this.user_address = user_address;
            }
        }

        /**
         * is_coupon and coupon_list are separate fields set independently, so callers cannot
         * assume from is_coupon alone that coupon_list is non-null or non-empty.
         */
        public static class CouponInfoBean {

            private String is_coupon;
            /**
             * Stored and returned by reference; the entries are Serializable, but CouponInfoBean
             * itself does not implement Serializable, so only individual entries can be
             * serialized.
             */
            private List<CouponListBean> coupon_list;

            public String getIs_coupon() {
                return is_coupon;
            }

            public void setIs_coupon(String is_coupon) {
                this.is_coupon = is_coupon;
            }

            public List<CouponListBean> getCoupon_list() {
                return coupon_list;
            }

            public void setCoupon_list(List<CouponListBean> coupon_list) {
                this.coupon_list = coupon_list;
            }

            /**
             * Implements Serializable and holds only String fields, so an instance can be written
             * whole by Java serialization without any other type needing to be Serializable.
             */
            public static class CouponListBean implements Serializable {

                private String coupon_grant_id;
                private String coupon_name;
                private String coupon_price;
                /**
                 * is_type is text with no values defined here.
                 */
                private String is_type;
                /**
                 * coupon_condition and coupon_price are Strings; any numeric comparison, such as
                 * coupon_condition against order_price, needs both parsed, and for "99" and
                 * "120.00" the test 120.00 >= 99 holds.
                 */
                private String coupon_condition;
                /**
                 * expiration_time is raw text; nothing here parses it or filters coupon_list by
                 * it.
                 */
                private String expiration_time;

                public String getCoupon_grant_id() {
                    return coupon_grant_id;
                }

                public void setCoupon_grant_id(String coupon_grant_id) {
                    this.coupon_grant_id = coupon_grant_id;
                }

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
}
