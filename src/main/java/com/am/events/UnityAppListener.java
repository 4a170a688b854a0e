/*
 * Scene and application state notices, plus a notice that interstitial results are now wanted.
 */
package com.am.events;

public interface UnityAppListener {
    void onNewScene();
    void onPauseScene();
    void onResumeScene();
    void onApplicationInactive();
    void onSetInterstitialListener();
}
