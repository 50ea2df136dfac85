/*
 * Reads a page of part-time resume search hits: next_page_url plus short rows with id, sex, name,
 * age, education, address, time and intention, all as strings.
 */
package com.galvazo.ywkjee.model;

import java.util.List;

/** Gson model of the part_resume/search answer. */
public class PtSearchPOJO {
    /**
     * Null when the answer carries no next_page_url key; it is only stored here, never followed.
     */
    private String next_page_url;
    private List<DataBean> data;

    public String getNext_page_url() { return next_page_url; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        private String sex;
        private String name;
        private String age;
        private String education_name;
        private String address_name;
        private String time;
        private String intention_name;

        public String getId() { return id; }
        public String getSex() { return sex; }
        public String getName() { return name; }
        public String getAge() { return age; }
        public String getEducation_name() { return education_name; }
        public String getAddress_name() { return address_name; }
        public String getTime() { return time; }
        public String getIntention_name() { return intention_name; }
    }
}
