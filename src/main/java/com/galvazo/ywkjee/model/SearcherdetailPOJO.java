/*
 * Holds one saved search's settings: data is a single DataBean whose criteria mostly come as a raw
 * value and a _name display text, plus the search_name label. jobarea and jobsort are the only
 * lists and hold integer ids, while every other field is a string that stays null when its key is
 * missing.
 */
package com.galvazo.ywkjee.model;

import java.util.List;

/** Gson model of the company_search/edit answer. */
public class SearcherdetailPOJO {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String jobarea_name;
        /**
         * Gson reads each array element as an Integer, so a fractional or non-numeric element
         * fails the parse; jobarea_name is text held apart from these ids.
         */
        private List<Integer> jobarea;
        private String jobsort_name;
        private List<Integer> jobsort;
        private String education_name;
        /**
         * education, work_year, age, homeaddress, census and updatetime each pair with a _name
         * field filled from its own key, and nothing here ties the two together.
         */
        private String education;
        private String sex;
        private String chkphoto_open;
        private String work_year_name;
        private String work_year;
        private String age_name;
        private String age;
        private String homeaddress_name;
        private String homeaddress;
        private String census_name;
        private String census;
        private String keyword;
        private String updatetime_name;
        private String updatetime;
        private String search_name;

        public String getJobarea_name() { return jobarea_name; }
        public List<Integer> getJobarea() { return jobarea; }
        public String getJobsort_name() { return jobsort_name; }
        public List<Integer> getJobsort() { return jobsort; }
        public String getEducation_name() { return education_name; }
        public String getEducation() { return education; }
        public String getSex() { return sex; }
        public String getChkphoto_open() { return chkphoto_open; }
        public String getWork_year_name() { return work_year_name; }
        public String getWork_year() { return work_year; }
        public String getAge_name() { return age_name; }
        public String getAge() { return age; }
        public String getHomeaddress_name() { return homeaddress_name; }
        public String getHomeaddress() { return homeaddress; }
        public String getCensus_name() { return census_name; }
        public String getCensus() { return census; }
        public String getKeyword() { return keyword; }
        public String getUpdatetime_name() { return updatetime_name; }
        public String getUpdatetime() { return updatetime; }
        public String getSearch_name() { return search_name; }
    }
}
