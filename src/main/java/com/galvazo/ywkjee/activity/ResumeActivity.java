/*
 * Loads one resume from the server and lets the company invite or reject its sender. onCreate
 * binds the views; initData copies the launch extras and the stored api_token; initView shows a
 * loading overlay and calls doPost. When ParseJson.parse accepts the reply, Gson fills data and
 * FillData renders the page and sets the title buttons, so the button handlers run only after data
 * has been assigned. Rejecting goes from an AlertView confirmation through onItemClick to
 * doPostRefuse, which records a postRefresh flag in the "user" preferences before closing the
 * screen.
 */
package com.galvazo.ywkjee.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnDismissListener;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.Gson;
import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.CircleTransform;
import com.galvazo.ywkjee.Util.Constants;
import com.galvazo.ywkjee.Util.ParseJson;
import com.galvazo.ywkjee.adapter.MyListViewLanguageAdapter;
import com.galvazo.ywkjee.adapter.MyListViewSkillAdapter;
import com.galvazo.ywkjee.adapter.MyListViewUndergoAdapter;
import com.galvazo.ywkjee.model.ResumePOJO;
import com.galvazo.ywkjee.view.MyListView;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Shows one full-time resume fetched by resume_id, with "邀请" as the right title button and a
 * "收藏" button. Opened from the received-resume list (from "NEWS" with a send_id), a second
 * button rejects the application.
 */
public class ResumeActivity extends BaseActivity implements OnItemClickListener, OnDismissListener {

    private ImageView imageViewResumeAvatar;
    private TextView textViewResumeName;
    private TextView textViewResumeBasic1, textViewResumeBasic2, textViewResumeWant;
    private MyListView listViewResumeUndergo, listViewResumeLanguage, listViewResumeSkill;
    private TextView textViewResumeCollect, textViewLine;
    private FrameLayout frameLayoutAnim;

    private String url = "";
    private String urlRefuse = "";
    /**
     * Every id defaults to "", so a missing extra is "" rather than null, and checks such as
     * "NEWS".equals(from) need no null guard.
     */
    private String resume_id = "";
    /**
     * Id of the application record; used for the reject button and the status update.
     */
    private String send_id = "";
    private String job_id = "";
    private String job_title = "";
    private String have_nor = "";
    private String from = "";
    /**
     * interview_time and remark are not shown here; they are only passed on to InvitationActivity.
     */
    private String interview_time = "";
    private String remark = "";
    private String api_token = "";
    /**
     * Set only by a successful doPost; onRBtnClick reads the name and mobile from it.
     */
    private ResumePOJO.DataBean data;
    /**
     * Kept so that onItemClick can tell clicks on this dialog apart from any other caller.
     */
    private AlertView mAlertView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resume);
        imageViewResumeAvatar = (ImageView) findViewById(R.id.imageView_resume_avatar);
        textViewResumeName = (TextView) findViewById(R.id.textView_resume_name);
        textViewResumeBasic1 = (TextView) findViewById(R.id.textView_resume_basic1);
        textViewResumeBasic2 = (TextView) findViewById(R.id.textView_resume_basic2);
        textViewResumeWant = (TextView) findViewById(R.id.textView_resume_want);
        listViewResumeUndergo = (MyListView) findViewById(R.id.listView_resume_undergo);
        listViewResumeLanguage = (MyListView) findViewById(R.id.listView_resume_language);
        listViewResumeSkill = (MyListView) findViewById(R.id.listView_resume_skill);
        textViewResumeCollect = (TextView) findViewById(R.id.textView_resume_collect);
        textViewLine = (TextView) findViewById(R.id.textView_line);
        frameLayoutAnim = (FrameLayout) findViewById(R.id.frameLayout_anim);
        initData();
        initView();
    }

    private void initData() {
        url = "https://www.parttime.example/api/v1/resume/show";
        urlRefuse = "https://www.parttime.example/api/v1/resume_send/update";
        // With no extras the Bundle is null and every field keeps its "" default.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            resume_id = bundle.getString("resume_id", "");
            send_id = bundle.getString("send_id", "");
            job_id = bundle.getString("job_id", "");
            job_title = bundle.getString("job_title", "");
            have_nor = bundle.getString("have_nor", "");
            from = bundle.getString("from", "");
            interview_time = bundle.getString("interview_time", "");
            remark = bundle.getString("remark", "");
        }
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        // Read from the same "user" preferences that doPostRefuse later writes to; a missing token
        // leaves only "Bearer " in the header.
        api_token = sharedPreferences.getString("api_token", "");
    }

    private void initView() {
        setBackBtn();
        // Male placeholder shown while loading; FillData replaces it once the resume arrives.
        Picasso.with(this).load(R.mipmap.avatar_m).transform(new CircleTransform()).into(imageViewResumeAvatar);
        // "0" comes only from the per-job favourites list, where the resume is already collected.
        if ("0".equals(have_nor)) {
            textViewResumeCollect.setVisibility(View.GONE);
        }
        textViewResumeCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ResumeActivity.this, PositionActivity.class);
                intent.putExtra("resume_id", resume_id);
                intent.putExtra("from", "collect");
                startActivity(intent);
            }
        });
        // 显示动画
        frameLayoutAnim.setVisibility(View.VISIBLE);
        // Both callbacks hide the overlay again, so it never stays up after a reply or an error.
        doPost();
    }

    /**
     * 网络请求
     */
    private void doPost() {
        OkHttpUtils.post()//
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", resume_id)//
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(ResumeActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        // The overlay is hidden before parsing, so a rejected reply also clears
                        // it.
                        frameLayoutAnim.setVisibility(View.GONE);
                        if (ParseJson.parse(ResumeActivity.this, response)) {
                            // The same reply text is parsed a second time, now into ResumePOJO, to
                            // get the data object.
                            data = new Gson().fromJson(response, ResumePOJO.class).getData();
                            FillData();
                        }
                    }
                });
    }

    private void FillData() {
        setTitle(data.getName());
        setTitleR("邀请");
        // The reject button needs both a "NEWS" origin and a send_id, because the update request
        // is keyed on send_id.
        if ("NEWS".equals(from) && !"".equals(send_id)) {
            setTitleR2("拒绝");
        }
        // Sex codes: "1" gives 男, "2" gives 女 with the female placeholder; any other value leaves
        // sex empty and keeps the male one.
        String sex = "";
        int hand = R.mipmap.avatar_m;
        if ("1".equals(data.getSex())) {
            sex = "男";
        } else if ("2".equals(data.getSex())) {
            sex = "女";
            hand = R.mipmap.avatar_f;
        }
        //头像
        if (!"".equals(data.getAvatar())) {
            // The avatar field is a path appended to Constants.IMG_ADDRESS; an empty path falls
            // back to the placeholder chosen above.
            Picasso.with(this).load(Constants.IMG_ADDRESS + data.getAvatar())
                    .transform(new CircleTransform()).into(imageViewResumeAvatar);
        } else {
            Picasso.with(this).load(hand).transform(new CircleTransform()).into(imageViewResumeAvatar);
        }
        textViewResumeName.setText(data.getName());
        // Contact rows stay hidden while the server withholds them (empty).
        contact(R.id.textView_resume_phone, R.id.layout_resume_phone, data.getMobile());
        contact(R.id.textView_resume_qq, R.id.layout_resume_qq, data.getQq());
        contact(R.id.textView_resume_weChat, R.id.layout_resume_weChat, data.getWechat());
        String edu = "";
        // The separator is added only together with a name. Example: age 25, sex "2", no education
        // gives "25岁 | 女"; age 25, sex "0", education 本科 gives "25岁 |  | 本科".
        if (!"".equals(data.getEducation_name())) {
            edu = " | " + data.getEducation_name();
        }
        textViewResumeBasic1.setText("" + data.getAge() + "岁" + " | " + sex + edu);
        textViewResumeBasic2.setText("所  在  地 : " + data.getHomeaddress_name());
        textViewResumeWant.setText(data.getIntentionjobs());
        listViewResumeUndergo.setAdapter(new MyListViewUndergoAdapter(this, data.getResume_workexp()));
        listViewResumeLanguage.setAdapter(new MyListViewLanguageAdapter(this, data.getResume_lang()));
        listViewResumeSkill.setAdapter(new MyListViewSkillAdapter(this, data.getResume_skill()));

        // Keeps the page at the top instead of jumping to the lists once they are filled.
        textViewLine.setFocusable(true);
        textViewLine.setFocusableInTouchMode(true);
        textViewLine.requestFocus();
    }

    /**
     * text is the id of the value label and row the id of its whole row; an empty value hides the
     * entire row rather than leaving a blank label.
     */
    private void contact(int text, int row, String value) {
        if (!"".equals(value)) {
            ((TextView) findViewById(text)).setText(value);
        } else {
            findViewById(row).setVisibility(View.GONE);
        }
    }

    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        // Carries the ids and the loaded name over to InvitationActivity, along with the
        // interview_time and remark this screen received.
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("resume_id", resume_id);
        bundle.putString("job_id", job_id);
        bundle.putString("job_title", job_title);
        bundle.putString("name", data.getName());
        bundle.putString("interview_time", interview_time);
        bundle.putString("remark", remark);
        // Contact data already shown means the resume is unlocked: inviting spends no resume.
        bundle.putInt("contactWay", "".equals(data.getMobile()) ? 0 : 1);
        intent.putExtras(bundle);
        intent.setClass(this, InvitationActivity.class);
        startActivity(intent);
    }

    @Override
    public void onR2BtnClick() {
        super.onR2BtnClick();
        // One extra button, 确定, next to 取消; this activity handles both item clicks and dismissal.
        mAlertView = new AlertView("提示", "确定拒绝该简历吗", "取消", new String[]{"确定"},
                null, this, AlertView.Style.Alert, this)
                .setCancelable(true).setOnDismissListener(this);
        mAlertView.show();
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Position 0 is 确定, the only entry in the button array, so only that button sends the
        // rejection.
        if (o == mAlertView && position == 0) {
            doPostRefuse();
        }
    }

    private void doPostRefuse() {
        OkHttpUtils.post()//
                .url(urlRefuse)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", send_id)
                .addParams("status", "3")//3拒绝
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(ResumeActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        if (ParseJson.parse(ResumeActivity.this, response)) {
                            // commit writes synchronously, so the flag is stored before finish()
                            // closes the screen.
                            SharedPreferences.Editor editor = getSharedPreferences("user", MODE_PRIVATE).edit();
                            editor.putString("postRefresh", "1");
                            editor.commit();
                            finish();
                        }
                    }
                });
    }

    /**
     * Required by OnDismissListener; nothing happens on dismissal.
     */
    @Override
    public void onDismiss(Object o) {

    }
}
