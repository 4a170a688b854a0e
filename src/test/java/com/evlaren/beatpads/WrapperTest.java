/*
 * Drives MainActivity under Robolectric and checks the wrapper through the traces the stubs leave:
 * the content view tree, Event's listener sets, log lines per tag and UnityPlayer's message list.
 * The unity and show helpers act as the game by calling one method on every registered listener,
 * and calls cuts a tag's log down to lifecycle names.
 */
package com.evlaren.beatpads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Configuration;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.am.events.Event;
import com.am.events.ShowInterstitialListener;
import com.am.events.UnityAppListener;
import com.am.wrapper.Wrapper;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class WrapperTest {

    private static final String LOADED = "AMMobInterstitialGameObject.onInterstitialLoaded";
    private static final String FAILED = "AMMobInterstitialGameObject.onInterstitialFailed";

    private static ActivityController<MainActivity> launch() {
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    private static List<String> calls(String tag) {
        // Keeps only messages that start with on, so lifecycle names pass while lines such as
        // banner started or interstitial loaded drop out.
        return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).filter(msg -> msg.startsWith("on")).collect(Collectors.toList());
    }

    private static void unity(Consumer<UnityAppListener> event) {
        Event.getUnityAppListeners().forEach(event);
    }

    private static void show(Consumer<ShowInterstitialListener> request) {
        Event.getShowInterstitialListeners().forEach(request);
    }

    @Test
    public void launchPlacesBannerAndRegistersListener() {
        ViewGroup content = launch().get().findViewById(android.R.id.content);
        // The first child of content is taken as the ad layout and its first child as the banner;
        // the stub adds the banner as GONE, so VISIBLE shows it was started.
        View banner = ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        Object listener = Event.getInterstitialListeners().iterator().next();
        // One object, a class nested in Wrapper, must be first in all three listener sets.
        assertSame(Wrapper.class, listener.getClass().getEnclosingClass());
        assertSame(listener, Event.getShowInterstitialListeners().iterator().next());
        assertSame(listener, Event.getUnityAppListeners().iterator().next());
    }

    @Test
    public void lifecycleReachesAdSdkAndMopub() {
        ActivityController<MainActivity> app = launch();
        Configuration landscape = new Configuration(app.get().getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // The expected Wrapper list has no second onCreate, so the activity must handle the
        // orientation change itself instead of being recreated.
        app.configurationChange(landscape);
        app.get().onBackPressed();
        app.pause().stop().destroy();
        assertEquals(List.of("onCreate", "onStart", "onResume", "onConfigurationChanged", "onBackPressed", "onPause", "onStop", "onDestroy"), calls("Wrapper"));
        // The SDK stub's onCreate logs nothing and it has no configuration hook, so its list
        // starts at onStart.
        assertEquals(List.of("onStart", "onResume", "onBackPressed", "onPause", "onStop", "onDestroy"), calls("AMMobSDK"));
        assertEquals(List.of("onStart", "onStop"), calls("SystemMopub"));
    }

    @Test
    public void unityRequestsInterstitials() {
        launch();
        unity(UnityAppListener::onResumeScene);
        unity(UnityAppListener::onNewScene);
        unity(UnityAppListener::onPauseScene);
        unity(UnityAppListener::onApplicationInactive);
        // The counted lines are interstitial shown or no interstitial to show; interstitial loaded
        // lines lack the word show.
        show(ShowInterstitialListener::onShowInterstitial);
        show(ShowInterstitialListener::onShowMandatoryInterstitial);
        show(ShowInterstitialListener::onShowInterstitialOnExit);
        // Shown, or reported as not loaded: six requests, none for the resumed scene.
        assertEquals(6, ShadowLog.getLogsForTag("AMMobSDK").stream().filter(log -> log.msg.contains("show")).count());
    }

    @Test
    public void interstitialsAreRelayedOnceUnityListens() {
        launch();
        UnityPlayer.messages.clear();
        // Makes sure any load the stub posted at launch has run; Unity is not listening yet, so
        // nothing is relayed.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), UnityPlayer.messages);
        // The load that finished before Unity listened is expected to be relayed now.
        unity(UnityAppListener::onSetInterstitialListener);
        assertEquals(List.of(LOADED), UnityPlayer.messages);
        show(ShowInterstitialListener::onShowInterstitial);
        // The show above used the ready interstitial and posted a reload that has not run yet, so
        // listening again must add nothing.
        unity(UnityAppListener::onSetInterstitialListener);
        assertEquals(List.of(LOADED), UnityPlayer.messages);
        // Nothing is ready, so the stub reports failure at once, before any posted work runs.
        show(ShowInterstitialListener::onShowInterstitial);
        assertEquals(List.of(LOADED, FAILED), UnityPlayer.messages);
        // Running the reload posted by the first show delivers the next load.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(LOADED, FAILED, LOADED), UnityPlayer.messages);
    }
}
