/*
 * Turns a mobile number and a password typed twice into a company account. register() checks the
 * form locally and calls doPostRegister only when every check passes. doPostRegister sends the
 * form together with any QQ and WeChat ids held in the extras bundle that onCreate saved. The
 * reply is read twice: once for its msg field, and once through ParseJson.parse, whose true result
 * sends the user back to the login screen.
 */
package com.galvazo.ywkjee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.CheckInput;
import com.galvazo.ywkjee.Util.ParseJson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 注册: a company account with the mobile number as user name and a password typed twice. The QQ
 * or WeChat ids LoginActivity passes are sent along so the new account is bound; on success the
 * login screen opens again with the new user name filled in.
 */
public class RegisterActivity extends BaseActivity {

    private EditText editTextUsername;
    private EditText editTextPassword;
    private EditText editTextPassword2;
    /**
     * Extras of the starting intent, never null after onCreate, read only when the form is posted.
     */
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // getExtras() is null when the screen starts without extras; an empty Bundle lets every
        // getString in doPostRegister fall back to "" without a null check.
        bundle = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        setBackBtn();
        setTitle("注册");
        editTextUsername = (EditText) findViewById(R.id.editText_register_username);
        editTextPassword = (EditText) findViewById(R.id.editText_register_password);
        editTextPassword2 = (EditText) findViewById(R.id.editText_register_password2);
        findViewById(R.id.button_register_toRegister).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                register();
            }
        });
    }

    private void register() {
        String username = editTextUsername.getText().toString();
        String password = editTextPassword.getText().toString();
        CheckInput checkInput = CheckInput.getInstance();
        // The empty check runs first; judgeEqualpasw is reached only when judgePassword returns
        // true, since && short-circuits, and both get this activity as context.
        if ("".equals(username) || "".equals(password) || "".equals(editTextPassword2.getText().toString())) {
            Toast.makeText(this, "请填写完整信息", Toast.LENGTH_SHORT).show();
        } else if (checkInput.judgePassword(password, this)
                && checkInput.judgeEqualpasw(password, editTextPassword2.getText().toString(), this)) {
            doPostRegister(username, password);
        }
    }

    /**
     * username is final because the callback copies it into the login intent as lastUsername.
     */
    private void doPostRegister(final String username, String password) {
        String url = "https://www.jobsite.example/api/v1/com/register";
        // Extra keys differ from the form names (qqopenID becomes qqopenid, wx_openid becomes
        // wechatopenid); an absent extra is posted as an empty string, so the server always
        // receives all eight params.
        OkHttpUtils.post().url(url).addHeader("Accept", "application/json").addHeader("Authorization", "Bearer")
                .addParams("username", username).addParams("password", password)
                .addParams("qqopenid", bundle.getString("qqopenID", "")).addParams("qqunionid", bundle.getString("qqunionid", ""))
                .addParams("qqnickname", bundle.getString("qqNickName", "")).addParams("wechatopenid", bundle.getString("wx_openid", ""))
                .addParams("wechatunionid", bundle.getString("wx_unionid", "")).addParams("wechatnickname", bundle.getString("wx_nickname", ""))
                .build().execute(new StringCallback() {

            @Override public void onError(Call call, Exception e, int id) {
                Toast.makeText(RegisterActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
            }

            @Override public void onResponse(String response, int id) {
                // ParseJson shows no toast for "注册成功" and "手机号码已被注册": this screen does.
                String msg = "";
                try {
                    // If the reply is not JSON, msg stays "" and the exception is only printed;
                    // ParseJson.parse still receives the raw text.
                    msg = new JSONObject(response).optString("msg");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (ParseJson.parse(RegisterActivity.this, response)) {
                    Toast.makeText(RegisterActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
                    // CLEAR_TOP removes the activities above an existing LoginActivity in the
                    // task, so the flow returns to that login screen instead of stacking a second
                    // one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("lastUsername", username);
                    startActivity(intent);
                    finish();
                } else if ("手机号码已被注册".equals(msg)) {
                    Toast.makeText(RegisterActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
