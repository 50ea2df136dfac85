package com.tencent.connect.auth;

import org.json.JSONObject;

/** Stand-in for the QQ SDK's QQToken (com.tencent.connect.auth): the sign-in the QQ app answered. */
public class QQToken {
    /** The QQ app's answer as it came, or null before any. */
    public final JSONObject answer;

    public QQToken(JSONObject answer) {
        this.answer = answer;
    }
}
