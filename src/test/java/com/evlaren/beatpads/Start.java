/*
 * Runs the app once under Robolectric so its log can be watched rather than checked: it sets up
 * the activity, acts as Unity, presses back and tears down. It passes unless something throws.
 */
package com.evlaren.beatpads;

import com.am.events.Event;
import com.am.events.UnityAppListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app in Robolectric and plays Unity's part once: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() {
        ShadowLog.stream = System.out;
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        // Asking for interstitial results first lets later results reach UnityPlayer, as
        // WrapperTest checks.
        Event.getUnityAppListeners().forEach(UnityAppListener::onSetInterstitialListener);
        Event.getUnityAppListeners().forEach(UnityAppListener::onNewScene);
        app.get().onBackPressed();
        app.pause().stop().destroy();
    }
}
