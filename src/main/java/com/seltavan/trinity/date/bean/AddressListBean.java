/*
 * Holds a response whose data is a list of addresses, each with its id. Unlike AddressBean's
 * entry, an entry here has no province, city or district fields, only the combined user_address.
 */
package com.seltavan.trinity.date.bean;

import java.util.List;

/**
 * @ClassName AddressListBean
 * @Description 地址列表bean
 */
public class AddressListBean {

    private String status;
    private String message;
    /**
     * May hold any number of entries, and is null until set.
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

    public static class DataBean {

        /**
         * The id, a string, is the field that tells one address from another; names and addresses
         * can repeat.
         */
        private String id;
        private String user_name;
        private String user_mobile;
        private String user_address;
        /**
         * Text flag, as in AddressBean.
         */
        private String is_default;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getIs_default() {
            return is_default;
        }

        public void setIs_default(String is_default) {
            this.is_default = is_default;
        }
    }
}
