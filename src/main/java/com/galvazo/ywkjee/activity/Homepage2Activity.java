/*
 * Shows a company's profile page. On creation it binds its views, reads a token and a company id
 * from the "user" shared preferences, shows a loading overlay and posts the id to a company
 * endpoint. ParseJson checks the JSON reply, Gson turns it into a HomepagePOJO, and FillData
 * copies its fields into the text views, the welfare tags and the job list. The callback writes
 * result, data and listPosition before FillData reads them.
 */
package com.galvazo.ywkjee.activity;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import co.lujun.androidtagview.TagContainerLayout;

import com.google.gson.Gson;
import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.ParseJson;
import com.galvazo.ywkjee.adapter.MyListViewComPositionAdapter;
import com.galvazo.ywkjee.model.HomepagePOJO;
import com.galvazo.ywkjee.view.MyListView;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class Homepage2Activity extends BaseActivity {

    /**
     * FillData puts the industry name into this view.
     */
    @InjectView(R.id.textView_comName2)
    TextView textViewComName2;
    // 头像
    @InjectView(R.id.imageView_resume_avatar)
    ImageView imageViewResumeAvatar;
    // 公司名
    @InjectView(R.id.textView_comName)
    TextView textViewComName;
    // 公司类型
    @InjectView(R.id.textView_comNature)
    TextView textViewComNature;
    // 公司人数
    @InjectView(R.id.textView_comNum)
    TextView textViewComNum;
    // 成立时间
    @InjectView(R.id.textView_comYear)
    TextView textViewComYear;
    // 公司福利
    @InjectView(R.id.tagcontainerLayout_allWelfare)
    TagContainerLayout tagcontainerLayoutAllWelfare;
    // 公司简介Icon
    @InjectView(R.id.textView_homepage_comIntroduceIcon)
    TextView textViewHomepageComIntroduceIcon;
    // 公司简介
    @InjectView(R.id.textView_homepage_comIntroduce)
    TextView textViewHomepageComIntroduce;
    // 联系方式Icon
    @InjectView(R.id.textView_homepage_contactIcon)
    TextView textViewHomepageContactIcon;
    // 联系人
    @InjectView(R.id.textView_homepage_contacts)
    TextView textViewHomepageContacts;
    @InjectView(R.id.relativeLayout_homepage_contacts)
    RelativeLayout relativeLayoutHomepageContacts;
    // 手机号
    @InjectView(R.id.textView_homepage_mobile)
    TextView textViewHomepageMobile;
    /**
     * FillData only ever switches the mobile, phone, email and qq rows to VISIBLE, and only when
     * the matching value is non-null and non-empty. Any other state comes from the layout.
     */
    @InjectView(R.id.relativeLayout_homepage_mobile)
    RelativeLayout relativeLayoutHomepageMobile;
    // 座机
    @InjectView(R.id.textView_homepage_phone)
    TextView textViewHomepagePhone;
    @InjectView(R.id.relativeLayout_homepage_phone)
    RelativeLayout relativeLayoutHomepagePhone;
    // 邮箱
    @InjectView(R.id.textView_homepage_email)
    TextView textViewHomepageEmail;
    @InjectView(R.id.relativeLayout_homepage_email)
    RelativeLayout relativeLayoutHomepageEmail;
    // QQ
    @InjectView(R.id.textView_homepage_qq)
    TextView textViewHomepageQq;
    @InjectView(R.id.relativeLayout_homepage_qq)
    RelativeLayout relativeLayoutHomepageQq;
    @InjectView(R.id.relativeLayout_homepage_contact)
    RelativeLayout relativeLayoutHomepageContact;
    // 公司地址Icon
    @InjectView(R.id.textView_homepage_addressIcon)
    TextView textViewHomepageAddressIcon;
    // 所在地区
    @InjectView(R.id.textView_homepage_area)
    TextView textViewHomepageArea;
    @InjectView(R.id.relativeLayout_homepage_area)
    RelativeLayout relativeLayoutHomepageArea;
    // 详细地址
    @InjectView(R.id.textView_homepage_address)
    TextView textViewHomepageAddress;
    @InjectView(R.id.relativeLayout_homepage_address)
    RelativeLayout relativeLayoutHomepageAddress;
    // 公交路线
    @InjectView(R.id.textView_homepage_busLine)
    TextView textViewHomepageBusLine;
    @InjectView(R.id.relativeLayout_homepage_busLine)
    RelativeLayout relativeLayoutHomepageBusLine;
    @InjectView(R.id.relativeLayout_homepage_comAddress)
    RelativeLayout relativeLayoutHomepageComAddress;
    // 在招职位Icon
    @InjectView(R.id.textView_homepage_positioIcon)
    TextView textViewHomepagePositioIcon;
    @InjectView(R.id.myListView_homepage_position)
    MyListView myListViewHomepagePosition;
    @InjectView(R.id.relativeLayout_homepage_position)
    RelativeLayout relativeLayoutHomepagePosition;
    @InjectView(R.id.scrollview_homepage)
    ScrollView scrollviewHomepage;
    // 动画效果
    @InjectView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;

    private HomepagePOJO result;//解析后的实体类
    // 在招职位信息
    private List<HomepagePOJO.DataBean.CompanyJobBean> listPosition = new ArrayList<>();
    /**
     * This is the data part of result. It stays null until onResponse assigns it, so FillData may
     * only run after that.
     */
    private HomepagePOJO.DataBean data;

    /**
     * The values start empty. If the stored token is empty, the header still reads "Bearer " and
     * an empty id is still posted.
     */
    private String api_token = "";
    private String com_id = "";
    private String url = "";// 请求的url地址
    /**
     * FillData appends the welfare tags to this list rather than replacing its contents, so each
     * call adds to whatever the list already holds.
     */
    private ArrayList<String> listAllWelfare = new ArrayList<>();// 标签数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepage2);
        // Needs setContentView to have run first, or the required lookups fail.
        ButterKnife.inject(this);

        // initData has to run before initView, since initView ends by sending the request built
        // from url, api_token and com_id.
        initData();
        initView();
    }

    private void initData() {
        url = "https://www.jobsite.example/api/v1/company_basic/show";
        // If either key is absent, the lookup gives an empty string rather than null.
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        api_token = sharedPreferences.getString("api_token", "");
        com_id = sharedPreferences.getString("com_id", "");
    }

    private void initView() {
        // 初始化返回按钮
        setBackBtn();
        setTitle("公司主页");

        // The four icon TextViews show glyphs from this bundled font, so they only render as icons
        // once this typeface is applied.
        Typeface iconFont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        textViewHomepageComIntroduceIcon.setTypeface(iconFont);
        textViewHomepageContactIcon.setTypeface(iconFont);
        textViewHomepageAddressIcon.setTypeface(iconFont);
        textViewHomepagePositioIcon.setTypeface(iconFont);

        // The default avatar appears at once. FillData replaces it whenever the logo value is not
        // the empty string.
        Picasso.with(this).load(R.mipmap.default_avatar).into(imageViewResumeAvatar);

        // 显示加载动画
        frameLayoutAnim.setVisibility(View.VISIBLE);
        // 拦截点击，加载时不响应
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            // The empty listener makes the overlay clickable, so taps land on it and do not reach
            // the views beneath while it is shown.
            @Override
            public void onClick(View v) {
            }
        });

        // The request runs asynchronously, so onCreate returns before any data is shown.
        doPost();
    }

    private void doPost() {
        // Sends the company id as the form parameter id, the stored token as a bearer
        // Authorization header, and a JSON Accept header.
        OkHttpUtils.post().url(url).addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token).addParams("id", com_id).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // When the request fails, the overlay is removed so the screen responds
                        // again, and a short toast appears. result, data and the views keep their
                        // initial values.
                        frameLayoutAnim.setVisibility(View.GONE);
                        // 操作失败
                        Toast.makeText(Homepage2Activity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        // ParseJson.parse decides whether the reply counts as a success. Only then
                        // is the overlay hidden and the body parsed; otherwise this callback
                        // changes nothing.
                        Boolean getJson = ParseJson.parse(Homepage2Activity.this, response);
                        if (getJson) {
                            frameLayoutAnim.setVisibility(View.GONE);
                            // 解析data
                            Gson gson = new Gson();
                            // Gson parses the whole response string into HomepagePOJO. Its data
                            // and company_job parts are kept in fields for FillData.
                            result = gson.fromJson(response, HomepagePOJO.class);
                            data = result.getData();
                            listPosition = data.getCompany_job();

                            // 将数据填充到View上
                            FillData();
                        }
                    }
                });
    }

    /**
     * Copies data into the views. The name, type, size, year, profile, contact person, area,
     * address and bus-line texts are always set. The logo, welfare tags, the four contact rows and
     * the job list are each applied only when their check passes.
     */
    private void FillData() {
        if (!"".equals(data.getLogo())){
            Picasso.with(this).load("http://www.jobsite.example/upload/" + data.getLogo()).into(imageViewResumeAvatar);
        }
        textViewComName.setText(data.getCompany_name());
        textViewComName2.setText(data.getIndustry_name());
        textViewComNature.setText(data.getComkind_name());
        textViewComNum.setText(data.getEmployee_num_name());
        textViewComYear.setText(data.getEstablished_name());
        String temptation = data.getTemptation();
        if (!"".equals(temptation) && temptation != null) {
            // The welfare string is split on commas: "a,b,c" becomes three tags, and a value
            // without a comma becomes a single tag. Trailing empty pieces are dropped, so "a,b,"
            // gives two tags.
            String[] temp = temptation.split(",");
            for (int i = 0; i < temp.length; i++) {
                listAllWelfare.add(temp[i]);
            }
            tagcontainerLayoutAllWelfare.setTags(listAllWelfare);
        }


        textViewHomepageComIntroduce.setText(data.getProfile());
        textViewHomepageContacts.setText(data.getContacts());
        if (!"".equals(data.getMobile()) && data.getMobile() != null) {
            relativeLayoutHomepageMobile.setVisibility(View.VISIBLE);
            textViewHomepageMobile.setText(data.getMobile());
        }
        if (!"".equals(data.getPhone()) && data.getPhone() != null) {
            relativeLayoutHomepagePhone.setVisibility(View.VISIBLE);
            textViewHomepagePhone.setText(data.getPhone());
        }
        if (!"".equals(data.getEmail()) && data.getEmail() != null) {
            relativeLayoutHomepageEmail.setVisibility(View.VISIBLE);
            textViewHomepageEmail.setText(data.getEmail());
        }
        if (!"".equals(data.getQq()) && data.getQq() != null) {
            relativeLayoutHomepageQq.setVisibility(View.VISIBLE);
            textViewHomepageQq.setText(data.getQq());
        }

        textViewHomepageArea.setText(data.getRegion_name());
        textViewHomepageAddress.setText(data.getAddress());
        textViewHomepageBusLine.setText(data.getLines());

        // ListView填充
        if (listPosition.size() > 0) {
            // The adapter is set and the job section shown only when there is at least one job.
            // With an empty list, the section keeps its layout visibility.
            MyListViewComPositionAdapter myListViewComPositionAdapter = new MyListViewComPositionAdapter(this, listPosition);
            myListViewHomepagePosition.setAdapter(myListViewComPositionAdapter);
            relativeLayoutHomepagePosition.setVisibility(View.VISIBLE);
        }

    }

}
