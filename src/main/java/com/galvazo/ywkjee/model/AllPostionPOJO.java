/*
 * Mirrors a three-level place tree read by Gson: each DataBean holds a name, a cid, a next string
 * and its nexts children as NextsBeanX, whose own nexts hold NextsBean leaves. These classes fix
 * the depth, and a list missing from the JSON stays null rather than empty.
 */
package com.galvazo.ywkjee.model;

import java.util.List;

/** Gson model of the province.json and position.json assets. */
public class AllPostionPOJO {
    private List<DataBean> data;

    public List<DataBean> getData() { return data; }

    public static class DataBean {
        private String name;
        private String cid;
        private String next;
        private List<NextsBeanX> nexts;

        public String getName() { return name; }
        public String getCid() { return cid; }
        public String getNext() { return next; }
        public List<NextsBeanX> getNexts() { return nexts; }

        public static class NextsBeanX {
            private String name;
            private String cid;
            private String next;
            private List<NextsBean> nexts;

            public String getName() { return name; }
            public String getCid() { return cid; }
            public String getNext() { return next; }
            public List<NextsBean> getNexts() { return nexts; }

            /**
             * The innermost level has no nexts field, so Gson skips any children the JSON gives at
             * this depth.
             */
            public static class NextsBean {
                private String name;
                private String cid;
                private String next;

                public String getName() { return name; }
                public String getCid() { return cid; }
                public String getNext() { return next; }
            }
        }
    }
}
