/*
 * Holds a single company profile rather than a list: data is one DataBean with display names such
 * as industry_name and comkind_name already given as text, contact details, and the company_job
 * list of openings. Gson sets every field from the matching JSON key, and any key it does not find
 * stays null.
 */
package com.galvazo.ywkjee.model;

import java.util.List;

/** Gson model of the company_basic/show answer. */
public class HomepagePOJO {
    /**
     * A single object, not an array; a data array in the answer would make Gson fail with a syntax
     * error.
     */
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String logo;
        private String company_name;
        private String industry_name;
        private String comkind_name;
        private String employee_num_name;
        private String established_name;
        private String temptation;
        private String profile;
        private String contacts;
        private String mobile;
        private String phone;
        private String email;
        private String qq;
        private String region_name;
        private String address;
        private String lines;
        /**
         * Each opening keeps only job_title; Gson skips the other keys of the job objects, and the
         * list is null when company_job is absent.
         */
        private List<CompanyJobBean> company_job;

        public String getLogo() { return logo; }
        public String getCompany_name() { return company_name; }
        public String getIndustry_name() { return industry_name; }
        public String getComkind_name() { return comkind_name; }
        public String getEmployee_num_name() { return employee_num_name; }
        public String getEstablished_name() { return established_name; }
        public String getTemptation() { return temptation; }
        public String getProfile() { return profile; }
        public String getContacts() { return contacts; }
        public String getMobile() { return mobile; }
        public String getPhone() { return phone; }
        public String getEmail() { return email; }
        public String getQq() { return qq; }
        public String getRegion_name() { return region_name; }
        public String getAddress() { return address; }
        public String getLines() { return lines; }
        public List<CompanyJobBean> getCompany_job() { return company_job; }

        public static class CompanyJobBean {
            private String job_title;

            public String getJob_title() { return job_title; }
        }
    }
}
