package com.torvavik.goldenwolf;

import android.util.Log;

/**
 * Log helpers that only write to the log when {@link GoldenWolfSlots#DEBUG_MODE} is set.
 */

public class DebugLog {
    /**
     * The caller still builds the message string when DEBUG_MODE is off. Only the Log call is
     * skipped.
     */
    public static void logDebug(String tag, String message){
        if (GoldenWolfSlots.DEBUG_MODE){
            Log.d(tag, message);
        }
    }

    public static void logInfo(String tag, String message){
        if (GoldenWolfSlots.DEBUG_MODE){
            Log.i(tag, message);
        }
    }

    public static void logVerbose(String tag, String message){
        if (GoldenWolfSlots.DEBUG_MODE){
            Log.v(tag, message);
        }
    }
}
