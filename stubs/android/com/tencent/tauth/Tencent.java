package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Plain stand-in for the QQ SDK's Tencent (com.tencent.tauth), written for this app's callers. login() asks the
 * QQ app to sign in by the intent ACTION_LOGIN (request code 11101); the QQ app answers with an activity result
 * whose String extra KEY_RESPONSE holds its JSON answer (access_token, expires_in, openid, and the profile).
 */
public class Tencent {
    public static final String ACTION_LOGIN = "com.tencent.qq.LOGIN";
    public static final String KEY_RESPONSE = "key_response";
    private static final int REQUEST_LOGIN = 11101;
    private static JSONObject lastAnswer;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        try {
            activity.startActivityForResult(new Intent(ACTION_LOGIN), REQUEST_LOGIN);
        } catch (ActivityNotFoundException e) {
            if (listener != null) listener.onError(new UiError());
        }
    }

    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (requestCode != REQUEST_LOGIN) return false;
        if (resultCode == Activity.RESULT_OK) {
            handleResultData(data, listener);
        } else if (listener != null) {
            listener.onCancel();
        }
        return true;
    }

    public static void handleResultData(Intent data, IUiListener listener) {
        String response = data == null ? null : data.getStringExtra(KEY_RESPONSE);
        try {
            if (response != null) lastAnswer = new JSONObject(response);
            if (listener == null) return;
            if (response == null) listener.onCancel();
            else listener.onComplete(lastAnswer);
        } catch (JSONException e) {
            if (listener != null) listener.onError(new UiError());
        }
    }

    /** The token and id come with the QQ app's answer, which getQQToken hands on as it is. */
    public void setAccessToken(String accessToken, String expiresIn) {
    }

    /**
     * Ignored here; the QQ SDK keeps the open id in its QQToken.
     */
    public void setOpenId(String openId) {
    }

    public QQToken getQQToken() {
        return new QQToken(lastAnswer);
    }
}
