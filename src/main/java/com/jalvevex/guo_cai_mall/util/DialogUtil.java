/*
 * Shows two confirmation dialogs built with AlertDialog.Builder. One offers to open the system
 * wireless settings when there is no network; the other shows a phone number and offers to open
 * the dialer with it. Both keep the given context for their button handlers, so that context must
 * be able to show a dialog and start an activity. The cancel button only dismisses the dialog.
 */
package com.jalvevex.guo_cai_mall.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class DialogUtil {

    //没有网络，提示去设置
    public static void showNetWorkDialog(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("网络不可用")
                .setMessage("当前没有网络连接，是否进行设置？")
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_WIRELESS_SETTINGS only opens the settings screen; the user makes
                        // any change there.
                        context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    //拨打客服电话
    public static void showDialDialog(final Context context, final String phone) {
        // The number is shown as the message and reused unchanged in the tel: URI below.
        new AlertDialog.Builder(context)
                .setTitle("客服电话")
                .setMessage(phone)
                .setPositiveButton("拨打", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL only fills in the dialer, and the user still places the
                        // call, so no call permission is needed.
                        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
