package com.galvazo.ywkjee.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.galvazo.ywkjee.stub.StubServer.comId;

/** The backend stand-in's endpoints for the company's photo album: list, upload, delete (table "photos"). */
final class AlbumApi {

    static void install(StubServer s) {
        s.route("company_basic/company_photo", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> p : s.findAll("photos", "com_id", comId(req))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", String.valueOf(p.get("id")));
                row.put("file", p.get("file"));
                rows.add(row);
            }
            return StubServer.ok(rows);
        });
        s.route("company_basic/company_photo/create", req -> {
            if (comId(req).isEmpty()) {
                return StubServer.fail("请先完善企业资料");
            }
            StubServer.Upload file = req.files.get("file");
            if (file == null || file.data.length == 0) {
                return StubServer.fail("请选择照片");
            }
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("com_id", comId(req));
            p.put("file", s.saveUpload(file));
            return StubServer.ok(String.valueOf(s.addRecord("photos", p).get("id")));
        });
        s.route("company_basic/company_photo/delete", req -> {
            List<Map<String, Object>> gone = new ArrayList<>();
            for (String id : String.valueOf(req.param("ids")).split(",")) {
                Map<String, Object> p = s.find("photos", "id", id.trim());
                if (p == null || !comId(req).equals(String.valueOf(p.get("com_id")))) {
                    return StubServer.fail("照片不存在");
                }
                gone.add(p);
            }
            s.table("photos").removeAll(gone);
            return StubServer.ok(null);
        });
    }
}
