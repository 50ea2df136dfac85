package com.galvazo.ywkjee.model;

import java.util.List;

/** Gson model of the com/browse/resume and com/browse/company answers. */
public class BrowsePOJO {
    private String next_page_url;
    /**
     * BuyPOJO inherits this field, so its rows are BrowsePOJO.DataBean too.
     */
    private List<DataBean> data;

    public String getNext_page_url() { return next_page_url; }
    public List<DataBean> getData() { return data; }

    /** The same row as a favourite. */
    public static class DataBean extends Collect2POJO.DataBean {
    }
}
