package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

/**
 * Stand-in for JMessage's MessageEvent (cn.jpush.im.android.api.event): a message that arrived for
 * the signed-in user, handed to the receivers' onEvent/onEventMainThread(MessageEvent).
 */
public class MessageEvent {
    private final Message message;

    public MessageEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
