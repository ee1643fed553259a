/*
 * Holds a response whose data lists entries that carry two levels of type id, a name and an
 * is_type string; ClassificationGridAdapter pages over the list and shows only type_name.
 */
package com.seltavan.trinity.date.bean;

import java.util.List;

/**
 * @ClassName ClassificationGridBean
 * @Description 分类页四宫格bean
 */
public class ClassificationGridBean {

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
     * Only type_name is read by ClassificationGridAdapter; the ids and is_type stay available
     * through its getItem.
     */
    public static class DataBean {

        /**
         * one_type_id and two_type_id are separate strings; neither is derived from the other
         * here.
         */
        private String one_type_id;
        private String two_type_id;
        private String type_name;
        /**
         * Text, not a boolean; compared as a string.
         */
        private String is_type;

        public String getOne_type_id() {
            return one_type_id;
        }

        public void setOne_type_id(String one_type_id) {
            this.one_type_id = one_type_id;
        }

        public String getTwo_type_id() {
            return two_type_id;
        }

        public void setTwo_type_id(String two_type_id) {
            this.two_type_id = two_type_id;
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
