/*
 * Interprets a server JSON reply holding code and msg, shows msg as a Toast where needed, and
 * returns whether the call succeeded. A code of "0" or "-1" gives false; "1", any other code, a
 * missing code or unparsable JSON gives true.
 */
package com.galvazo.ywkjee.Util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import com.galvazo.ywkjee.activity.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 解析登录结果
 *
 */
public class ParseJson {
    public static boolean parse(Context context, String result) {
        boolean res = true;
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(result);
            String code = jsonObject.optString("code");
            String msg = jsonObject.optString("msg");
            // An empty or missing msg shows nothing; the session-expired text is replaced by a
            // different notice, and the three listed messages stay silent.
            if (!"".equals(msg)) {
                if ("用户未登录,请登录".equals(msg)) {
                    Toast.makeText(context, "账号在其他设备登录或已过期,请重新登录", Toast.LENGTH_SHORT).show();
                } else if ("手机号码已被注册".equals(msg) || "分享成功".equals(msg) || "注册成功".equals(msg)) {

                } else {
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                }
            }

            if ("1".equals(code)) {

            } else if ("0".equals(code)) {
                res = false;
            } else if ("-1".equals(code)) {
                if (msg.equals("用户未登录,请登录")) {
                    SharedPreferences mySharedPreferences = context.getSharedPreferences("user", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = mySharedPreferences.edit();
                    // The saved user name is read before the preferences are cleared so it can be
                    // handed to LoginActivity as lastUsername.
                    String lastUsername = mySharedPreferences.getString("user_name","");
                    editor.clear();
                    editor.commit();
                    Intent intent = new Intent(context, LoginActivity.class);
                    // NEW_TASK with CLEAR_TASK empties the task and starts login as its only
                    // activity, and NEW_TASK also allows starting from a non-Activity context.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                            Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle = new Bundle();
                    bundle.putString("lastUsername", lastUsername);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
                res = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return res;
    }
}
