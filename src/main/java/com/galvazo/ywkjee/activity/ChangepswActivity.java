/*
 * Lets a logged-in user change their password from a screen with three inputs: old password, new
 * password and the new password repeated. onCreate injects the views, reads the stored api_token
 * and styles the row icons. The title bar's right button runs onRBtnClick, which checks that no
 * field is empty, passes the old and then the new password through CheckInput.judgePassword, and
 * passes both new entries through judgeEqualpasw2. Only when every check returns true does
 * sureToChangePsw post both passwords. A reply that ParseJson accepts closes the screen.
 */
package com.galvazo.ywkjee.activity;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.CheckInput;
import com.galvazo.ywkjee.Util.ParseJson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class ChangepswActivity extends BaseActivity {

    @InjectView(R.id.icon_changePsw_oldPsw)
    TextView iconChangePswOldPsw;
    @InjectView(R.id.editText_changePsw_oldPsw)
    EditText editTextChangePswOldPsw;
    @InjectView(R.id.icon_changePsw_newPsw)
    TextView iconChangePswNewPsw;
    @InjectView(R.id.editText_changePsw_newPsw)
    EditText editTextChangePswNewPsw;
    @InjectView(R.id.icon_changePsw_newPsw2)
    TextView iconChangePswNewPsw2;
    @InjectView(R.id.editText_changePsw_newPsw2)
    EditText editTextChangePswNewPsw2;

    /**
     * This is filled from the "user" preferences in initData. If nothing is stored it stays empty,
     * and the Authorization header is then sent as "Bearer " followed by nothing.
     */
    private String api_token = "";
    private String url = "";   //接口网址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changepsw);
        // This must come before initView, which calls setTypeface on the injected icon fields and
        // would hit null fields otherwise.
        ButterKnife.inject(this);

        initData();
        initView();
    }

    private void initData() {
        url = "https://www.jobs.example/api/v1/com/password_reset";
        SharedPreferences sp = getSharedPreferences("user",MODE_PRIVATE);
        api_token = sp.getString("api_token","");
    }

    private void initView() {
        setBackBtn();
        setTitle("修改密码");
        setTitleR("保存");
        // The icon TextViews draw their glyphs from this asset font, so the icons depend on
        // iconfont/iconfont.ttf being present in assets.
        Typeface iconfont = Typeface.createFromAsset(ChangepswActivity.this.getAssets(), "iconfont/iconfont.ttf");
        iconChangePswNewPsw.setTypeface(iconfont);
        iconChangePswOldPsw.setTypeface(iconfont);
        iconChangePswNewPsw2.setTypeface(iconfont);
    }

    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        CheckInput checkInput = CheckInput.getInstance();
        // The comparison uses the raw text, so a field that holds only spaces is not caught here
        // and goes on to judgePassword.
        if ("".equals(editTextChangePswOldPsw.getText().toString()) ||
                "".equals(editTextChangePswNewPsw.getText().toString()) ||
                "".equals(editTextChangePswNewPsw2.getText().toString())) {
            Toast.makeText(ChangepswActivity.this, "请填写完整信息", Toast.LENGTH_SHORT).show();
        } else {
            // The checks are nested, so the first one that returns false stops the chain. Each
            // check receives the activity as its context.
            if (checkInput.judgePassword(editTextChangePswOldPsw.getText().toString(), ChangepswActivity.this)) {
                if (checkInput.judgePassword(editTextChangePswNewPsw.getText().toString(), ChangepswActivity.this)) {
                    if (checkInput.judgeEqualpasw2(editTextChangePswNewPsw.getText().toString(), editTextChangePswNewPsw2.getText().toString(), ChangepswActivity.this)) {
                        //修改密码
                        sureToChangePsw();
                    }
                }
            }
        }

    }

    /**
     * 确认修改密码
     * */
    private void sureToChangePsw() {
        // The old and new passwords are sent as form parameters. The repeated entry is only used
        // for the local match check and is never sent.
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("oldpwd", editTextChangePswOldPsw.getText().toString())
                .addParams("newpwd", editTextChangePswNewPsw.getText().toString())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure the screen stays open with the entries kept, so the
                        // user can press save again.
                        Toast.makeText(ChangepswActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        Boolean getJson = ParseJson.parse(ChangepswActivity.this, response);
                        // The activity finishes only when ParseJson reports success. Otherwise it
                        // stays open with the typed values unchanged.
                        if (getJson) {
                            ChangepswActivity.this.finish();
                        }
                    }
                });
    }
}
