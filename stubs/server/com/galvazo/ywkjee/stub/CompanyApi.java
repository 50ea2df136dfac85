package com.galvazo.ywkjee.stub;

import static com.galvazo.ywkjee.stub.StubServer.blank;
import static com.galvazo.ywkjee.stub.StubServer.codeName;
import static com.galvazo.ywkjee.stub.StubServer.comId;
import static com.galvazo.ywkjee.stub.StubServer.copy;
import static com.galvazo.ywkjee.stub.StubServer.fail;
import static com.galvazo.ywkjee.stub.StubServer.fields;
import static com.galvazo.ywkjee.stub.StubServer.ok;
import static com.galvazo.ywkjee.stub.StubServer.str;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's endpoints for the company's profile: set-up, basics, contact, welfare, logo,
 * certification, homepage. Tables "companies" {uid, the BASIC and CONN fields, logo, com_eid,
 * temptation, cert_status} and "certifications" {id, com_id,
 * company_name, license, status ("0" under review)}. Names of the coded fields come from the code
 * lists the app ships (industry.json, province.json) and the app's own nature and size codes.
 */
final class CompanyApi {

    private static final String[] BASIC = {"company_name", "brands", "industry", "comkind", "established", "employee_num", "profile"};
    private static final String[] CONN = {"contacts", "mobile", "phone", "fax", "email", "qq", "website", "region", "address",
            "lines", "longitude", "latitude", "coordinate_address"};
    private static final String[] SHOW = {"logo", "company_name", "temptation", "profile", "contacts", "mobile", "phone", "email",
            "qq", "address", "lines"};
    private static final Map<String, String> NATURES = codes("1", "国有企业", "2", "外资企业", "3", "合资企业", "4", "私营企业",
            "5", "民营企业", "6", "股份制企业", "7", "集体企业", "8", "集体事业", "9", "乡镇企业", "10", "行政机关", "11", "社会团体",
            "12", "事业单位", "13", "跨国公司(集团)", "14", "上市公司", "20", "其他");
    private static final Map<String, String> STAFF = codes("50", "少于50人", "200", "50-200人", "500", "200-500人",
            "1000", "500-1000人", "2000", "1000人以上");
    private static final Map<String, String> LABELS = codes("company_name", "公司名称", "industry", "所属行业",
            "comkind", "公司性质", "established", "成立年份", "employee_num", "员工数量", "profile", "公司简介", "contacts", "联系人",
            "region", "地区", "address", "详细地址", "temptation", "公司福利");

    static void install(StubServer s) {
        s.route("company_basic/create", req -> {
            if (!comId(req).isEmpty()) {
                return fail("企业资料已创建");
            }
            String error = required(req, "company_name", "industry", "comkind", "established", "employee_num", "profile");
            error = error != null ? error : contactError(req);
            if (error != null) {
                return fail(error);
            }
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("uid", req.account.get("uid"));
            copy(req, c, BASIC);
            copy(req, c, CONN);
            c.put("logo", "");
            c.put("com_eid", StubServer.newToken());
            c.put("temptation", "");
            c.put("cert_status", "0");
            c = s.addRecord("companies", c);
            req.account.put("com_id", String.valueOf(c.get("id")));
            return ok(fields(c, "id"));
        });
        s.route("company_basic/info/edit", req -> {
            Map<String, Object> c = own(s, req, req.param("id"));
            if (c == null) {
                return fail("企业不存在");
            }
            Map<String, Object> data = fields(c, BASIC);
            data.putAll(names(c));
            return ok(data);
        });
        s.route("company_basic/info/update", req -> {
            Map<String, Object> c = own(s, req, req.param("id"));
            String error = c == null ? "企业不存在" : required(req, "company_name", "industry", "comkind", "established", "employee_num", "profile");
            if (error != null) {
                return fail(error);
            }
            copy(req, c, BASIC);
            return ok(null);
        });
        s.route("company_basic/conn/edit", req -> {
            Map<String, Object> c = own(s, req, req.param("id"));
            if (c == null) {
                return fail("企业不存在");
            }
            Map<String, Object> data = fields(c, CONN);
            data.put("region_name", codeName(str(c, "region")));
            return ok(data);
        });
        s.route("company_basic/conn/update", req -> {
            Map<String, Object> c = own(s, req, req.param("id"));
            String error = c == null ? "企业不存在" : contactError(req);
            if (error != null) {
                return fail(error);
            }
            copy(req, c, CONN);
            return ok(null);
        });
        s.route("company_basic/temptation/edit", req -> {
            Map<String, Object> c = own(s, req, req.param("id"));
            return c == null ? fail("企业不存在") : ok(fields(c, "temptation"));
        });
        s.route("company_basic/temptation/update", req -> {
            Map<String, Object> c = own(s, req, req.param("id"));
            String error = c == null ? "企业不存在" : required(req, "temptation");
            if (error != null) {
                return fail(error);
            }
            copy(req, c, "temptation");
            return ok(null);
        });
        s.route("company_basic/logo", req -> {
            Map<String, Object> c = own(s, req, req.account.get("com_id"));
            StubServer.Upload file = req.files.get("file");
            if (c == null || file == null) {
                return fail(c == null ? "企业不存在" : "请上传图片");
            }
            c.put("logo", s.saveUpload(file));
            return ok(fields(c, "logo"));
        });
        s.route("company_basic/company_certification/edit", req -> {
            Map<String, Object> cert = s.find("certifications", "com_id", comId(req));
            return ok(cert == null ? null : fields(cert, "id", "company_name", "license", "status"));
        });
        s.route("company_basic/company_certification/create", req -> {
            Map<String, Object> c = own(s, req, req.account.get("com_id"));
            if (c == null || s.find("certifications", "com_id", c.get("id")) != null) {
                return fail(c == null ? "企业不存在" : "已提交企业认证");
            }
            Map<String, Object> cert = new LinkedHashMap<>();
            cert.put("com_id", String.valueOf(c.get("id")));
            String error = certify(s, req, c, cert);
            if (error != null) {
                return fail(error);
            }
            s.addRecord("certifications", cert);
            return ok(null);
        });
        s.route("company_basic/company_certification/update", req -> {
            Map<String, Object> c = own(s, req, req.account.get("com_id"));
            Map<String, Object> cert = s.find("certifications", "id", req.param("id"));
            if (c == null || cert == null || !str(cert, "com_id").equals(String.valueOf(c.get("id")))) {
                return fail("认证信息不存在");
            }
            Map<String, Object> changed = new LinkedHashMap<>(cert);
            String error = certify(s, req, c, changed);
            if (error != null) {
                return fail(error);
            }
            cert.putAll(changed);
            return ok(null);
        });
        s.route("company_basic/show", req -> {
            Map<String, Object> c = s.find("companies", "id", req.param("id"));
            if (c == null) {
                return fail("企业不存在");
            }
            Map<String, Object> data = fields(c, SHOW);
            data.putAll(names(c));
            data.put("region_name", codeName(str(c, "region")));
            List<Map<String, Object>> jobs = new ArrayList<>();
            for (Map<String, Object> job : s.findAll("company_jobs", "com_id", c.get("id"))) {
                if ("1".equals(str(job, "job_status"))) {
                    jobs.add(fields(job, "id", "job_title"));
                }
            }
            data.put("company_job", jobs);
            return ok(data);
        });
    }

    /** The company with this id when it belongs to the signed-in account, else null. */
    private static Map<String, Object> own(StubServer s, StubServer.Request req, Object id) {
        Map<String, Object> c = s.find("companies", "id", id);
        return c != null && str(c, "uid").equals(str(req.account, "uid")) ? c : null;
    }

    /** Checks the certification form, stores its name and licence into the record; returns an error or null. */
    private static String certify(StubServer s, StubServer.Request req, Map<String, Object> c, Map<String, Object> cert) {
        StubServer.Upload file = req.files.get("file");
        String error = required(req, "company_name");
        if (error != null || file == null) {
            return error != null ? error : "请上传营业执照";
        }
        cert.put("company_name", req.param("company_name"));
        cert.put("license", s.saveUpload(file));
        cert.put("status", "0");
        c.put("cert_status", "0");
        return null;
    }

    private static String contactError(StubServer.Request req) {
        String error = required(req, "contacts");
        if (error == null && blank(req.param("mobile")) && blank(req.param("phone"))) {
            error = "手机、座机至少填写一个联系方式";
        }
        return error != null ? error : required(req, "region", "address");
    }

    /** "请输入<label>" for the first missing field, else null. */
    private static String required(StubServer.Request req, String... names) {
        for (String n : names) {
            if (blank(req.param(n))) {
                return "请输入" + LABELS.get(n);
            }
        }
        return null;
    }

    private static Map<String, Object> names(Map<String, Object> c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("industry_name", codeName("industry:" + str(c, "industry")));
        m.put("comkind_name", name(NATURES, str(c, "comkind")));
        m.put("employee_num_name", name(STAFF, str(c, "employee_num")));
        String est = str(c, "established");
        m.put("established_name", est.matches("\\d{4}-\\d{2}.*") ? est.substring(0, 4) + "年" + est.substring(5, 7) + "月" : est);
        return m;
    }

    private static String name(Map<String, String> codes, String code) {
        String n = codes.get(code);
        return n == null ? "" : n;
    }

    private static Map<String, String> codes(String... pairs) {
        Map<String, String> m = new HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            m.put(pairs[i], pairs[i + 1]);
        }
        return m;
    }
}
