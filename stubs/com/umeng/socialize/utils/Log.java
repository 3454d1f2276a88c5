// Stand-in for the Umeng social SDK's log helper (com.umeng.socialize.utils), written from this project's callers.
package com.umeng.socialize.utils;

public class Log {

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}
