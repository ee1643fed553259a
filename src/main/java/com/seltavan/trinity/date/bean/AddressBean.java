/*
 * Holds one response: a status, a message and one address in data. Every field, the default flag
 * included, is a String, so callers compare or parse the text themselves; the getters and setters
 * only store and return.
 */
package com.seltavan.trinity.date.bean;

/**
 * @ClassName AddressBean
 * @Description 单个地址详情bean
 */
public class AddressBean {

    /**
     * Status is text, not a number or boolean; a caller compares the string.
     */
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

    /**
     * The address: recipient name and mobile, then province, city and district kept apart from the
     * street-level user_address, and is_default as text.
     */
    public static class DataBean {

        private String user_name;
        private String user_mobile;
        private String province_val;
        private String city_val;
        private String district_val;
        private String user_address;
        /**
         * A string flag, not a boolean; it holds whatever text was set.
         */
        private String is_default;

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

        public String getProvince_val() {
            return province_val;
        }

        public void setProvince_val(String province_val) {
            this.province_val = province_val;
        }

        public String getCity_val() {
            return city_val;
        }

        public void setCity_val(String city_val) {
            this.city_val = city_val;
        }

        public String getDistrict_val() {
            return district_val;
        }

        public void setDistrict_val(String district_val) {
            this.district_val = district_val;
        }

        public String getUser_address() {
            return user_address;
        }

        public void setUser_address(String user_address) {
            this.user_address = user_address;
        }

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }
    }
}
