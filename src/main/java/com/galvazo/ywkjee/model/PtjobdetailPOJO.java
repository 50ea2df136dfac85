/*
 * Holds one part-time job's details: data is a single DataBean of strings covering title, type,
 * schedule, headcount, requirements, pay, place, description and contacts. Several settings come
 * twice, as a raw value and as its _name display text; Gson fills each from its own key and
 * nothing keeps the two in step.
 */
package com.galvazo.ywkjee.model;

/** Gson model of the part_job/edit answer. */
public class PtjobdetailPOJO {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String title;
        /**
         * type_id, education, salary_unit, salary_method and city_id each pair with a _name field,
         * and changing one of a pair does not change the other.
         */
        private String type_id;
        private String type_id_name;
        private String long_term;
        /**
         * time_start, time_end and long_term are plain strings; no date parsing happens here.
         */
        private String time_start;
        private String time_end;
        private String free_time;
        private String need_num;
        private String sex;
        private String education;
        private String education_name;
        private String salary_price;
        private String salary_unit;
        private String salary_unit_name;
        private String salary_method;
        private String salary_method_name;
        private String city_id;
        private String city_id_name;
        private String address;
        private String content;
        private String contacts;
        private String coordinate_address;
        /**
         * Coordinates arrive as strings, so map code must parse them to numbers, and a missing key
         * leaves them null.
         */
        private String longitude;
        private String latitude;
        private String mobile;
        /**
         * mobile and phone are separate keys, and either may be null on its own.
         */
        private String phone;

        public String getTitle() { return title; }
        public String getType_id() { return type_id; }
        public String getType_id_name() { return type_id_name; }
        public String getLong_term() { return long_term; }
        public String getTime_start() { return time_start; }
        public String getTime_end() { return time_end; }
        public String getFree_time() { return free_time; }
        public String getNeed_num() { return need_num; }
        public String getSex() { return sex; }
        public String getEducation() { return education; }
        public String getEducation_name() { return education_name; }
        public String getSalary_price() { return salary_price; }
        public String getSalary_unit() { return salary_unit; }
        public String getSalary_unit_name() { return salary_unit_name; }
        public String getSalary_method() { return salary_method; }
        public String getSalary_method_name() { return salary_method_name; }
        public String getCity_id() { return city_id; }
        public String getCity_id_name() { return city_id_name; }
        public String getAddress() { return address; }
        public String getContent() { return content; }
        public String getContacts() { return contacts; }
        public String getCoordinate_address() { return coordinate_address; }
        public String getLongitude() { return longitude; }
        public String getLatitude() { return latitude; }
        public String getMobile() { return mobile; }
        public String getPhone() { return phone; }
    }
}
