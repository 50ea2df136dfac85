/*
 * Runs the login screen: a username and password login, QQ login, and a WeChat server reply that
 * arrives as an extra of the launching Intent. Each successful reply is written to the "user"
 * SharedPreferences and leads to BasicInformationActivity when com_id is empty, or to MainActivity
 * otherwise. When the server reports that a QQ or WeChat account has no linked account (done ==
 * 0), its openid and unionid are kept and a choice dialog is shown. Those ids are then sent with
 * the next password login or passed to RegisterActivity, which links the social account to a new
 * or existing one. Network replies come back through OkHttpUtils callbacks that hide the loading
 * overlay on both error and response.
 */
package com.galvazo.ywkjee.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;
import com.google.gson.Gson;
import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.Util.CheckUpdate;
import com.galvazo.ywkjee.Util.ParseJson;
import com.galvazo.ywkjee.model.User2POJO;
import com.galvazo.ywkjee.model.UserPOJO;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnItemClickListener so that both bind dialogs report their choices to onItemClick,
 * which tells them apart by object identity.
 */
@SuppressWarnings("deprecation")
public class LoginActivity extends AppCompatActivity implements OnItemClickListener {
	
	/**
	 * Holds the most recently created LoginActivity; onCreate assigns it.
	 */
	public static LoginActivity instance = null; // 当前实例
	
	/**
	 * Created again in initData on every onCreate, then used by qqLogin and onActivityResult.
	 */
	public static Tencent mTencent;
	
	/**
	 * Passed to Tencent.createInstance as the QQ app id.
	 */
	public static String mAppid = "YOUR_QQ_APP_ID";
	
	/**
	 * Created and registered each time the WeChat entry is tapped, replacing the previous
	 * instance.
	 */
	public static IWXAPI mWxApi;
	
	@InjectView(R.id.textView_Title) TextView textViewTitle;
	@InjectView(R.id.editText_login_username) EditText editTextLoginUsername;
	@InjectView(R.id.editText_login_password) EditText editTextLoginPassword;
	@InjectView(R.id.button_login_toLogin) Button buttonLoginToLogin;
	@InjectView(R.id.button_login_toRegister) Button buttonLoginToRegister;
	
	/**
	 * Both social entries are TextViews that draw their icons with the icon font loaded in
	 * initView.
	 */
	@InjectView(R.id.imageView_login_qq) TextView imageViewLoginQq;
	@InjectView(R.id.imageView_login_weChat) TextView imageViewLoginWeChat;
	
	// 加载动画
	@InjectView(R.id.load_anim) AVLoadingIndicatorView loadAnim;
	@InjectView(R.id.relativeLayout_loadAnim) RelativeLayout relativeLayoutLoadAnim;
	
	// 清空标志
	@InjectView(R.id.textView_username_clear) TextView textViewUsernameClear;
	@InjectView(R.id.textView_password_clear) TextView textViewPasswordClear;
	
	// 忘记密码
	@InjectView(R.id.relativeLayout_login_forget) RelativeLayout relativeLayoutLoginForget;
	
	/**
	 * The private "user" preferences file that holds the saved session; initData opens it before
	 * anything reads or writes it.
	 */
	private SharedPreferences mySharedPreferences; // 轻量级存储类
	/**
	 * The username read at startup. The login handlers compare it with the typed name, and any
	 * difference wipes the whole preferences file before the new session is saved.
	 */
	private String lastUsername = "";
	private Activity mContext;

	/**
	 * QQ state. The login listener sets the token and openid, the user-info callback sets the
	 * nickname and avatar URL, and a done == 0 reply replaces openid and unionid with the server's
	 * values.
	 */
	private String qqNickName = "";
	private String qqIconUrl = "";
	/**
	 * Assigned in qqLogin and handed to Tencent in onActivityResult to receive the login result.
	 */
	private IUiListener loginListener;
	private String qqaccessToken = "";
	private String qqopenID = "";
	private String qqunionid = "";
	/**
	 * WeChat ids, filled from wx_response in initData when the reply has done == 0.
	 */
	private String wx_openid = "";
	private String wx_unionid = "";
	private String wx_nickname = "";
	
	//微信授权过来的json
    private String wx_response = "";
	/**
	 * Username passed in the "lastUsername" extra; when it is non-empty, initData shows it in the
	 * field and saves it as user_name.
	 */
	private String loginout_username = "";

	/**
	 * Used both to create the WeChat API object and to register it.
	 */
	public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID"; // 微信app_id

	/**
	 * Push registration id, read once in initData and sent as device_token by doPostLogin.
	 */
	private String registrationID = "";
	
	/**
	 * 0 at start, 1 after a choice in the QQ bind dialog, 2 after a choice in the WeChat bind
	 * dialog.
	 */
	private int loginStatus = 0;

	/**
	 * Time in ms of the last accepted tap, shared by the login and register buttons. Example: a
	 * login accepted at 10000 sets it; a register tap at 11500 is ignored because 1500 is not
	 * above 2000, and one at 12100 is accepted.
	 */
	private long lastTime = 0; // 防连续点击
	
	/**
	 * Order matters: inject must come before any field access. initAlert must precede initData,
	 * which may show alertView_bind_wx. initData must precede initView, which reads the
	 * loginout_username and lastUsername values set by initData.
	 */
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login); // 加载登录界面
		ButterKnife.inject(this);// 绑定注释控件
		mContext = LoginActivity.this;
		instance = this;
		initAlert();//初始化弹框
		initData(); // 加载数据
		initView(); // 初始化界面
		initToolBar(); // 初始化标题栏
	}
	
	// 未绑定账号时的选择弹框
	private AlertView alertView_bind;
	private AlertView alertView_bind_wx;
	/**
	 * Both dialogs are action sheets with a cancel entry and two choices: position 0 binds an
	 * existing account and position 1 registers. The activity is their click listener.
	 */
	private void initAlert(){
		alertView_bind = new AlertView("该qq从未绑定一网账号",null,"取消",null,new String[]{"现在去绑定已有账号","现在去注册(自动绑定)"},this,AlertView.Style.ActionSheet, this);
		alertView_bind_wx = new AlertView("该微信从未绑定一网账号",null,"取消",null,new String[]{"现在去绑定已有账号","现在去注册(自动绑定)"},this,AlertView.Style.ActionSheet, this);
	}
	
	/**
	 * 加载数据
	 */
	private void initData() {
		// Stored in the static field, so the instance survives for the callbacks that run after
		// the QQ login screen returns.
		mTencent = Tencent.createInstance(mAppid,this);

		//获取上次保存的登录信息
		mySharedPreferences = getSharedPreferences("user", Activity.MODE_PRIVATE);
		// An empty default means a first run shows an empty username field.
		lastUsername = mySharedPreferences.getString("user_name", "");
		editTextLoginUsername.setText(lastUsername);
		registrationID = JPushInterface.getRegistrationID(this);
		Log.e("registrationID===>",registrationID);

        /*
            get 传过来的值
         */
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// Without extras none of the handoff logic runs, including the WeChat reply and the update
		// check.
		if (bundle != null) {
			wx_response = bundle.getString("wx_response", "");
			loginout_username = bundle.getString("lastUsername","");
			// lastUsername has already been read, so it keeps the old stored name. For example,
			// with "a" stored and "b" passed in, the field shows "b" and user_name becomes "b",
			// but lastUsername stays "a", so a login as "b" still clears the preferences first.
			if(!"".equals(loginout_username)){
				editTextLoginUsername.setText(loginout_username);

				SharedPreferences.Editor editor = mySharedPreferences.edit(); // 获取键值对
				editor.putString("user_name", loginout_username); // 保存用户信息
				editor.commit(); // 提交
			}
			if(!"".equals(wx_response)){

				try {
					// The server's data.done decides the path: 0 means no linked account, so the
					// WeChat ids are kept and the bind dialog is shown; 1 means logged in. Any
					// other value does nothing.
					JSONObject jsonObject_data = new JSONObject(wx_response).optJSONObject("data");
					int done = jsonObject_data.optInt("done");
					if(done == 0){
						wx_openid = jsonObject_data.optString("wechatopenid");
						wx_unionid = jsonObject_data.optString("wechatunionid");
						alertView_bind_wx.show();
					}else if(done == 1){
						// At this point the field holds either the passed-in or the stored
						// username, so the wipe happens only when a logout name differed from the
						// stored one.
						if (!lastUsername.equals(editTextLoginUsername.getText().toString())) {
							SharedPreferences.Editor editor = mySharedPreferences.edit(); // 获取键值对
							editor.clear();
							editor.commit(); // 提交

						}
						// The whole reply is mapped to the nested User2POJO (data.user), the same
						// shape as the QQ reply, and loginChoose then saves it and leaves the
						// screen.
						Gson gson=new Gson();
						User2POJO result = gson.fromJson(wx_response, User2POJO.class);
						loginChoose(result);
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}


			}

            //最新版本是否该更新
            int check_update =  bundle.getInt("check_update", 0);
            // The update dialog appears only when the extra equals 1; a missing extra defaults to
            // 0.
            if(check_update == 1){
                Log.e("VersionService===>","check_update:" + check_update);
                //显示最新版本更新
                new CheckUpdate(LoginActivity.this,getWindowManager());
            }
		}
	}

	/**
	 * 加载标题栏
	 */
	private void initToolBar() {
		//先找到Toolbar
		Toolbar toolbar=(Toolbar)this.findViewById(R.id.toolbar);
		// The layout may lack a toolbar; the action bar calls below are guarded separately for
		// that case.
		if(toolbar !=null){
			setSupportActionBar(toolbar);
		}
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(false);// 不显示返回按钮
			getSupportActionBar().setDisplayShowTitleEnabled(false);//不显示title
		}
	}

	/**
	 * 初始化 登录 界面
	 */
	private void initView() {
		textViewTitle.setText("登录");
		
		// One icon font from the assets is applied to the two social entries and both clear marks.
		Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
		imageViewLoginQq.setTypeface(iconfont); // 加载qq矢量图
		imageViewLoginWeChat.setTypeface(iconfont); // 加载微信矢量图
		
		textViewUsernameClear.setTypeface(iconfont); // 清空标志
		textViewPasswordClear.setTypeface(iconfont); // 清空标志
		
		// The watchers below react only to later edits, so a prefilled username needs its clear
		// mark shown here.
		if (!"".equals(loginout_username) || !"".equals(lastUsername)) {
			textViewUsernameClear.setVisibility(View.VISIBLE);//清空标志可见
		}
		
		editTextLoginUsername.addTextChangedListener(new TextWatcher() {
			
			@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			// A non-empty field shows the clear mark; an empty one hides it with GONE, which also
			// frees its layout space.
			@Override public void afterTextChanged(Editable s) {
				if (s.length() > 0) {
					textViewUsernameClear.setVisibility(View.VISIBLE);
				} else {
					textViewUsernameClear.setVisibility(View.GONE);
				}
			}
		});
		
		editTextLoginPassword.addTextChangedListener(new TextWatcher() {
			
			@Override public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			// The same rule for the password clear mark.
			@Override public void afterTextChanged(Editable s) {
				if (s.length() > 0) {
					textViewPasswordClear.setVisibility(View.VISIBLE);
				} else {
					textViewPasswordClear.setVisibility(View.GONE);
				}
			}
		});
	}
	
	/**
	 * 响应按钮点击事件
	 * @param view
	 */
	@OnClick({ R.id.imageView_login_qq,R.id.imageView_login_weChat, R.id.textView_username_clear, R.id.textView_password_clear, R.id.relativeLayout_login_forget, R.id.button_login_toLogin,
			R.id.button_login_toRegister }) public void onViewClicked(View view) {
		// A single Intent is shared by the branches that navigate; the others ignore it.
		Intent intent = new Intent();
		switch (view.getId()) {
		case R.id.imageView_login_qq: // qq登录
			qqLogin();
			break;
			
		case R.id.imageView_login_weChat: // 微信登录
			// Install and version are checked after registration; each failing check shows a toast
			// and returns without sending a request.
			mWxApi = WXAPIFactory.createWXAPI(this, WEIXIN_APP_ID, true);
			mWxApi.registerApp(WEIXIN_APP_ID);
			Log.e("==mWxApi==>",""+mWxApi);
			if (!mWxApi.isWXAppInstalled()) {
				Toast.makeText(LoginActivity.this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
				return;
			}
			if (mWxApi.getWXAppSupportAPI() < com.tencent.mm.opensdk.constants.Build.MIN_SDK_INT) {
				Toast.makeText(LoginActivity.this, "请先更新微信应用", Toast.LENGTH_SHORT).show();
				return;
			}
			// Requests user-info authorization under a fixed state value. The result is not
			// handled in this method; this class only reads a WeChat server reply from the
			// wx_response extra.
			SendAuth.Req req = new SendAuth.Req();
			req.scope = "snsapi_userinfo";
			req.state = "ywkjee_wx_login";
			mWxApi.sendReq(req);
			break;
			
		case R.id.textView_username_clear: // 清空用户名
			// Setting empty text fires the watcher, which hides the clear mark again.
			editTextLoginUsername.setText("");
			break;
		
		case R.id.textView_password_clear: // 清空密码
			editTextLoginPassword.setText("");
			break;
			
		case R.id.relativeLayout_login_forget: // 忘记密码
			intent.setClass(this, WebActivity.class);
			intent.putExtra("jump_url", "http://www.jobsite.example/mobile/company/find_password");
			startActivity(intent);
			break;
			
		case R.id.button_login_toLogin: // 登录
			Log.i("---->", "hello");
			// 防重复点击
			if (System.currentTimeMillis() - lastTime > 2000) {
				lastTime = System.currentTimeMillis();
				
				// 软键盘回收
				InputMethodManager imm = (InputMethodManager) getSystemService(LoginActivity.this.INPUT_METHOD_SERVICE);
				// Hides the keyboard attached to the username field's window before validation.
				imm.hideSoftInputFromWindow(editTextLoginUsername.getWindowToken(), 0);
				
				if (editTextLoginUsername.getText().toString().equals("")) {
					Toast.makeText(LoginActivity.this, "账号不能为空", Toast.LENGTH_SHORT).show();
					return;
				} else if (editTextLoginPassword.getText().toString().equals("") || editTextLoginPassword.getText().toString().length() < 6) {
					Toast.makeText(LoginActivity.this, "密码不能小于6位", Toast.LENGTH_SHORT).show();
					return;
				} else {
					Log.e("===qqopenID===", qqopenID);
					// The overlay shown here is hidden by doPostLogin's callbacks on both error
					// and response.
					relativeLayoutLoadAnim.setVisibility(View.VISIBLE);
					doPostLogin();
				}
				
			}

			break;
			
		case R.id.button_login_toRegister: // 注册
			// 防重复点击
			if (System.currentTimeMillis() - lastTime > 2000) {
				lastTime = System.currentTimeMillis();
				// Sends whatever QQ and WeChat ids were collected, as empty strings when no social
				// login happened, so RegisterActivity can link them.
				Bundle bundle = new Bundle();
				bundle.putString("qqopenID", qqopenID);
				bundle.putString("qqunionid", qqunionid);
				bundle.putString("qqNickName", qqNickName);
				bundle.putString("wx_openid", wx_openid);
				bundle.putString("wx_unionid", wx_unionid);
				bundle.putString("wx_nickname", wx_nickname);

				intent.putExtras(bundle);
				intent.setClass(this, RegisterActivity.class);
				startActivity(intent);
			}
			break;
			
		}

	}
	
	/**
	 * qq 登录
	 */
	private void qqLogin() {

		mTencent.login(this, "all", loginListener);
		// On success this listener stores the access token and openid in the fields and in
		// mTencent. A reply missing any of the three keys is caught, and those values stay unset.
		// Error and cancel do nothing.
		loginListener = new IUiListener() {
			@Override public void onError(UiError uiError) {
			}
			
			@Override public void onComplete(Object obj) {
				JSONObject object = (JSONObject) obj;
				try {
					String accessToken = object.getString("access_token");
					String expires = object.getString("expires_in");
					String openID = object.getString("openid");
					qqaccessToken = accessToken;
					qqopenID = openID;
					mTencent.setAccessToken(accessToken, expires);
					mTencent.setOpenId(openID);
					Log.e("=====>", expires + ":::" + openID);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
			@Override public void onCancel() {
			}
		};

	}
	
	/**
	 * 用户qq登录
	 */
	private void doPostQqLogin() {
		String urlQqLogin = "https://www.jobsite.example/api/v1/com/qqlogin";
		// Sends the QQ openid, nickname and access token; both callbacks hide the overlay first,
		// so it never stays visible after a reply.
		OkHttpUtils.post().url(urlQqLogin).addHeader("Accept", "application/json").addHeader("Authorization", "Bearer").addParams("qqopenid", qqopenID).addParams("nickname", qqNickName)
				.addParams("qq_access_token", qqaccessToken).build().execute(new StringCallback() {
			
			@Override public void onError(Call call, Exception e, int id) {
				// 销毁加载动画
				relativeLayoutLoadAnim.setVisibility(View.GONE);
				Toast.makeText(LoginActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
			}
			
			@Override public void onResponse(String response, int id) {
				// 销毁加载动画
				relativeLayoutLoadAnim.setVisibility(View.GONE);
				// When ParseJson.parse returns false, the reply is not handled any further here.
				Boolean getJson = ParseJson.parse(LoginActivity.this, response);
				if (getJson) {
					
					try {
						JSONObject jsonObject_data = new JSONObject(response).optJSONObject("data");
						int done = jsonObject_data.optInt("done");
						Log.i("----->", "" + done);
						// The ids in a done == 0 reply replace the locally held ones; a later
						// password login or registration sends them.
						if(done == 0){
							qqopenID = jsonObject_data.optString("qqopenid");
							qqunionid = jsonObject_data.optString("qqunionid");
							alertView_bind.show();

						}else if(done == 1){
							Log.i("----->", "" + done);
							// 当登录新的帐号和上次登录状态不同时，则清空缓存内容
							if (!lastUsername.equals(editTextLoginUsername.getText().toString())) {
								Log.i("++++++", "last==" + lastUsername + "====new===" + editTextLoginUsername.getText().toString());
								SharedPreferences.Editor editor = mySharedPreferences.edit(); // 获取键值对
								editor.clear();
								editor.commit(); // 提交
							}
							Gson gson=new Gson();
							User2POJO result = gson.fromJson(response, User2POJO.class);
							Intent intent = new Intent();
							// 跳入二级界面
							if ("".equals(result.getData().getUser().getCom_id())) {
								SharedPreferences.Editor editor = mySharedPreferences.edit(); // 获取键值对
								editor.putString("api_token", result.getData().getUser().getApi_token()); // 保存用户信息
								editor.putString("user_name", result.getData().getUser().getUsername()); // 保存用户信息
								editor.putString("uid", result.getData().getUser().getUid()); // 保存用户信息
								editor.putString("com_name", result.getData().getUser().getCompany_name()); // 保存用户信息
								editor.putString("contacts", result.getData().getUser().getContacts());
								editor.putString("email", result.getData().getUser().getEmail());
								editor.putString("mobile", result.getData().getUser().getMobile());
								editor.putString("phone", result.getData().getUser().getPhone());
								editor.putString("chat_pwd", result.getData().getUser().getChat_pwd());
								editor.putString("com_id","");
								editor.commit(); // 提交

								Bundle bundle = new Bundle();

								intent.putExtras(bundle);
								intent.setClass(LoginActivity.this, BasicInformationActivity.class);
								startActivity(intent);// 开始活动
								finish();// 结束当前活动
							} else {
								Log.i("----->", "" + done);
								SharedPreferences.Editor editor = mySharedPreferences.edit(); // 获取键值对
								editor.putString("api_token", result.getData().getUser().getApi_token()); // 保存用户信息
								editor.putString("logo", result.getData().getUser().getLogo());
								editor.putString("com_id", result.getData().getUser().getCom_id());
								editor.putString("cert_status", result.getData().getUser().getCert_status());
								
								editor.putString("com_name", result.getData().getUser().getCompany_name()); // 保存用户信息
								editor.putString("user_name", result.getData().getUser().getUsername()); // 保存用户信息
								editor.putString("uid", result.getData().getUser().getUid()); // 保存用户信息
								editor.putString("resumeNum", result.getData().getUser().getVip_resume_number());
								editor.putString("resumeNum_noVip", result.getData().getUser().getResume_number());
								
								editor.putString("positionNum", result.getData().getUser().getVip_post_number());
								editor.putString("creditsNum", result.getData().getUser().getVip_integral());
								editor.putString("creditsNum_noVip", result.getData().getUser().getIntegral());
								editor.putString("vip_time", result.getData().getUser().getViptime());
								editor.putString("com_id", result.getData().getUser().getCom_id());
								editor.putString("com_eid", result.getData().getUser().getCom_eid());
								editor.putString("chat_pwd", result.getData().getUser().getChat_pwd());
								editor.commit(); // 提交

								intent.setClass(LoginActivity.this, MainActivity.class);// 创建意图
								// NEW_TASK together with CLEAR_TASK starts MainActivity on a
								// cleared task, so no earlier screen remains behind it.
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK); // 清空多余界面
								startActivity(intent);// 开始活动
								finish();// 结束当前活动
							}
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
				}
			}
		});
	}
	
	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Acts only on this request code with RESULT_OK; any other result is ignored.
		if (requestCode == 11101) { // qq登录请求
			if (resultCode == RESULT_OK) { // 登录成功
				UserInfo info = null;
				// Feeds the result to loginListener, whose onComplete sets the token and openid on
				// mTencent; the UserInfo call below depends on that token.
				Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
				Tencent.handleResultData(data, loginListener);
				
				info = new UserInfo(this, mTencent.getQQToken());
				// On success it stores the nickname and avatar URL, shows the overlay and starts
				// doPostQqLogin. A missing key throws before the overlay appears, which ends the
				// flow silently.
				info.getUserInfo(new IUiListener() {
					
					@Override public void onError(UiError uiError) {
					}
					
					@Override public void onComplete(Object o) {
						try {
							JSONObject info = (JSONObject) o;
							String nickName = info.getString("nickname");
							String Icon = info.getString("figureurl_qq_2");
							qqNickName = nickName; // qq 昵称
							qqIconUrl = Icon; // qq 头像
							relativeLayoutLoadAnim.setVisibility(View.VISIBLE);
							doPostQqLogin();
						} catch (JSONException e1) {
							e1.printStackTrace();
						}
					}
					
					@Override public void onCancel() {
					}
				});
				
			}
		}
	}
	
	/**
	 * 发送POST请求 登录
	 */
	private void doPostLogin() {
		String url = "https://www.jobsite.example/api/v1/com/login";
		Log.i("---->", "" + url);
		// Sends the typed credentials together with any QQ and WeChat ids and the push id; the ids
		// are empty strings when no social login happened, and non-empty ones link that account on
		// this login.
		OkHttpUtils.post().url(url).addHeader("Accept", "application/json").addHeader("Authorization", "Bearer").addParams("username", editTextLoginUsername.getText().toString())
				.addParams("password", editTextLoginPassword.getText().toString()).addParams("qqopenid", qqopenID).addParams("qqunionid", qqunionid).addParams("wechatopenid", wx_openid)
				.addParams("wechatunionid", wx_unionid).addParams("device_token", registrationID).build().execute(new StringCallback() {
			
			@Override public void onError(Call call, Exception e, int id) {
				// 销毁加载动画
				relativeLayoutLoadAnim.setVisibility(View.GONE);
				Toast.makeText(LoginActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
			}
			
			@Override public void onResponse(String response, int id) {
				// 销毁加载动画
				relativeLayoutLoadAnim.setVisibility(View.GONE);
				Boolean getJson = ParseJson.parse(LoginActivity.this, response);
				if (getJson) {
					// 当登录新的帐号和上次登录状态不同时，则清空缓存内容
					if (!lastUsername.equals(editTextLoginUsername.getText().toString())) {
						Log.i("++++++", "last==" + lastUsername + "====new===" + editTextLoginUsername.getText().toString());
						SharedPreferences.Editor editor = mySharedPreferences.edit(); // 获取键值对
						editor.clear();
						editor.commit(); // 提交
					}
					Gson gson=new Gson();
					// This reply is mapped to the flat UserPOJO, whose fields sit directly under
					// data, unlike the nested User2POJO of the social paths; the same preference
					// keys are written.
					UserPOJO result = gson.fromJson(response, UserPOJO.class);
					Log.e("=====>", result.getData().getResume_number() + "," + result.getData().getIntegral());
					Intent intent = new Intent();
					// 跳入二级界面
					if ("".equals(result.getData().getCom_id())) {
						SharedPreferences.Editor editor = mySharedPreferences.edit(); // 获取键值对
						editor.putString("api_token", result.getData().getApi_token()); // 保存用户信息
						editor.putString("user_name", result.getData().getUsername()); // 保存用户信息
						editor.putString("uid", result.getData().getUid()); // 保存用户信息
						editor.putString("com_name", result.getData().getCompany_name()); // 保存用户信息
						editor.putString("contacts", result.getData().getContacts());
						editor.putString("email", result.getData().getEmail());
						editor.putString("mobile", result.getData().getMobile());
						editor.putString("phone", result.getData().getPhone());
						editor.putString("chat_pwd", result.getData().getChat_pwd());
						editor.putString("com_id","");
						editor.commit(); // 提交

						Bundle bundle = new Bundle();

						intent.putExtras(bundle);
						intent.setClass(LoginActivity.this, BasicInformationActivity.class);
						startActivity(intent);// 开始活动
						finish();// 结束当前活动
					} else {
						SharedPreferences.Editor editor = mySharedPreferences.edit(); // 获取键值对
						editor.putString("api_token", result.getData().getApi_token()); // 保存用户信息
						editor.putString("logo", result.getData().getLogo());
						editor.putString("com_id", result.getData().getCom_id());
						editor.putString("cert_status", result.getData().getCert_status());
						
						editor.putString("com_name", result.getData().getCompany_name()); // 保存用户信息
						editor.putString("user_name", result.getData().getUsername()); // 保存用户信息
						editor.putString("uid", result.getData().getUid()); // 保存用户信息
						editor.putString("resumeNum", result.getData().getVip_resume_number());
						editor.putString("resumeNum_noVip", result.getData().getResume_number());
						
						editor.putString("positionNum", result.getData().getVip_post_number());
						editor.putString("creditsNum", result.getData().getVip_integral());
						editor.putString("creditsNum_noVip", result.getData().getIntegral());
						editor.putString("vip_time", result.getData().getViptime());
						editor.putString("com_id", result.getData().getCom_id());
						editor.putString("com_eid", result.getData().getCom_eid());
						editor.putString("chat_pwd", result.getData().getChat_pwd());
						editor.commit(); // 提交

						intent.setClass(LoginActivity.this, MainActivity.class);// 创建意图
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK); // 清空多余界面
						startActivity(intent);// 开始活动
						finish();// 结束当前活动
					}
				}
			}
		});
	}

	/**
	 * 注册环信
	 */
	private void doPostRegisterHx(String uid,String api_token) {
		String urlRegiterHx = "https://www.jobsite.example/api/v1/com/register_huanxin";
		// Sends the token as a Bearer header with no body parameters, and shows the success toast
		// only when ParseJson.parse returns true.
		OkHttpUtils.post().url(urlRegiterHx).addHeader("Accept", "application/json").addHeader("Authorization", "Bearer " + api_token).build().execute(new StringCallback() {
			
			@Override public void onError(Call call, Exception e, int id) {
				Toast.makeText(LoginActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
			}
			
			@Override public void onResponse(String response, int id) {
				Log.i("----->", "" + response);
				Boolean getJson = ParseJson.parse(LoginActivity.this, response);
				if (getJson) {
					
					Toast.makeText(LoginActivity.this, "注册成功", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}
	
	@Override protected void onDestroy() {
		super.onDestroy();
		// Only the indicator reference is dropped; the other bound views keep their references.
		if (loadAnim != null) {
			loadAnim = null;
		}
	}

	/**
	 * dialog 选择按钮回调
	 * @param o
	 * @param position
	 */
	@Override
	public void onItemClick(Object o, int position) {

		// Position 0 only changes loginStatus and the button labels, so the kept QQ ids ride along
		// with the next password login. Position 1 also opens RegisterActivity with the QQ ids.
		if(alertView_bind == o){
			if (position == 0) { // 绑定已有账号

				loginStatus = 1;
				buttonLoginToLogin.setText("登录并绑定qq");
				buttonLoginToRegister.setText("注册并绑定qq");
			}
			else if (position == 1) { // 注册并绑定
				loginStatus = 1;
				buttonLoginToLogin.setText("登录并绑定qq");
				buttonLoginToRegister.setText("注册并绑定qq");
				Intent intent = new Intent();
				Bundle bundle = new Bundle();

				bundle.putString("qqopenID", qqopenID);
				bundle.putString("qqunionid", qqunionid);
				bundle.putString("qqNickName", qqNickName);

				intent.putExtras(bundle);
				intent.setClass(this, RegisterActivity.class);
				startActivity(intent);
			}
		}else if(alertView_bind_wx == o){
			if (position == 0) { // 绑定已有账号

				loginStatus = 2;
				buttonLoginToLogin.setText("登录并绑定微信");
				buttonLoginToRegister.setText("注册并绑定微信");
			} else if (position == 1) { // 注册并绑定
				loginStatus = 2;
				buttonLoginToLogin.setText("登录并绑定微信");
				buttonLoginToRegister.setText("注册并绑定微信");
				Intent intent = new Intent();
				Bundle bundle = new Bundle();

				bundle.putString("wx_openid", wx_openid);
				bundle.putString("wx_unionid", wx_unionid);
				bundle.putString("wx_nickname", wx_nickname);

				intent.putExtras(bundle);
				intent.setClass(this, RegisterActivity.class);
				startActivity(intent);
			}
		}
	}
	/**
	 * 登录成功后判断是初次登录 还是以前的企业
	 * @param result
	 */
	private void loginChoose(User2POJO result){
		// Applies the same com_id split as the network paths to an already parsed User2POJO.
		// initData calls it when the WeChat reply has done == 1, so the screen may finish before
		// it is ever shown.
		Intent intent2 = new Intent();
		// 跳入二级界面
		if ("".equals(result.getData().getUser().getCom_id())) {
			SharedPreferences.Editor editor = mySharedPreferences.edit(); // 获取键值对
			editor.putString("api_token", result.getData().getUser().getApi_token()); // 保存用户信息
			editor.putString("user_name", result.getData().getUser().getUsername()); // 保存用户信息
			editor.putString("uid", result.getData().getUser().getUid()); // 保存用户信息
			editor.putString("com_name", result.getData().getUser().getCompany_name()); // 保存用户信息
			editor.putString("contacts", result.getData().getUser().getContacts());
			editor.putString("email", result.getData().getUser().getEmail());
			editor.putString("mobile", result.getData().getUser().getMobile());
			editor.putString("phone", result.getData().getUser().getPhone());
			editor.putString("chat_pwd", result.getData().getUser().getChat_pwd());
			editor.putString("com_id","");
			editor.commit(); // 提交

			Bundle bundle2 = new Bundle();

			intent2.putExtras(bundle2);
			intent2.setClass(this, BasicInformationActivity.class);
			startActivity(intent2);// 开始活动
			finish();// 结束当前活动
		} else {
			SharedPreferences.Editor editor = mySharedPreferences.edit(); // 获取键值对
			editor.putString("api_token", result.getData().getUser().getApi_token()); // 保存用户信息
			editor.putString("logo", result.getData().getUser().getLogo());
			editor.putString("com_id", result.getData().getUser().getCom_id());
			editor.putString("cert_status", result.getData().getUser().getCert_status());

			editor.putString("com_name", result.getData().getUser().getCompany_name()); // 保存用户信息
			editor.putString("user_name", result.getData().getUser().getUsername()); // 保存用户信息
			editor.putString("uid", result.getData().getUser().getUid()); // 保存用户信息
			editor.putString("resumeNum", result.getData().getUser().getVip_resume_number());
			editor.putString("resumeNum_noVip", result.getData().getUser().getResume_number());

			editor.putString("positionNum", result.getData().getUser().getVip_post_number());
			editor.putString("creditsNum", result.getData().getUser().getVip_integral());
			editor.putString("creditsNum_noVip", result.getData().getUser().getIntegral());
			editor.putString("vip_time", result.getData().getUser().getViptime());
			editor.putString("com_id", result.getData().getUser().getCom_id());
			editor.putString("com_eid", result.getData().getUser().getCom_eid());
			editor.putString("chat_pwd", result.getData().getUser().getChat_pwd());
			editor.commit(); // 提交

			intent2.setClass(this, MainActivity.class);// 创建意图
			intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK); // 清空多余界面
			startActivity(intent2);// 开始活动
			finish();// 结束当前活动
		}
	}

}
