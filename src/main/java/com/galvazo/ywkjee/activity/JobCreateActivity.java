/*
 * Full-time job form where each row opens an editor, a picker or a list screen, and each answer
 * lands in two places: the row's TextView for display and a PARAM_* string for the request.
 * initData reads the token, company id and job extras. initView sets the title buttons and, for an
 * existing job, loads its detail into the same fields, and initPop builds the menu used by
 * existing jobs. Saving validates the PARAM_* values in sureInfo and posts them, and every write
 * request ends in DoneCallback. Tree pickers answer through preferences, which are read in
 * onResume and cleared in onDestroy.
 */
package com.galvazo.ywkjee.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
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
import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.OptionUtils;
import com.galvazo.ywkjee.Util.ParseJson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;

import okhttp3.Call;

/**
 * 创建全职职位. Creates a full-time job, or edits the one named by the job_id / job_status extras
 * (from the company's position list), in the same way as PtjobCreateActivity does for part-time
 * jobs.
 */
public class JobCreateActivity extends BaseActivity implements OnItemClickListener, OnDismissListener {

    //基本信息布局
    @InjectView(R.id.relativeLayout_positionName)
    RelativeLayout relativeLayoutPositionName;
    /**
     * Each row is a pair: the RelativeLayout takes the tap, handled in onViewClicked, and the
     * _input TextView shows the row's label or hint. The value that is sent lives in the matching
     * PARAM_* field.
     */
    @InjectView(R.id.textView_positionName_input)
    TextView textViewPositionNameInput;
    @InjectView(R.id.relativeLayout_positionSort)
    RelativeLayout relativeLayoutPositionSort;
    @InjectView(R.id.textView_positionSort_input)
    TextView textViewPositionSortInput;
    @InjectView(R.id.relativeLayout_positionIndustry)
    RelativeLayout relativeLayoutPositionIndustry;
    @InjectView(R.id.textView_positionIndustry_input)
    TextView textViewPositionIndustryInput;
    @InjectView(R.id.relativeLayout_positionAddress)
    RelativeLayout relativeLayoutPositionAddress;
    @InjectView(R.id.textView_positionAddress_input)
    TextView textViewPositionAddressInput;
    @InjectView(R.id.relativeLayout_positionDepartment)
    RelativeLayout relativeLayoutPositionDepartment;
    @InjectView(R.id.textView_positionDepartment_input)
    TextView textViewPositionDepartmentInput;
    @InjectView(R.id.relativeLayout_positionNop)
    RelativeLayout relativeLayoutPositionNop;
    @InjectView(R.id.textView_positionNop_input)
    TextView textViewPositionNopInput;
    @InjectView(R.id.relativeLayout_positionMinWage)
    RelativeLayout relativeLayoutPositionMinWage;
    @InjectView(R.id.textView_positionMinWage_input)
    TextView textViewPositionMinWageInput;
    @InjectView(R.id.relativeLayout_positionMaxWage)
    RelativeLayout relativeLayoutPositionMaxWage;
    @InjectView(R.id.textView_positionMaxWage_input)
    TextView textViewPositionMaxWageInput;
    @InjectView(R.id.relativeLayout_positionDescribe)
    RelativeLayout relativeLayoutPositionDescribe;
    @InjectView(R.id.textView_positionDescribe_input)
    TextView textViewPositionDescribeInput;
    @InjectView(R.id.relativeLayout_positionEdu)
    RelativeLayout relativeLayoutPositionEdu;
    @InjectView(R.id.textView_positionEdu_input)
    TextView textViewPositionEduInput;
    @InjectView(R.id.relativeLayout_positionExp)
    RelativeLayout relativeLayoutPositionExp;
    @InjectView(R.id.textView_positionExp_input)
    TextView textViewPositionExpInput;
    @InjectView(R.id.relativeLayout_positionMinAge)
    RelativeLayout relativeLayoutPositionMinAge;
    @InjectView(R.id.textView_positionMinAge_input)
    TextView textViewPositionMinAgeInput;
    @InjectView(R.id.relativeLayout_positionMaxAge)
    RelativeLayout relativeLayoutPositionMaxAge;
    @InjectView(R.id.textView_positionMaxAge_input)
    TextView textViewPositionMaxAgeInput;
    @InjectView(R.id.relativeLayout_positionSex)
    RelativeLayout relativeLayoutPositionSex;
    @InjectView(R.id.textView_positionSex_input)
    TextView textViewPositionSexInput;
    @InjectView(R.id.relativeLayout_positionLanguage)
    RelativeLayout relativeLayoutPositionLanguage;
    @InjectView(R.id.textView_positionLanguage_input)
    TextView textViewPositionLanguageInput;
    @InjectView(R.id.relativeLayout_positionStatus)
    RelativeLayout relativeLayoutPositionStatus;
    @InjectView(R.id.textView_positionStatus_input)
    TextView textViewPositionStatusInput;
    @InjectView(R.id.relativeLayout_positionContact)
    RelativeLayout relativeLayoutPositionContact;
    @InjectView(R.id.textView_positionContact_input)
    TextView textViewPositionContactInput;
    @InjectView(R.id.relativeLayout_positionWelfare)
    RelativeLayout relativeLayoutPositionWelfare;
    @InjectView(R.id.textView_positionWelfare_input)
    TextView textViewPositionWelfareInput;
    @InjectView(R.id.relativeLayout_positionContacts)
    RelativeLayout relativeLayoutPositionContacts;
    @InjectView(R.id.textView_positionContacts_input)
    TextView textViewPositionContactsInput;
    @InjectView(R.id.relativeLayout_positionMobile)
    RelativeLayout relativeLayoutPositionMobile;
    @InjectView(R.id.textView_positionMobile_input)
    TextView textViewPositionMobileInput;
    @InjectView(R.id.relativeLayout_positionPhone)
    RelativeLayout relativeLayoutPositionPhone;
    @InjectView(R.id.textView_positionPhone_input)
    TextView textViewPositionPhoneInput;
    @InjectView(R.id.relativeLayout_positionFax)
    RelativeLayout relativeLayoutPositionFax;
    @InjectView(R.id.textView_positionFax_input)
    TextView textViewPositionFaxInput;
    @InjectView(R.id.relativeLayout_positionEmail)
    RelativeLayout relativeLayoutPositionEmail;
    @InjectView(R.id.textView_positionEmail_input)
    TextView textViewPositionEmailInput;
    //图标
    @InjectView(R.id.textView_positionName_right)
    TextView textViewPositionNameRight;
    /**
     * Arrow glyphs, one per row; initView gives each of them the icon font.
     */
    @InjectView(R.id.textView_positionSort_right)
    TextView textViewPositionSortRight;
    @InjectView(R.id.textView_positionIndustry_right)
    TextView textViewPositionIndustryRight;
    @InjectView(R.id.textView_positionAddress_right)
    TextView textViewPositionAddressRight;
    @InjectView(R.id.textView_positionDepartment_right)
    TextView textViewPositionDepartmentRight;
    @InjectView(R.id.textView_positionNop_right)
    TextView textViewPositionNopRight;
    @InjectView(R.id.textView_positionMinWage_right)
    TextView textViewPositionMinWageRight;
    @InjectView(R.id.textView_positionMaxWage_right)
    TextView textViewPositionMaxWageRight;
    @InjectView(R.id.textView_positionDescribe_right)
    TextView textViewPositionDescribeRight;
    @InjectView(R.id.textView_positionEdu_right)
    TextView textViewPositionEduRight;
    @InjectView(R.id.textView_positionExp_right)
    TextView textViewPositionExpRight;
    @InjectView(R.id.textView_positionMinAge_right)
    TextView textViewPositionMinAgeRight;
    @InjectView(R.id.textView_positionMaxAge_right)
    TextView textViewPositionMaxAgeRight;
    @InjectView(R.id.textView_positionSex_right)
    TextView textViewPositionSexRight;
    @InjectView(R.id.textView_positionLanguage_right)
    TextView textViewPositionLanguageRight;
    @InjectView(R.id.textView_positionStatus_right)
    TextView textViewPositionStatusRight;
    @InjectView(R.id.textView_positionContact_right)
    TextView textViewPositionContactRight;
    @InjectView(R.id.textView_positionWelfare_right)
    TextView textViewPositionWelfareRight;
    @InjectView(R.id.textView_positionContacts_right)
    TextView textViewPositionContactsRight;
    @InjectView(R.id.textView_positionMobile_right)
    TextView textViewPositionMobileRight;
    @InjectView(R.id.textView_positionPhone_right)
    TextView textViewPositionPhoneRight;
    @InjectView(R.id.textView_positionFax_right)
    TextView textViewPositionFaxRight;
    @InjectView(R.id.textView_positionEmail_right)
    TextView textViewPositionEmailRight;

    /**
     * Anchor of the drop-down menu, which opens 15 px to its left.
     */
    @InjectView(R.id.textView_drop)
    TextView textViewDrop;

    // The injector binds no click listener here; the layout marks it clickable, so taps on the
    // overlay are swallowed while a request runs.
    @InjectView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;

    /**
     * Menu for existing jobs whose status is not 0. Its entries save, change the status ("2", or
     * "1" when the job is at "2"), or set status "4".
     */
    private PopupWindow popupWindow_choose;

    /**
     * Leave-confirmation dialog, opened by both the title back button and the hardware back key.
     */
    private AlertView alertBack;

    /**
     * Read from the "user" preferences in initData. api_token goes into every request's bearer
     * header, and com_id into create and refresh.
     */
    private String api_token = "";
    private String com_id = "";
    /**
     * Endpoints assigned in initData. Create and update take the whole form, detail takes the id,
     * and refresh and status take the id plus one field.
     */
    private String urlCreate = "";
    private String urlJobDetail = "";
    private String urlJobUpdate = "";
    private String urlRefresh = "";
    private String urlStatus = "";

    /**
     * STATUS mirrors job_status as an int; 99 means no recognised status was passed, which this
     * screen treats as creating a new job.
     */
    private int STATUS = 99;

    /**
     * Both stay "" when the screen opens without extras, which means a new job.
     */
    private String job_id = "";
    /**
     * job_status is kept as the raw string for the title, the menu labels and the status toggle;
     * STATUS holds its parsed form.
     */
    private String job_status = "";

    /**
     * Built in initView; each picker writes its label into the row and its code into a PARAM_*
     * field.
     */
    private OptionsPickerView pvOptionsEdu;
    private OptionsPickerView pvOptionsExp;
    private OptionsPickerView pvOptionsSex;
    private OptionsPickerView pvOptionsLanguage;
    private OptionsPickerView pvOptionsStatus;
    private OptionsPickerView pvOptionsContact;
    // The rows without an OptionUtils mapping keep their codes (and labels) here; the code at the
    // index of its label is what the server takes and returns. Index 0 is the default sent unpicked.
    private String[] exp_no = {"0", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20"};
    /**
     * Parallel arrays: language_no[i] is the code of language_array[i], so "英语" sends "2".
     */
    private String[] language_array = {"不限", "普通话", "英语", "日语", "韩语", "粤语", "其它"};
    private String[] language_no = {"0", "1", "2", "3", "4", "5", "6"};
    /**
     * Both yes/no rows take their codes from yes_no: 普通 and 公开 send "0", 急招 and 不公开 send "1".
     */
    private String[] status_array = {"普通", "急招"};
    private String[] contact_array = {"公开", "不公开"};
    private String[] yes_no = {"0", "1"};

    /**
     * Values sent on save. Text rows start at "" and sureInfo rejects the required ones while they
     * are empty. Picker rows start at their default code "0", so they are never blank.
     */
    private String PARAM_NAME = "";//职位名称
    private String PARAM_SORT = "";//职位类别 cid
    private String PARAM_INDUSTRY = "";//所属行业 id
    private String PARAM_ADDRESS = "";//工作地点 cid
    private String PARAM_DEPARTMENT = "";//所属部门 id
    private String PARAM_NOP = "";//招聘人数
    private String PARAM_MINWAGE = "";//最低月薪
    private String PARAM_MAXWAGE = "";//最高月薪
    private String PARAM_DESCRIBE = "";//职位描述
    private String PARAM_EDU = "0";//学历
    private String PARAM_EXP = "0";//工作经验
    private String PARAM_MINAGE = "";//最低年龄
    private String PARAM_MAXAGE = "";//最高年龄
    private String PARAM_SEX = "0";//性别要求
    private String PARAM_LANGUAGE = "0";//语言要求
    private String PARAM_STATUS = "0";//是否急招
    private String PARAM_CONTACT = "0";//联系方式是否公开
    private String PARAM_WELFARE = "";//职位福利, 逗号分隔
    private String PARAM_CONTACTS = "";//联系人
    private String PARAM_MOBILE = "";//手机
    private String PARAM_PHONE = "";//座机
    private String PARAM_FAX = "";//传真
    private String PARAM_EMAIL = "";//邮箱

    /**
     * Request codes for startActivityForResult. They must stay distinct, since onActivityResult
     * tells the answers apart only by these numbers.
     */
    private static final int POSITION_NAME = 1;
    private static final int POSITION_NOP = 2;
    private static final int POSITION_MINWAGE = 3;
    private static final int POSITION_MAXWAGE = 4;
    private static final int POSITION_DESCRIBE = 5;
    private static final int POSITION_MINAGE = 6;
    private static final int POSITION_MAXAGE = 7;
    private static final int POSITION_CONTACTS = 8;
    private static final int POSITION_MOBILE = 9;
    private static final int POSITION_PHONE = 10;
    private static final int POSITION_FAX = 11;
    private static final int POSITION_EMAIL = 12;
    private static final int POSITION_INDUSTRY = 13;
    private static final int POSITION_DEPARTMENT = 14;
    private static final int POSITION_WELFARE = 15;

    /**
     * Builds the form in three steps. No request runs for a new job, while an existing job's
     * detail is requested from initView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_create);
        // Views are bound before the init steps, which all touch the injected fields.
        ButterKnife.inject(this);

        // initData must run first, because initView and initPop both branch on job_status.
        initData();
        initView();
        initPop();
    }

    /**
     * Fills in the endpoints, credentials and job identity that all later steps read.
     */
    private void initData() {
        urlCreate = "https://www.jobs.example/api/v1/company_job/create";//创建
        urlJobDetail = "https://www.jobs.example/api/v1/company_job/edit";//详情
        urlJobUpdate = "https://www.jobs.example/api/v1/company_job/update";//编辑
        urlRefresh = "https://www.jobs.example/api/v1/company_job/refresh";//刷新
        urlStatus = "https://www.jobs.example/api/v1/company_job/status";//状态

        // The same "user" preferences file also carries the tree pickers' answers and the
        // postRefresh flag.
        SharedPreferences sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        api_token = sharedPreferences.getString("api_token", "");
        com_id = sharedPreferences.getString("com_id", "");

        Bundle bundle = getIntent().getExtras();
        // Without extras the screen stays in create mode with STATUS 99.
        if (bundle != null) {
            job_id = bundle.getString("job_id", "");
            job_status = bundle.getString("job_status", "");
            // Only "0" to "4" are mapped; anything else leaves STATUS at 99 (create).
            int index = Arrays.asList("0", "1", "2", "3", "4").indexOf(job_status);
            // Example: job_status "3" gives index 3, so STATUS is 3; "7" or "" give 99. STATUS
            // then drives onRBtnClick and doPostSave.
            STATUS = index < 0 ? 99 : index;
        }
    }

    /**
     * Sets the title buttons by status, starts loading an existing job, routes back to the
     * confirmation dialog and builds the six option pickers.
     */
    private void initView() {
        setTitle("全职");
        // The wording comes from the raw job_status string, while the button's behaviour in
        // onRBtnClick comes from STATUS. A status outside "0" to "4" therefore shows 修改 and 刷新,
        // yet a save on it posts to create.
        if ("".equals(job_status) || "0".equals(job_status)) {
            setTitleR("保存");
        } else {
            setTitleR("修改");
            setTitleR2("刷新");
        }

        // An existing job: the overlay shows while its detail fills the form.
        if (!"".equals(job_status)) {
            // The overlay is hidden again in both callbacks of the detail request.
            frameLayoutAnim.setVisibility(View.VISIBLE);
            doPostInitView();
        }

        //取消返回、确定返回dialog
        alertBack = new AlertView("提示", "信息未保存,请确认是否退出", "取消", new String[]{"确定"}, null, this, AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);
        // Title back shows the confirmation instead of closing, so a single tap does not lose
        // unsaved input.
        setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertBack.show();
            }
        });

        //字体图标
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        // Every row's right-hand TextView draws its arrow glyph from the icon font; a row added to
        // the layout needs its TextView added to this list.
        for (TextView right : new TextView[]{textViewPositionNameRight, textViewPositionSortRight,
                textViewPositionIndustryRight, textViewPositionAddressRight, textViewPositionDepartmentRight,
                textViewPositionNopRight, textViewPositionMinWageRight, textViewPositionMaxWageRight,
                textViewPositionDescribeRight, textViewPositionEduRight, textViewPositionExpRight,
                textViewPositionMinAgeRight, textViewPositionMaxAgeRight, textViewPositionSexRight,
                textViewPositionLanguageRight, textViewPositionStatusRight, textViewPositionContactRight,
                textViewPositionWelfareRight, textViewPositionContactsRight, textViewPositionMobileRight,
                textViewPositionPhoneRight, textViewPositionFaxRight, textViewPositionEmailRight}) {
            right.setTypeface(iconfont);
        }

        // Edu stores its code through OptionUtils: index 5 is "本科", which maps to "50".
        pvOptionsEdu = initPicker("学历要求", OptionUtils.EDU, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                textViewPositionEduInput.setText(OptionUtils.EDU[options1]);
                PARAM_EDU = OptionUtils.optionEduNo(OptionUtils.EDU[options1]);
            }
        });
        pvOptionsExp = initPicker("工作经验", OptionUtils.EXP, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                textViewPositionExpInput.setText(OptionUtils.EXP[options1]);
                // Experience codes come from exp_no by index: index 3, "1年以上", sends "11".
                PARAM_EXP = exp_no[options1];
            }
        });
        pvOptionsSex = initPicker("性别要求", OptionUtils.SEX, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                textViewPositionSexInput.setText(OptionUtils.SEX[options1]);
                // Index 2, "女", maps to "2".
                PARAM_SEX = OptionUtils.optionSexNo(OptionUtils.SEX[options1]);
            }
        });
        pvOptionsLanguage = initPicker("语言要求", language_array, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Index 2, "英语", sends "2"; language codes equal their indexes.
                textViewPositionLanguageInput.setText(language_array[options1]);
                PARAM_LANGUAGE = language_no[options1];
            }
        });
        pvOptionsStatus = initPicker("是否急招", status_array, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Index 1, 急招, sends "1".
                textViewPositionStatusInput.setText(status_array[options1]);
                PARAM_STATUS = yes_no[options1];
            }
        });
        pvOptionsContact = initPicker("联系方式", contact_array, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Index 1, 不公开, sends "1".
                textViewPositionContactInput.setText(contact_array[options1]);
                PARAM_CONTACT = yes_no[options1];
            }
        });
    }

    //选项选择器
    private OptionsPickerView initPicker(String title, String[] array, OptionsPickerView.OnOptionsSelectListener listener) {
        // setPicker receives the same array that the listener indexes, so options1 points into
        // that array.
        OptionsPickerView picker = new OptionsPickerView.Builder(this, listener).setTitleText(title).build();
        picker.setPicker(Arrays.asList(array));
        return picker;
    }

    /**
     * Builds the status menu once; its entries call the same save and status requests as the title
     * buttons.
     */
    private void initPop() {
        // The menu view is inflated once and its labels are set here from job_status, so they
        // match the status the screen was opened with.
        View popupView_choose = LayoutInflater.from(this).inflate(R.layout.popupwindow_choose2, null);
        // For status "2" the second entry becomes "激活" and sends "1" instead of "2".
        if ("2".equals(job_status)) {
            ((ImageView) popupView_choose.findViewById(R.id.image2)).setImageResource(R.mipmap.activate);
            ((TextView) popupView_choose.findViewById(R.id.textView2)).setText("激活");
        }
        popupWindow_choose = new PopupWindow(popupView_choose, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow_choose.setTouchable(true);
        popupWindow_choose.setFocusable(true);
        popupWindow_choose.setOutsideTouchable(true);
        // Together with the focusable and outside-touchable flags, a background drawable lets
        // outside taps and back dismiss the window on older platform versions.
        popupWindow_choose.setBackgroundDrawable(new BitmapDrawable());
        popupView_choose.findViewById(R.id.layout_choose1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first entry saves with the same checks as 保存.
                sureInfo();
            }
        });
        popupView_choose.findViewById(R.id.layout_choose2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: a job at "2" sends "1" (激活); any other status sends "2".
                doPostStatus("2".equals(job_status) ? "1" : "2");
            }
        });
        popupView_choose.findViewById(R.id.layout_choose4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends "4" whatever the current status is.
                doPostStatus("4");
            }
        });
    }

    /**
     * Answer of create, update, status and refresh: on success the position list is told to
     * reload (postRefresh "1") and the screen closes; on failure the user stays on the form.
     */
    private class DoneCallback extends StringCallback {
        @Override
        public void onError(Call call, Exception e, int i) {
            // Hiding the overlay gives the form back to the user, who can try again.
            frameLayoutAnim.setVisibility(View.GONE);
            Toast.makeText(JobCreateActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
        }

        /**
         * Used alike for the four write requests, so this is the one place that decides what
         * success means for the screen.
         */
        @Override
        public void onResponse(String response, int i) {
            frameLayoutAnim.setVisibility(View.GONE);
            if (ParseJson.parse(JobCreateActivity.this, response)) {
                SharedPreferences.Editor editor = getSharedPreferences("user", Activity.MODE_PRIVATE).edit();
                // Written with commit, which stores the flag before the screen closes.
                editor.putString("postRefresh", "1");
                editor.commit();
                // Only success closes the screen; a rejected answer leaves the form and its values
                // for another try.
                finish();
            }
        }
    }

    /**
     * Changes only the job's status; none of the form's current values are sent.
     */
    private void doPostStatus(String new_status) {
        // The overlay blocks taps until DoneCallback hides it, so the menu cannot fire a second
        // request in the meantime.
        frameLayoutAnim.setVisibility(View.VISIBLE);
        OkHttpUtils.post().url(urlStatus).addHeader("Accept", "application/json").addHeader("Authorization", "Bearer " + api_token).addParams("id", job_id).addParams("job_status", new_status).build().execute(new DoneCallback());
    }

    private void doPostRefresh() {
        frameLayoutAnim.setVisibility(View.VISIBLE);
        // Refresh sends the job id and com_id and nothing from the form.
        OkHttpUtils.post().url(urlRefresh).addHeader("Accept", "application/json").addHeader("Authorization", "Bearer " + api_token).addParams("id", job_id).addParams("com_id", com_id).build().execute(new DoneCallback());
    }

    /** Create sends com_id, update sends the job's id; both send the same form keys. */
    private void doPostSave() {
        // STATUS 99 is the only create case; a job opened with any status from "0" to "4" is
        // updated.
        boolean create = STATUS == 99;
        frameLayoutAnim.setVisibility(View.VISIBLE);
        // Every PARAM_* value is sent, with empty optional rows as "", so the server receives the
        // full field set each time.
        OkHttpUtils.post().url(create ? urlCreate : urlJobUpdate).addHeader("Accept", "application/json").addHeader("Authorization", "Bearer " + api_token)
                .addParams(create ? "com_id" : "id", create ? com_id : job_id)
                .addParams("job_title", PARAM_NAME)
                .addParams("job_sort", PARAM_SORT)
                .addParams("job_industry", PARAM_INDUSTRY)
                .addParams("address", PARAM_ADDRESS)
                .addParams("department_id", PARAM_DEPARTMENT)
                .addParams("recruiting_num", PARAM_NOP)
                .addParams("min_salary", PARAM_MINWAGE)
                .addParams("max_salary", PARAM_MAXWAGE)
                .addParams("job_describe", PARAM_DESCRIBE)
                .addParams("education", PARAM_EDU)
                .addParams("experience", PARAM_EXP)
                .addParams("min_age", PARAM_MINAGE)
                .addParams("max_age", PARAM_MAXAGE)
                .addParams("sex", PARAM_SEX)
                .addParams("language", PARAM_LANGUAGE)
                .addParams("is_urgent", PARAM_STATUS)
                .addParams("contact_type", PARAM_CONTACT)
                .addParams("welfare", PARAM_WELFARE)
                .addParams("contacts", PARAM_CONTACTS)
                .addParams("mobile", PARAM_MOBILE)
                .addParams("phone", PARAM_PHONE)
                .addParams("fax", PARAM_FAX)
                .addParams("email", PARAM_EMAIL)
                .build().execute(new DoneCallback());
    }

    /**
     * Loads the saved job into both the rows and the PARAM_* fields, so saving without changes
     * sends the job back as it was loaded.
     */
    private void doPostInitView() {
        // Only the job id is sent; the answer's data object carries both the codes and the display
        // names.
        OkHttpUtils.post().url(urlJobDetail).addHeader("Accept", "application/json").addHeader("Authorization", "Bearer " + api_token).addParams("id", job_id).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                frameLayoutAnim.setVisibility(View.GONE);
                Toast.makeText(JobCreateActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int i) {
                frameLayoutAnim.setVisibility(View.GONE);
                // A failed answer leaves the form at its defaults with nothing filled.
                if (!ParseJson.parse(JobCreateActivity.this, response)) {
                    return;
                }
                try {
                    // optString gives "" for a missing key, so no PARAM_* becomes null.
                    JSONObject data = new JSONObject(response).getJSONObject("data");
                    PARAM_NAME = show(textViewPositionNameInput, data.optString("job_title"), "请填写职位名称");
                    // Rows with a code and a name read them from separate keys: the code
                    // (job_sort) goes to PARAM_* and the name (job_sort_name) to the row.
                    PARAM_SORT = data.optString("job_sort");
                    show(textViewPositionSortInput, data.optString("job_sort_name"), "请选择职位类别");
                    PARAM_INDUSTRY = data.optString("job_industry");
                    show(textViewPositionIndustryInput, data.optString("job_industry_name"), "请选择所属行业");
                    // This work-area code can later be replaced by a tree choice in onResume,
                    // which writes both the row and PARAM_ADDRESS.
                    PARAM_ADDRESS = data.optString("address");
                    show(textViewPositionAddressInput, data.optString("address_name"), "请选择工作地点");
                    PARAM_DEPARTMENT = data.optString("department_id");
                    show(textViewPositionDepartmentInput, data.optString("department_name"), "请选择所属部门");
                    PARAM_NOP = data.optString("recruiting_num");
                    // The count is shown as the raw number; an empty count shows the hint, which
                    // explains what 0 means.
                    show(textViewPositionNopInput, OptionUtils.optionNop(PARAM_NOP), "请填写招聘人数,0代表若干人");
                    PARAM_MINWAGE = show(textViewPositionMinWageInput, data.optString("min_salary"), "请填写最低月薪");
                    PARAM_MAXWAGE = show(textViewPositionMaxWageInput, data.optString("max_salary"), "请填写最高月薪");
                    PARAM_DESCRIBE = show(textViewPositionDescribeInput, data.optString("job_describe"), "请填写职位描述");
                    // Education keeps the server's code, defaulting to "0", while its label comes
                    // from education_name, so an empty name shows 学历不限.
                    PARAM_EDU = data.optString("education", "0");
                    show(textViewPositionEduInput, data.optString("education_name"), "学历不限");
                    PARAM_EXP = data.optString("experience", "0");
                    // Experience, language, urgency and contact labels are looked up locally from
                    // the code; an unknown code shows the first label.
                    textViewPositionExpInput.setText(labelOf(OptionUtils.EXP, exp_no, PARAM_EXP));
                    PARAM_MINAGE = show(textViewPositionMinAgeInput, data.optString("min_age"), "请填写最低年龄");
                    PARAM_MAXAGE = show(textViewPositionMaxAgeInput, data.optString("max_age"), "请填写最高年龄");
                    PARAM_SEX = data.optString("sex", "0");
                    // optionSex gives "" for an unknown code, and show turns that into the 男女不限
                    // hint.
                    show(textViewPositionSexInput, OptionUtils.optionSex(PARAM_SEX), "男女不限");
                    PARAM_LANGUAGE = data.optString("language", "0");
                    textViewPositionLanguageInput.setText(labelOf(language_array, language_no, PARAM_LANGUAGE));
                    PARAM_STATUS = data.optString("is_urgent", "0");
                    textViewPositionStatusInput.setText(labelOf(status_array, yes_no, PARAM_STATUS));
                    PARAM_CONTACT = data.optString("contact_type", "0");
                    textViewPositionContactInput.setText(labelOf(contact_array, yes_no, PARAM_CONTACT));
                    // Welfare is kept as the server's comma-joined string and shown unchanged.
                    PARAM_WELFARE = show(textViewPositionWelfareInput, data.optString("welfare"), "请选择职位福利");
                    PARAM_CONTACTS = show(textViewPositionContactsInput, data.optString("contacts"), "请输入联系人");
                    PARAM_MOBILE = show(textViewPositionMobileInput, data.optString("mobile"), "请输入手机号码");
                    PARAM_PHONE = show(textViewPositionPhoneInput, data.optString("phone"), "请输入座机号码");
                    PARAM_FAX = show(textViewPositionFaxInput, data.optString("fax"), "请输入传真号码");
                    PARAM_EMAIL = show(textViewPositionEmailInput, data.optString("email"), "请输入电子邮件");
                } catch (JSONException e) {
                    // Only parsing the answer or a missing data object can throw here. Both happen
                    // before any field is set, so the form stays at its defaults.
                    Toast.makeText(JobCreateActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /** Shows value in the row, or the row's hint when it is empty; returns value. */
    private String show(TextView input, String value, String hint) {
        // Example: an empty value shows the hint but returns "", so the PARAM_* field stays empty
        // and sureInfo still flags the row.
        input.setText("".equals(value) ? hint : value);
        return value;
    }

    /** The label at the index where codes holds code; the first (default) label otherwise. */
    private String labelOf(String[] labels, String[] codes, String code) {
        // Example: exp_no holds code "11" at index 3, which gives "1年以上"; code "5" is absent and
        // gives "经验不限".
        int index = Arrays.asList(codes).indexOf(code);
        return labels[index < 0 ? 0 : index];
    }

    /**
     * The title button's meaning depends on STATUS, fixed in initData, not on the current contents
     * of the form.
     */
    @Override
    public void onRBtnClick() {
        super.onRBtnClick();
        // STATUS 0 and 99 save straight away; every other status toggles the drop-down menu.
        if (STATUS == 0 || STATUS == 99) {
            sureInfo();
        } else if (popupWindow_choose.isShowing()) {
            // A second tap on the button closes the open menu.
            popupWindow_choose.dismiss();
        } else {
            // The negative x offset shifts the menu 15 px to the left of textViewDrop.
            popupWindow_choose.showAsDropDown(textViewDrop, -15, 0);
        }
    }

    @Override
    public void onR2BtnClick() {
        super.onR2BtnClick();
        // Only the branch for existing jobs with a status other than "0" shows this button through
        // setTitleR2.
        doPostRefresh();
    }

    /** Checks the required rows in form order and names only the first one missing. */
    private void sureInfo() {
        // Example: with name and category filled but no work area, only "请选择工作地点" is shown.
        // Industry, department, ages, welfare, fax, email and all picker rows are optional.
        String warn = null;
        if ("".equals(PARAM_NAME)) {
            warn = "请填写职位名称";
        } else if ("".equals(PARAM_SORT)) {
            warn = "请选择职位类别";
        } else if ("".equals(PARAM_ADDRESS)) {
            warn = "请选择工作地点";
        } else if ("".equals(PARAM_NOP)) {
            warn = "请填写招聘人数";
        } else if ("".equals(PARAM_MINWAGE)) {
            warn = "请填写最低月薪";
        } else if ("".equals(PARAM_MAXWAGE)) {
            warn = "请填写最高月薪";
        } else if ("".equals(PARAM_DESCRIBE)) {
            warn = "请填写职位描述";
        } else if ("".equals(PARAM_CONTACTS)) {
            warn = "请填写联系人";
        } else if ("".equals(PARAM_MOBILE) && "".equals(PARAM_PHONE)) {
            // Either number alone passes.
            warn = "手机、座机至少填写一个联系方式";
        }
        if (warn != null) {
            Toast.makeText(this, warn, Toast.LENGTH_SHORT).show();
        } else {
            // Only a complete form reaches the request; doPostSave picks create or update from
            // STATUS.
            doPostSave();
        }
    }

    @Override
    public void onItemClick(Object o, int position) {
        // The dialog instance is compared because this activity is the listener and alertBack is
        // the dialog that reports here. Position 0 closes the screen, and any other position only
        // dismisses the dialog.
        if (o == alertBack) {
            if (position == 0) {
                finish();
            } else {
                alertBack.dismiss();
            }
        }
    }

    /**
     * Required by the dismiss interface; nothing needs to happen when the dialog closes.
     */
    @Override
    public void onDismiss(Object o) {

    }

    /**
     * Opens the one-line editor (EditSActivity) or the long-text one (EditActivity) for a
     * result. A non-empty hint marks a number row (type "num").
     */
    private void edit(Class<?> editor, int requestCode, String num, String title, String content, String hint) {
        // The editor receives num, title and the current value as content, and onActivityResult
        // reads its answer from the content extra.
        Intent intent = new Intent(this, editor);
        intent.putExtra("num", num);
        intent.putExtra("title", title);
        intent.putExtra("content", content);
        // Rows that pass "" as hint are plain text rows, such as name, contacts and phone.
        if (!"".equals(hint)) {
            intent.putExtra("type", "num");
            intent.putExtra("hint", hint);
        }
        // The request code is what onActivityResult switches on.
        startActivityForResult(intent, requestCode);
    }

    /**
     * Starts the tree picker in single choice. Its choice comes back through the "user"
     * preferences, read in onResume: nameJson/cidJson, or nameJson2/cidJson2 when havetwo is "1".
     */
    private void pickTree(String title, String json, String havetwo) {
        Intent intent = new Intent(this, Listview2Activity.class);
        intent.putExtra("title", title);
        intent.putExtra("json", json);
        intent.putExtra("havetag", "0");
        intent.putExtra("havetwo", havetwo);
        startActivity(intent);
    }

    /**
     * One handler for all rows. Text rows open an editor for a result, option rows show a picker
     * and tree rows start the tree picker. The industry, department and welfare rows start list
     * screens for a result.
     */
    @OnClick({R.id.relativeLayout_positionName, R.id.relativeLayout_positionSort, R.id.relativeLayout_positionIndustry,
            R.id.relativeLayout_positionAddress, R.id.relativeLayout_positionDepartment, R.id.relativeLayout_positionNop,
            R.id.relativeLayout_positionMinWage, R.id.relativeLayout_positionMaxWage, R.id.relativeLayout_positionDescribe,
            R.id.relativeLayout_positionEdu, R.id.relativeLayout_positionExp, R.id.relativeLayout_positionMinAge,
            R.id.relativeLayout_positionMaxAge, R.id.relativeLayout_positionSex, R.id.relativeLayout_positionLanguage,
            R.id.relativeLayout_positionStatus, R.id.relativeLayout_positionContact, R.id.relativeLayout_positionWelfare,
            R.id.relativeLayout_positionContacts, R.id.relativeLayout_positionMobile, R.id.relativeLayout_positionPhone,
            R.id.relativeLayout_positionFax, R.id.relativeLayout_positionEmail})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.relativeLayout_positionName:
                // The last argument "" makes the name a text row; num "60" is passed as given.
                edit(EditSActivity.class, POSITION_NAME, "60", "职位名称", PARAM_NAME, "");
                break;
            case R.id.relativeLayout_positionSort:
                // havetwo "1" routes the category answer to nameJson2/cidJson2, keeping it apart
                // from the work area.
                pickTree("职位类别", "position.json", "1");
                break;
            case R.id.relativeLayout_positionIndustry:
                // Started for a result under POSITION_INDUSTRY, whose branch reads content as the
                // name and id as the code.
                intent = new Intent(this, ListviewActivity.class);
                intent.putExtra("title", "所属行业");
                intent.putExtra("json", "industry.json");
                startActivityForResult(intent, POSITION_INDUSTRY);
                break;
            case R.id.relativeLayout_positionAddress:
                // havetwo "" routes the work area to nameJson/cidJson.
                pickTree("工作地点", "province.json", "");
                break;
            case R.id.relativeLayout_positionDepartment:
                // Without from "from_manage" the department list returns the tapped one.
                intent = new Intent(this, DepartmentActivity.class);
                // Its answer is read under POSITION_DEPARTMENT as content (name) and id.
                intent.putExtra("title", "所属部门");
                startActivityForResult(intent, POSITION_DEPARTMENT);
                break;
            case R.id.relativeLayout_positionNop:
                // Number rows pass a hint, and edit marks them as type num because of it.
                edit(EditSActivity.class, POSITION_NOP, "5", "招聘人数", PARAM_NOP, "请填写招聘人数,0代表若干人");
                break;
            case R.id.relativeLayout_positionMinWage:
                // Wages and ages are number rows; num is "6" for the wages and "2" for the ages.
                edit(EditSActivity.class, POSITION_MINWAGE, "6", "最低月薪", PARAM_MINWAGE, "请填写最低月薪");
                break;
            case R.id.relativeLayout_positionMaxWage:
                edit(EditSActivity.class, POSITION_MAXWAGE, "6", "最高月薪", PARAM_MAXWAGE, "请填写最高月薪");
                break;
            case R.id.relativeLayout_positionDescribe:
                // The description uses the long-text editor, with num "1000".
                edit(EditActivity.class, POSITION_DESCRIBE, "1000", "职位描述", PARAM_DESCRIBE, "");
                break;
            case R.id.relativeLayout_positionEdu:
                // Picker rows change nothing until an option is confirmed in the listener set up
                // in initView.
                pvOptionsEdu.show();
                break;
            case R.id.relativeLayout_positionExp:
                pvOptionsExp.show();
                break;
            case R.id.relativeLayout_positionMinAge:
                edit(EditSActivity.class, POSITION_MINAGE, "2", "最低年龄", PARAM_MINAGE, "请填写最低年龄");
                break;
            case R.id.relativeLayout_positionMaxAge:
                edit(EditSActivity.class, POSITION_MAXAGE, "2", "最高年龄", PARAM_MAXAGE, "请填写最高年龄");
                break;
            case R.id.relativeLayout_positionSex:
                pvOptionsSex.show();
                break;
            case R.id.relativeLayout_positionLanguage:
                pvOptionsLanguage.show();
                break;
            case R.id.relativeLayout_positionStatus:
                pvOptionsStatus.show();
                break;
            case R.id.relativeLayout_positionContact:
                pvOptionsContact.show();
                break;
            case R.id.relativeLayout_positionWelfare:
                // Without from "from_manage" / FROM_REGISTER the welfare list returns welfareArray.
                intent = new Intent(this, WelfareActivity.class);
                intent.putExtra("title", "职位福利");
                // The current comma-joined welfare string goes along, and the answer comes back
                // under welfareArray.
                intent.putExtra("welfare", PARAM_WELFARE);
                startActivityForResult(intent, POSITION_WELFARE);
                break;
            case R.id.relativeLayout_positionContacts:
                edit(EditSActivity.class, POSITION_CONTACTS, "10", "联系人", PARAM_CONTACTS, "");
                break;
            case R.id.relativeLayout_positionMobile:
                edit(EditSActivity.class, POSITION_MOBILE, "11", "手机号码", PARAM_MOBILE, "");
                break;
            case R.id.relativeLayout_positionPhone:
                edit(EditSActivity.class, POSITION_PHONE, "20", "座机号码", PARAM_PHONE, "");
                break;
            case R.id.relativeLayout_positionFax:
                edit(EditSActivity.class, POSITION_FAX, "20", "传真号码", PARAM_FAX, "");
                break;
            case R.id.relativeLayout_positionEmail:
                edit(EditSActivity.class, POSITION_EMAIL, "50", "电子邮件", PARAM_EMAIL, "");
                break;
        }
    }

    /**
     * Dispatches each editor or list answer by requestCode. Every branch updates the row's text
     * and the matching PARAM_* field, except that industry and department take their code from the
     * separate id extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child closed with back returns no data and changes nothing.
        if (data == null || data.getExtras() == null) {
            return;
        }
        Bundle bundle = data.getExtras();
        // A missing content extra reads as "", which show turns into the row's hint and sureInfo
        // treats as unfilled.
        String content = bundle.getString("content", "");
        switch (requestCode) {
            case POSITION_NAME:
                // For text rows the returned text is both shown and stored.
                PARAM_NAME = show(textViewPositionNameInput, content, "请填写职位名称");
                break;
            case POSITION_NOP:
                PARAM_NOP = show(textViewPositionNopInput, content, "请填写招聘人数,0代表若干人");
                break;
            case POSITION_MINWAGE:
                PARAM_MINWAGE = show(textViewPositionMinWageInput, content, "请填写最低月薪");
                break;
            case POSITION_MAXWAGE:
                PARAM_MAXWAGE = show(textViewPositionMaxWageInput, content, "请填写最高月薪");
                break;
            case POSITION_DESCRIBE:
                PARAM_DESCRIBE = show(textViewPositionDescribeInput, content, "请填写职位描述");
                break;
            case POSITION_MINAGE:
                PARAM_MINAGE = show(textViewPositionMinAgeInput, content, "请填写最低年龄");
                break;
            case POSITION_MAXAGE:
                PARAM_MAXAGE = show(textViewPositionMaxAgeInput, content, "请填写最高年龄");
                break;
            case POSITION_CONTACTS:
                PARAM_CONTACTS = show(textViewPositionContactsInput, content, "请输入联系人");
                break;
            case POSITION_MOBILE:
                PARAM_MOBILE = show(textViewPositionMobileInput, content, "请输入手机号码");
                break;
            case POSITION_PHONE:
                PARAM_PHONE = show(textViewPositionPhoneInput, content, "请输入座机号码");
                break;
            case POSITION_FAX:
                PARAM_FAX = show(textViewPositionFaxInput, content, "请输入传真号码");
                break;
            case POSITION_EMAIL:
                PARAM_EMAIL = show(textViewPositionEmailInput, content, "请输入电子邮件");
                break;
            case POSITION_INDUSTRY:
                show(textViewPositionIndustryInput, content, "请选择所属行业");
                // Industry and department show the returned name and store the separate id.
                PARAM_INDUSTRY = bundle.getString("id", "");
                break;
            case POSITION_DEPARTMENT:
                show(textViewPositionDepartmentInput, content, "请选择所属部门");
                PARAM_DEPARTMENT = bundle.getString("id", "");
                break;
            case POSITION_WELFARE:
                // Welfare reads welfareArray instead of content.
                PARAM_WELFARE = show(textViewPositionWelfareInput, bundle.getString("welfareArray", ""), "请选择职位福利");
                break;
        }
    }

    /**
     * Runs every time the screen comes back to the front, including right after onCreate, so a
     * tree choice is applied as soon as the picker closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The tree pickers hand their single choice back through the preferences: the work area
        // in nameJson/cidJson, the job category in nameJson2/cidJson2.
        SharedPreferences sharedPreferences = getSharedPreferences("user", Activity.MODE_PRIVATE);
        String nameJson = sharedPreferences.getString("nameJson", "");
        String cidJson = sharedPreferences.getString("cidJson", "");
        // Both name and code must be non-empty; a half-filled pair changes nothing.
        if (!"".equals(nameJson) && !"".equals(cidJson)) {
            textViewPositionAddressInput.setText(nameJson);
            PARAM_ADDRESS = cidJson;
        }
        String nameJson2 = sharedPreferences.getString("nameJson2", "");
        String cidJson2 = sharedPreferences.getString("cidJson2", "");
        if (!"".equals(nameJson2) && !"".equals(cidJson2)) {
            // The category pair works the same way with the second set of keys.
            textViewPositionSortInput.setText(nameJson2);
            PARAM_SORT = cidJson2;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared on close, so the next form opened does not pick up this form's choices.
        SharedPreferences.Editor editor = getSharedPreferences("user", Activity.MODE_PRIVATE).edit();
        editor.putString("nameJson", "");
        editor.putString("cidJson", "");
        editor.putString("nameJson2", "");
        editor.putString("cidJson2", "");
        editor.commit();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key's down event is consumed and answered with the dialog; other keys keep
        // their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            alertBack.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
