package com.allenliu.versionchecklib.core;

import android.content.Context;
import android.content.Intent;

/** Stand-in for versionchecklib's AllenChecker (com.allenliu.versionchecklib.core): starts the version service. */
public class AllenChecker {
    public static void startVersionCheck(Context context, VersionParams params) {
        context.startService(new Intent(context, params.service).putExtra(AVersionService.PARAMS, params));
    }
}
