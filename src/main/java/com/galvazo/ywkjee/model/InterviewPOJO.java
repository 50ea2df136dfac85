package com.galvazo.ywkjee.model;

import java.util.List;

/** Gson model of the interview answer. */
public class InterviewPOJO {
    private String next_page_url;
    private List<DataBean> data;

    public String getNext_page_url() { return next_page_url; }
    public List<DataBean> getData() { return data; }

    /** A visitor's row (resume and job) and the invitation's status, time and remark. */
    public static class DataBean extends VisitorPostPOJO.DataBean {
        /**
         * An int: 0 when the key is missing or null. A non-numeric value makes the whole parse
         * fail.
         */
        private int interview_status;
        private String interview_time;
        private String remark;

        public int getInterview_status() { return interview_status; }
        public String getInterview_time() { return interview_time; }
        public String getRemark() { return remark; }
    }
}
