package cn.jpush.im.android.api.event;

import cn.jpush.im.android.api.model.Message;

/**
 * Stand-in for JMessage's NotificationClickEvent (cn.jpush.im.android.api.event): the user tapped
 * the notification of a message; handed to the receivers' onEvent/onEventMainThread(NotificationClickEvent).
 */
public class NotificationClickEvent {
    private final Message message;

    public NotificationClickEvent(Message message) {
        this.message = message;
    }

    public Message getMessage() {
        return message;
    }
}
