/*
 * Downloads a package file over HTTP GET into the public Downloads directory and shows the
 * progress in one notification. When the download succeeds, the notification becomes a
 * tap-to-install entry and a completion broadcast is sent. Each intent runs in onHandleIntent on
 * the service's worker thread, and the intent's contents are never read, so the URL and target
 * path are always the fixed fields. Any exception shows a failure text and returns before the
 * install and broadcast steps, while the finally block still closes both streams.
 */
package com.galvazo.ywkjee.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;

import com.galvazo.ywkjee.R;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyLoadService extends IntentService {



    /**
     * Fixed download source; no value from the incoming intent replaces it.
     */
    private String apkUrl = "https://www.apphost.example/download/ywkjee.apk";

    private String fileName="ywkjee.apk";

    /**
     * Only the no-argument constructor sets this, so under the named constructor it stays null
     * when the output file is created.
     */
    private String filePath;

    /**
     * Every notify call uses this one ID, so each update replaces the previous notification
     * instead of adding another.
     */
    private static final int NOTIFICATION_ID = 0;

    /**
     * The system creates services through the no-argument constructor, so this is the path that
     * computes filePath.
     */
    public MyLoadService() {
        super("");
        filePath= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath()
                + File.separator +  fileName;
    }

    public MyLoadService(String name) {
        super(name);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        NotificationManager mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        final NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher);
        mBuilder.setContentTitle("一网人才HR助理");
        mBuilder.setContentText("已下载0%");
        mBuilder.setAutoCancel(true);
        // The 0% notification is posted before any file or network work starts.
        mNotifyManager.notify(NOTIFICATION_ID, mBuilder.build());
        BufferedInputStream bis = null;
        BufferedOutputStream bos = null;
        try {
            // The output file is opened, and an existing file truncated, before connecting, so a
            // failed request still leaves an empty file at filePath.
            bos = new BufferedOutputStream(new FileOutputStream(new File(filePath)));
            URL url = new URL(apkUrl);
            HttpURLConnection httpconn = (HttpURLConnection) url.openConnection();
            httpconn.setRequestMethod("GET");
            httpconn.setDoInput(true);
            httpconn.setDoOutput(false);
            httpconn.connect();

            // Any status other than 200 is turned into an IOException so it shares the catch
            // block's failure notification.
            if (httpconn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                //获得文件长度
                int filelength = httpconn.getContentLength();

                //获得相应流
                bis = new BufferedInputStream(httpconn.getInputStream());
                byte[] data = new byte[1024 * 8];
                int len;
                int total = 0;
                int progerss;
                // Each pass reads up to 8 KB, writes and flushes it, then reposts the
                // notification, so the progress text changes once per chunk.
                while ((len = bis.read(data)) != -1) {
                    total = total + len;
                    bos.write(data, 0, len);
                    bos.flush();
                    // Percent is computed in float and truncated: 4096 of 10000 bytes gives 0.4096
                    // * 100 = 40.96, shown as 40.
                    progerss = (int) (((float) total / filelength) * 100);
                    //修改通知栏显示进度
                    mBuilder.setProgress(100, progerss, true);
                    mBuilder.setContentText("已下载 " + progerss + " %");
                    mNotifyManager.notify(NOTIFICATION_ID, mBuilder.build());
                }
            } else {
                throw new IOException("HTTP " + httpconn.getResponseCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
            mBuilder.setContentText("下载新版本失败");
            mNotifyManager.notify(NOTIFICATION_ID, mBuilder.build());
            return;
        } finally {
            // Close failures are only logged, so they never turn a finished download into a
            // failure.
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    e.printStackTrace();

                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();

                }
            }
        }


        // The view intent uses the file URI and the APK MIME type, and it is wrapped in a
        // PendingIntent so the installer opens only when the notification is tapped;
        // FLAG_CANCEL_CURRENT replaces any earlier pending intent with request code 0.
        Intent myIntent = new Intent();
        // 设置Intent action属性action("android.intent.action.VIEW")
        myIntent.setAction(Intent.ACTION_VIEW);
        // 设置intent的data和Type属性。
        myIntent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
        // 执行意图进行安装
        PendingIntent pIntent = PendingIntent.getActivity(this, 0,
                myIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        mBuilder.setContentIntent(pIntent);
        mBuilder.setContentTitle("下载完成");
        mBuilder.setContentText("已经下载100%");
        mNotifyManager.notify(NOTIFICATION_ID, mBuilder.build());

        // Receivers registered for this action string get type 0 and status 100 as the completion
        // signal.
        Intent sendIntent = new Intent();
        sendIntent.putExtra("type", 0);
        sendIntent.putExtra("status", 100);
        sendIntent.setAction("org.itair.ui.receiver");
        sendBroadcast(sendIntent);
    }
}
