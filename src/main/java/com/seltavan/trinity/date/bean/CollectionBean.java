/*
 * Holds a response whose data carries one value, is_collect_status, as a string; a caller reads
 * getData().getIs_collect_status() and compares the text, since the field is no boolean.
 */
package com.seltavan.trinity.date.bean;

/**
 * @ClassName CollectionBean
 * @Description 商品收藏状态bean
 */
public class CollectionBean {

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
         * Null until set; the class gives no default.
         */
        private String is_collect_status;

        public String getIs_collect_status() {
            return is_collect_status;
        }

        public void setIs_collect_status(String is_collect_status) {
            this.is_collect_status = is_collect_status;
        }
    }
}
