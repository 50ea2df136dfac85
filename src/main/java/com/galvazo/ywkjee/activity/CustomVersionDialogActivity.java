/*
 * Update dialog whose behaviour depends on the static isForceUpdate. Its layout choices are made
 * once in onCreate, and the update button starts the download service and closes the dialog in
 * both modes.
 */
package com.galvazo.ywkjee.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.allenliu.versionchecklib.core.AVersionService;
import com.galvazo.ywkjee.R;
import com.galvazo.ywkjee.service.MyLoadService;

/**
 * The update dialog that versionchecklib opens (CheckUpdate sets the statics): the title and change
 * log it receives; 立即更新 starts MyLoadService's download and closes, 以后再说 closes. A forced
 * update has no 以后再说 and cannot be dismissed.
 */
public class CustomVersionDialogActivity extends AppCompatActivity {

    public static int customVersionDialogIndex;
    public static boolean isCustomDownloading;
    public static boolean isForceUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_version_dialog);
        ((TextView) findViewById(R.id.textView_version_title)).setText(getIntent().getStringExtra(AVersionService.TITLE));
        ((TextView) findViewById(R.id.textView_version_log)).setText(getIntent().getStringExtra(AVersionService.MESSAGE));
        findViewById(R.id.button_version_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Even a forced update closes the dialog here, and the download keeps running in
                // the service.
                startService(new Intent(CustomVersionDialogActivity.this, MyLoadService.class));
                finish();
            }
        });
        View later = findViewById(R.id.button_version_later);
        if (isForceUpdate) {
            later.setVisibility(View.GONE);
            // A forced dialog has no way out but the update button: the later button is hidden,
            // outside taps do not close it, and onBackPressed ignores back.
            setFinishOnTouchOutside(false);
        } else {
            later.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // isForceUpdate is read again at each press, so a change to it while the dialog is open
        // changes what back does.
        if (!isForceUpdate) {
            super.onBackPressed();
        }
    }
}
