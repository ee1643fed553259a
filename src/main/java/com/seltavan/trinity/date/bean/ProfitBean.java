/*
 * Holds a reply shaped as a status and message pair beside a DataBean, whose score_list holds one
 * ScoreListBean per entry. Nothing here validates or converts anything, and every value stays null
 * until its setter runs.
 */
package com.seltavan.trinity.date.bean;

import java.util.List;

/**
 * @ClassName ProfitBean
 * @Description 积分明细bean
 */
public class ProfitBean {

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
         * The list reference is stored and returned as is, with no copy, so changes made through
         * getScore_list show up in this DataBean; it is null, not empty, until set.
         */
        private List<ScoreListBean> score_list;

        public List<ScoreListBean> getScore_list() {
            return score_list;
        }

        public void setScore_list(List<ScoreListBean> score_list) {
            this.score_list = score_list;
        }

        public static class ScoreListBean {

            /**
             * log_num and create_time are kept as raw Strings, so callers that need a number or a
             * time must parse them and handle null or malformed text themselves.
             */
            private String log_explain;
            private String log_num;
            private String create_time;

            public String getLog_explain() {
                return log_explain;
            }

            public void setLog_explain(String log_explain) {
                this.log_explain = log_explain;
            }

            public String getLog_num() {
                return log_num;
            }

            public void setLog_num(String log_num) {
                this.log_num = log_num;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
