/*
 * Reads a page of posted jobs: next_page_url plus data rows with id, title, status with its
 * display name, update time, salary, and the recruiting and urgency numbers.
 */
package com.galvazo.ywkjee.model;

import java.util.List;

/** Gson model of the company_job answer. */
public class PositionPOJO {
    private String next_page_url;
    private List<DataBean> data;

    public String getNext_page_url() { return next_page_url; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        private String job_title;
        /**
         * job_status and job_status_name are filled from separate keys and are not checked against
         * each other.
         */
        private String job_status;
        private String job_status_name;
        private String updatetime;
        /**
         * Unlike the string fields, these ints read a missing key as 0 and fail the parse on a
         * non-numeric value.
         */
        private int recruiting_num;
        private String salary;
        private int is_urgent;

        public String getId() { return id; }
        public String getJob_title() { return job_title; }
        public String getJob_status() { return job_status; }
        public String getJob_status_name() { return job_status_name; }
        public String getUpdatetime() { return updatetime; }
        public int getRecruiting_num() { return recruiting_num; }
        public String getSalary() { return salary; }
        public int getIs_urgent() { return is_urgent; }
    }
}
