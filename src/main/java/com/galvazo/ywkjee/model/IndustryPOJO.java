/*
 * Reads the industry choices: data is a flat list of DataBean pairs, a display opt_name and its
 * opt_id, both kept as strings and null when missing.
 */
package com.galvazo.ywkjee.model;

import java.util.List;

/** Gson model of the industry.json asset. */
public class IndustryPOJO {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String opt_name;
        private String opt_id;

        public String getOpt_name() { return opt_name; }
        public String getOpt_id() { return opt_id; }
    }
}
