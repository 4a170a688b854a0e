/*
 * Bridges an Android activity's lifecycle to an ad SDK and relays interstitial events to a Unity
 * game object. The host activity forwards each lifecycle callback to the matching static method.
 * onCreate must run first: it creates the singleton, builds and starts the banner, and registers
 * the one shared listener with Event. That listener turns Unity requests (show, scene changes, app
 * inactive) into AMMobSDK.showInterstitial calls, and turns SDK load or failure reports into calls
 * on the other registered listeners plus a reflective UnitySendMessage. Load state lives in static
 * fields that the outer class and the listener share.
 */
package com.am.wrapper;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.CountDownTimer;
import android.view.ViewGroup;

import com.am.ammobsdk.AMMobSDK;
import com.am.analytics.lite.helper.General;
import com.am.events.Event;
import com.am.events.InterstitialListener;
import com.am.events.ShowInterstitialListener;
import com.am.events.UnityAppListener;
import com.am.substrate.Substrate;
import com.mopub.system.SystemMopub;

import java.lang.reflect.Method;

public class Wrapper {

    /**
     * <h1>Wrapper instance</h1>
     */
    private static Wrapper instance;

    /**
     * <b>Shared listener for interstitial and Unity events</b>
     */
    private static WrapperListener wrapperListener = new WrapperListener();
    private static CountDownTimer interstitialCanShowTimer;
    private static boolean interstitialCanShow;
    private static boolean interstitialCanShowMemory;
    /**
     * Set by a load report and cleared by the next show request, so onSetInterstitialListener can
     * replay a load that arrived before Unity registered.
     */
    private static boolean interstitialLoaded;
    private static boolean isInterstitialShownOnExit;

    private Wrapper(Context context) {
        SystemMopub.init(context);
    }

    /**
     * <h1>Gets wrapper instance</h1>
     */
    public static Wrapper getInstance(Context context) {
        // The first call builds the instance under the class lock, so SystemMopub is initialized
        // only with that call's context. Every later call returns the same instance and ignores
        // its argument.
        if (instance == null) {
            synchronized (Wrapper.class) {
                if (instance == null) {
                    instance = new Wrapper(context);
                }
            }
        }

        return instance;
    }

    /**
     * <h1>Called when the activity is first created</h1>
     */
    public static void onCreate(Activity activity) {
        getInstance(activity);
        WLogging.debug();
        General.initUrls(activity);
        General.checkUrls();
        // The substrate supplies the container view and the horizontal and vertical gravity values
        // that place the banner inside it.
        Substrate amSubstrate = new Substrate(activity);
        ViewGroup amAdViewGroup = amSubstrate.getAdViewGroup();
        int amAdHPosition = amSubstrate.getHPosition().getGravity();
        int amAdVPosition = amSubstrate.getVPosition().getGravity();


        Object amMBanner = AMMobSDK.onCreate(activity, amAdViewGroup, amAdHPosition, amAdVPosition);

        AMMobSDK.amMBannerStart(amMBanner);

        // The same object is registered for all three event kinds, so it also appears in the list
        // that onInterstitialLoaded and onInterstitialFailed iterate.
        Event.addInterstitialListener(wrapperListener);
        Event.addShowInterstitialListener(wrapperListener);
        Event.addUnityAppListener(wrapperListener);

    }

    /**
     * <h1>Called when the activity is becoming visible to the user</h1>
     */
    public static void onStart(Activity activity) {
        WLogging.debug();
        // Start and stop go to both SDKs; the other lifecycle calls reach only AMMobSDK.
        AMMobSDK.onStart(activity);
        SystemMopub.onStart(activity);
    }

    /**
     * <h1>Called when the activity will start interacting with the user</h1>
     */
    public static void onResume(Activity activity) {
        WLogging.debug();
        AMMobSDK.onResume(activity);
    }

    /**
     * <h1>Called when the system is about to start resuming another activity</h1>
     */
    public static void onPause(Activity activity) {
        WLogging.debug();
        AMMobSDK.onPause(activity);
    }

    /**
     * <h1>Called when the activity is no longer visible to the user</h1>
     */
    public static void onStop(Activity activity) {
        WLogging.debug();
        AMMobSDK.onStop(activity);
        SystemMopub.onStop(activity);
    }

    /**
     * <h1>Called before the activity is destroyed</h1>
     */
    public static void onDestroy(Activity activity) {
        WLogging.debug();
        AMMobSDK.onDestroy(activity);
    }

    /**
     * <h1>Called on clicking the back button</h1>
     */
    public static void onBackPressed(Activity activity) {
        WLogging.debug();
        AMMobSDK.onBackPressed(activity);
    }

    /**
     * <h1>Called on changing orientation</h1>
     */
    public static void onConfigurationChanged(Activity activity, Configuration newConfig) {
        // Orientation changes are only logged; nothing is forwarded.
        WLogging.debug();

    }

    /**
     * <h2>Handles listeners from Unity</h2> <br>
     * 1) ShowInterstitialListener. <br>
     * 2) UnityAppListener. <br>
     * 3) InterstitialListener. <br>
     * */
    private static class WrapperListener implements ShowInterstitialListener, UnityAppListener, InterstitialListener {

        /**
         * The loading and load status listener setup order is important.
         */
        private boolean setInterstitialListener;

        private boolean mandatoryInterstitial;

        /**
         * Fixed name of the Unity game object that receives both the loaded and the failed
         * message.
         */
        private final String AMMOB_INTERSTITIAL_GAMEOBJECT = "AMMobInterstitialGameObject";
        private final String AMMOB_INTERSTITIAL_GAMEOBJECT_ON_INTERSTITIAL_LOADED_METHOD = "onInterstitialLoaded";
        private final String AMMOB_INTERSTITIAL_GAMEOBJECT_ON_INTERSTITIAL_FAILED_METHOD = "onInterstitialFailed";


        @Override
        public void onShowInterstitial() {
            WLogging.debug();
            // The shown interstitial is used up.
            interstitialLoaded = false;
            AMMobSDK.showInterstitial();
            interstitialCanShow = false;
            mandatoryInterstitial = false;
        }

        @Override
        public void onShowInterstitialOnExit() {
            WLogging.debug();
            isInterstitialShownOnExit = true;
            // The exit path records the flag, then takes the mandatory path, which ends in the
            // same show call.
            onShowMandatoryInterstitial();
        }

        @Override
        public void onShowMandatoryInterstitial() {
            WLogging.debug();
            mandatoryInterstitial = true;
            onShowInterstitial();
        }

        /**
         * New scene, pause scene and app inactive each request a show with no further checks,
         * while resume scene only logs.
         */
        @Override
        public void onNewScene() {
            WLogging.debug();
            onShowInterstitial();
        }

        @Override
        public void onPauseScene() {
            WLogging.debug();
            onShowInterstitial();
        }

        @Override
        public void onResumeScene() {
            WLogging.debug();
        }

        @Override
        public void onApplicationInactive() {
            WLogging.debug();
            onShowInterstitial();
        }

        @Override
        public void onSetInterstitialListener() {
            WLogging.debug();
            // Arms one delivery. If a load already arrived, it is delivered now; otherwise the
            // next onInterstitialLoaded delivers it.
            setInterstitialListener = true;
            if (interstitialLoaded) {
                onInterstitialLoaded();
            }
        }

        @Override
        public void onInterstitialLoaded() {
            interstitialLoaded = true;
            // The flag is cleared before the loop because this object is in Event's list. When the
            // loop reaches it, the nested call sees the flag false, only sets interstitialLoaded
            // again and returns. Unity therefore gets one loaded message for each arming.
            if (setInterstitialListener) {
                setInterstitialListener = false;
                for (InterstitialListener interstitialListener: Event.getInterstitialListeners()) {
                    interstitialListener.onInterstitialLoaded();
                }
                sendToUnity(AMMOB_INTERSTITIAL_GAMEOBJECT_ON_INTERSTITIAL_LOADED_METHOD, "");
            }
        }

        @Override
        public void onInterstitialFailed() {
            // The flag is kept here, so every failure is passed on and a later load is still
            // delivered. This object skips itself in the list, which would otherwise call it again.
            if (setInterstitialListener) {
                for (InterstitialListener interstitialListener: Event.getInterstitialListeners()) {
                    if (interstitialListener != this) {
                        interstitialListener.onInterstitialFailed();
                    }
                }
                sendToUnity(AMMOB_INTERSTITIAL_GAMEOBJECT_ON_INTERSTITIAL_FAILED_METHOD, "");
            }
        }

        /**
         * Call Unity public method from java.
         * */
        private void sendToUnity(String methodName, String message) {
            WLogging.debug("Call Unity method '" + methodName + "' with message '" + message + "'");
            try {
                // Finding the Unity player by name keeps this class free of a compile-time Unity
                // dependency. If the class or method is absent, the exception is logged and the
                // event is not delivered.
                Class<?> unityPlayer = Class.forName("com.unity3d.player.UnityPlayer");
                Method unitySendMessage = unityPlayer.getMethod("UnitySendMessage", String.class, String.class, String.class);
                // UnitySendMessage is static, so the receiver is null. The arguments are the
                // target object, the method name and a message string, which both callers pass
                // empty.
                unitySendMessage.invoke(null, AMMOB_INTERSTITIAL_GAMEOBJECT, methodName, message);
            } catch (Exception e) {
                WLogging.err(e);
            }
        }
    }

}
