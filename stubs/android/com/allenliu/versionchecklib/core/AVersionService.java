package com.allenliu.versionchecklib.core;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for versionchecklib's AVersionService (com.allenliu.versionchecklib.core), written for this app's
 * VersionService: GETs the params' request URL off the main thread and calls onResponses on the main thread with
 * the answer's body (a failed or non-2xx request ends the service quietly); showVersionDialog opens the custom
 * activity class with the extras TITLE and MESSAGE (what that activity reads).
 */
public abstract class AVersionService extends Service {
    static final String PARAMS = "versionParams";
    public static final String TITLE = "title";
    public static final String MESSAGE = "text";

    private VersionParams params;

    public abstract void onResponses(AVersionService service, String response);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        params = (VersionParams) intent.getSerializableExtra(PARAMS);
        final Handler main = new Handler(Looper.getMainLooper());
        new OkHttpClient().newCall(new Request.Builder().url(params.requestUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                stopSelf();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    stopSelf();
                    return;
                }
                final String body = response.body().string();
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        onResponses(AVersionService.this, body);
                    }
                });
            }
        });
        return START_NOT_STICKY;
    }

    public void showVersionDialog(String downloadUrl, String title, String updateMsg, Bundle paramBundle) {
        Intent intent = new Intent(this, params.customDownloadActivityClass)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(TITLE, title)
                .putExtra(MESSAGE, updateMsg);
        startActivity(intent);
        stopSelf();
    }
}
