/*
 * Holds one part-time resume: data is a single DataBean of strings covering identity, contact,
 * schooling, availability and intentions. Every field is a string, so numbers such as height and
 * age arrive as text and missing keys stay null.
 */
package com.galvazo.ywkjee.model;

/** Gson model of the part_resume/show answer. */
public class PtResumePOJO {
    /**
     * Null if the answer has no data key, so callers must check it before reading the resume.
     */
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * Each field is matched to its JSON key by name under Gson's default naming, so renaming
         * one, for example free_time to freeTime, leaves it null.
         */
        private String id;
        private String uid;
        private String name;
        private String sex;
        private String mobile;
        private String qq;
        private String wechat;
        private String education_name;
        private String school;
        private String height;
        private String age;
        private String address_name;
        private String student;
        private String time_start_name;
        private String time_end_name;
        private String free_time;
        private String intention_name;
        private String place_name;
        private String content;

        public String getId() { return id; }
        public String getUid() { return uid; }
        public String getName() { return name; }
        public String getSex() { return sex; }
        public String getMobile() { return mobile; }
        public String getQq() { return qq; }
        public String getWechat() { return wechat; }
        public String getEducation_name() { return education_name; }
        public String getSchool() { return school; }
        public String getHeight() { return height; }
        public String getAge() { return age; }
        public String getAddress_name() { return address_name; }
        public String getStudent() { return student; }
        public String getTime_start_name() { return time_start_name; }
        public String getTime_end_name() { return time_end_name; }
        public String getFree_time() { return free_time; }
        public String getIntention_name() { return intention_name; }
        public String getPlace_name() { return place_name; }
        public String getContent() { return content; }
    }
}
