// A plain stand-in for the JPush push service, which can't be had here: it delivers nothing (a push reaches
// JGPushReceiver as the broadcast it filters on) and only remembers the stop/resume state and the alias.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    /** true after stopPush, false after resumePush. */
    public static boolean pushStopped;
    /** The alias last set; null after deleteAlias. */
    public static String alias;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void resumePush(Context context) {
        pushStopped = false;
    }

    public static void stopPush(Context context) {
        pushStopped = true;
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }
}
