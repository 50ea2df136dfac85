/*
 * Lets the user compose and send an interview invitation for one resume. The screen is pre-filled
 * from the launching Intent's extras, and the user can change the post, time and remark before
 * posting the invitation to the server. The post and the remark are edited in PositionActivity and
 * EditActivity, which are started for results under the POST and REMARK codes and read back in
 * onActivityResult. The time comes from an in-place TimePickerView. The right title button opens a
 * confirmation AlertView, and its confirm item shows the loading overlay and sends the request. A
 * successful reply saves the returned resume counts to the "user" preferences and closes the
 * screen.
 */
package com.galvazo.ywkjee.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.bigkoo.pickerview.TimePickerView;
import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.CalendarUtils;
import com.galvazo.ywkjee.Util.ParseJson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class InvitationActivity extends BaseActivity implements OnItemClickListener, OnDismissListener {

    @InjectView(R.id.textView_invitation_title)
    TextView textViewInvitationTitle;
    @InjectView(R.id.textView_interview_post)
    TextView textViewInterviewPost;
    @InjectView(R.id.relativeLayout_interview_post)
    RelativeLayout relativeLayoutInterviewPost;
    @InjectView(R.id.textView_interview_time)
    TextView textViewInterviewTime;
    @InjectView(R.id.relativeLayout_interview_time)
    RelativeLayout relativeLayoutInterviewTime;
    @InjectView(R.id.textView_interview_remark)
    TextView textViewInterviewRemark;
    @InjectView(R.id.relativeLayout_interview_remark)
    RelativeLayout relativeLayoutInterviewRemark;
    @InjectView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;

    /**
     * resume_id, job_id and interview_time are the values sent in the request. job_id is replaced
     * whenever PositionActivity returns a post. interview_time holds the date2string form, not the
     * text shown on screen.
     */
    private String url = "";
    private String resume_id = "";
    private String job_id = "";
    private String job_title = "";
    private String name = "";
    /**
     * Read from the "user" preferences in initData and sent as the Bearer token.
     */
    private String api_token = "";
    private String interview_time = "";
    private String remark = "";
    /**
     * Taken from the extras. 0 makes the confirm dialog warn that one resume credit will be
     * deducted, and 1 shows a plain confirmation.
     */
    private int contactWay = 0;
    private TimePickerView pvTime;
    private InputMethodManager imm;
    private AlertView mAlertView;

    /**
     * Request codes that tell onActivityResult whether a result belongs to the remark row or the
     * post row.
     */
    private static final int REMARK = 1;
    private static final int POST = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation);
        // Injection must come before initData, which writes to the bound TextViews directly and
        // would hit null fields otherwise.
        ButterKnife.inject(this);
        initTimePicker();
        initInputMethodManager();
        initView();
        initData();
    }

    private void initInputMethodManager() {
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    private void initTimePicker() {
        //时间选择器
        //控制时间范围
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 1 means February: the picker range runs from 1
        // February 2010 to one year after today.
        startDate.set(2010, 1, 1);
        Calendar endDate = Calendar.getInstance();
        // The picker's upper bound is exactly one year from the current moment.
        endDate.add(Calendar.YEAR, 1);
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The label and interview_time are updated together: the label shows the
                // date2stringHW display form, while interview_time keeps the date2string form that
                // is sent to the server.
                textViewInterviewTime.setText(CalendarUtils.date2stringHW(date));
                interview_time = CalendarUtils.date2string(date);
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH_DAY_HOUR_MIN)
                .setRangDate(startDate, endDate)
                .setTitleText("面试时间")
                .build();
    }


    private void initView() {
        setBackBtn();
        setTitle("面试邀请");
        setTitleR("发送邀请");
    }

    /**
     * When there are no extras, every field keeps its empty string or 0. The title then shows
     * empty brackets and the post row shows its selection prompt.
     */
    private void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();

        if (bundle != null) {
            resume_id = bundle.getString("resume_id","");
            job_id = bundle.getString("job_id","");
            job_title = bundle.getString("job_title","");
            name = bundle.getString("name","");
            interview_time = bundle.getString("interview_time","");
            remark = bundle.getString("remark","");
            contactWay = bundle.getInt("contactWay",0);
        }

        textViewInvitationTitle.setText("邀请[" + name + "]参加面试");

        if (!"".equals(job_title)) {
            textViewInterviewPost.setText(job_title);
        } else {
            textViewInterviewPost.setText("请选择面试岗位");
        }

        Log.i("====>", interview_time);
        // A supplied time is only reformatted for display, and interview_time keeps the string
        // exactly as received. If parsing fails, the stack trace is printed and the label is left
        // unchanged.
        if (!"".equals(interview_time)) {
            try {
                textViewInterviewTime.setText(CalendarUtils.date2stringHW(CalendarUtils.string2date(interview_time)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        } else {
            // With no time supplied, the default is tomorrow at 10:00:00.000 local time. For
            // example, on the 5th at 15:42 the date moves to the 6th and the clock fields are
            // overwritten to 10:00. The default goes both into the label and into interview_time.
            GregorianCalendar calendar = new GregorianCalendar();
            calendar.add(Calendar.DATE, 1);//把日期往后增加一天,整数往后推, 负数往前移动
            calendar.set(Calendar.HOUR_OF_DAY, 10);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            calendar.set(Calendar.MILLISECOND, 0);
            Date date = calendar.getTime(); //这个时间就是日期往后推一天的结果
            textViewInterviewTime.setText(CalendarUtils.date2stringHW(date));
            interview_time = CalendarUtils.date2string(date);
        }

        if (!"".equals(remark)) {
            textViewInterviewRemark.setText(remark);
        }

        SharedPreferences mySharedPreferences = getSharedPreferences("user", Activity.MODE_PRIVATE);
        api_token = mySharedPreferences.getString("api_token", "");

    }

    @OnClick({R.id.relativeLayout_interview_post, R.id.relativeLayout_interview_time, R.id.relativeLayout_interview_remark
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relativeLayout_interview_post:
                //录入岗位
                Intent postIntent = new Intent();
                // "from" = "invitation" tells PositionActivity which screen opened it. The chosen
                // post comes back under the POST code.
                Bundle postBundle = new Bundle();
                postBundle.putString("resume_id", resume_id);
                postBundle.putString("from", "invitation");
                postIntent.putExtras(postBundle);
                postIntent.setClass(this, PositionActivity.class);
                startActivityForResult(postIntent, POST);
                break;
            case R.id.relativeLayout_interview_time:
                //选择时间
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;
            case R.id.relativeLayout_interview_remark:
                //备注
                Intent intent = new Intent(InvitationActivity.this, EditActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("num", "200");
                bundle.putString("title", "备注");
                // When the label shows the placeholder, EditActivity receives empty content
                // instead of the prompt text.
                if ("请输入备注".equals(textViewInterviewRemark.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewInterviewRemark.getText().toString());
                }
                intent.putExtras(bundle);
                startActivityForResult(intent, REMARK);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that carry no Intent are ignored, so the rows keep their current values.
        if (data != null) {
            Bundle bundle;
            switch (requestCode) {
                case REMARK:
                    //备注
                    bundle = data.getExtras();
                    String comments = bundle.getString("content");
                    // An empty remark restores the placeholder, and doPostSendInvitation turns the
                    // placeholder back into an empty string when sending.
                    if ("".equals(comments)) {
                        textViewInterviewRemark.setText("请输入备注");
                    } else {
                        textViewInterviewRemark.setText(comments);
                    }
                    break;
                case POST:
                    //面试岗位
                    bundle = data.getExtras();
                    // The post label and job_id are replaced together. If the reply lacks these
                    // extras, both become empty strings.
                    String con = bundle.getString("content", "");
                    String id = bundle.getString("job_id", "");
                    textViewInterviewPost.setText(con);
                    job_id = id;
                    break;
            }

        }
    }

    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        // The time label is compared against the prompt text, and the dialog opens only when the
        // label shows anything else.
        if ("请输入面试时间".equals(textViewInterviewTime.getText().toString())) {
            Toast.makeText(InvitationActivity.this, "请输入面试时间", Toast.LENGTH_SHORT).show();
        } else {
            String content = "";
            // A contactWay other than 0 or 1 leaves the dialog message empty.
            if (contactWay == 0) {
                content = "邀请将扣除1份简历数,确认是否邀请";
            }else if (contactWay == 1) {
                content = "确认是否邀请";
            }

            // The single other-button is item 0 in onItemClick. This activity serves as both the
            // item-click listener and the dismiss listener. A new dialog is built on every tap.
            mAlertView = new AlertView("提示", content, "取消", new String[]{"确定"}, null, this, AlertView.Style.Alert, this)
                    .setCancelable(true).setOnDismissListener(this);
            mAlertView.show();

        }
    }

    private void doPostSendInvitation() {

        url = "https://www.jobsite.example/api/v1/interview/create";
        // This local variable shadows the remark field, and the placeholder text is sent as an
        // empty string.
        String remark = "";
        if (!"请输入备注".equals(textViewInterviewRemark.getText().toString())) {
            remark = textViewInterviewRemark.getText().toString();
        }
        Log.i("++++++", resume_id + "--" + job_id + "--" + interview_time + "--" + remark);
        // The request is a form POST with a JSON Accept header and the bearer token. The overlay
        // stays visible until one of the callbacks hides it.
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("resume_id", resume_id)
                .addParams("job_id", job_id)
                .addParams("interview_time", interview_time)
                .addParams("remark", remark)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a failed request the overlay is hidden and a failure toast is shown,
                        // and the screen stays open.
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(InvitationActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        // The reply is acted on only when ParseJson.parse returns true. Otherwise
                        // only the overlay is hidden.
                        Boolean getJson = ParseJson.parse(InvitationActivity.this, response);
                        if (getJson) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONObject jsonObject_data = jsonObject.optJSONObject("data");
                                SharedPreferences mySharedPreferences = getSharedPreferences("user", Activity.MODE_PRIVATE);
                                SharedPreferences.Editor editor = mySharedPreferences.edit();
                                // Both resume counts from the data object are stored in the user
                                // preferences. commit writes them synchronously, before finish
                                // closes the screen.
                                editor.putString("resumeNum", jsonObject_data.optString("vip_resume_number"));
                                editor.putString("resumeNum_noVip", jsonObject_data.optString("resume_number"));
                                editor.commit();
                                finish();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });
    }
    /**
     * The overlay's click target. Its empty body makes taps on the visible overlay do nothing.
     */
    @OnClick(R.id.frameLayout_anim)
    public void onViewClicked() {
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Responds only to the confirm item of this activity's own dialog. The overlay is shown
        // before the request starts, so it covers the wait.
        if (o == mAlertView && position == 0) {
            frameLayoutAnim.setVisibility(View.VISIBLE);
            doPostSendInvitation();
        }
    }

    /**
     * A dismissal needs no action because onRBtnClick builds a new dialog each time.
     */
    @Override
    public void onDismiss(Object o) {
    }
}
