package com.tencent.connect.auth;

import org.json.JSONObject;

/** Stand-in for the QQ SDK's QQToken (com.tencent.connect.auth): the sign-in the QQ app answered. */
public class QQToken {
    public final String appId;
    public final String accessToken;
    public final String openId;
    /** The QQ app's answer as it came, or null before any. */
    public final JSONObject answer;

    public QQToken(String appId, String accessToken, String openId, JSONObject answer) {
        this.appId = appId;
        this.accessToken = accessToken;
        this.openId = openId;
        this.answer = answer;
    }
}
