package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.api.BasicCallback;

/**
 * Stand-in for JMessage's Message (cn.jpush.im.android.api.model), written for this app's callers:
 * a text message of a single chat. Its target is the other user of the conversation.
 */
public class Message {
    private final String targetId;
    private final MessageDirect direct;
    private final TextContent content;
    private final long createTime;
    private BasicCallback sendComplete;

    /** Made by JMessageClient and Conversation. */
    public Message(String targetId, MessageDirect direct, String text, long createTime) {
        this.targetId = targetId;
        this.direct = direct;
        this.content = new TextContent(text);
        this.createTime = createTime;
    }

    public String getTargetID() {
        return targetId;
    }

    public ConversationType getTargetType() {
        return ConversationType.single;
    }

    /** This app has one chat service and no app keys: always "". */
    public String getFromAppKey() {
        return "";
    }

    public TextContent getContent() {
        return content;
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public long getCreateTime() {
        return createTime;
    }

    /** Called on the main thread when JMessageClient.sendMessage has an answer (0 = sent). */
    public void setOnSendCompleteCallback(BasicCallback callback) {
        this.sendComplete = callback;
    }

    public BasicCallback getOnSendCompleteCallback() {
        return sendComplete;
    }
}
