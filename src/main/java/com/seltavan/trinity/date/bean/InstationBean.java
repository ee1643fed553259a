/*
 * Holds a private letter list response: status and message around a DataBean that wraps a list of
 * letter summaries. Each summary keeps an id, a title, letter_dec, a time and an image value, all
 * as Strings. There is no logic; values are read back exactly as they were set.
 */
package com.seltavan.trinity.date.bean;

import java.util.List;

/**
 * @ClassName InstationBean
 * @Description 私信列表bean
 */
public class InstationBean {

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
         * Returns the stored list itself, not a copy; a null list must be checked before
         * iterating.
         */
        private List<LetterListBean> letter_list;

        public List<LetterListBean> getLetter_list() {
            return letter_list;
        }

        public void setLetter_list(List<LetterListBean> letter_list) {
            this.letter_list = letter_list;
        }

        public static class LetterListBean {

            /**
             * letter_id is the only identifier in each entry. InstationDetailBean has no id field,
             * so an entry's id exists only in this list.
             */
            private String letter_id;
            private String letter_title;
            private String letter_dec;
            /**
             * Time is kept as text and never parsed, so any sort by it compares strings unless the
             * caller parses it first.
             */
            private String letter_time;
            private String letter_img;

            public String getLetter_id() {
                return letter_id;
            }

            public void setLetter_id(String letter_id) {
                this.letter_id = letter_id;
            }

            public String getLetter_title() {
                return letter_title;
            }

            public void setLetter_title(String letter_title) {
                this.letter_title = letter_title;
            }

            public String getLetter_dec() {
                return letter_dec;
            }

            public void setLetter_dec(String letter_dec) {
                this.letter_dec = letter_dec;
            }

            public String getLetter_time() {
                return letter_time;
            }

            public void setLetter_time(String letter_time) {
                this.letter_time = letter_time;
            }

            public String getLetter_img() {
                return letter_img;
            }

            public void setLetter_img(String letter_img) {
                this.letter_img = letter_img;
            }
        }
    }
}
