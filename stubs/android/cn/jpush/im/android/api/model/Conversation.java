package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.enums.MessageDirect;

/**
 * Stand-in for JMessage's Conversation (cn.jpush.im.android.api.model), written for this app's
 * callers: the single chat of the signed-in user with one other user, its messages (oldest first)
 * and unread count, kept by JMessageClient. Use it on the main thread.
 */
public class Conversation {
    private final String targetId;
    private String title;
    private final List<Message> messages = new ArrayList<>();
    private int unread;

    /** Made by JMessageClient. */
    public Conversation(String targetId) {
        this.targetId = targetId;
        this.title = targetId;
    }

    /** The other user's name. */
    public String getTargetId() {
        return targetId;
    }

    /** This app has one chat service and no app keys: always "". */
    public String getTargetAppKey() {
        return "";
    }

    /** The other user's nickname, or their user name while it has none. */
    public String getTitle() {
        return title;
    }

    /** The newest message, or null. */
    public Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public int getUnReadMsgCnt() {
        return unread;
    }

    /** Clears the unread count here and on the chat server. */
    public boolean resetUnreadCount() {
        unread = 0;
        JMessageClient.markRead(targetId);
        return true;
    }

    /** All messages, oldest first. */
    public List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    /** A new text message from me, added to this conversation; JMessageClient.sendMessage sends it. */
    public Message createSendTextMessage(String text) {
        Message m = new Message(targetId, MessageDirect.send, text, System.currentTimeMillis());
        messages.add(m);
        return m;
    }

    /** Used by JMessageClient: a message from the server; a non-empty title is the other user's nickname. */
    public void add(Message m, boolean isUnread, String otherNickname) {
        messages.add(m);
        if (isUnread) {
            unread++;
        }
        if (otherNickname != null && !otherNickname.isEmpty()) {
            title = otherNickname;
        }
    }
}
