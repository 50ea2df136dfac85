package com.galvazo.ywkjee.model;

import java.util.List;

/** Gson model of the resume_receive answer. */
public class ReceiveResumePOJO {
    private String next_page_url;
    private List<DataBean> data;

    public String getNext_page_url() { return next_page_url; }
    public List<DataBean> getData() { return data; }

    /** A visitor's row (resume and job) and the application's status. */
    public static class DataBean extends VisitorPostPOJO.DataBean {
        /**
         * 0 when the key is missing. The status is an int, so a non-numeric value fails the parse.
         */
        private int send_status;

        public int getSend_status() { return send_status; }
    }
}
