/*
 * Shows a splash screen for about one second, then opens the main or login screen depending on the
 * stored user preferences. onCreate reads the token, company id and user id, adds a check_update
 * extra to a shared intent, and starts a background thread that sleeps and then posts a message to
 * mHandler. The handler runs on the main thread, picks the target class, starts the intent and
 * closes the splash screen.
 */
package com.galvazo.ywkjee.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.ParseJson;
import com.galvazo.ywkjee.Util.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity{

    private boolean mFirst=false;
    private static final int SWITCH_MAINACTIVITY = 1000;
    private static final int SWITCH_GUIDACTIVITY = 1001;
    private static final int SWITCH_LOGINACTIVITY = 1002;
    private static final int CHECK_UPDATE=1;
    private SharedPreferences sharedPreferences;
    /**
     * Every branch of mHandler reuses this one intent, so the check_update extra set in onCreate
     * reaches whichever screen starts.
     */
    private Intent mIntent = new Intent();

    private String api_token;
    private String com_id;
    private String uid;
    private String company_="company_";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        sharedPreferences=getSharedPreferences("user", Context.MODE_PRIVATE);
        // Missing keys read as empty strings, and the routing checks treat an empty string as
        // logged out.
        api_token=sharedPreferences.getString("api_token", "");
        com_id=sharedPreferences.getString("com_id", "");
        uid=sharedPreferences.getString("uid", "");


        Log.i("----->", "uid:"+uid);
        Bundle bundle = new Bundle();
        // The key check_update, with value 1, travels on the intent to the next screen; what it
        // triggers there is decided by that screen.
        bundle.putInt("check_update", CHECK_UPDATE);
        mIntent.putExtras(bundle);
        doThread();
    }

    /* * 网络注册聊天账号并登录IM*/
    private void doPostRegisterIM(final String uid, String api_token) {
        String urlRegiterHx= "https://api.recruit.example/api/v1/register_chat";
        OkHttpUtils.post()
                .url(urlRegiterHx)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", uid)
                .addParams("type","1")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(SplashActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("----->", "" + response);
                Boolean getJson = ParseJson.parse(SplashActivity.this, response);
                if (getJson) {
                    // The chat account name is company_ followed by the user id; its password is
                    // the one the server made at registration, stored for later starts.
                    try {
                        String chat_pwd = new JSONObject(response).getJSONObject("data").optString("chat_pwd");  //极光密码
                        SPUtils.put(SplashActivity.this, "chat_pwd", chat_pwd);
                        JMessageClient.login(company_ + uid, chat_pwd, new BasicCallback() {
                            @Override
                            public void gotResult(int i, String s) {
                                Log.i("==i=s==>", "i:" + i + ",s:" + s);
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /** * 使用Handler控制界面的跳转 */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SWITCH_MAINACTIVITY:
                    // A token and user id alone are not enough: if no company id is stored, the
                    // user is still sent to login.
                    if(!"".equals(com_id)) {
                        mIntent.setClass(SplashActivity.this, MainActivity.class);
                    }else {
                        mIntent.setClass(SplashActivity.this, LoginActivity.class);
                    }
                    startActivity(mIntent);
                    finish();
                    break;
                case SWITCH_GUIDACTIVITY:
                    break;
                case SWITCH_LOGINACTIVITY:
                    mIntent.setClass(SplashActivity.this, LoginActivity.class);
                    startActivity(mIntent);
                    finish();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /** * 延时1秒后根据登录状态跳转 */
    private void doThread() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The sleep supplies the one-second delay; an interrupt only cuts it short,
                    // and routing still goes on.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (mFirst) {
                    mHandler.sendEmptyMessageDelayed(SWITCH_GUIDACTIVITY, 0);
                } else {
                    // For example, token "abc" and uid "7" post the main-screen message, which
                    // then also checks com_id, while an empty token or uid goes straight to login.
                    if(!"".equals(api_token)&&!"".equals(uid)) {
                        mHandler.sendEmptyMessageDelayed(SWITCH_MAINACTIVITY, 0);
                    }else {
                        mHandler.sendEmptyMessageDelayed(SWITCH_LOGINACTIVITY, 0);
                    }
                }
                finish();
            }
        }).start();
    }
}
