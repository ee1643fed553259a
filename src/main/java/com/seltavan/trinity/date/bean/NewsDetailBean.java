/*
 * Holds a news detail response: status and message plus one DataBean with title, time and message
 * text. Its fields differ from JournalismBean's list entries, which carry an id and type but no
 * time or body, so the two are not interchangeable.
 */
package com.seltavan.trinity.date.bean;

/**
 * @ClassName NewsDetailBean
 * @Description 新闻详情bean
 */
public class NewsDetailBean {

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
     * All three fields are Strings stored as given. news_time is never parsed, so any formatting
     * is up to the caller.
     */
    public static class DataBean {

        private String news_title;
        private String news_time;
        private String news_msg;

        public String getNews_title() {
            return news_title;
        }

        public void setNews_title(String news_title) {
            this.news_title = news_title;
        }

        public String getNews_time() {
            return news_time;
        }

        public void setNews_time(String news_time) {
            this.news_time = news_time;
        }

        public String getNews_msg() {
            return news_msg;
        }

        public void setNews_msg(String news_msg) {
            this.news_msg = news_msg;
        }
    }
}
