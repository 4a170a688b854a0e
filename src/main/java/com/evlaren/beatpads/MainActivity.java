/*
 * Passes every lifecycle step, back press and configuration change of this activity to the static
 * Wrapper, each one only after the superclass call has run.
 */
package com.evlaren.beatpads;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

import com.am.wrapper.Wrapper;

public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Wrapper.onCreate(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        Wrapper.onStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Wrapper.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Wrapper.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        Wrapper.onStop(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Wrapper.onDestroy(this);
    }

    @Override
    public void onBackPressed() {
        // Activity's default back handling finishes the activity, and Wrapper is told only after
        // that.
        super.onBackPressed();
        Wrapper.onBackPressed(this);
    }

    /**
     * This is reached only for changes the manifest marks as handled here; any other change
     * recreates the activity instead.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Wrapper.onConfigurationChanged(this, newConfig);
    }
}
