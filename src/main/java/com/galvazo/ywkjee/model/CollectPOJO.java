package com.galvazo.ywkjee.model;

import java.util.List;

/** Gson model of resume favourites grouped by job (MyRecyclerViewCollectAdapter rows). */
public class CollectPOJO {
    public static class DataBean {
        private String id;
        private String job_title;
        /**
         * Each job row carries its favourites: null when the key is absent, empty when the array
         * is empty.
         */
        private List<ResumeFavoriteBean> resume_favorite;

        public String getId() { return id; }
        public String getJob_title() { return job_title; }
        public List<ResumeFavoriteBean> getResume_favorite() { return resume_favorite; }

        /** The same row as a favourite of the resume_favorite answer. */
        public static class ResumeFavoriteBean extends Collect2POJO.DataBean {
        }
    }
}
