/*
 * Reads a page of departments: next_page_url and a data list whose DataBean rows carry an id,
 * name, contacts, phone and mobile, all as strings that stay null when a key is missing.
 */
package com.galvazo.ywkjee.model;

import java.util.List;

/** Gson model of the company_department answer. */
public class DepartmentPOJO {
    private String next_page_url;
    private List<DataBean> data;

    public String getNext_page_url() { return next_page_url; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        private String name;
        private String contacts;
        private String phone;
        private String mobile;

        public String getId() { return id; }
        public String getName() { return name; }
        public String getContacts() { return contacts; }
        public String getPhone() { return phone; }
        public String getMobile() { return mobile; }
    }
}
