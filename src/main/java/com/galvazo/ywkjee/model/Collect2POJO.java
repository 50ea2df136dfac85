/*
 * Holds one page of resume rows: next_page_url plus a data list of DataBean. BrowsePOJO,
 * NearResumePOJO, VisitorPostPOJO and CollectPOJO rows extend DataBean and are parsed with its
 * fields, so renaming or dropping a field here changes every one of those lists.
 */
package com.galvazo.ywkjee.model;

import java.util.List;

/** Gson model of the resume_favorite answer. */
public class Collect2POJO {
    private String next_page_url;
    private List<DataBean> data;

    public String getNext_page_url() { return next_page_url; }
    public List<DataBean> getData() { return data; }

    /** A resume row of the lists; the other lists' rows extend it. */
    public static class DataBean {
        /**
         * Under Gson's default naming each field is matched by its own name, so it must keep the
         * exact JSON key, underscores included; every value is held as text, even age.
         */
        private String id;
        private String resume_id;
        private String sex;
        private String avatar;
        private String name;
        private String age;
        private String education_name;
        private String homeaddress_name;
        private String time;
        private String intentionjobs;

        public String getId() { return id; }
        public String getResume_id() { return resume_id; }
        public String getSex() { return sex; }
        public String getAvatar() { return avatar; }
        public String getName() { return name; }
        public String getAge() { return age; }
        public String getEducation_name() { return education_name; }
        public String getHomeaddress_name() { return homeaddress_name; }
        public String getTime() { return time; }
        public String getIntentionjobs() { return intentionjobs; }
    }
}
