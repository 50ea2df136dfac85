/*
 * Holds one full resume: data is a single DataBean with personal and contact strings plus three
 * lists, work experience, languages and skills, each of its own nested bean type. Gson builds the
 * nested lists from JSON arrays; a list absent from the answer stays null rather than empty, and
 * each bean keeps only the keys it declares.
 */
package com.galvazo.ywkjee.model;

import java.util.List;

/** Gson model of the resume/show answer. */
public class ResumePOJO {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String name;
        private String sex;
        /**
         * Like every string here, age arrives as text; a numeric JSON value is also accepted and
         * stored as its text.
         */
        private String age;
        private String avatar;
        private String mobile;
        private String qq;
        private String wechat;
        private String education_name;
        private String homeaddress_name;
        private String intentionjobs;
        /**
         * Each list may be null or empty, so callers that loop over them need to handle both.
         */
        private List<ResumeWorkexpBean> resume_workexp;
        private List<ResumeLangBean> resume_lang;
        private List<ResumeSkillBean> resume_skill;

        public String getName() { return name; }
        public String getSex() { return sex; }
        public String getAge() { return age; }
        public String getAvatar() { return avatar; }
        public String getMobile() { return mobile; }
        public String getQq() { return qq; }
        public String getWechat() { return wechat; }
        public String getEducation_name() { return education_name; }
        public String getHomeaddress_name() { return homeaddress_name; }
        public String getIntentionjobs() { return intentionjobs; }
        public List<ResumeWorkexpBean> getResume_workexp() { return resume_workexp; }
        public List<ResumeLangBean> getResume_lang() { return resume_lang; }
        public List<ResumeSkillBean> getResume_skill() { return resume_skill; }

        /**
         * One job held: the period as starttime_name and endtime_name text, the post, the company,
         * and the company's traits as display names.
         */
        public static class ResumeWorkexpBean {
            private String starttime_name;
            private String endtime_name;
            private String post;
            private String company;
            private String industry_name;
            private String comkind_name;
            private String scale_name;
            private String content;

            public String getStarttime_name() { return starttime_name; }
            public String getEndtime_name() { return endtime_name; }
            public String getPost() { return post; }
            public String getCompany() { return company; }
            public String getIndustry_name() { return industry_name; }
            public String getComkind_name() { return comkind_name; }
            public String getScale_name() { return scale_name; }
            public String getContent() { return content; }
        }

        public static class ResumeLangBean {
            /**
             * degree is an int while the names are strings, so a missing degree reads as 0 and a
             * non-numeric one fails the whole parse.
             */
            private int degree;
            private String language_name;
            private String level_name;

            public int getDegree() { return degree; }
            public String getLanguage_name() { return language_name; }
            public String getLevel_name() { return level_name; }
        }

        /**
         * A skill is only a name and its int degree, read the same way as a language's degree.
         */
        public static class ResumeSkillBean {
            private int degree;
            private String skillname;

            public int getDegree() { return degree; }
            public String getSkillname() { return skillname; }
        }
    }
}
