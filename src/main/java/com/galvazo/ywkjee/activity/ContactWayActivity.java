/*
 * Runs the contact-details step of company registration, and the same form when an existing
 * company is being edited. Each row opens an editor screen for a result, or for the region a list
 * screen whose choice comes back through SharedPreferences in onResume. onActivityResult copies
 * the returned text into both the row label and a PARAM_ field, and every request sends those
 * PARAM_ fields, not the labels. The "from" extra picks the mode: "from_manage" loads the current
 * values from the server, saves them with an update request and finishes. Any other value
 * validates the basic info carried in from the previous screen plus these fields, posts a create
 * request, stores the new company id and moves on to the welfare screen. A full-screen frame is
 * shown while a request runs and is hidden in both callbacks.
 */
package com.galvazo.ywkjee.activity;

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

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.ParseJson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 联系方式
 */
public class ContactWayActivity extends AppCompatActivity {
    /**
     * Filled by ButterKnife.inject in onCreate and null before that; these fields are
     * package-private because the binder assigns them directly.
     */
    @InjectView(R.id.textView_Title)
    TextView textViewTitle;
    @InjectView(R.id.textView_titleRight)
    TextView textViewTitleRight;
    @InjectView(R.id.relativeLayout_contact)
    RelativeLayout relativeLayoutContact;
    @InjectView(R.id.relativeLayout_phone)
    RelativeLayout relativeLayoutPhone;
    @InjectView(R.id.relativeLayout_landline_number)
    RelativeLayout relativeLayoutLandlineNumber;
    @InjectView(R.id.relativeLayout_fax_no)
    RelativeLayout relativeLayoutFaxNo;
    @InjectView(R.id.relativeLayout_email_no)
    RelativeLayout relativeLayoutEmailNo;
    @InjectView(R.id.relativeLayout_qq)
    RelativeLayout relativeLayoutQq;
    @InjectView(R.id.relativeLayout_com_web)
    RelativeLayout relativeLayoutComWeb;
    @InjectView(R.id.relativeLayout_area)
    RelativeLayout relativeLayoutArea;
    @InjectView(R.id.relativeLayout_address)
    RelativeLayout relativeLayoutAddress;
    @InjectView(R.id.relativeLayout_bus_route)
    RelativeLayout relativeLayoutBusRoute;
    @InjectView(R.id.relativeLayout_coordinate)
    RelativeLayout relativeLayoutCoordinate;
    @InjectView(R.id.relativeLayout_coordinate_address)
    RelativeLayout relativeLayoutCoordinateAddress;
    @InjectView(R.id.textView_contact)
    TextView textViewContact;
    @InjectView(R.id.textView_phone)
    TextView textViewPhone;
    @InjectView(R.id.textView_landline_number)
    TextView textViewLandlineNumber;
    @InjectView(R.id.textView_fax_no)
    TextView textViewFaxNo;
    @InjectView(R.id.textView_email_no)
    TextView textViewEmailNo;
    @InjectView(R.id.textView_qq)
    TextView textViewQq;
    @InjectView(R.id.textView_com_web)
    TextView textViewComWeb;
    @InjectView(R.id.textView_area)
    TextView textViewArea;
    @InjectView(R.id.textView_address)
    TextView textViewAddress;
    @InjectView(R.id.textView_bus_route)
    TextView textViewBusRoute;
    @InjectView(R.id.textView_coordinate_address)
    TextView textViewCoordinateAddress;
    @InjectView(R.id.textView_titleLeft)
    TextView textViewTitleLeft;
    @InjectView(R.id.base_backLayout)
    RelativeLayout baseBackLayout;
    @InjectView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;

    /**
     * Time of the last back press that showed the exit prompt; starting at 0 puts the first press
     * outside the two-second window.
     */
    private long exitTime = 0;//退出时间
    //====================基本信息====================
    private String PARAM_COMNAME = "";//公司名
    /**
     * Basic-info values come only from the launching intent's extras and are sent only by doPost;
     * sureInfo requires each of them except the brand to be non-empty.
     */
    private String PARAM_BRAND = "";//品牌
    private String PARAM_INDUSTRY = "";//行业 ID
    private String PARAM_NATURE = "";//企业性质 ID
    private String PARAM_TIME = "";//成立时间
    private String PARAM_STAFF = "";//员工数 ID
    private String PARAM_ABSTRACT = "";//简介
    //====================联系方式====================
    private String PARAM_CONTACT = "";//联系人
    /**
     * Contact values start empty and are filled from stored account data, from the server's edit
     * response or from an editor result. The empty string means "not set" to sureInfo and is sent
     * as-is by both submit requests.
     */
    private String PARAM_PHONE = "";//手机号码
    private String PARAM_LANDLINENUM = "";//座机号码
    private String PARAM_FAXNO = "";//传真号码
    private String PARAM_EMAILNO = "";//电子邮件
    private String PARAM_QQ = "";//qq号码
    private String PARAM_COMWEB = "";//公司网站
    /**
     * Holds the region id, taken from cidJson or from the server's region field, while
     * textViewArea shows the region name, so the label and the value differ for this row.
     */
    private String PARAM_AREA = "";//地区
    private String PARAM_ADDRESS = "";//详细地址
    private String PARAM_BUSROUTE = "";//乘车路线
    /**
     * Longitude and latitude are always set together, either from the map screen result or from
     * the edit response when its longitude is non-empty.
     */
    private String PARAM_LONGITUDE = "";//坐标地址 经度
    private String PARAM_LATITUDE = "";//坐标地址 纬度
    private String PARAM_COORDINATEADDRESS = "";//坐标地址
    /**
     * Session values read from the "user" preferences in initData; api_token goes into the Bearer
     * header, and com_id identifies the company for the edit and update requests.
     */
    private String api_token;
    private String com_id;
    private String contacts;
    private String email;
    private String mobile;
    private String phone;
    /**
     * Launch mode from the intent extras; it stays null when there are no extras, and each check
     * is written as "from_manage".equals(from), which copes with null.
     */
    private String from;
    private SharedPreferences sharedPreferences;

    /**
     * Request codes for startActivityForResult; they must stay distinct because onActivityResult
     * routes each result to its field by this value alone. The region row has no code because it
     * uses startActivity.
     */
    private final static int POSITION_CONTACT = 1;//联系人
    private final static int POSITION_PHONE = 2;//手机号码
    private final static int POSITION_LANDLINENUM = 3;//座机号码
    private final static int POSITION_FAXNO = 4;//传真号码
    private final static int POSITION_EMAILNO = 5;//电子邮件
    private final static int POSITION_QQ = 6;//qq号码
    private final static int POSITION_COMWEB = 7;//公司网站
    private final static int POSITION_ADDRESS = 8;//详细地址
    private final static int POSITION_BUSROUTE = 9;//乘车路线
    private final static int POSITION_COORDINATEADDRESS = 10;//坐标地址

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before inject, because injection looks the ids up in the
        // activity's content view.
        setContentView(R.layout.activity_contact_way);
        ButterKnife.inject(this);
        // initView runs first so that initData can replace the right title text with the save
        // label in management mode; both need the injected views.
        initView();
        initData();
    }

    private void initData() {
        // Prefills from the stored account: a non-empty contact, email, mobile or phone is shown
        // and copied into its PARAM_ field, while an empty one leaves its label untouched.
        sharedPreferences = this.getSharedPreferences("user", Context.MODE_PRIVATE);
        api_token = sharedPreferences.getString("api_token", "");
        com_id = sharedPreferences.getString("com_id", "");
        contacts = sharedPreferences.getString("contacts", "");
        email = sharedPreferences.getString("email", "");
        mobile = sharedPreferences.getString("mobile", "");
        phone = sharedPreferences.getString("phone", "");
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without extras, from stays null and the basic-info fields stay empty, so the screen runs
        // in registration mode and sureInfo will not submit.
        if (bundle != null) {
            from = bundle.getString("from", "");
            PARAM_COMNAME = bundle.getString("PARAM_COMNAME", "");//公司名
            PARAM_BRAND = bundle.getString("PARAM_BRAND", "");//品牌
            PARAM_INDUSTRY = bundle.getString("PARAM_INDUSTRY", "");//行业 ID
            PARAM_NATURE = bundle.getString("PARAM_NATURE", "");//企业性质 ID
            PARAM_TIME = bundle.getString("PARAM_TIME", "");//成立时间
            PARAM_STAFF = bundle.getString("PARAM_STAFF", "");//员工数
            PARAM_ABSTRACT = bundle.getString("PARAM_ABSTRACT", "");//简介
        }
        if (!"".equals(contacts)) {
            textViewContact.setText(contacts);
            PARAM_CONTACT = contacts;
        }
        if (!"".equals(email)) {
            textViewEmailNo.setText(email);
            PARAM_EMAILNO = email;
        }
        if (!"".equals(mobile)) {
            textViewPhone.setText(mobile);
            PARAM_PHONE = mobile;
        }
        if (!"".equals(phone)) {
            // The stored "mobile" fills the mobile row and "phone" fills the landline row,
            // matching the parameter names that both submit requests use.
            textViewLandlineNumber.setText(phone);
            PARAM_LANDLINENUM = phone;
        }
        // Management mode: the right title becomes a save action, the back layout replaces the
        // left label and calls onBackPressed, and the overlay stays up until doPostInit's callback
        // hides it.
        if ("from_manage".equals(from)) {
            textViewTitleRight.setText(getString(R.string.save));
            textViewTitleLeft.setVisibility(View.GONE);
            baseBackLayout.setVisibility(View.VISIBLE);
            baseBackLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            frameLayoutAnim.setVisibility(View.VISIBLE);
            doPostInit();
        }
    }

    /**
     * Loads the saved contact details for com_id. Contact, region, address, route and coordinate
     * address are written even when empty, while mobile, phone, fax, email, qq, website and the
     * coordinates replace the prefilled values only when the server sends a non-empty string.
     */
    private void doPostInit() {
        // Only the company id is posted; the token comes from preferences and is empty if none was
        // saved.
        String url = "https://api.hiring.example/api/v1/company_basic/conn/edit";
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
                        // The overlay is hidden on failure too; otherwise it would keep covering
                        // the form.
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(ContactWayActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", response + "");
                        frameLayoutAnim.setVisibility(View.GONE);
                        // The body is read only when ParseJson.parse accepts the response;
                        // otherwise this callback does nothing more.
                        Boolean getJson = ParseJson.parse(ContactWayActivity.this, response);
                        if (getJson) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONObject jsonObject_data = jsonObject.optJSONObject("data");
                                // These locals shadow the fields read from preferences, so the
                                // assignments below use the server's values, and a missing key
                                // yields the "" fallback that the emptiness checks test.
                                String contacts = jsonObject_data.optString("contacts", "");//联系人
                                String mobile = jsonObject_data.optString("mobile", "");//电话号码
                                String phone = jsonObject_data.optString("phone", "");//座机号码
                                String fax = jsonObject_data.optString("fax", "");//传真号码
                                String email = jsonObject_data.optString("email", "");//电子邮件
                                String qq = jsonObject_data.optString("qq", "");//qq
                                String website = jsonObject_data.optString("website", "");//公司网站
                                String region = jsonObject_data.optString("region", "");//地区
                                String address = jsonObject_data.optString("address", "");//详细地址
                                String lines = jsonObject_data.optString("lines", "");//乘车路线
                                String coordinate_address = jsonObject_data.optString("coordinate_address", "");//坐标地址
                                String latitude = jsonObject_data.optString("latitude", "");//纬度坐标
                                String longitude = jsonObject_data.optString("longitude", "");//经度坐标
                                String region_name = jsonObject_data.optString("region_name", "");//地区名称
                                //联系人
                                textViewContact.setText(contacts);
                                PARAM_CONTACT = contacts;
                                //地区
                                textViewArea.setText(region_name);
                                // The label shows region_name, but PARAM_AREA keeps region, the id
                                // that doPostSubmit sends as "region".
                                PARAM_AREA = region;
                                //详细地址
                                textViewAddress.setText(address);
                                PARAM_ADDRESS = address;
                                //乘车路线
                                textViewBusRoute.setText(lines);
                                PARAM_BUSROUTE = lines;
                                //坐标地址
                                textViewCoordinateAddress.setText(coordinate_address);
                                PARAM_COORDINATEADDRESS = coordinate_address;
                                if (!"".equals(mobile)) {
                                    textViewPhone.setText(mobile);
                                    PARAM_PHONE = mobile;
                                }
                                // The coordinates are taken as a pair, keyed on longitude alone;
                                // latitude is copied even when it is empty.
                                if (!"".equals(longitude)) {
                                    PARAM_LONGITUDE = longitude;
                                    PARAM_LATITUDE = latitude;
                                }
                                if (!"".equals(phone)) {
                                    textViewLandlineNumber.setText(phone);
                                    PARAM_LANDLINENUM = phone;
                                }
                                if (!"".equals(fax)) {
                                    textViewFaxNo.setText(fax);
                                    PARAM_FAXNO = fax;
                                }
                                if (!"".equals(email)) {
                                    textViewEmailNo.setText(email);
                                    PARAM_EMAILNO = email;
                                }
                                if (!"".equals(qq)) {
                                    textViewQq.setText(qq);
                                    PARAM_QQ = qq;
                                }
                                if (!"".equals(website)) {
                                    textViewComWeb.setText(website);
                                    PARAM_COMWEB = website;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Sets the registration-mode labels; initData may replace the right title afterwards.
     */
    private void initView() {
        textViewTitle.setText(getString(R.string.contact_way));
        textViewTitleRight.setText(getString(R.string.next_step));
        // The empty listener makes the overlay clickable, so while it is visible it consumes taps
        // on it instead of letting them reach the views behind it.
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    /**
     * One handler serves every bound row and the right title; the case chosen by the view id
     * decides which screen opens and which request code it uses.
     */
    @OnClick({R.id.textView_titleRight, R.id.relativeLayout_contact, R.id.relativeLayout_phone, R.id.relativeLayout_landline_number, R.id.relativeLayout_fax_no, R.id.relativeLayout_email_no, R.id.relativeLayout_qq, R.id.relativeLayout_com_web, R.id.relativeLayout_area, R.id.relativeLayout_address, R.id.relativeLayout_bus_route, R.id.relativeLayout_coordinate, R.id.relativeLayout_coordinate_address})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.textView_titleRight:
                // The right title saves in management mode and otherwise validates the form and
                // creates the company.
                if ("from_manage".equals(from)) {
                    frameLayoutAnim.setVisibility(View.VISIBLE);
                    doPostSubmit();
                } else {
                    sureInfo();
                }
                break;
            case R.id.relativeLayout_contact://联系人
                // Editor extras are "num", "title", "hint" and "content". When the label still
                // shows the hint, the editor gets empty content instead: a label reading 请输入联系人
                // sends content "", so the editor starts blank rather than with the prompt as
                // text.
                bundle.putString("num", "20");
                bundle.putString("title", "联系人");
                bundle.putString("hint", "请输入联系人");
                if ("请输入联系人".equals(textViewContact.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewContact.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(ContactWayActivity.this, EditSActivity.class);
                startActivityForResult(intent, POSITION_CONTACT);
                break;
            case R.id.relativeLayout_phone://手机号码
                // Same pattern as the contact row, with "num" set to 11 for this row.
                bundle.putString("num", "11");
                bundle.putString("title", "手机号码");
                bundle.putString("hint", "请输入手机号码");
                if ("请输入手机号码".equals(textViewPhone.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewPhone.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(ContactWayActivity.this, EditSActivity.class);
                startActivityForResult(intent, POSITION_PHONE);
                break;
            case R.id.relativeLayout_landline_number://座机号码
                bundle.putString("num", "13");
                bundle.putString("title", "座机号码");
                bundle.putString("hint", "请输入座机号码");
                if ("请输入座机号码".equals(textViewLandlineNumber.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewLandlineNumber.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(ContactWayActivity.this, EditSActivity.class);
                startActivityForResult(intent, POSITION_LANDLINENUM);
                break;
            case R.id.relativeLayout_fax_no://传真号码
                bundle.putString("num", "13");
                bundle.putString("title", "传真号码");
                bundle.putString("hint", "请输入传真号码");
                if ("请输入传真号码".equals(textViewFaxNo.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewFaxNo.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(ContactWayActivity.this, EditSActivity.class);
                startActivityForResult(intent, POSITION_FAXNO);
                break;
            case R.id.relativeLayout_email_no://电子邮件
                bundle.putString("num", "50");
                bundle.putString("title", "电子邮件");
                bundle.putString("hint", "请输入电子邮件");
                if ("请输入电子邮件".equals(textViewEmailNo.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewEmailNo.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(ContactWayActivity.this, EditSActivity.class);
                startActivityForResult(intent, POSITION_EMAILNO);
                break;
            case R.id.relativeLayout_qq://qq
                bundle.putString("num", "20");
                bundle.putString("title", "QQ");
                bundle.putString("hint", "请输入qq");
                if ("请输入qq".equals(textViewQq.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewQq.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(ContactWayActivity.this, EditSActivity.class);
                startActivityForResult(intent, POSITION_QQ);
                break;
            case R.id.relativeLayout_com_web://公司网站
                bundle.putString("num", "60");
                bundle.putString("title", "公司网站");
                bundle.putString("hint", "请输入公司网站");
                if ("请输入公司网站".equals(textViewComWeb.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewComWeb.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(ContactWayActivity.this, EditSActivity.class);
                startActivityForResult(intent, POSITION_COMWEB);
                break;
            // The region picker is started without a request code; its choice is read from
            // SharedPreferences in onResume when this screen returns to the front.
            case R.id.relativeLayout_area://地区
                bundle.putString("title", "地区");
                // The picker gets a JSON file name to load, with "havetag" and "type" passed as
                // given.
                bundle.putString("json", "province.json");
                bundle.putString("havetag", "0");
                bundle.putString("type", "1");
                intent.putExtras(bundle);
                intent.setClass(ContactWayActivity.this, Listview2Activity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_address://详细地址
                // Address and bus route open EditActivity rather than EditSActivity, with "num"
                // 500.
                bundle.putString("num", "500");
                bundle.putString("title", "详细地址");
                bundle.putString("hint", "请输入详细地址");
                if ("请输入详细地址".equals(textViewAddress.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewAddress.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(ContactWayActivity.this, EditActivity.class);
                startActivityForResult(intent, POSITION_ADDRESS);
                break;
            case R.id.relativeLayout_bus_route://乘车路线
                bundle.putString("num", "500");
                bundle.putString("title", "乘车路线");
                bundle.putString("hint", "请输入乘车路线");
                if ("请输入乘车路线".equals(textViewBusRoute.getText().toString())) {
                    bundle.putString("content", "");
                } else {
                    bundle.putString("content", textViewBusRoute.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(ContactWayActivity.this, EditActivity.class);
                startActivityForResult(intent, POSITION_BUSROUTE);
                break;
            case R.id.relativeLayout_coordinate_address://坐标地址
                // The map screen gets the current coordinates, or empty strings if none are set,
                // and returns an address together with a new longitude and latitude.
                bundle.putString("longitude", PARAM_LONGITUDE);
                bundle.putString("latitude", PARAM_LATITUDE);
                intent.putExtras(bundle);
                intent.setClass(ContactWayActivity.this, BaiduMapActivity.class);
                startActivityForResult(intent, POSITION_COORDINATEADDRESS);
                break;
        }
    }

    /**
     * 发布编辑
     */
    private void doPostSubmit() {
        // Sends every contact field for com_id, empty ones included, exactly as the PARAM_ fields
        // hold them; no client-side checks run in this mode.
        String url = "https://api.hiring.example/api/v1/company_basic/conn/update";
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id", com_id)
                .addParams("contacts", PARAM_CONTACT)//联系人
                .addParams("mobile", PARAM_PHONE)//手机号码
                .addParams("phone", PARAM_LANDLINENUM)//座机号码
                .addParams("fax", PARAM_FAXNO)//传真号码
                .addParams("email", PARAM_EMAILNO)//电子邮件
                .addParams("qq", PARAM_QQ)//qq号码
                .addParams("website", PARAM_COMWEB)//公司网站
                .addParams("region", PARAM_AREA)//地区ID
                .addParams("address", PARAM_ADDRESS)//详细地址
                .addParams("lines", PARAM_BUSROUTE)//乘车路线
                .addParams("longitude", PARAM_LONGITUDE)//坐标地址 经度
                .addParams("latitude", PARAM_LATITUDE)//坐标地址 纬度
                .addParams("coordinate_address", PARAM_COORDINATEADDRESS)//坐标地址
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(ContactWayActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", response + "");
                        frameLayoutAnim.setVisibility(View.GONE);
                        Boolean getJson = ParseJson.parse(ContactWayActivity.this, response);
                        // An accepted response closes the screen; otherwise the overlay is already
                        // hidden and the form stays open.
                        if (getJson) {
                            finish();
                        }
                    }
                });
    }

    /**
     * 确认信息
     */
    private void sureInfo() {
        // Checks run in a fixed order and stop at the first problem with one toast: contact, then
        // at least one of mobile and landline, then region, then address. If any required
        // basic-info field is empty, the method returns with no message and no request. For
        // example, a contact with mobile "" and landline "" shows the mobile-or-landline toast
        // even when the region is also missing.
        if (!"".equals(PARAM_COMNAME) && !"".equals(PARAM_INDUSTRY) && !"".equals(PARAM_NATURE) && !"".equals(PARAM_TIME) && !"".equals(PARAM_STAFF) && !"".equals(PARAM_ABSTRACT)) {
            if (!"".equals(PARAM_CONTACT)) {
                if ("".equals(PARAM_PHONE) && "".equals(PARAM_LANDLINENUM)) {
                    Toast.makeText(ContactWayActivity.this, "手机、座机至少填写一个联系方式", Toast.LENGTH_SHORT).show();
                } else {
                    if (!"".equals(PARAM_AREA)) {
                        if (!"".equals(PARAM_ADDRESS)) {
                            Log.i("======>", PARAM_COMNAME + "," + PARAM_BRAND + "," + PARAM_INDUSTRY + "," + PARAM_NATURE + "," + PARAM_TIME + "," + PARAM_STAFF + "," + PARAM_ABSTRACT);
                            Log.i("======>", PARAM_CONTACT + "," + PARAM_PHONE + "," + PARAM_LANDLINENUM + "," + PARAM_FAXNO + "," + PARAM_EMAILNO + "," + PARAM_QQ + "," + PARAM_COMWEB);
                            Log.i("======>", PARAM_AREA + "," + PARAM_ADDRESS + "," + PARAM_BUSROUTE + "," + PARAM_COORDINATEADDRESS);
                            // The overlay goes up before the request so that either callback can
                            // take it down.
                            frameLayoutAnim.setVisibility(View.VISIBLE);
                            doPost();
                        } else {
                            Toast.makeText(ContactWayActivity.this, "请输入详细地址", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(ContactWayActivity.this, "请输入地区", Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(ContactWayActivity.this, "请输入联系人", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void doPost() {
        // Creates the company from both screens' values in one request; brand, fax, email, qq,
        // website, route and coordinates may be empty, as may one of mobile and landline.
        String url = "https://api.hiring.example/api/v1/company_basic/create";
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("company_name", PARAM_COMNAME)//公司名
                .addParams("brands", PARAM_BRAND)//品牌
                .addParams("industry", PARAM_INDUSTRY)//行业ID
                .addParams("comkind", PARAM_NATURE)//企业性质ID
                .addParams("established", PARAM_TIME)//成立时间
                .addParams("employee_num", PARAM_STAFF)//员工数
                .addParams("profile", PARAM_ABSTRACT)//简介
                .addParams("contacts", PARAM_CONTACT)//联系人
                .addParams("mobile", PARAM_PHONE)//手机号码
                .addParams("phone", PARAM_LANDLINENUM)//座机号码
                .addParams("fax", PARAM_FAXNO)//传真号码
                .addParams("email", PARAM_EMAILNO)//电子邮件
                .addParams("qq", PARAM_QQ)//qq号码
                .addParams("website", PARAM_COMWEB)//公司网站
                .addParams("region", PARAM_AREA)//地区ID
                .addParams("address", PARAM_ADDRESS)//详细地址
                .addParams("lines", PARAM_BUSROUTE)//乘车路线
                .addParams("longitude", PARAM_LONGITUDE)//坐标地址 经度
                .addParams("latitude", PARAM_LATITUDE)//坐标地址 纬度
                .addParams("coordinate_address", PARAM_COORDINATEADDRESS)//坐标地址
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(ContactWayActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", response + "");
                        frameLayoutAnim.setVisibility(View.GONE);
                        Boolean getJson = ParseJson.parse(ContactWayActivity.this, response);
                        if (getJson) {
                            try {
                                JSONObject jsonObject = new JSONObject(response);
                                JSONObject jsonObject_data = jsonObject.optJSONObject("data");
                                // The new id is written to the "user" preferences under com_id.
                                // The com_id field itself is not changed, and commit writes
                                // synchronously, so the value is stored before the welfare screen
                                // starts.
                                String com_id = jsonObject_data.optString("id");//id
                                //保存公司ID
                                SharedPreferences.Editor editor = sharedPreferences.edit();
                                editor.putString("com_id", com_id);
                                editor.commit();
                                //进入公司福利界面
                                Intent intent = new Intent();
                                intent.setClass(ContactWayActivity.this, WelfareActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("title", "公司福利");
                                // The welfare screen gets a title and FROM_REGISTER set to "1";
                                // finishing afterwards removes this screen from the back stack.
                                bundle.putString("FROM_REGISTER", "1");
                                intent.putExtras(bundle);
                                startActivity(intent);
                                ContactWayActivity.this.finish();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without a data intent changes nothing, and resultCode is not checked.
        if (data != null) {
            Bundle bundle = data.getExtras();
            switch (requestCode) {
                case POSITION_CONTACT:
                    // An empty returned content puts the row's hint back in the label and stores
                    // "" in the PARAM_ field; onViewClicked relies on this pairing when it maps
                    // the hint back to empty content.
                    if ("".equals(bundle.getString("content", ""))) {
                        textViewContact.setText("请输入联系人");
                        PARAM_CONTACT = bundle.getString("content", "");
                    } else {
                        textViewContact.setText(bundle.getString("content", ""));
                        PARAM_CONTACT = bundle.getString("content", "");
                    }
                    break;
                case POSITION_PHONE:
                    if ("".equals(bundle.getString("content", ""))) {
                        textViewPhone.setText("请输入手机号码");
                        PARAM_PHONE = bundle.getString("content", "");
                    } else {
                        textViewPhone.setText(bundle.getString("content", ""));
                        PARAM_PHONE = bundle.getString("content", "");
                    }
                    break;
                case POSITION_LANDLINENUM:
                    if ("".equals(bundle.getString("content", ""))) {
                        textViewLandlineNumber.setText("请输入座机号码");
                        PARAM_LANDLINENUM = bundle.getString("content", "");
                    } else {
                        textViewLandlineNumber.setText(bundle.getString("content", ""));
                        PARAM_LANDLINENUM = bundle.getString("content", "");
                    }
                    break;
                case POSITION_FAXNO:
                    if ("".equals(bundle.getString("content", ""))) {
                        textViewFaxNo.setText("请输入传真号码");
                        PARAM_FAXNO = bundle.getString("content", "");
                    } else {
                        textViewFaxNo.setText(bundle.getString("content", ""));
                        PARAM_FAXNO = bundle.getString("content", "");
                    }
                    break;
                case POSITION_EMAILNO:
                    if ("".equals(bundle.getString("content", ""))) {
                        textViewEmailNo.setText("请输入电子邮件");
                        PARAM_EMAILNO = bundle.getString("content", "");
                    } else {
                        textViewEmailNo.setText(bundle.getString("content", ""));
                        PARAM_EMAILNO = bundle.getString("content", "");
                    }
                    break;
                case POSITION_QQ:
                    if ("".equals(bundle.getString("content", ""))) {
                        textViewQq.setText("请输入qq");
                        PARAM_QQ = bundle.getString("content", "");
                    } else {
                        textViewQq.setText(bundle.getString("content", ""));
                        PARAM_QQ = bundle.getString("content", "");
                    }
                    break;
                case POSITION_COMWEB:
                    if ("".equals(bundle.getString("content", ""))) {
                        textViewComWeb.setText("请输入公司网站");
                        PARAM_COMWEB = bundle.getString("content", "");
                    } else {
                        textViewComWeb.setText(bundle.getString("content", ""));
                        PARAM_COMWEB = bundle.getString("content", "");
                    }
                    break;
                case POSITION_ADDRESS:
                    if ("".equals(bundle.getString("content", ""))) {
                        textViewAddress.setText("请输入详细地址");
                        PARAM_ADDRESS = bundle.getString("content", "");
                    } else {
                        textViewAddress.setText(bundle.getString("content", ""));
                        PARAM_ADDRESS = bundle.getString("content", "");
                    }
                    break;
                case POSITION_BUSROUTE:
                    if ("".equals(bundle.getString("content", ""))) {
                        textViewBusRoute.setText("请输入乘车路线");
                        PARAM_BUSROUTE = bundle.getString("content", "");
                    } else {
                        textViewBusRoute.setText(bundle.getString("content", ""));
                        PARAM_BUSROUTE = bundle.getString("content", "");
                    }
                    break;
                case POSITION_COORDINATEADDRESS:
                    // The map result is applied as returned, empty or not, and overwrites the
                    // address, longitude and latitude together.
                    String coordinaeAddress = bundle.getString("content", "");
                    String longitude = bundle.getString("longitude", "");
                    String latitude = bundle.getString("latitude", "");
                    textViewCoordinateAddress.setText(coordinaeAddress);
                    PARAM_COORDINATEADDRESS = coordinaeAddress;
                    PARAM_LONGITUDE = longitude;
                    PARAM_LATITUDE = latitude;
                    break;
            }
        }
    }

    /**
     * 读取保存的地区选择结果
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including after the region picker. When the stored
        // name and id are both non-empty, they replace the region label and PARAM_AREA, and
        // whichever of this and the edit response writes PARAM_AREA last wins.
        SharedPreferences mySharedPosition = this.getSharedPreferences("user", Context.MODE_PRIVATE);
        String nameJson = mySharedPosition.getString("nameJson", "");
        String cidJson = mySharedPosition.getString("cidJson", "");
        String arrayFrom = mySharedPosition.getString("arrayFrom", "");
        if (!"".equals(nameJson) && !"".equals(cidJson)) {
            textViewArea.setText(nameJson);
            PARAM_AREA = cidJson;
            Log.e("onResume===>", nameJson + "," + cidJson);
        }
    }

    //点击手机回退键时触发该方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean defaultValue = false;
        // Only the back key's down event is handled here; other keys go to the superclass. In
        // management mode back just calls onBackPressed. In registration mode it takes two presses
        // within 2000 ms: a press at 10000 ms gives 10000 - 0 > 2000, so it shows the prompt and
        // stores 10000. A second press at 11500 gives 1500, so the activity finishes and
        // System.exit(0) ends the process, while a press at 12500 would prompt again and restart
        // the window.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ("from_manage".equals(from)) {
                onBackPressed();
            } else {
                if (System.currentTimeMillis() - exitTime > 2000) {
                    Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                    exitTime = System.currentTimeMillis();
                } else {
                    finish();
                    System.exit(0);
                }
            }
            // Returning true marks the back event as consumed, so the default back handling does
            // not also run.
            defaultValue = true;
        } else {
            defaultValue = super.onKeyDown(keyCode, event);
        }
        return defaultValue;
    }
}
