package com.galvazo.ywkjee.model;

import java.util.List;

/** Gson model of the part_sign_up/receive answer. */
public class PtnewsPOJO {
    private String next_page_url;
    private List<DataBean> data;

    public String getNext_page_url() { return next_page_url; }
    public List<DataBean> getData() { return data; }

    /** The fields of an invitation's row (part-time resume and job), and the sign-up's status. */
    public static class DataBean extends PtInterviewPOJO.DataBean {
        /**
         * send_status is declared only here; a superclass field of that name would make Gson
         * throw.
         */
        private int send_status;

        public int getSend_status() { return send_status; }
    }
}
