package cn.jpush.im.api;

/**
 * Stand-in for JMessage's BasicCallback (cn.jpush.im.api), written for this app's callers: the
 * answer of a chat call, delivered on the main thread; code 0 is success.
 */
public abstract class BasicCallback {
    public abstract void gotResult(int responseCode, String responseMessage);
}
