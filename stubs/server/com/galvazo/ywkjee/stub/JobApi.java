package com.galvazo.ywkjee.stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.galvazo.ywkjee.stub.StubServer.codeName;
import static com.galvazo.ywkjee.stub.StubServer.codes;
import static com.galvazo.ywkjee.stub.StubServer.comId;
import static com.galvazo.ywkjee.stub.StubServer.fail;
import static com.galvazo.ywkjee.stub.StubServer.fields;
import static com.galvazo.ywkjee.stub.StubServer.ok;
import static com.galvazo.ywkjee.stub.StubServer.str;

/**
 * The backend stand-in's endpoints for full-time jobs (company_job/*, table "company_jobs") and
 * part-time jobs (part_job/*, table "part_jobs"), and the site's local area (webareacode). A new
 * job waits for review (job_status "0"); "1" published, "2" blocked, "4" closed (left out of every
 * answer). Names of the codes come from the code lists the app ships (src/main/assets) and the
 * server's own option lists.
 */
final class JobApi {

    /** The site's own city (province.json code): webareacode answers its districts. */
    private static final String SITE_CITY = "331000";
    private static final String[] STATUS = {"未审核", "已发布", "已屏蔽", "已过期", "已删除"};
    private static final String[] FULL = {"job_title", "job_sort", "job_industry", "address", "department_id",
            "recruiting_num", "min_salary", "max_salary", "job_describe", "education", "experience", "min_age",
            "max_age", "sex", "language", "is_urgent", "contact_type", "welfare", "contacts", "mobile", "phone", "fax", "email"};
    private static final String[] FULL_REQUIRED = {"job_title", "job_sort", "address", "recruiting_num", "min_salary",
            "max_salary", "job_describe", "contacts"};
    private static final String[] PART = {"title", "type_id", "long_term", "time_start", "time_end", "free_time",
            "need_num", "sex", "education", "salary_price", "salary_unit", "salary_method", "city_id", "address",
            "coordinate_address", "content", "contacts", "mobile", "phone", "longitude", "latitude"};
    private static final String[] PART_REQUIRED = {"title", "type_id", "time_start", "time_end", "free_time", "need_num",
            "salary_price", "city_id", "address", "content", "contacts"};
    private static final List<String> EDU = Arrays.asList("0", "10", "20", "30", "40", "50", "60", "70");
    private static final String[] EDU_NAMES = {"学历不限", "初中", "高中", "中专", "大专", "本科", "硕士", "博士"};
    private static final String[] SORTS = {"传单/举牌", "促销/导购", "销售/业务", "服务员/店员", "礼仪/模特", "文员/客服",
            "快递/配送", "老师/家教", "美工/设计", "技工/普工", "会计/出纳", "活动执行/安保", "其它"};
    private static final String[] UNITS = {"元/小时", "元/天", "元/周", "元/月", "元/次"};
    private static final String[] WAYS = {"日结", "周结", "月结", "完工结算"};
    private static long clock;

    static void install(StubServer s) {
        for (final boolean full : new boolean[]{true, false}) {
            final String path = full ? "company_job" : "part_job";
            final String table = full ? "company_jobs" : "part_jobs";
            s.route(path, req -> {
                List<Map<String, Object>> jobs = new ArrayList<>();
                for (Map<String, Object> j : s.findAll(table, "com_id", comId(req))) {
                    if (!"4".equals(str(j, "job_status"))) {
                        jobs.add(j);
                    }
                }
                jobs.sort((a, b) -> stamp(a) != stamp(b) ? Long.compare(stamp(b), stamp(a)) : (int) b.get("id") - (int) a.get("id"));
                List<Map<String, Object>> rows = new ArrayList<>();
                for (Map<String, Object> j : jobs) {
                    rows.add(full ? fullRow(j) : partRow(j));
                }
                return StubServer.page(rows, 10, req);
            });
            s.route(path + "/create", req -> {
                String com = comId(req);
                return com.isEmpty() || !com.equals(req.param("com_id")) ? fail("请先完善企业资料") : save(s, full, req, null);
            });
            s.route(path + "/edit", req -> {
                Map<String, Object> j = own(s, table, req);
                return j == null ? fail("职位不存在") : ok(full ? fullDetail(s, j) : partDetail(j));
            });
            s.route(path + "/update", req -> {
                Map<String, Object> j = own(s, table, req);
                return j == null ? fail("职位不存在") : save(s, full, req, j);
            });
            s.route(path + "/status", req -> {
                Map<String, Object> j = own(s, table, req);
                if (j == null || !Arrays.asList("1", "2", "4").contains(req.param("job_status"))) {
                    return fail(j == null ? "职位不存在" : "状态不正确");
                }
                j.put("job_status", req.param("job_status"));
                return ok(null);
            });
            // One job when "id" is sent, else every job of the company (the lists' 刷新).
            s.route(path + "/refresh", req -> refresh(s, table, req));
        }
        s.route("company_job/updatetime", req -> refresh(s, "company_jobs", req));
        s.routeOpen("webareacode", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            List<Map<String, Object>> nexts = new ArrayList<>();
            for (Map.Entry<String, String> e : codes().entrySet()) {
                if (e.getKey().startsWith(SITE_CITY.substring(0, 4)) && !e.getKey().equals(SITE_CITY)) {
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("name", e.getValue());
                    d.put("cid", e.getKey());
                    nexts.add(d);
                }
            }
            data.put("name", codeName(SITE_CITY));
            data.put("nexts", nexts);
            return ok(data);
        });
    }

    private static Object refresh(StubServer s, String table, StubServer.Request req) {
        Map<String, Object> j = own(s, table, req);
        if (req.param("id") != null && j == null) {
            return fail("职位不存在");
        }
        for (Map<String, Object> r : j != null ? Arrays.asList(j) : s.findAll(table, "com_id", comId(req))) {
            touch(r);
        }
        return ok(null);
    }

    /** The job named by "id" if it belongs to the signed-in company and is not closed, else null. */
    private static Map<String, Object> own(StubServer s, String table, StubServer.Request req) {
        Map<String, Object> j = s.find(table, "id", String.valueOf(req.param("id")));
        return j != null && comId(req).equals(str(j, "com_id")) && !"4".equals(str(j, "job_status")) ? j : null;
    }

    /** Checks the form as the site does, then stores it as a new job (job == null) or over the job. */
    private static Object save(StubServer s, boolean full, StubServer.Request req, Map<String, Object> job) {
        Map<String, Object> f = new LinkedHashMap<>();
        for (String k : full ? FULL : PART) {
            f.put(k, req.param(k) == null ? "" : req.param(k).trim());
        }
        for (String k : full ? FULL_REQUIRED : PART_REQUIRED) {
            if ("".equals(f.get(k))) {
                return fail("请完整填写职位信息");
            }
        }
        if ("".equals(f.get("mobile")) && "".equals(f.get("phone"))) {
            return fail("手机、座机至少填写一个联系方式");
        }
        String wrong = full ? fullRule(s, f, comId(req)) : partRule(f);
        if (wrong != null) {
            return fail(wrong);
        }
        if (job == null) {
            f.put("com_id", comId(req));
            f.put("job_status", "0");
            job = s.addRecord(full ? "company_jobs" : "part_jobs", f);
        } else {
            job.putAll(f);
        }
        touch(job);
        return ok(null);
    }

    private static String fullRule(StubServer s, Map<String, Object> f, String com) {
        for (String k : new String[]{"recruiting_num", "min_salary", "max_salary", "min_age", "max_age"}) {
            if (!((String) f.get(k)).matches("\\d*")) {
                return "请填写正确的数字";
            }
        }
        if (Long.parseLong((String) f.get("min_salary")) > Long.parseLong((String) f.get("max_salary"))) {
            return "最低月薪不能高于最高月薪";
        }
        if (!"".equals(f.get("min_age")) && !"".equals(f.get("max_age"))
                && Integer.parseInt((String) f.get("min_age")) > Integer.parseInt((String) f.get("max_age"))) {
            return "最低年龄不能高于最高年龄";
        }
        Map<String, Object> d = s.find("departments", "id", f.get("department_id"));
        return "".equals(f.get("department_id")) || d != null && com.equals(str(d, "com_id")) ? null : "部门不存在";
    }

    private static String partRule(Map<String, Object> f) {
        if (!((String) f.get("need_num")).matches("\\d+") || !((String) f.get("salary_price")).matches("\\d+(\\.\\d+)?")) {
            return "请填写正确的数字";
        }
        return ((String) f.get("time_end")).compareTo((String) f.get("time_start")) < 0 ? "结束时间不能早于开始时间" : null;
    }

    /** Marks the job as refreshed now: it goes to the top of the lists. */
    private static synchronized void touch(Map<String, Object> job) {
        job.put("stamp", ++clock);
        job.put("updatetime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
    }

    private static long stamp(Map<String, Object> job) {
        return job.get("stamp") == null ? 0 : (long) job.get("stamp");
    }

    private static Map<String, Object> fullRow(Map<String, Object> j) {
        Map<String, Object> r = status(j);
        r.put("job_title", str(j, "job_title"));
        r.put("updatetime", str(j, "updatetime"));
        r.put("recruiting_num", Integer.parseInt("0" + str(j, "recruiting_num")));
        r.put("salary", str(j, "min_salary") + "-" + str(j, "max_salary") + "元/月");
        r.put("is_urgent", Integer.parseInt("0" + str(j, "is_urgent")));
        return r;
    }

    private static Map<String, Object> partRow(Map<String, Object> j) {
        Map<String, Object> r = status(j);
        r.putAll(fields(j, "title", "updatetime", "need_num", "salary_price"));
        r.put("salary_unit_name", option(UNITS, str(j, "salary_unit")));
        return r;
    }

    private static Map<String, Object> status(Map<String, Object> j) {
        Map<String, Object> r = fields(j, "id", "job_status");
        r.put("job_status_name", STATUS[Math.max(0, Arrays.asList("0", "1", "2", "3", "4").indexOf(str(j, "job_status")))]);
        return r;
    }

    private static Map<String, Object> fullDetail(StubServer s, Map<String, Object> j) {
        Map<String, Object> r = fields(j, "id");
        r.putAll(fields(j, FULL));
        Map<String, Object> d = s.find("departments", "id", str(j, "department_id"));
        r.put("job_sort_name", codeName(str(j, "job_sort")));
        r.put("job_industry_name", codeName("industry:" + str(j, "job_industry")));
        r.put("address_name", codeName(str(j, "address")));
        r.put("department_name", d == null ? "" : str(d, "name"));
        r.put("education_name", edu(str(j, "education")));
        return r;
    }

    private static Map<String, Object> partDetail(Map<String, Object> j) {
        Map<String, Object> r = fields(j, "id");
        r.putAll(fields(j, PART));
        r.put("type_id_name", option(SORTS, str(j, "type_id")));
        r.put("education_name", edu(str(j, "education")));
        r.put("salary_unit_name", option(UNITS, str(j, "salary_unit")));
        r.put("salary_method_name", option(WAYS, str(j, "salary_method")));
        r.put("city_id_name", codeName(str(j, "city_id")));
        return r;
    }

    /** The name of a 1-based option code ("" when unknown). */
    private static String option(String[] names, String code) {
        return code.matches("\\d+") && Integer.parseInt(code) >= 1 && Integer.parseInt(code) <= names.length
                ? names[Integer.parseInt(code) - 1] : "";
    }

    private static String edu(String code) {
        return EDU.contains(code) ? EDU_NAMES[EDU.indexOf(code)] : "";
    }

}
