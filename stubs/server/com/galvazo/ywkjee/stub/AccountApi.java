package com.galvazo.ywkjee.stub;

import static com.galvazo.ywkjee.stub.StubServer.fail;
import static com.galvazo.ywkjee.stub.StubServer.ok;
import static com.galvazo.ywkjee.stub.StubServer.reply;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The backend stand-in's endpoints for accounts: sign-in (password, QQ, WeChat), registration, password,
 * version check and package download, the web pages the app opens. Each sign-in gives the account a new
 * api_token, so an older session ends. Tables besides "accounts": "qq_users" {access_token, openid, unionid}
 * and "wechat_users" {code, openid, unionid}, what QQ's and WeChat's servers would tell this server about a
 * user's sign-in (tests register them); "app_versions" {versionCode, url, changeLog, forcedUpdate, apk
 * (byte[])}, the published releases.
 */
final class AccountApi {

    static final String[] IDS = {"qqopenid", "qqunionid", "wechatopenid", "wechatunionid"};
    private static final String[] FIGURES = {"resume_number", "vip_resume_number", "vip_post_number", "vip_integral", "integral"};
    private static final String[] COMPANY = {"company_name", "contacts", "email", "mobile", "phone", "logo", "com_eid"};

    static void install(StubServer s) {
        s.routeOpen("com/login", req -> {
            Map<String, Object> a = s.find("accounts", "username", req.param("username"));
            if (a == null || !a.get("password").equals(req.param("password"))) {
                return fail("账号或密码错误");
            }
            bind(req, a);
            a.put("device_token", str(req.param("device_token")));
            return ok(signIn(s, a));
        });
        s.routeOpen("com/register", req -> {
            String username = str(req.param("username"));
            if (!username.matches("1\\d{10}") || str(req.param("password")).length() < 6) {
                return fail("请填写正确的手机号码和6位以上的密码");
            }
            if (s.find("accounts", "username", username) != null) {
                return fail("手机号码已被注册");
            }
            Map<String, Object> a = s.addAccount(username, req.param("password"));
            a.put("com_id", "");
            a.put("chat_pwd", StubServer.newToken().substring(0, 16));
            bind(req, a);
            return reply("1", "注册成功", null);
        });
        s.routeOpen("com/qqlogin", req -> {
            Map<String, Object> qq = s.find("qq_users", "access_token", req.param("qq_access_token"));
            if (qq == null || !qq.get("openid").equals(req.param("qqopenid"))) {
                return fail("QQ授权无效,请重新登录");
            }
            return thirdParty(s, qq, "qqopenid", "qqunionid");
        });
        s.routeOpen("wxlogin", req -> {
            Map<String, Object> wx = s.find("wechat_users", "code", req.param("wx_code"));
            if (wx == null) {
                return fail("微信授权无效,请重新登录");
            }
            return thirdParty(s, wx, "wechatopenid", "wechatunionid");
        });
        s.route("com/password_reset", req -> {
            if (!req.account.get("password").equals(req.param("oldpwd"))) {
                return fail("原密码错误");
            }
            if (str(req.param("newpwd")).length() < 6) {
                return fail("新密码不能小于6位");
            }
            req.account.put("password", req.param("newpwd"));
            return reply("1", "密码修改成功", null);
        });
        // The version fields are read at the top level; with no release published the version is "0".
        s.routeOpen("com/check_version", req -> {
            Map<String, Object> v = latest(s);
            Map<String, Object> m = ok(null);
            m.put("versionCode", v == null ? "0" : str(v.get("versionCode")));
            for (String k : new String[]{"url", "changeLog", "forcedUpdate"}) {
                m.put(k, v == null ? "" : str(v.get(k)));
            }
            return m;
        });
        s.routeOpen("/download/ywkjee.apk", req -> {
            Map<String, Object> v = latest(s);
            return v == null ? new StubServer.Reply(404, "text/plain", new byte[0])
                    : new StubServer.Reply(200, "application/vnd.android.package-archive", (byte[]) v.get("apk"));
        });
        s.routeOpen("/mobile/company/find_password", req -> html("找回密码", "请联系客服,核对注册手机号后重置密码。"));
        s.routeOpen("webcontent_aboutus.html", req -> html("关于我们", "企业招聘助手:发布职位,查找简历,与求职者在线沟通。"));
        // http://www.baidu.com, which the version library fetches before it shows the dialog.
        s.routeOpen("/", req -> html("百度一下", ""));
    }

    /** Signs in with QQ or WeChat: the bound account (done 1, user), or the ids to bind (done 0). */
    private static Map<String, Object> thirdParty(StubServer s, Map<String, Object> who, String openKey, String unionKey) {
        Map<String, Object> a = s.find("accounts", openKey, who.get("openid"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("done", a == null ? 0 : 1);
        if (a == null) {
            data.put(openKey, who.get("openid"));
            data.put(unionKey, who.get("unionid"));
        } else {
            data.put("user", signIn(s, a));
        }
        return ok(data);
    }

    private static void bind(StubServer.Request req, Map<String, Object> a) {
        for (String k : IDS) {
            if (!str(req.param(k)).isEmpty()) {
                a.put(k, req.param(k));
            }
        }
    }

    /** A new session: the account's profile as the sign-in answers read it. */
    private static Map<String, Object> signIn(StubServer s, Map<String, Object> a) {
        a.put("api_token", StubServer.newToken());
        String comId = str(a.get("com_id"));
        Map<String, Object> c = comId.isEmpty() ? null : s.find("companies", "id", comId);
        Map<String, Object> u = new LinkedHashMap<>();
        for (String k : new String[]{"api_token", "username", "uid", "chat_pwd", "viptime"}) {
            u.put(k, str(a.get(k)));
        }
        u.put("com_id", comId);
        for (String k : FIGURES) {
            u.put(k, a.containsKey(k) ? str(a.get(k)) : "0");
        }
        for (String k : COMPANY) {
            u.put(k, c == null ? "" : str(c.get(k)));
        }
        u.put("cert_status", c != null && c.containsKey("cert_status") ? str(c.get("cert_status"))
                : a.containsKey("cert_status") ? str(a.get("cert_status")) : "0");
        return u;
    }

    private static Map<String, Object> latest(StubServer s) {
        Map<String, Object> last = null;
        for (Map<String, Object> v : s.table("app_versions")) {
            if (last == null || Integer.parseInt(str(v.get("versionCode"))) > Integer.parseInt(str(last.get("versionCode")))) {
                last = v;
            }
        }
        return last;
    }

    private static StubServer.Reply html(String title, String text) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><p>"
                + text + "</p></body></html>";
        return new StubServer.Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }
}
