/*
 * Stand-in for the maker's helper library com.p13.slh, which no registry serves: logging that the
 * debug switch turns on and off, errors always.
 */
package com.p13.slh;

import android.util.Log;

public class P13Log {

    public static boolean DEBUG = false;

    public static void debugLog(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void debugAlert(String tag, String msg) {
        if (DEBUG) {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void errorLog(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
