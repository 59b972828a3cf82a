// A small replacement for the NoHttp library, written for this app: its log switch and tag.
package com.yolanda.nohttp;

import android.util.Log;

public class Logger {
    private static String tag = "NoHttp";
    private static boolean debug;

    public static void setTag(String t) {
        tag = t;
    }

    public static void setDebug(boolean d) {
        debug = d;
    }

    public static void d(String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }
}
