/*
 * Lets a company user fill in a part-time job form, then either create a new posting or edit,
 * refresh or change the status of an existing one. Each form row either opens a picker, which
 * writes a label into its TextView and a code into a PARAM_ field, or launches an editor screen
 * whose result onActivityResult copies back; the area arrives instead through the "user" shared
 * preferences, read in onResume. When the launching intent carries a job_status, doPostInitView
 * loads that job from the server and fills the same TextViews and PARAM_ fields. sureInfo checks
 * the required PARAM_ fields in a fixed order before doPostCreate or doPostUpdate sends them.
 * Every request shows the frameLayoutAnim overlay first and hides it in both callbacks, and each
 * successful post sets "postRefresh" to "1" and closes the screen.
 */
package com.galvazo.ywkjee.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnDismissListener;
import com.bigkoo.alertview.OnItemClickListener;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.CalendarUtils;
import com.galvazo.ywkjee.Util.OptionUtils;
import com.galvazo.ywkjee.Util.ParseJson;
import com.galvazo.ywkjee.model.PtjobdetailPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;

/**
 * 创建兼职
 */
public class PtjobCreateActivity extends BaseActivity implements OnItemClickListener, OnDismissListener {

    /**
     * The three popup-menu rows are not injected by ButterKnife; initPop looks them up in the
     * inflated popup view and attaches their click handlers.
     */
    RelativeLayout layoutChoose1;
    RelativeLayout layoutChoose2;
    RelativeLayout layoutChoose4;

    //基本信息布局
    @InjectView(R.id.relativeLayout_positionName)
    RelativeLayout relativeLayoutPositionName;
    /**
     * Each row has a pair of views: a clickable RelativeLayout, bound to onViewClicked, and an
     * "_input" TextView that shows either the chosen value or a placeholder prompt. onViewClicked
     * compares the placeholder text, so it has to match the string onActivityResult writes back.
     */
    @InjectView(R.id.textView_positionName_input)
    TextView textViewPositionNameInput;
    @InjectView(R.id.relativeLayout_positionSort)
    RelativeLayout relativeLayoutPositionSort;
    @InjectView(R.id.textView_positionSort_input)
    TextView textViewPositionSortInput;
    @InjectView(R.id.relativeLayout_positionTerm)
    RelativeLayout relativeLayoutPositionTerm;
    @InjectView(R.id.textView_positionTerm_input)
    TextView textViewPositionTermInput;
    @InjectView(R.id.relativeLayout_positionStartTime)
    RelativeLayout relativeLayoutPositionStartTime;
    @InjectView(R.id.textView_positionStartTime_input)
    TextView textViewPositionStartTimeInput;
    @InjectView(R.id.relativeLayout_positionEndTime)
    RelativeLayout relativeLayoutPositionEndTime;
    @InjectView(R.id.textView_positionEndTime_input)
    TextView textViewPositionEndTimeInput;
    @InjectView(R.id.relativeLayout_positionTimeTable)
    RelativeLayout relativeLayoutPositionTimeTable;
    @InjectView(R.id.textView_positionTimeTable_input)
    TextView textViewPositionTimeTableInput;
    @InjectView(R.id.relativeLayout_positionNop)
    RelativeLayout relativeLayoutPositionNop;
    @InjectView(R.id.textView_positionNop_input)
    TextView textViewPositionNopInput;
    @InjectView(R.id.relativeLayout_positionSex)
    RelativeLayout relativeLayoutPositionSex;
    @InjectView(R.id.textView_positionSex_input)
    TextView textViewPositionSexInput;
    @InjectView(R.id.relativeLayout_positionEdu)
    RelativeLayout relativeLayoutPositionEdu;
    @InjectView(R.id.textView_positionEdu_input)
    TextView textViewPositionEduInput;
    @InjectView(R.id.relativeLayout_positionWage)
    RelativeLayout relativeLayoutPositionWage;
    @InjectView(R.id.textView_positionWage_input)
    TextView textViewPositionWageInput;
    @InjectView(R.id.relativeLayout_positionWageUnit)
    RelativeLayout relativeLayoutPositionWageUnit;
    @InjectView(R.id.textView_positionWageUnit_input)
    TextView textViewPositionWageUnitInput;
    @InjectView(R.id.relativeLayout_positionWageWay)
    RelativeLayout relativeLayoutPositionWageWay;
    @InjectView(R.id.textView_positionWageWay_input)
    TextView textViewPositionWageWayInput;
    @InjectView(R.id.relativeLayout_positionArea)
    RelativeLayout relativeLayoutPositionArea;
    @InjectView(R.id.textView_positionArea_input)
    TextView textViewPositionAreaInput;
    @InjectView(R.id.relativeLayout_positionAddress)
    RelativeLayout relativeLayoutPositionAddress;
    @InjectView(R.id.textView_positionAddress_input)
    TextView textViewPositionAddressInput;
    @InjectView(R.id.relativeLayout_positionCoordinate)
    RelativeLayout relativeLayoutPositionCoordinate;
    @InjectView(R.id.textView_positionCoordinate_input)
    TextView textViewPositionCoordinateInput;
    @InjectView(R.id.relativeLayout_positionContent)
    RelativeLayout relativeLayoutPositionContent;
    @InjectView(R.id.textView_positionContent_input)
    TextView textViewPositionContentInput;
    @InjectView(R.id.relativeLayout_positionContacts)
    RelativeLayout relativeLayoutPositionContacts;
    @InjectView(R.id.textView_positionContacts_input)
    TextView textViewPositionContactsInput;
    @InjectView(R.id.relativeLayout_positionPhone)
    RelativeLayout relativeLayoutPositionPhone;
    @InjectView(R.id.textView_positionPhone_input)
    TextView textViewPositionPhoneInput;
    @InjectView(R.id.relativeLayout_positionTelephone)
    RelativeLayout relativeLayoutPositionTelephone;
    @InjectView(R.id.textView_positionTelephone_input)
    TextView textViewPositionTelephoneInput;
    //图标
    @InjectView(R.id.textView_positionName_right)
    TextView textViewPositionNameRight;
    /**
     * The "_right" TextViews show icon glyphs; initView gives all of them the iconfont typeface,
     * and without it they would render as plain characters.
     */
    @InjectView(R.id.textView_positionSort_right)
    TextView textViewPositionSortRight;
    @InjectView(R.id.textView_positionTerm_right)
    TextView textViewPositionTermRight;
    @InjectView(R.id.textView_positionStartTime_right)
    TextView textViewPositionStartTimeRight;
    @InjectView(R.id.textView_positionEndTime_right)
    TextView textViewPositionEndTimeRight;
    @InjectView(R.id.textView_positionTimeTable_right)
    TextView textViewPositionTimeTableRight;
    @InjectView(R.id.textView_positionNop_right)
    TextView textViewPositionNopRight;
    @InjectView(R.id.textView_positionSex_right)
    TextView textViewPositionSexRight;
    @InjectView(R.id.textView_positionEdu_right)
    TextView textViewPositionEduRight;
    @InjectView(R.id.textView_positionWage_right)
    TextView textViewPositionWageRight;
    @InjectView(R.id.textView_positionWageUnit_right)
    TextView textViewPositionWageUnitRight;
    @InjectView(R.id.textView_positionWageWay_right)
    TextView textViewPositionWageWayRight;
    @InjectView(R.id.textView_positionArea_right)
    TextView textViewPositionAreaRight;
    @InjectView(R.id.textView_positionAddress_right)
    TextView textViewPositionAddressRight;
    @InjectView(R.id.textView_positionCoordinate_right)
    TextView textViewPositionCoordinateRight;
    @InjectView(R.id.textView_positionContent_right)
    TextView textViewPositionContentRight;
    @InjectView(R.id.textView_positionContacts_right)
    TextView textViewPositionContactsRight;
    @InjectView(R.id.textView_positionPhone_right)
    TextView textViewPositionPhoneRight;
    @InjectView(R.id.textView_positionTelephone_right)
    TextView textViewPositionTelephoneRight;

    /**
     * Anchor view for the popup menu. showMenu drops the menu down from it, shifted 15 pixels to
     * the left.
     */
    @InjectView(R.id.textView_drop)
    TextView textViewDrop;

    /**
     * Loading overlay. It is made visible before each network call and set to GONE in both onError
     * and onResponse, so every request path has to hide it again.
     */
    @InjectView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;

    /**
     * The popup and its view are built once in initPop and reused. showMenu toggles the same
     * instance.
     */
    private View popupView_choose;
    private PopupWindow popupWindow_choose;

    /**
     * Confirmation shown before leaving without saving. It is opened from both the title back
     * button and the hardware back key.
     */
    private AlertView alertBack;

    /**
     * Bearer token and company id, read from the "user" preferences in initData. They stay empty
     * if those keys were never stored.
     */
    private String api_token = "";
    private String com_id = "";
    /**
     * Endpoints for the five requests this screen sends. initData fills them before any request
     * can start.
     */
    private String urlCreate = "";
    private String urlJobDetail = "";
    private String urlJobUpdate = "";
    private String urlRefresh = "";
    private String urlStatus = "";

    /**
     * Mode flag taken from job_status. 99 means no recognised status was passed, which sureInfo
     * treats as create mode; 0 to 4 mirror the matching status strings, and onRBtnClick and
     * sureInfo branch on it.
     */
    private int STATUS = 99;

    /**
     * Both come from the intent extras. They stay empty when the screen is opened without extras,
     * and job_id is sent as "id" in every request except create.
     */
    private String job_id = "";
    private String job_status = "";

    /**
     * One date picker serves both the start and end rows. chooseTime, set just before the picker
     * is shown, decides which field the selection fills.
     */
    private TimePickerView pvTime;
    private OptionsPickerView pvOptionsSort;
    private OptionsPickerView pvOptionsTerm;
    private OptionsPickerView pvOptionsSex;
    private OptionsPickerView pvOptionsEdu;
    private OptionsPickerView pvOptionsWageunit;
    private OptionsPickerView pvOptionsWageway;
    /**
     * Backing lists for the option pickers, each filled once during initView. Its index order is
     * the order the rows appear in the picker.
     */
    private ArrayList<String> sortlist = new ArrayList<String>();
    private ArrayList<String> termlist = new ArrayList<String>();
    private ArrayList<String> sexlist = new ArrayList<String>();
    private ArrayList<String> edulist = new ArrayList<String>();
    private ArrayList<String> wageunitlist = new ArrayList<String>();
    private ArrayList<String> wagewaylist = new ArrayList<String>();
    /**
     * Labels for the category picker. The callback passes the chosen label, not its index, to
     * OptionUtils.optionSortNo, so a changed label also changes what gets mapped.
     */
    private String[] sort_array = {"传单/举牌", "促销/导购", "销售/业务", "服务员/店员",
            "礼仪/模特", "文员/客服", "快递/配送", "老师/家教",
            "美工/设计", "技工/普工", "会计/出纳", "活动执行/安保",
            "其它"};
    private String[] edu_array = {"学历不限", "初中", "高中", "中专", "大专", "本科", "硕士", "博士"};
    private String[] wageunit_array = {"元/小时", "元/天", "元/周", "元/月", "元/次"};
    private String[] wageway_array = {"日结", "周结", "月结", "完工结算"};

    /**
     * The PARAM_ fields hold exactly what create and update post. Picker-backed fields that start
     * as "0" or "1" are posted with that value even if the user never opens the picker, and
     * sureInfo never checks them. The empty ones must be filled before sureInfo lets a save
     * through.
     */
    private String PARAM_NAME = "";//兼职名称
    private String PARAM_SORT = "";//兼职类别 id
    private String PARAM_TERM = "0";//是否长期
    private String PARAM_STARTTIME = "";//开始时间
    private String PARAM_ENDTIME = "";//结束时间
    private String PARAM_TIMETABLE = "";//时间表
    private String PARAM_NOP = "";//招聘人数
    private String PARAM_SEX = "0";//性别要求
    private String PARAM_EDU = "0";//学历
    private String PARAM_WAGE = "";//薪资结算价格
    private String PARAM_WAGEUNIT = "1";//薪资结算单位
    private String PARAM_WAGEWAY = "1";//薪资结算方式
    private String PARAM_AREA = "";//区域编号
    private String PARAM_ADDRESS = "";//详细地址
    private String PARAM_COORDINATE = "";//坐标
    private String PARAM_CONTENT = "";//兼职内容描述
    private String PARAM_CONTACTS = "";//联系人
    private String PARAM_PHONE = "";//手机
    private String PARAM_TELEPHONE = "";//座机
    /**
     * Longitude and latitude change only together with PARAM_COORDINATE: from the map result, or
     * from the loaded job when it has a coordinate address.
     */
    private String PARAM_LONGITUDE = "";//经度
    private String PARAM_LATITUDE = "";//纬度

    /**
     * Request codes for startActivityForResult. onActivityResult switches on them to decide which
     * field the returned "content" belongs to. The area row has no code because it is started
     * without a result.
     */
    private static final int POSITION_NAME = 1;
    private static final int POSITION_NOP = 2;
    private static final int POSITION_WAGE = 3;
    private static final int POSITION_ADDRESS = 4;
    private static final int POSITION_CONTETNT = 5;
    private static final int POSITION_CONTACTS = 6;
    private static final int POSITION_PHONE = 7;
    private static final int POSITION_TELEPHONE = 8;
    private static final int POSITION_COORDINATE = 9;//地图
    private static final int POSITION_TIMETABLE = 10;//时间表

    /**
     * Read by the pvTime callback. Each tap on a date row sets it first, so the value always
     * matches the row that opened the picker.
     */
    private int chooseTime;//0开始时间 1结束时间

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The init order matters: initData must run before initView and initPop, because both read
        // job_status, and initView builds the option pickers that the row clicks later show.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ptjob_create);
        ButterKnife.inject(this);

        initTimePicker();
        initData();
        initView();
        initPop();
    }

    private void initTimePicker() {
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Dates can be picked from today up to one year after today.
        endDate.add(Calendar.YEAR, 1);
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // chooseTime 0 fills the start date and 1 fills the end date. Any other value
                // would leave both unchanged, but onViewClicked only ever sets 0 or 1.
                if (chooseTime == 0) {
                    textViewPositionStartTimeInput.setText(CalendarUtils.getTime4(date));
                    PARAM_STARTTIME = CalendarUtils.getTime4(date);
                } else if (chooseTime == 1) {
                    textViewPositionEndTimeInput.setText(CalendarUtils.getTime4(date));
                    PARAM_ENDTIME = CalendarUtils.getTime4(date);
                }
                Log.e("chooseTime===>", "PARAM_STARTTIME:" + PARAM_STARTTIME + ",PARAM_ENDTIME:" + PARAM_ENDTIME);
            }
        }).setType(TimePickerView.Type.YEAR_MONTH_DAY)
                .setRangDate(startDate, endDate)
                .setTitleText("时间")
                .isCenterLabel(false)
                .build();
    }

    private void initData() {

        // All five endpoints share one base path and differ only in their last segment.
        urlCreate = "https://www.jobs.example/api/v1/part_job/create";//创建
        urlJobDetail = "https://www.jobs.example/api/v1/part_job/edit";//详情
        urlJobUpdate = "https://www.jobs.example/api/v1/part_job/update";//编辑
        urlRefresh = "https://www.jobs.example/api/v1/part_job/refresh";//刷新
        urlStatus = "https://www.jobs.example/api/v1/part_job/status";//状态

        // "user" is the preferences file that this screen reads the session from and also writes
        // "postRefresh" and the area keys to.
        SharedPreferences sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        api_token = sharedPreferences.getString("api_token", "");
        com_id = sharedPreferences.getString("com_id", "");

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // With no extras, job_id and job_status stay empty and STATUS stays 99, so the screen
        // opens as an empty create form.
        if (bundle != null) {
            job_id = bundle.getString("job_id", "");
            job_status = bundle.getString("job_status", "");

            // Only the exact strings "0" to "4" set STATUS to a matching number. Any other value,
            // such as "5", sets STATUS to 99. initView still loads the job in that case because
            // job_status is non-empty, but sureInfo then calls doPostCreate rather than
            // doPostUpdate.
            if ("0".equals(job_status)) {
                STATUS = 0;
            } else if ("1".equals(job_status)) {
                STATUS = 1;
            } else if ("2".equals(job_status)) {
                STATUS = 2;
            } else if ("3".equals(job_status)) {
                STATUS = 3;
            } else if ("4".equals(job_status)) {
                STATUS = 4;
            } else {
                STATUS = 99;
            }
        }
    }

    private void initView() {
        setTitle("兼职");
        // An empty or "0" status shows only the save button. Any other status shows a modify
        // button, which opens the popup menu through onRBtnClick, plus a refresh button.
        if ("".equals(job_status) || "0".equals(job_status)) {
            setTitleR("保存");
        } else {
            setTitleR("修改");
            setTitleR2("刷新");
        }

        Log.e("=====>", "job_status:" + job_status + "====job_id:" + job_id);

        // A non-empty status means an existing job is being edited, so its details are fetched.
        // The overlay is shown first and doPostInitView's callbacks hide it.
        if (!"".equals(job_status)) {
            frameLayoutAnim.setVisibility(View.VISIBLE);
            doPostInitView();
        }

        //取消返回、确定返回dialog
        alertBack = new AlertView("提示", "信息未保存,请确认是否退出", "取消", new String[]{"确定"}, null, this, AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);
        // Replaces the default title back action, so leaving through the title bar always goes
        // through the confirmation dialog.
        setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertBack.show();
            }
        });

        //字体图标
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        textViewPositionNameRight.setTypeface(iconfont);
        textViewPositionSortRight.setTypeface(iconfont);
        textViewPositionTermRight.setTypeface(iconfont);
        textViewPositionStartTimeRight.setTypeface(iconfont);
        textViewPositionEndTimeRight.setTypeface(iconfont);
        textViewPositionTimeTableRight.setTypeface(iconfont);
        textViewPositionNopRight.setTypeface(iconfont);
        textViewPositionSexRight.setTypeface(iconfont);
        textViewPositionEduRight.setTypeface(iconfont);
        textViewPositionWageRight.setTypeface(iconfont);
        textViewPositionWageUnitRight.setTypeface(iconfont);
        textViewPositionWageWayRight.setTypeface(iconfont);
        textViewPositionAreaRight.setTypeface(iconfont);
        textViewPositionAddressRight.setTypeface(iconfont);
        textViewPositionCoordinateRight.setTypeface(iconfont);
        textViewPositionContentRight.setTypeface(iconfont);
        textViewPositionContactsRight.setTypeface(iconfont);
        textViewPositionPhoneRight.setTypeface(iconfont);
        textViewPositionTelephoneRight.setTypeface(iconfont);

        // The pickers are built here, before any row can be tapped, so the show() calls in
        // onViewClicked never find them null.
        initSort();
        initTerm();
        initSex();
        initEdu();
        initWageunit();
        initWageway();
    }

    private void initPop() {
        // Popup rows: row 1 runs the same validation and save as the save button, row 2 toggles
        // the job's status, and row 4 posts status "4".
        popupView_choose = LayoutInflater.from(this).inflate(R.layout.popupwindow_choose2, null);
        layoutChoose1 = (RelativeLayout) popupView_choose.findViewById(R.id.layout_choose1);
        layoutChoose2 = (RelativeLayout) popupView_choose.findViewById(R.id.layout_choose2);
        layoutChoose4 = (RelativeLayout) popupView_choose.findViewById(R.id.layout_choose4);
        ImageView image2 = (ImageView) popupView_choose.findViewById(R.id.image2);
        TextView textView2 = (TextView) popupView_choose.findViewById(R.id.textView2);
        // A job whose status is "2" gets row 2 relabelled with the activate icon and text,
        // matching the branch in its click handler that posts status "1".
        if ("2".equals(job_status)) {
            image2.setImageResource(R.mipmap.activate);
            textView2.setText("激活");
        }
        // With focusable and outside-touchable set, a background drawable is what lets a tap
        // outside the popup close it on older platform versions, so the empty BitmapDrawable
        // serves only that purpose.
        popupWindow_choose = new PopupWindow(popupView_choose, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow_choose.setTouchable(true);
        popupWindow_choose.setFocusable(true);
        popupWindow_choose.setOutsideTouchable(true);
        popupWindow_choose.setBackgroundDrawable(new BitmapDrawable());
        layoutChoose1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sureInfo();
            }
        });
        layoutChoose2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                frameLayoutAnim.setVisibility(View.VISIBLE);
                // Status "2" is switched to "1"; any other status is switched to "2".
                if ("2".equals(job_status)) {
                    doPostStatus("1");
                } else {
                    doPostStatus("2");
                }
            }
        });
        layoutChoose4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                frameLayoutAnim.setVisibility(View.VISIBLE);
                doPostStatus("4");
            }
        });
    }

    /**
     * The parameter shadows the field of the same name, so only the new status is sent, while the
     * field keeps the value the screen was opened with. The job is identified by job_id.
     */
    private void doPostStatus(final String job_status) {
        OkHttpUtils.post().url(urlStatus).addHeader("Accept", "application/json").addHeader("Authorization", "Bearer " + api_token).addParams("id", job_id).addParams("job_status", job_status).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                frameLayoutAnim.setVisibility(View.GONE);
                Toast.makeText(PtjobCreateActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int i) {
                Log.i("----->", "" + response);
                frameLayoutAnim.setVisibility(View.GONE);

                // Only a response that ParseJson.parse accepts counts as success. Otherwise the
                // overlay is hidden and the screen stays open with its fields unchanged.
                Boolean getJson = ParseJson.parse(PtjobCreateActivity.this, response);
                if (getJson) {
                    // Setting "postRefresh" to "1" before finishing leaves a flag in the shared
                    // preferences that other screens can read. commit writes it synchronously, so
                    // it is stored before finish runs.
                    SharedPreferences mySharedPreferences = getSharedPreferences("user", Activity.MODE_PRIVATE);
                    SharedPreferences.Editor editor = mySharedPreferences.edit();
                    editor.putString("postRefresh", "1");
                    editor.commit();
                    finish();
                }
            }
        });
    }

    /**
     * The array is copied into the list once. Because initView runs only from onCreate, the list
     * never gets duplicate entries.
     */
    private void initSort() {
        for (int i = 0; i < sort_array.length; i++) {
            sortlist.add(sort_array[i]);
        }
        //选项选择器
        pvOptionsSort = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the row index in sortlist. Picking index 1, for example, shows
                // "促销/导购" and stores whatever code OptionUtils.optionSortNo returns for that
                // label.
                String tx = sortlist.get(options1);
                textViewPositionSortInput.setText(tx);
                PARAM_SORT = OptionUtils.optionSortNo(tx);
                Log.e("PARAM_SORT==>", PARAM_SORT);
            }
        }).setTitleText("兼职类别")
                .build();
        pvOptionsSort.setPicker(sortlist);
    }

    private void initTerm() {
        // Index 0 is the not-long-term label and index 1 the long-term label. The posted code
        // comes from OptionUtils.optionTermNo, and PARAM_TERM starts as "0" before anything is
        // picked.
        termlist.add("不长期");
        termlist.add("长期");
        //选项选择器
        pvOptionsTerm = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = termlist.get(options1);
                textViewPositionTermInput.setText(tx);
                PARAM_TERM = OptionUtils.optionTermNo(tx);
                Log.e("PARAM_TERM==>", PARAM_TERM);
            }
        }).setTitleText("是否长期")
                .build();
        pvOptionsTerm.setPicker(termlist);
    }

    private void initSex() {
        // Three labels, with the no-preference label first. PARAM_SEX starts as "0" and is
        // replaced by the code OptionUtils.optionSexNo gives for the chosen label.
        sexlist.add("男女不限");
        sexlist.add("男");
        sexlist.add("女");
        //选项选择器
        pvOptionsSex = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = sexlist.get(options1);
                textViewPositionSexInput.setText(tx);
                PARAM_SEX = OptionUtils.optionSexNo(tx);
                Log.e("PARAM_SEX==>", PARAM_SEX);
            }
        }).setTitleText("性别要求")
                .build();
        pvOptionsSex.setPicker(sexlist);
    }

    private void initEdu() {
        // Education labels in picker order. The chosen label is converted by
        // OptionUtils.optionEduNo, and PARAM_EDU keeps its "0" default until then.
        for (int i = 0; i < edu_array.length; i++) {
            edulist.add(edu_array[i]);
        }
        //选项选择器
        pvOptionsEdu = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = edulist.get(options1);
                textViewPositionEduInput.setText(tx);
                PARAM_EDU = OptionUtils.optionEduNo(tx);
                Log.e("PARAM_EDU==>", PARAM_EDU);
            }
        }).setTitleText("学历")
                .build();
        pvOptionsEdu.setPicker(edulist);
    }

    private void initWageunit() {
        // Wage unit labels. PARAM_WAGEUNIT starts as "1" and is replaced by the code
        // OptionUtils.optionWageunitNo returns for the picked label.
        for (int i = 0; i < wageunit_array.length; i++) {
            wageunitlist.add(wageunit_array[i]);
        }
        //选项选择器
        pvOptionsWageunit = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = wageunitlist.get(options1);
                textViewPositionWageUnitInput.setText(tx);
                PARAM_WAGEUNIT = OptionUtils.optionWageunitNo(tx);
                Log.e("PARAM_WAGEUNIT==>", PARAM_WAGEUNIT);
            }
        }).setTitleText("薪资结算单位")
                .build();
        pvOptionsWageunit.setPicker(wageunitlist);
    }

    private void initWageway() {
        // Settlement method labels. PARAM_WAGEWAY starts as "1" and is replaced by the code
        // OptionUtils.optionWagewayNo returns.
        for (int i = 0; i < wageway_array.length; i++) {
            wagewaylist.add(wageway_array[i]);
        }
        //选项选择器
        pvOptionsWageway = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = wagewaylist.get(options1);
                textViewPositionWageWayInput.setText(tx);
                PARAM_WAGEWAY = OptionUtils.optionWagewayNo(tx);
                Log.e("PARAM_WAGEWAY==>", PARAM_WAGEWAY);
            }
        }).setTitleText("薪资结算方式")
                .build();
        pvOptionsWageway.setPicker(wagewaylist);
    }

    private void doPostInitView() {
        // Fetches the job being edited, identified by job_id, and fills both the visible rows and
        // the PARAM_ fields, so that saving without any change posts the loaded values back.
        OkHttpUtils.post().url(urlJobDetail).addHeader("Accept", "application/json").addHeader("Authorization", "Bearer " + api_token).addParams("id", job_id).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                frameLayoutAnim.setVisibility(View.GONE);
                Toast.makeText(PtjobCreateActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int i) {
                Log.i("----->", "" + response);
                frameLayoutAnim.setVisibility(View.GONE);

                Boolean getJson = ParseJson.parse(PtjobCreateActivity.this, response);
                if (getJson) {
                    Gson gson = new Gson();
                    // Gson maps the whole response onto PtjobdetailPOJO, and getData holds the job
                    // fields. This runs only after ParseJson.parse has accepted the response.
                    PtjobdetailPOJO resultJobDetail = gson.fromJson(response, PtjobdetailPOJO.class);
                    PtjobdetailPOJO.DataBean dataJobDetail = resultJobDetail.getData();

                    textViewPositionNameInput.setText(dataJobDetail.getTitle());
                    PARAM_NAME = dataJobDetail.getTitle();
                    // For category, education, wage unit and settlement method, the server sends
                    // both a display name and an id. The name is shown and the id is stored. Term,
                    // headcount and sex instead show a label that OptionUtils derives from the
                    // stored code.
                    textViewPositionSortInput.setText(dataJobDetail.getType_id_name());
                    PARAM_SORT = dataJobDetail.getType_id();
                    textViewPositionTermInput.setText(OptionUtils.optionTerm(dataJobDetail.getLong_term()));
                    PARAM_TERM = dataJobDetail.getLong_term();
                    textViewPositionStartTimeInput.setText(dataJobDetail.getTime_start());
                    PARAM_STARTTIME = dataJobDetail.getTime_start();
                    textViewPositionEndTimeInput.setText(dataJobDetail.getTime_end());
                    PARAM_ENDTIME = dataJobDetail.getTime_end();
                    // The time table row shows a fixed "filled" label, while the raw free_time
                    // string is kept in PARAM_TIMETABLE. That string is posted back and handed to
                    // ChoosePtTimeActivity on the next edit.
                    textViewPositionTimeTableInput.setText("已填");
                    PARAM_TIMETABLE = dataJobDetail.getFree_time();
                    textViewPositionNopInput.setText(OptionUtils.optionNop(dataJobDetail.getNeed_num()));
                    PARAM_NOP = dataJobDetail.getNeed_num();
                    textViewPositionSexInput.setText(OptionUtils.optionSex(dataJobDetail.getSex()));
                    PARAM_SEX = dataJobDetail.getSex();
                    textViewPositionEduInput.setText(dataJobDetail.getEducation_name());
                    PARAM_EDU = dataJobDetail.getEducation();
                    textViewPositionWageInput.setText(dataJobDetail.getSalary_price());
                    PARAM_WAGE = dataJobDetail.getSalary_price();
                    textViewPositionWageUnitInput.setText(dataJobDetail.getSalary_unit_name());
                    PARAM_WAGEUNIT = dataJobDetail.getSalary_unit();
                    textViewPositionWageWayInput.setText(dataJobDetail.getSalary_method_name());
                    PARAM_WAGEWAY = dataJobDetail.getSalary_method();
                    textViewPositionAreaInput.setText(dataJobDetail.getCity_id_name());
                    PARAM_AREA = dataJobDetail.getCity_id();
                    textViewPositionAddressInput.setText(dataJobDetail.getAddress());
                    PARAM_ADDRESS = dataJobDetail.getAddress();
                    textViewPositionContentInput.setText(dataJobDetail.getContent());
                    PARAM_CONTENT = dataJobDetail.getContent();
                    textViewPositionContactsInput.setText(dataJobDetail.getContacts());
                    PARAM_CONTACTS = dataJobDetail.getContacts();
                    // Coordinate, mobile and landline overwrite the row only when the server value
                    // is not an empty string, so an empty value leaves the placeholder and the
                    // empty PARAM_ field as they were.
                    if (!"".equals(dataJobDetail.getCoordinate_address())) {
                        textViewPositionCoordinateInput.setText(dataJobDetail.getCoordinate_address());
                        PARAM_COORDINATE = dataJobDetail.getCoordinate_address();
                        PARAM_LONGITUDE = dataJobDetail.getLongitude();
                        PARAM_LATITUDE = dataJobDetail.getLatitude();
                    }
                    if (!"".equals(dataJobDetail.getMobile())) {
                        textViewPositionPhoneInput.setText(dataJobDetail.getMobile());
                        PARAM_PHONE = dataJobDetail.getMobile();
                    }
                    if (!"".equals(dataJobDetail.getPhone())) {
                        textViewPositionTelephoneInput.setText(dataJobDetail.getPhone());
                        PARAM_TELEPHONE = dataJobDetail.getPhone();
                    }
                }
            }
        });
    }

    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        // In create mode (99) and for status 0, the right button saves at once through sureInfo.
        // For the other statuses it opens the popup menu, whose first row saves.
        if (STATUS == 0 || STATUS == 99) {
            sureInfo();
        } else {
            showMenu();
        }
    }

    @Override
    public void onR2BtnClick() {
        super.onR2BtnClick();
        // This button is only shown for a non-empty status other than "0", so job_id is set
        // whenever it can be pressed.
        frameLayoutAnim.setVisibility(View.VISIBLE);
        doPostRefresh();
    }

    private void doPostRefresh() {
        // Sends both the job id and the company id. Like the other posts, a successful response
        // sets "postRefresh" and closes the screen.
        OkHttpUtils.post().url(urlRefresh).addHeader("Accept", "application/json").addHeader("Authorization", "Bearer " + api_token).addParams("id", job_id).addParams("com_id", com_id).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                frameLayoutAnim.setVisibility(View.GONE);
                Toast.makeText(PtjobCreateActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int i) {
                Log.i("----->", "" + response);
                frameLayoutAnim.setVisibility(View.GONE);

                Boolean getJson = ParseJson.parse(PtjobCreateActivity.this, response);
                if (getJson) {
                    SharedPreferences mySharedPreferences = getSharedPreferences("user", Activity.MODE_PRIVATE);
                    SharedPreferences.Editor editor = mySharedPreferences.edit();
                    editor.putString("postRefresh", "1");
                    editor.commit();
                    finish();
                }
            }
        });
    }

    private void showMenu() {
        // Toggles the popup: a second tap on the button closes a menu that is already open.
        if (popupWindow_choose != null && popupWindow_choose.isShowing()) {
            popupWindow_choose.dismiss();
        } else if (popupWindow_choose != null && !popupWindow_choose.isShowing()) {
            popupWindow_choose.showAsDropDown(textViewDrop, -15, 0);
        }
    }

    private void sureInfo() {
        // The checks run in this order: name, category, start date, end date, time table,
        // headcount, wage, area, address, content, contacts. The first empty one shows its own
        // toast and nothing is sent. For example, with a name set but no category, the user sees
        // "请选择兼职类别" and no request is made.
        if (!"".equals(PARAM_NAME)) {
            if (!"".equals(PARAM_SORT)) {
                if (!"".equals(PARAM_STARTTIME)) {
                    if (!"".equals(PARAM_ENDTIME)) {
                        if (!"".equals(PARAM_TIMETABLE)) {
                            if (!"".equals(PARAM_NOP)) {
                                if (!"".equals(PARAM_NOP)) {
                                    if (!"".equals(PARAM_WAGE)) {
                                        if (!"".equals(PARAM_AREA)) {
                                            if (!"".equals(PARAM_ADDRESS)) {
                                                if (!"".equals(PARAM_CONTENT)) {
                                                    if (!"".equals(PARAM_CONTACTS)) {
                                                        // Mobile and landline are each optional, but at
                                                        // least one must be set. A request goes out only
                                                        // when one or both are non-empty.
                                                        if ("".equals(PARAM_PHONE) && "".equals(PARAM_TELEPHONE)) {
                                                            Toast.makeText(PtjobCreateActivity.this, "手机、座机至少填写一个联系方式", Toast.LENGTH_SHORT).show();
                                                        } else {
                                                            //确定操作
                                                            frameLayoutAnim.setVisibility(View.VISIBLE);
                                                            // Only STATUS 99 creates a new job. Status 0 and any
                                                            // other status update the existing job through
                                                            // job_id.
                                                            if (STATUS == 0) {
                                                                //编辑
                                                                doPostUpdate();
                                                            } else if (STATUS == 99) {
                                                                doPostCreate();
                                                            } else {//其它状态时更新
                                                                doPostUpdate();
                                                            }
                                                        }
                                                    } else {
                                                        Toast.makeText(PtjobCreateActivity.this, "请填写联系人", Toast.LENGTH_SHORT).show();
                                                    }
                                                } else {
                                                    Toast.makeText(PtjobCreateActivity.this, "请填写兼职内容", Toast.LENGTH_SHORT).show();
                                                }
                                            } else {
                                                Toast.makeText(PtjobCreateActivity.this, "请填写详细地址", Toast.LENGTH_SHORT).show();
                                            }
                                        } else {
                                            Toast.makeText(PtjobCreateActivity.this, "请选择区域", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        Toast.makeText(PtjobCreateActivity.this, "请填写薪资结算价格", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(PtjobCreateActivity.this, "请填写招聘人数", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Toast.makeText(PtjobCreateActivity.this, "请填写招聘人数", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(PtjobCreateActivity.this, "请选择时间表", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(PtjobCreateActivity.this, "请选择结束时间", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(PtjobCreateActivity.this, "请选择开始时间", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(PtjobCreateActivity.this, "请选择兼职类别", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(PtjobCreateActivity.this, "请填写兼职名称", Toast.LENGTH_SHORT).show();
        }
    }

    private void doPostUpdate() {
        // Posts the job id plus every PARAM_ field, under the same keys that doPostInitView reads.
        // An unset optional field such as landline or coordinate is sent as an empty string.
        OkHttpUtils.post().url(urlJobUpdate).addHeader("Accept", "application/json").addHeader("Authorization", "Bearer " + api_token).addParams("id", job_id).addParams("title", PARAM_NAME).addParams("type_id", PARAM_SORT).addParams("long_term", PARAM_TERM).addParams("time_start", PARAM_STARTTIME).addParams("time_end", PARAM_ENDTIME).addParams("free_time", PARAM_TIMETABLE).addParams("need_num", PARAM_NOP).addParams("sex", PARAM_SEX).addParams("education", PARAM_EDU).addParams("salary_price",
                PARAM_WAGE).addParams("salary_unit", PARAM_WAGEUNIT).addParams("salary_method", PARAM_WAGEWAY).addParams("city_id", PARAM_AREA).addParams("address", PARAM_ADDRESS).addParams("coordinate_address", PARAM_COORDINATE).addParams("content", PARAM_CONTENT).addParams("contacts", PARAM_CONTACTS).addParams("mobile", PARAM_PHONE).addParams("phone", PARAM_TELEPHONE).addParams("longitude", PARAM_LONGITUDE).addParams("latitude", PARAM_LATITUDE).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                frameLayoutAnim.setVisibility(View.GONE);
                Toast.makeText(PtjobCreateActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int i) {
                Log.i("----->", "" + response);
                frameLayoutAnim.setVisibility(View.GONE);

                Boolean getJson = ParseJson.parse(PtjobCreateActivity.this, response);
                if (getJson) {
                    SharedPreferences mySharedPreferences = getSharedPreferences("user", Activity.MODE_PRIVATE);
                    SharedPreferences.Editor editor = mySharedPreferences.edit();
                    editor.putString("postRefresh", "1");
                    editor.commit();
                    finish();
                }
            }
        });
    }

    private void doPostCreate() {
        // Identical to the update request except that it sends com_id in place of the job id,
        // because no job exists yet.
        OkHttpUtils.post().url(urlCreate).addHeader("Accept", "application/json").addHeader("Authorization", "Bearer " + api_token).addParams("com_id", com_id).addParams("title", PARAM_NAME).addParams("type_id", PARAM_SORT).addParams("long_term", PARAM_TERM).addParams("time_start", PARAM_STARTTIME).addParams("time_end", PARAM_ENDTIME).addParams("free_time", PARAM_TIMETABLE).addParams("need_num", PARAM_NOP).addParams("sex", PARAM_SEX).addParams("education", PARAM_EDU).addParams("salary_price", PARAM_WAGE).addParams("salary_unit", PARAM_WAGEUNIT).addParams("salary_method",
                PARAM_WAGEWAY).addParams("city_id", PARAM_AREA).addParams("address", PARAM_ADDRESS).addParams("coordinate_address", PARAM_COORDINATE).addParams("content", PARAM_CONTENT).addParams("contacts", PARAM_CONTACTS).addParams("mobile", PARAM_PHONE).addParams("phone", PARAM_TELEPHONE).addParams("longitude", PARAM_LONGITUDE).addParams("latitude", PARAM_LATITUDE).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                frameLayoutAnim.setVisibility(View.GONE);
                Toast.makeText(PtjobCreateActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int i) {
                Log.i("----->", "" + response);
                frameLayoutAnim.setVisibility(View.GONE);

                Boolean getJson = ParseJson.parse(PtjobCreateActivity.this, response);
                if (getJson) {
                    SharedPreferences mySharedPreferences = getSharedPreferences("user", Activity.MODE_PRIVATE);
                    SharedPreferences.Editor editor = mySharedPreferences.edit();
                    editor.putString("postRefresh", "1");
                    editor.commit();
                    finish();
                }
            }
        });
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Position 0 confirms leaving and finishes without saving. Any other position just closes
        // the dialog and keeps the form.
        if (o == alertBack) {
            if (position == 0) {
                finish();
            } else {
                alertBack.dismiss();
            }
        }
    }

    /**
     * Required by OnDismissListener; closing the dialog has no further effect on the screen.
     */
    @Override
    public void onDismiss(Object o) {

    }

    @OnClick({R.id.relativeLayout_positionName, R.id.relativeLayout_positionSort, R.id.relativeLayout_positionAddress,
            R.id.relativeLayout_positionNop, R.id.relativeLayout_positionEdu, R.id.relativeLayout_positionSex,
            R.id.relativeLayout_positionContacts, R.id.relativeLayout_positionPhone, R.id.relativeLayout_positionTerm,
            R.id.relativeLayout_positionStartTime, R.id.relativeLayout_positionTimeTable, R.id.relativeLayout_positionEndTime,
            R.id.relativeLayout_positionWage, R.id.relativeLayout_positionWageUnit, R.id.relativeLayout_positionArea,
            R.id.relativeLayout_positionWageWay, R.id.relativeLayout_positionCoordinate, R.id.relativeLayout_positionContent,
            R.id.relativeLayout_positionTelephone, R.id.frameLayout_anim})
    public void onViewClicked(View view) {
        // A new Intent and Bundle are made for each tap. Picker rows never use them, and text rows
        // fill them with the editor's title, "num", and the current value as "content".
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.relativeLayout_positionName:
                bundle.putString("num", "60");
                bundle.putString("title", "兼职名称");
                // While the row still shows its placeholder, the editor receives empty content, so
                // the prompt text never becomes the starting value. This only works while the
                // placeholder matches the one onActivityResult writes back.
                if ("请填写兼职名称".equals(textViewPositionNameInput.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewPositionNameInput.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(this, EditSActivity.class);
                startActivityForResult(intent, POSITION_NAME);
                break;
            case R.id.relativeLayout_positionSort:
                pvOptionsSort.show();
                break;
            case R.id.relativeLayout_positionAddress:
                bundle.putString("num", "60");
                bundle.putString("title", "详细地址");
                if ("请输入详细地址".equals(textViewPositionAddressInput.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewPositionAddressInput.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(this, EditSActivity.class);
                startActivityForResult(intent, POSITION_ADDRESS);
                break;
            case R.id.relativeLayout_positionNop:
                // Numeric rows also pass "type" "num" and a "hint". The hint text is the same as
                // this row's placeholder.
                bundle.putString("num", "5");
                bundle.putString("title", "招聘人数");
                bundle.putString("type", "num");
                bundle.putString("hint", "请填写招聘人数,0代表若干人");
                if ("请填写招聘人数,0代表若干人".equals(textViewPositionNopInput.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewPositionNopInput.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(this, EditSActivity.class);
                startActivityForResult(intent, POSITION_NOP);
                break;
            case R.id.relativeLayout_positionEdu:
                pvOptionsEdu.show();
                break;
            case R.id.relativeLayout_positionSex:
                pvOptionsSex.show();
                break;
            case R.id.relativeLayout_positionContacts:
                bundle.putString("num", "10");
                bundle.putString("title", "联系人");
                if ("请输入联系人".equals(textViewPositionContactsInput.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewPositionContactsInput.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(this, EditSActivity.class);
                startActivityForResult(intent, POSITION_CONTACTS);
                break;
            case R.id.relativeLayout_positionPhone:
                bundle.putString("num", "11");
                bundle.putString("title", "手机号码");
                if ("请输入手机号码".equals(textViewPositionPhoneInput.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewPositionPhoneInput.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(this, EditSActivity.class);
                startActivityForResult(intent, POSITION_PHONE);
                break;
            case R.id.relativeLayout_positionTerm:
                pvOptionsTerm.show();
                break;
            case R.id.relativeLayout_positionStartTime:
                // chooseTime must be set before show, because the shared pvTime callback reads it.
                // The picker is reset to today on every open, not to the date already chosen.
                chooseTime = 0;
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;
            case R.id.relativeLayout_positionEndTime:
                chooseTime = 1;
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;
            case R.id.relativeLayout_positionTimeTable:
                if ("请选择时间表".equals(textViewPositionNopInput.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    // ChoosePtTimeActivity receives the stored PARAM_TIMETABLE rather than the row
                    // text, because the row only ever shows a fixed label.
                    bundle.putString("content", PARAM_TIMETABLE);
                }
                intent.putExtras(bundle);
                intent.setClass(this, ChoosePtTimeActivity.class);
                startActivityForResult(intent, POSITION_TIMETABLE);
                break;
            case R.id.relativeLayout_positionWage:
                bundle.putString("num", "5");
                bundle.putString("title", "薪资结算价格");
                bundle.putString("type", "num");
                bundle.putString("hint", "请填写薪资结算价格");
                if ("请填写薪资结算价格".equals(textViewPositionWageInput.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewPositionWageInput.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(this, EditSActivity.class);
                startActivityForResult(intent, POSITION_WAGE);
                break;
            case R.id.relativeLayout_positionWageUnit:
                pvOptionsWageunit.show();
                break;
            case R.id.relativeLayout_positionArea:
                // The area screen is started without a request code, so no result comes back here.
                // onResume fills the area from the "nameJson" and "cidJson" preferences when this
                // screen returns to the front.
                bundle.putString("title", "地区");
                bundle.putString("json", "province.json");
                bundle.putString("havetag", "0");
                intent.putExtras(bundle);
                intent.setClass(this, Listview2Activity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_positionWageWay:
                pvOptionsWageway.show();
                break;
            case R.id.relativeLayout_positionCoordinate:
                // The current coordinates go to the map screen, which receives empty strings when
                // none are set yet. Its result comes back under POSITION_COORDINATE.
                bundle.putString("longitude", PARAM_LONGITUDE);
                bundle.putString("latitude", PARAM_LATITUDE);
                intent.putExtras(bundle);
                intent.setClass(this, BaiduMapActivity.class);
                startActivityForResult(intent, POSITION_COORDINATE);
                break;
            case R.id.relativeLayout_positionContent:
                // Content is the only text row that opens EditActivity; the other text rows open
                // EditSActivity.
                bundle.putString("num", "400");
                bundle.putString("title", "兼职内容");
                if ("请填写兼职内容".equals(textViewPositionContentInput.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewPositionContentInput.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(this, EditActivity.class);
                startActivityForResult(intent, POSITION_CONTETNT);
                break;
            case R.id.relativeLayout_positionTelephone:
                bundle.putString("num", "20");
                bundle.putString("title", "固定电话");
                if ("请输入固定电话".equals(textViewPositionTelephoneInput.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewPositionTelephoneInput.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(this, EditSActivity.class);
                startActivityForResult(intent, POSITION_TELEPHONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. Any returned Intent is applied, and a return with no data
        // leaves the fields unchanged. bundle is assumed to be non-null whenever data is.
        if (data != null) {
            Bundle bundle = data.getExtras();
            String content = bundle.getString("content", "");
            switch (requestCode) {
                case POSITION_NAME:
                    // Empty content puts the placeholder back and clears PARAM_NAME. sureInfo then
                    // rejects the form again with the name prompt, even if a name was entered
                    // earlier.
                    if ("".equals(content)) {
                        textViewPositionNameInput.setText("请填写兼职名称");
                        PARAM_NAME = content;
                    } else {
                        textViewPositionNameInput.setText(content);
                        PARAM_NAME = content;
                    }
                    break;
                case POSITION_NOP:
                    if ("".equals(content)) {
                        textViewPositionNopInput.setText("请填写招聘人数,0代表若干人");
                        PARAM_NOP = content;
                    } else {
                        textViewPositionNopInput.setText(content);
                        PARAM_NOP = content;
                    }
                    Log.e("===>PARAM_NOP", PARAM_NOP);
                    break;
                case POSITION_WAGE:
                    if ("".equals(content)) {
                        textViewPositionWageInput.setText("请填写薪资结算价格");
                        PARAM_WAGE = content;
                    } else {
                        textViewPositionWageInput.setText(content);
                        PARAM_WAGE = content;
                    }
                    Log.e("===>PARAM_WAGE", PARAM_WAGE);
                    break;
                case POSITION_ADDRESS:
                    if ("".equals(content)) {
                        textViewPositionAddressInput.setText("请输入详细地址");
                        PARAM_ADDRESS = content;
                    } else {
                        textViewPositionAddressInput.setText(content);
                        PARAM_ADDRESS = content;
                    }
                    Log.e("===>PARAM_ADDRESS", PARAM_ADDRESS);
                    break;
                case POSITION_CONTETNT:
                    if ("".equals(content)) {
                        textViewPositionContentInput.setText("请填写兼职内容");
                        PARAM_CONTENT = content;
                    } else {
                        textViewPositionContentInput.setText(content);
                        PARAM_CONTENT = content;
                    }
                    Log.e("===>PARAM_CONTETNT", PARAM_CONTENT);
                    break;
                case POSITION_CONTACTS:
                    if ("".equals(content)) {
                        textViewPositionContactsInput.setText("请输入联系人");
                        PARAM_CONTACTS = content;
                    } else {
                        textViewPositionContactsInput.setText(content);
                        PARAM_CONTACTS = content;
                    }
                    Log.e("===>PARAM_CONTACTS", PARAM_CONTACTS);
                    break;
                case POSITION_PHONE:
                    if ("".equals(content)) {
                        textViewPositionPhoneInput.setText("请输入手机号码");
                        PARAM_PHONE = content;
                    } else {
                        textViewPositionPhoneInput.setText(content);
                        PARAM_PHONE = content;
                    }
                    Log.e("===>PARAM_PHONE", PARAM_PHONE);
                    break;
                case POSITION_TELEPHONE:
                    if ("".equals(content)) {
                        textViewPositionTelephoneInput.setText("请输入固定电话");
                        PARAM_TELEPHONE = content;
                    } else {
                        textViewPositionTelephoneInput.setText(content);
                        PARAM_TELEPHONE = content;
                    }
                    Log.e("===>PARAM_TELEPHONE", PARAM_TELEPHONE);
                    break;
                case POSITION_COORDINATE:
                    // Coordinates are always taken as returned, even when empty, with none of the
                    // placeholder handling the text rows use, so an empty result blanks the row
                    // and all three coordinate fields.
                    String longitude = bundle.getString("longitude", "");
                    String latitude = bundle.getString("latitude", "");
                    Log.e("====>", "longitude:" + longitude + ",latitude:" + latitude);
                    textViewPositionCoordinateInput.setText(content);
                    PARAM_COORDINATE = content;
                    PARAM_LONGITUDE = longitude;
                    PARAM_LATITUDE = latitude;
                    break;
                case POSITION_TIMETABLE:
                    // A non-empty time table is shown only as the fixed filled label, and the
                    // returned string is stored unchanged for posting.
                    if ("".equals(content)) {
                        textViewPositionTimeTableInput.setText("请选择时间表");
                        PARAM_TIMETABLE = content;
                    } else {
                        textViewPositionTimeTableInput.setText("已填");
                        PARAM_TIMETABLE = content;
                    }
                    Log.e("PARAM_TIMETABLE====>", "PARAM_TIMETABLE:" + PARAM_TIMETABLE);
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, including right after the area picker closes.
        // The area changes only when both the name and the id are non-empty, so one missing key
        // leaves the current area as it was.
        SharedPreferences mySharedPosition = getSharedPreferences("user", Activity.MODE_PRIVATE);
        String nameJson = mySharedPosition.getString("nameJson", "");
        String cidJson = mySharedPosition.getString("cidJson", "");
        mySharedPosition.getString("arrayFrom", "");
        if (!"".equals(nameJson) && !"".equals(cidJson)) {
            textViewPositionAreaInput.setText(nameJson);
            PARAM_AREA = cidJson;
            Log.e("PARAM_AREA===>", nameJson + "," + PARAM_AREA);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the area keys so that the next form opened, on this screen or another reading the
        // same keys, does not start with this form's area.
        SharedPreferences mySharedPreferences = getSharedPreferences("user", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putString("nameJson", "");
        editor.putString("cidJson", "");
        editor.putString("arrayFrom", "");
        editor.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Only the down event of the back key is intercepted. It opens the confirmation dialog and
        // returns true so the activity does not close; all other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            alertBack.show();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }
}
