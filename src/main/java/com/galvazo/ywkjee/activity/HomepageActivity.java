/*
 * Shows a company profile page. It reads a token and a company id saved in the "user" preferences,
 * posts them to the company endpoint, and fills the header, description, contact rows and job list
 * from the JSON reply. onCreate fixes the order: set the layout, bind the views, load the request
 * inputs, then build the view, which ends by starting the request. A full-screen overlay stays up
 * until the request fails or ParseJson.parse accepts the reply. The parsed reply is kept in fields
 * that FillData reads.
 */
package com.galvazo.ywkjee.activity;

import android.content.SharedPreferences;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.CircleTransform;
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

public class HomepageActivity extends BaseActivity {

    @InjectView(R.id.imageView_homepage_bg)
    ImageView imageViewHomepageBg;
    @InjectView(R.id.imageView_resume_avatar)
    ImageView imageViewResumeAvatar;
    @InjectView(R.id.textView_homepage_comName)
    TextView textViewHomepageComName;
    @InjectView(R.id.textView_homepage_comData)
    TextView textViewHomepageComData;
    @InjectView(R.id.textView_homepage_comWelfare)
    TextView textViewHomepageComWelfare;
    @InjectView(R.id.textView_homepage_comIntroduce)
    TextView textViewHomepageComIntroduce;
    @InjectView(R.id.textView_homepage_contacts)
    TextView textViewHomepageContacts;
    @InjectView(R.id.textView_homepage_mobile)
    TextView textViewHomepageMobile;
    @InjectView(R.id.textView_homepage_phone)
    TextView textViewHomepagePhone;
    @InjectView(R.id.textView_homepage_email)
    TextView textViewHomepageEmail;
    @InjectView(R.id.textView_homepage_qq)
    TextView textViewHomepageQq;
    @InjectView(R.id.textView_homepage_area)
    TextView textViewHomepageArea;
    @InjectView(R.id.textView_homepage_address)
    TextView textViewHomepageAddress;
    @InjectView(R.id.textView_homepage_busLine)
    TextView textViewHomepageBusLine;
    @InjectView(R.id.myListView_homepage_position)
    MyListView myListViewHomepagePosition;
    @InjectView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    @InjectView(R.id.relativeLayout_homepage_mobile)
    RelativeLayout relativeLayoutHomepageMobile;
    @InjectView(R.id.relativeLayout_homepage_phone)
    RelativeLayout relativeLayoutHomepagePhone;
    @InjectView(R.id.relativeLayout_homepage_email)
    RelativeLayout relativeLayoutHomepageEmail;
    @InjectView(R.id.relativeLayout_homepage_qq)
    RelativeLayout relativeLayoutHomepageQq;
    @InjectView(R.id.relativeLayout_homepage_position)
    RelativeLayout relativeLayoutHomepagePosition;
    /**
     * Request inputs, assigned in initData and read by doPost.
     */
    private String api_token = "";
    private String com_id = "";
    private String url = "";


    /**
     * Set only after a reply passes ParseJson.parse; FillData reads data and listPosition
     * unchecked, so it must run after that assignment.
     */
    private HomepagePOJO.DataBean data;
    private HomepagePOJO result;
    /**
     * Replaced by the reply's job list, not appended to.
     */
    private List<HomepagePOJO.DataBean.CompanyJobBean> listPosition = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepage);
        // Must follow setContentView so the ids resolve, and precede initView, which uses the
        // bound fields at once.
        ButterKnife.inject(this);
        // Runs before initView because initView ends in doPost, which reads url, api_token and
        // com_id.
        initData();
        initView();
    }


    private void initData() {

        url = "https://www.jobsite.example/api/v1/company_basic/show";
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        api_token = sharedPreferences.getString("api_token", "");
        com_id = sharedPreferences.getString("com_id", "");
    }

    private void initView() {
        setBackBtn();
        setTitle("公司主页");

        //获取屏幕尺寸
        Point point = new Point();
        WindowManager wm = getWindowManager();
        wm.getDefaultDisplay().getSize(point);
        int originalWidth = point.x;
        // The banner height is 54% of the display width in pixels, truncated by the cast: 1080 *
        // 0.54 = 583.2, which becomes 583.
        int picHeight = (int) (originalWidth * 0.54);
        //设置头像背景比例
        RelativeLayout.LayoutParams lp_pic = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, picHeight);
        // Only the height is derived and the width matches the parent, so the banner keeps the
        // same aspect ratio on every screen.
        imageViewHomepageBg.setLayoutParams(lp_pic);

        //设置公司头像
        Picasso.with(this).load(R.mipmap.default_avatar).transform(new CircleTransform()).into(imageViewResumeAvatar);

        frameLayoutAnim.setVisibility(View.VISIBLE);
        //设置加动画后输入框不可击
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            // The body is empty, but registering the listener makes the overlay clickable, so it
            // consumes taps that would otherwise reach the views beneath it.
            @Override
            public void onClick(View v) {

            }
        });

        doPost();


    }

    /**
     * Sends the company id as a parameter and the saved token as a Bearer Authorization header.
     * The StringCallback alone decides when the overlay is hidden and when FillData runs.
     */
    private void doPost() {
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
                        // A failed request hides the overlay and shows a short toast, leaving the
                        // views at their defaults.
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(HomepageActivity.this, "操作失败", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", "" + response);
                        // When parse returns false, nothing further happens here and the overlay
                        // stays visible.
                        Boolean getJson = ParseJson.parse(HomepageActivity.this, response);
                        if (getJson) {
                            frameLayoutAnim.setVisibility(View.GONE);

                            Gson gson = new Gson();
                            result = gson.fromJson(response, HomepagePOJO.class);
                            data = result.getData();
                            // FillData takes the job list from this field rather than as a
                            // parameter, so it must be assigned before the call.
                            listPosition = data.getCompany_job();
                            FillData();
                        }
                    }
                });
    }

    /**
     * Optional items (the logo, the four contact values and the job list) change views only when
     * they are non-empty; the other text views are always set.
     */
    private void FillData() {

        // The logo is a file name appended to the upload path; without one, the default avatar set
        // in initView stays.
        if (!"".equals(data.getLogo()) && data.getLogo() != null) {
            Picasso.with(this).load("http://www.jobsite.example/upload/" + data.getLogo()).transform(new CircleTransform()).into(imageViewResumeAvatar);
        }
        textViewHomepageComName.setText(data.getCompany_name());
        // Joins four descriptors with " | ", so "IT", "Private", "50-99" and "2010" give "IT |
        // Private | 50-99 | 2010".
        textViewHomepageComData.setText(
                data.getIndustry_name() + " | " + data.getComkind_name() + " | " + data.getEmployee_num_name() + " | " + data.getEstablished_name());
        textViewHomepageComWelfare.setText("福利: " + data.getTemptation());
        textViewHomepageComIntroduce.setText(data.getProfile());
        textViewHomepageContacts.setText(data.getContacts());
        if (!"".equals(data.getMobile()) && data.getMobile() != null) {
            // A row is made visible only here. Without a value it keeps the layout's visibility,
            // as the phone, email and QQ rows below do.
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
        // An empty job list leaves the list with no adapter and its row at the layout's
        // visibility.
        if (listPosition.size() > 0) {
            MyListViewComPositionAdapter myListViewComPositionAdapter = new MyListViewComPositionAdapter(this, listPosition);
            myListViewHomepagePosition.setAdapter(myListViewComPositionAdapter);
            relativeLayoutHomepagePosition.setVisibility(View.VISIBLE);
        }


    }
}
