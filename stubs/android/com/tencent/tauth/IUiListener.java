package com.tencent.tauth;

/** Stand-in for the QQ SDK's IUiListener (com.tencent.tauth), written for this app's callers. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
