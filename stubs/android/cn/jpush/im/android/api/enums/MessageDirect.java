package cn.jpush.im.android.api.enums;

/** Stand-in for JMessage's MessageDirect (cn.jpush.im.android.api.enums): sent by me or received. */
public enum MessageDirect {
    send, receive
}
