/*
 * Reads a page of saved searches: next_page_url plus rows with id, search_name and updated_at, all
 * kept as strings, so updated_at is not parsed as a date.
 */
package com.galvazo.ywkjee.model;

import java.util.List;

/** Gson model of the company_search answer. */
public class SearcherPOJO {
    private String next_page_url;
    private List<DataBean> data;

    public String getNext_page_url() { return next_page_url; }
    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        private String search_name;
        private String updated_at;

        public String getId() { return id; }
        public String getSearch_name() { return search_name; }
        public String getUpdated_at() { return updated_at; }
    }
}
