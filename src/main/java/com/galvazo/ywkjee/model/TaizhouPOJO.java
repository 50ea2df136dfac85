/*
 * Reads one area and its direct children: data is a single DataBean with a name and a nexts list
 * of NextsBean entries, each a name and a cid. Only this one level of children is kept.
 */
package com.galvazo.ywkjee.model;

import java.util.List;

/** Gson model of the webareacode answer. */
public class TaizhouPOJO {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private String name;
        private List<NextsBean> nexts;

        public String getName() { return name; }
        public List<NextsBean> getNexts() { return nexts; }

        public static class NextsBean {
            private String name;
            private String cid;

            public String getName() { return name; }
            public String getCid() { return cid; }
        }
    }
}
