/*
 * Checks the server for a newer app version as soon as it is constructed: the constructor reads
 * the installed versionCode and starts a thread that posts to the check_version endpoint. The
 * response fields are kept on this object and saved through SPUtils, and a higher server
 * versionCode sends UPDATA_CLIENT to myHandler, which starts an AllenChecker version check shown
 * through CustomVersionDialogActivity.
 */
package com.galvazo.ywkjee.Util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.allenliu.versionchecklib.core.AllenChecker;
import com.allenliu.versionchecklib.core.VersionParams;
import com.galvazo.ywkjee.activity.CustomVersionDialogActivity;
import com.galvazo.ywkjee.service.VersionService;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckUpdate {

	/**
	 * Message codes for myHandler; only UPDATA_CLIENT, GET_UNDATAINFO_ERROR and DOWN_ERROR have
	 * cases, so UPDATA_NONEED is received and ignored.
	 */
	public final int UPDATA_NONEED = 0;
	public final int UPDATA_CLIENT = 1;
	public final int GET_UNDATAINFO_ERROR = 2;
	public final int SDCARD_NOMOUNTED = 3;
	public final int DOWN_ERROR = 4;
	private static AlertDialog builder;

	public WindowManager windowManager;
	public Context context;
	public int localVersion;
	public JSONObject jsonObject;
	public String versionCode;
	public String urlAddress;
	public String changeLog;
	public String forcedUpdate;//是否强制更新

	public CheckUpdate(Context context, WindowManager windowManager) {
		this.context = context;
		this.windowManager = windowManager;
		// 获取当前版本号
		initVersion();
	}

	/**
	 * Field initializers run before the constructor body, so the handler exists before initVersion
	 * starts the request thread; the no-argument Handler binds to the constructing thread's
	 * Looper, so construction needs a thread that has one.
	 */
	public Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case UPDATA_CLIENT:
				showUpdataDialog2();
				break;
			case GET_UNDATAINFO_ERROR:
				Toast.makeText(context, "获取服务器更新信息失败", Toast.LENGTH_SHORT)
						.show();
				break;
			case DOWN_ERROR:
				Toast.makeText(context, "下载新版本失败", Toast.LENGTH_SHORT).show();
				break;
			}
		};
	};

	private void showUpdataDialog2() {

		VersionParams.Builder builder = new VersionParams.Builder()
				.setRequestUrl("http://www.baidu.com")
				.setService(VersionService.class);
		CustomVersionDialogActivity.customVersionDialogIndex = 3;
		builder.setCustomDownloadActivityClass(CustomVersionDialogActivity.class);
		CustomVersionDialogActivity.isCustomDownloading = true;
		builder.setCustomDownloadActivityClass(CustomVersionDialogActivity.class);
		// forcedUpdate comes from the last server response: "1" sets isForceUpdate, any other
		// value, including a missing key, clears it; the static fields are set before
		// startVersionCheck is called.
		if ("1".equals(forcedUpdate)) {
			Log.e("强制更新", "true");
			CustomVersionDialogActivity.isForceUpdate = true;
			builder.setCustomDownloadActivityClass(CustomVersionDialogActivity.class);
		} else {
			Log.e("强制更新", "false");
			CustomVersionDialogActivity.isForceUpdate = false;
			builder.setCustomDownloadActivityClass(CustomVersionDialogActivity.class);
		}
		builder.setSilentDownload(false);
		builder.setForceRedownload(false);
		AllenChecker.startVersionCheck(context, builder.build());
	}



	/* * 从服务器获取JSON解析并进行比对版本号 */
	public class CheckVersionTask implements Runnable {

		@Override
		public void run() {
			String url = "https://www.app-server.example/api/v1/com/check_version";
			OkHttpUtils.post()
					.url(url)
					// 无网络相关提示
					.addHeader("Accept", "application/json")
					.addHeader("Authorization", "Bearer ")
					.build()
					.execute(new StringCallback() {
						// Failures are dropped here, so a network error shows no Toast and sends
						// no message.
						@Override
						public void onError(Call call, Exception e, int id) {
						}

						@Override
						public void onResponse(String response, int id) {
							Log.i("----->", response + "");
							try {
								jsonObject = new JSONObject(response);
								// optString returns an empty string for a missing key instead of
								// throwing.
								versionCode = jsonObject.optString("versionCode", "");
								urlAddress = jsonObject.optString("url", "");
								changeLog = jsonObject.optString("changeLog", "");
								forcedUpdate = jsonObject.optString("forcedUpdate", "");
								SPUtils.put(context, "versionCode", versionCode);
								SPUtils.put(context, "urlAddress", urlAddress);
								SPUtils.put(context, "changeLog", changeLog);
								SPUtils.put(context, "forcedUpdate", forcedUpdate);
								// Example: server versionCode 3 against installed 1 sends
								// UPDATA_CLIENT; an equal value sends UPDATA_NONEED; a missing or
								// non-numeric value throws NumberFormatException, which is caught,
								// so nothing is sent.
								if (Integer.parseInt(jsonObject
										.optString("versionCode")) > localVersion ) {
									Message msg = new Message();
									msg.what = UPDATA_CLIENT;
									myHandler.sendMessage(msg);
								} else {
									Message msg = new Message();
									msg.what = UPDATA_NONEED;
									myHandler.sendMessage(msg);

								}
							} catch (JSONException | NumberFormatException e) {
								e.printStackTrace();
							}
						}
					});
		}
	}

	private void initVersion() {
		try {
			// If the package lookup throws, the catch skips starting the thread, so no check runs.
			localVersion = getVersionCode();
			CheckVersionTask cv = new CheckVersionTask();
			new Thread(cv).start();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 获得当前版本号
	private int getVersionCode() throws Exception {
		// 获取packagemanager的实例
		PackageManager packageManager = context.getPackageManager();
		// getPackageName()是当前应用的包名
		PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(),0);
		return packInfo.versionCode;
	}

}
