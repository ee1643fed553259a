/*
 * Holds a response whose data lists categories with a type_id, a type_name and an is_type string;
 * ClassificationAdapter pages over it and shows the name.
 */
package com.seltavan.trinity.date.bean;

import java.util.List;

/**
 * @ClassName ClassificationViewBean
 * @Description 分类页横向列表bean
 */
public class ClassificationViewBean {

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
     * Like ClassificationBean's entry plus is_type, but a separate class, so a list of one cannot
     * be passed where the other is expected.
     */
    public static class DataBean {

        private String type_id;
        private String type_name;
        /**
         * Kept as text.
         */
        private String is_type;

        public String getType_id() {
            return type_id;
        }

        public void setType_id(String type_id) {
            this.type_id = type_id;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getIs_type() {
            return is_type;
        }

        public void setIs_type(String is_type) {
            this.is_type = is_type;
        }
    }
}
