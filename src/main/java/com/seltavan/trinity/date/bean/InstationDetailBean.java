/*
 * Holds one private letter's detail response: status and message plus a DataBean with title, time
 * and full content, all Strings. Unlike InstationBean's list entries, it has no id or image field.
 * Getters return whatever was last set, or null.
 */
package com.seltavan.trinity.date.bean;

/**
 * @ClassName InstationDetailBean
 * @Description 私信详情bean
 */
public class InstationDetailBean {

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
     * Flat static nested type with three text fields; any field that is not set stays null.
     */
    public static class DataBean {

        private String letter_title;
        private String letter_time;
        private String letter_content;

        public String getLetter_title() {
            return letter_title;
        }

        public void setLetter_title(String letter_title) {
            this.letter_title = letter_title;
        }

        public String getLetter_time() {
            return letter_time;
        }

        public void setLetter_time(String letter_time) {
            this.letter_time = letter_time;
        }

        public String getLetter_content() {
            return letter_content;
        }

        public void setLetter_content(String letter_content) {
            this.letter_content = letter_content;
        }
    }
}
