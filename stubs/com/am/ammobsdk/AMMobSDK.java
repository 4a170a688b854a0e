// Stand-in for the AMMob ad SDK: a plain banner view and a pretend interstitial, logged.
package com.am.ammobsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.am.events.Event;
import com.am.events.InterstitialListener;

public class AMMobSDK {

    private static final String TAG = "AMMobSDK";
    private static boolean interstitialReady;

    public static Object onCreate(Activity activity, ViewGroup viewGroup, int hPosition, int vPosition) {
        TextView banner = new TextView(activity);
        banner.setText("Ad");
        banner.setVisibility(View.GONE);
        viewGroup.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, hPosition | vPosition));
        loadInterstitial();
        return banner;
    }

    public static void amMBannerStart(Object banner) {
        ((View) banner).setVisibility(View.VISIBLE);
        Log.d(TAG, "banner started");
    }

    public static void showInterstitial() {
        if (!interstitialReady) {
            Log.d(TAG, "no interstitial to show");
            for (InterstitialListener listener : Event.getInterstitialListeners()) {
                listener.onInterstitialFailed();
            }
            return;
        }
        interstitialReady = false;
        Log.d(TAG, "interstitial shown");
        loadInterstitial();
    }

    private static void loadInterstitial() {
        new Handler(Looper.getMainLooper()).post(() -> {
            interstitialReady = true;
            Log.d(TAG, "interstitial loaded");
            for (InterstitialListener listener : Event.getInterstitialListeners()) {
                listener.onInterstitialLoaded();
            }
        });
    }

    public static void onStart(Activity activity) {
        Log.d(TAG, "onStart");
    }

    public static void onResume(Activity activity) {
        Log.d(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.d(TAG, "onPause");
    }

    public static void onStop(Activity activity) {
        Log.d(TAG, "onStop");
    }

    public static void onDestroy(Activity activity) {
        Log.d(TAG, "onDestroy");
    }

    public static void onBackPressed(Activity activity) {
        Log.d(TAG, "onBackPressed");
    }
}
