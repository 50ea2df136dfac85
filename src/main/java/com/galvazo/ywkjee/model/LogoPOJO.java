package com.galvazo.ywkjee.model;

/** Gson model of the company_basic/logo answer. */
public class LogoPOJO {
    /**
     * null when the answer carries no data object.
     */
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String logo;

        public String getLogo() { return logo; }
    }
}
