/*
 * Shows the app's settings screen and carries out its actions. onCreate sets the layout and
 * injects the views, then initData reads the stored api_token and initView styles the row icons
 * and fills in the cache size and version name. Each click goes through onViewClicked by view id:
 * it opens the change-password or web screen, asks through an alert before clearing the cache (the
 * answer arrives in onItemClick), posts a version check whose reply is compared with the installed
 * versionCode, or logs out by wiping stored user data. frameLayoutAnim is shown while the check
 * runs and hidden in both callbacks.
 */
package com.galvazo.ywkjee.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnDismissListener;
import com.bigkoo.alertview.OnItemClickListener;
import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.CacheManager;
import com.galvazo.ywkjee.Util.CheckUpdate;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingActivity extends BaseActivity implements OnItemClickListener, OnDismissListener {

    /**
     * Empty until initData reads it, and it stays empty when no token is stored.
     */
    private String api_token = "";
    @InjectView(R.id.textView_settingChangePsw_right)
    TextView textViewSettingChangePswRight;
    @InjectView(R.id.textView_settingChangePsw_input)
    TextView textViewSettingChangePswInput;
    @InjectView(R.id.relativeLayout_settingChangePsw)
    RelativeLayout relativeLayoutSettingChangePsw;
    @InjectView(R.id.textView_settingClearCache_right)
    TextView textViewSettingClearCacheRight;
    @InjectView(R.id.textView_settingClearCache_input)
    TextView textViewSettingClearCacheInput;
    @InjectView(R.id.relativeLayout_settingClearCache)
    RelativeLayout relativeLayoutSettingClearCache;
    @InjectView(R.id.textView_settingAboutUs_right)
    TextView textViewSettingAboutUsRight;
    @InjectView(R.id.textView_settingAboutUs_input)
    TextView textViewSettingAboutUsInput;
    @InjectView(R.id.relativeLayout_settingAboutUs)
    RelativeLayout relativeLayoutSettingAboutUs;
    @InjectView(R.id.button_settingLogOut)
    Button buttonSettingLogOut;
    @InjectView(R.id.textView_settingCheckUpadte_right)
    TextView textViewSettingCheckUpadteRight;
    @InjectView(R.id.textView_settingCheckUpadte_input)
    TextView textViewSettingCheckUpadteInput;
    @InjectView(R.id.relativeLayout_settingCheckUpadte)
    RelativeLayout relativeLayoutSettingCheckUpadte;
    @InjectView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;
    /**
     * Kept so onItemClick can recognise this dialog by identity; it is replaced each time the
     * clear-cache row is tapped.
     */
    private AlertView mAlertViewClearCache;//判断是否清楚缓存

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must follow setContentView, because injection looks views up in the inflated layout, and
        // must precede initView, which uses the injected fields.
        ButterKnife.inject(this);
        initData();
        initView();

    }

    //初始化数据
    private void initData() {
        SharedPreferences share = getSharedPreferences("user",
                Context.MODE_PRIVATE);

        // A missing key yields an empty string.
        api_token = share.getString("api_token", "");
    }

    //初始化布局
    private void initView() {
        setBackBtn();
        setTitle("设置");

        // The four right-hand views are drawn with the icon font loaded from assets, and a single
        // Typeface instance is shared by all four.
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        textViewSettingChangePswRight.setTypeface(typeFace);
        textViewSettingClearCacheRight.setTypeface(typeFace);
        textViewSettingAboutUsRight.setTypeface(typeFace);
        textViewSettingCheckUpadteRight.setTypeface(typeFace);


        // Both lines share one try, so if the cache-size lookup throws, the version label is left
        // unset as well; getVersionName throws when the package lookup fails.
        try {

            // Prefixing an empty string turns whatever getTotalCacheSize returns into text for
            // setText.
            textViewSettingClearCacheInput.setText("" + CacheManager.getTotalCacheSize(this));
            textViewSettingCheckUpadteInput.setText("V" + getVersionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.relativeLayout_settingChangePsw, R.id.relativeLayout_settingClearCache, R.id.relativeLayout_settingAboutUs, R.id.relativeLayout_settingCheckUpadte, R.id.button_settingLogOut, R.id.frameLayout_anim})
    public void onViewClicked(View view) {
        // Each case matches one id from the @OnClick list; frameLayout_anim has no case and falls
        // through untouched.
        switch (view.getId()) {
            case R.id.relativeLayout_settingChangePsw:
                Intent intent_changePsw = new Intent();
                intent_changePsw.setClass(SettingActivity.this, ChangepswActivity.class);
                startActivity(intent_changePsw);
                break;
            case R.id.relativeLayout_settingClearCache:
                // This activity is passed as both item listener and dismiss listener, so the
                // user's choice arrives in onItemClick; setCancelable(true) lets the alert be
                // dismissed without choosing.
                mAlertViewClearCache = new AlertView("提示", "确定清除所有缓存?", "取消", new String[]{"确定"}, null, this, AlertView.Style.Alert, this).setCancelable(true).setOnDismissListener(this);
                mAlertViewClearCache.show();
                break;
            case R.id.relativeLayout_settingAboutUs:
                Intent intent_aboutUs = new Intent();
                intent_aboutUs.setClass(this, WebActivity.class);
                intent_aboutUs.putExtra("jump_url", "http://www.jobsite.example/api/v1/webcontent_aboutus.html");
                startActivity(intent_aboutUs);
                break;
            case R.id.relativeLayout_settingCheckUpadte:
                // Made visible before the request starts and hidden again by whichever callback
                // runs, so it stays up for the whole round trip.
                frameLayoutAnim.setVisibility(View.VISIBLE);
                doPostCheckUpdate();
                break;
            case R.id.button_settingLogOut:
                SharedPreferences mySharedPreferences = getSharedPreferences("user",
                        Activity.MODE_PRIVATE);
                SharedPreferences.Editor editor = mySharedPreferences.edit();
                // Read before clear, because clear also removes user_name; the value is handed to
                // LoginActivity under lastUsername.
                String lastUsername = mySharedPreferences.getString("user_name", "");
                editor.clear();
                // commit writes synchronously, so the cleared preferences are saved before the
                // login screen starts.
                editor.commit();
                JMessageClient.logout();
                Intent intent = new Intent(this, LoginActivity.class);
                // NEW_TASK with CLEAR_TASK finishes every activity in the task, so Back from the
                // login screen cannot return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                Bundle bundle = new Bundle();
                bundle.putString("lastUsername", lastUsername);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }


    //检查更新
    private void doPostCheckUpdate() {
        String url = "https://www.jobsite.example/api/v1/com/check_version";
        OkHttpUtils.post()
                .url(url)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Hidden first, so a failed request never leaves the indicator showing.
                        frameLayoutAnim.setVisibility(View.GONE);
                        Toast.makeText(SettingActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->", response + "");
                        frameLayoutAnim.setVisibility(View.GONE);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // optString gives an empty string when versionCode is absent, so
                            // parseInt throws and the generic catch swallows it with no toast. For
                            // example, a reply of 12 against an installed 11 takes the update
                            // branch, while 11 or lower shows the no-update toast.
                            if (Integer.parseInt(jsonObject.optString("versionCode")) > getVersionCode()) {
                                // Constructing CheckUpdate is the whole action here.
                                new CheckUpdate(SettingActivity.this, getWindowManager());
                            } else {
                                Toast.makeText(SettingActivity.this, "暂未发现新版本", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    // 获取版本名
    private String getVersionName() throws Exception {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        // Flags 0 request only the basic package info, which already includes versionName and
        // versionCode.
        PackageInfo packInfo = packageManager.getPackageInfo(
                getPackageName(), 0);
        return packInfo.versionName;
    }

    // 获取版本号
    private int getVersionCode() throws Exception {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = packageManager.getPackageInfo(
                getPackageName(), 0);
        // This is the integer that doPostCheckUpdate compares with the server's versionCode.
        return packInfo.versionCode;
    }

    /**
     * dialog消失
     */
    @Override
    public void onDismiss(Object o) {

    }

    /**
     * dialog的点击接口
     */
    @Override
    public void onItemClick(Object o, int position) {
        // The identity check keeps item clicks from any other alert off this path.
        if (o == mAlertViewClearCache) {
            // Position 0 is treated as the confirm choice; any other position leaves the cache
            // alone.
            if (position == 0) {
                CacheManager.clearAllCache(this);
                try {
                    // The size is read again after clearing so the label shows what remains.
                    textViewSettingClearCacheInput.setText("" + CacheManager.getTotalCacheSize(this));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
