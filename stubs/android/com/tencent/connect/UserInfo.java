package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

/**
 * Plain stand-in for the QQ SDK's UserInfo (com.tencent.connect), written for this app's callers: answers with
 * the profile (nickname, figureurl_qq_2...) that the QQ app's sign-in answer carried, or onError when it had none.
 */
public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (token.answer != null && token.answer.has("nickname")) {
            listener.onComplete(token.answer);
        } else {
            listener.onError(new UiError());
        }
    }
}
