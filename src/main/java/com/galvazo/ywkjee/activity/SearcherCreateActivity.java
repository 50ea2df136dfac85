/*
 * Collects the criteria for a saved resume search in a form, sends them to a create or update
 * endpoint, and lets an existing search be deleted or run. Each criterion has a display text view
 * and a PARAM_ string holding the code or id list that is posted. Single-choice criteria are set
 * by option pickers that map the chosen label to a code. Text criteria come back through
 * onActivityResult. Area, job category, current residence and hometown are read in onResume from
 * keys of the "user" shared preferences, and onDestroy clears those keys. When the start extra
 * from is "from_manage", the form is pre-filled from the edit endpoint, saving posts an update
 * with searcherId, and the delete row and search button are shown.
 */
package com.galvazo.ywkjee.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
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
import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.OptionUtils;
import com.galvazo.ywkjee.Util.ParseJson;
import com.galvazo.ywkjee.model.SearcherdetailPOJO;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 新增或者编辑搜索器
 */

public class SearcherCreateActivity extends BaseActivity implements OnItemClickListener, OnDismissListener {

    /**
     * Every field down to relativeLayoutSearcherBottom is filled by ButterKnife.inject in onCreate
     * and is null before that call.
     */
    @InjectView(R.id.textView_searcherAddress_right)
    TextView textViewSearcherAddressRight;
    /**
     * The _input views show the current value or a placeholder text. Some later branches compare
     * this text with the placeholder to tell whether a value was entered.
     */
    @InjectView(R.id.textView_searcherAddress_input)
    TextView textViewSearcherAddressInput;
    @InjectView(R.id.relativeLayout_searcherAddress)
    RelativeLayout relativeLayoutSearcherAddress;
    @InjectView(R.id.textView_searcherSort_right)
    TextView textViewSearcherSortRight;
    @InjectView(R.id.textView_searcherSort_input)
    TextView textViewSearcherSortInput;
    @InjectView(R.id.relativeLayout_searcherSort)
    RelativeLayout relativeLayoutSearcherSort;
    @InjectView(R.id.textView_searcherEdu_right)
    TextView textViewSearcherEduRight;
    @InjectView(R.id.textView_searcherEdu_input)
    TextView textViewSearcherEduInput;
    @InjectView(R.id.relativeLayout_searcherEdu)
    RelativeLayout relativeLayoutSearcherEdu;
    @InjectView(R.id.textView_searcherSex_right)
    TextView textViewSearcherSexRight;
    @InjectView(R.id.textView_searcherSex_input)
    TextView textViewSearcherSexInput;
    @InjectView(R.id.relativeLayout_searcherSex)
    RelativeLayout relativeLayoutSearcherSex;
    @InjectView(R.id.textView_searcherPhoto_right)
    TextView textViewSearcherPhotoRight;
    @InjectView(R.id.textView_searcherPhoto_input)
    TextView textViewSearcherPhotoInput;
    @InjectView(R.id.relativeLayout_searcherPhoto)
    RelativeLayout relativeLayoutSearcherPhoto;
    @InjectView(R.id.textView_searcherExp_right)
    TextView textViewSearcherExpRight;
    @InjectView(R.id.textView_searcherExp_input)
    TextView textViewSearcherExpInput;
    @InjectView(R.id.relativeLayout_searcherExp)
    RelativeLayout relativeLayoutSearcherExp;
    @InjectView(R.id.textView_searcherAge_right)
    TextView textViewSearcherAgeRight;
    @InjectView(R.id.textView_searcherAge_input)
    TextView textViewSearcherAgeInput;
    @InjectView(R.id.relativeLayout_searcherAge)
    RelativeLayout relativeLayoutSearcherAge;
    @InjectView(R.id.textView_searcherNow_right)
    TextView textViewSearcherNowRight;
    @InjectView(R.id.textView_searcherNow_input)
    TextView textViewSearcherNowInput;
    @InjectView(R.id.relativeLayout_searcherAddressNow)
    RelativeLayout relativeLayoutSearcherAddressNow;
    @InjectView(R.id.textView_searcherHometown_right)
    TextView textViewSearcherHometownRight;
    @InjectView(R.id.textView_searcherHometown_input)
    TextView textViewSearcherHometownInput;
    @InjectView(R.id.relativeLayout_searcherHometown)
    RelativeLayout relativeLayoutSearcherHometown;
    @InjectView(R.id.textView_searcherKeyword_right)
    TextView textViewSearcherKeywordRight;
    @InjectView(R.id.textView_searcherKeyword_input)
    TextView textViewSearcherKeywordInput;
    @InjectView(R.id.relativeLayout_searcherKeyword)
    RelativeLayout relativeLayoutSearcherKeyword;
    @InjectView(R.id.textView_searcherTime_right)
    TextView textViewSearcherTimeRight;
    @InjectView(R.id.textView_searcherTime_input)
    TextView textViewSearcherTimeInput;
    @InjectView(R.id.relativeLayout_searcherTime)
    RelativeLayout relativeLayoutSearcherTime;
    @InjectView(R.id.textView_searcherName_right)
    TextView textViewSearcherNameRight;
    @InjectView(R.id.textView_searcherName_input)
    TextView textViewSearcherNameInput;
    @InjectView(R.id.relativeLayout_searcherName)
    RelativeLayout relativeLayoutSearcherName;
    /**
     * Overlay shown while a request is running; each request callback hides it again.
     */
    @InjectView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    @InjectView(R.id.icon_delete)
    TextView iconDelete;
    @InjectView(R.id.relativeLayout_searcher_delete)
    RelativeLayout relativeLayoutSearcherDelete;
    @InjectView(R.id.button_searcher_search)
    Button buttonSearcherSearch;
    @InjectView(R.id.relativeLayout_searcher_bottom)
    RelativeLayout relativeLayoutSearcherBottom;
    /**
     * Endpoint URLs, assigned in initData before any request method can run.
     */
    private String urlCreate = "", urlUpdate = "", urlEdit = "", urlDelete = "";
    /**
     * The token is sent as a Bearer Authorization header on every request. Both values default to
     * an empty string when the preferences hold nothing.
     */
    private String api_token = "", com_id = "";
    /**
     * Both come from intent extras and stay empty when the activity is started with none. from
     * equal to "from_manage" switches the screen to edit mode.
     */
    private String searcherId = "", from = "";


    /**
     * Picker option lists. Each init method appends to its list, so each must run only once or the
     * options would repeat.
     */
    private ArrayList<String> edulist = new ArrayList<>();
    private ArrayList<String> explist = new ArrayList<>();
    private ArrayList<String> sexlist = new ArrayList<>();
    private ArrayList<String> photolist = new ArrayList<>();

    private ArrayList<String> agelist = new ArrayList<>();
    private ArrayList<String> timelist = new ArrayList<>();

    /**
     * The order here is the order shown in the picker. The listeners match the label text, not the
     * index, so a changed label must also be changed in its if-chain.
     */
    private String[] time_array = {"1天内", "3天内", "一周内", "半月内", "一个月内", "三个月内", "半年内", "一年内"};
    private String[] edu_array = {"学历不限", "初中", "高中", "中专", "大专", "本科", "硕士", "博士"};
    private String[] age_array = {"年龄不限", "20岁以下", "20-25岁", "25-30岁", "30-35岁", "35-40岁", "40-50岁", "50岁以上"};
    private String[] exp_array = {"经验不限", "在校学生", "应届毕业生", "1年以上", "2年以上", "3年以上",
            "4年以上", "5年以上", "6年以上", "7年以上", "8年以上", "9年以上", "10年以上"};
    /**
     * These codes are what the server receives. "0" marks "no restriction" for the picker
     * criteria, and "" means nothing chosen for the list and text criteria.
     */
    private String PARAM_ADDRESS = "", PARAM_SORT = "", PARAM_EDU = "0", PARAM_SEX = "0", PARAM_PHOTO = "0";
    private String PARAM_EXP = "0", PARAM_AGE = "0", PARAM_ADDRESSNOW = "", PARAM_HOMETOWN = "", PARAM_KEYWORD = "";
    private AlertView alertBack, alertDelete;

    /**
     * The default "30" is the code the time picker gives for "一个月内". PARAM_NAME must be non-empty
     * for surInfo to send anything.
     */
    private String PARAM_TIME = "30", PARAM_NAME = "";
    private OptionsPickerView pvOptionsEdu, pvOptionsExp, pvOptionsAge, pvOptionsSex, pvOptionsPhoto, pvOptionsTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. inject needs the content view, initData must set from and the token
        // before initView reads them, and initView uses the injected views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searcher_create);
        ButterKnife.inject(this);
        initData();
        initView();
    }

    private void initData() {
        urlCreate = "https://www.jobsite.example/api/v1/company_search/create";
        urlUpdate = "https://www.jobsite.example/api/v1/company_search/update";
        urlEdit = "https://www.jobsite.example/api/v1/company_search/edit";
        urlDelete = "https://www.jobsite.example/api/v1/company_search/delete";
        // The same "user" preferences file also holds the list selections that onResume reads and
        // onDestroy clears.
        SharedPreferences sharedPreferences = this.getSharedPreferences("user", Context.MODE_PRIVATE);
        api_token = sharedPreferences.getString("api_token", "");
        com_id = sharedPreferences.getString("com_id", "");
        Intent intent = this.getIntent();
        Bundle bundle = intent.getExtras();
        // With no extras, searcherId and from stay empty, so the screen runs in create mode.
        if (bundle != null) {
            searcherId = bundle.getString("id", "");
            from = bundle.getString("from", "");
            Log.i("======>", from + "+abc" + searcherId);
        }
    }

    private void initView() {
        // The title bar helpers come from BaseActivity. The right-hand "保存" button reaches surInfo
        // through onRBtnClick.
        setTitle("搜索器");
        setBackIcon();
        setTitleR("保存");
        //提示框
        alertBack = new AlertView("提示", "信息未保存,请确认是否退出", "取消", new String[]{"确定"},
                null, this, AlertView.Style.Alert, this).setCancelable(true)
                .setOnDismissListener(this);
        // alertDelete uses the same listener pair. onItemClick tells the two alerts apart by
        // identity.
        alertDelete = new AlertView("提示", "请确认是否删除该部门", "取消", new String[]{"确定"},
                null, this, AlertView.Style.Alert, this).setCancelable(true)
                .setOnDismissListener(this);
        //字体
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        // The _right views and iconDelete are drawn with the icon font loaded from the app's
        // assets.
        textViewSearcherAddressRight.setTypeface(iconfont);
        textViewSearcherSortRight.setTypeface(iconfont);
        textViewSearcherEduRight.setTypeface(iconfont);
        textViewSearcherSexRight.setTypeface(iconfont);
        textViewSearcherPhotoRight.setTypeface(iconfont);
        textViewSearcherExpRight.setTypeface(iconfont);
        textViewSearcherAgeRight.setTypeface(iconfont);
        textViewSearcherNowRight.setTypeface(iconfont);
        textViewSearcherHometownRight.setTypeface(iconfont);
        textViewSearcherKeywordRight.setTypeface(iconfont);
        textViewSearcherTimeRight.setTypeface(iconfont);
        textViewSearcherNameRight.setTypeface(iconfont);
        iconDelete.setTypeface(iconfont);
        //下拉框
        initEdu();
        initExp();
        initSex();
        initPhoto();
        initAge();
        initTime();
        // Edit mode reveals delete and search and shows the overlay at once. The overlay stays up
        // until doPostInit's callback hides it.
        if ("from_manage".equals(from)) {
            relativeLayoutSearcherDelete.setVisibility(View.VISIBLE);
            frameLayoutAnim.setVisibility(View.VISIBLE);
            relativeLayoutSearcherBottom.setVisibility(View.VISIBLE);
            doPostInit();
            // The search button passes the current PARAM_ values, including unsaved edits, to the
            // results screen. It uses the same keys as the create and update POST bodies.
            buttonSearcherSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("jobarea", PARAM_ADDRESS);
                    bundle.putString("jobsort", PARAM_SORT);
                    bundle.putString("sex", PARAM_SEX);
                    bundle.putString("education", PARAM_EDU);
                    bundle.putString("age", PARAM_AGE);
                    bundle.putString("work_year", PARAM_EXP);
                    bundle.putString("chkphoto_open", PARAM_PHOTO);
                    bundle.putString("homeaddress", PARAM_ADDRESSNOW);
                    bundle.putString("census", PARAM_HOMETOWN);
                    bundle.putString("keyword", PARAM_KEYWORD);
                    bundle.putString("updatetime", PARAM_TIME);
                    bundle.putString("search_name", PARAM_NAME);
                    intent.putExtras(bundle);
                    intent.setClass(SearcherCreateActivity.this, SearchdetailsActivity.class);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Loads the saved search by searcherId and copies each field into its text view and its PARAM_
     * value.
     */
    private void doPostInit() {
        OkHttpUtils.post()
                .url(urlEdit)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", searcherId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the form keeps its defaults, so a later save would post those
                        // defaults unless the user changes them.
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(SearcherCreateActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        // ParseJson.parse decides whether the response counts as success. Gson
                        // parses the body only in that case.
                        Boolean getJson = ParseJson.parse(SearcherCreateActivity.this, response);
                        if (getJson) {
                            Gson gson = new Gson();
                            SearcherdetailPOJO result = gson.fromJson(response, SearcherdetailPOJO.class);
                            SearcherdetailPOJO.DataBean data = result.getData();
                            // Area ids arrive as a list and are stored joined with commas. For
                            // example, [3, 15, 42] becomes "3,15,42", and an empty list becomes
                            // "". The ids are copied only when the display name is not empty.
                            if (!"".equals(data.getJobarea_name())) {
                                textViewSearcherAddressInput.setText(data.getJobarea_name());
                                List<Integer> listarea = data.getJobarea();
                                String areaArray = "";
                                for (int i = 0; i < listarea.size(); i++) {
                                    // A comma is added after every element except the last, so the
                                    // string never ends in a separator.
                                    if (i == listarea.size() - 1) {
                                        areaArray += String.valueOf(listarea.get(i));
                                    } else {
                                        areaArray += String.valueOf(listarea.get(i)) + ",";
                                    }
                                }
                                PARAM_ADDRESS = areaArray;
                            }
                            if (!"".equals(data.getJobsort_name())) {
                                textViewSearcherSortInput.setText(data.getJobsort_name());
                                List<Integer> listsort = data.getJobsort();
                                String sortArray = "";
                                for (int i = 0; i < listsort.size(); i++) {
                                    if (i == listsort.size() - 1) {
                                        sortArray += String.valueOf(listsort.get(i));
                                    } else {
                                        sortArray += String.valueOf(listsort.get(i)) + ",";
                                    }
                                }
                                PARAM_SORT = sortArray;
                            }
                            // Education, sex, photo, experience, age, time and name are copied
                            // unconditionally. The server's codes replace the local defaults even
                            // if they are empty.
                            textViewSearcherEduInput.setText(data.getEducation_name());
                            PARAM_EDU = data.getEducation();
                            // Sex and photo codes are turned back into labels by OptionUtils,
                            // while the other pickers take labels from the server's _name fields.
                            textViewSearcherSexInput.setText(OptionUtils.optionSex(data.getSex()));
                            PARAM_SEX = data.getSex();
                            textViewSearcherPhotoInput.setText(OptionUtils.optionPhoto(data.getChkphoto_open()));
                            PARAM_PHOTO = data.getChkphoto_open();
                            textViewSearcherExpInput.setText(data.getWork_year_name());
                            PARAM_EXP = data.getWork_year();
                            textViewSearcherAgeInput.setText(data.getAge_name());
                            PARAM_AGE = data.getAge();
                            // Residence, hometown and keyword are kept only when non-empty;
                            // otherwise the placeholder text and the "" default remain.
                            if (!"".equals(data.getHomeaddress_name())) {
                                textViewSearcherNowInput.setText(data.getHomeaddress_name());
                                PARAM_ADDRESSNOW = data.getHomeaddress();
                            }
                            if (!"".equals(data.getCensus_name())) {
                                textViewSearcherHometownInput.setText(data.getCensus_name());
                                PARAM_HOMETOWN = data.getCensus();
                            }
                            if (!"".equals(data.getKeyword())) {
                                textViewSearcherKeywordInput.setText(data.getKeyword());
                                PARAM_KEYWORD = data.getKeyword();
                            }
                            textViewSearcherTimeInput.setText(data.getUpdatetime_name());
                            PARAM_TIME = data.getUpdatetime();
                            textViewSearcherNameInput.setText(data.getSearch_name());
                            PARAM_NAME = data.getSearch_name();
                        }
                    }
                });

    }

    //选项选择器
    private void initPhoto() {
        // Index 0 "否" maps to "0" and index 1 "是" maps to "1". This matches the default
        // PARAM_PHOTO of "0".
        photolist.add("否");
        photolist.add("是");
        pvOptionsPhoto = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = photolist.get(options1);
                textViewSearcherPhotoInput.setText(tx);
                if ("否".equals(tx)) {
                    PARAM_PHOTO = "0";
                } else if ("是".equals(tx)) {
                    PARAM_PHOTO = "1";
                }
            }
        })
                .setTitleText("只显示有相片的简历")
                .build();
        pvOptionsPhoto.setPicker(photolist);
    }

    private void initSex() {
        // The sex codes are "0" for no restriction, "1" and "2". doPostInit relies on
        // OptionUtils.optionSex to map the same codes back to labels.
        sexlist.add("男女不限");
        sexlist.add("男");
        sexlist.add("女");
        pvOptionsSex = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = sexlist.get(options1);
                textViewSearcherSexInput.setText(tx);
                if ("男女不限".equals(tx)) {
                    PARAM_SEX = "0";
                } else if ("男".equals(tx)) {
                    PARAM_SEX = "1";
                } else if ("女".equals(tx)) {
                    PARAM_SEX = "2";
                }

            }
        })
                .setTitleText("性别要求")
                .build();
        pvOptionsSex.setPicker(sexlist);
    }

    private void initExp() {
        // The experience codes jump from "0" to 9 through 20. For example, "3年以上" at index 5 sets
        // PARAM_EXP to "13".
        for (int i = 0; i < exp_array.length; i++) {
            explist.add(exp_array[i]);
        }
        pvOptionsExp = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = explist.get(options1);
                textViewSearcherExpInput.setText(tx);
                if ("经验不限".equals(tx)) {
                    PARAM_EXP = "0";
                } else if ("在校学生".equals(tx)) {
                    PARAM_EXP = "9";
                } else if ("应届毕业生".equals(tx)) {
                    PARAM_EXP = "10";
                } else if ("1年以上".equals(tx)) {
                    PARAM_EXP = "11";
                } else if ("2年以上".equals(tx)) {
                    PARAM_EXP = "12";
                } else if ("3年以上".equals(tx)) {
                    PARAM_EXP = "13";
                } else if ("4年以上".equals(tx)) {
                    PARAM_EXP = "14";
                } else if ("5年以上".equals(tx)) {
                    PARAM_EXP = "15";
                } else if ("6年以上".equals(tx)) {
                    PARAM_EXP = "16";
                } else if ("7年以上".equals(tx)) {
                    PARAM_EXP = "17";
                } else if ("8年以上".equals(tx)) {
                    PARAM_EXP = "18";
                } else if ("9年以上".equals(tx)) {
                    PARAM_EXP = "19";
                } else if ("10年以上".equals(tx)) {
                    PARAM_EXP = "20";
                }
            }
        })
                .setTitleText("经验")
                .build();
        pvOptionsExp.setPicker(explist);
    }

    private void initEdu() {
        // Education codes rise in steps of ten with the index, so "本科" at index 5 gives "50".
        for (int i = 0; i < edu_array.length; i++) {
            edulist.add(edu_array[i]);
        }
        pvOptionsEdu = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = edulist.get(options1);
                textViewSearcherEduInput.setText(tx);
                if ("学历不限".equals(tx)) {
                    PARAM_EDU = "0";
                } else if ("初中".equals(tx)) {
                    PARAM_EDU = "10";
                } else if ("高中".equals(tx)) {
                    PARAM_EDU = "20";
                } else if ("中专".equals(tx)) {
                    PARAM_EDU = "30";
                } else if ("大专".equals(tx)) {
                    PARAM_EDU = "40";
                } else if ("本科".equals(tx)) {
                    PARAM_EDU = "50";
                } else if ("硕士".equals(tx)) {
                    PARAM_EDU = "60";
                } else if ("博士".equals(tx)) {
                    PARAM_EDU = "70";
                }
            }
        })
                .setTitleText("学历")
                .build();
        pvOptionsEdu.setPicker(edulist);
    }

    private void initAge() {
        // Each age range posts its upper bound. "20-25岁" gives "25", "20岁以下" gives "20", and
        // "50岁以上" gives "60".
        for (int i = 0; i < age_array.length; i++) {
            agelist.add(age_array[i]);
        }
        pvOptionsAge = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = agelist.get(options1);
                textViewSearcherAgeInput.setText(tx);
                if ("年龄不限".equals(tx)) {
                    PARAM_AGE = "0";
                } else if ("20岁以下".equals(tx)) {
                    PARAM_AGE = "20";
                } else if ("20-25岁".equals(tx)) {
                    PARAM_AGE = "25";
                } else if ("25-30岁".equals(tx)) {
                    PARAM_AGE = "30";
                } else if ("30-35岁".equals(tx)) {
                    PARAM_AGE = "35";
                } else if ("35-40岁".equals(tx)) {
                    PARAM_AGE = "40";
                } else if ("40-50岁".equals(tx)) {
                    PARAM_AGE = "50";
                } else if ("50岁以上".equals(tx)) {
                    PARAM_AGE = "60";
                }
            }
        })
                .setTitleText("年龄")
                .build();
        pvOptionsAge.setPicker(agelist);
    }

    private void initTime() {
        // Time options post a number of days. "一周内" gives "7" and "半年内" gives "183".
        for (int i = 0; i < time_array.length; i++) {
            timelist.add(time_array[i]);
        }
        pvOptionsTime = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = timelist.get(options1);
                textViewSearcherTimeInput.setText(tx);
                if ("1天内".equals(tx)) {
                    PARAM_TIME = "1";
                } else if ("3天内".equals(tx)) {
                    PARAM_TIME = "3";
                } else if ("一周内".equals(tx)) {
                    PARAM_TIME = "7";
                } else if ("半月内".equals(tx)) {
                    PARAM_TIME = "15";
                } else if ("一个月内".equals(tx)) {
                    PARAM_TIME = "30";
                } else if ("三个月内".equals(tx)) {
                    PARAM_TIME = "90";
                } else if ("半年内".equals(tx)) {
                    PARAM_TIME = "183";
                } else if ("一年内".equals(tx)) {
                    PARAM_TIME = "365";
                }
            }
        })
                .setTitleText("更新时间")
                .build();
        pvOptionsTime.setPicker(timelist);
    }

    @OnClick({R.id.relativeLayout_searcherAddress, R.id.relativeLayout_searcherSort,
            R.id.relativeLayout_searcherEdu, R.id.relativeLayout_searcherSex,
            R.id.relativeLayout_searcherPhoto, R.id.relativeLayout_searcherExp,
            R.id.relativeLayout_searcherAge, R.id.relativeLayout_searcherAddressNow,
            R.id.relativeLayout_searcherHometown, R.id.relativeLayout_searcherKeyword,
            R.id.relativeLayout_searcherTime, R.id.relativeLayout_searcherName, R.id.frameLayout_anim})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            // Request codes 1 and 2 have no case in onActivityResult. The chosen area and category
            // are instead picked up in onResume from the nameArray, cidArray and arrayFrom
            // preferences.
            case R.id.relativeLayout_searcherAddress:
                intent.setClass(this, Listview2Activity.class);
                bundle.putString("title", "工作地区");
                // The json name passed here is the value onResume compares arrayFrom against to
                // decide which field the selection belongs to.
                bundle.putString("json", "province.json");
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                break;
            case R.id.relativeLayout_searcherSort:
                intent.setClass(this, Listview2Activity.class);
                bundle.putString("title", "岗位类别");
                bundle.putString("json", "position.json");
                intent.putExtras(bundle);
                startActivityForResult(intent, 2);
                break;
            case R.id.relativeLayout_searcherEdu:
                pvOptionsEdu.show();
                break;
            case R.id.relativeLayout_searcherSex:
                pvOptionsSex.show();
                break;
            case R.id.relativeLayout_searcherPhoto:
                pvOptionsPhoto.show();
                break;
            case R.id.relativeLayout_searcherExp:
                pvOptionsExp.show();
                break;
            case R.id.relativeLayout_searcherAge:
                pvOptionsAge.show();
                break;
            // Started without a result code; onResume reads the choice back from the nameJson and
            // cidJson preferences.
            case R.id.relativeLayout_searcherAddressNow:
                bundle.putString("title", "现居地");
                bundle.putString("json", "province.json");
                bundle.putString("havetag", "0");
                intent.putExtras(bundle);
                intent.setClass(this, Listview2Activity.class);
                startActivity(intent);
                break;
            // Hometown uses the same province list with extra options. Its result is read in
            // onResume from nameJson2 and cidJson2.
            case R.id.relativeLayout_searcherHometown:
                bundle.putString("title", "户籍");
                bundle.putString("json", "province.json");
                bundle.putString("havetag", "0");
                bundle.putString("havetwo", "1");
                bundle.putString("type", "1");
                intent.putExtras(bundle);
                intent.setClass(this, Listview2Activity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_searcherKeyword:
                // num caps the editor's input length at 20. The placeholder text is turned into an
                // empty content string so it is never offered as a value.
                bundle.putString("num", "20");
                bundle.putString("title", "关键字");
                bundle.putString("hint", "请输入关键字");
                if ("请输入关键字".equals(textViewSearcherKeywordInput.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewSearcherKeywordInput.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(this, EditSActivity.class);
                // Request code 10 is matched in onActivityResult to the keyword field.
                startActivityForResult(intent, 10);
                break;
            case R.id.relativeLayout_searcherTime:
                pvOptionsTime.show();
                break;
            case R.id.relativeLayout_searcherName:
                bundle.putString("num", "20");
                bundle.putString("title", "搜索器名");
                bundle.putString("hint", "请输入搜索器名");
                // The same placeholder check as for the keyword row applies; request code 12
                // routes the result to the name field.
                if ("请输入搜索器名".equals(textViewSearcherNameInput.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewSearcherNameInput.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(this, EditSActivity.class);
                startActivityForResult(intent, 12);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent, such as a cancelled editor, leaves both fields as they were.
        if (data != null) {
            String content = data.getExtras().getString("content", "");
            switch (requestCode) {
                case 10:
                    // An empty result restores the placeholder and stores "". A cleared name
                    // therefore blocks saving in surInfo.
                    if ("".equals(content)) {
                        textViewSearcherKeywordInput.setText("请输入关键字");
                        PARAM_KEYWORD = content;
                    } else {
                        textViewSearcherKeywordInput.setText(content);
                        PARAM_KEYWORD = content;
                    }
                    break;
                case 12:
                    // Same handling as the keyword case, for the searcher name.
                    if ("".equals(content)) {
                        textViewSearcherNameInput.setText("请输入搜索器名");
                        PARAM_NAME = content;
                    } else {
                        textViewSearcherNameInput.setText(content);
                        PARAM_NAME = content;
                    }
                    break;
            }
        }
    }

    //获取缓存
    @Override
    protected void onResume() {
        // This runs on every return to the screen, including the first start after onCreate, so it
        // must not overwrite values when the keys are empty.
        super.onResume();
        SharedPreferences mySharedPosition = getSharedPreferences("user", Activity.MODE_PRIVATE);
        String nameArray = mySharedPosition.getString("nameArray", "");
        String cidArray = mySharedPosition.getString("cidArray", "");
        String nameJson = mySharedPosition.getString("nameJson", "");
        String cidJson = mySharedPosition.getString("cidJson", "");
        String nameJson2 = mySharedPosition.getString("nameJson2", "");
        String cidJson2 = mySharedPosition.getString("cidJson2", "");
        String arrayFrom = mySharedPosition.getString("arrayFrom", "");
        // Current residence is applied only when both the label and the id string are present.
        if (!"".equals(nameJson) && !"".equals(cidJson)) {
            textViewSearcherNowInput.setText(nameJson);
            PARAM_ADDRESSNOW = cidJson;
        }
        if (!"".equals(nameJson2) && !"".equals(cidJson2)) {
            textViewSearcherHometownInput.setText(nameJson2);
            PARAM_HOMETOWN = cidJson2;
        }
        // arrayFrom tells whether nameArray and cidArray belong to the category list
        // ("position.json") or the area list ("province.json"). An empty arrayFrom matches neither
        // branch.
        if (!"".equals(nameArray) && !"".equals(cidArray)) {
            if (arrayFrom.equals("position.json")) {
                textViewSearcherSortInput.setText(nameArray);
                PARAM_SORT = cidArray;
            } else if (arrayFrom.equals("province.json")) {
                textViewSearcherAddressInput.setText(nameArray);
                PARAM_ADDRESS = cidArray;
            }
        } else {
            if (arrayFrom.equals("position.json")) {
                textViewSearcherSortInput.setText("请选择岗位类别");
                PARAM_SORT = cidArray;
            } else if (arrayFrom.equals("province.json")) {
                textViewSearcherAddressInput.setText("请选择工作地点");
                PARAM_ADDRESS = cidArray;
            }
        }
    }

    @Override
    public void onBackClick() {
        // The BaseActivity handling runs first, and then the confirmation is shown; the screen
        // closes only through onItemClick.
        super.onBackClick();
        alertBack.show();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean rt = true;
        // Only the key-down of Back is caught. Returning true consumes it, so the system does not
        // close the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            alertBack.show();
        } else {
            rt = super.onKeyDown(keyCode, event);
        }
        return rt;
    }

    @Override
    public void onItemClick(Object o, int position) {
        // position 0 is treated as the confirm button. Any other position only dismisses the
        // dialog.
        if (o == alertBack) {
            if (position == 0) {
                // Leaves without saving; nothing is posted.
                finish();
            } else {
                alertBack.dismiss();

            }
        } else if (o == alertDelete) {
            if (position == 0) {
                // The overlay is shown before the request and hidden again in both callbacks.
                frameLayoutAnim.setVisibility(View.VISIBLE);
                doPostDelete();
            } else {
                alertDelete.dismiss();
            }
        }
    }

    /**
     * Deletes the search by searcherId. In create mode that id is empty.
     */
    private void doPostDelete() {
        OkHttpUtils.post()
                .url(urlDelete)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", searcherId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(SearcherCreateActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        Boolean getJson = ParseJson.parse(SearcherCreateActivity.this, response);
                        // The screen closes only when ParseJson reports success; on failure it
                        // stays open with its data.
                        if (getJson) {
                            finish();
                        }
                    }
                });

    }

    @OnClick(R.id.relativeLayout_searcher_delete)
    public void onViewClicked() {
        alertDelete.show();
    }
    @Override
    public void onRBtnClick() {
        // The title bar's right button is the save action.
        super.onRBtnClick();
        surInfo();
    }
    private void surInfo() {
        // A non-empty name is the only check made before sending. Otherwise a toast asks for the
        // name and no request goes out.
        if (!"".equals(PARAM_NAME)){
            frameLayoutAnim.setVisibility(View.VISIBLE);
            // The same from flag that enabled edit mode picks update over create.
            if ("from_manage".equals(from)){
                doPostUpdate();
            }else{
                doPostCreate();
            }
        }else{
            Toast.makeText(this,"请输入搜索器名",Toast.LENGTH_SHORT).show();
        }
    }

    private void doPostCreate() {
        Log.i("===>",PARAM_AGE+"abc");
        // Sends every criterion in its current form, without an id, so the server assigns a new
        // search. Empty strings are sent for criteria that were never chosen.
        OkHttpUtils.post()
                .url(urlCreate)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("jobarea", PARAM_ADDRESS)
                .addParams("jobsort", PARAM_SORT)
                .addParams("sex", PARAM_SEX)
                .addParams("education", PARAM_EDU)
                .addParams("age", PARAM_AGE)
                .addParams("work_year", PARAM_EXP)
                .addParams("chkphoto_open", PARAM_PHOTO)
                .addParams("homeaddress", PARAM_ADDRESSNOW)
                .addParams("census", PARAM_HOMETOWN)
                .addParams("keyword", PARAM_KEYWORD)
                .addParams("updatetime", PARAM_TIME)
                .addParams("search_name", PARAM_NAME)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(SearcherCreateActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        Boolean getJson = ParseJson.parse(SearcherCreateActivity.this, response);
                        if (getJson) {
                            finish();
                        }
                    }
                });
    }

    private void doPostUpdate() {
        Log.i("===>",PARAM_AGE+"abc");
        // Same body as create, plus the id of the search loaded in doPostInit.
        OkHttpUtils.post()
                .url(urlUpdate)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id",searcherId)
                .addParams("jobarea", PARAM_ADDRESS)
                .addParams("jobsort", PARAM_SORT)
                .addParams("sex", PARAM_SEX)
                .addParams("education", PARAM_EDU)
                .addParams("age", PARAM_AGE)
                .addParams("work_year", PARAM_EXP)
                .addParams("chkphoto_open", PARAM_PHOTO)
                .addParams("homeaddress", PARAM_ADDRESSNOW)
                .addParams("census", PARAM_HOMETOWN)
                .addParams("keyword", PARAM_KEYWORD)
                .addParams("updatetime", PARAM_TIME)
                .addParams("search_name", PARAM_NAME)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(SearcherCreateActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        frameLayoutAnim.setVisibility(View.GONE);
                        Boolean getJson = ParseJson.parse(SearcherCreateActivity.this, response);
                        if (getJson) {
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onDismiss(Object o) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the list-selection keys so that the next instance's onResume does not apply this
        // screen's choices. It also sets postRefresh to "1". commit writes synchronously.
        SharedPreferences mySharedPreferences = getSharedPreferences("user", Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = mySharedPreferences.edit();
        editor.putString("nameArray", "");
        editor.putString("cidArray", "");
        editor.putString("arrayFrom", "");
        editor.putString("nameJson", "");
        editor.putString("cidJson", "");
        editor.putString("nameJson2", "");
        editor.putString("cidJson2", "");
        editor.putString("postRefresh", "1");
        editor.commit();
    }
}
