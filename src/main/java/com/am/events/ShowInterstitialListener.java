/*
 * Requests to show an interstitial: ordinary, on exit, or mandatory.
 */
package com.am.events;

public interface ShowInterstitialListener {
    void onShowInterstitial();
    void onShowInterstitialOnExit();
    void onShowMandatoryInterstitial();
}
