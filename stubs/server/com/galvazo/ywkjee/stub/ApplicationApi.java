package com.galvazo.ywkjee.stub;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.galvazo.ywkjee.stub.StubServer.comId;
import static com.galvazo.ywkjee.stub.StubServer.newest;
import static com.galvazo.ywkjee.stub.StubServer.record;
import static com.galvazo.ywkjee.stub.StubServer.str;

/**
 * The backend stand-in's endpoints for applications, interview invitations, favourites, part-time resumes,
 * sign-ups and invitations (tables resume_sends, interviews, favourites, part_resumes, part_sign_ups,
 * part_sign_processes). The candidates' side adds resumes, part_resumes, resume_sends {com_id, resume_id, job_id,
 * send_status, time} and part_sign_ups {com_id, pt_resume_id, part_job_id, send_status, time} with addRecord
 * (com_id: the company of the job applied to).
 */
final class ApplicationApi {

    private static final String[] RESUME = {"sex", "avatar", "name", "age", "education_name", "homeaddress_name",
            "time", "intentionjobs"};
    private static final String[] PT_RESUME = {"id", "uid", "name", "sex", "mobile", "qq", "wechat", "education_name",
            "school", "height", "age", "address_name", "student", "time_start_name", "time_end_name", "free_time",
            "intention_name", "place_name", "content"};
    private static final String[] PT_ROW = {"sex", "name", "age", "education_name"};
    private static final String[] PT_FOUND = {"sex", "name", "age", "education_name", "address_name", "intention_name"};

    static void install(StubServer s) {
        s.route("interview/create", req -> {
            String com = comId(req);
            if (s.find("resumes", "id", req.param("resume_id")) == null) {
                return StubServer.fail("简历不存在");
            }
            if (own(s.find("company_jobs", "id", req.param("job_id")), com) == null) {
                return StubServer.fail("请选择面试岗位");
            }
            Map<String, Object> a = req.account;
            if (!unlocked(s, com, req.param("resume_id"))) {
                String key = num(a, "vip_resume_number") > 0 ? "vip_resume_number"
                        : num(a, "resume_number") > 0 ? "resume_number" : null;
                if (key == null) {
                    return StubServer.fail("剩余简历数不足,请先购买");
                }
                a.put(key, String.valueOf(num(a, key) - 1));
            }
            s.addRecord("interviews", record("com_id", com, "resume_id", req.param("resume_id"),
                    "job_id", req.param("job_id"), "interview_time", req.param("interview_time"),
                    "remark", req.param("remark"), "interview_status", "0", "time", LocalDate.now().toString()));
            return StubServer.ok(record("vip_resume_number", String.valueOf(num(a, "vip_resume_number")),
                    "resume_number", String.valueOf(num(a, "resume_number"))));
        });
        s.route("interview", req -> rows(s, req, "interviews", false, "job_id", "interview_status", "interview_time", "remark"));

        s.route("resume_favorite/create", req -> {
            String com = comId(req);
            if (s.find("resumes", "id", req.param("resume_id")) == null) {
                return StubServer.fail("简历不存在");
            }
            if (own(s.find("company_jobs", "id", req.param("job_id")), com) == null) {
                return StubServer.fail("职位不存在");
            }
            for (Map<String, Object> f : s.findAll("favourites", "com_id", com)) {
                if (str(f, "resume_id").equals(req.param("resume_id")) && str(f, "job_id").equals(req.param("job_id"))) {
                    return StubServer.fail("该简历已收藏到此职位");
                }
            }
            s.addRecord("favourites", record("com_id", com, "resume_id", req.param("resume_id"),
                    "job_id", req.param("job_id"), "time", LocalDate.now().toString()));
            return StubServer.ok(null);
        });
        s.route("resume_favorite", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> f : newest(s.findAll("favourites", "com_id", comId(req)))) {
                rows.add(row(s.find("resumes", "id", f.get("resume_id")), RESUME, f, "resume_id", null, null, null, null));
            }
            return StubServer.page(rows, 10, req);
        });
        s.route("resume_favorite/delete", req -> {
            Map<String, Object> f = own(s.find("favourites", "id", req.param("id")), comId(req));
            if (f == null) {
                return StubServer.fail("收藏不存在");
            }
            s.table("favourites").remove(f);
            return StubServer.ok(null);
        });

        s.route("resume_receive", req -> rows(s, req, "resume_sends", false, "job_id", "send_status"));
        s.route("resume_send/update", req -> update(s.find("resume_sends", "id", req.param("id")), "send_status",
                req, "投递记录不存在"));

        s.route("part_resume/search", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : newest(s.table("part_resumes"))) {
                if (matches(p, req)) {
                    rows.add(row(p, PT_FOUND, p, null, null, null, null, null));
                }
            }
            return StubServer.page(rows, 10, req);
        });
        s.route("part_resume/show", req -> {
            Map<String, Object> p = s.find("part_resumes", "id", req.param("id"));
            if (p == null) {
                return StubServer.fail("简历不存在");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            for (String f : PT_RESUME) {
                data.put(f, str(p, f));
            }
            return StubServer.ok(data);
        });

        s.route("part_sign_up/receive", req -> rows(s, req, "part_sign_ups", true, "part_job_id", "send_status"));
        s.route("part_sign_up/update", req -> update(s.find("part_sign_ups", "id", req.param("id")), "send_status",
                req, "报名记录不存在"));

        s.route("part_sign_process/create", req -> {
            String com = comId(req);
            Map<String, Object> p = s.find("part_resumes", "id", req.param("pt_resume_id"));
            if (p == null) {
                return StubServer.fail("简历不存在");
            }
            if (own(s.find("part_jobs", "id", req.param("pt_job_id")), com) == null) {
                return StubServer.fail("请先选择邀请的职位");
            }
            for (Map<String, Object> i : s.findAll("part_sign_processes", "com_id", com)) {
                if (str(i, "pt_resume_id").equals(req.param("pt_resume_id"))
                        && str(i, "pt_job_id").equals(req.param("pt_job_id")) && num(i, "interview_status") != 4) {
                    return StubServer.fail("已邀请过该简历");
                }
            }
            s.addRecord("part_sign_processes", record("com_id", com, "personal_uid", str(p, "uid"),
                    "pt_resume_id", req.param("pt_resume_id"), "pt_job_id", req.param("pt_job_id"),
                    "interview_status", "0", "time", LocalDate.now().toString()));
            return StubServer.ok(null);
        });
        s.route("part_sign_process", req -> rows(s, req, "part_sign_processes", true, "pt_job_id", "interview_status"));
        s.route("part_sign_process/update", req -> update(s.find("part_sign_processes", "id", req.param("id")),
                "interview_status", req, "邀请记录不存在"));
    }

    /**
     * The company's records of table, newest first, as rows of their resume (part-time or full-time), status, job
     * (by its id in the record's jobId field) and the record's extra fields.
     */
    private static Map<String, Object> rows(StubServer s, StubServer.Request req, String table, boolean part,
                                            String jobId, String status, String... extra) {
        String resumeKey = part ? "pt_resume_id" : "resume_id";
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> r : newest(s.findAll(table, "com_id", comId(req)))) {
            Map<String, Object> row = row(s.find(part ? "part_resumes" : "resumes", "id", r.get(resumeKey)),
                    part ? PT_ROW : RESUME, r, resumeKey, status, part ? "part_time_job" : "company_job",
                    s.find(part ? "part_jobs" : "company_jobs", "id", r.get(jobId)), part ? "title" : "job_title");
            for (String k : extra) {
                row.put(k, str(r, k));
            }
            rows.add(row);
        }
        return StubServer.page(rows, 10, req);
    }

    /** The record if its com_id is the company's, else null. */
    private static Map<String, Object> own(Map<String, Object> r, String com) {
        return r != null && !com.isEmpty() && com.equals(str(r, "com_id")) ? r : null;
    }

    /** Sets the record's status field to "status" (1..4) when the record is the company's. */
    private static Object update(Map<String, Object> r, String field, StubServer.Request req, String missing) {
        if (own(r, comId(req)) == null) {
            return StubServer.fail(missing);
        }
        if (!Arrays.asList("1", "2", "3", "4").contains(req.param("status"))) {
            return StubServer.fail("状态有误");
        }
        r.put(field, req.param("status"));
        return StubServer.ok(null);
    }

    /** The company has the resume's contacts already: it bought, invited or received it. */
    static boolean unlocked(StubServer s, String com, String resumeId) {
        for (String table : new String[]{"buys", "interviews", "resume_sends"}) {
            for (Map<String, Object> r : s.findAll(table, "resume_id", resumeId)) {
                if (com.equals(str(r, "com_id"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The part-time resume passes the search's type, place, education, keyword and free-time filters. */
    private static boolean matches(Map<String, Object> p, StubServer.Request req) {
        // the screen starts with keyword "0", which, like its other filters' "0", means none
        String keyword = any(req.param("keyword")) ? "" : req.param("keyword");
        if (!any(req.param("intention")) && !req.param("intention").equals(str(p, "intention"))
                || !any(req.param("place")) && !req.param("place").equals(str(p, "place"))
                || !any(req.param("education")) && !req.param("education").equals(str(p, "education"))
                || !(str(p, "name") + str(p, "intention_name") + str(p, "content")).contains(keyword)) {
            return false;
        }
        if (!any(req.param("free_time"))) {
            List<String> free = Arrays.asList(str(p, "free_time").split(","));
            for (String slot : req.param("free_time").split(",")) {
                if (!free.contains(slot)) {
                    return false;
                }
            }
        }
        return true;
    }

    /** No filter: empty, "0" (不限) or absent. */
    private static boolean any(String v) {
        return v == null || v.isEmpty() || "0".equals(v);
    }

    /**
     * A list row: the fields of the candidate's resume, then the list record's own id, time, resume id,
     * status (a number) and job {id, title}.
     */
    private static Map<String, Object> row(Map<String, Object> resume, String[] fields, Map<String, Object> rec,
                                           String resumeKey, String status, String jobKey, Map<String, Object> job,
                                           String titleKey) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (String f : fields) {
            r.put(f, str(resume, f));
        }
        r.put("id", str(rec, "id"));
        r.put("time", str(rec, "time"));
        if (resumeKey != null) {
            r.put(resumeKey, str(rec, resumeKey));
        }
        if (status != null) {
            r.put(status, num(rec, status));
            r.put(jobKey, record("id", str(job, "id"), titleKey, str(job, titleKey)));
        }
        return r;
    }

    private static int num(Map<String, Object> m, String key) {
        String v = str(m, key);
        return v.isEmpty() ? 0 : Integer.parseInt(v);
    }
}
