package com.galvazo.ywkjee.Util;

import android.content.Context;

/**
 * Reads and writes text in the "user" preferences, the file every other screen uses for these keys.
 */
public class SPUtils {

    /**
     * Same file name the activities open directly with getSharedPreferences("user"). Changing it
     * here alone would split the data.
     */
    private static final String FILE_NAME = "user";

    public static void put(Context context, String key, String value) {
        // commit() writes synchronously on the calling thread; its success result is not checked.
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public static String get(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
