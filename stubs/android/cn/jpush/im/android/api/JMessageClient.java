package cn.jpush.im.android.api;

import android.app.ActivityThread;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the JMessage chat client (cn.jpush.im.android.api.JMessageClient), written for this
 * app's callers: a working client of the chat part of the backend stand-in (stubs/server StubChat)
 * at http://im.chat.example/chat/. Network calls run on one background thread; callbacks, events and
 * the conversations live on the main thread. While signed in it asks the server every second for
 * new messages: each one from the other side goes into its conversation (unread +1), to the
 * registered receivers' public onEvent/onEventMainThread(MessageEvent), and into an Android
 * notification whose tap hands NotificationClickEvent to the receivers the same way.
 */
public class JMessageClient {
    private static final String SERVER = "http://im.chat.example/chat/";
    private static final String ACTION_CLICK = "cn.jpush.im.android.NOTIFICATION_CLICK";
    private static final String CHANNEL = "jmessage";
    private static final int NETWORK_ERROR = 871310;
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final ScheduledExecutorService IO = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "jmessage");
        t.setDaemon(true);
        return t;
    });
    private static final List<Object> receivers = new ArrayList<>();
    private static final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private static volatile String token;
    private static volatile int lastId;
    private static UserInfo me;
    private static ScheduledFuture<?> poll;
    private static Context clickContext;

    private static final BroadcastReceiver CLICK = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Conversation c = conversations.get(intent.getStringExtra("targetId"));
            if (c != null && c.getLatestMessage() != null) {
                post(new NotificationClickEvent(c.getLatestMessage()));
            }
        }
    };

    /** Signs in: 0 on success, 801003 unknown user, 801004 wrong password, 871310 no network. */
    public static void login(final String username, final String password, final BasicCallback callback) {
        IO.execute(() -> {
            int code;
            String msg;
            JSONObject user = null;
            JSONArray history = null;
            try {
                JSONObject r = call("login", "username", username, "password", password);
                code = code(r);
                msg = r.optString("msg");
                if (code == 0) {
                    user = r.getJSONObject("data");
                    history = call("messages", "token", user.getString("token"), "since", "0").getJSONArray("data");
                }
            } catch (Exception e) {
                code = NETWORK_ERROR;
                msg = String.valueOf(e);
            }
            final int c = code;
            final String m = msg;
            final JSONObject u = user;
            final JSONArray h = history;
            main(() -> {
                if (c == 0) {
                    logout();
                    me = new UserInfo(u.optString("username"), u.optString("nickname"));
                    me.setAddress(u.optString("address"));
                    me.setRegion(u.optString("region"));
                    token = u.optString("token");
                    lastId = maxId(h);
                    add(h, false);
                    poll = IO.scheduleWithFixedDelay(JMessageClient::poll, 1, 1, TimeUnit.SECONDS);
                }
                callback.gotResult(c, m);
            });
        });
    }

    public static void logout() {
        token = null;
        lastId = 0;
        me = null;
        conversations.clear();
        if (poll != null) {
            poll.cancel(false);
            poll = null;
        }
    }

    /** The signed-in user, or null. */
    public static UserInfo getMyInfo() {
        return me;
    }

    /** Saves one profile field of info (the signed-in user) on the chat server. */
    public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        String value = field == UserInfo.Field.nickname ? info.getNickname()
                : field == UserInfo.Field.address ? info.getAddress() : info.getRegion();
        request(callback, "update", "token", token, "field", field.name(), "value", value);
    }

    public static void registerEventReceiver(Object receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static void unRegisterEventReceiver(Object receiver) {
        receivers.remove(receiver);
    }

    /** The signed-in user's conversations, newest message first. */
    public static List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>(conversations.values());
        Collections.sort(list, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(time(b), time(a));
            }
        });
        return list;
    }

    /** The conversation with that user, or null if they have not chatted; the app key is not used (one chat service). */
    public static Conversation getSingleConversation(String username, String appKey) {
        return conversations.get(username);
    }

    /** This chat service has no groups: always null. */
    public static Conversation getGroupConversation(long groupId) {
        return null;
    }

    /** Sends a message made by Conversation.createSendTextMessage; its send-complete callback gets the answer. */
    public static void sendMessage(Message message) {
        request(message.getOnSendCompleteCallback(), "send", "token", token,
                "to", message.getTargetID(), "text", message.getContent().getText());
    }

    /** Used by Conversation.resetUnreadCount: marks what that user sent me as read on the server. */
    public static void markRead(String username) {
        request(null, "read", "token", token, "peer", username);
    }

    // ---- inside ----

    private static long time(Conversation c) {
        return c.getLatestMessage() == null ? 0 : c.getLatestMessage().getCreateTime();
    }

    private static void main(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static JSONObject call(String path, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], String.valueOf(form[i + 1]));
        }
        Request request = new Request.Builder().url(SERVER + path).post(body.build()).build();
        try (Response response = HTTP.newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    private static int code(JSONObject reply) {
        String code = reply.optString("code");
        return "1".equals(code) ? 0 : Integer.parseInt(code);
    }

    /** Calls the server in the background and gives the answer to callback (if any) on the main thread. */
    private static void request(final BasicCallback callback, final String path, final String... form) {
        IO.execute(() -> {
            int code;
            String msg;
            try {
                JSONObject r = call(path, form);
                code = code(r);
                msg = r.optString("msg");
            } catch (Exception e) {
                code = NETWORK_ERROR;
                msg = String.valueOf(e);
            }
            final int c = code;
            final String m = msg;
            if (callback != null) {
                main(() -> callback.gotResult(c, m));
            }
        });
    }

    private static int maxId(JSONArray list) {
        int max = lastId;
        for (int i = 0; i < list.length(); i++) {
            max = Math.max(max, list.optJSONObject(i).optInt("id"));
        }
        return max;
    }

    /** Runs every second on the background thread while signed in. */
    private static void poll() {
        final String t = token;
        try {
            final JSONArray list = call("messages", "token", t, "since", String.valueOf(lastId)).getJSONArray("data");
            if (list.length() > 0 && t.equals(token)) {
                lastId = maxId(list);
                main(() -> {
                    if (t.equals(token)) {
                        add(list, true);
                    }
                });
            }
        } catch (Exception e) {
            // no answer this time: the next round asks again
        }
    }

    /** Files server messages into their conversations; live ones (new, from the other side) are announced. */
    private static void add(JSONArray list, boolean live) {
        for (int i = 0; i < list.length(); i++) {
            JSONObject o = list.optJSONObject(i);
            boolean mine = me.getUserName().equals(o.optString("from"));
            if (live && mine) {
                continue;
            }
            String other = o.optString(mine ? "to" : "from");
            Conversation c = conversations.get(other);
            if (c == null) {
                c = new Conversation(other);
                conversations.put(other, c);
            }
            Message m = new Message(other, mine ? MessageDirect.send : MessageDirect.receive,
                    o.optString("text"), o.optLong("time"));
            c.add(m, !mine && (live || o.optBoolean("unread")), o.optString(mine ? "to_nickname" : "from_nickname"));
            if (live) {
                post(new MessageEvent(m));
                notify(c, m);
            }
        }
    }

    /** Hands an event to each receiver's public onEvent/onEventMainThread that takes it. */
    private static void post(Object event) {
        for (Object receiver : new ArrayList<>(receivers)) {
            // Both onEvent and onEventMainThread run here on the main thread, unlike JMessage,
            // which runs onEvent on a background thread.
            for (Method method : receiver.getClass().getMethods()) {
                if ((method.getName().equals("onEvent") || method.getName().equals("onEventMainThread"))
                        && method.getParameterTypes().length == 1 && method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.setAccessible(true);
                        method.invoke(receiver, event);
                    } catch (InvocationTargetException e) {
                        throw new RuntimeException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }

    /** One notification per conversation; tapping it sends ACTION_CLICK to CLICK. */
    private static void notify(Conversation c, Message m) {
        Context context = ActivityThread.currentApplication();
        if (clickContext != context) {
            IntentFilter filter = new IntentFilter(ACTION_CLICK);
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(CLICK, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(CLICK, filter);
            }
            clickContext = context;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "聊天消息", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent click = new Intent(ACTION_CLICK).setPackage(context.getPackageName()).putExtra("targetId", c.getTargetId());
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0);
        builder.setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(c.getTitle())
                .setContentText(m.getContent().getText())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(context, c.getTargetId().hashCode(), click, flags));
        manager.notify(c.getTargetId().hashCode(), builder.build());
    }
}
