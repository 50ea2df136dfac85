/*
 * Reads a page of part-time jobs: next_page_url plus rows with id, title, update time, status and
 * its name, headcount and pay.
 */
package com.galvazo.ywkjee.model;

import java.util.List;

/** Gson model of the part_job answer. */
public class PtJobPOJO {
    private String next_page_url;
    private List<DataBean> data;

    public String getNext_page_url() { return next_page_url; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        private String title;
        private String updatetime;
        /**
         * need_num and salary_price are strings, so any counting or arithmetic on them needs an
         * explicit parse; salary_unit_name is a separate text for the unit.
         */
        private String need_num;
        private String salary_price;
        private String salary_unit_name;
        private String job_status;
        private String job_status_name;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getUpdatetime() { return updatetime; }
        public String getNeed_num() { return need_num; }
        public String getSalary_price() { return salary_price; }
        public String getSalary_unit_name() { return salary_unit_name; }
        public String getJob_status() { return job_status; }
        public String getJob_status_name() { return job_status_name; }
    }
}
