/*
 * Shows a company's profile hub, where each row opens an editing screen and the logo row lets the
 * user take or pick a photo that is cropped, compressed and uploaded as the new logo. onCreate
 * binds the views and sets up the title bar. initView draws the placeholder logo and builds the
 * action sheet, and initData reads the stored token plus the logo and certification extras. A
 * sheet choice configures the TakePhoto helper and starts capture or gallery; takeSuccess then
 * passes the images to showImg, which sets filepath and calls doPost. On a successful upload, the
 * returned logo name is saved to the user preferences and drawn.
 */
package com.galvazo.ywkjee.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.Gson;
import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.CircleTransform;
import com.galvazo.ywkjee.Util.ParseJson;
import com.galvazo.ywkjee.model.LogoPOJO;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;

public class EnterpriseDataActivity extends TakePhotoActivity implements OnItemClickListener {

    @InjectView(R.id.imageView_enterprise_logo)
    ImageView imageViewEnterpriseLogo;
    @InjectView(R.id.relativeLayout_enterprise_logo)
    RelativeLayout relativeLayoutEnterpriseLogo;
    @InjectView(R.id.relativeLayout_basic_information)
    RelativeLayout relativeLayoutBasicInformation;
    @InjectView(R.id.relativeLayout_contact_way)
    RelativeLayout relativeLayoutContactWay;
    @InjectView(R.id.relativeLayout_corporate_welfare)
    RelativeLayout relativeLayoutCorporateWelfare;
    @InjectView(R.id.relativeLayout_company_departments)
    RelativeLayout relativeLayoutCompanyDepartments;
    @InjectView(R.id.relativeLayout_enterprise_photo)
    RelativeLayout relativeLayoutEnterprisePhoto;
    @InjectView(R.id.relativeLayout_searcher)
    RelativeLayout relativeLayoutSearcher;
    @InjectView(R.id.textView_cert_status)
    TextView textViewCertStatus;
    @InjectView(R.id.relativeLayout_enterprise_authentication)
    RelativeLayout relativeLayoutEnterpriseAuthentication;
    @InjectView(R.id.base_backLayout)
    RelativeLayout baseBackLayout;
    @InjectView(R.id.textView_Title)
    TextView textViewTitle;
    @InjectView(R.id.textView_titleLeft)
    TextView textViewTitleLeft;


    /**
     * Obtained from the TakePhotoActivity base in onCreate and reused for every pick. Its
     * compression and options are reapplied before each one.
     */
    private TakePhoto takePhoto;
    private AlertView alertAvatar;
    /**
     * File name relative to the upload folder. It is left empty when no extra is given, which
     * keeps the placeholder.
     */
    private String url_logo = "";
    private SharedPreferences sharedPreferences;
    /**
     * Sent as a bearer token with the upload. It is empty if the user preferences hold none.
     */
    private String api_token;
    private String cert_status = "0";
    /**
     * doPost reads this right after showImg sets it, so it names the file from the latest
     * successful pick.
     */
    private File filepath;
    private String Avatarpath = "/sdcard/ywkj/ywkjavatar/";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enterprise_data);
        ButterKnife.inject(this);

        takePhoto = getTakePhoto();
        textViewTitle.setText("企业资料");
        textViewTitleLeft.setVisibility(View.GONE);
        baseBackLayout.setVisibility(View.VISIBLE);
        baseBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EnterpriseDataActivity.this.onBackPressed();
            }
        });
        // initView loads the placeholder first. initData's later load into the same ImageView
        // replaces it when a logo name is given.
        initView();

        initData();
    }

    /**
     * Draws the default avatar as a circle, then builds the logo action sheet. Its item positions
     * 0 and 1 mean camera and gallery, and the choice is delivered to this activity's onItemClick.
     */
    private void initView() {
        Picasso.with(this)
                .load(R.mipmap.default_avatar)
                .transform(new CircleTransform())
                .into(imageViewEnterpriseLogo);

        //上传LOGO弹出框
        alertAvatar = new AlertView("上传企业LOGO", null, "取消", null, new String[]{"拍照", "从相册中选择"}, this, AlertView.Style.ActionSheet, this);


    }

    private void initData() {
        sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        api_token = sharedPreferences.getString("api_token", "");

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        if (extras != null) {

            url_logo = extras.getString("url_logo", "");
            // A missing certification extra gives "", which, like "0", leaves the label as the
            // layout sets it. Only "1" marks the company as certified.
            cert_status = extras.getString("cert_status", "");

            // The logo name is appended to the upload folder path and drawn in a circle, like the
            // placeholder.
            if (!"".equals(url_logo)) {
                Picasso.with(this)
                        .load("http://www.recruit-app.example/upload/" + url_logo)
                        .transform(new CircleTransform())
                        .into(imageViewEnterpriseLogo);
            }

            if ("1".equals(cert_status)) {
                textViewCertStatus.setText("已认证");
            }
        }

    }


    @OnClick({R.id.relativeLayout_enterprise_logo, R.id.relativeLayout_basic_information,
            R.id.relativeLayout_contact_way, R.id.relativeLayout_corporate_welfare,
            R.id.relativeLayout_company_departments, R.id.relativeLayout_enterprise_photo,
            R.id.relativeLayout_searcher, R.id.relativeLayout_enterprise_authentication})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The basic, contact, welfare, departments and searcher rows tag the started screen with
        // from = from_manage, and the last three also pass a title. The logo row opens the sheet
        // instead of a screen.
        switch (view.getId()) {
            case R.id.relativeLayout_enterprise_logo:
                showAvatarAlert();
                break;
            case R.id.relativeLayout_basic_information:
                bundle.putString("from", "from_manage");
                intent.putExtras(bundle);
                intent.setClass(this, BasicInformationActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_contact_way:
                bundle.putString("from", "from_manage");
                intent.putExtras(bundle);
                intent.setClass(this, ContactWayActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_corporate_welfare:
                bundle.putString("from", "from_manage");
                bundle.putString("title", "公司福利");
                intent.putExtras(bundle);
                intent.setClass(this, WelfareActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_company_departments:
                bundle.putString("title", "公司部门");
                bundle.putString("from", "from_manage");
                intent.putExtras(bundle);
                intent.setClass(this, DepartmentActivity.class);
                startActivity(intent);
                break;
            // The photo and authentication screens are started without extras, so the bundle is
            // not attached.
            case R.id.relativeLayout_enterprise_photo:
                intent.setClass(this, AlbumActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_searcher:
                bundle.putString("title", "搜索器");
                bundle.putString("from", "from_manage");
                intent.putExtras(bundle);
                intent.setClass(this, SearcherActivity.class);
                startActivity(intent);
                break;
            case R.id.relativeLayout_enterprise_authentication:
                intent.setClass(this, AuthenticationActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void showAvatarAlert() {
        alertAvatar.show();
    }

    @Override
    public void onItemClick(Object o, int position) {
        // Only the logo sheet is handled. The result goes to a fresh file under temp on external
        // storage, named by the current millisecond time, and the folder is created if absent.
        if (o == alertAvatar) {
            File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
            if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
            Uri imageUri = Uri.fromFile(file);
            // Compression and options are set on every pick, before the capture or gallery call
            // that uses them.
            configCompress(takePhoto);
            configTakePhotoOption(takePhoto);
            // Position 0 takes a new photo and 1 picks from the gallery, both cropped with the
            // same options. The cancel position only closes the sheet.
            if (position == 0) {
                takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
            } else if (position == 1) {
                takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
            } else if (position == AlertView.CANCELPOSITION) {
                alertAvatar.dismiss();
            }
        }

    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        // Turns off the library's own gallery and its image correction option.
        builder.setWithOwnGallery(false);
        builder.setCorrectImage(false);
        takePhoto.setTakePhotoOptions(builder.create());
    }

    private void configCompress(TakePhoto takePhoto) {

        // Limits the compressed output to a maximum size of 102400 and a maximum pixel size of
        // 800, keeping the raw file as well.
        CompressConfig.Builder builder = new CompressConfig.Builder().setMaxSize(Integer.parseInt("102400")).setMaxPixel(
                Integer.parseInt("800") >= Integer.parseInt("800") ? Integer.parseInt("800") : Integer.parseInt("800"))
                .enableReserveRaw(true);
        takePhoto.onEnableCompress(builder.create(), true);

    }

    private CropOptions getCropOptions() {
        int height = Integer.parseInt("800");
        int width = Integer.parseInt("800");

        CropOptions.Builder builder = new CropOptions.Builder();

        // An aspect of 800 by 800 gives a square crop, and setWithOwnCrop(false) avoids the
        // library's own cropper.
        builder.setAspectX(width).setAspectY(height);
        builder.setWithOwnCrop(false);
        return builder.create();
    }


    @Override
    public void takeCancel() {
        // Cancel and failure only defer to the base class, so no upload happens and the current
        // logo stays.
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Only a successful pick leads to an upload.
        showImg(result.getImages());
    }

    private void showImg(ArrayList<TImage> images) {
        // Uploads only when the image count is odd, using the last image's compressed path. For
        // example, one cropped photo gives size 1, so index 0 is used; a count of 2 uploads
        // nothing.
        if (images.size() % 2 == 1) {
            filepath = new File(images.get(images.size() - 1).getCompressPath());

            doPost();

        }
    }

    private void doPost() {
        String url = "https://www.recruit-app.example/api/v1/company_basic/logo";
        // Posts the file as a multipart part named file with the file name avatar.png, authorised
        // with the stored token and asking for a JSON reply.
        OkHttpUtils.post()

                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addFile("file", "avatar.png", filepath)
                .url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A transport error only shows a short failure toast, and the shown logo is
                // unchanged.
                Toast.makeText(EnterpriseDataActivity.this, "操作失败", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("----->", "" + response);
                // ParseJson decides whether the reply counts as success. Only then is the body
                // mapped to LogoPOJO.
                final Boolean getJson = ParseJson.parse(EnterpriseDataActivity.this, response);

                if (getJson) {
                    Gson gson = new Gson();
                    LogoPOJO result = gson.fromJson(response, LogoPOJO.class);

                    SharedPreferences mySharedPreferences = getSharedPreferences("user",
                            MODE_PRIVATE);
                    SharedPreferences.Editor editor = mySharedPreferences.edit();
                    // The new logo name goes into the same user preferences the token comes from.
                    // commit writes it synchronously before the image is reloaded.
                    editor.putString("logo", result.getData().getLogo());

                    editor.commit();

                    Picasso.with(EnterpriseDataActivity.this)
                            .load("http://www.recruit-app.example/upload/" + result.getData().getLogo())
                            .transform(new CircleTransform())
                            .into(imageViewEnterpriseLogo);
                }
            }
        });
    }
}
