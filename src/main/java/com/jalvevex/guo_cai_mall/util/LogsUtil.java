/*
 * Writes log lines under one shared tag at three levels: info for normal, debug for api, and error
 * for error.
 */
package com.jalvevex.guo_cai_mall.util;

import android.util.Log;

public class LogsUtil {
    private static final String TAG = "guo_cai_mall";

    public static void normal(String msg) {
        Log.i(TAG, msg);
    }

    public static void api(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
