/*
 * Holds the response to an order confirmation as a plain data tree. An outer envelope carries
 * status, message and a single DataBean, which groups four sections: address, goods, order and
 * coupons. The types carry no logic, and each getter returns exactly what its setter last stored,
 * or null if nothing was set. Data goes in through the setters and comes out through the getters,
 * with no call order required and no state shared between instances.
 */
package com.seltavan.trinity.date.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @ClassName ConfirmBean
 * @Description 订单确认bean
 */
public class ConfirmBean {

    /**
     * Kept as text rather than a number or enum, so any check against a success value is up to the
     * caller, and a missing value stays null.
     */
    private String status;
    private String message;
    /**
     * A single nested object, unlike JournalismBean, whose data is a list; it stays null until
     * setData is called, so a chained read such as getData().getGoods_info() must check it first.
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

    /**
     * Declared static so it can be created on its own, without an enclosing ConfirmBean instance;
     * a non-static inner class would need one, and a plain no-argument constructor call cannot
     * supply it. The same holds for every nested type below.
     */
    public static class DataBean {

        /**
         * The four section fields are independent: any of them may be null if never set, and the
         * setters do no validation or defaulting.
         */
        private AddressInfoBean address_info;
        private GoodsInfoBean goods_info;
        private OrderInfoBean order_info;
        private CouponInfoBean coupon_info;

        public AddressInfoBean getAddress_info() {
            return address_info;
        }

        public void setAddress_info(AddressInfoBean address_info) {
            this.address_info = address_info;
        }

        public GoodsInfoBean getGoods_info() {
            return goods_info;
        }

        public void setGoods_info(GoodsInfoBean goods_info) {
            this.goods_info = goods_info;
        }

        public OrderInfoBean getOrder_info() {
            return order_info;
        }

        public void setOrder_info(OrderInfoBean order_info) {
            this.order_info = order_info;
        }

        public CouponInfoBean getCoupon_info() {
            return coupon_info;
        }

        public void setCoupon_info(CouponInfoBean coupon_info) {
            this.coupon_info = coupon_info;
        }

        /**
         * Delivery address section; all four values are plain Strings, including the id, so no
         * numeric range or format is enforced here.
         */
        public static class AddressInfoBean {

            private String address_id;
            private String user_name;
            private String user_mobile;
            private String user_address;

            public String getAddress_id() {
                return address_id;
            }

            public void setAddress_id(String address_id) {
                this.address_id = address_id;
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
         * Every price, stock and flag value in the goods section is a String, so arithmetic such
         * as a total needs parsing by the caller. A null or non-numeric value fails at that point,
         * not here.
         */
        public static class GoodsInfoBean {

            private String goods_name;
            private String goods_img_thumb;
            private String goods_point;
            private String goods_spec;
            private String goods_stock;
            private String is_discount;
            private String goods_price;
            private String goods_discount_price;
            private String is_ex;
            private String goods_ex_price;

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
        }

        /**
         * Holds a single value, but as its own type the order section can be absent (null)
         * independently of the goods and address sections.
         */
        public static class OrderInfoBean {

            private String order_score;

            public String getOrder_score() {
                return order_score;
            }

            public void setOrder_score(String order_score) {
                this.order_score = order_score;
            }
        }

        /**
         * Coupon section: a flag string plus the list of coupons, stored separately; nothing here
         * checks that is_coupon and coupon_list agree.
         */
        public static class CouponInfoBean {

            private String is_coupon;
            private List<CouponListBean> coupon_list;

            public String getIs_coupon() {
                return is_coupon;
            }

            public void setIs_coupon(String is_coupon) {
                this.is_coupon = is_coupon;
            }

            /**
             * Returns the stored list itself, not a copy, so adding or removing items through the
             * result changes this bean.
             */
            public List<CouponListBean> getCoupon_list() {
                return coupon_list;
            }

            /**
             * Stores the caller's list reference as it is and accepts null; a later change to that
             * list by the caller shows through getCoupon_list.
             */
            public void setCoupon_list(List<CouponListBean> coupon_list) {
                this.coupon_list = coupon_list;
            }

            /**
             * The only type in this file that implements Serializable, so a single coupon can be
             * written with Java serialization on its own, and its fields are all Strings, which
             * are serializable too. No serialVersionUID is declared, so the default one is
             * computed from the class shape, and adding or removing a field changes it.
             */
            public static class CouponListBean implements Serializable {

                /**
                 * coupon_grant_id appears here but not in NotUsedBean's coupon type, which is a
                 * separate class, so the two coupon types cannot stand in for each other.
                 */
                private String coupon_grant_id;
                private String coupon_name;
                private String coupon_price;
                private String is_type;
                private String coupon_condition;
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
