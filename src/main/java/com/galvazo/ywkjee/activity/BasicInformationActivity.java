/*
 * Collects a company's basic profile: name, brand, industry, nature, founding time, staff size and
 * description. Values come from text-editor screens, an industry list screen, two option pickers
 * and a year-month picker, and each is kept twice: as display text in a TextView and as a request
 * value in a PARAM_ field. When started with "from" equal to "from_manage", it loads the current
 * values from the server, and the title's right button posts them back and stores the name in the
 * "user" preferences. Otherwise the button checks that every field except brand is set and
 * forwards them all to ContactWayActivity. The PARAM_ fields are written by initData, the load
 * response, the picker callbacks and onActivityResult.
 */
package com.galvazo.ywkjee.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.CalendarUtils;
import com.galvazo.ywkjee.Util.ParseJson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An empty PARAM_ string means the value is unset. The text views may instead show a placeholder
 * prompt, so validation and requests go by the PARAM_ fields, never by the displayed text.
 */
public class BasicInformationActivity extends AppCompatActivity {

    @InjectView(R.id.textView_Title)
    TextView textViewTitle;
    @InjectView(R.id.textView_titleRight)
    TextView textViewTitleRight;
    @InjectView(R.id.relativeLayout_com_name)
    RelativeLayout relativeLayoutComName;
    @InjectView(R.id.relativeLayout_com_brand)
    RelativeLayout relativeLayoutComBrand;
    @InjectView(R.id.relativeLayout_com_industry)
    RelativeLayout relativeLayoutComIndustry;
    @InjectView(R.id.relativeLayout_com_nature)
    RelativeLayout relativeLayoutComNature;
    @InjectView(R.id.relativeLayout_com_year)
    RelativeLayout relativeLayoutComYear;
    @InjectView(R.id.relativeLayout_com_staff)
    RelativeLayout relativeLayoutComStaff;
    @InjectView(R.id.relativeLayout_com_abstract)
    RelativeLayout relativeLayoutComAbstract;
    @InjectView(R.id.textView_com_name)
    TextView textViewComName;
    @InjectView(R.id.textView_com_brand)
    TextView textViewComBrand;
    @InjectView(R.id.textView_com_industry)
    TextView textViewComIndustry;
    @InjectView(R.id.textView_com_nature)
    TextView textViewComNature;
    @InjectView(R.id.textView_com_year)
    TextView textViewComYear;
    @InjectView(R.id.textView_com_staff)
    TextView textViewComStaff;
    @InjectView(R.id.textView_com_abstract)
    TextView textViewComAbstract;
    @InjectView(R.id.textView_titleLeft)
    TextView textViewTitleLeft;
    @InjectView(R.id.base_backLayout)
    RelativeLayout baseBackLayout;

    /**
     * Time in milliseconds of the last back press that showed the exit prompt. Starting at 0 makes
     * the very first press always show the prompt.
     */
    private long exitTime = 0;
    /**
     * These hold the values sent to the server or passed on, which for nature, staff and industry
     * are codes rather than the text shown on screen.
     */
    private String PARAM_COMNAME = "";//公司名称
    private String PARAM_BRAND = "";//公司品牌
    private String PARAM_INDUSTRY = "";//所属行业
    private String PARAM_NATURE = "";//公司性质
    private String PARAM_TIME = "";//成立时间
    private String PARAM_STAFF = "";//员工数量
    private String PARAM_ABSTRACT = "";//公司简介
    private TimePickerView pvTime;
    private OptionsPickerView pvOptionsNature;
    private OptionsPickerView pvOptionsStaff;
    /**
     * Stays null when the intent has no extras; "from_manage".equals(null) is false, so that case
     * behaves like the new-company flow.
     */
    private String from;
    private String basic_data;
    private SharedPreferences sharedPreferences;
    /**
     * Read once in initData from the "user" preferences and sent as a Bearer token on both
     * requests. An empty string is sent when nothing is stored.
     */
    private String api_token;
    private SharedPreferences mySharedPreferences;
    private String com_id;
    private String com_name;
    @InjectView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    /**
     * Request codes for startActivityForResult; they must stay distinct so onActivityResult can
     * tell which editor returned.
     */
    private static final int POSITION_BRAND = 1;
    private static final int POSITION_INDUSTRY = 2;
    private static final int POSITION_ABSTRACT = 3;
    private static final int POSITION_NAME = 4;
    /**
     * Filled from nature_array in initNature; the picker's selected index is read back from this
     * list.
     */
    private ArrayList<String> naturelist = new ArrayList<>();
    private ArrayList<String> stafflist = new ArrayList<>();
    /**
     * The request code is chosen by matching the text, not the position, so the first fourteen
     * entries map to "1" through "14" while the last entry maps to "20".
     */
    private String[] nature_array = {"国有企业", "外资企业", "合资企业", "私营企业", "民营企业", "股份制企业",
            "集体企业", "集体事业", "乡镇企业", "行政机关", "社会团体", "事业单位", "跨国公司(集团)", "上市公司", "其他"};

    /**
     * Each option maps to the upper bound of its range, for example "50-200人" to "200" and the
     * last option to "2000".
     */
    private String[] staff_array = {"少于50人", "50-200人", "200-500人", "500-1000人", "1000人以上"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are injected before the init methods run, because they set texts and listeners
        // on the injected fields.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basic_information);
        ButterKnife.inject(this);
        initTimePicker();
        initView();
        initData();
    }

    /**
     * 初始化时间选择器
     */
    private void initTimePicker() {//设置可以选择的时间范围
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so this is January 1st. endDate is left at the current
        // moment, so no future month can be chosen.
        startDate.set(1950, 0, 1);
        Calendar endDate = Calendar.getInstance();
        //时间选择器
        pvTime = new TimePickerView.Builder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The shown text and the stored value come from two different CalendarUtils
                // formatters, so they need not match.
                textViewComYear.setText(CalendarUtils.getTime2(date));
                PARAM_TIME = CalendarUtils.getTime(date);
                Log.i("=====>", PARAM_TIME);
            }
        })
                .setType(TimePickerView.Type.YEAR_MONTH)
                .setRangDate(startDate, endDate)
                .setTitleText("成立年份")
                .isCenterLabel(false)
                .build();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        //初始化基本信息
        textViewTitle.setText(getString(R.string.basic_information));
        // In the manage flow, initData later replaces this label with the save text.
        textViewTitleRight.setText(getString(R.string.next_step));
        //初始化公司性质
        initNature();
        //初始化员工数量
        initStaff();
        // The overlay is made visible while a request is in flight; consuming its clicks keeps the
        // rows underneath from being tapped until it is hidden again.
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //仅仅为了禁止触摸用的,不能删
            }
        });
    }

    /**
     * Copies nature_array into naturelist, builds a one-level picker whose callback maps the
     * chosen text to a code, then loads the list into the picker.
     */
    private void initNature() {
        for (int i = 0; i < nature_array.length; i++) {
            naturelist.add(nature_array[i]);
        }
        /**
         * 条件选择器
         */
        pvOptionsNature = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = naturelist.get(options1);
                textViewComNature.setText(tx);
                // Example: choosing index 5 reads the sixth entry and sets PARAM_NATURE to "6";
                // choosing the last entry sets "20".
                if ("国有企业".equals(tx)) {
                    PARAM_NATURE = "1";
                } else if ("外资企业".equals(tx)) {
                    PARAM_NATURE = "2";
                } else if ("合资企业".equals(tx)) {
                    PARAM_NATURE = "3";
                } else if ("私营企业".equals(tx)) {
                    PARAM_NATURE = "4";
                } else if ("民营企业".equals(tx)) {
                    PARAM_NATURE = "5";
                } else if ("股份制企业".equals(tx)) {
                    PARAM_NATURE = "6";
                } else if ("集体企业".equals(tx)) {
                    PARAM_NATURE = "7";
                } else if ("集体事业".equals(tx)) {
                    PARAM_NATURE = "8";
                } else if ("乡镇企业".equals(tx)) {
                    PARAM_NATURE = "9";
                } else if ("行政机关".equals(tx)) {
                    PARAM_NATURE = "10";
                } else if ("社会团体".equals(tx)) {
                    PARAM_NATURE = "11";
                } else if ("事业单位".equals(tx)) {
                    PARAM_NATURE = "12";
                } else if ("跨国公司(集团)".equals(tx)) {
                    PARAM_NATURE = "13";
                } else if ("上市公司".equals(tx)) {
                    PARAM_NATURE = "14";
                } else if ("其他".equals(tx)) {
                    PARAM_NATURE = "20";
                }

            }
        })
                .setTitleText("公司性质")
                .build();
        //设置一级的数据
        pvOptionsNature.setPicker(naturelist);
    }

    /**
     * Same pattern as initNature: fill stafflist, build a single-level picker, and map the chosen
     * text to its upper-bound code.
     */
    private void initStaff() {
        for (int i = 0; i < staff_array.length; i++) {
            stafflist.add(staff_array[i]);
        }
        /**
         * 条件选择器
         */
        pvOptionsStaff = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = stafflist.get(options1);
                textViewComStaff.setText(tx);
                // Example: choosing index 1 gives "50-200人", so the row shows that text while
                // PARAM_STAFF becomes "200".
                if ("少于50人".equals(tx)) {
                    PARAM_STAFF = "50";
                } else if ("50-200人".equals(tx)) {
                    PARAM_STAFF = "200";
                } else if ("200-500人".equals(tx)) {
                    PARAM_STAFF = "500";
                } else if ("500-1000人".equals(tx)) {
                    PARAM_STAFF = "1000";
                } else if ("1000人以上".equals(tx)) {
                    PARAM_STAFF = "2000";
                }
            }
        })
                .setTitleText("员工数量")
                .build();
        //设置一级的数据
        pvOptionsStaff.setPicker(stafflist);
    }

    /**
     * Reads the stored session values, works out which flow launched the screen, and in the manage
     * flow switches the title bar to save mode and starts the load request.
     */
    private void initData() {
        // All three keys default to an empty string when absent, so a missing token or id still
        // yields a request rather than a null.
        sharedPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        api_token = sharedPreferences.getString("api_token", "");
        com_id = sharedPreferences.getString("com_id", "");
        com_name = sharedPreferences.getString("com_name", "");
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            from = bundle.getString("from", "");
        }
        // Pre-fills the name from preferences; doPostSubmit writes this same key, so an edited
        // name shows up here next time.
        if (!"".equals(com_name)) {
            textViewComName.setText(com_name);
            PARAM_COMNAME = com_name;
        }
        // Manage flow: the right button becomes save, the left title text is hidden in favour of
        // the back layout, and the overlay covers the form until the load request finishes.
        if ("from_manage".equals(from)) {
            textViewTitleRight.setText(getString(R.string.save));
            textViewTitleLeft.setVisibility(View.GONE);
            baseBackLayout.setVisibility(View.VISIBLE);
            baseBackLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BasicInformationActivity.this.onBackPressed();
                }
            });
            frameLayoutAnim.setVisibility(View.VISIBLE);
            doPostInit();
        }
    }

    /**
     * Posts the company id with the bearer token and fills the form from the reply. Both callbacks
     * hide the overlay first, so the form unlocks whether the request succeeds or fails.
     */
    private void doPostInit() {
        String url = "https://www.jobsite.example/api/v1/company_basic/info/edit";
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", com_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(BasicInformationActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", response + "");
                        frameLayoutAnim.setVisibility(View.GONE);
                        // The fields are only filled when ParseJson.parse returns true for the
                        // reply.
                        Boolean getJson = ParseJson.parse(BasicInformationActivity.this, response);
                        if (getJson) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONObject jsonObject_data = jsonObject.optJSONObject("data");
                                // optString returns "" for a missing key, so absent values clear
                                // the display and the PARAM_ field instead of failing.
                                String company_name = jsonObject_data.optString("company_name", "");
                                String brands = jsonObject_data.optString("brands", "");
                                String industry = jsonObject_data.optString("industry", "");
                                String comkind = jsonObject_data.optString("comkind", "");
                                String established = jsonObject_data.optString("established", "");
                                String employee_num = jsonObject_data.optString("employee_num", "");
                                String profile = jsonObject_data.optString("profile", "");
                                String industry_name = jsonObject_data.optString("industry_name", "");
                                String comkind_name = jsonObject_data.optString("comkind_name", "");
                                String employee_num_name = jsonObject_data.optString("employee_num_name", "");
                                String established_name = jsonObject_data.optString("established_name", "");
                                // Name, brand and profile use one value for both display and
                                // request. Industry, nature, year and staff show the *_name text
                                // but store the plain code, for example industry_name on screen
                                // and industry in PARAM_INDUSTRY.
                                textViewComName.setText(company_name);
                                PARAM_COMNAME = company_name;
                                // Brand is only written when non-empty, so an empty brand leaves
                                // the row's placeholder text in place.
                                if (!"".equals(brands)) {
                                    textViewComBrand.setText(brands);
                                    PARAM_BRAND = brands;
                                }
                                textViewComIndustry.setText(industry_name);
                                PARAM_INDUSTRY = industry;
                                textViewComNature.setText(comkind_name);
                                PARAM_NATURE = comkind;
                                textViewComYear.setText(established_name);
                                PARAM_TIME = established;
                                textViewComStaff.setText(employee_num_name);
                                PARAM_STAFF = employee_num;
                                textViewComAbstract.setText(profile);
                                PARAM_ABSTRACT = profile;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }


    /**
     * Called through the injector's listeners. Text rows open an editor for a result, nature,
     * staff and year open pickers, and the right title button either saves or validates depending
     * on the flow.
     */
    @OnClick({R.id.relativeLayout_com_name, R.id.textView_titleRight, R.id.relativeLayout_com_brand, R.id.relativeLayout_com_abstract, R.id.relativeLayout_com_staff, R.id.relativeLayout_com_nature, R.id.relativeLayout_com_industry, R.id.relativeLayout_com_year})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.relativeLayout_com_name:
                // The "num" extra is 60 for name and brand and 1000 for the description; "hint" is
                // the same prompt text that the row shows when it is empty.
                bundle.putString("num", "60");
                bundle.putString("title", "公司名称");
                bundle.putString("hint", "请输入公司名称");
                // If the row still shows the prompt, the editor is sent empty content so it does
                // not open with the prompt as real text.
                if ("请输入公司名称".equals(textViewComName.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewComName.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(BasicInformationActivity.this, EditSActivity.class);
                startActivityForResult(intent, POSITION_NAME);
                break;
            case R.id.textView_titleRight:
                // Only the manage flow posts directly; the new-company flow validates locally and
                // moves on to the next screen.
                if ("from_manage".equals(from)) {
                    frameLayoutAnim.setVisibility(View.VISIBLE);
                    doPostSubmit();
                } else {
                    sureInfo();
                }
                break;
            case R.id.relativeLayout_com_brand:
                bundle.putString("num", "60");
                bundle.putString("title", "公司品牌");
                bundle.putString("hint", "请输入公司品牌");
                if ("请输入公司品牌".equals(textViewComBrand.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewComBrand.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(BasicInformationActivity.this, EditSActivity.class);
                startActivityForResult(intent, POSITION_BRAND);
                break;
            case R.id.relativeLayout_com_nature:
                pvOptionsNature.show();
                break;
            case R.id.relativeLayout_com_industry:
                // The industry screen gets a "json" extra naming the data to list, and returns
                // both a display name and an id.
                bundle.putString("title", "所属行业");
                bundle.putString("json", "industry.json");
                intent.putExtras(bundle);
                intent.setClass(BasicInformationActivity.this, ListviewActivity.class);
                startActivityForResult(intent, POSITION_INDUSTRY);
                break;
            case R.id.relativeLayout_com_year:
                // Resetting to the current date each time means the picker opens on today rather
                // than the last choice.
                pvTime.setDate(Calendar.getInstance());
                pvTime.show();
                break;
            case R.id.relativeLayout_com_staff:
                pvOptionsStaff.show();
                break;
            case R.id.relativeLayout_com_abstract:
                bundle.putString("num", "1000");
                bundle.putString("title", "公司简介");
                bundle.putString("hint", "请输入公司简介");
                if ("请输入公司简介".equals(textViewComAbstract.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewComAbstract.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(BasicInformationActivity.this, EditActivity.class);
                startActivityForResult(intent, POSITION_ABSTRACT);
                break;
        }
    }

    /**
     * Sends every PARAM_ field, brand possibly empty, with the company id. On a successful reply,
     * the current name is written to the "user" preferences before the screen closes. commit
     * writes synchronously, so the value is saved before finish runs.
     */
    private void doPostSubmit() {
        String url = "https://www.jobsite.example/api/v1/company_basic/info/update";
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", com_id)
                .addParams("company_name", PARAM_COMNAME)
                .addParams("brands", PARAM_BRAND)
                .addParams("industry", PARAM_INDUSTRY)
                .addParams("comkind", PARAM_NATURE)
                .addParams("established", PARAM_TIME)
                .addParams("employee_num", PARAM_STAFF)
                .addParams("profile", PARAM_ABSTRACT)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(BasicInformationActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", response + "");
                        frameLayoutAnim.setVisibility(View.GONE);
                        Boolean getJson = ParseJson.parse(BasicInformationActivity.this, response);
                        if (getJson) {
                            mySharedPreferences = getSharedPreferences("user",
                                    Activity.MODE_PRIVATE);
                            SharedPreferences.Editor editor = mySharedPreferences.edit();
                            editor.putString("com_name", PARAM_COMNAME);
                            editor.commit();
                            finish();
                        }
                    }
                });
    }

    /**
     * 确认提交信息
     */
    private void sureInfo() {
        // Fields are checked in order: name, industry, nature, time, staff, description. Only the
        // first empty one is reported, and brand is never required. Example: with name and
        // industry set but nature empty, only the nature prompt is shown.
        if (!"".equals(PARAM_COMNAME)) {
            if (!"".equals(PARAM_INDUSTRY)) {
                if (!"".equals(PARAM_NATURE)) {
                    if (!"".equals(PARAM_TIME)) {
                        if (!"".equals(PARAM_STAFF)) {
                            if (!"".equals(PARAM_ABSTRACT)) {
                                Log.i("======>", PARAM_COMNAME + "," + PARAM_BRAND + "," + PARAM_INDUSTRY + "," + PARAM_NATURE + "," + PARAM_TIME + "," + PARAM_STAFF + "," + PARAM_ABSTRACT);
                                Intent intent = new Intent();
                                intent.setClass(BasicInformationActivity.this, ContactWayActivity.class);
                                Bundle bundle = new Bundle();
                                // The bundle keys repeat the field names, so the next screen must
                                // read these exact keys.
                                bundle.putString("PARAM_COMNAME", PARAM_COMNAME);
                                bundle.putString("PARAM_BRAND", PARAM_BRAND);
                                bundle.putString("PARAM_INDUSTRY", PARAM_INDUSTRY);
                                bundle.putString("PARAM_NATURE", PARAM_NATURE);
                                bundle.putString("PARAM_TIME", PARAM_TIME);
                                bundle.putString("PARAM_STAFF", PARAM_STAFF);
                                bundle.putString("PARAM_ABSTRACT", PARAM_ABSTRACT);
                                intent.putExtras(bundle);
                                startActivity(intent);
                                // Finishing here means back from the next screen does not return
                                // to this form.
                                finish();
                            } else {
                                Toast.makeText(this, "请输入公司简介", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(this, "请输入员工数量", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "请输入成立年份", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(this, "请输入公司性质", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "请输入所属行业", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(this, "请输入公司名称", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * resultCode is not checked, so any returned intent applies its content. A null intent leaves
     * everything unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null) {
            Bundle bundle = data.getExtras();
            switch (requestCode) {
                case POSITION_BRAND://公司品牌
                    // An empty result puts the prompt text back on screen but keeps PARAM_BRAND
                    // empty, so the value still counts as unset.
                    String content_brand = bundle.getString("content", "");
                    if ("".equals(content_brand)) {
                        textViewComBrand.setText("请输入公司品牌");
                        PARAM_BRAND = content_brand;
                    } else {
                        textViewComBrand.setText(content_brand);
                        PARAM_BRAND = content_brand;
                    }
                    break;
                case POSITION_INDUSTRY://所属行业
                    String industry_name = bundle.getString("content", "");
                    // The list screen's "id" is what gets sent to the server; its "content" is
                    // only shown on screen.
                    String industry_id = bundle.getString("id", "");
                    textViewComIndustry.setText(industry_name);
                    PARAM_INDUSTRY = industry_id;
                    break;
                case POSITION_ABSTRACT://公司简介
                    // Unlike the other cases this reads "content" with no default.
                    String contentData = bundle.getString("content");
                    if ("".equals(contentData)) {
                        textViewComAbstract.setText("请输入公司简介");
                        PARAM_ABSTRACT = contentData;
                    } else {
                        textViewComAbstract.setText(contentData);
                        PARAM_ABSTRACT = contentData;
                    }
                    break;
                case POSITION_NAME://公司名称
                    String content_name = bundle.getString("content", "");
                    // Same pattern as brand: on an empty result the prompt is shown again, and
                    // PARAM_COMNAME is set to "" so sureInfo rejects it.
                    if ("".equals(content_name)) {
                        textViewComName.setText("请输入公司名称");
                        PARAM_COMNAME = content_name;
                    } else {
                        textViewComName.setText(content_name);
                        PARAM_COMNAME = content_name;
                    }
                    break;
            }
        }
    }

    /**
     * 重写返回键（或者叫手机键盘）
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == event.ACTION_DOWN) {
            if ("from_manage".equals(from)) {
                onBackPressed();
            } else {
                if ((System.currentTimeMillis() - exitTime) > 2000) {
                    Toast.makeText(getApplicationContext(), "再按一次退出程序",
                            Toast.LENGTH_SHORT).show();
                    exitTime = System.currentTimeMillis();
                } else {
                    finish();
                    System.exit(0);
                }
            }
            // Returning true consumes the key, so the default back handling does not also run.
            return true;
        }
        // Other keys, and back key events that are not ACTION_DOWN, get the default handling.
        return super.onKeyDown(keyCode, event);
    }

}
