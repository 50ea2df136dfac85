/*
 * Answers a version-check library's response by logging the raw body and building the update
 * dialog from the URL, change log and force flag stored under SPUtils keys. The flag is passed to
 * the dialog in a Bundle, and binding to this service is not supported.
 */
package com.galvazo.ywkjee.service;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.allenliu.versionchecklib.core.AVersionService;
import com.galvazo.ywkjee.Util.SPUtils;

public class VersionService extends AVersionService {

    public String versionCode;
    public String urlAddress;
    public String changeLog;
    public String forcedUpdate;


    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onResponses(AVersionService service, String response) {
        Log.e("VersionService===>",response);
        versionCode=SPUtils.get(this,"versionCode","");   //版本号
        urlAddress=SPUtils.get(this,"urlAddress","");   //版本链接
        changeLog=SPUtils.get(this,"changeLog","");         //升级日志
        forcedUpdate=SPUtils.get(this,"forcedUpdate","");     //是否强制更新...1
        boolean isForceUpdate=false;
        // Only the exact string "1" forces the update; the empty default and any other value leave
        // it optional.
        if ("1".equals(forcedUpdate)){
            isForceUpdate=true;
        }
        Bundle bundle=new Bundle();
        bundle.putBoolean("isForceUpdate",isForceUpdate);
        this.showVersionDialog(urlAddress, "检测到新版本", changeLog,bundle);
    }
}
