package com.am.wrapper;

import android.util.Log;

class WLogging {

    private static final String TAG = "Wrapper";

    /**
     * Logs the name of the method that called it.
     */
    static void debug() {
        debug(new Throwable().getStackTrace()[1].getMethodName());
    }

    static void debug(String message) {
        Log.d(TAG, message);
    }

    static void err(Exception e) {
        Log.e(TAG, e.toString(), e);
    }
}
