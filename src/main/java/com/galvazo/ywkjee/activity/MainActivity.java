/*
 * Shows a four-tab main screen, but only after signing the stored company account in to the
 * JMessage chat service. onCreate binds the views, shows a covering overlay and calls initMessage,
 * which reads credentials from the "user" preferences and logs in as company_ plus uid. Result
 * code 801003 leads to doPostRegisterIM, which asks the server for a chat password and logs in
 * again with it. A successful login pushes the profile fields, then initData builds the fragments
 * and initView wires the radio group to switchFragment; these three share totalList and
 * currentTabIndex. Every failure path runs loginOut, which wipes the preferences and opens
 * LoginActivity in a fresh task.
 */
package com.galvazo.ywkjee.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.CheckUpdate;
import com.galvazo.ywkjee.Util.ParseJson;
import com.galvazo.ywkjee.Util.SPUtils;
import com.galvazo.ywkjee.entity.NotificationClickEventReceiver;
import com.galvazo.ywkjee.fragment.ConversationListFragment;
import com.galvazo.ywkjee.fragment.DiscoverFragment;
import com.galvazo.ywkjee.fragment.ManageFragment;
import com.galvazo.ywkjee.fragment.PositionFragment;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    @InjectView(R.id.radioButton_main_news)
    RadioButton radioButtonMainNews;
    @InjectView(R.id.radioButton_main_discover)
    RadioButton radioButtonMainDiscover;
    @InjectView(R.id.radioButton_main_position)
    RadioButton radioButtonMainPosition;
    @InjectView(R.id.radioButton_main_manager)
    RadioButton radioButtonMainManager;
    @InjectView(R.id.radioGroup_main)
    RadioGroup radioGroupMain;
    @InjectView(R.id.all_unread_number)
    TextView allUnreadNumber;
    @InjectView(R.id.frameLayout_anim)
    FrameLayout frameLayoutAnim;


    /**
     * Time in milliseconds of the last Back press that showed the exit hint; starting at zero
     * means the first press always shows the hint.
     */
    private long exitTime = 0;
    public static MainActivity mainActivity;
    private Activity mContext;
    /**
     * Index into totalList of the fragment now on screen; initData sets it to 1 and switchFragment
     * moves it after each switch.
     */
    private int currentTabIndex = 0;
    private RadioButton[] arrRadioButton;
    /**
     * The four tab fragments in radio-group order: 0 conversations, 1 discover, 2 position, 3
     * manage. The order must match the group's child order, because onCheckedChanged turns a child
     * position into a list index.
     */
    private List<Fragment> totalList = new ArrayList<>();
    private FragmentManager supportFragmentManager;
    private SharedPreferences sharedPreferences;
    /**
     * This and the fields below hold copies of the "user" preference values read in initMessage; a
     * missing key becomes the empty string.
     */
    private String api_token; //token
    private String com_id;
    private String uid;
    private String com_name;
    private String logo;
    private String com_eid;
    private String chat_pwd;
    /**
     * Prefix joined with uid to form the chat user name; for example, uid 42 gives "company_42".
     */
    private String company_ = "company_";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The overlay starts visible and is hidden only after the chat login succeeds and the tabs
        // are built; a failed chat login or registration logs the user out.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.inject(this);
        mContext = this;
        mainActivity = this;
        frameLayoutAnim.setVisibility(View.VISIBLE);
        initToolBar();
        initMessage(); //初始化消息

        Intent intent = getIntent();
        // Extras may be absent, hence the null check; only an int 1 under "check_update" starts
        // the update check, and a missing key reads as 0.
        Bundle data = intent.getExtras();
        if (data != null){
            int check_update = data.getInt("check_update", 0);
            if (check_update == 1) {
                Log.e("VersionService===>","check_update:"+check_update);
                new CheckUpdate(this, getWindowManager()); //检查升级
            }
        }

        // The empty listener makes the overlay clickable, so taps on it are consumed instead of
        // reaching the views beneath while login is still pending.
        frameLayoutAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

    }

    /**
     * 初始化聊天
     */
    private void initMessage() {
        sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        api_token = sharedPreferences.getString("api_token", "");  //token
        com_id = sharedPreferences.getString("com_id", "");       //主页企业id
        uid = sharedPreferences.getString("uid", "");             //用户id
        com_name = sharedPreferences.getString("com_name", "");       // 用户名称
        logo = sharedPreferences.getString("logo", "");          //用户头像
        com_eid = sharedPreferences.getString("com_eid", "");       //用户企业注册id
        chat_pwd = sharedPreferences.getString("chat_pwd", "");       //聊天密码
        Log.i("----->","uid:"+uid);

        // An empty password always leads to logout; a stored password with an empty uid only
        // returns, which leaves the overlay showing and builds no tabs.
        if("".equals(uid)||"".equals(chat_pwd)) {
            if("".equals(chat_pwd)){
                loginOut();
            }
            return;
        }
        // The callback gets a result code: 0 is success, 801003 sends the flow to registration,
        // and any other non-zero code logs out.
        JMessageClient.login(company_+uid,chat_pwd, new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                Log.i("----->","i:"+i+",s:"+s);
                if (i == 801003){
                    doPostRegisterIM(uid,api_token);    //注册极光
                }else if (i != 0){    //登录失败,需重新登录
                    loginOut();
                }else{
                    new NotificationClickEventReceiver(getApplicationContext());
                    UserInfo myUserInfo = JMessageClient.getMyInfo();
                    myUserInfo.setNickname(com_name);
                    myUserInfo.setAddress(logo);
                    myUserInfo.setRegion(com_eid);
                    // The three profile updates are not awaited and their results are ignored; the
                    // tabs are built right after they are sent.
                    JMessageClient.updateMyInfo(UserInfo.Field.nickname, myUserInfo, new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {
                        }
                    });
                    JMessageClient.updateMyInfo(UserInfo.Field.address, myUserInfo, new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {
                        }
                    });
                    JMessageClient.updateMyInfo(UserInfo.Field.region, myUserInfo, new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {
                        }
                    });

                    // Tabs are built only on this success path, and the overlay is hidden last so
                    // it covers the screen until the fragments are in place.
                    initData();
                    initView();
                    frameLayoutAnim.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 重新登录
     */
    private void loginOut(){
        // Wipes every "user" preference, signs out of chat and starts the login screen, passing
        // along the previous user name.
        Toast.makeText(MainActivity.this,"聊天功能发生错误,请重新登录",Toast.LENGTH_SHORT).show();
        SharedPreferences sharedPreferences = getSharedPreferences("user", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Read before clear() erases it, so the login screen can fill the name back in.
        String lastUsername = sharedPreferences.getString("user_name","");
        editor.clear();
        editor.commit();
        JMessageClient.logout();
        Intent intent  = new Intent(MainActivity.this,LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the activities of the current task, so Back
        // from the login screen does not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Bundle bundle = new Bundle();
        bundle.putString("lastUsername",lastUsername);
        intent.putExtras(bundle);
        startActivity(intent);

    }

    /**
     * 注册极光聊天
     */
    private void doPostRegisterIM(final String uid, final String api_token) {
        // Posts the uid with type "1" and the bearer token; any transport error, a response that
        // ParseJson rejects, or malformed JSON ends in loginOut.
        String urlRegiterHx = "https://www.jobsite.example/api/v1/register_chat";
        OkHttpUtils.post()
                .url(urlRegiterHx)
                .addHeader("Accept", "application/json")
                .addHeader("Authorization", "Bearer " + api_token)
                .addParams("id",uid)
                .addParams("type", "1") //企业
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(MainActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
                        loginOut();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.i("----->",""+response);
                        // A refused registration leaves no chat account to sign in to.
                        if (!ParseJson.parse(MainActivity.this, response)) {
                            loginOut();
                            return;
                        }
                        String chat_pwd;  //极光密码
                        try {
                            // If "data" is absent, getJSONObject throws a JSONException, which
                            // the catch below answers with a logout.
                            chat_pwd = new JSONObject(response)
                                    .getJSONObject("data")
                                    .optString("chat_pwd");

                            SPUtils.put(MainActivity.this,"chat_pwd",chat_pwd);
                            // Handles the result exactly like initMessage; a second 801003 starts
                            // another registration round.
                            JMessageClient.login(company_+uid,chat_pwd, new BasicCallback() {
                                @Override
                                public void gotResult(int i, String s) {
                                    Log.i("----->","i:"+i+",s:"+s);
                                    if (i == 801003){
                                        doPostRegisterIM(uid,api_token);    //注册极光
                                    }else if (i != 0){    //登录失败,需重新登录
                                        loginOut();
                                    }else{
                                        new NotificationClickEventReceiver(getApplicationContext());
                                        UserInfo myUserInfo = JMessageClient.getMyInfo();
                                        myUserInfo.setNickname(com_name);
                                        myUserInfo.setAddress(logo);
                                        myUserInfo.setRegion(com_eid);
                                        JMessageClient.updateMyInfo(UserInfo.Field.nickname, myUserInfo, new BasicCallback() {
                                            @Override
                                            public void gotResult(int i, String s) {
                                            }
                                        });
                                        JMessageClient.updateMyInfo(UserInfo.Field.address, myUserInfo, new BasicCallback() {
                                            @Override
                                            public void gotResult(int i, String s) {
                                            }
                                        });
                                        JMessageClient.updateMyInfo(UserInfo.Field.region, myUserInfo, new BasicCallback() {
                                            @Override
                                            public void gotResult(int i, String s) {
                                            }
                                        });

                                        // Same ending as the direct login path: the fragments are
                                        // built, the listener is wired, and the overlay is hidden.
                                        initData();
                                        initView();
                                        frameLayoutAnim.setVisibility(View.GONE);
                                    }
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                            loginOut();
                        }
                    }
                });
    }

    /**
     * 初始化头
     */
    private void initToolBar() {
        // The toolbar is optional in the layout; when present it becomes the action bar, with no
        // title and no up arrow.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    private void initData() {
        // 消息
        ConversationListFragment chatListFragment = new ConversationListFragment();
        totalList.add(chatListFragment);

        // 发现
        DiscoverFragment discoverFragment = new DiscoverFragment();
        totalList.add(discoverFragment);


        // 职位
        PositionFragment positionFragment = new PositionFragment();
        totalList.add(positionFragment);

        // 管理
        ManageFragment manageFragment = new ManageFragment();
        totalList.add(manageFragment);

        // Only Discover and the conversation list are attached here, the latter hidden. Position
        // and Manage are added by switchFragment the first time their tab is chosen.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.layout_main_container, totalList.get(1))
                .add(R.id.layout_main_container, totalList.get(0))
                .hide(totalList.get(0))
                .show(totalList.get(1))
                .commit();
        // 初始显示的是"发现"
        currentTabIndex = 1;
    }

    private void initView() {
        supportFragmentManager = getSupportFragmentManager();
        // The button is checked before the listener is attached, so no switch is triggered; it
        // simply matches fragment 1, which initData already shows.
        radioButtonMainDiscover.setChecked(true);

        radioGroupMain.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The array is rebuilt on each change, and every child is cast, so the group must
                // hold only RadioButtons. For example, checking the third child gives i = 2 and
                // calls switchFragment(2), which shows PositionFragment.
                arrRadioButton = new RadioButton[4];
                for (int i = 0; i < radioGroupMain.getChildCount(); i++) {
                    arrRadioButton[i] = (RadioButton) radioGroupMain.getChildAt(i);
                }

                for (int i = 0; i < radioGroupMain.getChildCount(); i++) {
                    if (arrRadioButton[i].getId() == checkedId) {
                        switchFragment(i);
                    }
                }
            }

        });

    }

    /**
     * 切换Fragment
     */
    private void switchFragment(int targetTabIndex) {
        // From tab 1 to tab 3 the first time: Discover is hidden and Manage is added. Later visits
        // find Manage added and just show it.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment currentFragment = totalList.get(currentTabIndex);
        Fragment targetFragment = totalList.get(targetTabIndex);
        // 判断目标Fragment是否已经被添加
        if (!targetFragment.isAdded()) {
            fragmentTransaction.hide(currentFragment).add(R.id.layout_main_container, targetFragment);
        } else {
            fragmentTransaction.hide(currentFragment).show(targetFragment);
        }
        fragmentTransaction.commit();
        // Set right after scheduling the commit, so the next switch hides the fragment that this
        // one made visible.
        currentTabIndex = targetTabIndex;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A double press within 2000 ms exits. A press at t=10000 shows the hint, and a second
        // press at t=11500 gives 1500 ≤ 2000, which finishes and exits. A second press at t=12500
        // instead gives 2500 > 2000, so the hint shows again and the clock restarts.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            // Consuming the key keeps the default Back handling from finishing the activity on the
            // first press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
