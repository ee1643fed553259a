/*
 * Holds the personal centre response: status and message plus one DataBean of user profile values.
 * These are head image, nickname, name, sex, register time, money, score and is_qd. Every value is
 * a String and there is no logic; getters return what was last set, or null.
 */
package com.seltavan.trinity.date.bean;

/**
 * @ClassName MeBean
 * @Description 个人中心bean
 */
public class MeBean {

    private String status;
    private String message;
    /**
     * Null until setData is called, so callers must check it before reading profile fields.
     */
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

        private String user_head_img;
        private String user_nickname;
        private String user_name;
        private String user_sex;
        private String user_register_time;
        /**
         * Money and score are Strings: a value like "20.00" must be parsed before arithmetic, and
         * parsing fails on null or non-numeric text.
         */
        private String user_money;
        private String user_now_score;
        /**
         * is_qd is stored as text and never interpreted by the bean; any comparison of it is left
         * to the caller.
         */
        private String is_qd;

        public String getUser_head_img() {
            return user_head_img;
        }

        public void setUser_head_img(String user_head_img) {
            this.user_head_img = user_head_img;
        }

        public String getUser_nickname() {
            return user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getUser_sex() {
            return user_sex;
        }

        public void setUser_sex(String user_sex) {
            this.user_sex = user_sex;
        }

        public String getUser_register_time() {
            return user_register_time;
        }

        public void setUser_register_time(String user_register_time) {
            this.user_register_time = user_register_time;
        }

        public String getUser_money() {
            return user_money;
        }

        public void setUser_money(String user_money) {
            this.user_money = user_money;
        }

        public String getUser_now_score() {
            return user_now_score;
        }

        public void setUser_now_score(String user_now_score) {
            this.user_now_score = user_now_score;
        }

        public String getIs_qd() {
            return is_qd;
        }

        public void setIs_qd(String is_qd) {
            this.is_qd = is_qd;
        }
    }
}
