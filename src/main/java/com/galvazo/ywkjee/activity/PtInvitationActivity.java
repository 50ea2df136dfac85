/*
 * Sends an interview invitation for a resume. It takes the resume, job, candidate name and uid
 * from the launching intent and the token and company id from the "user" preferences. Tapping the
 * post row opens PtJobActivity for a result that replaces the chosen job. The right title button
 * asks for confirmation only when a job id is present. Confirming posts the invitation, and on
 * success it writes a postRefresh flag to preferences and closes.
 */
package com.galvazo.ywkjee.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnDismissListener;
import com.bigkoo.alertview.OnItemClickListener;
import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.ParseJson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 面试邀请
 */
public class PtInvitationActivity extends BaseActivity implements OnItemClickListener,
        OnDismissListener {

    @InjectView(R.id.textView_invitation_title)
    TextView textViewInvitationTitle;
    @InjectView(R.id.relativeLayout_invitation_title)
    RelativeLayout relativeLayoutInvitationTitle;
    @InjectView(R.id.textView_interview_post)
    TextView textViewInterviewPost;
    @InjectView(R.id.relativeLayout_interview_post)
    RelativeLayout relativeLayoutInterviewPost;
    @InjectView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    /**
     * All of these stay null when the activity is started without extras.
     */
    private String uid, name, resume_id, job_id, job_title, urlCreate, api_token, com_id;
    /**
     * Request code for the job picker, matched in onActivityResult.
     */
    private final static int POST = 1;
    private AlertView mAlertView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pt_invitation);
        ButterKnife.inject(this);
        // initView runs first so mAlertView exists before anything can trigger it. initData only
        // writes into views that inject has already bound.
        initView();
        initData();

    }

    private void initView() {
        setBackBtn();
        setTitle("面试邀请");
        setTitleR("发送邀请");
        mAlertView = new AlertView("提示", "确认是否邀请",
                "取消", new String[]{"确定"},
                null, this, AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    private void initData() {

        urlCreate = "https://www.recruit.example/api/v1/part_sign_process/create";
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            resume_id = bundle.getString("resume_id", "");
            job_id = bundle.getString("job_id", "");
            job_title = bundle.getString("job_title", "");
            name = bundle.getString("name", "");
            uid=bundle.getString("uid","");//个人id
        }
        // The candidate's name is placed inside the square brackets of the heading.
        textViewInvitationTitle.setText("邀请[" + name + "]参加面试");
        // An empty job title means no job was preselected, so a prompt to choose one is shown
        // instead.
        if (!"".equals(job_title)) {
            textViewInterviewPost.setText(job_title);
        } else {
            textViewInterviewPost.setText("请选择面试岗位");
        }
        SharedPreferences sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        api_token = sharedPreferences.getString("api_token", "");
        com_id = sharedPreferences.getString("com_id", "");

    }

    @OnClick(R.id.relativeLayout_interview_post)
    public void onViewClicked() {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // Marks the launch with "from" = "1" for PtJobActivity.
        bundle.putString("from", "1");
        intent.putExtras(bundle);
        intent.setClass(PtInvitationActivity.this, PtJobActivity.class);
        startActivityForResult(intent, POST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result for POST replaces the shown title and job_id, whatever resultCode
        // is.
        if (data != null) {
            switch (requestCode) {
                case POST:
                    Bundle bundle = data.getExtras();
                    String job_title = bundle.getString("job_title", "");
                    String job_id = bundle.getString("job_id", "");
                    textViewInterviewPost.setText(job_title);
                    this.job_id = job_id;
                    break;
            }
        }
    }


    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        // An empty job_id blocks the confirm dialog and shows a toast asking the user to pick a
        // position first.
        if (!"".equals(job_id)) {
            mAlertView.show();
        } else {
            Toast.makeText(this, "请先选择邀请的职位", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onItemClick(Object o, int position) {
        if (o == mAlertView) {
            // Position 0 is the first entry of the button array given to the AlertView, the only
            // one here, "确定".
            if (position == 0) {
                frameLayoutAnim.setVisibility(View.VISIBLE);
                doPostSendInvitation();
            }
        }
    }

    private void doPostSendInvitation() {
        OkHttpUtils.post()
                .url(urlCreate)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("com_id", com_id)
                .addParams("personal_uid", uid)
                .addParams("pt_resume_id", resume_id)
                .addParams("pt_job_id", job_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(PtInvitationActivity.this, "操作失败", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        // The overlay is hidden before parsing, so it goes away whether or not
                        // ParseJson accepts the reply.
                        frameLayoutAnim.setVisibility(View.GONE);
                        Boolean getJson = ParseJson.parse(PtInvitationActivity.this, response);
                        if (getJson) {
                            SharedPreferences mySharedPreferences = getSharedPreferences("user", Activity.MODE_PRIVATE);
                            SharedPreferences.Editor editor = mySharedPreferences.edit();
                            // The postRefresh flag is left in the shared "user" preferences for
                            // other screens to read. commit writes it synchronously before finish
                            // closes the screen.
                            editor.putString("postRefresh", "1");
                            editor.commit();
                            finish();
                        }

                    }
                });
    }

    /**
     * Nothing happens on dismiss; the method exists because this activity is registered as the
     * dialog's dismiss listener.
     */
    @Override
    public void onDismiss(Object o) {

    }
}
