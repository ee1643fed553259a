/*
 * Holds a goods comment response: status and message around a DataBean whose only content is a
 * list of comments. Each comment keeps the commenter's nickname, head image, time and text as
 * Strings. Getters return exactly what was set, or null.
 */
package com.seltavan.trinity.date.bean;

import java.util.List;

/**
 * @ClassName EvaluateBean
 * @Description 商品评论bean
 */
public class EvaluateBean {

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
         * The list reference is stored and returned unchanged. A caller iterating it must handle
         * null, while an empty list simply yields no comments.
         */
        private List<CommentListBean> comment_list;

        public List<CommentListBean> getComment_list() {
            return comment_list;
        }

        public void setComment_list(List<CommentListBean> comment_list) {
            this.comment_list = comment_list;
        }

        public static class CommentListBean {

            private String user_nickname;
            private String user_head_img;
            /**
             * comment_time is text that the bean never parses, so any ordering or formatting of
             * times is left to the caller.
             */
            private String comment_time;
            private String comment_content;

            public String getUser_nickname() {
                return user_nickname;
            }

            public void setUser_nickname(String user_nickname) {
                this.user_nickname = user_nickname;
            }

            public String getUser_head_img() {
                return user_head_img;
            }

            public void setUser_head_img(String user_head_img) {
                this.user_head_img = user_head_img;
            }

            public String getComment_time() {
                return comment_time;
            }

            public void setComment_time(String comment_time) {
                this.comment_time = comment_time;
            }

            public String getComment_content() {
                return comment_content;
            }

            public void setComment_content(String comment_content) {
                this.comment_content = comment_content;
            }
        }
    }
}
