/*
 * Writes debug-level log lines under the single tag "miteren".
 */
package cn.miteren.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "miteren";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
