package com.galvazo.ywkjee.stub;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import static com.galvazo.ywkjee.stub.StubServer.codeName;
import static com.galvazo.ywkjee.stub.StubServer.comId;
import static com.galvazo.ywkjee.stub.StubServer.fail;
import static com.galvazo.ywkjee.stub.StubServer.newest;
import static com.galvazo.ywkjee.stub.StubServer.ok;
import static com.galvazo.ywkjee.stub.StubServer.page;
import static com.galvazo.ywkjee.stub.StubServer.record;
import static com.galvazo.ywkjee.stub.StubServer.reply;
import static com.galvazo.ywkjee.stub.StubServer.str;

/**
 * The backend stand-in's endpoints for resumes from the candidates' side, searches, saved searches, visitors,
 * browse and purchase records, red packets. Lists are newest first. The candidates' side (tests, the start) adds
 * records with {@code s.addRecord(table, fields)}; fields are Strings:
 * <ul>
 * <li>resumes: the fields that resume/show and the lists answer (id, uid, name, sex, age, avatar, mobile, qq, wechat,
 * education_name, homeaddress_name, intentionjobs, time, resume_workexp, resume_lang, resume_skill) and the codes
 * the search reads (education, homeaddress, work_year), plus jobarea (intended work area cid; homeaddress when absent),
 * jobsort (intended job category cid of position.json) and census (hometown cid) for the search.</li>
 * <li>job_visits {com_id, job_id, resume_id, time}: a candidate looked at a job; company_visits {com_id,
 * resume_id, time}: at the company's page; buys {com_id, resume_id, time}: the company bought the resume;
 * browses {com_id, resume_id, time}: the company looked at the resume (resume/show adds one).</li>
 * <li>red_packets {status "1" runs / "0" ended, description, pic_url (list of upload names), and the reward:
 * resume_number, vip_resume_number, vip_post_number, vip_integral, integral added to the account's figures,
 * vip_days added to its VIP time}; red_packet_records {uid, red_packet_id, time}: one claim per account.</li>
 * <li>searchers {com_id, the twelve criteria as sent, updated_at} (the app's saved searches).</li>
 * </ul>
 * A resume's contacts (mobile, qq, wechat) show to a company that bought it, invited it (interviews) or received
 * it (resume_sends): a record of those tables with its com_id and resume_id.
 */
final class ResumeApi {
    private static final String[] FIGURES = {"vip_post_number", "vip_resume_number", "vip_integral", "resume_number", "integral"};
    private static final String[] CRITERIA = {"jobarea", "jobsort", "sex", "education", "age", "work_year",
            "chkphoto_open", "homeaddress", "census", "keyword", "updatetime", "search_name"};
    private static final int[] AGES = {0, 20, 25, 30, 35, 40, 50, 60};
    private static final Map<String, String> LABELS = new HashMap<>();

    static {
        labels("education", "0 学历不限 10 初中 20 高中 30 中专 40 大专 50 本科 60 硕士 70 博士");
        labels("work_year", "0 经验不限 9 在校学生 10 应届毕业生 11 1年以上 12 2年以上 13 3年以上 14 4年以上 15 5年以上"
                + " 16 6年以上 17 7年以上 18 8年以上 19 9年以上 20 10年以上");
        labels("age", "0 年龄不限 20 20岁以下 25 20-25岁 30 25-30岁 35 30-35岁 40 35-40岁 50 40-50岁 60 50岁以上");
        labels("updatetime", "1 1天内 3 3天内 7 一周内 15 半月内 30 一个月内 90 三个月内 183 半年内 365 一年内");
    }

    static void install(StubServer s) {
        s.route("resume/search", req -> page(pick(s, r -> matches(r, req)), 10, req));
        // Recommended: resumes whose intended category is one of the company's jobs'.
        s.route("com/commend", req -> {
            StringBuilder sorts = new StringBuilder();
            for (Map<String, Object> job : s.findAll("company_jobs", "com_id", comId(req))) {
                sorts.append(str(job, "job_sort")).append(',');
            }
            return page(pick(s, r -> sorts.length() > 0 && within(str(r, "jobsort"), sorts.toString())), 10, req);
        });
        // Nearby: resumes living in the city of the company's region.
        s.route("com/near_resume", req -> {
            Map<String, Object> c = s.find("companies", "id", comId(req));
            String region = c == null ? "" : str(c, "region");
            return page(pick(s, r -> region.length() >= 4 && within(str(r, "homeaddress"), region.substring(0, 4) + "00")), 10, req);
        });
        s.route("resume/show", req -> {
            Map<String, Object> r = s.find("resumes", "id", req.param("id"));
            if (r == null) {
                return fail("简历不存在");
            }
            String id = str(r, "id");
            Map<String, Object> seen = pair(s, "browses", comId(req), id);
            s.table("browses").remove(seen);
            s.addRecord("browses", record("com_id", comId(req), "resume_id", id, "time", LocalDate.now().toString()));
            Map<String, Object> d = row(r);
            d.put("uid", str(r, "uid"));
            boolean open = ApplicationApi.unlocked(s, comId(req), id);
            for (String k : new String[]{"mobile", "qq", "wechat"}) {
                d.put(k, open ? str(r, k) : "");
            }
            for (String k : new String[]{"resume_workexp", "resume_lang", "resume_skill"}) {
                d.put(k, r.containsKey(k) ? r.get(k) : new ArrayList<>());
            }
            return ok(d);
        });
        for (String[] list : new String[][]{{"com/browse/resume", "browses"}, {"com/buy_resume", "buys"},
                {"com/browse/company", "company_visits"}, {"com/browse/job", "job_visits"}}) {
            s.route(list[0], req -> page(records(s, list[1], req), 10, req));
        }

        s.route("company_search", req -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> x : newest(s.findAll("searchers", "com_id", comId(req)))) {
                rows.add(record("id", str(x, "id"), "search_name", str(x, "search_name"), "updated_at", str(x, "updated_at")));
            }
            return page(rows, 10, req);
        });
        s.route("company_search/create", req -> p(req, "search_name").isEmpty() ? fail("请输入搜索器名")
                : save(s.addRecord("searchers", record("com_id", comId(req))), req));
        s.route("company_search/update", req -> {
            Map<String, Object> x = own(s, req);
            return x == null ? fail("搜索器不存在") : p(req, "search_name").isEmpty() ? fail("请输入搜索器名") : save(x, req);
        });
        s.route("company_search/delete", req -> {
            Map<String, Object> x = own(s, req);
            if (x == null) {
                return fail("搜索器不存在");
            }
            s.table("searchers").remove(x);
            return ok(null);
        });
        s.route("company_search/edit", req -> {
            Map<String, Object> x = own(s, req);
            if (x == null) {
                return fail("搜索器不存在");
            }
            Map<String, Object> d = new LinkedHashMap<>();
            for (String k : CRITERIA) {
                d.put(k, str(x, k));
            }
            for (String k : new String[]{"jobarea", "jobsort", "homeaddress", "census"}) {
                d.put(k + "_name", places(str(x, k)));
            }
            for (String k : new String[]{"jobarea", "jobsort"}) {
                List<Integer> codes = new ArrayList<>();
                for (String c : str(x, k).split(",")) {
                    if (!c.isEmpty()) {
                        codes.add(Integer.valueOf(c));
                    }
                }
                d.put(k, codes);
            }
            for (String k : new String[]{"education", "work_year", "age", "updatetime"}) {
                d.put(k + "_name", LABELS.containsKey(k + ":" + str(x, k)) ? LABELS.get(k + ":" + str(x, k)) : "");
            }
            return ok(d);
        });

        s.route("com/check_com_red_packet", req -> {
            Map<String, Object> c = s.find("red_packets", "status", "1");
            return ok(c == null ? record("status", 0, "description", "", "id", "", "pic_url", new ArrayList<>())
                    : record("status", 1, "description", str(c, "description"), "id", str(c, "id"),
                    "pic_url", c.containsKey("pic_url") ? c.get("pic_url") : new ArrayList<>()));
        });
        // A refusal carries an empty list as data: WXEntryActivity reads the figures only from an object.
        s.route("com/add_com_red_packet_record", req -> {
            Map<String, Object> c = s.find("red_packets", "id", req.param("id"));
            Map<String, Object> a = req.account;
            if (c == null || !"1".equals(str(c, "status"))) {
                return reply("0", "红包活动已结束", new ArrayList<>());
            }
            for (Map<String, Object> x : s.findAll("red_packet_records", "red_packet_id", str(c, "id"))) {
                if (str(a, "uid").equals(str(x, "uid"))) {
                    return reply("0", "您已领取过该红包", new ArrayList<>());
                }
            }
            s.addRecord("red_packet_records", record("uid", str(a, "uid"), "red_packet_id", str(c, "id"), "time", LocalDate.now().toString()));
            Map<String, Object> d = new LinkedHashMap<>();
            for (String f : FIGURES) {
                a.put(f, String.valueOf(num(str(a, f)) + num(str(c, f))));
                d.put(f, a.get(f));
            }
            String vip = str(a, "viptime");
            if (num(str(c, "vip_days")) > 0) {
                LocalDate from = vip.isEmpty() || LocalDate.parse(vip).isBefore(LocalDate.now()) ? LocalDate.now() : LocalDate.parse(vip);
                a.put("viptime", from.plusDays(num(str(c, "vip_days"))).toString());
            }
            d.put("viptime", str(a, "viptime"));
            return ok(d);
        });
    }

    /** Whether a resume meets the search criteria sent ("" or "0": any). */
    private static boolean matches(Map<String, Object> r, StubServer.Request q) {
        String kw = p(q, "keyword");
        int exp = num(p(q, "work_year"));
        int years = num(str(r, "work_year"));
        int age = num(p(q, "age"));
        int days = num(p(q, "updatetime"));
        int at = Arrays.binarySearch(AGES, age);
        return (kw.isEmpty() || (str(r, "name") + " " + str(r, "intentionjobs")).contains(kw))
                && within(str(r, "jobarea").isEmpty() ? str(r, "homeaddress") : str(r, "jobarea"), p(q, "jobarea"))
                && within(str(r, "jobsort"), p(q, "jobsort"))
                && within(str(r, "homeaddress"), p(q, "homeaddress"))
                && within(str(r, "census"), p(q, "census"))
                && (num(p(q, "sex")) == 0 || p(q, "sex").equals(str(r, "sex")))
                && num(str(r, "education")) >= num(p(q, "education"))
                && (exp == 0 || (exp <= 10 ? years == exp : years >= exp))
                && (age == 0 || at > 0 && num(str(r, "age")) >= AGES[at - 1] && (age == 60 || num(str(r, "age")) < age))
                && (!"1".equals(p(q, "chkphoto_open")) || !str(r, "avatar").isEmpty())
                && (days == 0 || !str(r, "time").isEmpty()
                && !LocalDate.parse(str(r, "time").substring(0, 10)).isBefore(LocalDate.now().minusDays(days)));
    }

    /** Whether an area or category code lies in one of the comma-joined codes ("" : any); "330000" holds "330106". */
    private static boolean within(String code, String codes) {
        if (codes.isEmpty()) {
            return true;
        }
        for (String c : codes.split(",")) {
            String prefix = c.replaceAll("(00)+$", "");
            if (!prefix.isEmpty() && code.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /** The rows of the resumes that pass, newest first. */
    private static List<Object> pick(StubServer s, Predicate<Map<String, Object>> pass) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> r : newest(s.table("resumes"))) {
            if (pass.test(r)) {
                rows.add(row(r));
            }
        }
        return rows;
    }

    /** The company's records of a table as resume rows with resume_id, the record's time and, for a job visit, the job. */
    private static List<Object> records(StubServer s, String table, StubServer.Request req) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> x : newest(s.findAll(table, "com_id", comId(req)))) {
            Map<String, Object> row = row(s.find("resumes", "id", x.get("resume_id")));
            row.put("id", str(x, "id"));
            row.put("resume_id", str(x, "resume_id"));
            row.put("time", str(x, "time"));
            if (x.containsKey("job_id")) {
                Map<String, Object> job = s.find("company_jobs", "id", x.get("job_id"));
                row.put("company_job", job == null ? null : record("id", str(job, "id"), "job_title", str(job, "job_title")));
            }
            rows.add(row);
        }
        return rows;
    }

    /** A resume as the lists show it. */
    private static Map<String, Object> row(Map<String, Object> r) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : new String[]{"id", "sex", "avatar", "name", "age", "education_name", "homeaddress_name", "time", "intentionjobs"}) {
            m.put(k, str(r, k));
        }
        return m;
    }

    private static Map<String, Object> save(Map<String, Object> x, StubServer.Request req) {
        for (String k : CRITERIA) {
            x.put(k, p(req, k));
        }
        x.put("updated_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        return ok(null);
    }

    private static Map<String, Object> own(StubServer s, StubServer.Request req) {
        Map<String, Object> x = s.find("searchers", "id", p(req, "id"));
        return x != null && comId(req).equals(str(x, "com_id")) ? x : null;
    }

    private static Map<String, Object> pair(StubServer s, String table, String com, String resumeId) {
        for (Map<String, Object> x : s.findAll(table, "resume_id", resumeId)) {
            if (com.equals(str(x, "com_id"))) {
                return x;
            }
        }
        return null;
    }

    /** The names of comma-joined codes of province.json / position.json, comma-joined. */
    private static String places(String codes) {
        StringBuilder names = new StringBuilder();
        for (String c : codes.split(",")) {
            String name = codeName(c);
            if (!name.isEmpty()) {
                names.append(names.length() == 0 ? "" : ",").append(name);
            }
        }
        return names.toString();
    }

    private static void labels(String field, String pairs) {
        String[] w = pairs.split(" ");
        for (int i = 0; i < w.length; i += 2) {
            LABELS.put(field + ":" + w[i], w[i + 1]);
        }
    }

    private static String p(StubServer.Request req, String name) {
        String v = req.param(name);
        return v == null ? "" : v;
    }

    private static int num(String s) {
        return s.isEmpty() ? 0 : Integer.parseInt(s);
    }
}
