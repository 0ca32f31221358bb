// Stand-in for the Hyphenate helpdesk SDK (a chat service, not rebuilt here): its log, written to logcat.
package com.hyphenate.helpdesk.util;

public class Log {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }
}
