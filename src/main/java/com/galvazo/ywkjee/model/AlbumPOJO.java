/*
 * Receives the photo list as Gson fills it: data holds DataBean rows, each just an id and a file
 * string, and with no setters the values come only from parsing.
 */
package com.galvazo.ywkjee.model;

import java.util.List;

/** Gson model of the company_basic/company_photo answer. */
public class AlbumPOJO {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String id;
        private String file;

        public String getId() { return id; }
        public String getFile() { return file; }
    }
}
