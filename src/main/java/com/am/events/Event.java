/*
 * Keeps three static sets of listeners, one per callback interface, which are filled through the
 * add methods; callers fetch a set and call every member in it. The getters return the sets
 * themselves, so any change made through one of them reaches all later callers.
 */
package com.am.events;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * <h1>Listeners that Unity and the ad SDK call</h1>
 */
public class Event {

    /**
     * LinkedHashSet calls listeners in the order they were first added, and keeps a single entry
     * when the same listener is added twice.
     */
    private static final Set<InterstitialListener> interstitialListeners = new LinkedHashSet<>();
    private static final Set<ShowInterstitialListener> showInterstitialListeners = new LinkedHashSet<>();
    private static final Set<UnityAppListener> unityAppListeners = new LinkedHashSet<>();

    public static void addInterstitialListener(InterstitialListener listener) {
        interstitialListeners.add(listener);
    }

    public static void addShowInterstitialListener(ShowInterstitialListener listener) {
        showInterstitialListeners.add(listener);
    }

    public static void addUnityAppListener(UnityAppListener listener) {
        unityAppListeners.add(listener);
    }

    public static Set<InterstitialListener> getInterstitialListeners() {
        return interstitialListeners;
    }

    public static Set<ShowInterstitialListener> getShowInterstitialListeners() {
        return showInterstitialListeners;
    }

    public static Set<UnityAppListener> getUnityAppListeners() {
        return unityAppListeners;
    }
}
