/*
 * Callbacks for an interstitial becoming ready or being unavailable.
 */
package com.am.events;

public interface InterstitialListener {
    void onInterstitialLoaded();
    void onInterstitialFailed();
}
