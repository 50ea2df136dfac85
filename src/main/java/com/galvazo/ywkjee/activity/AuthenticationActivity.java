/*
 * Screen where a company enters its name and a license image for certification and saves them to a
 * server. On start it reads an API token from shared preferences and posts to the edit endpoint.
 * If the reply has a data object, the screen fills the name and image and sets STATUS to update
 * mode; otherwise STATUS stays in create mode. The name row opens EditSActivity, whose text comes
 * back through onActivityResult. The add row opens a camera or gallery sheet, and the cropped,
 * compressed image comes back through takeSuccess into filepath. Save posts a multipart request to
 * the create or update endpoint according to STATUS. Both the back key and the back layout ask for
 * confirmation before leaving.
 */
package com.galvazo.ywkjee.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnDismissListener;
import com.bigkoo.alertview.OnItemClickListener;
import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.ParseJson;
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

import org.json.JSONException;
import org.json.JSONObject;

public class AuthenticationActivity extends TakePhotoActivity implements OnItemClickListener,OnDismissListener {

    private AlertView alertAuthentication; // 上传logo弹出框
    /**
     * Taken from getTakePhoto in initView, so it is null until onCreate has run. onItemClick
     * configures it again before every pick.
     */
    private TakePhoto takePhoto;
    /**
     * Confirmation dialog shown by both the back key and the back layout. Its "确定" button at
     * position 0 closes the screen.
     */
    private AlertView alertBack;
    @InjectView(R.id.textView_titleLeft)
    TextView textViewTitleLeft;
    @InjectView(R.id.base_backLayout)
    RelativeLayout baseBackLayout;
    @InjectView(R.id.textView_Title)
    TextView textViewTitle;
    @InjectView(R.id.textView_titleRight)
    TextView textViewTitleRight;
    @InjectView(R.id.textView_com_name)
    TextView textViewComName;
    @InjectView(R.id.relativeLayout_com_name)
    RelativeLayout relativeLayoutComName;
    @InjectView(R.id.imageView_com_authentication)
    ImageView imageViewComAuthentication;
    @InjectView(R.id.textView_com_authenticationAdd)
    TextView textViewComAuthenticationAdd;
    @InjectView(R.id.relativeLayout_com_authenticationAdd)
    RelativeLayout relativeLayoutComAuthenticationAdd;
    @InjectView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    /**
     * Empty until initData assigns them. Every request reads them, so initData must run before any
     * post.
     */
    private String urlEdit = "";
    private String urlCreate = "";
    private String urlUpdate = "";
    private String api_token = "";
    /**
     * Company name sent in create and update requests. It is seeded from the edit reply and
     * replaced by whatever EditSActivity returns, including an empty string.
     */
    private String PARAM_COMNAME = "";
    private int IS_CREATE = 0;
    private int IS_UPDATE = 1;
    /**
     * Starts at 0, which equals IS_CREATE. If the edit request fails or is still pending when save
     * is pressed, the create endpoint is used.
     */
    private int STATUS = 0;
    /**
     * Filled from the edit reply's "id" and sent only by doPostUpdate. It stays empty in create
     * mode.
     */
    private String id_authentication = "";
    private String company_name = "";
    /**
     * Set only by showImg once an image is picked. While it is null, save just closes the screen
     * and posts nothing.
     */
    private File filepath = null;
    /**
     * Default avatar shown at start, and used as the fallback when the license image fails to
     * load.
     */
    private int resourceId;
    /**
     * Request code for the name editor, matched in onActivityResult.
     */
    private static final int POSITION_NAME = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        // Injection must follow setContentView because the views are looked up in the inflated
        // layout. initData must precede initView because initView immediately calls doPostInit,
        // which needs urlEdit and api_token.
        ButterKnife.inject(this);
        initData();
        initView();
    }

    private void initData() {
        urlCreate = "https://www.recruit-site.example/api/v1/company_basic/company_certification/create";
        urlEdit = "https://www.recruit-site.example/api/v1/company_basic/company_certification/edit";
        urlUpdate = "https://www.recruit-site.example/api/v1/company_basic/company_certification/update";
        SharedPreferences setting = getSharedPreferences("user", Context.MODE_PRIVATE);
        // Defaults to an empty string when no token is stored, which makes the header just "Bearer
        // ".
        api_token = setting.getString("api_token", "");
    }

    private void initView() {
        takePhoto = getTakePhoto();
        textViewTitle.setText("企业认证");
        textViewTitleRight.setText("保存");
        textViewTitleLeft.setVisibility(View.GONE);
        baseBackLayout.setVisibility(View.VISIBLE);
        resourceId = (R.mipmap.default_avatar);
        Picasso.with(this).load(resourceId).into(imageViewComAuthentication);
        // Action sheet: its other-button positions 0 and 1 map to camera and gallery in
        // onItemClick, and cancel maps to AlertView.CANCELPOSITION.
        alertAuthentication = new AlertView("上传企业LOGO", null, "取消", null, new String[]{"拍照", "从相册中选择"}, this, AlertView.Style.ActionSheet, this);
        alertBack = new AlertView("提示", "信息未保存,请确认是否退出", "取消", new String[]{"确定"}, null, this, AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);
        baseBackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertBack.show();
            }
        });
        // The loading overlay covers the screen until one of the request callbacks hides it.
        frameLayoutAnim.setVisibility(View.VISIBLE);
        doPostInit();
    }

    private void doPostInit() {
        OkHttpUtils.post().url(urlEdit).addHeader("Accept", "application/json").addHeader("Authorization", "Bearer " + api_token).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                frameLayoutAnim.setVisibility(View.GONE);
                Toast.makeText(AuthenticationActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("----->", "" + response);
                frameLayoutAnim.setVisibility(View.GONE);
                // Fields are read only when ParseJson.parse accepts the response. If it does not,
                // STATUS keeps its earlier value and the views keep their defaults.
                Boolean getJson = ParseJson.parse(AuthenticationActivity.this,response);
                if (getJson){
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // A non-null "data" object means a certification already exists, so a
                        // later save goes to the update endpoint with its id. An absent or null
                        // data switches to create.
                        if (jsonObject.optJSONObject("data")!=null){
                            STATUS = IS_UPDATE;
                            JSONObject jsonObject_data = jsonObject.optJSONObject("data");
                            id_authentication = jsonObject_data.optString("id","");
                            company_name = jsonObject_data.optString("company_name","");
                            String license = jsonObject_data.optString("license","");
                            String status = jsonObject_data.optString("status","");
                            textViewComName.setText(company_name);
                            PARAM_COMNAME = company_name;
                            // "license" is treated as a file name under the upload path. An empty
                            // value, or any load failure, shows resourceId instead.
                            Picasso.with(AuthenticationActivity.this).load("http://www.recruit-site.example/upload/"+license).error(resourceId).into(imageViewComAuthentication);
                        }else{
                            STATUS = IS_CREATE ;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onDismiss(Object alert) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the press of the back key is consumed, so the dialog shows once per press and the
        // screen never closes without going through alertBack.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            alertBack.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.relativeLayout_com_name, R.id.imageView_com_authentication, R.id.relativeLayout_com_authenticationAdd,R.id.textView_titleRight})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.relativeLayout_com_name:
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The editor receives every value as a string, including the number.
                bundle.putString("num","60");
                bundle.putString("title","公司名称");
                bundle.putString("hint","请输入公司名称");
                // The placeholder text counts as no name, so the editor opens empty instead of
                // with the placeholder.
                if (("请输入公司名称").equals(textViewComName.getText().toString())){
                    bundle.putString("content","");
                }else {
                    bundle.putString("content",textViewComName.getText().toString());
                }
                intent.putExtras(bundle);
                intent.setClass(this,EditSActivity.class);
                startActivityForResult(intent,POSITION_NAME);
                break;
            case R.id.imageView_com_authentication:
                // The image is bound for clicks but does nothing here. Picking an image goes
                // through the add row.
                break;
            case R.id.relativeLayout_com_authenticationAdd:
                alertAuthentication.show();
                break;
            case R.id.textView_titleRight:
                // The overlay is shown before the check. When no image was chosen, the screen
                // closes without sending the name.
                frameLayoutAnim.setVisibility(View.VISIBLE);
                if (filepath != null){
                    // STATUS decides the endpoint. For example, after an edit reply with data,
                    // STATUS is 1 and doPostUpdate runs.
                    if (STATUS == IS_UPDATE){
                        doPostUpdate();
                    }else if (STATUS ==IS_CREATE){
                        doPostCreate();
                    }
                }else{
                    finish();
                }
                break;
        }
    }

    /**
     * Multipart post carrying the certification id, the current name and the picked file, always
     * uploaded as "authentication.png" whatever its real name.
     */
    private void doPostUpdate() {
        OkHttpUtils.post().url(urlUpdate).addHeader("Accept", "application/json").addHeader("Authorization", "Bearer " + api_token)
                .addParams("id",id_authentication).addParams("company_name", PARAM_COMNAME)
                .addFile("file", "authentication.png", filepath).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                frameLayoutAnim.setVisibility(View.GONE);
                Toast.makeText(AuthenticationActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("----->", "" + response);
                frameLayoutAnim.setVisibility(View.GONE);
                Boolean getJson = ParseJson.parse(AuthenticationActivity.this,response);
                // The screen closes only on an accepted response. On rejection or network error
                // the overlay is hidden and the user stays to retry.
                if (getJson){
                    finish();
                }
            }
        });
    }
    /**
     * Same as doPostUpdate without the id, so the server creates a new certification from the name
     * and file.
     */
    private void doPostCreate() {
        OkHttpUtils.post().url(urlCreate).addHeader("Accept", "application/json").addHeader("Authorization", "Bearer " + api_token)
                .addParams("company_name", PARAM_COMNAME)
                .addFile("file", "authentication.png", filepath).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                frameLayoutAnim.setVisibility(View.GONE);
                Toast.makeText(AuthenticationActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("----->", "" + response);
                frameLayoutAnim.setVisibility(View.GONE);
                Boolean getJson = ParseJson.parse(AuthenticationActivity.this,response);
                if (getJson){
                    finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When no intent comes back, the name and PARAM_COMNAME are left unchanged.
        if (data !=null){
            Bundle bundle = data.getExtras();
            switch (requestCode){
                case POSITION_NAME:
                    String str_name = bundle.getString("content","");
                    // An empty name brings back the placeholder on screen, but PARAM_COMNAME still
                    // becomes "", which is what later requests send.
                    if (("").equals(str_name)){
                        textViewComName.setText("请输入公司名称");
                        PARAM_COMNAME = str_name;
                    }else{
                        textViewComName.setText(str_name);
                        PARAM_COMNAME = str_name;
                    }
                    break;
            }
        }
    }

    @Override
    public void onItemClick(Object alert, int position) {
        if (alert == alertAuthentication) {
            // Each pick writes to a new file named by the current time in milliseconds under temp
            // on external storage. The directory is created if it is missing.
            File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
            if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
            Uri imageUri = Uri.fromFile(file);
            // Compression and options are set before every pick, so both the camera and the
            // gallery get the same settings.
            configCompress(takePhoto);
            configTakePhotoOption(takePhoto);
            if (position == 0) {//拍照
                takePhoto.onPickFromCaptureWithCrop(imageUri, getCropOptions());
            } else if (position == 1) {//从相册中选择
                takePhoto.onPickFromGalleryWithCrop(imageUri, getCropOptions());
            } else if (position == AlertView.CANCELPOSITION) {
                alertAuthentication.dismiss();
            }
        }else if (alert==alertBack) {
            // In alertBack, position 0 is the single "确定" button. Cancel and any other position
            // only dismiss the dialog.
            if (position == 0) {
                finish();
            } else {
                alertBack.dismiss();
            }
        }
    }

    private void configTakePhotoOption(TakePhoto takePhoto) {
        TakePhotoOptions.Builder builder = new TakePhotoOptions.Builder();
        //自定义gallery
        builder.setWithOwnGallery(false);
        //纠正照片旋转角度
        builder.setCorrectImage(false);
        //设置照片属性等
        takePhoto.setTakePhotoOptions(builder.create());
    }

    private void configCompress(TakePhoto takePhoto) {
        // Values are fixed: a size limit of 102400 and a pixel limit of 800. The original file is
        // kept alongside the compressed copy.
        int maxSize = Integer.parseInt("102400");
        int width = Integer.parseInt("800");
        int height = Integer.parseInt("800");
        boolean showProgressBar = true;
        boolean enableRawFile = true;
        CompressConfig config;
        // The pixel limit is the larger side; with 800 by 800 that is 800.
        config = new CompressConfig.Builder().setMaxSize(maxSize).setMaxPixel(width >= height ? width : height).enableReserveRaw(enableRawFile).create();
        takePhoto.onEnableCompress(config, showProgressBar);
    }

    private CropOptions getCropOptions() {
        int height = Integer.parseInt("800");
        int width = Integer.parseInt("800");
        // The height is overwritten by the width, so the crop is always square: aspect 800:800,
        // which is 1:1.
        height = width;
        boolean withWonCrop = false;
        CropOptions.Builder builder = new CropOptions.Builder();
        builder.setAspectX(width).setAspectY(height);
        builder.setWithOwnCrop(withWonCrop);
        return builder.create();
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Only the successful result is used. Cancel and failure just defer to TakePhotoActivity
        // and leave filepath unchanged.
        showImg(result.getImages());
    }

    private void showImg(ArrayList<TImage> images) {
        // Uses the last image only when the count is odd. One picked image gives 1 % 2 == 1, so it
        // is stored; two images give 0, so nothing changes.
        if (images.size() % 2 != 1) {
        } else {
            // The compressed copy is the one uploaded on save and the one shown as a preview.
            filepath = new File(images.get(images.size() - 1).getCompressPath());
            Picasso.with(this).load(new File(images.get(images.size() - 1).getCompressPath())).into(imageViewComAuthentication);
        }
    }

    /**
     * Clicks on the loading overlay land here and do nothing, so while it is shown, taps do not
     * reach the views under it.
     */
    @OnClick(R.id.frameLayout_anim)
    public void onViewClicked() {
    }
}
