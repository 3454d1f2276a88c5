/*
 * Compares a version code supplied by the caller with the installed app's versionCode. When the
 * supplied one is higher, it shows a dialog whose confirm button opens the given url. Construct it
 * with the values from the backend, then call checkUpdate with a context that can show dialogs.
 */
package com.jalvevex.guo_cai_mall.activity.more;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.jalvevex.guo_cai_mall.util.LogsUtil;

/**
 * 版本更新：后台版本号高于当前安装的版本时提示下载
 */
public class UpdateManager {
    private Context mContext;
    private String mVersionCode;
    private String mUrl;
    private String mComment;

    public UpdateManager(Context context, String versionCode, String url, String comment) {
        mContext = context;
        mVersionCode = versionCode;
        mUrl = url;
        mComment = comment;
    }

    public void checkUpdate() {
        try {
            int current = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionCode;
            // The two are compared as integers: a value of "12" against an installed 11 shows the
            // dialog, while an equal or lower value does nothing. A non-numeric string throws
            // NumberFormatException, which only NameNotFoundException handling surrounds, so it is
            // not caught here.
            if (Integer.parseInt(mVersionCode) > current) {
                showUpdateDialog();
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogsUtil.error("checkUpdate: " + e.getMessage());
        }
    }

    private void showUpdateDialog() {
        new AlertDialog.Builder(mContext)
                .setTitle("发现新版本")
                .setMessage(mComment)
                .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens the url with whichever app handles ACTION_VIEW. The negative
                        // button only closes the dialog.
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl)));
                    }
                })
                .setNegativeButton("以后再说", null)
                .show();
    }
}
