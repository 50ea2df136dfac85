package cn.jpush.im.android.api.enums;

/** Stand-in for JMessage's ConversationType (cn.jpush.im.android.api.enums), written for this app's callers. */
public enum ConversationType {
    single
}
