package com.galvazo.ywkjee.model;

/** Gson model of the com/qqlogin and wxlogin answers. */
public class User2POJO {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private UserBean user;

        public UserBean getUser() { return user; }

        public static class UserBean {
            private String com_id;
            private String api_token;
            private String username;
            private String uid;
            private String company_name;
            private String contacts;
            private String email;
            private String mobile;
            private String phone;
            private String logo;
            private String cert_status;
            private String vip_resume_number;
            private String resume_number;
            private String vip_post_number;
            private String vip_integral;
            private String integral;
            private String viptime;
            private String com_eid;
            private String chat_pwd;

            public String getCom_id() { return com_id; }
            public String getApi_token() { return api_token; }
            public String getUsername() { return username; }
            public String getUid() { return uid; }
            public String getCompany_name() { return company_name; }
            public String getContacts() { return contacts; }
            public String getEmail() { return email; }
            public String getMobile() { return mobile; }
            public String getPhone() { return phone; }
            public String getLogo() { return logo; }
            public String getCert_status() { return cert_status; }
            public String getVip_resume_number() { return vip_resume_number; }
            public String getResume_number() { return resume_number; }
            public String getVip_post_number() { return vip_post_number; }
            public String getVip_integral() { return vip_integral; }
            public String getIntegral() { return integral; }
            public String getViptime() { return viptime; }
            public String getCom_eid() { return com_eid; }
            public String getChat_pwd() { return chat_pwd; }
        }
    }
}
