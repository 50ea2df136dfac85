/*
 * Receives results from the WeChat SDK. onCreate and onNewIntent pass the intent to
 * IWXAPI.handleIntent, which calls back onReq or onResp. A successful login authorisation sends
 * its code to the server's login endpoint and, on a good reply, opens LoginActivity with that
 * reply. A successful share with a stored shareId posts a red-packet record, saves the returned
 * VIP counters through SPUtils and shows a summary dialog on DiscoverFragment's context. onResp
 * calls finish right after starting these asynchronous requests, so their callbacks run on an
 * already finished instance.
 */
package com.galvazo.ywkjee.wxapi;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.CalendarUtils;
import com.galvazo.ywkjee.Util.ParseJson;
import com.galvazo.ywkjee.Util.SPUtils;
import com.galvazo.ywkjee.activity.LoginActivity;
import com.galvazo.ywkjee.activity.SearchActivity;
import com.galvazo.ywkjee.fragment.DiscoverFragment;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.util.Date;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {


    private static String TAG = "WXEntryActivity";
    public static BaseResp mResp = null;
    public static boolean hasNewAuth = false;

    //微信
    private IWXAPI api;
    /**
     * Holds this activity and is used as the start context when the dialog opens SearchActivity.
     */
    private Activity mContext;

    private String rawCookies = "";
    private String api_token = "";
    private String shareId = "";
    private String urlAdd="";
    /**
     * Filled by doPostAdd from the response's data object and read by showAddWindowCenter; each
     * stays null until a response arrives.
     */
    private String vip_post_number,vip_resume_number,vip_integral,resume_number,integral,viptime;   //准备 关于 更新VIP信息 的！
    /**
     * Kept as a field so both click listeners can dismiss the same dialog.
     */
    private AlertDialog shareBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate<-----------------------------");
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        // Dispatches the WeChat result carried by the launch intent to onReq or onResp on this
        // handler.
        api.handleIntent(getIntent(), this);

        SharedPreferences preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        api_token = preferences.getString("api_token", "");
        shareId = preferences.getString("shareId", "");

        mContext=this;
    }

    @Override
    public void onReq(BaseReq req) {
        Log.i(TAG, "onReq<------------------------------");
        // Requests started from WeChat are not handled; the activity simply closes.
        finish();
    }

    //授权 或者 分享成功！
    @Override
    public void onResp(BaseResp resp) {
        String result = "";
        // An error code that matches no case leaves result empty and does not finish the activity
        // here.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // The type check is what makes the cast to SendAuth.Resp valid.
                if(resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    String code = ((SendAuth.Resp) resp).code;
                    result = "授权成功";
                    doGetUnionid(code);

                } else if ( resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX){
                    result = "分享成功";
                    // This local variable shadows the field and is read again through SPUtils; an
                    // empty value means no share record is posted.
                    String shareId = SPUtils.get(WXEntryActivity.this, "shareId", "");
                    if (!"".equals(shareId)) {
                        doPostAdd();  //如果 存在一个 关键字shareId，就骚操作为 分享成功！
                    }
                }
                // Finishing happens right after the asynchronous request starts; its callbacks
                // still run later on this instance.
                finish();

                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "操作取消";
                finish();
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = "操作被拒绝";
                finish();
                break;

        }

        // Shown for every branch, including the empty text left by an unmatched error code.
        Toast.makeText(this, result, Toast.LENGTH_SHORT).show();

    }


    /**
     * Posts the stored shareId as "id" with the stored token as a Bearer header. Only a response
     * whose "data" is a JSON object, not an array, updates the counters and opens the dialog; any
     * other shape does nothing further.
     */
    private void doPostAdd() {
        urlAdd="https://www.jobsite.example/api/v1/com/add_com_red_packet_record";
        OkHttpUtils
                .post()
                .url(urlAdd)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + SPUtils.get(WXEntryActivity.this, "api_token", ""))
                .addParams("id",SPUtils.get(WXEntryActivity.this,"shareId",""))   //key:id   value: shareId
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.i("----->", ""+e);
                        finish();
                    }

                    @Override
                    public void onResponse(final String response, int id) {
                        Log.i("--doPostAdd--->", ""+response);
                        // The return value of this call is not used here; the JSON below is parsed
                        // regardless.
                        ParseJson.parse(WXEntryActivity.this, response);
                        try {
                            JSONObject jsonObject=new JSONObject(response);
                            JSONArray jsonArray_data = jsonObject.optJSONArray("data");
                            if (jsonArray_data == null && jsonObject.optJSONObject("data") != null) {
                                JSONObject jsonObject_data =jsonObject.optJSONObject("data");
                                // optString gives "" for a missing key and the text "null" for a
                                // JSON null, which is why showAddWindowCenter tests viptime
                                // against both.
                                vip_post_number = jsonObject_data.optString("vip_post_number");    //vip职位数
                                vip_resume_number = jsonObject_data.optString("vip_resume_number");    //vip简历数
                                vip_integral = jsonObject_data.optString("vip_integral");              //vip积分数
                                resume_number = jsonObject_data.optString("resume_number");            //非vip简历数
                                integral = jsonObject_data.optString("integral");                      //非vip积分数
                                viptime = jsonObject_data.optString("viptime");                        //vip到期时间

                                // Server fields are stored under different preference keys, for
                                // example vip_integral becomes creditsNum and integral becomes
                                // creditsNum_noVip.
                                SPUtils.put(WXEntryActivity.this,"positionNum",vip_post_number);
                                SPUtils.put(WXEntryActivity.this,"resumeNum",vip_resume_number);
                                SPUtils.put(WXEntryActivity.this,"creditsNum",vip_integral);
                                SPUtils.put(WXEntryActivity.this,"resumeNum_noVip",resume_number);
                                SPUtils.put(WXEntryActivity.this,"creditsNum_noVip",integral);
                                SPUtils.put(WXEntryActivity.this,"vip_time",viptime);


                                showAddWindowCenter();
                            }
                        } catch (JSONException e1) {
                            e1.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 会员红包弹框
     */
    private void showAddWindowCenter() {

        // The dialog is built on the static DiscoverFragment.mContext rather than on this
        // activity, which finishes at the end of this method.
        shareBuilder = new AlertDialog.Builder(DiscoverFragment.mContext,R.style.CustomAlertDialogBackground).create();
        Window window = shareBuilder.getWindow();
        // show() comes before setContentView because the AlertDialog installs its own layout when
        // first shown, which would replace content set earlier.
        shareBuilder.show();
        window.setContentView(R.layout.alertdialog_share3);
        WindowManager m = DiscoverFragment.mContext.getWindowManager(); // 获取屏幕宽、高度
        Display d = m.getDefaultDisplay();  // 为获取屏幕宽、高度
        WindowManager.LayoutParams lParams = window.getAttributes();
        // The dialog's width is set to the full display width.
        lParams.width = d.getWidth(); // 显示dialog的宽度为手机宽度
        window.setAttributes(lParams);
        window.setGravity(Gravity.CENTER);

        ImageView imageView_hb_gone = (ImageView) window.findViewById(R.id.imageView_hb_gone);
        TextView textView_resume_num = (TextView)window.findViewById(R.id.textView_resume_num); //默认简历次数
        TextView textView_post_num = (TextView)window.findViewById(R.id.textView_post_num); //默认发布职位的个数
        TextView textView_credits_num = (TextView)window.findViewById(R.id.textView_credits_num);  //默认积分次数
        TextView textView_expire_time = (TextView)window.findViewById(R.id.textView_expire_time);  //默认 到期时间

        ImageView imageView_toSearch = (ImageView) window.findViewById(R.id.imageView_toSearch);


        Date date=new Date();
        // Both the empty string and the literal "null" from optString count as having no VIP
        // expiry.
        if ("null".equals(viptime) || "".equals(viptime)){   // 到期时间为空时 --->非vip
            textView_resume_num.setText(resume_number);
            textView_post_num.setText(vip_post_number);
            textView_credits_num.setText(integral);
            textView_expire_time.setText("您暂时还不是VIP会员");
        }else {
            try {
                // If the date cannot be parsed, the ParseException is only logged and the text
                // views keep their layout defaults.
                Date datevip = CalendarUtils.string2date2(viptime);

                // An unexpired VIP shows combined totals, so vip_resume_number "5" with
                // resume_number "3" displays 8; all four counters must be integer text for
                // parseInt.
                if (date.getTime()<datevip.getTime()){
                    textView_resume_num.setText(Integer.parseInt(vip_resume_number)+Integer.parseInt(resume_number)+"");
                    textView_post_num.setText(vip_post_number);
                    textView_credits_num.setText(""+(Integer.parseInt(vip_integral)+Integer.parseInt(integral)));
                    textView_expire_time.setText(CalendarUtils.getTime4(datevip));
                }else {
                    textView_resume_num.setText(resume_number);
                    textView_post_num.setText(vip_post_number);
                    textView_credits_num.setText(integral);
                    textView_expire_time.setText("您的VIP会员已过期");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        imageView_hb_gone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareBuilder.dismiss();
            }
        });

        imageView_toSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareBuilder.dismiss();
                // The search screen is started from this activity's stored context.
                startActivity(new Intent(mContext,SearchActivity.class));
            }
        });
        // Closes this activity while the dialog stays on the fragment's activity window.
        finish();  //关闭微信分享界面
    }





    /**
     * Sends the WeChat authorisation code with type "android_company" and a bare "Bearer" header
     * that carries no token.
     */
    private void doGetUnionid(String code) {
        String url="https://www.jobsite.example/api/v1/wxlogin";
        OkHttpUtils
                .post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer")
                .addParams("wx_code", code)
                .addParams("type","android_company")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(WXEntryActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("--doGetUnionid--->", ""+response);
                        // Only a true result from ParseJson.parse forwards the raw reply to
                        // LoginActivity as wx_response; otherwise the user stays where they were.
                        Boolean getJson = ParseJson.parse(WXEntryActivity.this, response);
                        if (getJson) {
                            Intent intent = new Intent();
                            Bundle bundle = new Bundle();
                            bundle.putString("wx_response",response);
                            intent.putExtras(bundle);
                            intent.setClass(WXEntryActivity.this, LoginActivity.class);
                            // NEW_TASK with CLEAR_TASK clears the existing task, so LoginActivity
                            // becomes its only activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }

    /**
     * Fetches the WeChat profile with the access token and openid, then opens LoginActivity with
     * the openid, the unionid and the nickname.
     */
    private void getUserMesg(String access_token, final String openid, final String unionid) {
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token="+access_token+"&openid="+openid;  //使用access_token换取用户信息
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.i("----->", ""+e);
            }

            @Override
            public void onResponse(String response, int id) {
                Log.i("----->", ""+response);
                try {
                    JSONObject jsonObject=new JSONObject(response);
                    // A reply without a nickname still proceeds, passing an empty string.
                    String nickname = jsonObject.optString("nickname","");
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("wx_openid", openid);
                    bundle.putString("wx_unionid", unionid);
                    bundle.putString("wx_nickname", nickname);
                    intent.putExtras(bundle);
                    intent.setClass(WXEntryActivity.this, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } catch (JSONException e) {
                    // Unparseable JSON only logs the error, so no screen is opened.
                    e.printStackTrace();
                }

            }
        });
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // When an existing instance receives a new intent, this hands it to the SDK as well;
        // otherwise that later result would not reach onResp.
        super.onNewIntent(intent);
        // 在当前的activity中接收消息
        api.handleIntent(intent, this);
    }
}
