package com.galvazo.ywkjee.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.galvazo.ywkjee.stub.StubServer.blank;
import static com.galvazo.ywkjee.stub.StubServer.comId;
import static com.galvazo.ywkjee.stub.StubServer.copy;
import static com.galvazo.ywkjee.stub.StubServer.fields;

/** The backend stand-in's endpoints for the company's departments (table "departments"). */
final class DepartmentApi {

    private static final String[] FIELDS = {"name", "contacts", "mobile", "phone", "fax", "email"};

    static void install(StubServer s) {
        s.route("company_department", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> d : s.findAll("departments", "com_id", comId(req))) {
                rows.add(row(d));
            }
            return StubServer.page(rows, 10, req);
        });
        s.route("company_department/create", req -> {
            if (comId(req).isEmpty()) {
                return StubServer.fail("请先完善企业资料");
            }
            String wrong = check(req);
            if (wrong != null) {
                return StubServer.fail(wrong);
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("com_id", comId(req));
            copy(req, d, FIELDS);
            return StubServer.ok(row(s.addRecord("departments", d)));
        });
        s.route("company_department/edit", req -> {
            Map<String, Object> d = own(s, req);
            return d == null ? StubServer.fail("部门不存在") : StubServer.ok(row(d));
        });
        s.route("company_department/update", req -> {
            Map<String, Object> d = own(s, req);
            String wrong = d == null ? "部门不存在" : check(req);
            if (wrong != null) {
                return StubServer.fail(wrong);
            }
            copy(req, d, FIELDS);
            return StubServer.ok(row(d));
        });
        s.route("company_department/delete", req -> {
            Map<String, Object> d = own(s, req);
            if (d == null) {
                return StubServer.fail("部门不存在");
            }
            s.table("departments").remove(d);
            return StubServer.ok(null);
        });
    }

    /** The department named by "id" if it belongs to the signed-in company, else null. */
    private static Map<String, Object> own(StubServer s, StubServer.Request req) {
        Map<String, Object> d = s.find("departments", "id", String.valueOf(req.param("id")));
        return d != null && comId(req).equals(String.valueOf(d.get("com_id"))) ? d : null;
    }

    /** What a department needs: name, contact, and a mobile or landline number; null when all is there. */
    private static String check(StubServer.Request req) {
        if (blank(req.param("name"))) {
            return "请输入部门名称";
        }
        if (blank(req.param("contacts"))) {
            return "请输入联系人";
        }
        return blank(req.param("mobile")) && blank(req.param("phone")) ? "手机、座机至少填写一个联系方式" : null;
    }

    private static Map<String, Object> row(Map<String, Object> d) {
        Map<String, Object> r = fields(d, "id");
        r.putAll(fields(d, FIELDS));
        return r;
    }
}
