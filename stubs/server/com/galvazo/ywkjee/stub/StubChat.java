package com.galvazo.ywkjee.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.galvazo.ywkjee.stub.StubServer.ok;
import static com.galvazo.ywkjee.stub.StubServer.reply;

/**
 * Stand-in for the chat service (JMessage's server) that the app's chat client in stubs/android
 * (cn.jpush.im) talks to under /chat/ on the host im.chat.example, plus the backend's register_chat.
 * Tables "chat_users" {username, password, nickname, address, region, token} and "chat_messages"
 * {from, to, text, time, unread}. Candidates, whose app is not here, chat through the Java API.
 * Chat answers use code "1" for success and JMessage's number otherwise (801003 unknown user,
 * 801004 wrong password, 871300 not signed in).
 */
public final class StubChat {
    private final StubServer s;

    StubChat(StubServer server) {
        this.s = server;
    }

    void install() {
        // Backend: makes (or renews) the chat account company_<uid> of the signed-in account.
        s.route("register_chat", req -> {
            String pwd = StubServer.newToken().substring(0, 16);
            Map<String, Object> user = user("company_" + req.account.get("uid"), "");
            user.put("password", pwd);
            req.account.put("chat_pwd", pwd);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("chat_pwd", pwd);
            return ok(data);
        });
        s.routeOpen("/chat/login", req -> {
            Map<String, Object> user = s.find("chat_users", "username", req.param("username"));
            if (user == null) {
                return reply("801003", "user not exist", null);
            }
            if (!user.get("password").equals(req.param("password"))) {
                return reply("801004", "invalid password", null);
            }
            user.put("token", StubServer.newToken());
            Map<String, Object> data = new LinkedHashMap<>(user);
            data.remove("password");
            return ok(data);
        });
        s.routeOpen("/chat/update", req -> {
            Map<String, Object> me = me(req);
            if (me == null) {
                return reply("871300", "not logged in", null);
            }
            me.put(req.param("field"), req.param("value"));
            return ok(null);
        });
        // Every message to or from the signed-in user with an id above "since", oldest first.
        s.routeOpen("/chat/messages", req -> {
            Map<String, Object> me = me(req);
            if (me == null) {
                return reply("871300", "not logged in", null);
            }
            int since = Integer.parseInt(req.param("since"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : s.table("chat_messages")) {
                if ((int) m.get("id") > since && (me.get("username").equals(m.get("from")) || me.get("username").equals(m.get("to")))) {
                    Map<String, Object> out = new LinkedHashMap<>(m);
                    out.put("from_nickname", nickname((String) m.get("from")));
                    out.put("to_nickname", nickname((String) m.get("to")));
                    list.add(out);
                }
            }
            return ok(list);
        });
        s.routeOpen("/chat/send", req -> {
            Map<String, Object> me = me(req);
            if (me == null) {
                return reply("871300", "not logged in", null);
            }
            return ok(message((String) me.get("username"), req.param("to"), req.param("text")));
        });
        // Marks what the peer sent to the signed-in user as read.
        s.routeOpen("/chat/read", req -> {
            Map<String, Object> me = me(req);
            if (me == null) {
                return reply("871300", "not logged in", null);
            }
            for (Map<String, Object> m : s.findAll("chat_messages", "to", me.get("username"))) {
                if (m.get("from").equals(req.param("peer"))) {
                    m.put("unread", false);
                }
            }
            return ok(null);
        });
    }

    /** A candidate (chat user made on first use, nickname kept up to date) sends a text to a chat user. */
    public Map<String, Object> sendFromCandidate(String candidateUser, String candidateNickname, String toUser, String text) {
        synchronized (s) {
            user(candidateUser, candidateNickname).put("nickname", candidateNickname);
            return message(candidateUser, toUser, text);
        }
    }

    /** What a candidate (or any chat user) has received, oldest first: records {id, from, to, text, time, unread}. */
    public List<Map<String, Object>> received(String user) {
        synchronized (s) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> m : s.findAll("chat_messages", "to", user)) {
                list.add(new LinkedHashMap<>(m));
            }
            return list;
        }
    }

    private Map<String, Object> user(String username, String nickname) {
        Map<String, Object> u = s.find("chat_users", "username", username);
        if (u == null) {
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("username", username);
            f.put("password", "");
            f.put("nickname", nickname);
            f.put("address", "");
            f.put("region", "");
            f.put("token", "");
            u = s.addRecord("chat_users", f);
        }
        return u;
    }

    private Map<String, Object> me(StubServer.Request req) {
        String auth = req.param("token");
        return auth == null || auth.isEmpty() ? null : s.find("chat_users", "token", auth);
    }

    private String nickname(String username) {
        Map<String, Object> u = s.find("chat_users", "username", username);
        return u == null ? "" : (String) u.get("nickname");
    }

    private Map<String, Object> message(String from, String to, String text) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("from", from);
        m.put("to", to);
        m.put("text", text);
        m.put("time", System.currentTimeMillis());
        m.put("unread", true);
        return s.addRecord("chat_messages", m);
    }
}
