// Stand-in for the analytics helper: keeps the app's URLs and logs them; sends nothing.
package com.am.analytics.lite.helper;

import android.content.Context;
import android.util.Log;

public class General {

    private static final String TAG = "General";
    private static String[] urls;

    public static void initUrls(Context context) {
        String base = "https://analytics.invalid/" + context.getPackageName();
        urls = new String[] {base + "/install", base + "/event"};
    }

    public static void checkUrls() {
        Log.d(TAG, urls == null ? "initUrls was not called" : String.join(" ", urls));
    }
}
