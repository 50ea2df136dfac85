/*
 * Tests the company side of candidate chat: candidate messages are seeded through the chat part of
 * server(), then the Messages tab list, the chat screen and a posted notification are read through
 * their views and adapters. A sign-in runs before each test and keeps the account and the
 * company's chat id, which the helpers use as the receiver of seeded messages. Effects that happen
 * later, such as read marks reaching the server, a new message arriving or a list reordering, are
 * polled for with idleUntil rather than asserted at once.
 */
package com.galvazo.ywkjee.chat;

import static com.galvazo.ywkjee.TestSupport.assertOpens;
import static com.galvazo.ywkjee.TestSupport.awaitToast;
import static com.galvazo.ywkjee.TestSupport.click;
import static com.galvazo.ywkjee.TestSupport.extras;
import static com.galvazo.ywkjee.TestSupport.idleUntil;
import static com.galvazo.ywkjee.TestSupport.launch;
import static com.galvazo.ywkjee.TestSupport.mainScreen;
import static com.galvazo.ywkjee.TestSupport.newMobile;
import static com.galvazo.ywkjee.TestSupport.nextStarted;
import static com.galvazo.ywkjee.TestSupport.server;
import static com.galvazo.ywkjee.TestSupport.signedInCompany;
import static com.galvazo.ywkjee.TestSupport.text;
import static com.galvazo.ywkjee.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.activity.ChatActivity;
import com.galvazo.ywkjee.activity.MainActivity;
import com.galvazo.ywkjee.activity.ReceiveResumeActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Chat with candidates: the Messages tab, the chat screen and the notification click. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /**
     * Account map from signedInCompany, replaced before every test.
     */
    private Map<String, Object> account;
    /**
     * Chat id of the signed-in company, "company_" followed by the account's uid; seeded messages
     * are addressed to it, and messages the company sends must carry it as sender.
     */
    private String me;

    @Before
    public void signIn() {
        account = signedInCompany();
        me = "company_" + account.get("uid");
    }

    /**
     * Creates a candidate whose chat id is "personal_" plus a fresh mobile number and sends each
     * text to the company in order, returning that id; the 5 ms pause separates successive sends
     * in time, which the newest-first ordering checks depend on.
     */
    private String candidate(String nickname, String... texts) throws InterruptedException {
        String user = "personal_" + newMobile();
        for (String t : texts) {
            server().chat.sendFromCandidate(user, nickname, me, t);
            Thread.sleep(5);
        }
        return user;
    }

    /** A row of a list as "title|last message|unread" ("" when the count is hidden). */
    private static String row(ListView list, int i) {
        // Each row view is built fresh from the adapter rather than taken from on-screen children,
        // so rows can be read even when the list has not been laid out.
        View v = list.getAdapter().getView(i, null, list);
        TextView unread = (TextView) v.findViewById(R.id.textView_conversation_unread);
        // Example: a conversation titled 张三 whose last message is 在吗 with two unread gives
        // "张三|在吗|2"; once read, the badge is hidden and the row ends in "|".
        return ((TextView) v.findViewById(R.id.textView_conversation_title)).getText() + "|"
                + ((TextView) v.findViewById(R.id.textView_conversation_message)).getText() + "|"
                + (unread.getVisibility() == View.VISIBLE ? unread.getText() : "");
    }

    /**
     * Returns the text of every message row of the chat list in adapter order, building each row
     * with getView as row does.
     */
    private static List<String> messages(ChatActivity chat) {
        ListView list = (ListView) chat.findViewById(R.id.listView_chat);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            texts.add(((TextView) v.findViewById(R.id.textView_chat_message)).getText().toString());
        }
        return texts;
    }

    /**
     * Switches the main screen to the Messages tab with its radio button before the conversation
     * list is read.
     */
    private ListView messagesTab(MainActivity main) {
        click(main, R.id.radioButton_main_news);
        return (ListView) main.findViewById(R.id.listView_conversation);
    }

    @Test
    public void conversationListShowsCandidatesNewestFirst() throws Exception {
        // Zhang is seeded first with two messages, then Li with one, so Li's conversation is newer
        // and must be on top with an unread count of 1, and Zhang's below with 2.
        String zhang = candidate("张三", "你好", "在吗");
        candidate("李四", "简历已投");
        MainActivity main = mainScreen(account).get();
        final ListView list = messagesTab(main);
        assertEquals(2, list.getCount());
        assertEquals("李四|简历已投|1", row(list, 0));
        assertEquals("张三|在吗|2", row(list, 1));

        // A third message from Zhang arrives while the screen is open; the list must move Zhang to
        // the top with the count raised to 3, which happens later, hence the polling.
        server().chat.sendFromCandidate(zhang, "张三", me, "请回复");
        idleUntil("the new message on top", () -> "张三|请回复|3".equals(row(list, 0)));

        click(main, R.id.textView_conversation_resume);
        assertOpens(ReceiveResumeActivity.class, nextStarted(main));
    }

    @Test
    public void chatShowsMessagesReadsThemAndSends() throws Exception {
        final String zhang = candidate("张三", "你好", "在吗");
        MainActivity main = mainScreen(account).get();
        ListView list = messagesTab(main);
        // Tapping the only row starts the chat; the started intent must carry the candidate's id
        // as targetId, and the chat screen is then launched from that same intent.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent intent = nextStarted(main);
        assertEquals(zhang, intent.getStringExtra("targetId"));
        ChatActivity chat = launch(ChatActivity.class, intent);
        assertEquals("张三", text(chat, R.id.textView_Title));
        assertEquals("[你好, 在吗]", messages(chat).toString());
        // Opening the chat hides the unread badge on the tab's row, though the test does nothing
        // to the list itself.
        assertEquals("张三|在吗|", row(list, 0));
        // Reading is also reported to the server: polls until none of Zhang's stored messages is
        // flagged unread.
        idleUntil("read on the server", () -> {
            for (Map<String, Object> m : server().findAll("chat_messages", "from", zhang)) {
                if ((Boolean) m.get("unread")) {
                    return false;
                }
            }
            return true;
        });

        type(chat, R.id.editText_chat, "请明天来面试");
        click(chat, R.id.button_chat_send);
        // The sent text is appended to the local list at once and the input box is emptied.
        assertEquals("[你好, 在吗, 请明天来面试]", messages(chat).toString());
        assertEquals("", text(chat, R.id.editText_chat));
        // Delivery is checked on the candidate's side: exactly one message received, with this
        // text and the company's chat id as sender.
        idleUntil("the candidate receives it", () -> {
            List<Map<String, Object>> got = server().chat.received(zhang);
            return got.size() == 1 && "请明天来面试".equals(got.get(0).get("text")) && me.equals(got.get(0).get("from"));
        });
    }

    @Test
    public void chatRules() throws Exception {
        final String zhang = candidate("张三", "你好");
        mainScreen(account);
        // The chat is launched directly with the extras a conversation row would pass, after the
        // main screen has been started.
        final ChatActivity chat = launch(ChatActivity.class, extras("targetId", zhang, "targetAppKey", "", "conv_title", "张三"));

        // an empty text is not sent
        type(chat, R.id.editText_chat, "  ");
        click(chat, R.id.button_chat_send);
        // Whitespace-only input counts as empty: the list still holds only the one seeded message.
        assertEquals(1, messages(chat).size());

        // a message arriving while the chat is open shows at once and is read
        server().chat.sendFromCandidate(zhang, "张三", me, "我到了");
        idleUntil("the new message", () -> messages(chat).size() == 2);
        assertEquals("我到了", messages(chat).get(1));
        // Index 1 is the second stored message from Zhang, the one just received; polled until its
        // unread flag is false.
        idleUntil("read on the server", () -> !(Boolean) server().findAll("chat_messages", "from", zhang).get(1).get("unread"));

        // the chat server fails: "发送失败"
        server().setBroken("/chat/send", true);
        try {
            type(chat, R.id.editText_chat, "收到");
            click(chat, R.id.button_chat_send);
            awaitToast("发送失败");
            // After the failed send nothing has reached the candidate.
            assertEquals(0, server().chat.received(zhang).size());
        } finally {
            server().setBroken("/chat/send", false);
        }
    }

    @Test
    public void notificationClickOpensChat() throws Exception {
        // The main screen is open before the message is seeded, so the notification comes from a
        // message arriving while the app runs.
        mainScreen(account);
        String wang = candidate("王五", "收到请回复");
        final NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        // A one-element array lets the lambda hand back the notification it finds, since a lambda
        // may only capture effectively final locals.
        final Notification[] posted = new Notification[1];
        idleUntil("a notification", () -> {
            for (Notification n : shadowOf(nm).getAllNotifications()) {
                // Notifications are matched by a title equal to the candidate's nickname;
                // String.valueOf turns a missing title into "null" instead of throwing.
                if ("王五".equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                    posted[0] = n;
                }
            }
            return posted[0] != null;
        });
        assertEquals("收到请回复", String.valueOf(posted[0].extras.getCharSequence(Notification.EXTRA_TEXT)));

        // Fires the notification's pending intent as a tap would; the activity start it causes is
        // recorded and polled for below.
        posted[0].contentIntent.send();
        final Intent[] started = new Intent[1];
        idleUntil("ChatActivity started", () -> {
            started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            return started[0] != null;
        });
        assertOpens(ChatActivity.class, started[0]);
        // The chat opens for the sender, with its id as targetId and its nickname as the
        // conversation title.
        assertEquals(wang, started[0].getStringExtra("targetId"));
        assertEquals("王五", started[0].getStringExtra("conv_title"));
    }
}
