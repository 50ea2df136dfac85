package com.galvazo.ywkjee.model;

import java.util.List;

/** Gson model of the part_sign_up/receive answer. */
public class PtnewsPOJO {
    private String next_page_url;
    private List<DataBean> data;

    public String getNext_page_url() { return next_page_url; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        private String pt_resume_id;
        private String sex;
        private String name;
        private String age;
        private String education_name;
        private String time;
        private int send_status;
        private PartTimeJobBean part_time_job;

        public String getId() { return id; }
        public String getPt_resume_id() { return pt_resume_id; }
        public String getSex() { return sex; }
        public String getName() { return name; }
        public String getAge() { return age; }
        public String getEducation_name() { return education_name; }
        public String getTime() { return time; }
        public int getSend_status() { return send_status; }
        public PartTimeJobBean getPart_time_job() { return part_time_job; }

        public static class PartTimeJobBean {
            private String id;
            private String title;

            public String getId() { return id; }
            public String getTitle() { return title; }
        }
    }
}
