/*
 * Shows a toast with the given text through the platform Toast API, using the short duration when
 * the caller passes none.
 */
package com.jalvevex.guo_cai_mall.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    public static void DisplayToast(Context context, String msg) {
        DisplayToast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void DisplayToast(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }
}
