/*
 * Requests the location and storage runtime permissions, asking only for those not yet granted.
 * The constructor stores the activity in a static field that the static needPermission then uses,
 * so an instance must be constructed first. The requestCode comes back in the activity's
 * permission result callback.
 */
package com.jalvevex.guo_cai_mall.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 6.0 以上申请运行时权限（定位、存储）
 */
public class PermissionUtils {
    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Static, so every instance shares it and the most recently constructed activity wins.
     */
    private static Activity mActivity;

    public PermissionUtils(Activity activity) {
        mActivity = activity;
    }

    //申请尚未获得的权限
    public static void needPermission(int requestCode) {
        List<String> needed = new ArrayList<String>();
        for (String permission : PERMISSIONS) {
            if (mActivity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                needed.add(permission);
            }
        }
        // When everything is already granted, no request is made and no permission result callback
        // follows.
        if (!needed.isEmpty()) {
            mActivity.requestPermissions(needed.toArray(new String[0]), requestCode);
        }
    }
}
