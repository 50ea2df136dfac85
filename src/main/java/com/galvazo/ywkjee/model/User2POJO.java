package com.galvazo.ywkjee.model;

/** Gson model of the com/qqlogin and wxlogin answers. */
public class User2POJO {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        /**
         * The user sits one level deeper than in UserPOJO, under data.user.
         */
        private UserBean user;

        public UserBean getUser() { return user; }

        /** The same fields as the com/login answer. */
        public static class UserBean extends UserPOJO.DataBean {
        }
    }
}
