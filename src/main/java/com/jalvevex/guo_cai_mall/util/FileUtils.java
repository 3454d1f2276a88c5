/*
 * A singleton that gives the app's folder on external storage. getBasePath builds the path on each
 * call and does not create the folder.
 */
package com.jalvevex.guo_cai_mall.util;

import android.os.Environment;

public class FileUtils {
    private static final FileUtils INSTANCE = new FileUtils();

    public static FileUtils getInst() {
        return INSTANCE;
    }

    //应用在外部存储上的目录
    public String getBasePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/guo_cai_mall";
    }
}
