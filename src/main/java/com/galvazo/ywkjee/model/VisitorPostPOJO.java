package com.galvazo.ywkjee.model;

import java.util.List;

/** Gson model of the com/browse/job answer. */
public class VisitorPostPOJO {
    private String next_page_url;
    private List<DataBean> data;

    public String getNext_page_url() { return next_page_url; }
    public List<DataBean> getData() { return data; }

    /** A favourite's row and the job the candidate looked at. */
    public static class DataBean extends Collect2POJO.DataBean {
        /**
         * The job object nested in each row; null when the row has no company_job key.
         * InterviewPOJO and ReceiveResumePOJO rows inherit it.
         */
        private CompanyJobBean company_job;

        public CompanyJobBean getCompany_job() { return company_job; }

        public static class CompanyJobBean {
            private String id;
            private String job_title;

            public String getId() { return id; }
            public String getJob_title() { return job_title; }
        }
    }
}
