/*
 * Holds a news list response: status and message plus a list of DataBean entries, each with a news
 * id, type and title as Strings. The types only store and return values.
 */
package com.seltavan.trinity.date.bean;

import java.util.List;

/**
 * @ClassName JournalismBean
 * @Description 新闻列表bean
 */
public class JournalismBean {

    private String status;
    private String message;
    /**
     * Here data is a List, while most beans in this package hold one object, so code reading it
     * must iterate and check for null.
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

    /**
     * Each entry is independent, and its id, type and title are text that the bean never checks.
     */
    public static class DataBean {

        private String news_id;
        private String news_type;
        private String news_title;

        public String getNews_id() {
            return news_id;
        }

        public void setNews_id(String news_id) {
            this.news_id = news_id;
        }

        public String getNews_type() {
            return news_type;
        }

        public void setNews_type(String news_type) {
            this.news_type = news_type;
        }

        public String getNews_title() {
            return news_title;
        }

        public void setNews_title(String news_title) {
            this.news_title = news_title;
        }
    }
}
