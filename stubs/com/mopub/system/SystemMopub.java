// Stand-in for MoPub's system hooks: logs the calls it gets.
package com.mopub.system;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class SystemMopub {

    private static final String TAG = "SystemMopub";

    public static void init(Context context) {
        Log.d(TAG, "init");
    }

    public static void onStart(Activity activity) {
        Log.d(TAG, "onStart");
    }

    public static void onStop(Activity activity) {
        Log.d(TAG, "onStop");
    }
}
