/*
 * Shows one part-time resume and lets the viewer send an invitation, revoke one or refuse the
 * resume. onCreate reads the intent extras and the saved API token, prepares the availability grid
 * and posts a request for the resume. A blocking overlay stays up until a callback hides it. On
 * success FillData writes the resume into the views and marks the free slots in the grid. The
 * right title button opens PtInvitationActivity; the second one asks for confirmation, then posts
 * a status update whose success sets a postRefresh flag in shared preferences and closes the
 * screen.
 */
package com.galvazo.ywkjee.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnDismissListener;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.Gson;
import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.CircleTransform;
import com.galvazo.ywkjee.Util.OptionUtils;
import com.galvazo.ywkjee.Util.ParseJson;
import com.galvazo.ywkjee.model.PtResumePOJO;
import com.galvazo.ywkjee.view.MyGridView;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Acts as its own AlertView item-click and dismiss listener, so onItemClick checks that the event
 * comes from mAlertView.
 */
public class PtResumeActivity extends BaseActivity implements OnItemClickListener, OnDismissListener {

    /**
     * View fields are package-private because the injector assigns them directly; each annotation
     * id must exist in activity_pt_resume or injection fails.
     */
    @InjectView(R.id.imageView_resume_avatar)
    ImageView imageViewResumeAvatar;
    @InjectView(R.id.textView_resume_name)
    TextView textViewResumeName;
    @InjectView(R.id.textView_resume_phone)
    TextView textViewResumePhone;
    @InjectView(R.id.textView_resume_phoneIcon)
    TextView textViewResumePhoneIcon;
    @InjectView(R.id.relativeLayout_resume_phone)
    RelativeLayout relativeLayoutResumePhone;
    @InjectView(R.id.textView_resume_qq)
    TextView textViewResumeQq;
    @InjectView(R.id.textView_resume_qqIcon)
    TextView textViewResumeQqIcon;
    @InjectView(R.id.relativeLayout_resume_qq)
    RelativeLayout relativeLayoutResumeQq;
    @InjectView(R.id.textView_resume_weChat)
    TextView textViewResumeWeChat;
    @InjectView(R.id.textView_resume_weChatIcon)
    TextView textViewResumeWeChatIcon;
    @InjectView(R.id.relativeLayout_resume_weChat)
    RelativeLayout relativeLayoutResumeWeChat;
    @InjectView(R.id.linearLayout_resume_qqAndWeChat)
    LinearLayout linearLayoutResumeQqAndWeChat;
    @InjectView(R.id.relativeLayout_resume_header)
    RelativeLayout relativeLayoutResumeHeader;
    @InjectView(R.id.textView_resume_basicIcon)
    TextView textViewResumeBasicIcon;
    @InjectView(R.id.textView_resume_basicTitle)
    TextView textViewResumeBasicTitle;
    @InjectView(R.id.relativeLayout_resume_basicTitle)
    RelativeLayout relativeLayoutResumeBasicTitle;
    @InjectView(R.id.textView_resume_basic1)
    TextView textViewResumeBasic1;
    @InjectView(R.id.textView_resume_basic2)
    TextView textViewResumeBasic2;
    @InjectView(R.id.textView_resume_basic3)
    TextView textViewResumeBasic3;
    @InjectView(R.id.textView_resume_basic4)
    TextView textViewResumeBasic4;
    @InjectView(R.id.relativeLayout_resume_basicContent)
    RelativeLayout relativeLayoutResumeBasicContent;
    @InjectView(R.id.relativeLayout_resume_basic)
    RelativeLayout relativeLayoutResumeBasic;
    @InjectView(R.id.textView_resume_freeTimeIcon)
    TextView textViewResumeFreeTimeIcon;
    @InjectView(R.id.textView_resume_freeTimeTitle)
    TextView textViewResumeFreeTimeTitle;
    @InjectView(R.id.relativeLayout_resume_freeTimeTitle)
    RelativeLayout relativeLayoutResumeFreeTimeTitle;
    @InjectView(R.id.gridView_choosePtTime)
    MyGridView gridViewChoosePtTime;
    @InjectView(R.id.relativeLayout_resume_freeTime)
    RelativeLayout relativeLayoutResumeFreeTime;
    @InjectView(R.id.textView_resume_wantIcon)
    TextView textViewResumeWantIcon;
    @InjectView(R.id.textView_resume_wantTitle)
    TextView textViewResumeWantTitle;
    @InjectView(R.id.relativeLayout_resume_wantTitle)
    RelativeLayout relativeLayoutResumeWantTitle;
    @InjectView(R.id.textView_resume_want)
    TextView textViewResumeWant;
    @InjectView(R.id.relativeLayout_resume_want)
    RelativeLayout relativeLayoutResumeWant;
    @InjectView(R.id.textView_resume_addressIcon)
    TextView textViewResumeAddressIcon;
    @InjectView(R.id.textView_resume_addressTitle)
    TextView textViewResumeAddressTitle;
    @InjectView(R.id.relativeLayout_resume_addressTitle)
    RelativeLayout relativeLayoutResumeAddressTitle;
    @InjectView(R.id.textView_resume_address)
    TextView textViewResumeAddress;
    @InjectView(R.id.relativeLayout_resume_address)
    RelativeLayout relativeLayoutResumeAddress;
    @InjectView(R.id.textView_resume_meIcon)
    TextView textViewResumeMeIcon;
    @InjectView(R.id.textView_resume_meTitle)
    TextView textViewResumeMeTitle;
    @InjectView(R.id.relativeLayout_resume_meTitle)
    RelativeLayout relativeLayoutResumeMeTitle;
    @InjectView(R.id.textView_resume_me)
    TextView textViewResumeMe;
    @InjectView(R.id.relativeLayout_resume_me)
    RelativeLayout relativeLayoutResumeMe;
    @InjectView(R.id.load_anim)
    AVLoadingIndicatorView loadAnim;
    @InjectView(R.id.relativeLayout_loadAnim)
    RelativeLayout relativeLayoutLoadAnim;
    @InjectView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    @InjectView(R.id.textView_line)
    TextView textViewLine;

    /**
     * initData assigns the real endpoint before doPost runs.
     */
    private String url = "";
    /**
     * resume_id is sent as the id when the resume is loaded, while send_id is the id sent with the
     * revoke or refuse status update.
     */
    private String resume_id = "";
    private String send_id = "";
    private String job_id = "";
    private String job_title = "";
    /**
     * from chooses the second button's action: "1" means revoke, "0" means refuse. For any other
     * value no label is set and onItemClick posts nothing. A non-empty find skips setting that
     * label entirely.
     */
    private String from = "";
    private String find = "";
    private String api_token = "";
    private String content = "";
    /**
     * data holds the resume part of the parsed response; FillData and onRBtnClick read it.
     */
    private PtResumePOJO result;
    private PtResumePOJO.DataBean data;
    private TableAdapter adapter;
    /**
     * list, booleans and status are parallel: index n holds the label, style code and selected
     * flag of grid cell n. All three must grow together, or getView would index past the shorter
     * list.
     */
    private List<String> list;
    private List<Integer> booleans;
    private List<Integer> status;
    private ArrayList<Integer> listChoose;
    private String urlRepeal = "";
    private String urlRefuse = "";
    private AlertView mAlertView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pt_resume);
        ButterKnife.inject(this);
        // Order matters: initData sets the urls, ids and token that doPost (called from initView)
        // sends. initView creates the lists that addHeader and addData then fill.
        initData();
        initView();
        addHeader();
        addData();
    }

    private void initData() {
        url = "https://www.parttime.example/api/v1/part_resume/show";
        urlRepeal = "https://www.parttime.example/api/v1/part_sign_process/update";
        urlRefuse = "https://www.parttime.example/api/v1/part_sign_up/update";
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras every id and flag stays empty, and the load request goes out with an
        // empty id.
        if (bundle != null) {
            resume_id = bundle.getString("resume_id", "");
            send_id = bundle.getString("send_id", "");
            job_id = bundle.getString("job_id", "");
            job_title = bundle.getString("job_title", "");
            from = bundle.getString("from", "");
            find = bundle.getString("find", "");
        }
        // The revoke and refuse calls later write postRefresh to this same "user" preferences
        // file.
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        api_token = sharedPreferences.getString("api_token", "");
    }

    private void initView() {
        setBackBtn();
        // Shows the default avatar until FillData picks one from the sex field.
        int hand = R.mipmap.avatar_m;
        Picasso.with(this).load(hand).transform(new CircleTransform()).into(imageViewResumeAvatar);

        list = new ArrayList<>();
        booleans = new ArrayList<>();
        status = new ArrayList<>();
        adapter = new TableAdapter();
        listChoose = new ArrayList<>();
        gridViewChoosePtTime.setAdapter(adapter);

        // The icon text views need this font for their characters to render as icons; the adapter
        // loads the same asset for its mark.
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        textViewResumePhoneIcon.setTypeface(iconfont);
        textViewResumeQqIcon.setTypeface(iconfont);
        textViewResumeWeChatIcon.setTypeface(iconfont);
        textViewResumeBasicIcon.setTypeface(iconfont);
        textViewResumeFreeTimeIcon.setTypeface(iconfont);
        textViewResumeWantIcon.setTypeface(iconfont);
        textViewResumeAddressIcon.setTypeface(iconfont);
        textViewResumeMeIcon.setTypeface(iconfont);
        // 显示动画
        frameLayoutAnim.setVisibility(View.VISIBLE);
        // The request is asynchronous, so addHeader and addData still run after initView returns.
        // FillData's status updates rely on the 32 grid entries those two methods create.
        doPost();
    }

    /**
     * 网络请求
     */
    private void doPost() {
        // Posts resume_id as id with JSON accept and bearer headers. Either callback hides the
        // overlay that initView showed. Only a response that ParseJson accepts is parsed with Gson
        // into result and passed to FillData.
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
                        Toast.makeText(PtResumeActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        // A false result fills nothing, and the screen keeps its initial content.
                        Boolean getJson = ParseJson.parse(PtResumeActivity.this, response);
                        if (getJson) {
                            Gson gson = new Gson();
                            result = gson.fromJson(response, PtResumePOJO.class);
                            data = result.getData();
                            FillData();
                        }
                    }
                });
    }

    private void FillData() {
        setTitle(data.getName());
        setTitleR("邀请");
        // The second button's label is set only when find is empty; "1" labels it as revoking the
        // invitation and "0" as refusing.
        if ("".equals(find)) {
            if (from.equals("1")) {
                setTitleR2("撤销邀请");
            } else if (from.equals("0")) {
                setTitleR2("拒绝");
            }
        }
        String sex = "";
        int hand = R.mipmap.avatar_m;
        // sex "1" and "2" choose the label and the avatar; any other value leaves the label empty
        // and keeps the male default avatar.
        if ("1".equals(data.getSex())) {
            sex = "男";
            hand = R.mipmap.avatar_m;
        } else if ("2".equals(data.getSex())) {
            sex = "女";
            hand = R.mipmap.avatar_f;
        }
        Picasso.with(this).load(hand).transform(new CircleTransform()).into(imageViewResumeAvatar);
        textViewResumeName.setText(data.getName());
        textViewResumePhone.setText(data.getMobile());
        // An empty QQ or WeChat value hides its whole row; otherwise the value is shown and the
        // row keeps its visibility.
        if (!"".equals(data.getQq())) {
            textViewResumeQq.setText(data.getQq());
        } else {
            relativeLayoutResumeQq.setVisibility(View.GONE);
        }
        if (!"".equals(data.getWechat())) {
            textViewResumeWeChat.setText(data.getWechat());
        } else {
            relativeLayoutResumeWeChat.setVisibility(View.GONE);
        }
        String edu = "";
        String school = "";
        String height = "";
        // Each optional part carries its own separator, so a missing one leaves no gap. For
        // example, age 20, sex "2", education set, school empty and height 165 give "20岁 | 女 |
        // <education> | 165cm".
        if (!"".equals(data.getEducation_name())) {
            edu = " | " + data.getEducation_name();
        }
        if (!"".equals(data.getSchool())) {
            school = " | " + data.getSchool();
        }
        if (!"".equals(data.getHeight())) {
            height = " | " + data.getHeight() + "cm";
        }
        textViewResumeBasic1.setText("" + data.getAge() + "岁" + " | " + sex + edu + school + height);
        textViewResumeBasic2.setText("所  在  地 : " + data.getAddress_name());
        String student;
        // Only "0" counts as still in school; every other value, including empty, is shown as
        // graduated.
        if ("0".equals(data.getStudent())) {
            student = "在校学生";
        } else {
            student = "已经毕业";
        }
        textViewResumeBasic3.setText("当前状态 : " + student);
        textViewResumeBasic4.setText("在校时间 : " + data.getTime_start_name() + "~" + data.getTime_end_name());
        // free_time is a comma-separated list of integers. OptionUtils.getChoose2 maps each one to
        // a grid index, and that cell's status becomes 1. A non-numeric item throws
        // NumberFormatException, and an index outside 0..31 throws IndexOutOfBoundsException.
        if (!"".equals(data.getFree_time())) {
            String[] arr = data.getFree_time().split(",");
            for (int i = 0; i < arr.length; i++) {
                status.set(OptionUtils.getChoose2(Integer.parseInt(arr[i])), 1);
            }
            Log.e("status===>", "status:" + status);
        }
        // Runs even when no slot was marked, so the grid redraws from the current status list.
        adapter.notifyDataSetChanged();
        textViewResumeWant.setText(data.getIntention_name());
        textViewResumeAddress.setText(data.getPlace_name());
        textViewResumeMe.setText(data.getContent());

        // Makes the line view focusable in touch mode and requests focus, so focus lands on it
        // once the content is filled.
        textViewLine.setFocusable(true);
        textViewLine.setFocusableInTouchMode(true);
        textViewLine.requestFocus();
    }

    /**
     * Passes the loaded resume's own id and uid rather than the resume_id extra, along with the
     * job id and title this screen received.
     */
    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("resume_id", data.getId());
        bundle.putString("job_id", job_id);
        bundle.putString("job_title", job_title);
        bundle.putString("name", data.getName());
        bundle.putString("uid", data.getUid());
        intent.putExtras(bundle);
        intent.setClass(this, PtInvitationActivity.class);
        startActivity(intent);
    }

    @Override
    public void onR2BtnClick() {
        super.onR2BtnClick();
        // This local variable shadows the content field; for a from value other than "1" or "0"
        // the dialog shows an empty message.
        String content = "";
        if ("1".equals(from)) {
            content = "确定撤销该简历邀请吗";
        } else if ("0".equals(from)) {
            content = "确定拒绝该简历吗";
        }
        // The activity serves as both item listener and dismiss listener; the single entry in the
        // others array is the confirm button, reported to onItemClick as position 0.
        mAlertView = new AlertView("提示", content, "取消", new String[]{"确定"},
                null, this, AlertView.Style.Alert, this)
                .setCancelable(true).setOnDismissListener(this);
        mAlertView.show();
    }

    /**
     * Builds the first grid row: a blank corner cell plus three period headers, each with style
     * code 0 and unselected. It must run before addData so the weekday rows start at index 4.
     */
    public void addHeader() {
        // 表头: 空白格与上午、中午、下午
        String[] time = new String[]{"", "上午", "中午", "下午"};
        for (int i = 0; i < time.length; i++) {
            booleans.add(0);
            status.add(0);
            list.add(time[i]);
        }
        adapter.notifyDataSetChanged();
    }

    public void addData() {
        // 添加的日期列表
        String[] week = new String[]{"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        // Each weekday adds four cells, its name then three blanks, so Monday covers 4..7 and
        // Sunday 28..31. Style codes alternate by day: 1 for even i (Monday, Wednesday, Friday,
        // Sunday) and 2 for odd i.
        for (int i = 0; i < week.length; i++) {
            // 将周一到周日添加到时间列表
            for (int j = 0; j < 4; j++) {
                if (j == 0) {
                    list.add(week[i]);
                } else {
                    list.add(" ");
                }
                if (i % 2 == 0) {
                    booleans.add(1);
                } else {
                    booleans.add(2);
                }
                status.add(0);
            }
        }
        if (!"".equals(content)) {
            String[] arr = content.split(",");
            for (int i = 0; i < arr.length; i++) {
                status.set(OptionUtils.getChoose2(Integer.parseInt(arr[i])), 1);
            }

            Log.e("status===>", "status:" + status);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Registering this handler makes the overlay clickable, so taps on it are consumed while a
     * request runs instead of reaching the views below.
     */
    @OnClick(R.id.frameLayout_anim)
    public void onViewClicked() {
        //点击无效
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Only the confirm button of this screen's dialog triggers a request; any other position
        // does nothing here.
        if (o == mAlertView) {
            if (position == 0) {
                if (from.equals("1")) {
                    doPostRepeal();
                } else if (from.equals("0")) {
                    doPostRefuse();
                }
            }
        }
    }

    /**
     * Sends status 4 for send_id to the process-update endpoint. On success it stores postRefresh
     * = "1" in the user preferences and closes the screen; on failure it shows a toast and stays.
     */
    private void doPostRepeal() {
        OkHttpUtils.post()//
                .url(urlRepeal)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", send_id)
                .addParams("status", "4")//4撤销简历
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(PtResumeActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        Boolean getJson = ParseJson.parse(PtResumeActivity.this, response);
                        if (getJson) {
                            SharedPreferences mySharedPreferences = getSharedPreferences("user",
                                    MODE_PRIVATE);
                            SharedPreferences.Editor editor = mySharedPreferences.edit();
                            editor.putString("postRefresh", "1");
                            // commit writes synchronously, so the flag is saved before finish() is
                            // called.
                            editor.commit();
                            finish();
                        }
                    }
                });
    }

    /**
     * Same flow as doPostRepeal, but sends status 3 to the sign-up update endpoint.
     */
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
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(PtResumeActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        Boolean getJson = ParseJson.parse(PtResumeActivity.this, response);
                        if (getJson) {
                            SharedPreferences mySharedPreferences = getSharedPreferences("user",
                                    MODE_PRIVATE);
                            SharedPreferences.Editor editor = mySharedPreferences.edit();
                            editor.putString("postRefresh", "1");
                            editor.commit();
                            finish();
                        }
                    }
                });
    }

    /**
     * Dismissing the dialog needs no follow-up; the method exists to satisfy OnDismissListener.
     */
    @Override
    public void onDismiss(Object o) {

    }

    /**
     * Grid adapter over the three parallel lists; item ids are simply the positions.
     */
    class TableAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses convertView through ViewHolder, so the typeface is loaded only when a new cell is
         * inflated. Style code 0 gives the header colours, and 1 and 2 give the two alternating
         * weekday looks. A status of 1 shows the mark and 0 hides it; any other status leaves the
         * recycled view's visibility as it was.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            if (convertView == null) {
                Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
                convertView = View.inflate(PtResumeActivity.this, R.layout.item_gridview_choosetime, null);
                holder = new ViewHolder();
                convertView.setTag(holder);
                holder.tv_item = (TextView) convertView.findViewById(R.id.tv_item);
                holder.tv_choose = (TextView) convertView.findViewById(R.id.tv_choose);
                holder.ll_item = (RelativeLayout) convertView.findViewById(R.id.ll_item);
                holder.tv_choose.setTypeface(iconfont);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tv_item.setText(list.get(position));

            if (booleans.get(position) == 0) {
                holder.tv_item.setBackgroundColor(Color.parseColor("#95c5ef"));
                holder.ll_item.setBackgroundColor(Color.WHITE);
            } else if (booleans.get(position) == 1) {
                holder.tv_item.setBackgroundColor(Color.parseColor("#EAEBEB"));
                holder.ll_item.setBackgroundColor(Color.parseColor("#dadada"));
            } else {
                holder.tv_item.setBackgroundColor(Color.parseColor("#FFFFFF"));
                holder.ll_item.setBackgroundColor(Color.parseColor("#dadada"));
            }

            if (status.get(position) == 1) {
                holder.tv_choose.setVisibility(View.VISIBLE);
            } else if (status.get(position) == 0) {
                holder.tv_choose.setVisibility(View.GONE);
            }

            return convertView;
        }

        /**
         * Caches the label, the mark and the cell background, found once for each inflated cell.
         */
        class ViewHolder {
            private TextView tv_item, tv_choose;
            private RelativeLayout ll_item;
        }
    }
}
